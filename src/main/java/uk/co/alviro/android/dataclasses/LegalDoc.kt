/*
 * Holds one legal document entry read from JSON, whose "ID" key fills documentID.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LegalDoc (

  @Json(name = "ID")
  val documentID: String,

  val documentType: Int,

  val displayName: String,

  val url: String
)
