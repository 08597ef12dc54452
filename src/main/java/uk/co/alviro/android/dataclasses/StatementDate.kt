/*
 * Holds four string fields describing a statement period, and Serializable lets it travel through
 * Java serialization as well as Moshi JSON.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class StatementDate(
  val statementId: String,
  val occurenceId: String,
  val startDate: String,
  val statementDate: String
) : Serializable
