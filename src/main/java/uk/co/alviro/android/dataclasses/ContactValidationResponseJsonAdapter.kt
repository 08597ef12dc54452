/*
 * Converts ContactValidationResponse to and from a JSON object that has three required boolean
 * fields, using one Moshi boolean adapter for all three. Reading matches each key against a
 * prebuilt options table, keeps each value in a nullable local and skips unknown keys. The object
 * is built only after the closing brace, so a missing or null field fails with a Moshi exception
 * rather than taking a default.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContactValidationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContactValidationResponse>() {
  /**
   * The position in this list is the index that selectName returns, so the when branches must keep
   * the same order: areEmailsValid is 0, arePhonesValid is 1 and areAddressesValid is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("areEmailsValid",
      "arePhonesValid", "areAddressesValid")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "areEmailsValid")

  override fun toString(): String = "GeneratedJsonAdapter(ContactValidationResponse)"

  override fun fromJson(reader: JsonReader): ContactValidationResponse {
    reader.beginObject()
    var areEmailsValid: Boolean? = null
    var arePhonesValid: Boolean? = null
    var areAddressesValid: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the adapter yields null, this throws as an unexpected null, before the
        // missing-property check at construction is reached.
        0 -> areEmailsValid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "areEmailsValid", "areEmailsValid", reader)
        1 -> arePhonesValid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "arePhonesValid", "arePhonesValid", reader)
        2 -> areAddressesValid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "areAddressesValid", "areAddressesValid", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unmatched name is left unread by selectName, so skipName has to run before
          // skipValue drops the value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A local that is still null means its key never appeared. For example,
    // {"areEmailsValid":true} fails here on arePhonesValid.
    return ContactValidationResponse(
        areEmailsValid ?: throw Util.missingProperty("areEmailsValid", "areEmailsValid", reader),
        arePhonesValid ?: throw Util.missingProperty("arePhonesValid", "arePhonesValid", reader),
        areAddressesValid ?: throw Util.missingProperty("areAddressesValid", "areAddressesValid",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, response: ContactValidationResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
          " values.")
    }
    writer.beginObject()
    writer.name("areEmailsValid")
    booleanAdapter.toJson(writer, response.areEmailsValid)
    writer.name("arePhonesValid")
    booleanAdapter.toJson(writer, response.arePhonesValid)
    writer.name("areAddressesValid")
    booleanAdapter.toJson(writer, response.areAddressesValid)
    writer.endObject()
  }
}
