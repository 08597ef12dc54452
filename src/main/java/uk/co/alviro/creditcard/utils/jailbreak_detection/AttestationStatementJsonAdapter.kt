/*
 * Converts AttestationStatement to and from JSON objects with Moshi. Each field is read through a
 * per-type adapter taken from the Moshi instance when this adapter is built, and one string
 * adapter serves all three required string fields. fromJson collects values into nullable locals
 * while scanning keys in any order, then calls the constructor directly, because the class
 * declares no defaults. toJson writes all seven keys in declaration order.
 */
package uk.co.alviro.creditcard.utils.jailbreak_detection

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AttestationStatementJsonAdapter(moshi: Moshi) : JsonAdapter<AttestationStatement>() {
    /**
     * A name's position in this list is the index selectName returns; the when branches in
     * fromJson use indexes 0 to 6 in this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "nonce", "timestampMs", "apkPackageName", "apkCertificateDigestSha256",
        "basicIntegrity", "advice", "evaluationType"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(),
        "nonce"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(
        Long::class.javaPrimitiveType!!, emptySet(),
        "timestampMs"
    )

    /**
     * Built with Types.arrayOf so that Moshi supplies an adapter mapping a JSON array of strings
     * to Array<String>.
     */
    private val arrayOfStringAdapter: JsonAdapter<Array<String>> =
        moshi.adapter<Array<String>>(
            Types.arrayOf(String::class.java),
            emptySet(), "apkCertificateDigestSha256"
        )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType!!, emptySet(),
        "basicIntegrity"
    )

    /**
     * Typed as nullable so that advice can hold a JSON null; the non-null fields instead reject
     * null right after reading.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(),
        "advice"
    )

    override fun toString(): String = StringBuilder(42).append("GeneratedJsonAdapter(").append("AttestationStatement")
        .append(')').toString()

    override fun fromJson(reader: JsonReader): AttestationStatement {
        reader.beginObject()
        // A null local means the key has not been seen yet; a repeated key overwrites the earlier
        // value.
        var nonce: String? = null
        var timestampMs: Long? = null
        var apkPackageName: String? = null
        var apkCertificateDigestSha256: Array<String>? = null
        var basicIntegrity: Boolean? = null
        var advice: String? = null
        var evaluationType: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
// Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                
                // A key that is present with a JSON null throws at once here, whereas an absent
                // key throws only after the object ends.
                0 -> nonce = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "nonce",
                    "nonce", reader
                )
                
                1 -> timestampMs = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "timestampMs",
                    "timestampMs", reader
                )
                
                2 -> apkPackageName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "apkPackageName",
                    "apkPackageName", reader
                )
                
                3 -> apkCertificateDigestSha256 =
                    arrayOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "apkCertificateDigestSha256",
                        "apkCertificateDigestSha256", reader
                    )
                
                4 -> basicIntegrity = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "basicIntegrity",
                    "basicIntegrity", reader
                )
                
                // advice is both nullable and optional, so a JSON null and an absent key both
                // leave it null.
                5 -> advice = nullableStringAdapter.fromJson(reader)
                6 -> evaluationType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "evaluationType",
                    "evaluationType", reader
                )
            }

        }
        // Required fields are checked only after the whole object has been read, so the missing
        // property that gets reported is the first one in constructor order, not in input order.
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        return AttestationStatement(
            nonce = nonce ?: throw Util.missingProperty("nonce", "nonce", reader),
            timestampMs = timestampMs ?: throw Util.missingProperty("timestampMs", "timestampMs", reader),
            apkPackageName = apkPackageName ?: throw Util.missingProperty(
                "apkPackageName",
                "apkPackageName", reader
            ),
            apkCertificateDigestSha256 = apkCertificateDigestSha256 ?: throw Util.missingProperty(
                "apkCertificateDigestSha256",
                "apkCertificateDigestSha256", reader
            ),
            basicIntegrity = basicIntegrity ?: throw Util.missingProperty(
                "basicIntegrity",
                "basicIntegrity", reader
            ),
            advice = advice,
            evaluationType = evaluationType ?: throw Util.missingProperty(
                "evaluationType",
                "evaluationType", reader
            ),
        )
    }

    /**
     * Writes keys in declaration order; advice goes through the nullable adapter, so a null advice
     * is written as null rather than rejected.
     */
    override fun toJson(writer: JsonWriter, value_: AttestationStatement?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("nonce")
        stringAdapter.toJson(writer, value_.nonce)
        writer.name("timestampMs")
        longAdapter.toJson(writer, value_.timestampMs)
        writer.name("apkPackageName")
        stringAdapter.toJson(writer, value_.apkPackageName)
        writer.name("apkCertificateDigestSha256")
        arrayOfStringAdapter.toJson(writer, value_.apkCertificateDigestSha256)
        writer.name("basicIntegrity")
        booleanAdapter.toJson(writer, value_.basicIntegrity)
        writer.name("advice")
        nullableStringAdapter.toJson(writer, value_.advice)
        writer.name("evaluationType")
        stringAdapter.toJson(writer, value_.evaluationType)
        writer.endObject()

    }
}
