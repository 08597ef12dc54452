/*
 * Converts EligibilityEnquiryResponse to and from a four-key JSON object. Three fields are
 * required: a JSON null for state, applicationRef or isApplicantOver75 fails as soon as it is
 * read, and a key that is absent fails after the object is closed. subState stores whatever its
 * adapter returns, null included, so it never raises an error. state and applicationRef share one
 * string adapter.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class EligibilityEnquiryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EligibilityEnquiryResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("state", "subState",
        "applicationRef", "isApplicantOver75")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(), "state")

    /**
     * This requests the same String type as stringAdapter; the two differ only in how fromJson
     * treats a null result.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java,
            emptySet(), "subState")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
            Boolean::class.java, emptySet(), "isApplicantOver75")

    override fun fromJson(reader: JsonReader): EligibilityEnquiryResponse {
        reader.beginObject()
        var state: String? = null
        var subState: String? = null
        var applicationRef: String? = null
        var isApplicantOver75: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> state = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("state", "state", reader)
                // There is no null check here and no missing-property check below, so both
                // {"subState":null} and an object without subState give a subState of null.
                1 -> subState = this.nullableStringAdapter.fromJson(reader)
                2 -> applicationRef = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("applicationRef", "applicationRef", reader)
                3 -> isApplicantOver75 = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isApplicantOver75", "isApplicantOver75",
                          reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The required-field checks run only after endObject, so a response that lacks
        // applicationRef is still read to its closing brace before the missing-property error is
        // thrown.
        reader.endObject()
        return EligibilityEnquiryResponse(
            state = state ?: throw Util.missingProperty("state", "state", reader),
            subState = subState,
            applicationRef = applicationRef ?: throw
            Util.missingProperty("applicationRef", "applicationRef", reader),
            isApplicantOver75 = isApplicantOver75 ?: throw
            Util.missingProperty("isApplicantOver75", "isApplicantOver75", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: EligibilityEnquiryResponse?) {
        // A null value is rejected outright; a caller that must write null wraps this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("state")
        this.stringAdapter.toJson(writer, value.state)
        writer.name("subState")
        this.nullableStringAdapter.toJson(writer, value.subState)
        writer.name("applicationRef")
        this.stringAdapter.toJson(writer, value.applicationRef)
        writer.name("isApplicantOver75")
        this.booleanAdapter.toJson(writer, value.isApplicantOver75)
        writer.endObject()
    }

    /**
     * The capacity 48 is the exact result length: 21 for the prefix, 26 for the type name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(48) { append("GeneratedJsonAdapter(").append("EligibilityEnquiryResponse").append(')') }
}
