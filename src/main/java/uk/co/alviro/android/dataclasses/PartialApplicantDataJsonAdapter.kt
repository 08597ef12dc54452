/*
 * Converts PartialApplicantData to and from JSON with Moshi. fromJson reads each key into a local
 * nullable variable, matched by its position in the options list, and clears one bit in a mask for
 * each defaulted field it finds. The mask then decides between calling the constructor directly
 * and reflectively calling the constructor that fills in Kotlin defaults. toJson writes all
 * seventeen fields in a fixed order through per-type adapters built once from the Moshi instance.
 * The only state kept between calls is the cached reflective constructor.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PartialApplicantDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PartialApplicantData>() {

  /**
   * The order of these names sets the indices returned by selectName, so it must match the when
   * branches in fromJson and the bit each branch clears.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("applicationPlatform", "sourceCode", "title", "firstName", "lastName",
      "dateOfBirth", "maritalStatus", "consent", "email", "mobile", "addresses", "residentialStatus",
      "employmentStatus", "income","partnersIncome", "financialDependents", "financialSituation")

  /**
   * This is non-null, so a JSON null for applicationPlatform is rejected in fromJson instead of
   * falling back to "mobile".
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "applicationPlatform")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "sourceCode")

  private val marketingConsentAdapter: JsonAdapter<MarketingConsent> = moshi.adapter(MarketingConsent::class.java, emptySet(), "consent")

  private val nullableListOfAddressWithHistoryAdapter: JsonAdapter<List<AddressWithHistory>?> = moshi.adapter(Types.newParameterizedType(List::class.java, AddressWithHistory::class.java),
      emptySet(), "addresses")

  /**
   * The boxed Int class lets JSON null map to a Kotlin null income.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "income")

  /**
   * Caches the reflectively found constructor so the lookup runs once per adapter. The field is
   * volatile so other threads see the stored reference; a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PartialApplicantData>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PartialApplicantData").append(')')
  }

  /**
   * Duplicate keys overwrite earlier values, because each branch simply reassigns its variable.
   */
  override fun fromJson(reader: JsonReader): PartialApplicantData {
    var applicationPlatform: String? = null
    var sourceCode: String? = null
    var title: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var dateOfBirth: String? = null
    var maritalStatus: String? = null
    var consent: MarketingConsent? = null
    var email: String? = null
    var mobile: String? = null
    var addresses: List<AddressWithHistory>? = null
    var residentialStatus: String? = null
    var employmentStatus: String? = null
    var income: Int? = null
    var partnersIncome: Int? = null
    var financialDependents: String? = null
    var financialSituation: String? = null
    // Bit i stands for parameter i, and a set bit means "use the default". Starting at -1 sets
    // every bit, so any field absent from the JSON keeps its bit set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and its value are both skipped, so extra fields from the server don't break
          // parsing.
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws here. An absent key leaves the variable null and its bit
          // set, so the constructor applies "mobile".
          applicationPlatform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("applicationPlatform", "applicationPlatform", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          sourceCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          firstName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          lastName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          dateOfBirth = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          maritalStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          // The consent branch clears no bit, because consent has no default. A missing consent is
          // reported later through missingProperty.
          consent = marketingConsentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("consent", "consent", reader)
        }
        8 -> {
          email = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          mobile = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          addresses = nullableListOfAddressWithHistoryAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          residentialStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          employmentStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          income = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          partnersIncome = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          financialDependents = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          financialSituation = nullableStringAdapter.fromJson(reader);
          mask0 = mask0 and 0xfffeffff.toInt()
        }
      }
    }
    // All fields are collected before construction because JSON keys may arrive in any order.
    reader.endObject()
    // Bits 0–6 and 8–16 are cleared and bit 7 stays set, since consent never clears it. Equality
    // therefore means all sixteen defaulted keys appeared. With only consent and firstName
    // present, the mask is 0xfffffff7, so the reflective path runs.
    if (mask0 == 0xfffe0080.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PartialApplicantData(
          applicationPlatform = applicationPlatform!!,
          sourceCode = sourceCode,
          title = title,
          firstName = firstName,
          lastName = lastName,
          dateOfBirth = dateOfBirth,
          maritalStatus = maritalStatus,
          consent = consent ?: throw Util.missingProperty("consent", "consent", reader),
          email = email,
          mobile = mobile,
          addresses = addresses,
          residentialStatus = residentialStatus,
          employmentStatus = employmentStatus,
          income  = income,
          partnersIncome = partnersIncome,
          financialDependents = financialDependents,
          financialSituation = financialSituation,
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef
          ?: PartialApplicantData::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, MarketingConsent::class.java, String::class.java,
              String::class.java, List::class.java, String::class.java,
              String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments follow the declared parameter order, then the mask, then a null marker. The
      // lookup above names the same types, including the trailing primitive int. For unset fields,
      // the mask makes the constructor use its defaults, such as "mobile", in place of the null
      // locals passed here.
      return localConstructor.newInstance(applicationPlatform, sourceCode, title, firstName, lastName,
          dateOfBirth,maritalStatus,  consent ?: throw Util.missingProperty("consent", "consent", reader),
          email, mobile,addresses, residentialStatus, employmentStatus, income, partnersIncome,
          financialDependents, financialSituation, mask0, null)
    }
  }

  /**
   * A null value throws rather than writing a JSON null; nullSafe() is needed for that.
   */
  override fun toJson(writer: JsonWriter, value: PartialApplicantData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written, even when null. Whether null entries appear in the output depends on
    // the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("applicationPlatform")
    stringAdapter.toJson(writer, value.applicationPlatform)
    writer.name("sourceCode")
    nullableStringAdapter.toJson(writer, value.sourceCode)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value.firstName)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value.lastName)
    writer.name("dateOfBirth")
    nullableStringAdapter.toJson(writer, value.dateOfBirth)
    writer.name("maritalStatus")
    nullableStringAdapter.toJson(writer, value.maritalStatus)
    writer.name("consent")
    // Consent is non-null in the data class, so it always produces a value.
    marketingConsentAdapter.toJson(writer, value.consent)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value.email)
    writer.name("mobile")
    nullableStringAdapter.toJson(writer, value.mobile)
    writer.name("addresses")
    nullableListOfAddressWithHistoryAdapter.toJson(writer, value.addresses)
    writer.name("residentialStatus")
    nullableStringAdapter.toJson(writer, value.residentialStatus)
    writer.name("employmentStatus")
    nullableStringAdapter.toJson(writer, value.employmentStatus)
    writer.name("income")
    nullableIntAdapter.toJson(writer, value.income)
    writer.name("partnersIncome")
    nullableIntAdapter.toJson(writer, value.partnersIncome)
    writer.name("financialDependents")
    nullableStringAdapter.toJson(writer, value.financialDependents)
    writer.name("financialSituation")
    nullableStringAdapter.toJson(writer, value.financialSituation)
    // The key names written here match the options list, so output from toJson can be read back by
    // fromJson.
    writer.endObject()
  }
}
