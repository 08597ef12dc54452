/*
 * Reads and writes RetrievedApplicantLogin as JSON through Moshi. Each key is matched by its
 * position in options, and its value is parsed by an adapter fetched once from the Moshi instance
 * in the constructor. The nested applicant and eligibility objects go to whatever adapters Moshi
 * supplies for those types. fromJson gathers values into nullable locals and builds the object
 * only after endObject, while toJson emits the four keys in a fixed order.
 */
package uk.co.alviro.creditcard.core.model.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import uk.co.alviro.android.dataclasses.RetrievedEligibilityResponse

class RetrievedApplicantLoginJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RetrievedApplicantLogin>() {
  private val options: JsonReader.Options = JsonReader.Options.of("state", "subState",
      "applicant", "eligibility")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "state")

  /**
   * A separate nullable adapter lets subState accept JSON null, while state goes through the
   * non-null stringAdapter and rejects null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "subState")

  private val completedApplicantAdapter: JsonAdapter<CompletedApplicant> =
      moshi.adapter(CompletedApplicant::class.java, emptySet(), "applicant")

  private val retrievedEligibilityResponseAdapter:
      JsonAdapter<RetrievedEligibilityResponse> = moshi.adapter(RetrievedEligibilityResponse::class.java, emptySet(),
      "eligibility")

  override fun fromJson(reader: JsonReader): RetrievedApplicantLogin {
    var state: String? = null
    var subState: String? = null
    var applicant: CompletedApplicant? = null
    var eligibility: RetrievedEligibilityResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
            reader)
        // There is no null check here, so a JSON null and a missing subState key both end as null
        // without an error.
        1 -> subState = nullableStringAdapter.fromJson(reader)
        2 -> applicant = completedApplicantAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("applicant", "applicant", reader)
        3 -> eligibility = retrievedEligibilityResponseAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("eligibility", "eligibility", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required local still null here means its key never appeared; for example {"state":"X"}
    // passes state and then fails with missingProperty on applicant.
    return RetrievedApplicantLogin(
        state = state ?: throw Util.missingProperty("state", "state", reader),
        subState = subState,
        applicant = applicant ?: throw Util.missingProperty("applicant", "applicant", reader),
        eligibility = eligibility ?: throw Util.missingProperty("eligibility", "eligibility", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RetrievedApplicantLogin?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("state")
    stringAdapter.toJson(writer, value.state)
    writer.name("subState")
    // subState is always passed to the writer, as null when unset; whether the name is kept then
    // depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.subState)
    writer.name("applicant")
    completedApplicantAdapter.toJson(writer, value.applicant)
    writer.name("eligibility")
    retrievedEligibilityResponseAdapter.toJson(writer, value.eligibility)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("RetrievedApplicantLogin").append(')')
    }
}
