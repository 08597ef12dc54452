/*
 * Converts GetAddressRequest to and from a JSON object with a single "id" key, using Moshi's
 * streaming reader and writer. Both directions hand the string value to a String adapter taken
 * from the Moshi instance passed to the constructor.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

@Suppress("unused", "DEPRECATION", "UNCHECKED_CAST", "ArrayInDataClass",
    "RedundantVisibilityModifier", "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "REDUNDANT_PROJECTION", "RedundantExplicitType", "LocalVariableName",
    "RedundantSetter", "RedundantGetter")
public class GetAddressRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetAddressRequest>() {
  /**
   * selectName returns 0 for "id" and -1 for any other key, which the when branches below rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * Capacity 39 is exactly the length of the resulting text.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("GetAddressRequest").append(')')
  }

  public override fun fromJson(reader: JsonReader): GetAddressRequest {
    return reader.beginObject().let {
      var id: String? = null
      // Unknown keys are skipped with their values; if "id" appears twice, the last value wins.
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          -1 -> {
            reader.skipName()
            reader.skipValue()
          }
          // An explicit JSON null for id fails here, while an absent id fails after the loop with
          // a missing-property error.
          0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
              "id", reader)
        }
      }
      reader.endObject()
      GetAddressRequest(
        id = id ?: throw Util.missingProperty("id", "id",
            reader)
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: GetAddressRequest?) {
    // Null instances are rejected; callers that need JSON null output wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
