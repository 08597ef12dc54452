/*
 * Reads and writes BannerResponseData, whose banners list has a Kotlin default. fromJson records
 * in a bit mask whether banners appeared. If it did, the plain constructor is called; if not, a
 * constructor looked up by reflection that takes the mask is used, so Kotlin supplies the default
 * empty list.
 */
package uk.co.alviro.android.dataclasses.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BannerResponseDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BannerResponseData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("banners")

  private val listOfBannerDataAdapter: JsonAdapter<List<BannerData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BannerData::class.java),
      emptySet(), "banners")

  /**
   * Looked up once and then reused; Volatile makes the cached value visible across threads, and a
   * race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<BannerResponseData>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("BannerResponseData").append(')') }

  override fun fromJson(reader: JsonReader): BannerResponseData {
    var banners: List<BannerData>? = null
    // A set bit 0 means banners was not supplied and its default applies; -1 starts with every bit
    // marked as defaulted.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          banners = listOfBannerDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("banners",
              "banners", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equals 0xfffffffe only when banners was read, so the direct constructor gets a non-null
    // list.
    if (mask0 == 0xfffffffe.toInt()) {
      return BannerResponseData(
          banners = banners as List<BannerData>
      )
    }
    // Otherwise banners is still null and mask0 is -1, and the masked constructor ignores that
    // null and uses emptyList().
    val localConstructor: Constructor<BannerResponseData> = this.constructorRef ?:
        BannerResponseData::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        banners,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: BannerResponseData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("banners")
    listOfBannerDataAdapter.toJson(writer, value.banners)
    writer.endObject()
  }
}
