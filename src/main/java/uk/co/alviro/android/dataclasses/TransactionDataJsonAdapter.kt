/*
 * Converts between TransactionData and a JSON object whose only field is the boolean
 * "isSuccessful", using Moshi's streaming reader and writer. fromJson matches each name against a
 * prebuilt options table, skips unknown names, and requires "isSuccessful" to be present and
 * non-null. toJson writes that one field back.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class TransactionDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransactionData>() {
    /**
     * Index 0 here is the only name fromJson handles; selectName returns -1 for every other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isSuccessful")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isSuccessful")

    override fun toString(): String {
        return StringBuilder(37).append("GeneratedJsonAdapter(").append("TransactionData")
            .append(')').toString()
    }

    override fun fromJson(reader: JsonReader): TransactionData {
        var isSuccessful: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws here even though the key is present, so
                    // {"isSuccessful":null} fails.
                    isSuccessful = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "isSuccessful", "isSuccessful", reader
                    )
                }
                -1 -> {
                    // Unknown keys are dropped with their values, so
                    // {"extra":1,"isSuccessful":true} yields TransactionData(true).
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached with a null only when the key never appeared, which is reported as a missing
        // property rather than a null value.
        return TransactionData(isSuccessful ?: throw missingProperty(
            "isSuccessful", "isSuccessful", reader
        )
        )
    }

    override fun toJson(writer: JsonWriter, value: TransactionData?) {
        // Null values are rejected here; a caller that needs JSON null must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isSuccessful")
        booleanAdapter.toJson(writer, value.isSuccessful)
        writer.endObject()
    }
}
