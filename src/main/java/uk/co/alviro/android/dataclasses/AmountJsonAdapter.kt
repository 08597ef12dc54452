/*
 * Reads and writes an Amount as a JSON object with one integer field named value, passing the
 * number itself to an Int adapter obtained from Moshi. Both fromJson and toJson throw instead of
 * accepting a null.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AmountJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Amount>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("value")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "value")
    override fun toString(): String {
        // The capacity 28 is the exact length of GeneratedJsonAdapter(Amount): 21 + 6 + 1
        // characters.
        val i = 28
        return StringBuilder(i).apply {
            append("GeneratedJsonAdapter(")
            append("Amount")
            append(')')
        }.toString()
    }
    override fun fromJson(reader: JsonReader): Amount {
        reader.beginObject()
        var value: Int? = null
        while (reader.hasNext()) {
            // selectName returns 0 for value and -1 for any other key, which is skipped along with
            // its value. A repeated value key overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> value = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Amount(
                value = value ?: throw Util.missingProperty("value__", "value", reader)
            )
    }
    override fun toJson(writer: JsonWriter, amount: Amount?) {
        if (amount == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        intAdapter.toJson(writer, amount.value)
        writer.endObject()
    }
}
