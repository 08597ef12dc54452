/*
 * Maps PartialApplicant to and from JSON, where applicantToken is optional and applicant is
 * required. fromJson uses a bit mask to track whether the token key appeared. It then builds the
 * object with the plain constructor or, when the token was absent, with Kotlin's default-argument
 * constructor, found by reflection and cached in constructorRef. toJson writes both keys, and the
 * token may be written as a JSON null.
 */
package uk.co.alviro.creditcard.core.model.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import uk.co.alviro.android.dataclasses.PartialApplicantData

class PartialApplicantJsonAdapter(moshi: Moshi) : JsonAdapter<PartialApplicant>() {
  private val options: JsonReader.Options = JsonReader.Options.of("applicantToken",
      "applicant")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "applicantToken")

  private val partialApplicantDataAdapter: JsonAdapter<PartialApplicantData> =
      moshi.adapter(PartialApplicantData::class.java, emptySet(), "applicant")

  /**
   * Volatile, so a constructor cached by one thread is visible to others; two racing first calls
   * may each look it up.
   */
  @Volatile
  private var constructorRef: Constructor<PartialApplicant>? = null

  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("PartialApplicant").append(')') }

  override fun fromJson(reader: JsonReader): PartialApplicant {
    var applicantToken: String? = null
    var applicant: PartialApplicantData? = null
    // All bits start set, and a set bit tells the default-argument constructor to use that
    // parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          applicantToken = nullableStringAdapter.fromJson(reader)
          // Clears bit 0 even when the value is JSON null, so an explicit null counts as supplied:
          // -1 becomes 0xfffffffe.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> applicant = partialApplicantDataAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("applicant", "applicant", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means the token key was seen, so the plain constructor is used. For example,
    // {"applicant":{...}} leaves the mask at -1, so the object is built by reflection and
    // applicantToken gets its default.
    return if (mask0 == 0xfffffffe.toInt()) {
      PartialApplicant(
          applicantToken = applicantToken,
          applicant = applicant ?: throw Util.missingProperty("applicant", "applicant", reader)
      )
    } else {
      // The parameter types must match the default-argument constructor: both properties, the int
      // mask and the marker type.
      val localConstructor: Constructor<PartialApplicant> = this.constructorRef ?:
          PartialApplicant::class.java.getDeclaredConstructor(String::class.java,
          PartialApplicantData::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          applicantToken,
          applicant ?: throw Util.missingProperty("applicant", "applicant", reader),
          mask0,
          /* DEFAULT_CONSTRUCTOR_MARKER */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value: PartialApplicant?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("applicantToken")
    // A null token is written as a JSON null; whether the key is kept depends on the writer's
    // serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.applicantToken)
    writer.name("applicant")
    partialApplicantDataAdapter.toJson(writer, value.applicant)
    writer.endObject()
  }
}
