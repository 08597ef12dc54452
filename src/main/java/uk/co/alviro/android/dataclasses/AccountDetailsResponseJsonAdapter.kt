/*
 * Converts a JSON object with a status string and a nested data object to and from
 * AccountDetailsResponse. fromJson reads the keys in any order, passes each known value to an
 * adapter obtained from Moshi, skips unknown keys, and builds the result only after the whole
 * object has been read. toJson writes both keys in a fixed order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AccountDetailsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AccountDetailsResponse>() {
  /**
   * Index positions here must match the when branches in fromJson: 0 is status and 1 is data.
   * Reordering this list without the branches would assign values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val accountDetailsDataAdapter: JsonAdapter<AccountDetailsData> =
      moshi.adapter(AccountDetailsData::class.java, emptySet(), "data")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("AccountDetailsResponse").append(')') }

  override fun fromJson(reader: JsonReader): AccountDetailsResponse {
    reader.beginObject()

    var status: String? = null
    var data: AccountDetailsData? = null

    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options. If a key appears twice, the later value
      // overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        1 -> data = accountDetailsDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Both properties are required. A key that never appeared fails here, while an explicit JSON
    // null has already failed inside the loop.
    return AccountDetailsResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AccountDetailsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("data")
    accountDetailsDataAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
