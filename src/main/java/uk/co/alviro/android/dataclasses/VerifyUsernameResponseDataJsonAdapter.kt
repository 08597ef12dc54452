/*
 * Converts VerifyUsernameResponseData to and from JSON with Moshi. The constructor gets one
 * delegate adapter per field type from the given Moshi. fromJson walks the object's keys and
 * matches each against a fixed name table. It keeps values in nullable locals and builds the data
 * class only after the closing brace, failing on any required field that is null or absent. toJson
 * writes the ten fields back under the same keys. The name table, the when-branches and the
 * constructor arguments must stay aligned by index.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VerifyUsernameResponseDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VerifyUsernameResponseData>() {
    /**
     * selectName returns a key's position in this list, so "tokenType" yields 2 and any unlisted
     * key yields -1; the branch numbers in fromJson depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "accessToken",
        "expiresIn",
        "tokenType",
        "refreshToken",
        "strongCustomerAuthentication",
        "mobile",
        "landline",
        "passcodeChallenge",
        "passcodeIndexesKey",
        "passcodeLength"
    )

    /**
     * Shared by every non-null String field: accessToken, tokenType, refreshToken and
     * passcodeIndexesKey.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "accessToken"
    )

    /**
     * Serves both expiresIn and passcodeLength.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "expiresIn"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "strongCustomerAuthentication"
    )

    /**
     * Requested for the same String type as stringAdapter, but its results are never null-checked,
     * which is what lets mobile and landline stay null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "mobile"
    )

    private val intArrayAdapter: JsonAdapter<IntArray> = moshi.adapter(
        IntArray::class.java,
        emptySet(),
        "passcodeChallenge"
    )

    override fun toString(): String {
        // Capacity 48 fits the result exactly: 21 characters of prefix, 26 of class name and the
        // closing parenthesis.
        return buildString(48) {
            append("GeneratedJsonAdapter(").append("VerifyUsernameResponseData").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): VerifyUsernameResponseData {
        reader.beginObject()
        // Each local stays null until its key is read, so null after the loop means the key was
        // absent.
        var accessToken: String? = null
        var expiresIn: Int? = null
        var tokenType: String? = null
        var refreshToken: String? = null
        var strongCustomerAuthentication: Boolean? = null
        var mobile: String? = null
        var landline: String? = null
        var passcodeChallenge: IntArray? = null
        var passcodeIndexesKey: String? = null
        var passcodeLength: Int? = null
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // unexpectedNull reports a key that is present but yields null; both the Kotlin
                // property name and the JSON name go into the message.
                0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "accessToken",
                    "accessToken",
                    reader
                )

                1 -> expiresIn = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "expiresIn",
                    "expiresIn",
                    reader
                )

                2 -> tokenType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "tokenType",
                    "tokenType",
                    reader
                )

                3 -> refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "refreshToken",
                    "refreshToken",
                    reader
                )

                4 -> strongCustomerAuthentication = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "strongCustomerAuthentication",
                        "strongCustomerAuthentication",
                        reader
                    )

                // No null check here: an explicit JSON null and an absent key both leave mobile,
                // and likewise landline, as null.
                5 -> mobile = nullableStringAdapter.fromJson(reader)
                6 -> landline = nullableStringAdapter.fromJson(reader)
                7 -> passcodeChallenge = intArrayAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "passcodeChallenge",
                    "passcodeChallenge",
                    reader
                )

                8 -> passcodeIndexesKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "passcodeIndexesKey",
                    "passcodeIndexesKey",
                    reader
                )

                9 -> passcodeLength = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "passcodeLength",
                    "passcodeLength",
                    reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader positioned at the next key;
                    // skipping only the name would leave the unread value in place.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace before building, leaving the reader just past this object for
        // any enclosing adapter.
        reader.endObject()
        // missingProperty covers required keys never seen; for example, a body lacking
        // passcodeLength fails here even if every other key parsed.
        return VerifyUsernameResponseData(
            accessToken = accessToken ?: throw Util.missingProperty("accessToken", "accessToken", reader),
            expiresIn = expiresIn ?: throw Util.missingProperty("expiresIn", "expiresIn", reader),
            tokenType = tokenType ?: throw Util.missingProperty("tokenType", "tokenType", reader),
            refreshToken = refreshToken ?: throw Util.missingProperty(
                "refreshToken",
                "refreshToken",
                reader
            ),
            strongCustomerAuthentication = strongCustomerAuthentication ?: throw Util.missingProperty(
                "strongCustomerAuthentication",
                "strongCustomerAuthentication",
                reader
            ),
            mobile = mobile,
            landline = landline,
            passcodeChallenge = passcodeChallenge ?: throw Util.missingProperty(
                "passcodeChallenge",
                "passcodeChallenge",
                reader
            ),
            passcodeIndexesKey = passcodeIndexesKey ?: throw Util.missingProperty(
                "passcodeIndexesKey",
                "passcodeIndexesKey",
                reader
            ),
            passcodeLength = passcodeLength ?: throw Util.missingProperty(
                "passcodeLength",
                "passcodeLength",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: VerifyUsernameResponseData?) {
        // A null value is rejected rather than written, so emitting JSON null for the whole object
        // needs a nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys go out in the same order as the options table, and null phone numbers are handed to
        // the nullable adapter rather than skipped here.
        writer.beginObject()
        writer.name("accessToken")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.name("expiresIn")
        intAdapter.toJson(writer, value_.expiresIn)
        writer.name("tokenType")
        stringAdapter.toJson(writer, value_.tokenType)
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value_.refreshToken)
        writer.name("strongCustomerAuthentication")
        booleanAdapter.toJson(writer, value_.strongCustomerAuthentication)
        writer.name("mobile")
        nullableStringAdapter.toJson(writer, value_.mobile)
        writer.name("landline")
        nullableStringAdapter.toJson(writer, value_.landline)
        writer.name("passcodeChallenge")
        intArrayAdapter.toJson(writer, value_.passcodeChallenge)
        writer.name("passcodeIndexesKey")
        stringAdapter.toJson(writer, value_.passcodeIndexesKey)
        writer.name("passcodeLength")
        intAdapter.toJson(writer, value_.passcodeLength)
        writer.endObject()
    }
}
