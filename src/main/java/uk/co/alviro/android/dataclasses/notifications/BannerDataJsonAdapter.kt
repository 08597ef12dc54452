/*
 * Converts BannerData to and from a JSON object with Moshi. fromJson walks the keys once, matches
 * each against the options table by index, and passes the value to the adapter for that field's
 * type, skipping unknown keys. Values collect in local nullables, and BannerData is built only
 * after endObject, so a missing or null required field fails with a named error. toJson writes all
 * six keys in a fixed order, nulls included.
 */
package uk.co.alviro.android.dataclasses.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BannerDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BannerData>() {
  /**
   * Key order here fixes the indexes 0 to 5 that selectName returns in fromJson, so reordering
   * them means changing the when branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "content", "isDismissible", "priority",
      "actionLink")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isDismissible")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "priority")

  private val nullableNotificationActionAdapter: JsonAdapter<NotificationAction?> =
      moshi.adapter(NotificationAction::class.java, emptySet(), "actionLink")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("BannerData").append(')') }

  override fun fromJson(reader: JsonReader): BannerData {
    // All start null so that, after the loop, a key never seen can be told apart from one that was
    // read.
    var id: String? = null
    var title: String? = null
    var content: String? = null
    var isDismissible: Boolean? = null
    var priority: Int? = null
    var actionLink: NotificationAction? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For required fields a JSON null throws at once, naming the field; a repeated key simply
        // overwrites the earlier value.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> content = nullableStringAdapter.fromJson(reader)
        3 -> isDismissible = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isDismissible", "isDismissible", reader)
        4 -> priority = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priority",
            "priority", reader)
        5 -> actionLink = nullableNotificationActionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Optional fields absent from the JSON stay null, while a missing id, isDismissible or
    // priority throws missingProperty; for example {"id":"a","priority":1} fails on isDismissible.
    return BannerData(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title,
        content = content,
        isDismissible = isDismissible ?: throw Util.missingProperty("isDismissible",
            "isDismissible", reader),
        priority = priority ?: throw Util.missingProperty("priority", "priority", reader),
        actionLink = actionLink
    )
  }

  override fun toJson(writer: JsonWriter, value: BannerData?) {
    // Only non-null values are accepted here; callers that must write null wrap the adapter with
    // nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("content")
    nullableStringAdapter.toJson(writer, value.content)
    writer.name("isDismissible")
    booleanAdapter.toJson(writer, value.isDismissible)
    writer.name("priority")
    intAdapter.toJson(writer, value.priority)
    writer.name("actionLink")
    nullableNotificationActionAdapter.toJson(writer, value.actionLink)
    writer.endObject()
  }
}
