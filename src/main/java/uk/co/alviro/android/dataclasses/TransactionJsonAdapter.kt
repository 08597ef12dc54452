/*
 * Converts between Transaction and its JSON object form with Moshi. fromJson reads the object's
 * names in any order into local nullable variables, then builds Transaction once the object ends.
 * Required fields are category, description, amount, effectiveDate and bnplFlag; each one throws
 * on an explicit null and again on absence. postDate, referenceNbr and exchangeRate accept null or
 * absence. toJson writes all eight fields in a fixed order through the same per-type adapters.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class TransactionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Transaction>() {
    /**
     * The position of each name here is the index matched in fromJson's when, so reordering this
     * list without changing those branches would route values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("category", "description",
            "amount", "effectiveDate", "postDate", "referenceNbr", "exchangeRate",
            "bnplFlag")

    private val transactionCategoryAdapter: JsonAdapter<TransactionCategory> =
        moshi.adapter(TransactionCategory::class.java, emptySet(), "category")

    /**
     * Shared by description and effectiveDate; the last argument only labels the adapter for
     * errors.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "description")

    private val doubleAdapter: JsonAdapter<Double> =
            moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "amount")

    /**
     * Shared by postDate and referenceNbr, which are the only string fields that may hold null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "postDate")

    /**
     * Uses the boxed Double type so that a JSON null can come back as a Kotlin null, unlike the
     * primitive doubleAdapter used for amount.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "exchangeRate")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "bnplFlag")

    override fun toString(): String {
        return StringBuilder(33).append("GeneratedJsonAdapter(").append("Transaction").append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): Transaction {
        var category: TransactionCategory? = null
        var description: String? = null
        var amount: Double? = null
        var effectiveDate: String? = null
        var postDate: String? = null
        var referenceNbr: String? = null
        var exchangeRate: Double? = null
        var bnplFlag: Boolean? = null
        reader.beginObject()
        // A repeated key overwrites the earlier value, so {"amount":1,"amount":2} ends with amount
        // 2.0.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> category = transactionCategoryAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "category", "category", reader
                )
                1 -> description = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "description", "description", reader
                )
                2 -> amount = doubleAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "amount", "amount", reader
                )
                3 -> effectiveDate = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "effectiveDate", "effectiveDate", reader
                )
                // Both an explicit null and an absent key leave postDate null, so the two cases
                // cannot be told apart after parsing; the same holds for the next two fields.
                4 -> postDate = nullableStringAdapter.fromJson(reader)
                5 -> referenceNbr = nullableStringAdapter.fromJson(reader)
                6 -> exchangeRate = nullableDoubleAdapter.fromJson(reader)
                7 -> bnplFlag = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "bnplFlag", "bnplFlag", reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments are checked left to right, so when several required keys are absent only
        // the first, starting with category, is reported.
        return Transaction(
                category ?: throw missingProperty("category", "category", reader),
                description ?: throw missingProperty("description", "description", reader),
                amount ?: throw missingProperty("amount", "amount", reader),
                effectiveDate ?: throw missingProperty("effectiveDate", "effectiveDate", reader),
                postDate,
                referenceNbr,
                exchangeRate,
                bnplFlag ?: throw missingProperty("bnplFlag", "bnplFlag", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Transaction?) {
        // Null values are rejected here; a caller that needs JSON null must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category")
        transactionCategoryAdapter.toJson(writer, value.category)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("amount")
        doubleAdapter.toJson(writer, value.amount)
        writer.name("effectiveDate")
        stringAdapter.toJson(writer, value.effectiveDate)
        writer.name("postDate")
        // The name is written even when postDate is null; whether the key then shows up as null in
        // the output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.postDate)
        writer.name("referenceNbr")
        nullableStringAdapter.toJson(writer, value.referenceNbr)
        writer.name("exchangeRate")
        nullableDoubleAdapter.toJson(writer, value.exchangeRate)
        writer.name("bnplFlag")
        booleanAdapter.toJson(writer, value.bnplFlag)
        writer.endObject()
    }
}
