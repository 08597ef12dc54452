/*
 * Converts WelcomeProgressData to and from a JSON object of six boolean keys using Moshi. A single
 * primitive boolean adapter, fetched once at construction, reads and writes every field. fromJson
 * matches each key to its index in the option list, stores the value in a nullable local and skips
 * unknown keys. Only after the object closes does it build the data class, so every key must
 * appear at least once with a non-null value. toJson writes the six keys back in the option-list
 * order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WelcomeProgressDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WelcomeProgressData>() {
    /**
     * The index order matters: email is 0 and cardActivation is 5, and the when branches in
     * fromJson depend on these positions. Reordering this list without reordering those branches
     * would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "email", "phoneNumber", "statementPreferences",
        "directDebit", "alertsAndNotifications", "cardActivation"
    )

    /**
     * "email" is passed to the lookup only once; the same adapter then serves all six fields.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(), "email"
    )

    /**
     * 41 is 21 for the prefix, 19 for the type name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("WelcomeProgressData").append(')')
    }

    override fun fromJson(reader: JsonReader): WelcomeProgressData {
        reader.beginObject()

        // Each local starts as null so that a key never seen can be told apart from one set to
        // false when the object ends.
        var email: Boolean? = null
        var phoneNumber: Boolean? = null
        var statementPreferences: Boolean? = null
        var directDebit: Boolean? = null
        var alertsAndNotifications: Boolean? = null
        var cardActivation: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping unknown names and their values lets a payload carry extra fields
                    // without failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for any flag throws immediately, naming the key, rather than
                    // defaulting to false.
                    email = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "email",
                        "email", reader
                    )
                }

                1 -> {
                    phoneNumber = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "phoneNumber", "phoneNumber",
                            reader
                        )
                }

                2 -> {
                    statementPreferences =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "statementPreferences",
                                "statementPreferences", reader
                            )
                }

                3 -> {
                    directDebit = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "directDebit",
                            "directDebit", reader
                        )
                }

                4 -> {
                    alertsAndNotifications =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "alertsAndNotifications",
                                "alertsAndNotifications", reader
                            )
                }

                5 -> {
                    cardActivation = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "cardActivation",
                            "cardActivation", reader
                        )
                }
            }
        }
        reader.endObject()
        // Each absent key throws a missing-property error. With {"email":true} alone, the check
        // for phoneNumber fails first, because the arguments are evaluated in source order.
        return WelcomeProgressData(
            email = email ?: throw Util.missingProperty("email", "email", reader),
            phoneNumber = phoneNumber ?: throw Util.missingProperty(
                "phoneNumber",
                "phoneNumber", reader
            ),
            statementPreferences = statementPreferences
                ?: throw Util.missingProperty(
                    "statementPreferences",
                    "statementPreferences", reader
                ),
            directDebit = directDebit ?: throw Util.missingProperty(
                "directDebit",
                "directDebit", reader
            ),
            alertsAndNotifications = alertsAndNotifications
                ?: throw Util.missingProperty(
                    "alertsAndNotifications",
                    "alertsAndNotifications", reader
                ),
            cardActivation = cardActivation
                ?: throw Util.missingProperty(
                    "cardActivation",
                    "cardActivation", reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, data: WelcomeProgressData?) {
        // Null is rejected instead of being written, so nullable output needs nullSafe().
        if (data == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in the order of the options list, so a round trip produces this
        // key order whatever order the input used.
        writer.beginObject()
        writer.name("email")
        booleanAdapter.toJson(writer, data.email)
        writer.name("phoneNumber")
        booleanAdapter.toJson(writer, data.phoneNumber)
        writer.name("statementPreferences")
        booleanAdapter.toJson(writer, data.statementPreferences)
        writer.name("directDebit")
        booleanAdapter.toJson(writer, data.directDebit)
        writer.name("alertsAndNotifications")
        booleanAdapter.toJson(writer, data.alertsAndNotifications)
        writer.name("cardActivation")
        booleanAdapter.toJson(writer, data.cardActivation)
        writer.endObject()
    }
}
