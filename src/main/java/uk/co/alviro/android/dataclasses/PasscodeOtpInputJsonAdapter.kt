/*
 * Converts PasscodeOtpInput to and from a JSON object with eight named keys using Moshi. fromJson
 * reads keys in any order through a fixed options table and hands each value to a shared list or
 * String adapter. It records in a bit mask whether clientId and clientSecret were read. It then
 * builds the object either through the plain constructor or through a cached reflective
 * constructor that fills in defaults for whichever of those two were not read. toJson writes every
 * property in a fixed order. The options table, the index cases in fromJson and the constructor's
 * parameter order must stay aligned.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PasscodeOtpInputJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PasscodeOtpInput>() {
    /**
     * The position of each name here is the index selectName returns, so case 0 is passcodeDetails
     * through case 7 clientSecret; inserting or reordering a name shifts every case after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("passcodeDetails", "passcodeIndexesKey",
            "sessionData", "otp", "deviceInfo", "description", "clientId", "clientSecret")

    private val listOfPasscodeDigitAdapter: JsonAdapter<List<PasscodeDigit>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PasscodeDigit::class.java), emptySet(),
            "passcodeDetails")

    /**
     * One String adapter is shared by all six String properties; the field name passed in only
     * labels this lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "passcodeIndexesKey")

    private val listOfDeviceInfoPairAdapter: JsonAdapter<List<DeviceInfoPair>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, DeviceInfoPair::class.java), emptySet(), "deviceInfo")

    override fun toString(): String = "GeneratedJsonAdapter(PasscodeOtpInput)"

    /**
     * Holds the defaults-aware constructor after the first reflective lookup so later calls skip
     * reflection; volatile so a value stored on one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<PasscodeOtpInput>? = null

    override fun fromJson(reader: JsonReader): PasscodeOtpInput? {
        reader.beginObject()
        var passcodeDetails: List<PasscodeDigit>? = null
        var passcodeIndexesKey: String? = null
        var sessionData: String? = null
        var otp: String? = null
        var deviceInfo: List<DeviceInfoPair>? = null
        var description: String? = null
        var clientId: String? = null
        var clientSecret: String? = null
        // All 32 bits start set. Bit 6 (clientId) and bit 7 (clientSecret) are cleared when those
        // keys are read, and any bit still set tells the synthetic constructor to use that
        // parameter's default.
        var mask0 = -1
        while (reader.hasNext()) {
            // A key that appears twice is read twice, and the later value overwrites the earlier
            // one.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped along with its whole value, including nested
                    // objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    passcodeDetails = listOfPasscodeDigitAdapter.fromJson(reader)
                    if (passcodeDetails == null) {
                        // An explicit JSON null fails at once, unlike an absent key, which is only
                        // reported after the loop ends.
                        throw Util.unexpectedNull("passcodeDetails", "passcodeDetails",
                            reader)
                    }
                }
                1 -> {
                    passcodeIndexesKey = stringAdapter.fromJson(reader)
                    if (passcodeIndexesKey == null) {
                        throw Util.unexpectedNull("passcodeIndexesKey",
                            "passcodeIndexesKey", reader)
                    }
                }
                2 -> {
                    sessionData = stringAdapter.fromJson(reader)
                    if (sessionData == null) {
                        throw Util.unexpectedNull("sessionData", "sessionData",
                            reader)
                    }
                }
                3 -> {
                    otp = stringAdapter.fromJson(reader)
                    if (otp == null) {
                        throw Util.unexpectedNull("otp", "otp", reader)
                    }
                }
                4 -> {
                    deviceInfo = listOfDeviceInfoPairAdapter.fromJson(reader)
                    if (deviceInfo == null) {
                        throw Util.unexpectedNull("deviceInfo", "deviceInfo",
                            reader)
                    }
                }
                5 -> {
                    description = stringAdapter.fromJson(reader)
                    if (description == null) {
                        throw Util.unexpectedNull("description", "description",
                            reader)
                    }
                }
                // Reading clientId clears 0x40, for example -1 and 0xffffffbf gives 0xffffffbf,
                // which is -65.
                6 -> {
                    clientId = stringAdapter.fromJson(reader)
                    if (clientId == null) {
                        throw Util.unexpectedNull("clientId", "clientId",
                            reader)
                    }

                    // $mask is kotlin's default param handling
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                // Reading clientSecret clears 0x80; if clientId was also read, the mask becomes
                // 0xffffff3f, which is -193.
                7 -> {
                    clientSecret = stringAdapter.fromJson(reader)
                    if (clientSecret == null) {
                        throw Util.unexpectedNull("clientSecret",
                                "clientSecret", reader)
                    }
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // -0x000000c1 is -193, the value with exactly bits 6 and 7 cleared. This branch therefore
        // runs only when both clientId and clientSecret were read, and their casts to String
        // cannot fail because each was null-checked when read.
        if (mask0 == -0x000000c1) {
            // Required properties are checked in argument order, so when several are absent, the
            // first one in this order is the one reported.
            return PasscodeOtpInput(
                    passcodeDetails ?: throw Util.missingProperty("passcodeDetails", "passcodeDetails",
                            reader),
                    passcodeIndexesKey ?: throw Util.missingProperty("passcodeIndexesKey",
                            "passcodeIndexesKey", reader),
                    sessionData ?: throw Util.missingProperty("sessionData", "sessionData",
                            reader),
                    otp ?: throw Util.missingProperty("otp", "otp", reader),
                    deviceInfo ?: throw Util.missingProperty("deviceInfo", "deviceInfo",
                            reader),
                    description ?: throw Util.missingProperty("description", "description",
                            reader),
                    clientId as String,
                    clientSecret as String
            )
        } else {
            // Otherwise the synthetic constructor is needed: it takes the eight values, then the
            // mask as an int, then a marker parameter. It is looked up once and stored in
            // constructorRef.
            val localConstructor: Constructor<PasscodeOtpInput> =
                    this.constructorRef ?:
                    PasscodeOtpInput::class.java.getDeclaredConstructor(List::class.java,
                    String::class.java, String::class.java, String::class.java, List::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: if clientSecret is absent, the mask is -65 and bit 7 is still set, so the
            // null passed for clientSecret is replaced by its default. The trailing null fills the
            // marker parameter.
            return localConstructor.newInstance(
                    passcodeDetails ?: throw Util.missingProperty("passcodeDetails",
                            "passcodeDetails", reader),
                    passcodeIndexesKey ?: throw Util.missingProperty("passcodeIndexesKey",
                            "passcodeIndexesKey", reader),
                    sessionData ?: throw Util.missingProperty("sessionData", "sessionData",
                            reader),
                    otp ?: throw Util.missingProperty("otp", "otp", reader),
                    deviceInfo ?: throw Util.missingProperty("deviceInfo", "deviceInfo",
                            reader),
                    description ?: throw Util.missingProperty("description", "description",
                            reader),
                    clientId,
                    clientSecret,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PasscodeOtpInput?) {
        // Only non-null values are accepted; a caller that needs null written must wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eight keys are always written in this order, each through the same adapter that
        // fromJson uses to read it.
        writer.beginObject()
        writer.name("passcodeDetails")
        listOfPasscodeDigitAdapter.toJson(writer, value_.passcodeDetails)
        writer.name("passcodeIndexesKey")
        stringAdapter.toJson(writer, value_.passcodeIndexesKey)
        writer.name("sessionData")
        stringAdapter.toJson(writer, value_.sessionData)
        writer.name("otp")
        stringAdapter.toJson(writer, value_.otp)
        writer.name("deviceInfo")
        listOfDeviceInfoPairAdapter.toJson(writer, value_.deviceInfo)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("clientId")
        stringAdapter.toJson(writer, value_.clientId)
        writer.name("clientSecret")
        stringAdapter.toJson(writer, value_.clientSecret)
        writer.endObject()
    }
}
