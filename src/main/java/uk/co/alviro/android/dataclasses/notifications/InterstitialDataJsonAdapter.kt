/*
 * Converts InterstitialData to and from JSON objects with the six keys listed in options. Reading
 * stores each key in a nullable local and skips unknown keys, then builds the object. The four
 * strings and the flag are required. actionLinks may be absent, and then it takes its Kotlin
 * default. A bitmask records whether actionLinks was seen and chooses between the plain
 * constructor and Kotlin's default-arguments constructor, which is found by reflection once and
 * cached. Writing emits every key in a fixed order.
 */
package uk.co.alviro.android.dataclasses.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InterstitialDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InterstitialData>() {
    /**
     * selectName returns the index of the matching name in this list, so this order must match the
     * branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("interstitialId",
        "heading", "subHeading", "content", "actionLinks", "isDismissible")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "interstitialId")

    private val listOfNotificationActionAdapter: JsonAdapter<List<NotificationAction>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NotificationAction::class.java),
        emptySet(), "actionLinks")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isDismissible")

    /**
     * Cache for the default-arguments constructor, filled on the first read without actionLinks
     * and reused after that; being volatile, a value stored by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<InterstitialData>? = null

    /**
     * The capacity 38 is the exact length of the label, 21 + 16 + 1 characters.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("InterstitialData").append(')')
    }

    override fun fromJson(reader: JsonReader): InterstitialData {
        var interstitialId: String? = null
        var heading: String? = null
        var subHeading: String? = null
        var content: String? = null
        var actionLinks: List<NotificationAction>? = null
        var isDismissible: Boolean? = null
        // A set bit marks a parameter to be filled from its default; only bit 4 (0x10, the fifth
        // parameter, actionLinks) is ever cleared, as it alone has a default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A key present with JSON null fails here with unexpectedNull; an absent key is
                // caught later by missingProperty.
                0 -> interstitialId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("interstitialId", "interstitialId", reader)
                1 -> heading = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("heading", "heading", reader)
                2 -> subHeading = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("subHeading", "subHeading", reader)
                3 -> content = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("content", "content", reader)
                4 -> {
                    actionLinks = listOfNotificationActionAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("actionLinks", "actionLinks", reader)
                    // Records that actionLinks was supplied, turning -1 into 0xffffffef.
                    mask = mask and 0x00000010.inv()
                }
                5 -> isDismissible = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isDismissible", "isDismissible", reader)
            }
        }
        reader.endObject()
        // True only when actionLinks was read, so every argument is known; the cast holds because
        // bit 4 is cleared only after a non-null list is stored.
        if (mask == 0xffffffef.toInt()) {
            return InterstitialData(
                interstitialId = interstitialId ?: throw
                        Util.missingProperty("interstitialId", "interstitialId", reader),
                heading = heading ?: throw
                        Util.missingProperty("heading", "heading", reader),
                subHeading = subHeading ?: throw
                        Util.missingProperty("subHeading", "subHeading", reader),
                content = content ?: throw
                        Util.missingProperty("content", "content", reader),
                actionLinks = actionLinks as List<NotificationAction>,
                isDismissible = isDismissible ?: throw
                        Util.missingProperty("isDismissible", "isDismissible", reader)
            )
        } else {
            // With bit 4 still set, the default-arguments constructor ignores the null passed for
            // actionLinks and uses emptyList(); its parameters are the six properties, the Int
            // mask and the marker, in exactly this order.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<InterstitialData> = this.constructorRef ?:
            InterstitialData::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java,
                List::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(
                interstitialId ?: throw Util.missingProperty("interstitialId", "interstitialId", reader),
                heading ?: throw Util.missingProperty("heading", "heading", reader),
                subHeading ?: throw Util.missingProperty("subHeading", "subHeading", reader),
                content ?: throw Util.missingProperty("content", "content", reader),
                actionLinks,
                isDismissible ?: throw Util.missingProperty("isDismissible", "isDismissible", reader),
                mask,

                /* DefaultConstructorMarker */ null)
        }
    }

    /**
     * Null is rejected; every key, including an empty actionLinks list, is written in declaration
     * order.
     */
    override fun toJson(writer: JsonWriter, value: InterstitialData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("interstitialId")
        stringAdapter.toJson(writer, value.interstitialId)
        writer.name("heading")
        stringAdapter.toJson(writer, value.heading)
        writer.name("subHeading")
        stringAdapter.toJson(writer, value.subHeading)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("actionLinks")
        listOfNotificationActionAdapter.toJson(writer, value.actionLinks)
        writer.name("isDismissible")
        booleanAdapter.toJson(writer, value.isDismissible)
        writer.endObject()
    }
}
