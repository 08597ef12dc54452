/*
 * Reads and writes CollectionsPaymentData as a flat JSON object of six string fields. One nullable
 * string adapter serves every field, so a missing key and a JSON null both leave the property null
 * and no value is rejected. toJson writes the six names in the same order as options.
 */
package uk.co.alviro.creditcard.core.model.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CollectionsPaymentDataJsonAdapter(moshi: Moshi) : JsonAdapter<CollectionsPaymentData>() {
    /**
     * Positions in this list must match the indices handled in the when branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("eventName", "paymentType", "paymentSubtype", "amount", "collectionStatus", "currency")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "eventName")

    /**
     * Declared nullable, but every path either returns a new instance or throws from the reader.
     */
    override fun fromJson(reader: JsonReader): CollectionsPaymentData? {
        reader.beginObject()
        var eventName: String? = null
        var paymentType: String? = null
        var paymentSubtype: String? = null
        var amount: String? = null
        var collectionStatus: String? = null
        var currency: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> eventName = nullableStringAdapter.fromJson(reader)
                1 -> paymentType = nullableStringAdapter.fromJson(reader)
                2 -> paymentSubtype = nullableStringAdapter.fromJson(reader)
                3 -> amount = nullableStringAdapter.fromJson(reader)
                4 -> collectionStatus = nullableStringAdapter.fromJson(reader)
                5 -> currency = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return CollectionsPaymentData(
            eventName,
            paymentType,
            paymentSubtype,
            amount,
            collectionStatus,
            currency,
        )
    }

    /**
     * Throws on a null argument; whether null fields appear in the output depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, data: CollectionsPaymentData?) {
        if (data == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eventName")
        nullableStringAdapter.toJson(writer, data.eventName)
        writer.name("paymentType")
        nullableStringAdapter.toJson(writer, data.paymentType)
        writer.name("paymentSubtype")
        nullableStringAdapter.toJson(writer, data.paymentSubtype)
        writer.name("amount")
        nullableStringAdapter.toJson(writer, data.amount)
        writer.name("collectionStatus")
        nullableStringAdapter.toJson(writer, data.collectionStatus)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, data.currency)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("CollectionsPaymentData").append(')')
    }
}
