/*
 * Reads and writes CardsLostStolenResponse JSON with Moshi, and both "status" and "data" are
 * required. The list adapter is requested for a parameterized List<CardsLostStolen> type. Moshi
 * therefore hands each element to whichever adapter it resolves for CardsLostStolen. Unknown names
 * are skipped, and missing fields are reported only after the object closes.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CardsLostStolenResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CardsLostStolenResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "status")
    /**
     * Types.newParameterizedType is needed because List::class.java alone has lost its element
     * type. Without it, Moshi could not pick the element adapter.
     */
    private val listOfCardsLostStolenAdapter: JsonAdapter<List<CardsLostStolen>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CardsLostStolen::class.java)
            , emptySet(), "data")

    override fun toString(): String = "GeneratedJsonAdapter(CardsLostStolenResponse)"

    override fun fromJson(reader: JsonReader): CardsLostStolenResponse {
        reader.beginObject()
        var status: String? = null
        var data_: List<CardsLostStolen>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                    "status", reader)
                // A JSON null for "data" throws, but an empty array is accepted and yields an
                // empty list.
                1 -> data_ = listOfCardsLostStolenAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Status is checked before data, so a body missing both fields reports "status" first.
        return CardsLostStolenResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    /**
     * Writes "status" and then "data". The list adapter serializes each card in list order.
     */
    override fun toJson(writer: JsonWriter, response: CardsLostStolenResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, response.status)
        writer.name("data")
        listOfCardsLostStolenAdapter.toJson(writer, response.data)
        writer.endObject()
    }
}
