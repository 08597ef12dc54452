/*
 * Request body carrying one non-null mobilePhone string, read and written by
 * UpdatePhoneRequestJsonAdapter.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdatePhoneRequest(val mobilePhone: String)
