/*
 * Converts a Session to and from a JSON object, matching the four known names through a shared
 * options table and handing each value to Moshi's String or LocalDateTime adapter. Reading fills
 * nullable locals in whatever order the names appear. It builds the Session only after the whole
 * object is consumed, so a null value or a missing name fails with a JsonDataException that gives
 * the JSON path. Writing emits the fields in a fixed order and rejects a null Session.
 */
package uk.co.alviro.creditcard.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import org.threeten.bp.LocalDateTime

class SessionJsonAdapter(moshi: Moshi) : JsonAdapter<Session>() {
    /**
     * Order matters: selectName returns 0 to 3 in this order, and those indexes pick the branches
     * in fromJson.
     */
    private val options = JsonReader.Options.of("accessToken", "expiresAt", "tokenType",
            "refreshToken")

    /**
     * One String adapter serves all three string fields; the last argument only names the field
     * for error messages.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java,
            emptySet(), "accessToken")

    private val localDateTimeAdapter = moshi.adapter<LocalDateTime>(LocalDateTime::class.java,
            emptySet(), "expiresAt")

    override fun fromJson(reader: JsonReader): Session {
        var _accessToken: String? = null
        var _expiresAt: LocalDateTime? = null
        var _tokenType: String? = null
        var _refreshToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated name overwrites the earlier value, while an explicit JSON null throws
                // instead of leaving the field unset.
                0 -> _accessToken = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'accessToken' was null at ${reader.path}")
                1 -> _expiresAt = localDateTimeAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'expiresAt' was null at ${reader.path}")
                2 -> _tokenType = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'tokenType' was null at ${reader.path}")
                3 -> _refreshToken = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'refreshToken' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unrecognised names are skipped together with their values, so extra fields
                    // do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Session(
                accessToken = _accessToken ?: throw JsonDataException(
                "Required property 'accessToken' missing at ${reader.path}"),
                expiresAt = _expiresAt ?: throw JsonDataException(
                "Required property 'expiresAt' missing at ${reader.path}"),
                tokenType = _tokenType ?: throw JsonDataException(
                "Required property 'tokenType' missing at ${reader.path}"),
                refreshToken = _refreshToken ?: throw JsonDataException(
                "Required property 'refreshToken' missing at ${reader.path}"))
    }

    override fun toJson(writer: JsonWriter, value: Session?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessToken")
        stringAdapter.toJson(writer, value.accessToken)
        writer.name("expiresAt")
        localDateTimeAdapter.toJson(writer, value.expiresAt)
        writer.name("tokenType")
        stringAdapter.toJson(writer, value.tokenType)
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Session)"
}
