/*
 * Reads and writes AlveRioUserConsentWrapper, with an AlveRioUserConsentResponse nested under
 * data. fromJson collects status and data as they appear, hands the data object to the consent
 * response adapter obtained from Moshi and skips unknown keys. It builds the wrapper only once
 * both keys were seen. toJson writes status, then the nested data object.
 */
package uk.co.alviro.android.dataclasses.alverio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AlveRioUserConsentWrapperJsonAdapter(moshi: Moshi) :
    JsonAdapter<AlveRioUserConsentWrapper>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")
    /**
     * Passes the inner object to whatever adapter Moshi supplies for AlveRioUserConsentResponse,
     * so that adapter's own key rules apply inside data.
     */
    private val alveRioUserConsentResponseAdapter: JsonAdapter<AlveRioUserConsentResponse> =
        moshi.adapter(AlveRioUserConsentResponse::class.java, emptySet(), "data") 
    public override fun toString(): String =
        buildString(51) { append("GeneratedJsonAdapter("); append("AlveRioUserConsentWrapper"); append(')'); }
    
    public override fun fromJson(reader: JsonReader): AlveRioUserConsentWrapper {
        var status: String? = null
        var data_: AlveRioUserConsentResponse? = null
        reader.beginObject()
        while (reader.hasNext()) { 
            when (reader.selectName(options)) {
                0 -> {
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                }
                1 -> {
                    // A JSON null for data fails here, although the inner fields may themselves be
                    // null.
                    data_ = alveRioUserConsentResponseAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("data_", "data", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"status":"ok","data":{"consent":true}} builds status ok with consent true and
        // registrationDate null; leaving out data throws the missing-property error instead.
        return AlveRioUserConsentWrapper(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }
    
    public override fun toJson(writer: JsonWriter,
            value_: AlveRioUserConsentWrapper?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("data")
        alveRioUserConsentResponseAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
