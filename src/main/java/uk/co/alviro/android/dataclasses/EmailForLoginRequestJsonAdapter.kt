/*
 * Converts EmailForLoginRequest to and from JSON with Moshi, reading all eight string fields
 * through one shared String adapter. fromJson keeps each value it reads in a local variable and
 * uses a bit mask to track the two fields that have defaults. When both of those fields are
 * present, it calls the constructor directly. Otherwise it calls the class's defaults constructor
 * through reflection and caches that Constructor in constructorRef. toJson writes every field in a
 * fixed order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import kotlin.jvm.Volatile

@Suppress("unused", "SpellCheckingInspection")
class EmailForLoginRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EmailForLoginRequest>() {
    /**
     * Set on the first slow-path call and reused after that; volatile so a reference stored by one
     * thread is seen by others, and concurrent first calls may each do the lookup, with either
     * result usable.
     */
    @Volatile
    private var constructorRef: Constructor<EmailForLoginRequest>? = null

    /**
     * selectName returns the position of a name in this list, and the when branches in fromJson
     * match those positions, so reordering names means renumbering those branches.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("username", "hardwareId", "osVariant",
            "osVersion", "deviceModel", "display", "clientId",
            "clientSecret")

    /**
     * One adapter serves all eight fields because each is a non-null String; any null it returns
     * is caught by the checks in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "username")

    /**
     * Capacity 42 matches the length of the finished text.
     */
    override fun toString(): String =
            buildString(42) {
                append("GeneratedJsonAdapter(").append("EmailForLoginRequest").append(')')
            }

    override fun fromJson(reader: JsonReader): EmailForLoginRequest {
        var username: String? = null
        var hardwareId: String? = null
        var osVariant: String? = null
        var osVersion: String? = null
        var deviceModel: String? = null
        var display: String? = null
        var clientId: String? = null
        var clientSecret: String? = null
        // Bit i stands for constructor parameter i, and all 32 bits start set; reading clientId
        // clears bit 6 and reading clientSecret clears bit 7, so a set bit marks a value that was
        // absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for a name not listed; a repeated
            // key is read again and its last value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values, nested or not, are consumed so the loop can
                    // move to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    username = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails here with unexpectedNull, which is a different
                    // error from the missingProperty thrown for an absent key.
                    if (username == null) {
                        throw Util.unexpectedNull("username", "username", reader)
                    }
                }
                1 -> {
                    hardwareId = stringAdapter.fromJson(reader)
                    if (hardwareId == null) {
                        throw Util.unexpectedNull("hardwareId",
                                "hardwareId", reader)
                    }
                }
                2 -> {
                    osVariant = stringAdapter.fromJson(reader)
                    if (osVariant == null) {
                        throw Util.unexpectedNull("osVariant", "osVariant",
                                reader)
                    }
                }
                3 -> {
                    osVersion = stringAdapter.fromJson(reader)
                    if (osVersion == null) {
                        throw Util.unexpectedNull("osVersion", "osVersion",
                                reader)
                    }
                }
                4 -> {
                    deviceModel = stringAdapter.fromJson(reader)
                    if (deviceModel == null) {
                        throw Util.unexpectedNull("deviceModel",
                                "deviceModel", reader)
                    }
                }
                5 -> {
                    display = stringAdapter.fromJson(reader)
                    if (display == null) {
                        throw Util.unexpectedNull("display", "display",
                                reader)
                    }
                }
                6 -> {
                    clientId = stringAdapter.fromJson(reader)
                    if (clientId == null) {
                        throw Util.unexpectedNull("clientId", "clientId",
                                reader)
                    }
                    // A JSON null for clientId throws above instead of taking the default; only an
                    // absent key gets the default.
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    clientSecret = stringAdapter.fromJson(reader)
                    if (clientSecret == null) {
                        throw Util.unexpectedNull("clientSecret",
                                "clientSecret", reader)
                    }
                    mask0 = mask0 and 0x00000080.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFF3F is all bits set except 6 and 7, which happens only when both clientId and
        // clientSecret were read. Example: with only clientId present, mask0 is 0xFFFFFFBF, which
        // differs, so the slow path runs and the set bit 7 makes the constructor use the default
        // for clientSecret.
        if (mask0 == 0xFFFFFF3F.toInt()) {
            // All parameters with defaults are provided, evaluate the "fast path".
            if (username == null) {
                throw Util.missingProperty("username", "username", reader)
            }

            if (hardwareId == null) {
                throw Util.missingProperty("hardwareId", "hardwareId", reader)
            }

            if (osVariant == null) {
                throw Util.missingProperty("osVariant", "osVariant", reader)
            }

            if (osVersion == null) {
                throw Util.missingProperty("osVersion", "osVersion", reader)
            }

            if (deviceModel == null) {
                throw Util.missingProperty("deviceModel", "deviceModel", reader)
            }

            if (display == null) {
                throw Util.missingProperty("display", "display", reader)
            }

            // The casts cannot fail, because reaching this branch means both values were read and
            // null-checked.
            @Suppress("UNCHECKED_CAST")
            return EmailForLoginRequest(
                username = username,
                hardwareId = hardwareId,
                osVariant = osVariant,
                osVersion = osVersion,
                deviceModel = deviceModel,
                display = display,
                clientId as String,
                clientSecret as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor, then provide the "slow path"
            // for default value evaluation
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<EmailForLoginRequest> =
                this.constructorRef ?:
                    EmailForLoginRequest::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Absent required fields still fail with missingProperty. clientId or clientSecret may
            // be passed as null here because its set bit in mask0 makes the constructor substitute
            // the default. The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                username ?: throw Util.missingProperty("username",
                        "username", reader),
                hardwareId ?: throw Util.missingProperty("hardwareId",
                        "hardwareId", reader),
                osVariant ?: throw Util.missingProperty("osVariant", "osVariant",
                        reader),
                osVersion ?: throw Util.missingProperty("osVersion", "osVersion",
                        reader),
                deviceModel ?: throw Util.missingProperty("deviceModel",
                        "deviceModel", reader),
                display ?: throw Util.missingProperty("display", "display",
                        reader),
                clientId, clientSecret, mask0, /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: EmailForLoginRequest?) {
        // A null value throws IllegalArgumentException; callers that need to write null must wrap
        // the adapter with nullSafe().
        requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        // All eight fields are written, including clientId and clientSecret, whether they hold
        // defaults or values read from JSON.
        writer.beginObject()
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.name("hardwareId")
        stringAdapter.toJson(writer, value.hardwareId)
        writer.name("osVariant")
        stringAdapter.toJson(writer, value.osVariant)
        writer.name("osVersion")
        stringAdapter.toJson(writer, value.osVersion)
        writer.name("deviceModel")
        stringAdapter.toJson(writer, value.deviceModel)
        writer.name("display")
        stringAdapter.toJson(writer, value.display)
        writer.name("clientId")
        stringAdapter.toJson(writer, value.clientId)
        writer.name("clientSecret")
        stringAdapter.toJson(writer, value.clientSecret)
        writer.endObject()
    }
}
