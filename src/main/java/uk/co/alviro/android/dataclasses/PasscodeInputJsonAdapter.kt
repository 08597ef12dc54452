/*
 * Converts PasscodeInput to and from JSON with Moshi, using a List<PasscodeDigit> adapter for the
 * digit list and one shared String adapter for the five string properties. fromJson gathers
 * properties into nullable locals and records in a bit mask which defaulted properties arrived. It
 * then calls the constructor directly, or, when a default is needed, a reflectively found defaults
 * constructor that is cached between calls.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PasscodeInputJsonAdapter(moshi: Moshi) : JsonAdapter<PasscodeInput>() {
    /**
     * The order of names here fixes the indexes that selectName returns, and the when branches in
     * fromJson rely on them, so reordering one without the other mixes up fields.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("passcodeDetails", "passcodeIndexesKey",
                    "deviceId", "brand", "clientId", "clientSecret")

    private val listOfPasscodeDigitAdapter: JsonAdapter<List<PasscodeDigit>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PasscodeDigit::class.java),
            emptySet(), "passcodeDetails")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "passcodeIndexesKey")

    @Volatile
    private var constructorRef: Constructor<PasscodeInput>? = null

    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("PasscodeInput").append(')') }

    override fun fromJson(reader: JsonReader): PasscodeInput {
        var passcodeDetails: List<PasscodeDigit>? = null
        var passcodeIndexesKey: String? = null
        var deviceId: String? = null
        var brand: String? = null
        var clientId: String? = null
        var clientSecret: String? = null
        // All bits start set; bits 4 and 5 stand for clientId and clientSecret, the constructor's
        // fifth and sixth parameters, and are cleared when those properties are read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A property that is present but holds JSON null throws unexpectedNull at once, since
            // no property is nullable.
            when (reader.selectName(options)) {
                0 -> {
                    passcodeDetails = listOfPasscodeDigitAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("passcodeDetails", "passcodeDetails", reader)
                }
                1 -> {
                    passcodeIndexesKey = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("passcodeIndexesKey",
                                    "passcodeIndexesKey", reader)
                }
                2 -> {
                    deviceId = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("deviceId", "deviceId", reader)
                }
                3 -> {
                    brand = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("brand", "brand", reader)
                }
                4 -> {
                    clientId = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("clientId", "clientId", reader)
                    // Clears bit 4 (0x10) to record that clientId was supplied.
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    clientSecret = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("clientSecret", "clientSecret", reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                -1 -> {
                    // Unknown property, skip!
                    reader.skipName()
                    // skipName drops the unmatched name and skipValue drops the whole value after
                    // it, nested objects included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is equal only when bits 4 and 5 were both cleared: -1 with 0x30 removed is
        // 0xffffffcf, so every argument is known and the plain constructor works; required
        // properties that are still missing throw missingProperty.
        if (mask0 == 0xffffffcf.toInt()) {
            return PasscodeInput(
                passcodeDetails = passcodeDetails
                        ?: throw Util.missingProperty("passcodeDetails",
                                "passcodeDetails", reader),
                passcodeIndexesKey = passcodeIndexesKey
                        ?: throw Util.missingProperty("passcodeIndexesKey",
                                "passcodeIndexesKey", reader),
                deviceId = deviceId
                        ?: throw Util.missingProperty("deviceId", "deviceId", reader),
                brand = brand
                        ?: throw Util.missingProperty("brand", "brand", reader),
                clientId = clientId as String,
                clientSecret = clientSecret as String
            )
        } else {
            // Otherwise the synthetic constructor that takes an extra Int mask and a
            // DefaultConstructorMarker is used; it applies the Kotlin default for each parameter
            // whose bit is still set.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PasscodeInput> = constructorRef ?:
            PasscodeInput::class.java.getDeclaredConstructor(List::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Example: if only clientId is present, mask0 is 0xffffffef, so the null passed for
            // clientSecret is replaced by its default; the final null fills the marker parameter.
            return localConstructor.newInstance(
                passcodeDetails ?:
                        throw Util.missingProperty("passcodeDetails", "passcodeDetails", reader),
                passcodeIndexesKey ?:
                        throw Util.missingProperty("passcodeIndexesKey",
                                "passcodeIndexesKey", reader),
                deviceId ?:
                        throw Util.missingProperty("deviceId", "deviceId", reader),
                brand ?:
                        throw Util.missingProperty("brand", "brand", reader),
                clientId,
                clientSecret,
                mask0,
                null
            )
        }
    }

    /**
     * Throws on null rather than writing JSON null; a nullable form comes from nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: PasscodeInput?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("passcodeDetails")
        listOfPasscodeDigitAdapter.toJson(writer, value_.passcodeDetails)
        writer.name("passcodeIndexesKey")
        stringAdapter.toJson(writer, value_.passcodeIndexesKey)
        writer.name("deviceId")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.name("brand")
        stringAdapter.toJson(writer, value_.brand)
        writer.name("clientId")
        stringAdapter.toJson(writer, value_.clientId)
        writer.name("clientSecret")
        stringAdapter.toJson(writer, value_.clientSecret)
        writer.endObject()
    }
}
