/*
 * Converts LegalDoc to and from a JSON object through Moshi's streaming reader and writer.
 * fromJson puts each known key into a nullable local and builds the object only after the whole
 * JSON object has been read. If any of the four keys is missing or given as JSON null, it throws
 * instead of returning. toJson writes the same four keys in a fixed order. It reuses the string
 * and int adapters that are fetched from Moshi once, at construction.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class LegalDocJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LegalDoc>() {

  /**
   * selectName returns the position of a name in this list, so the order must match the when
   * branches in fromJson; "ID" is index 0 and fills documentID.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ID", "documentType",
      "displayName", "url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "documentID")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "documentType")

  /**
   * The capacity of 30 is the exact length of "GeneratedJsonAdapter(LegalDoc)": 21 + 8 + 1.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("LegalDoc").append(')') }

  override fun fromJson(reader: JsonReader): LegalDoc {
    var documentID: String? = null
    var documentType: Int? = null
    var displayName: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the value read earlier, and -1 means the name matched no option.
      when (reader.selectName(options)) {
        0 -> documentID = stringAdapter.fromJson(reader) ?: throw unexpectedNull("documentID", "ID",
            reader)
        1 -> documentType = intAdapter.fromJson(reader) ?: throw unexpectedNull("documentType",
            "documentType", reader)
        2 -> displayName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("displayName",
            "displayName", reader)
        3 -> url = stringAdapter.fromJson(reader) ?: throw unexpectedNull("url", "url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LegalDoc(
        documentID = documentID ?: throw missingProperty("documentID", "ID", reader),
        documentType = documentType ?: throw missingProperty("documentType", "documentType",
            reader),
        displayName = displayName ?: throw missingProperty("displayName", "displayName", reader),
        url = url ?: throw missingProperty("url", "url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LegalDoc?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ID")
    stringAdapter.toJson(writer, value.documentID)
    writer.name("documentType")
    intAdapter.toJson(writer, value.documentType)
    writer.name("displayName")
    stringAdapter.toJson(writer, value.displayName)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }
}
