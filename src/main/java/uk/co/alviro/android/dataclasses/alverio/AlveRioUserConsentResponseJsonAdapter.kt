/*
 * Reads and writes AlveRioUserConsentResponse as a JSON object with optional consent and
 * registrationDate keys. fromJson fills each field from its matching key, skips other keys and
 * leaves any absent field null. toJson writes both keys in that order.
 */
package uk.co.alviro.android.dataclasses.alverio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AlveRioUserConsentResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AlveRioUserConsentResponse>() {
    /**
     * Option indices match the when branches in fromJson: 0 is consent and 1 is registrationDate,
     * and selectName returns -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("consent",
        "registrationDate")
    private val nullableBooleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "consent") 
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "registrationDate") 
    public override fun toString(): String =
        buildString(52) { append("GeneratedJsonAdapter("); append("AlveRioUserConsentResponse"); append(')'); }
    
    public override fun fromJson(reader: JsonReader): AlveRioUserConsentResponse {
        var consent: Boolean? = null
        var registrationDate: String? = null
        reader.beginObject()
        while (reader.hasNext()) { 
            when (reader.selectName(options)) {
                0 -> consent = nullableBooleanAdapter.fromJson(reader)
                // These adapters keep a JSON null as null rather than rejecting it, and a repeated
                // key keeps its last value.
                1 -> registrationDate = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"consent":true,"extra":1} yields consent true and registrationDate null, and
        // extra is skipped.
        return AlveRioUserConsentResponse(
            consent = consent,
            registrationDate = registrationDate
        )
    }
    
    public override fun toJson(writer: JsonWriter,
            value_: AlveRioUserConsentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("consent")
        nullableBooleanAdapter.toJson(writer, value_.consent)
        writer.name("registrationDate")
        // A null value still has its name written; the writer's serializeNulls setting decides
        // whether it appears.
        nullableStringAdapter.toJson(writer, value_.registrationDate)
        writer.endObject()
    }
}
