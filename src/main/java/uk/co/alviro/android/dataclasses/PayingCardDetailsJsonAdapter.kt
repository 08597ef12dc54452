/*
 * Converts a PayingCardDetails to and from a JSON object with Moshi. fromJson reads each key into
 * a nullable local, then builds the object after the object closes, while toJson writes all seven
 * keys in a fixed order. The three delegate adapters are looked up once, at construction, and
 * reused on every call.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PayingCardDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PayingCardDetails>() {
    /**
     * The index order here must match the when branches in fromJson, from "token" at 0 to "CVV" at
     * 6, or values land in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token", "payingCard",
        "saveCard", "expiryYear", "expiryMonth", "defaultCard", "CVV")

    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "token")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "saveCard")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "expiryYear")

    /**
     * The capacity 39 is the exact length of the built text,
     * GeneratedJsonAdapter(PayingCardDetails).
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("PayingCardDetails").append(')')
    }

    override fun fromJson(reader: JsonReader): PayingCardDetails {
        // Each local starts as null, so a null after the loop means the key never appeared; for
        // token and payingCard, a JSON null also yields null.
        var token: String? = null
        var payingCard: String? = null
        var saveCard: Boolean? = null
        var expiryYear: String? = null
        var expiryMonth: String? = null
        var defaultCard: Boolean? = null
        var cVV: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any unlisted key; a repeated
            // key is read again and its last value wins.
            when (reader.selectName(options)) {
                0 -> token = nullableStringAdapter.fromJson(reader)
                1 -> payingCard = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for a required key fails at once with unexpectedNull,
                // before the missing-key checks below.
                2 -> saveCard = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("saveCard",
                    "saveCard", reader)
                3 -> expiryYear = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiryYear",
                    "expiryYear", reader)
                4 -> expiryMonth = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiryMonth",
                    "expiryMonth", reader)
                5 -> defaultCard = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("defaultCard",
                    "defaultCard", reader)
                6 -> cVV = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("CVV", "CVV",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are checked in order, so for example {"token":null} gets through the loop but
        // throws missingProperty for saveCard first.
        return PayingCardDetails(
            token = token,
            payingCard = payingCard,
            saveCard = saveCard ?: throw Util.missingProperty("saveCard", "saveCard",
                    reader),
            expiryYear = expiryYear ?: throw Util.missingProperty("expiryYear", "expiryYear",
                    reader),
            expiryMonth = expiryMonth ?: throw Util.missingProperty("expiryMonth",
                    "expiryMonth", reader),
            defaultCard = defaultCard ?: throw Util.missingProperty("defaultCard",
                    "defaultCard", reader),
            CVV = cVV ?: throw Util.missingProperty("CVV", "CVV", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PayingCardDetails?) {
        // A null value is refused rather than written as JSON null; writing nulls needs the
        // adapter wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        nullableStringAdapter.toJson(writer, value.token)
        writer.name("payingCard")
        nullableStringAdapter.toJson(writer, value.payingCard)
        writer.name("saveCard")
        booleanAdapter.toJson(writer, value.saveCard)
        writer.name("expiryYear")
        stringAdapter.toJson(writer, value.expiryYear)
        writer.name("expiryMonth")
        stringAdapter.toJson(writer, value.expiryMonth)
        writer.name("defaultCard")
        booleanAdapter.toJson(writer, value.defaultCard)
        writer.name("CVV")
        stringAdapter.toJson(writer, value.CVV)
        writer.endObject()
    }
}
