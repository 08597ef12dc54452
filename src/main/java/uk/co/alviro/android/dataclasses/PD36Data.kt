/*
 * Plain value holder for an on flag and two date strings, all required.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PD36Data(
        val on: Boolean,
        val date: String,
        val cureDate: String
)
