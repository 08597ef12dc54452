/*
 * Holds a single CVV string; Moshi serializes it through CVVDataJsonAdapter.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CVVData(val cvv: String)
