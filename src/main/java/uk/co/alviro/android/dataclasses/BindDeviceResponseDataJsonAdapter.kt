/*
 * Converts BindDeviceResponseData to and from JSON with Moshi. fromJson reads the object's keys
 * once and matches each against options. It sends each matched key to the string adapter or the
 * nullable string adapter, then builds the data class once the object closes. toJson writes the
 * three fields back in a fixed order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

class BindDeviceResponseDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BindDeviceResponseData>() {
    /**
     * selectName returns an index in this order, so 0, 1 and 2 must match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uniqueId", "expiryDate", "boundToken")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uniqueId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "boundToken")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(")
        append("BindDeviceResponseData")
        append(')')
    }

    override fun fromJson(reader: JsonReader): BindDeviceResponseData {
        reader.beginObject()
        var uniqueId: String? = null
        var expiryDate: String? = null
        var boundToken: String? = null
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped. A repeated known key overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for uniqueId or expiryDate fails here, while an absent key
                // only fails after the loop.
                0 -> uniqueId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("uniqueId", "uniqueId", reader)
                1 -> expiryDate = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("expiryDate", "expiryDate", reader)
                // boundToken stays null both when the key is absent and when its value is null.
                2 -> boundToken = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return BindDeviceResponseData(
            uniqueId = uniqueId ?: throw Util.missingProperty("uniqueId", "uniqueId", reader),
            expiryDate = expiryDate ?: throw Util.missingProperty("expiryDate", "expiryDate", reader),
            boundToken = boundToken,
        )
    }

    /**
     * A null argument throws NullPointerException with this message instead of writing anything.
     */
    override fun toJson(writer: JsonWriter, data_: BindDeviceResponseData?): Unit = Objects.requireNonNull<BindDeviceResponseData>(data_, "value_ was null! Wrap in .nullSafe() to write nullable values.").run {
        writer.beginObject()
        writer.name("uniqueId")
        stringAdapter.toJson(writer, uniqueId)
        writer.name("expiryDate")
        stringAdapter.toJson(writer, expiryDate)
        writer.name("boundToken")
        nullableStringAdapter.toJson(writer, boundToken)
        writer.endObject()
    }
}
