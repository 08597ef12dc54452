/*
 * Converts CardsLostStolen values to and from JSON with Moshi. Reading walks the object's names
 * and matches each one against a fixed list of options by position. Each value goes to a String or
 * nullable adapter, unknown names are skipped, and the object is built only after the closing
 * brace. Writing emits all seven names in the same fixed order. Only "id" is required; every other
 * field may be absent or null.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardsLostStolenJsonAdapter(moshi: Moshi) : JsonAdapter<CardsLostStolen>() {
    /**
     * Each name's position must match a branch number in fromJson. Reordering this list would
     * route values into the wrong variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "lastFourCardNumbers",
        "embossedName1", "embossedName2", "isNew", "canBeReported", "isPrimary")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "cardId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "lastFourCardNumbers")
    /**
     * javaObjectType asks Moshi for the boxed Boolean adapter, so a JSON null can be read into the
     * nullable fields. The primitive boolean adapter would not allow that.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isNew")

    override fun toString(): String = "GeneratedJsonAdapter(CardsLostStolen)"

    override fun fromJson(reader: JsonReader): CardsLostStolen {
        reader.beginObject()
        var cardId: String? = null
        var lastFourCardNumbers: String? = null
        var embossedName1: String? = null
        var embossedName2: String? = null
        var isNew: Boolean? = null
        var canBeReported: Boolean? = null
        var isPrimary: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The String adapter returns null for a JSON null, so "id": null fails here. If a
                // key repeats, as in this and every other branch, the later value overwrites the
                // earlier one.
                0 -> cardId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardId", "id", reader)
                1 -> lastFourCardNumbers = nullableStringAdapter.fromJson(reader)
                2 -> embossedName1 = nullableStringAdapter.fromJson(reader)
                3 -> embossedName2 = nullableStringAdapter.fromJson(reader)
                4 -> isNew = nullableBooleanAdapter.fromJson(reader)
                5 -> canBeReported = nullableBooleanAdapter.fromJson(reader)
                6 -> isPrimary = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName consumes the unmatched name and skipValue discards its whole value,
                    // nested objects or arrays included. This leaves the reader on the next name
                    // or on the closing brace.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "id" is only detected here, after the whole object is read. Missing optional
        // fields simply stay null.
        return CardsLostStolen(
            cardId = cardId ?: throw Util.missingProperty("cardId", "id", reader),
            lastFourCardNumbers = lastFourCardNumbers,
            embossedName1 = embossedName1,
            embossedName2 = embossedName2,
            isNew = isNew,
            canBeReported = canBeReported,
            isPrimary = isPrimary
        )
    }

    /**
     * Fields are written in the same order as the options list. The nullable ones go through the
     * nullable adapters, so null properties reach the writer as nulls.
     */
    override fun toJson(writer: JsonWriter, stolen: CardsLostStolen?) {
        if (stolen == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, stolen.cardId)
        writer.name("lastFourCardNumbers")
        nullableStringAdapter.toJson(writer, stolen.lastFourCardNumbers)
        writer.name("embossedName1")
        nullableStringAdapter.toJson(writer, stolen.embossedName1)
        writer.name("embossedName2")
        nullableStringAdapter.toJson(writer, stolen.embossedName2)
        writer.name("isNew")
        nullableBooleanAdapter.toJson(writer, stolen.isNew)
        writer.name("canBeReported")
        nullableBooleanAdapter.toJson(writer, stolen.canBeReported)
        writer.name("isPrimary")
        nullableBooleanAdapter.toJson(writer, stolen.isPrimary)
        writer.endObject()
    }
}
