/*
 * Holds an application decision response: state, optional sub-state, reference, credit limit and
 * APR.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApplicationResponseData(
    val state: String,
    val subState: String?,
    val applicationRef: String,
    val creditLimit: Float,
    val apr: Float
)
