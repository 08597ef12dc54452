/*
 * Converts DalsaLioResponse to and from a JSON object with Moshi. fromJson matches each key
 * against options by index and hands the value to one shared nullable String adapter or a nullable
 * Int adapter. It builds the object only after the closing brace. toJson writes all eight names in
 * a fixed order, passing null properties to the writer as nulls.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.util.Objects

class DalsaLioResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DalsaLioResponse>() {
  /**
   * Each name's position here is its case number in fromJson's when, so reordering or inserting a
   * name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("requestId",
      "requestResult", "unknownSession", "reviewStatus", "riskRating", "errorDetail", "sessionId",
      "summaryRiskScore")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "requestId")

  /**
   * javaObjectType asks for the boxed Integer, so a JSON null decodes to null rather than failing
   * as a primitive int.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "summaryRiskScore")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("DalsaLioResponse").append(')') }

  override fun fromJson(reader: JsonReader): DalsaLioResponse {
    reader.beginObject()
    // Every property starts null and none is checked afterwards, so a missing key is never an
    // error.
    var requestId: String? = null
    var requestResult: String? = null
    var unknownSession: String? = null
    var reviewStatus: String? = null
    var riskRating: String? = null
    var errorDetail: String? = null
    var sessionId: String? = null
    var summaryRiskScore: Int? = null
    while (reader.hasNext()) {
      // selectName returns the index of the matched option, or -1 for an unlisted name. A repeated
      // key overwrites the earlier value, so the last one wins.
      when (reader.selectName(options)) {
        0 -> requestId = nullableStringAdapter.fromJson(reader)
        1 -> requestResult = nullableStringAdapter.fromJson(reader)
        2 -> unknownSession = nullableStringAdapter.fromJson(reader)
        3 -> reviewStatus = nullableStringAdapter.fromJson(reader)
        4 -> riskRating = nullableStringAdapter.fromJson(reader)
        5 -> errorDetail = nullableStringAdapter.fromJson(reader)
        6 -> sessionId = nullableStringAdapter.fromJson(reader)
        7 -> summaryRiskScore = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be consumed as well, or the next hasNext and selectName would read it
          // as a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DalsaLioResponse(
        requestId = requestId,
        requestResult = requestResult,
        unknownSession = unknownSession,
        reviewStatus = reviewStatus,
        riskRating = riskRating,
        errorDetail = errorDetail,
        sessionId = sessionId,
        summaryRiskScore = summaryRiskScore
    )
  }

  override fun toJson(writer: JsonWriter, value_: DalsaLioResponse?) {
    // A null top-level value throws here; the nullSafe() wrapper would write JSON null instead.
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("requestId")
    nullableStringAdapter.toJson(writer, value_!!.requestId)

    writer.name("requestResult")
    nullableStringAdapter.toJson(writer, value_.requestResult)

    writer.name("unknownSession")
    nullableStringAdapter.toJson(writer, value_.unknownSession)

    writer.name("reviewStatus")
    nullableStringAdapter.toJson(writer, value_.reviewStatus)

    writer.name("riskRating")
    nullableStringAdapter.toJson(writer, value_.riskRating)

    writer.name("errorDetail")
    nullableStringAdapter.toJson(writer, value_.errorDetail)

    writer.name("sessionId")
    nullableStringAdapter.toJson(writer, value_.sessionId)

    writer.name("summaryRiskScore")
    nullableIntAdapter.toJson(writer, value_.summaryRiskScore)

    writer.endObject()
  }
}
