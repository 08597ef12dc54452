/*
 * Converts IpAddressResponse to and from a JSON object with one key, ip. fromJson ignores other
 * keys and needs ip to be present and non-null, so {"ip":null} and {} both throw. toJson writes
 * only that key.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IpAddressResponseJsonAdapter(moshi: Moshi) : JsonAdapter<IpAddressResponse>() {

    /**
     * Only one name is listed, so selectName yields 0 for ip and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ip")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "ip")

    /**
     * 39 is 21 for the prefix, 17 for "IpAddressResponse" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("IpAddressResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): IpAddressResponse {
        var ip: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ip = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("ip", "ip", reader)
                }
                -1 -> {
                    // Skipping both the name and its value lets extra fields, for example
                    // {"ip":"x","country":"y"}, pass without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the input held several ip keys, the last one read is the one kept.
        return IpAddressResponse(
                ip = ip ?: throw Util.missingProperty("ip", "ip", reader)
        )
    }

    /**
     * Null input throws, and nullSafe is the way to allow null.
     */
    override fun toJson(writer: JsonWriter, value: IpAddressResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ip")
        stringAdapter.toJson(writer, value.ip)
        writer.endObject()
    }
}
