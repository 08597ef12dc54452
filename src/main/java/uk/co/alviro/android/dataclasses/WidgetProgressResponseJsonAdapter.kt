/*
 * Converts WidgetProgressResponse to and from JSON with Moshi's streaming reader and writer.
 * Reading stores each known key in a nullable local and skips unknown keys. The object is built
 * only after the whole JSON object is consumed, so a missing or null flag fails the read. Writing
 * emits all seven keys in a fixed order. One boolean adapter, taken from the Moshi instance at
 * construction, serves every field in both directions.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WidgetProgressResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WidgetProgressResponse>() {

    /**
     * This order fixes the index that selectName returns, so the when branches in fromJson must
     * keep the same numbering; for example "mobileApp" matches index 3.
     */
    private val options = JsonReader.Options.of(
        "statementPreferences", "directDebit", "alertsAndNotifications",
        "mobileApp", "aquaCreditChecker", "creditLimit", "cardActivation",
    )

    /**
     * Shared by all seven fields, since each is a non-null Boolean.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "statementPreferences")

    override fun toString(): String = "GeneratedJsonAdapter(${"WidgetProgressResponse"})"

    override fun fromJson(reader: JsonReader): WidgetProgressResponse {
        reader.beginObject()
        // Null here means the key has not been seen yet; if a key appears twice, the later value
        // overwrites the earlier one.
        var statementPreferences: Boolean? = null
        var directDebit: Boolean? = null
        var alertsAndNotifications: Boolean? = null
        var mobileApp: Boolean? = null
        var aquaCreditChecker: Boolean? = null
        var creditLimit: Boolean? = null
        var cardActivation: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a present key is rejected at once: {"statementPreferences":
                // null} throws here, while an absent key fails only after the loop.
                0 -> statementPreferences = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statementPreferences", "statementPreferences", reader)
                1 -> directDebit = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("directDebit", "directDebit", reader)
                2 -> alertsAndNotifications = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alertsAndNotifications", "alertsAndNotifications", reader)
                3 -> mobileApp = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobileApp", "mobileApp", reader)
                4 -> aquaCreditChecker = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("aquaCreditChecker", "aquaCreditChecker", reader)
                5 -> creditLimit = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creditLimit", "creditLimit", reader)
                6 -> cardActivation = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardActivation", "cardActivation", reader)
                -1 -> {
                    // Unknown keys, for which selectName gives -1, are dropped together with their
                    // values, so extra fields in the input do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closing the object before building lets every key be read first; any flag still null
        // then raises a missing-property error naming that key.
        reader.endObject()
        return WidgetProgressResponse(
            statementPreferences = statementPreferences ?: throw Util.missingProperty("statementPreferences", "statementPreferences", reader),
            directDebit = directDebit ?: throw Util.missingProperty("directDebit", "directDebit", reader),
            alertsAndNotifications = alertsAndNotifications ?: throw Util.missingProperty("alertsAndNotifications", "alertsAndNotifications", reader),
            mobileApp = mobileApp ?: throw Util.missingProperty("mobileApp", "mobileApp", reader),
            aquaCreditChecker = aquaCreditChecker ?: throw Util.missingProperty("aquaCreditChecker", "aquaCreditChecker", reader),
            creditLimit = creditLimit ?: throw Util.missingProperty("creditLimit", "creditLimit", reader),
            cardActivation = cardActivation ?: throw Util.missingProperty("cardActivation", "cardActivation", reader),
        )
    }

    override fun toJson(writer: JsonWriter, response: WidgetProgressResponse?) {
        // Rejects a null value outright, because this adapter only writes a present object.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every flag is written, false ones included, in the same order as the options list.
        writer.beginObject()
        writer.name("statementPreferences")
        booleanAdapter.toJson(writer, response.statementPreferences)
        writer.name("directDebit")
        booleanAdapter.toJson(writer, response.directDebit)
        writer.name("alertsAndNotifications")
        booleanAdapter.toJson(writer, response.alertsAndNotifications)
        writer.name("mobileApp")
        booleanAdapter.toJson(writer, response.mobileApp)
        writer.name("aquaCreditChecker")
        booleanAdapter.toJson(writer, response.aquaCreditChecker)
        writer.name("creditLimit")
        booleanAdapter.toJson(writer, response.creditLimit)
        writer.name("cardActivation")
        booleanAdapter.toJson(writer, response.cardActivation)
        writer.endObject()
    }
}
