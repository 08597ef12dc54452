/*
 * Converts MarketingConsent to and from a JSON object of five optional boolean keys, and one
 * nullable Boolean adapter serves all of them. fromJson never throws for a missing key or a JSON
 * null; the property just stays null. The JSON key "online-digital" is read into and written from
 * push, while each other key matches its property name.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MarketingConsentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MarketingConsent>() {

    private val options: JsonReader.Options = JsonReader.Options.of("email", "post", "sms", "phone",
        "online-digital")

    /**
     * The boxed Boolean type gives an adapter that accepts null, so a JSON null decodes to null;
     * the "email" argument does not limit the adapter to that key.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "email")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "MarketingConsent" + ')'
    }

    override fun fromJson(reader: JsonReader): MarketingConsent {
        reader.beginObject()
        var email: Boolean? = null
        var post: Boolean? = null
        var sms: Boolean? = null
        var phone: Boolean? = null
        var push: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> email = nullableBooleanAdapter.fromJson(reader)
                1 -> post = nullableBooleanAdapter.fromJson(reader)
                2 -> sms = nullableBooleanAdapter.fromJson(reader)
                3 -> phone = nullableBooleanAdapter.fromJson(reader)
                // Index 4 is "online-digital", so {"online-digital":true} sets push to true and
                // leaves the other four null.
                4 -> push = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MarketingConsent(
            email,
            post,
            sms,
            phone,
            push
        )
    }

    override fun toJson(writer: JsonWriter, value_: MarketingConsent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        nullableBooleanAdapter.toJson(writer, value_.email)
        writer.name("post")
        nullableBooleanAdapter.toJson(writer, value_.post)
        writer.name("sms")
        nullableBooleanAdapter.toJson(writer, value_.sms)
        writer.name("phone")
        nullableBooleanAdapter.toJson(writer, value_.phone)
        // Null properties are also passed to the writer; the writer's serializeNulls setting
        // decides whether they appear as null or are left out.
        writer.name("online-digital")
        nullableBooleanAdapter.toJson(writer, value_.push)
        writer.endObject()
    }
}
