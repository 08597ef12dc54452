/*
 * Reads and writes MarketingPreferenceEvent as a JSON object keyed type, push, email, sms and
 * inbox. fromJson accepts the keys in any order and gathers each value into a nullable local. It
 * builds the event only after the object closes, while toJson writes the five keys in a fixed
 * order. Both delegate adapters are fetched from Moshi once, at construction, and reused on every
 * call.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MarketingPreferenceEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MarketingPreferenceEvent>() {
    /**
     * The when branches in fromJson depend on this order: 0 is type, 1 push, 2 email, 3 sms and 4
     * inbox, so reordering the list without the branches would swap fields.
     */
    private val options = JsonReader.Options.of("type", "push", "email", "sms", "inbox")
    private val marketingPreferenceEventTypeAdapter =
        moshi.adapter<MarketingPreferenceEventType>(MarketingPreferenceEventType::class.java,
            emptySet(), "type")

    /**
     * One adapter serves all four Boolean fields; "push" is only the label passed at lookup.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "push")

    override fun fromJson(reader: JsonReader): MarketingPreferenceEvent? {
        var type: MarketingPreferenceEventType? = null
        var push: Boolean? = null
        var email: Boolean? = null
        var sms: Boolean? = null
        var inbox: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives -1 for a key not in options, so a key such as "extra" is skipped
            // along with its value. A repeated key overwrites the earlier value, so the last one
            // wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> type = marketingPreferenceEventTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> push = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("push", "push", reader)
                2 -> email = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("email", "email", reader)
                3 -> sms = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sms", "sms", reader)
                4 -> inbox = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("inbox", "inbox", reader)
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and throws JsonDataException here. An
        // explicit JSON null was already rejected inside the loop.
        return MarketingPreferenceEvent(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            push = push ?: throw Util.missingProperty("push", "push", reader),
            email = email ?: throw Util.missingProperty("email", "email", reader),
            sms = sms ?: throw Util.missingProperty("sms", "sms", reader),
            inbox = inbox ?: throw Util.missingProperty("inbox", "inbox", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MarketingPreferenceEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        marketingPreferenceEventTypeAdapter.toJson(writer, value_.type)
        writer.name("push")
        booleanAdapter.toJson(writer, value_.push)
        writer.name("email")
        booleanAdapter.toJson(writer, value_.email)
        writer.name("sms")
        booleanAdapter.toJson(writer, value_.sms)
        writer.name("inbox")
        booleanAdapter.toJson(writer, value_.inbox)
        writer.endObject()
    }

    /**
     * The capacity of 46 is the exact output length: 21 prefix characters, 24 for the class name
     * and one closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("MarketingPreferenceEvent").append(')')
    }
}
