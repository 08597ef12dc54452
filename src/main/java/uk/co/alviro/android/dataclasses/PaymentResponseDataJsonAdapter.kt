/*
 * Converts between JSON objects and PaymentResponseData, and requires all seven keys to be present
 * and non-null when reading. The options table fixes the index each known key maps to, and the
 * when branches in fromJson depend on that order. Each field's value is decoded by a delegate
 * adapter taken once from the Moshi instance at construction. fromJson collects values into
 * nullable locals and checks them all after the object closes, so a missing key is reported only
 * after the whole object has been read. toJson writes the same seven keys in the same order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentResponseDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<PaymentResponseData>() {
    /**
     * selectName returns the position of a key in this list, so sessionId is 0 and scheme is 6.
     * Reordering these strings without renumbering the when branches would store values in the
     * wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "sessionId", "pspSessionId", "pspSessionSecret", "status",
        "paymentReference", "saveCardResult", "scheme"
    )
    /**
     * One String adapter serves all four String fields. Moshi uses the trailing field name only in
     * error messages for this lookup, so passing sessionId here does not tie the adapter to that
     * field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sessionId")
    private val authStatusAdapter: JsonAdapter<AuthStatus> = moshi.adapter(AuthStatus::class.java, emptySet(), "status")
    private val saveCardResultAdapter: JsonAdapter<SaveCardResult> =
        moshi.adapter(SaveCardResult::class.java, emptySet(), "saveCardResult")
    private val schemeAdapter: JsonAdapter<Scheme> = moshi.adapter(Scheme::class.java, emptySet(), "scheme")

    override fun toString(): String {
        // The capacity 41 is exactly the output length: 21 characters for the prefix with its
        // opening parenthesis, 19 for the class name and 1 for the closing parenthesis.
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("PaymentResponseData")
                .append(')')
        }
    }

    override fun fromJson(reader: JsonReader): PaymentResponseData {
        reader.beginObject()
        var sessionId: String? = null
        var pspSessionId: String? = null
        var pspSessionSecret: String? = null
        var status: AuthStatus? = null
        var paymentReference: String? = null
        var saveCardResult: SaveCardResult? = null
        var scheme: Scheme? = null
        // If a key appears more than once, it is assigned again each time, so the last occurrence
        // wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not listed in options are discarded along with their values, including
                    // nested objects or arrays, so extra fields from the server do not fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    sessionId = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails at once, naming both the
                    // property and the JSON key. It does not wait for the missing-property checks
                    // below.
                    if (sessionId == null) {
                        throw Util.unexpectedNull("sessionId", "sessionId", reader)
                    }
                }
                1 -> {
                    pspSessionId = stringAdapter.fromJson(reader)
                    if (pspSessionId == null) {
                        throw Util.unexpectedNull("pspSessionId", "pspSessionId", reader)
                    }
                }
                2 -> {
                    pspSessionSecret = stringAdapter.fromJson(reader)
                    if (pspSessionSecret == null) {
                        throw Util.unexpectedNull(
                            "pspSessionSecret", "pspSessionSecret",
                            reader
                        )
                    }
                }
                3 -> {
                    status = authStatusAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
                4 -> {
                    paymentReference = stringAdapter.fromJson(reader)
                    if (paymentReference == null) {
                        throw Util.unexpectedNull(
                            "paymentReference", "paymentReference",
                            reader
                        )
                    }
                }
                5 -> {
                    saveCardResult = saveCardResultAdapter.fromJson(reader)
                    if (saveCardResult == null) {
                        throw Util.unexpectedNull(
                            "saveCardResult", "saveCardResult",
                            reader
                        )
                    }
                }
                6 -> {
                    scheme = schemeAdapter.fromJson(reader)
                    if (scheme == null) {
                        throw Util.unexpectedNull("scheme", "scheme", reader)
                    }
                }
            }
        }
        // The object is closed before validation, so every key has been read. A field that is
        // still null here was never present, because explicit nulls already threw above.
        reader.endObject()
        if (sessionId == null) {
            throw Util.missingProperty("sessionId", "sessionId", reader)
        }
        if (pspSessionId == null) {
            throw Util.missingProperty("pspSessionId", "pspSessionId", reader)
        }
        if (pspSessionSecret == null) {
            throw Util.missingProperty("pspSessionSecret", "pspSessionSecret",
                reader
            )
        }
        if (status == null) {
            throw Util.missingProperty("status", "status", reader)
        }
        if (paymentReference == null) {
            throw Util.missingProperty(
                "paymentReference", "paymentReference",
                reader
            )
        }
        if (saveCardResult == null) {
            throw Util.missingProperty(
                "saveCardResult", "saveCardResult",
                reader
            )
        }
        if (scheme == null) {
            throw Util.missingProperty("scheme", "scheme", reader)
        }
        // Values are passed by position, so this argument order must match the constructor of
        // PaymentResponseData.
        return PaymentResponseData(
            sessionId, pspSessionId, pspSessionSecret, status,
            paymentReference, saveCardResult, scheme
        )
    }

    override fun toJson(writer: JsonWriter, data: PaymentResponseData?) {
        // Passing null to this method throws. Callers with an optional PaymentResponseData need
        // the nullSafe() wrapper.
        if (data == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table, and every field is non-null, so
        // output from this method reads back through fromJson.
        writer.beginObject()
        writer.name("sessionId")
        stringAdapter.toJson(writer, data.sessionId)
        writer.name("pspSessionId")
        stringAdapter.toJson(writer, data.pspSessionId)
        writer.name("pspSessionSecret")
        stringAdapter.toJson(writer, data.pspSessionSecret)
        writer.name("status")
        authStatusAdapter.toJson(writer, data.status)
        writer.name("paymentReference")
        stringAdapter.toJson(writer, data.paymentReference)
        writer.name("saveCardResult")
        saveCardResultAdapter.toJson(writer, data.saveCardResult)
        writer.name("scheme")
        schemeAdapter.toJson(writer, data.scheme)
        writer.endObject()
    }
}
