/*
 * Reads and writes ChatAuthCodeRequest JSON through Moshi. Both "clientID" and "clientSecret" must
 * be present and non-null. A single String adapter serves both fields: reading matches each name
 * by its position in the options list, and writing emits the two names in that same order. Unknown
 * names are skipped value and all.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChatAuthCodeRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChatAuthCodeRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("clientID", "clientSecret")
    /**
     * This one adapter is reused for both clientID and clientSecret, since both are plain non-null
     * strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "clientID")

    override fun toString(): String = "GeneratedJsonAdapter(ChatAuthCodeRequest)"

    override fun fromJson(reader: JsonReader): ChatAuthCodeRequest {
        reader.beginObject()
        var clientID: String? = null
        var clientSecret: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> clientID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientID",
                    "clientID", reader)
                // A null secret throws at once. An empty string passes, because only null is
                // rejected.
                1 -> clientSecret = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("clientSecret", "clientSecret", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // clientID is checked first, so a body without either field reports the missing clientID.
        return ChatAuthCodeRequest(
            clientID = clientID ?: throw Util.missingProperty("clientID", "clientID", reader),
            clientSecret = clientSecret ?: throw Util.missingProperty("clientSecret",
                "clientSecret", reader)
        )
    }

    /**
     * The secret is written out in the JSON as it is, right after the client ID.
     */
    override fun toJson(writer: JsonWriter, request: ChatAuthCodeRequest?) {
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clientID")
        stringAdapter.toJson(writer, request.clientID)
        writer.name("clientSecret")
        stringAdapter.toJson(writer, request.clientSecret)
        writer.endObject()
    }
}
