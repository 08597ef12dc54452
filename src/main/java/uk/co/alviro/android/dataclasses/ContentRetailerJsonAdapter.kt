/*
 * Converts ContentRetailer to and from JSON with Moshi, sharing one nullable adapter per value
 * type: String, boxed Int and boxed Boolean. Every field is optional, so reading fills locals that
 * start as null, skips unknown keys and never fails on an absent key. Writing always emits all
 * eight names in a fixed order, so a null property comes out as JSON null rather than being left
 * out.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContentRetailerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContentRetailer>() {
  /**
   * The position in this list is the index that selectName returns, so the when branches in
   * fromJson must keep the same order. For example, "order" is 4 and "isFeatured" is 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("businessName", "description",
      "logo", "name", "order", "url", "background", "isFeatured")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "businessName")

  /**
   * javaObjectType asks for the boxed Integer so the adapter can return null, whereas
   * Int::class.java would mean a primitive int. The Boolean adapter below works the same way.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "order")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isFeatured")

  override fun toString(): String = "GeneratedJsonAdapter(ContentRetailer)"

  override fun fromJson(reader: JsonReader): ContentRetailer {
    reader.beginObject()
    var businessName: String? = null
    var description: String? = null
    var logo: String? = null
    var name: String? = null
    var order: Int? = null
    var url: String? = null
    var background: String? = null
    var isFeatured: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> businessName = nullableStringAdapter.fromJson(reader)
        1 -> description = nullableStringAdapter.fromJson(reader)
        2 -> logo = nullableStringAdapter.fromJson(reader)
        3 -> name = nullableStringAdapter.fromJson(reader)
        4 -> order = nullableIntAdapter.fromJson(reader)
        5 -> url = nullableStringAdapter.fromJson(reader)
        6 -> background = nullableStringAdapter.fromJson(reader)
        7 -> isFeatured = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys and explicit nulls both reach the constructor as null. For example, {"name":"A"}
    // gives a retailer with only name set.
    return ContentRetailer(
        businessName = businessName,
        description = description,
        logo = logo,
        name = name,
        order = order,
        url = url,
        background = background,
        isFeatured = isFeatured
    )
  }

  /**
   * A null retailer throws, and only its properties may be written as null.
   */
  override fun toJson(writer: JsonWriter, retailer: ContentRetailer?) {
    if (retailer == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
          " values.")
    }
    writer.beginObject()
    writer.name("businessName")
    nullableStringAdapter.toJson(writer, retailer.businessName)
    writer.name("description")
    nullableStringAdapter.toJson(writer, retailer.description)
    writer.name("logo")
    nullableStringAdapter.toJson(writer, retailer.logo)
    writer.name("name")
    nullableStringAdapter.toJson(writer, retailer.name)
    writer.name("order")
    nullableIntAdapter.toJson(writer, retailer.order)
    writer.name("url")
    nullableStringAdapter.toJson(writer, retailer.url)
    writer.name("background")
    nullableStringAdapter.toJson(writer, retailer.background)
    writer.name("isFeatured")
    nullableBooleanAdapter.toJson(writer, retailer.isFeatured)
    writer.endObject()
  }
}
