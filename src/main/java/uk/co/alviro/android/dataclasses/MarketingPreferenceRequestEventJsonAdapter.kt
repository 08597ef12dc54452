/*
 * Converts MarketingPreferenceRequestEvent to and from a JSON object keyed type, push, email, sms
 * and inbox. fromJson loops over the object's keys, routes each value by its options index to the
 * type adapter or the shared Boolean adapter, and constructs the event after endObject. toJson
 * emits the keys in one fixed order whatever order they were read in. The delegate adapters come
 * from the Moshi passed to the constructor.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MarketingPreferenceRequestEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MarketingPreferenceRequestEvent>() {
    /**
     * Positions 0 to 4 here must match the branch numbers in fromJson and the field each branch
     * assigns.
     */
    private val options = JsonReader.Options.of("type", "push", "email", "sms", "inbox")
    private val marketingPreferenceRequestEventTypeAdapter =
        moshi.adapter<MarketingPreferenceRequestEventType>(MarketingPreferenceRequestEventType::class.java,
            emptySet(), "type")

    /**
     * This single Boolean adapter also handles email, sms and inbox; the "push" name only labels
     * the lookup.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "push")

    override fun fromJson(reader: JsonReader): MarketingPreferenceRequestEvent? {
        var type: MarketingPreferenceRequestEventType? = null
        var push: Boolean? = null
        var email: Boolean? = null
        var sms: Boolean? = null
        var inbox: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For an input like {"sms":false,"type":…,"other":[1,2]}, sms lands in branch 3 and
            // type in branch 0. "other" maps to -1 and its whole array value is skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> type = marketingPreferenceRequestEventTypeAdapter.fromJson(reader)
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
        // Every local is still nullable at this point, so any of the five keys missing from the
        // input makes the constructor call below throw JsonDataException naming that key.
        reader.endObject()
        return MarketingPreferenceRequestEvent(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            push = push ?: throw Util.missingProperty("push", "push", reader),
            email = email ?: throw Util.missingProperty("email", "email", reader),
            sms = sms ?: throw Util.missingProperty("sms", "sms", reader),
            inbox = inbox ?: throw Util.missingProperty("inbox", "inbox", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MarketingPreferenceRequestEvent?) {
        // A null event is refused instead of being written as JSON null; wrapping the adapter with
        // nullSafe() handles that case.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        marketingPreferenceRequestEventTypeAdapter.toJson(writer, value_.type)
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
     * The capacity of 53 equals the result length: 21 prefix characters, 31 for the class name and
     * one parenthesis.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("MarketingPreferenceRequestEvent")
            .append(')')
    }
}
