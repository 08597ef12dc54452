/*
 * Maps MarketingPreferencesRequest to and from a one-key JSON object, {"customerNumber": …}.
 * fromJson ignores any other key and requires customerNumber to be present and non-null.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MarketingPreferencesRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MarketingPreferencesRequest>() {
    private val options = JsonReader.Options.of("customerNumber")
    private val stringAdapter =
        moshi.adapter<String>(String::class.java, emptySet(), "customerNumber")

    override fun fromJson(reader: JsonReader): MarketingPreferencesRequest? {
        var customerNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys take the -1 branch and are skipped. A duplicated customerNumber keeps
            // the last value, and a JSON null throws JsonDataException at once.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> customerNumber = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("customerNumber", "customerNumber", reader)
            }
        }
        reader.endObject()
        // If the key never appeared, this throws JsonDataException instead of building a request.
        return MarketingPreferencesRequest(
            customerNumber = customerNumber ?: throw Util.missingProperty("customerNumber",
                "customerNumber", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MarketingPreferencesRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customerNumber")
        stringAdapter.toJson(writer, value_.customerNumber)
        writer.endObject()
    }

    /**
     * The capacity of 49 is the result length: 21 prefix characters, 27 for the class name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("MarketingPreferencesRequest").append(')')
    }
}
