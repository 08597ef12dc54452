/*
 * Converts ApiBank to and from a JSON object with seven keys. One shared String adapter handles
 * id, name, logo and country, and separate adapters handle the Int popularity, the string list
 * supportedCurrencies and the nullable source. fromJson streams each field into a nullable local
 * and checks for missing required fields only after the whole object is consumed. toJson writes
 * every field in the same fixed order as the options list.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiBankJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ApiBank>() {
    /**
     * The position of each name here is the index selectName returns, so the numbered branches in
     * fromJson must stay in this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "logo",
            "popularity", "supportedCurrencies", "country", "source")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "popularity")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "supportedCurrencies")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "source")

    override fun toString(): String {
        // 29 is the length of GeneratedJsonAdapter(ApiBank): 21 + 7 + 1.
        val i = 29
        return StringBuilder(i).apply {
            append("GeneratedJsonAdapter(")
            append("ApiBank")
            append(')')
        }.toString()
    }

    override fun fromJson(reader: JsonReader): ApiBank {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var logo: String? = null
        var popularity: Int? = null
        var supportedCurrencies: List<String>? = null
        var country: String? = null
        var source: String? = null
        while (reader.hasNext()) {
            // An explicit JSON null for any key except source fails at once via unexpectedNull. A
            // repeated key simply overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                2 -> logo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logo",
                        "logo", reader)
                3 -> popularity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "popularity", "popularity", reader)
                4 -> supportedCurrencies = listOfStringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("supportedCurrencies", "supportedCurrencies", reader)
                5 -> country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country",
                        "country", reader)
                // source accepts null, so both a null value and a missing key leave it null.
                6 -> source = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required field that never appeared is reported here via missingProperty, after
        // endObject, so the error is raised only once the whole object has been read.
        return ApiBank(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                logo = logo ?: throw Util.missingProperty("logo", "logo", reader),
                popularity = popularity ?: throw Util.missingProperty("popularity", "popularity",
                        reader),
                supportedCurrencies = supportedCurrencies ?:
                        throw Util.missingProperty("supportedCurrencies", "supportedCurrencies", reader),
                country = country ?: throw Util.missingProperty("country", "country", reader),
                source = source
        )
    }

    override fun toJson(writer: JsonWriter, bank: ApiBank?) {
        // A null bank is rejected, so callers that need nullable output must wrap this adapter
        // with nullSafe().
        if (bank == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, bank.id)

        writer.name("name")
        stringAdapter.toJson(writer, bank.name)

        writer.name("logo")
        stringAdapter.toJson(writer, bank.logo)

        writer.name("popularity")
        intAdapter.toJson(writer, bank.popularity)

        writer.name("supportedCurrencies")
        listOfStringAdapter.toJson(writer, bank.supportedCurrencies)

        writer.name("country")
        stringAdapter.toJson(writer, bank.country)

        // source goes through the nullable adapter, so a null value is handed to the writer
        // instead of raising an error.
        writer.name("source")
        nullableStringAdapter.toJson(writer, bank.source)

        writer.endObject()
    }
}
