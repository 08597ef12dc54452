/*
 * Converts ActiveCardListData to and from a JSON object whose one known field is cards. The list
 * itself is passed to a List<ActiveCardData> adapter that Moshi resolves at construction. fromJson
 * skips unknown names and requires cards to be present and not null; toJson writes the single
 * field.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ActiveCardListDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActiveCardListData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cards")
    /**
     * Requesting the parameterized type makes Moshi supply a list adapter, which uses whatever
     * adapter Moshi holds for ActiveCardData to read and write each element.
     */
    private val listOfActiveCardDataAdapter: JsonAdapter<List<ActiveCardData>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ActiveCardData::class.java),
        emptySet(), "cards")

    override fun toString(): String = "GeneratedJsonAdapter(ActiveCardListData)"

    override fun fromJson(reader: JsonReader): ActiveCardListData {
        var cards: List<ActiveCardData>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cards = this.listOfActiveCardDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cards", "cards", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An empty array gives an empty list and passes this check; only a cards field that is
        // absent fails here, because null was already rejected inside the loop.
        return ActiveCardListData(
            cards ?: throw Util.missingProperty("cards", "cards", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ActiveCardListData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cards")
        this.listOfActiveCardDataAdapter.toJson(writer, value.cards)
        writer.endObject()
    }
}
