/*
 * Holds a customer's identity, contact details and nested address as read from JSON; every field
 * but the address may be null.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Customer(
    val customerNumber: String?,
    val title: String?,
    val fullName: String?,
    val firstName: String?,
    val middleName: String?,
    val email: String?,
    val dob: String?,
    val dateOfBirth: String?,
    val homeTelephone: String?,
    val mobileTelephone: String?,
    val address: CustomerAddress
)
