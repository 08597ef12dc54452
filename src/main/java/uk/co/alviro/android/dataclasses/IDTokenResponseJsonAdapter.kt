/*
 * Converts JSON objects with the keys access_token, expires_in, token_type and id_token to
 * IDTokenResponse and back. fromJson collects each value into a nullable local while iterating, so
 * keys may arrive in any order. Only after endObject does it check that every key was present.
 * toJson always writes the four keys in the same order as options.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IDTokenResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IDTokenResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("access_token", "expires_in", "token_type", "id_token")

    /**
     * This one String adapter serves all three string properties; the "access_token" name given
     * here does not limit it to that key.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "access_token")

    /**
     * Int::class.javaPrimitiveType asks Moshi for its primitive int adapter, which matches the
     * non-null Int expires_in.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "expires_in")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("IDTokenResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): IDTokenResponse {
        var access_token: String? = null
        var expires_in: Int? = null
        var token_type: String? = null
        var id_token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes follow options: 0 access_token, 1 expires_in, 2 token_type, 3 id_token. For
            // example, a body with only access_token and expires_in gets through this loop but
            // fails at the token_type check below, which is the first missing argument to be
            // evaluated.
            when (reader.selectName(options)) {
                0 -> access_token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "access_token", "access_token", reader)
                1 -> expires_in = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expires_in",
                    "expires_in", reader)
                2 -> token_type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "token_type", "token_type", reader)
                3 -> id_token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id_token",
                    "id_token", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return IDTokenResponse(
            access_token = access_token ?: throw Util.missingProperty("access_token",
                "access_token", reader),
            expires_in = expires_in ?: throw Util.missingProperty("expires_in", "expires_in",
                reader),
            token_type = token_type ?: throw Util.missingProperty("token_type", "token_type",
                reader),
            id_token = id_token ?: throw Util.missingProperty("id_token", "id_token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: IDTokenResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value.access_token)
        writer.name("expires_in")
        intAdapter.toJson(writer, value.expires_in)
        writer.name("token_type")
        stringAdapter.toJson(writer, value.token_type)
        writer.name("id_token")
        stringAdapter.toJson(writer, value.id_token)
        writer.endObject()
    }
}
