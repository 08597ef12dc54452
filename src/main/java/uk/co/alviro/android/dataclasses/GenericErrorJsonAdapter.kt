/*
 * Converts GenericError to and from a JSON object with the keys errorCode, type, message and data.
 * type and message are required strings; errorCode and data may be null, and data may also be
 * absent. fromJson records in a bit mask whether data was seen. If it was, the primary constructor
 * is called. If not, the Kotlin default-argument constructor is looked up by reflection, cached,
 * and invoked with the mask so that GenericError supplies data's default. toJson writes all four
 * keys.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION_ERROR")
class GenericErrorJsonAdapter(moshi: Moshi) : JsonAdapter<GenericError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("errorCode",
      "type", "message", "data")

  /**
   * errorCode uses a nullable adapter, so a JSON null is stored without error.
   */
  private val nullableErrorCodesAdapter: JsonAdapter<GenericError.ErrorCodes?> =
      moshi.adapter(GenericError.ErrorCodes::class.java, emptySet(), "errorCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

  private val nullableErrorResponseDataAdapter: JsonAdapter<ErrorResponseData?> =
      moshi.adapter(ErrorResponseData::class.java, emptySet(), "data")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("GenericError").append(')') }

  @Volatile
  private var constructorRef: Constructor<GenericError>? = null

  override fun fromJson(reader: JsonReader): GenericError {
    var errorCode: GenericError.ErrorCodes? = null
    var type: String? = null
    var message: String? = null
    var data: ErrorResponseData? = null
    // All bits start set, meaning "use the default"; clearing bit 3 (value 8) marks the fourth
    // constructor parameter, data, as supplied.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> errorCode = nullableErrorCodesAdapter.fromJson(reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        2 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
        3 -> {
          data = nullableErrorResponseDataAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        -1 -> { reader.skipName(); reader.skipValue() }
      }
    }
    reader.endObject()
    @Suppress("UNCHECKED_CAST")
    return if (mask == 0xfffffff7.toInt()) {
      GenericError(
          errorCode = errorCode,
          type = type ?: throw Util.missingProperty("type", "type", reader),
          message = message ?: throw Util.missingProperty("message", "message", reader),
          data = data
      )
    } else {
      // This branch is reached when data was absent: mask stays -1, so bit 3 is still set.
      val localConstructor: Constructor<GenericError>? = constructorRef
          ?: GenericError::class.java.getDeclaredConstructor(GenericError.ErrorCodes::class.java, String::class.java,
          String::class.java, ErrorResponseData::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      val constructor_errorCode: GenericError.ErrorCodes? = errorCode
      val constructor_type: String = type ?: throw Util.missingProperty("type", "type", reader)
      val constructor_message: String = message ?: throw Util.missingProperty("message", "message", reader)
      val constructor_data: ErrorResponseData? = data
      // The trailing null fills the marker parameter that sets the synthetic constructor's
      // signature apart from the primary one.
      val localInstance = localConstructor!!.newInstance(
          constructor_errorCode,
          constructor_type,
          constructor_message,
          constructor_data,
          mask, null)
      localInstance!!
    }
  }

  override fun toJson(writer: JsonWriter, value_: GenericError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errorCode")
    nullableErrorCodesAdapter.toJson(writer, value_.errorCode)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("data")
    nullableErrorResponseDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
