/*
 * Maps VerifyUsernameRequest to and from a JSON object with four string keys. All four fields
 * share one String adapter, since they have the same type and no qualifier annotations. Reading
 * fills one nullable local per key and builds the object only when all four keys were seen with
 * non-null values. Writing emits the keys in a fixed order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VerifyUsernameRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VerifyUsernameRequest>() {
    /**
     * The position in this list is the selectName result: username 0, brand 1, deviceId 2 and
     * deviceInfo 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "username", "brand", "deviceId", "deviceInfo"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "username")

    /**
     * 43 is the exact length: 21 prefix characters, 21 for the class name and 1 for the bracket.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("VerifyUsernameRequest")
        append(')')
    }

    override fun fromJson(reader: JsonReader): VerifyUsernameRequest {
        var username: String? = null
        var brand: String? = null
        var deviceId: String? = null
        var deviceInfo: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value for any key throws at once; for example, {"username":null} fails
                // here before the other keys are checked.
                0 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username", "username", reader)
                1 -> brand = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brand", "brand", reader)
                2 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId", "deviceId", reader)
                3 -> deviceInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceInfo", "deviceInfo", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VerifyUsernameRequest(
                username = username ?: throw Util.missingProperty("username", "username", reader),
                brand = brand ?: throw Util.missingProperty("brand", "brand", reader),
                deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
                deviceInfo = deviceInfo ?: throw Util.missingProperty("deviceInfo", "deviceInfo", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: VerifyUsernameRequest?) {
        // Null values are rejected, so callers that need null output must use the nullSafe wrapper
        // of this adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.name("brand")
        stringAdapter.toJson(writer, value.brand)
        writer.name("deviceId")
        stringAdapter.toJson(writer, value.deviceId)
        writer.name("deviceInfo")
        stringAdapter.toJson(writer, value.deviceInfo)
        writer.endObject()
    }
}
