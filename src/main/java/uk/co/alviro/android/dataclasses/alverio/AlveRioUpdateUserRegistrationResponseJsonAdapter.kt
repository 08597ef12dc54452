/*
 * Reads and writes AlveRioUpdateUserRegistrationResponse as a JSON object with one optional
 * consentGiven key. fromJson walks the object's names, matches each against options, keeps only
 * consentGiven and skips everything else. toJson always writes that one key.
 */
package uk.co.alviro.android.dataclasses.alverio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AlveRioUpdateUserRegistrationResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AlveRioUpdateUserRegistrationResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("consentGiven")
    /**
     * Boxed Boolean type, so the field can hold null; the built-in adapter for it reads a JSON
     * null as null instead of failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "consentGiven") 
    public override fun toString(): String =
        buildString(63) { append("GeneratedJsonAdapter("); append("AlveRioUpdateUserRegistrationResponse"); append(')'); }
    
    public override fun fromJson(reader: JsonReader): AlveRioUpdateUserRegistrationResponse {
        var consentGiven: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) { 
            when (reader.selectName(options)) {
                // If the key repeats, the last value wins; if the key is absent, consentGiven
                // stays null.
                0 -> consentGiven = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return AlveRioUpdateUserRegistrationResponse(
            consentGiven = consentGiven
        )
    }
    
    public override fun toJson(writer: JsonWriter,
            value_: AlveRioUpdateUserRegistrationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("consentGiven")
        // The name is written even when the value is null; whether the pair then appears in the
        // output depends on the writer's serializeNulls setting.
        nullableBooleanAdapter.toJson(writer, value_.consentGiven)
        writer.endObject()
    }
}
