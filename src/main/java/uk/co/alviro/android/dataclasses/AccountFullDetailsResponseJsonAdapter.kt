/*
 * Reads and writes an AccountFullDetailsResponse as a JSON object with a "status" string and a
 * "data" object. The nested value is handled by the Moshi adapter for AccountFullDetailsData.
 * fromJson collects both fields in any order and ignores unknown keys. It builds the response only
 * after the object is closed and both fields are present. toJson writes the two fields in a fixed
 * order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AccountFullDetailsResponseJsonAdapter(moshi : Moshi) : JsonAdapter<AccountFullDetailsResponse>() {

    /**
     * selectName returns the position of a key in this list, so index 0 must stay "status" and
     * index 1 must stay "data".
     */
    private val options : JsonReader.Options = JsonReader.Options.of("status", "data")

    private val stringAdapter : JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "status")

    private val accountFullDetailsDataAdapter : JsonAdapter<AccountFullDetailsData> =
        moshi.adapter<AccountFullDetailsData>(AccountFullDetailsData::class.java, emptySet(), "data")

    override fun fromJson(reader : JsonReader) : AccountFullDetailsResponse {
        var status : String? = null
        var data : AccountFullDetailsData? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins. An
            // explicit JSON null throws JsonDataException instead of being stored.
            when (reader.selectName(options)) {
                0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                1 -> data = accountFullDetailsDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key missing from the input leaves its local variable null, which becomes a
        // JsonDataException naming that property.
        return AccountFullDetailsResponse(status ?: throw Util.missingProperty("status", "status", reader),
            data ?: throw Util.missingProperty("data_", "data", reader))
    }

    override fun toJson(writer : JsonWriter, response : AccountFullDetailsResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, response.status)
        writer.name("data")
        accountFullDetailsDataAdapter.toJson(writer, response.data)
        writer.endObject()
    }

    override fun toString() : String = buildString(48) {
        append("GeneratedJsonAdapter(").append("AccountFullDetailsResponse").append(')')
    }

}
