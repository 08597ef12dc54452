/*
 * Holds three flags saying whether the emails, phones and addresses are valid.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContactValidationResponse(val areEmailsValid: Boolean,
    val arePhonesValid: Boolean,
    val areAddressesValid: Boolean)
