/*
 * Reads and writes APIResponse as a JSON object with Moshi, using one delegate adapter for each
 * property type. fromJson matches keys against a fixed option list and records which properties
 * appeared in a bit mask. It then builds the object through the plain constructor when all seven
 * were present, or otherwise through a reflectively found, cached constructor that fills in
 * defaults. toJson writes every property in a fixed order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import okhttp3.Headers
import okhttp3.HttpUrl

/**
 * Generated JSON adapter for [APIResponse].
 */
class APIResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<APIResponse>() {
  /**
   * Option indices follow this order, and both the when in fromJson and the mask bits depend on
   * it, so any reordering or inserted name must be mirrored there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "body", "isSuccessful", "error", "requestUrl", "data", "headers")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), "code")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "body")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isSuccessful")

  private val nullableHttpUrlAdapter: JsonAdapter<HttpUrl?> =
      moshi.adapter(HttpUrl::class.java, emptySet(), "requestUrl")

  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "data")

  private val nullableHeadersAdapter: JsonAdapter<Headers?> =
      moshi.adapter(Headers::class.java, emptySet(), "headers")

  /**
   * Volatile so that a constructor looked up on one thread is visible to the others; a race only
   * repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<APIResponse>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("APIResponse").append(')') }

  override fun fromJson(reader: JsonReader): APIResponse {
    // These starting values are placeholders: for any property the JSON omits, its mask bit stays
    // set and the constructor's default replaces the placeholder.
    var code: Int? = 0
    var body: String? = null
    var isSuccessful: Boolean? = false
    var error: String? = null
    var requestUrl: HttpUrl? = null
    var data: Any? = null
    var headers: Headers? = null
    // All 32 bits start set, and each matched key clears the bit equal to its option index, so
    // code clears bit 0 and headers clears bit 6.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped along with their values, so extra fields in the JSON are
          // ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null for code or isSuccessful throws rather than falling back to a
          // default.
          code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          body = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          isSuccessful = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSuccessful",
              "isSuccessful", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          error = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          requestUrl = nullableHttpUrlAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          data = nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          headers = nullableHeadersAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
      }
    }
    reader.endObject()
    // When every key appeared, the low seven bits are all cleared, leaving 0xffffff80; JSON with
    // only code and body yields 0xfffffffc instead and takes the reflective path.
    return if (mask0 == 0xffffff80.toInt()) {
      // Non-transient constructor available
      APIResponse(
          code = code!!,
          body = body,
          isSuccessful = isSuccessful!!,
          error = error,
          requestUrl = requestUrl,
          data = data,
          headers = headers
      )
    } else {
      // Reflectively invoke the synthetic constructor so absent values take their defaults.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          APIResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              String::class.java, Boolean::class.javaPrimitiveType!!, String::class.java,
              HttpUrl::class.java, Any::class.java, Headers::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // The mask tells the constructor which parameters to replace with defaults, and the trailing
      // null fills the marker parameter.
      localConstructor.newInstance(
          code,
          body,
          isSuccessful,
          error,
          requestUrl,
          data,
          headers,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: APIResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value.code)
    writer.name("body")
    nullableStringAdapter.toJson(writer, value.body)
    writer.name("isSuccessful")
    booleanAdapter.toJson(writer, value.isSuccessful)
    writer.name("error")
    nullableStringAdapter.toJson(writer, value.error)
    writer.name("requestUrl")
    nullableHttpUrlAdapter.toJson(writer, value.requestUrl)
    writer.name("data")
    nullableAnyAdapter.toJson(writer, value.data)
    writer.name("headers")
    nullableHeadersAdapter.toJson(writer, value.headers)
    writer.endObject()
  }
}
