/*
 * Converts RetrievedEligibilityResponse to and from a flat JSON object, passing each field to a
 * child adapter fetched once from Moshi at construction. fromJson gathers values into nullable
 * locals in any key order and builds the object only after the closing brace. toJson always writes
 * all four keys in declaration order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RetrievedEligibilityResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RetrievedEligibilityResponse>() {
  /**
   * The positions in this list are the indexes that selectName returns and that the when branches
   * in fromJson match, so reordering it means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("apr", "creditLimit",
      "applicationRef", "isApplicantOver75")

  /**
   * This one float adapter serves both apr and creditLimit.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "apr")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "applicationRef")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isApplicantOver75")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("RetrievedEligibilityResponse").append(')') }

  override fun fromJson(reader: JsonReader): RetrievedEligibilityResponse {
    var apr: Float? = null
    var creditLimit: Float? = null
    var applicationRef: String? = null
    var isApplicantOver75: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last one wins. An explicit JSON null
      // fails at once for apr, creditLimit or isApplicantOver75, but is kept for applicationRef.
      when (reader.selectName(options)) {
        0 -> {
          apr = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apr", "apr", reader)
        }
        1 -> {
          creditLimit = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creditLimit",
              "creditLimit", reader)
        }
        2 -> applicationRef = nullableStringAdapter.fromJson(reader)
        3 -> {
          isApplicantOver75 = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isApplicantOver75", "isApplicantOver75", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so skipName and skipValue together drop
          // the whole unknown entry.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required field still null here had no key in the object, which gives a missing-property
    // error; an absent applicationRef simply stays null.
    return RetrievedEligibilityResponse(
        apr = apr ?: throw Util.missingProperty("apr", "apr", reader),
        creditLimit = creditLimit ?: throw Util.missingProperty("creditLimit", "creditLimit",
            reader),
        applicationRef = applicationRef,
        isApplicantOver75 = isApplicantOver75 ?: throw
            Util.missingProperty("isApplicantOver75", "isApplicantOver75", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RetrievedEligibilityResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("apr")
    floatAdapter.toJson(writer, value_.apr)
    writer.name("creditLimit")
    floatAdapter.toJson(writer, value_.creditLimit)
    writer.name("applicationRef")
    nullableStringAdapter.toJson(writer, value_.applicationRef)
    writer.name("isApplicantOver75")
    booleanAdapter.toJson(writer, value_.isApplicantOver75)
    writer.endObject()
  }
}
