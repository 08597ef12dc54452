/*
 * Converts ApplicantLoginResponse to and from a JSON object with Moshi, using delegate adapters
 * fetched once from the given Moshi instance. fromJson reads the object key by key into nullable
 * locals, then builds the data class, failing if a required key is missing or explicitly null.
 * toJson writes all five keys in a fixed order through the same delegates and refuses a null
 * top-level value.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApplicantLoginResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApplicantLoginResponse>() {
    /**
     * The index of each name here must match the branch numbers in fromJson: state 0, subState 1,
     * applicant 2, eligibility 3, analyticsIdentifier 4; reordering one without the other sends
     * values to the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("state",
            "subState", "applicant", "eligibility", "analyticsIdentifier")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "state")

    /**
     * Shared by subState and analyticsIdentifier, as both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "subState")

    private val completedApplicantDataAdapter: JsonAdapter<CompletedApplicantData> =
            moshi.adapter(CompletedApplicantData::class.java, emptySet(), "applicant")

    private val retrievedEligibilityResponseAdapter:
            JsonAdapter<RetrievedEligibilityResponse> =
            moshi.adapter(RetrievedEligibilityResponse::class.java, emptySet(), "eligibility")

    /**
     * Capacity 44 is the exact length of the result: a 21-character prefix, the 22-character type
     * name and the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ApplicantLoginResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ApplicantLoginResponse {
        reader.beginObject()
        var state: String? = null
        var subState: String? = null
        var applicant: CompletedApplicantData? = null
        var eligibility: RetrievedEligibilityResponse? = null
        var analyticsIdentifier: String? = null

        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state",
                            "state", reader)

                // An explicit null and an absent key both leave subState null, so the two cannot
                // be told apart afterwards.
                1 -> subState = nullableStringAdapter.fromJson(reader)
                2 -> applicant = completedApplicantDataAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("applicant", "applicant", reader)

                3 -> eligibility = retrievedEligibilityResponseAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("eligibility", "eligibility", reader)

                4 -> analyticsIdentifier = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only after the whole object is read, so an absent state
        // fails here with a missing-property error rather than inside the loop.
        return ApplicantLoginResponse(
            state = state ?: throw Util.missingProperty("state", "state", reader),
            subState = subState,
            applicant = applicant ?: throw Util.missingProperty("applicant", "applicant", reader),
            eligibility = eligibility ?: throw Util.missingProperty("eligibility", "eligibility", reader),
            analyticsIdentifier = analyticsIdentifier
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApplicantLoginResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }

        writer.beginObject()
        writer.name("state")
        stringAdapter.toJson(writer, value_.state)
        writer.name("subState")
        // With a writer that does not serialize nulls, a null subState drops this key entirely.
        nullableStringAdapter.toJson(writer, value_.subState)
        writer.name("applicant")
        completedApplicantDataAdapter.toJson(writer, value_.applicant)
        writer.name("eligibility")
        retrievedEligibilityResponseAdapter.toJson(writer, value_.eligibility)
        writer.name("analyticsIdentifier")
        nullableStringAdapter.toJson(writer, value_.analyticsIdentifier)
        writer.endObject()
    }
}
