/*
 * Converts CompletedApplicant to and from a JSON object with the keys applicantToken and
 * applicant, handing each value to an adapter taken from the Moshi instance passed in. fromJson
 * collects both values in any key order, skips unknown keys and requires both to be present and
 * non-null. toJson writes both keys in a fixed order.
 */
package uk.co.alviro.creditcard.core.model.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import uk.co.alviro.android.dataclasses.CompletedApplicantData

class CompletedApplicantJsonAdapter(moshi: Moshi) : JsonAdapter<CompletedApplicant>() {
  private val options: JsonReader.Options = JsonReader.Options.of("applicantToken",
      "applicant")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "applicantToken")

  private val completedApplicantDataAdapter: JsonAdapter<CompletedApplicantData> =
      moshi.adapter(CompletedApplicantData::class.java, emptySet(), "applicant")

  /**
   * The capacity 40 is the exact length of the result: 21 characters of prefix, 18 for the class
   * name and one closing parenthesis.
   */
  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("CompletedApplicant").append(')') }

  override fun fromJson(reader: JsonReader): CompletedApplicant {
    var applicantToken: String? = null
    var applicant: CompletedApplicantData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, the later value overwrites the earlier one. Index -1 means the name is
      // not in options, and the name must be skipped before its value.
      when (reader.selectName(options)) {
        0 -> applicantToken = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("applicantToken", "applicantToken", reader)
        1 -> applicant = completedApplicantDataAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("applicant", "applicant", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, so construction throws a missing-property
    // error here, after the whole object has been read.
    return CompletedApplicant(
        applicantToken = applicantToken ?: throw Util.missingProperty("applicantToken",
            "applicantToken", reader),
        applicant = applicant ?: throw Util.missingProperty("applicant", "applicant",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CompletedApplicant?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("applicantToken")
    stringAdapter.toJson(writer, value.applicantToken)
    writer.name("applicant")
    completedApplicantDataAdapter.toJson(writer, value.applicant)
    writer.endObject()
  }
}
