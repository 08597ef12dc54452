/*
 * Converts CompletedApplicantData to and from a JSON object with seventeen named properties, using
 * one Moshi delegate adapter per property type. fromJson walks the object once and matches each
 * name against a prebuilt option table. It stores values in locals and tracks in a bit mask which
 * of the two defaulted properties were present. It then builds the object through the primary
 * constructor or, when a default is needed, through a constructor found by reflection and cached
 * after first use. toJson writes every property in a fixed order, and both directions share the
 * delegate adapters set up at construction.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only to resolve the delegate adapters below and is not kept as a
 * field.
 */
class CompletedApplicantDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompletedApplicantData>() {
    /**
     * Each name's position here is the index selectName returns in fromJson, so the when branches
     * depend on this order; inserting or reordering a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("applicationPlatform",
            "sourceCode", "title", "firstName", "lastName", "dateOfBirth", "maritalStatus",
            "consent", "email", "mobile", "addresses", "residentialStatus", "employmentStatus",
            "income", "partnersIncome", "financialDependents", "financialSituation")

    /**
     * fromJson treats a null result from this adapter as a JSON null and turns it into an
     * unexpectedNull error for every required String property.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "applicationPlatform")

    /**
     * This is the same String type as stringAdapter, but its callers keep null, so a JSON null is
     * stored rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "sourceCode")

    private val marketingConsentAdapter: JsonAdapter<MarketingConsent> =
            moshi.adapter(MarketingConsent::class.java, emptySet(), "consent")

    private val listOfAddressWithHistoryAdapter: JsonAdapter<List<AddressWithHistory>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, AddressWithHistory::class.java),
                    emptySet(), "addresses")

    /**
     * income uses the primitive int type and rejects null, while partnersIncome below uses the
     * boxed type and keeps null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "income")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "partnersIncome")

    @Volatile
    private var constructorRef: Constructor<CompletedApplicantData>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "CompletedApplicantData" + ")"

    override fun fromJson(reader: JsonReader): CompletedApplicantData {
        // Bit set = property not read, its default value is used.
        var mask0 = -1
        // Every local starts as null, so after the loop a null required property means its name
        // was never seen or was rejected earlier.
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
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index in options, or -1 for an unknown name; a
            // repeated name simply overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws at once, and bit 0 is cleared only after a non-null value
                    // is stored, so the default applies only when the name is absent.
                    applicationPlatform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("applicationPlatform", "applicationPlatform", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    sourceCode = nullableStringAdapter.fromJson(reader)
                    // Bit 1 is cleared even when the value is JSON null, so an explicit null is
                    // kept instead of the default.
                    mask0 = mask0 and 2.inv()
                }
                // title clears no mask bit, so its value is passed through as is, and it is null
                // when absent.
                2 -> title = nullableStringAdapter.fromJson(reader)
                // Required properties reject an explicit JSON null here; an absent one is caught
                // after the loop by missingProperty.
                3 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName", "firstName", reader)
                4 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "lastName", reader)
                5 -> dateOfBirth = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateOfBirth", "dateOfBirth", reader)
                6 -> maritalStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maritalStatus", "maritalStatus", reader)
                7 -> consent = marketingConsentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("consent", "consent", reader)
                8 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                9 -> mobile = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile", "mobile", reader)
                10 -> addresses = listOfAddressWithHistoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addresses", "addresses", reader)
                11 -> residentialStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("residentialStatus", "residentialStatus", reader)
                12 -> employmentStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("employmentStatus", "employmentStatus", reader)
                13 -> income = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("income", "income", reader)
                // partnersIncome, financialDependents and financialSituation accept null and need
                // no presence check.
                14 -> partnersIncome = nullableIntAdapter.fromJson(reader)
                15 -> financialDependents = nullableStringAdapter.fromJson(reader)
                16 -> financialSituation = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both defaulted properties were read: use the primary constructor.
        if (mask0 == -4) {
            // Starting from -1, clearing bits 0 and 1 leaves ...11111100, which is -4; any other
            // value means at least one of the two was absent. The cast of applicationPlatform
            // holds because bit 0 is cleared only after a non-null value is stored.
            return CompletedApplicantData(
                    applicationPlatform = applicationPlatform as String,
                    sourceCode = sourceCode,
                    title = title,
                    firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
                    lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
                    dateOfBirth = dateOfBirth ?: throw Util.missingProperty("dateOfBirth", "dateOfBirth", reader),
                    maritalStatus = maritalStatus ?: throw Util.missingProperty("maritalStatus", "maritalStatus", reader),
                    consent = consent ?: throw Util.missingProperty("consent", "consent", reader),
                    email = email ?: throw Util.missingProperty("email", "email", reader),
                    mobile = mobile ?: throw Util.missingProperty("mobile", "mobile", reader),
                    addresses = addresses ?: throw Util.missingProperty("addresses", "addresses", reader),
                    residentialStatus = residentialStatus ?: throw Util.missingProperty("residentialStatus", "residentialStatus", reader),
                    employmentStatus = employmentStatus ?: throw Util.missingProperty("employmentStatus", "employmentStatus", reader),
                    income = income ?: throw Util.missingProperty("income", "income", reader),
                    partnersIncome = partnersIncome,
                    financialDependents = financialDependents,
                    financialSituation = financialSituation
            )
        } else {
            // Use the synthetic defaults constructor, which fills in unread properties.
            val localConstructor: Constructor<CompletedApplicantData> = this.constructorRef
                    ?: CompletedApplicantData::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            MarketingConsent::class.java, String::class.java, String::class.java,
                            List::class.java, String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, Int::class.javaObjectType,
                            String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments follow the parameter types listed above: seventeen properties, the
            // mask as an int, then a null marker. A set bit 0 or 1 makes the constructor replace
            // the passed applicationPlatform or sourceCode with its default. For example, mask -3
            // (...11111101) means only sourceCode was absent. Required properties are still
            // checked here, so a missing one throws on this path too.
            return localConstructor.newInstance(
                    applicationPlatform,
                    sourceCode,
                    title,
                    firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
                    lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
                    dateOfBirth ?: throw Util.missingProperty("dateOfBirth", "dateOfBirth", reader),
                    maritalStatus ?: throw Util.missingProperty("maritalStatus", "maritalStatus", reader),
                    consent ?: throw Util.missingProperty("consent", "consent", reader),
                    email ?: throw Util.missingProperty("email", "email", reader),
                    mobile ?: throw Util.missingProperty("mobile", "mobile", reader),
                    addresses ?: throw Util.missingProperty("addresses", "addresses", reader),
                    residentialStatus ?: throw Util.missingProperty("residentialStatus", "residentialStatus", reader),
                    employmentStatus ?: throw Util.missingProperty("employmentStatus", "employmentStatus", reader),
                    income ?: throw Util.missingProperty("income", "income", reader),
                    partnersIncome,
                    financialDependents,
                    financialSituation,
                    mask0,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * All seventeen names are written in options order, and nullable properties reach the writer
     * as JSON null. With Moshi's JsonWriter, whether those null-valued names appear depends on its
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: CompletedApplicantData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("applicationPlatform")
        stringAdapter.toJson(writer, value_.applicationPlatform)
        writer.name("sourceCode")
        nullableStringAdapter.toJson(writer, value_.sourceCode)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("dateOfBirth")
        stringAdapter.toJson(writer, value_.dateOfBirth)
        writer.name("maritalStatus")
        stringAdapter.toJson(writer, value_.maritalStatus)
        writer.name("consent")
        marketingConsentAdapter.toJson(writer, value_.consent)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("mobile")
        stringAdapter.toJson(writer, value_.mobile)
        writer.name("addresses")
        listOfAddressWithHistoryAdapter.toJson(writer, value_.addresses)
        writer.name("residentialStatus")
        stringAdapter.toJson(writer, value_.residentialStatus)
        writer.name("employmentStatus")
        stringAdapter.toJson(writer, value_.employmentStatus)
        writer.name("income")
        // income goes through the primitive adapter, and partnersIncome through the boxed one so
        // that null can pass.
        intAdapter.toJson(writer, value_.income)
        writer.name("partnersIncome")
        nullableIntAdapter.toJson(writer, value_.partnersIncome)
        writer.name("financialDependents")
        nullableStringAdapter.toJson(writer, value_.financialDependents)
        writer.name("financialSituation")
        nullableStringAdapter.toJson(writer, value_.financialSituation)
        writer.endObject()
    }
}
