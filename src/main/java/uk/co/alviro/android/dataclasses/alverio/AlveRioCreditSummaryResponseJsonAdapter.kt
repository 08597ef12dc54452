/*
 * Converts AlveRioCreditSummaryResponse to and from a JSON object using Moshi. The constructor
 * asks the given Moshi for one delegate adapter per property type, and both fromJson and toJson
 * pass each value through these delegates. fromJson matches each key against a fixed list of names
 * and stores values in nullable locals. Only after the object closes does it check that every
 * required property arrived. toJson writes the four properties in a fixed order and rejects a null
 * value.
 */
package uk.co.alviro.android.dataclasses.alverio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AlveRioCreditSummaryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AlveRioCreditSummaryResponse>() {
    /**
     * Each name's position here is its branch number in fromJson (creditScore 0 to
     * scoreReasonCodes 3), so reordering these names without updating the branches would store
     * values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("creditScore",
        "lastCreditScore", "reportDate", "scoreReasonCodes")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "creditScore")

    /**
     * Uses the boxed Int class rather than primitive int, so a JSON null for lastCreditScore can
     * be read as null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "lastCreditScore")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "reportDate")

    private val listOfAlveRioScoreReasonCodesAdapter: JsonAdapter<List<AlveRioScoreReasonCodes>>
            = moshi.adapter(Types.newParameterizedType(List::class.java,
        AlveRioScoreReasonCodes::class.java), emptySet(), "scoreReasonCodes")

    override fun toString(): String {
        return buildString(54) {
            append("GeneratedJsonAdapter(").append("AlveRioCreditSummaryResponse").append(')') }
    }

    override fun fromJson(reader: JsonReader): AlveRioCreditSummaryResponse {
        reader.beginObject()

        // Every local starts as null, so a null after the loop means the key never appeared;
        // creditScore is boxed here for that reason even though the field is non-null.
        var creditScore: Int? = null
        var lastCreditScore: Int? = null
        var reportDate: String? = null
        var scoreReasonCodes: List<AlveRioScoreReasonCodes>? = null

        while (reader.hasNext()) {
            // A repeated key is not rejected: the later value simply overwrites the earlier one.
            when (reader.selectName(options)) {
                // Unknown property: skip its name and value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If the delegate yields null for a required key, reading fails at once and names
                // the key, instead of waiting for the missing-property check after the loop.
                0 -> creditScore = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creditScore",
                    "creditScore", reader)
                // There is no null check here, so an explicit null and an absent key both leave
                // lastCreditScore null.
                1 -> lastCreditScore = nullableIntAdapter.fromJson(reader)
                2 -> reportDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reportDate",
                    "reportDate", reader)
                3 -> scoreReasonCodes = listOfAlveRioScoreReasonCodesAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("scoreReasonCodes", "scoreReasonCodes", reader)
            }
        }
        reader.endObject()
        // Required values still null here were absent from the object. For example,
        // {"creditScore":700} passes creditScore, leaves lastCreditScore null, then fails on
        // reportDate.
        return AlveRioCreditSummaryResponse(
            creditScore = creditScore ?: throw Util.missingProperty("creditScore", "creditScore",
                reader),
            lastCreditScore = lastCreditScore,
            reportDate = reportDate ?: throw Util.missingProperty("reportDate", "reportDate",
                reader),
            scoreReasonCodes = scoreReasonCodes ?: throw Util.missingProperty("scoreReasonCodes",
                "scoreReasonCodes", reader)
        )
    }

    /**
     * Writes the properties in declaration order, each through the same delegate used for reading.
     */
    override fun toJson(writer: JsonWriter, value: AlveRioCreditSummaryResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("creditScore")
        intAdapter.toJson(writer, value.creditScore)
        writer.name("lastCreditScore")
        nullableIntAdapter.toJson(writer, value.lastCreditScore)
        writer.name("reportDate")
        stringAdapter.toJson(writer, value.reportDate)
        writer.name("scoreReasonCodes")
        listOfAlveRioScoreReasonCodesAdapter.toJson(writer,
            value.scoreReasonCodes)
        writer.endObject()
    }
}
