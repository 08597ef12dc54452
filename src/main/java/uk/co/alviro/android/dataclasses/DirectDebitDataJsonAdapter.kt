/*
 * Converts DirectDebitData to and from a JSON object with fourteen keys for Moshi. Construction
 * looks up one child adapter per value type from the Moshi instance, and both directions reuse
 * them. fromJson reads keys in any order into nullable locals, then builds the object and rejects
 * absent required keys. Three string fields may be null or absent. Every other field must be
 * present and non-null. toJson writes all fourteen keys in one fixed order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only while fields initialise, to fetch child adapters; it is not
 * stored.
 */
class DirectDebitDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DirectDebitData>() {

    /**
     * Each name's position is the index selectName returns, so names and the when branches 0 to 13
     * in fromJson must stay in the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accountName",
        "accountNumber", "sortCode", "amountType", "otherAmount", "exists", "hasAuthorised",
        "hasPromoPlan", "startDate", "interimPayments", "paymentRequested", "dueDate", "balance",
        "issuedDate")

    /**
     * Used for accountName, dueDate and issuedDate, whose callers turn a null result into an
     * error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "accountName")

    /**
     * Same String lookup as stringAdapter, but its null results are kept, for accountNumber,
     * sortCode and startDate.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "accountNumber")

    private val amountTypeAdapter: JsonAdapter<AmountType> =
        moshi.adapter(AmountType::class.java, emptySet(), "amountType")

    /**
     * Shared by otherAmount, paymentRequested and balance; each caller rejects null.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
        "otherAmount")

    /**
     * Shared by exists, hasAuthorised, hasPromoPlan and interimPayments.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "exists")

    /**
     * Capacity 37 is the exact text length: 21 for "GeneratedJsonAdapter(", 15 for the class name,
     * 1 for the closing bracket.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("DirectDebitData").append(')')
    }

    /**
     * The reader must sit at the start of an object; any error thrown below leaves it partway
     * through that object.
     */
    override fun fromJson(reader: JsonReader): DirectDebitData {
        reader.beginObject()
        // Null here means the key was not seen, so the required checks after the loop can tell
        // absent keys from ones that were read.
        var accountName: String? = null
        var accountNumber: String? = null
        var sortCode: String? = null
        var amountType: AmountType? = null
        var otherAmount: Float? = null
        var exists: Boolean? = null
        var hasAuthorised: Boolean? = null
        var hasPromoPlan: Boolean? = null
        var startDate: String? = null
        var interimPayments: Boolean? = null
        var paymentRequested: Float? = null
        var dueDate: String? = null
        var balance: Float? = null
        var issuedDate: String? = null
        // If a key repeats, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A -1 result consumes nothing, so the unknown name and then its value are
                    // both skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required key fails at once through unexpectedNull,
                // before missingProperty is ever checked.
                0 -> accountName =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountName",
                        "accountName", reader)
                // Optional: explicit null and absent both leave the field null.
                1 -> accountNumber = nullableStringAdapter.fromJson(reader)
                2 -> sortCode = nullableStringAdapter.fromJson(reader)
                3 -> amountType =
                    amountTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amountType",
                        "amountType", reader)
                4 -> otherAmount =
                    floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("otherAmount",
                        "otherAmount", reader)
                5 -> exists =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exists", "exists",
                        reader)
                6 -> hasAuthorised =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasAuthorised",
                        "hasAuthorised", reader)
                7 -> hasPromoPlan =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasPromoPlan",
                        "hasPromoPlan", reader)
                8 -> startDate = nullableStringAdapter.fromJson(reader)
                9 -> interimPayments = booleanAdapter.fromJson(reader)
                    ?: throw
                    Util.unexpectedNull("interimPayments", "interimPayments", reader)
                10 -> paymentRequested =
                    floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentRequested",
                        "paymentRequested", reader)
                // dueDate is read with stringAdapter, so unlike startDate it cannot be null.
                11 -> dueDate =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dueDate",
                        "dueDate", reader)
                12 -> balance =
                    floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("balance", "balance",
                        reader)
                13 -> issuedDate =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issuedDate",
                        "issuedDate", reader)
            }
        }
        // The closing brace is consumed before the object is built, so the reader is past the
        // whole object even when a missing key throws next.
        reader.endObject()
        // Example: {"accountName":"A", …} without "balance" passes the loop, but the balance
        // argument throws missingProperty; absent optional strings are passed as null.
        return DirectDebitData(
            accountName = accountName ?: throw Util.missingProperty("accountName", "accountName",
                reader),
            accountNumber = accountNumber,
            sortCode = sortCode,
            amountType = amountType ?: throw Util.missingProperty("amountType", "amountType",
                reader),
            otherAmount = otherAmount ?: throw Util.missingProperty("otherAmount", "otherAmount",
                reader),
            exists = exists ?: throw Util.missingProperty("exists", "exists", reader),
            hasAuthorised = hasAuthorised ?: throw Util.missingProperty("hasAuthorised",
                "hasAuthorised", reader),
            hasPromoPlan = hasPromoPlan ?: throw Util.missingProperty("hasPromoPlan",
                "hasPromoPlan", reader),
            startDate = startDate,
            interimPayments = interimPayments ?: throw Util.missingProperty("interimPayments",
                "interimPayments", reader),
            paymentRequested = paymentRequested ?: throw Util.missingProperty("paymentRequested",
                "paymentRequested", reader),
            dueDate = dueDate ?: throw Util.missingProperty("dueDate", "dueDate", reader),
            balance = balance ?: throw Util.missingProperty("balance", "balance", reader),
            issuedDate = issuedDate ?: throw Util.missingProperty("issuedDate", "issuedDate",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DirectDebitData?) {
        if (value == null) {
            // A null value is rejected here; nullable values need the adapter wrapped with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All fourteen keys are always written in options order, and the optional strings are
        // written even when null.
        writer.beginObject()
        writer.name("accountName")
        stringAdapter.toJson(writer, value.accountName)
        writer.name("accountNumber")
        nullableStringAdapter.toJson(writer, value.accountNumber)
        writer.name("sortCode")
        nullableStringAdapter.toJson(writer, value.sortCode)
        writer.name("amountType")
        amountTypeAdapter.toJson(writer, value.amountType)
        writer.name("otherAmount")
        floatAdapter.toJson(writer, value.otherAmount)
        writer.name("exists")
        booleanAdapter.toJson(writer, value.exists)
        writer.name("hasAuthorised")
        booleanAdapter.toJson(writer, value.hasAuthorised)
        writer.name("hasPromoPlan")
        booleanAdapter.toJson(writer, value.hasPromoPlan)
        writer.name("startDate")
        nullableStringAdapter.toJson(writer, value.startDate)
        writer.name("interimPayments")
        booleanAdapter.toJson(writer, value.interimPayments)
        writer.name("paymentRequested")
        floatAdapter.toJson(writer, value.paymentRequested)
        writer.name("dueDate")
        stringAdapter.toJson(writer, value.dueDate)
        writer.name("balance")
        floatAdapter.toJson(writer, value.balance)
        writer.name("issuedDate")
        stringAdapter.toJson(writer, value.issuedDate)
        writer.endObject()
    }
}
