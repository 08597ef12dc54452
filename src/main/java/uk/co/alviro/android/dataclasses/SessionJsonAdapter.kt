/*
 * Reads and writes Session objects as JSON objects with five keys. accessToken, tokenType and
 * refreshToken must be present and non-null, expiryDate may be null or absent, and expiresIn may
 * be absent. fromJson matches each key by its index in options and records in a bit mask whether
 * expiresIn was seen. It then either calls the plain constructor or uses a cached reflective
 * constructor that lets Session supply its default for expiresIn. toJson writes the same five keys
 * in a fixed order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SessionJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Session>() {
    /**
     * selectName returns each name's index in this list, so the order must match the when branches
     * 0 to 4 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accessToken",
            "tokenType", "expiresIn", "refreshToken", "expiryDate")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "accessToken")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "expiresIn")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "expiryDate")
    @Volatile
    private var constructorRef: Constructor<Session>? = null

    /**
     * The capacity 29 is the exact length of the result: 21 characters for the prefix, 7 for
     * Session and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Session").append(')')
    }

    override fun fromJson(reader: JsonReader): Session {
        var accessToken: String? = null
        var tokenType: String? = null
        // Starts at 0 so that an int is on hand for the mask constructor when the key is absent;
        // there the set mask bit makes Kotlin use the parameter's default instead.
        var expiresIn: Int? = 0
        var refreshToken: String? = null
        var expiryDate: String? = null
        // All bits set means every parameter still takes its default; bit 2, for expiresIn, is the
        // only one ever cleared here.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again and overwrites the earlier value, and -1 means the name
            // is not in options.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required string throws at once, while a missing
                    // key is only caught after the object ends.
                    accessToken = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("accessToken", "accessToken", reader)
                }
                1 -> {
                    tokenType = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("tokenType", "tokenType", reader)
                }
                2 -> {
                    expiresIn = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("expiresIn", "expiresIn", reader)
                    // Clears bit 2, the third constructor parameter, to record that expiresIn came
                    // from the JSON.
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    refreshToken = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("refreshToken", "refreshToken", reader)
                }
                4 -> expiryDate = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFB is -5 as an Int, all bits but bit 2, so expiresIn was present: the plain
        // constructor can take it and expiresIn!! cannot fail.
        if (mask0 == 0xFFFFFFFB.toInt()) {
            return Session(
                    accessToken ?: throw Util.missingProperty("accessToken", "accessToken",
                            reader),
                    tokenType ?: throw Util.missingProperty("tokenType", "tokenType", reader),
                    expiresIn!!,
                    refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken",
                            reader),
                    expiryDate
            )
        } else {
            // Here mask0 is still -1. This looks up the constructor Kotlin adds for default
            // arguments, which takes the five values, the mask and a marker, and the marker slot
            // receives null.
            val localConstructor: Constructor<Session> = this.constructorRef ?:
                    Session::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            return localConstructor.newInstance(
                    accessToken ?: throw Util.missingProperty("accessToken", "accessToken",
                            reader),
                    tokenType ?: throw Util.missingProperty("tokenType", "tokenType", reader),
                    expiresIn,
                    refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken",
                            reader),
                    expiryDate,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Session?) {
	// A null Session is rejected instead of being written as JSON null.
	if (value_ == null) {
	    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
	}
        writer.beginObject()
        writer.name("accessToken")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.name("tokenType")
        stringAdapter.toJson(writer, value_.tokenType)
        writer.name("expiresIn")
        intAdapter.toJson(writer, value_.expiresIn)
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value_.refreshToken)
        writer.name("expiryDate")
        // expiryDate may be null, and how a null value is written is left to the writer's
        // settings.
        nullableStringAdapter.toJson(writer, value_.expiryDate)
        writer.endObject()
    }
}
