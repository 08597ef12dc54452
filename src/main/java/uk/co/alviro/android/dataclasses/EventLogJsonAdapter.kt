/*
 * Converts EventLog to and from a JSON object with the keys logDate, operation, message and
 * localOnly. fromJson reads the keys in any order, skips unknown ones, and records in a bitmask
 * whether localOnly appeared. If it did, EventLog is built directly. Otherwise it is built through
 * Kotlin's default-argument constructor, found by reflection and cached in constructorRef, so
 * localOnly takes its declared default. toJson always writes all four keys.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EventLogJsonAdapter(moshi: Moshi) : JsonAdapter<EventLog>() {
    private val options: JsonReader.Options = JsonReader.Options.of("logDate", "operation", "message",
            "localOnly")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "logDate")

    @Volatile
    private var constructorRef: Constructor<EventLog>? = null

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "localOnly")

    override fun toString(): String = "GeneratedJsonAdapter(" + "EventLog" + ")"

    override fun fromJson(reader: JsonReader): EventLog {
        var logDate: String? = null
        var operation: String? = null
        var message: String? = null
        // Acts as a placeholder when the key is absent; the mask then tells the constructor to use
        // EventLog's own default instead.
        var localOnly: Boolean? = false
        reader.beginObject()
        // With all bits set, every parameter that has a default uses it; reading such a key clears
        // that parameter's bit.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    logDate = stringAdapter.fromJson(reader)
                    if (logDate == null) throw Util.unexpectedNull("logDate", "logDate", reader)
                }
                1 -> {
                    operation = stringAdapter.fromJson(reader)
                    if (operation == null) throw Util.unexpectedNull("operation", "operation", reader)
                }
                2 -> {
                    message = stringAdapter.fromJson(reader)
                    if (message == null) throw Util.unexpectedNull("message", "message", reader)
                }
                3 -> {
                    localOnly = booleanAdapter.fromJson(reader)
                    if (localOnly == null) throw Util.unexpectedNull("localOnly", "localOnly", reader)
                    // Clears bit 3 (0x8), which matches localOnly's position among the constructor
                    // parameters; for example, -1 becomes -9.
                    mask0 = mask0 and 0x00000008.inv()
                }
            }
        }
        reader.endObject()
        // The mask equals -9 only when localOnly was read, so every argument is real and the plain
        // constructor is enough; the required fields are still checked for absence.
        if (mask0 == 0x00000008.inv()) {
            return EventLog(
                logDate = logDate ?: throw Util.missingProperty("logDate", "logDate", reader),
                operation = operation ?: throw Util.missingProperty("operation", "operation", reader),
                message = message ?: throw Util.missingProperty("message", "message", reader),
                localOnly = localOnly!!
            )
        }
        // The signature is the three Strings, the boolean, the Int mask and the marker type,
        // matching Kotlin's synthetic default constructor for EventLog.
        val localConstructor: Constructor<EventLog> = constructorRef ?:
                EventLog::class.java.getDeclaredConstructor(String::class.java,
                String::class.java,
                String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }
        // mask0 is still -1 here, so the constructor ignores the placeholder false and applies the
        // default; the trailing null fills the marker slot.
        return localConstructor.newInstance(
                logDate ?: throw Util.missingProperty("logDate", "logDate", reader),
                operation ?: throw Util.missingProperty("operation", "operation", reader),
                message ?: throw Util.missingProperty("message", "message", reader),
                localOnly,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: EventLog?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("logDate")
        stringAdapter.toJson(writer, value_.logDate)
        writer.name("operation")
        stringAdapter.toJson(writer, value_.operation)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("localOnly")
        booleanAdapter.toJson(writer, value_.localOnly)
        writer.endObject()
    }
}
