/*
 * Converts ApplicationEligibility to and from a JSON object whose single required "data" entry is
 * handled by Moshi's adapter for EligibilityEnquiryResponse; other names are skipped.
 */
package uk.co.alviro.creditcard.core.model.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import uk.co.alviro.android.dataclasses.EligibilityEnquiryResponse

public class ApplicationEligibilityJsonAdapter(moshi: Moshi) : JsonAdapter<ApplicationEligibility>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val eligibilityEnquiryResponseAdapter: JsonAdapter<EligibilityEnquiryResponse> =
        moshi.adapter(EligibilityEnquiryResponse::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): ApplicationEligibility {
        reader.beginObject()
        var data: EligibilityEnquiryResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for data throws here; if data appears twice, the last value
                // wins.
                0 -> data = eligibilityEnquiryResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)
            }
        }
        reader.endObject()
        // A missing data key throws after the object is closed, so every result wraps a non-null
        // response.
        return ApplicationEligibility(
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    /**
     * Only data is written; the state and other values from the wrapper's methods are derived on
     * read and never serialized.
     */
    override fun toJson(writer: JsonWriter, value: ApplicationEligibility?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        eligibilityEnquiryResponseAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ApplicationEligibility").append(')')
    }
}
