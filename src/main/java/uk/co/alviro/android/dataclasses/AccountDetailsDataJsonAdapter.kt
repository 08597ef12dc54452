/*
 * Converts between JSON objects and AccountDetailsData using Moshi. Reading matches each key
 * against one fixed name table and stores the value in a local. The object is built only after the
 * whole JSON object has been read. Six properties are required: customer, productDetails,
 * lifeToDatePointsRaw, entitlements, unreadStatementCount and unreadLetterCount. An explicit null
 * or a missing key for any of these ends the read with an exception. Writing emits all 57 keys in
 * the same order as the name table, using the same per-type delegate adapters that reading uses.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * A Moshi adapter that takes a Moshi instance at construction. It resolves all of its delegate
 * adapters once, in the field initialisers, so each later read or write reuses them and does no
 * further lookups.
 */
@OptIn(ExperimentalStdlibApi::class)
class AccountDetailsDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AccountDetailsData>() {
  /**
   * The position of each name here is the index that selectName returns, and the when branches in
   * fromJson depend on that. For example "cardNumber" is at position 6, so it lands in branch 6.
   * If a name is inserted, removed or reordered, every later branch index must move with it, or
   * values will go to the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("customer", "productDetails",
      "accountNumber", "availableToSpend", "cardExpiry", "cardExpiry2", "cardNumber", "creditLimit",
      "currentBalance", "currentBalanceRealTime", "cyclePointsRaw", "cycleToDatePoints",
      "isoverlimit", "lastPayment", "lastPaymentReceived", "lastPaymentReceivedDate",
      "lifeToDatePointsRaw", "logo", "nextMinimumPayment", "nextStatement", "nextStatementDate",
      "org", "paymentDue", "paymentDueDate", "pointsNumberOfDecimals", "registered", "entitlements",
      "achAmountPaymentFlag", "boostAmount", "creditLimitOffer", "creditLimitOfferExpiry",
      "creditLimitOfferExpiryDate", "currentBnplBalance", "currentNonBnplBalance",
      "currentPaymentDue", "dateLastCreditLimit", "lastCreditLimit", "paymentFlag",
      "paymentRequested", "recommendedExtraPayment", "totalInstalmentBalance", "lastStatementDate",
      "lastPaymentDate", "nextPaymentDate", "staffDiscount", "unstatementedTransactions",
      "marketingConsent", "isInCollections", "isInPD36", "unreadStatementCount",
      "unreadLetterCount", "isPaymentFreezeActive", "isPaymentMatchActive", "previousBrand",
      "earnedSinceLastStatementDate", "carriedOver", "totalCashback")

  /**
   * Customer is a required, non-null property, so this adapter's result is checked for null at the
   * read site. The trailing name only labels the request; it does not limit the adapter to that
   * one key.
   */
  private val customerAdapter: JsonAdapter<Customer> = moshi.adapter(Customer::class.java, emptySet(), "customer")

  private val productDetailsAdapter: JsonAdapter<ProductDetails> = moshi.adapter(ProductDetails::class.java, emptySet(), "productDetails")

  /**
   * One nullable String adapter is shared by every String? property, not just accountNumber. A
   * JSON null read through it becomes a Kotlin null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "accountNumber")

  /**
   * javaObjectType asks for the boxed Float type, so the adapter can return null for a JSON null.
   * The adapter is shared by all Float? properties.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "availableToSpend")

  /**
   * Boxed Int, shared by every optional Int property, such as cycleToDatePoints and boostAmount.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "cyclePointsRaw")

  /**
   * Boxed Boolean, shared by every optional flag, such as registered and isInCollections.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isoverlimit")

  /**
   * Primitive int adapter, used only for the three required Int properties: lifeToDatePointsRaw,
   * unreadStatementCount and unreadLetterCount. The !! holds because Int always has a primitive
   * Java type.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "lifeToDatePointsRaw")

  /**
   * Map<String, String> adapter for entitlements, built as a parameterised type so that the key
   * and value types both reach Moshi.
   */
  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "entitlements")

  /**
   * Returns a fixed label naming the target class, which helps when this adapter shows up in debug
   * output.
   */
  override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(").append("AccountDetailsData").append(')') }

  /**
   * Reads a single JSON object. The body loops over its keys, dispatches each key by its index in
   * options, and then builds the result. If a key appears twice, the later value overwrites the
   * earlier one. Keys that are not in options are skipped. The order of keys in the JSON does not
   * matter, because construction waits until the loop has finished.
   */
  override fun fromJson(reader: JsonReader): AccountDetailsData {
    // Every local starts at null. For optional properties, null ends up meaning either "key
    // absent" or "explicit JSON null", and the two cannot be told apart afterwards. For required
    // properties, a null left after the loop means the key was absent.
    var customer: Customer? = null
    var productDetails: ProductDetails? = null
    var accountNumber: String? = null
    var availableToSpend: Float? = null
    var cardExpiry: String? = null
    var cardExpiry2: String? = null
    var cardNumber: String? = null
    var creditLimit: Float? = null
    var currentBalance: Float? = null
    var currentBalanceRealTime: Float? = null
    var cyclePointsRaw: Int? = null
    var cycleToDatePoints: Int? = null
    var isoverlimit: Boolean? = null
    var lastPayment: Float? = null
    var lastPaymentReceived: String? = null
    var lastPaymentReceivedDate: String? = null
    var lifeToDatePointsRaw: Int? = null
    var logo: String? = null
    var nextMinimumPayment: Float? = null
    var nextStatement: String? = null
    var nextStatementDate: String? = null
    var org: String? = null
    var paymentDue: String? = null
    var paymentDueDate: String? = null
    var pointsNumberOfDecimals: Int? = null
    var registered: Boolean? = null
    var entitlements: Map<String, String>? = null
    var achAmountPaymentFlag: Int? = null
    var boostAmount: Int? = null
    var creditLimitOffer: Int? = null
    var creditLimitOfferExpiry: String? = null
    var creditLimitOfferExpiryDate: String? = null
    var currentBnplBalance: Int? = null
    var currentNonBnplBalance: Int? = null
    var currentPaymentDue: Int? = null
    var dateLastCreditLimit: String? = null
    var lastCreditLimit: String? = null
    var paymentFlag: Int? = null
    var paymentRequested: Int? = null
    var recommendedExtraPayment: Int? = null
    var totalInstalmentBalance: Int? = null
    var lastStatementDate: String? = null
    var lastPaymentDate: String? = null
    var nextPaymentDate: String? = null
    var staffDiscount: Float? = null
    var unstatementedTransactions: Float? = null
    var marketingConsent: Boolean? = null
    var isInCollections: Boolean? = null
    var isInPD36: Boolean? = null
    var unreadStatementCount: Int? = null
    var unreadLetterCount: Int? = null
    var isPaymentFreezeActive: Boolean? = null
    var isPaymentMatchActive: Boolean? = null
    var previousBrand: String? = null
    var earnedSinceLastStatementDate: Float? = null
    var carriedOver: Float? = null
    var totalCashback: Float? = null
    // The current token must be the start of an object. A JSON array or primitive here makes Moshi
    // throw before any key is read.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the index of the next name in options, or -1 when the name is not listed.
      // A listed name is consumed by this call, so each branch reads only the value.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a required property fails at once with a JsonDataException
          // that names the property and the reader's path. A missing key is caught later, at
          // construction.
          customer = customerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customer",
              "customer", reader)
        }
        1 -> {
          productDetails = productDetailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productDetails",
              "productDetails", reader)
        }
        2 -> {
          // Optional property: both a JSON null and a real value are stored as read.
          accountNumber = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          availableToSpend = nullableFloatAdapter.fromJson(reader)
        }
        4 -> {
          cardExpiry = nullableStringAdapter.fromJson(reader)
        }
        5 -> cardExpiry2 = nullableStringAdapter.fromJson(reader)
        6 -> {
          cardNumber = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          creditLimit = nullableFloatAdapter.fromJson(reader)
        }
        8 -> {
          currentBalance = nullableFloatAdapter.fromJson(reader)
        }
        9 -> {
          currentBalanceRealTime = nullableFloatAdapter.fromJson(reader)
        }
        10 -> {
          cyclePointsRaw = nullableIntAdapter.fromJson(reader)
        }
        11 -> {
          cycleToDatePoints = nullableIntAdapter.fromJson(reader)
        }
        12 -> {
          isoverlimit = nullableBooleanAdapter.fromJson(reader)
        }
        13 -> {
          lastPayment = nullableFloatAdapter.fromJson(reader)
        }
        14 -> {
          lastPaymentReceived = nullableStringAdapter.fromJson(reader)
        }
        15 -> {
          lastPaymentReceivedDate = nullableStringAdapter.fromJson(reader)
        }
        16 -> {
          // Required Int. A value such as 1200 is stored as is, while a JSON null ends the read.
          lifeToDatePointsRaw = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lifeToDatePointsRaw",
              "lifeToDatePointsRaw", reader)
        }
        17 -> {
          logo = nullableStringAdapter.fromJson(reader)
        }
        18 -> {
          nextMinimumPayment = nullableFloatAdapter.fromJson(reader)
        }
        19 -> {
          nextStatement = nullableStringAdapter.fromJson(reader)
        }
        20 -> {
          nextStatementDate = nullableStringAdapter.fromJson(reader)
        }
        21 -> {
          org = nullableStringAdapter.fromJson(reader)
        }
        22 -> {
          paymentDue = nullableStringAdapter.fromJson(reader)
        }
        23 -> {
          paymentDueDate = nullableStringAdapter.fromJson(reader)
        }
        24 -> {
          pointsNumberOfDecimals = nullableIntAdapter.fromJson(reader)
        }
        25 -> {
          registered = nullableBooleanAdapter.fromJson(reader)
        }
        26 -> {
          // Required map. An empty object {} is accepted and gives an empty map; only null or a
          // missing key is rejected.
          entitlements = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entitlements",
              "entitlements", reader)
        }
        27 -> {
          achAmountPaymentFlag = nullableIntAdapter.fromJson(reader)
        }
        28 -> {
          boostAmount = nullableIntAdapter.fromJson(reader)
        }
        29 -> {
          creditLimitOffer = nullableIntAdapter.fromJson(reader)
        }
        30 -> {
          creditLimitOfferExpiry = nullableStringAdapter.fromJson(reader)
        }
        31 -> {
          creditLimitOfferExpiryDate = nullableStringAdapter.fromJson(reader)
        }
        32 -> {
          currentBnplBalance = nullableIntAdapter.fromJson(reader)
        }
        33 -> {
          currentNonBnplBalance = nullableIntAdapter.fromJson(reader)
        }
        34 -> {
          currentPaymentDue = nullableIntAdapter.fromJson(reader)
        }
        35 -> {
          dateLastCreditLimit = nullableStringAdapter.fromJson(reader)
        }
        36 -> {
          lastCreditLimit = nullableStringAdapter.fromJson(reader)
        }
        37 -> {
          paymentFlag = nullableIntAdapter.fromJson(reader)
        }
        38 -> {
          paymentRequested = nullableIntAdapter.fromJson(reader)
        }
        39 -> {
          recommendedExtraPayment = nullableIntAdapter.fromJson(reader)
        }
        40 -> {
          totalInstalmentBalance = nullableIntAdapter.fromJson(reader)
        }
        41 -> {
          lastStatementDate = nullableStringAdapter.fromJson(reader)
        }
        42 -> {
          lastPaymentDate = nullableStringAdapter.fromJson(reader)
        }
        43 -> {
          nextPaymentDate = nullableStringAdapter.fromJson(reader)
        }
        44 -> {
          staffDiscount = nullableFloatAdapter.fromJson(reader)
        }
        45 -> {
          unstatementedTransactions = nullableFloatAdapter.fromJson(reader)
        }
        46 -> {
          marketingConsent = nullableBooleanAdapter.fromJson(reader)
        }
        47 -> {
          isInCollections = nullableBooleanAdapter.fromJson(reader)
        }
        48 -> {
          isInPD36 = nullableBooleanAdapter.fromJson(reader)
        }
        49 -> {
          // Required count. The same null handling as lifeToDatePointsRaw applies, and
          // unreadLetterCount in the next branch follows it too.
          unreadStatementCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unreadStatementCount",
              "unreadStatementCount", reader)
        }
        50 -> {
          unreadLetterCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unreadLetterCount",
              "unreadLetterCount", reader)
        }
        51 -> {
          isPaymentFreezeActive = nullableBooleanAdapter.fromJson(reader)
        }
        52 -> {
          isPaymentMatchActive = nullableBooleanAdapter.fromJson(reader)
        }
        53 -> {
          previousBrand = nullableStringAdapter.fromJson(reader)
        }
        54 -> {
          earnedSinceLastStatementDate = nullableFloatAdapter.fromJson(reader)
        }
        55 -> {
          carriedOver = nullableFloatAdapter.fromJson(reader)
        }
        56 -> {
          totalCashback = nullableFloatAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName has already dropped the unknown key. skipValue then consumes its whole value,
          // including nested objects or arrays, so the next hasNext lands on the following key.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace once hasNext reports no more keys. This leaves the reader
    // positioned after this object for any enclosing adapter.
    reader.endObject()
    // Construction is where absent required keys are detected. For example, JSON with no
    // "entitlements" key leaves the local null, and missingProperty throws a JsonDataException
    // naming the property. The six required properties are checked in argument order, so the first
    // missing one is the one reported.
    return AccountDetailsData(
      customer = customer ?: throw Util.missingProperty("customer", "customer", reader),
      productDetails = productDetails ?: throw Util.missingProperty("productDetails",
          "productDetails", reader),
      accountNumber = accountNumber,
      availableToSpend = availableToSpend,
      cardExpiry = cardExpiry,
      cardExpiry2 = cardExpiry2,
      cardNumber = cardNumber,
      creditLimit = creditLimit,
      currentBalance = currentBalance,
      currentBalanceRealTime = currentBalanceRealTime,
      cyclePointsRaw = cyclePointsRaw,
      cycleToDatePoints = cycleToDatePoints,
      isoverlimit = isoverlimit,
      lastPayment = lastPayment,
      lastPaymentReceived = lastPaymentReceived,
      lastPaymentReceivedDate = lastPaymentReceivedDate,
      lifeToDatePointsRaw = lifeToDatePointsRaw ?: throw Util.missingProperty("lifeToDatePointsRaw",
          "lifeToDatePointsRaw", reader),
      logo = logo,
      nextMinimumPayment = nextMinimumPayment,
      nextStatement = nextStatement,
      nextStatementDate = nextStatementDate,
      org = org,
      paymentDue = paymentDue,
      paymentDueDate = paymentDueDate,
      pointsNumberOfDecimals = pointsNumberOfDecimals,
      registered = registered,
      entitlements = entitlements ?: throw Util.missingProperty("entitlements", "entitlements",
          reader),
      achAmountPaymentFlag = achAmountPaymentFlag,
      boostAmount = boostAmount,
      creditLimitOffer = creditLimitOffer,
      creditLimitOfferExpiry = creditLimitOfferExpiry,
      creditLimitOfferExpiryDate = creditLimitOfferExpiryDate,
      currentBnplBalance = currentBnplBalance,
      currentNonBnplBalance = currentNonBnplBalance,
      currentPaymentDue = currentPaymentDue,
      dateLastCreditLimit = dateLastCreditLimit,
      lastCreditLimit = lastCreditLimit,
      paymentFlag = paymentFlag,
      paymentRequested = paymentRequested,
      recommendedExtraPayment = recommendedExtraPayment,
      totalInstalmentBalance = totalInstalmentBalance,
      lastStatementDate = lastStatementDate,
      lastPaymentDate = lastPaymentDate,
      nextPaymentDate = nextPaymentDate,
      staffDiscount = staffDiscount,
      unstatementedTransactions = unstatementedTransactions,
      marketingConsent = marketingConsent,
      isInCollections = isInCollections,
      isInPD36 = isInPD36,
      unreadStatementCount = unreadStatementCount ?: throw Util.missingProperty("unreadStatementCount",
          "unreadStatementCount", reader),
      unreadLetterCount = unreadLetterCount ?: throw Util.missingProperty("unreadLetterCount",
          "unreadLetterCount", reader),
      isPaymentFreezeActive = isPaymentFreezeActive,
      isPaymentMatchActive = isPaymentMatchActive,
      previousBrand = previousBrand,
      earnedSinceLastStatementDate = earnedSinceLastStatementDate,
      carriedOver = carriedOver,
      totalCashback = totalCashback
    )
  }

  /**
   * Writes one object. This adapter rejects a null AccountDetailsData outright, so callers that
   * may pass null must wrap it with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: AccountDetailsData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options table. The one delegate per type is reused
    // exactly as in fromJson.
    writer.beginObject()
    writer.name("customer")
    customerAdapter.toJson(writer, value_.customer)
    writer.name("productDetails")
    productDetailsAdapter.toJson(writer, value_.productDetails)
    writer.name("accountNumber")
    // Optional values are passed through even when null. Whether a null key/value pair actually
    // appears in the output depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.accountNumber)
    writer.name("availableToSpend")
    nullableFloatAdapter.toJson(writer, value_.availableToSpend)
    writer.name("cardExpiry")
    nullableStringAdapter.toJson(writer, value_.cardExpiry)
    writer.name("cardExpiry2")
    nullableStringAdapter.toJson(writer, value_.cardExpiry2)
    writer.name("cardNumber")
    nullableStringAdapter.toJson(writer, value_.cardNumber)
    writer.name("creditLimit")
    nullableFloatAdapter.toJson(writer, value_.creditLimit)
    writer.name("currentBalance")
    nullableFloatAdapter.toJson(writer, value_.currentBalance)
    writer.name("currentBalanceRealTime")
    nullableFloatAdapter.toJson(writer, value_.currentBalanceRealTime)
    writer.name("cyclePointsRaw")
    nullableIntAdapter.toJson(writer, value_.cyclePointsRaw)
    writer.name("cycleToDatePoints")
    nullableIntAdapter.toJson(writer, value_.cycleToDatePoints)
    writer.name("isoverlimit")
    nullableBooleanAdapter.toJson(writer, value_.isoverlimit)
    writer.name("lastPayment")
    nullableFloatAdapter.toJson(writer, value_.lastPayment)
    writer.name("lastPaymentReceived")
    nullableStringAdapter.toJson(writer, value_.lastPaymentReceived)
    writer.name("lastPaymentReceivedDate")
    nullableStringAdapter.toJson(writer, value_.lastPaymentReceivedDate)
    writer.name("lifeToDatePointsRaw")
    // Required Int written with the primitive adapter, matching the required check applied on
    // read.
    intAdapter.toJson(writer, value_.lifeToDatePointsRaw)
    writer.name("logo")
    nullableStringAdapter.toJson(writer, value_.logo)
    writer.name("nextMinimumPayment")
    nullableFloatAdapter.toJson(writer, value_.nextMinimumPayment)
    writer.name("nextStatement")
    nullableStringAdapter.toJson(writer, value_.nextStatement)
    writer.name("nextStatementDate")
    nullableStringAdapter.toJson(writer, value_.nextStatementDate)
    writer.name("org")
    nullableStringAdapter.toJson(writer, value_.org)
    writer.name("paymentDue")
    nullableStringAdapter.toJson(writer, value_.paymentDue)
    writer.name("paymentDueDate")
    nullableStringAdapter.toJson(writer, value_.paymentDueDate)
    writer.name("pointsNumberOfDecimals")
    nullableIntAdapter.toJson(writer, value_.pointsNumberOfDecimals)
    writer.name("registered")
    nullableBooleanAdapter.toJson(writer, value_.registered)
    writer.name("entitlements")
    // The map is written through its delegate, so an empty map comes out as {}.
    mapOfStringStringAdapter.toJson(writer, value_.entitlements)
    writer.name("achAmountPaymentFlag")
    nullableIntAdapter.toJson(writer, value_.achAmountPaymentFlag)
    writer.name("boostAmount")
    nullableIntAdapter.toJson(writer, value_.boostAmount)
    writer.name("creditLimitOffer")
    nullableIntAdapter.toJson(writer, value_.creditLimitOffer)
    writer.name("creditLimitOfferExpiry")
    nullableStringAdapter.toJson(writer, value_.creditLimitOfferExpiry)
    writer.name("creditLimitOfferExpiryDate")
    nullableStringAdapter.toJson(writer, value_.creditLimitOfferExpiryDate)
    writer.name("currentBnplBalance")
    nullableIntAdapter.toJson(writer, value_.currentBnplBalance)
    writer.name("currentNonBnplBalance")
    nullableIntAdapter.toJson(writer, value_.currentNonBnplBalance)
    writer.name("currentPaymentDue")
    nullableIntAdapter.toJson(writer, value_.currentPaymentDue)
    writer.name("dateLastCreditLimit")
    nullableStringAdapter.toJson(writer, value_.dateLastCreditLimit)
    writer.name("lastCreditLimit")
    nullableStringAdapter.toJson(writer, value_.lastCreditLimit)
    writer.name("paymentFlag")
    nullableIntAdapter.toJson(writer, value_.paymentFlag)
    writer.name("paymentRequested")
    nullableIntAdapter.toJson(writer, value_.paymentRequested)
    writer.name("recommendedExtraPayment")
    nullableIntAdapter.toJson(writer, value_.recommendedExtraPayment)
    writer.name("totalInstalmentBalance")
    nullableIntAdapter.toJson(writer, value_.totalInstalmentBalance)
    writer.name("lastStatementDate")
    nullableStringAdapter.toJson(writer, value_.lastStatementDate)
    writer.name("lastPaymentDate")
    nullableStringAdapter.toJson(writer, value_.lastPaymentDate)
    writer.name("nextPaymentDate")
    nullableStringAdapter.toJson(writer, value_.nextPaymentDate)
    writer.name("staffDiscount")
    nullableFloatAdapter.toJson(writer, value_.staffDiscount)
    writer.name("unstatementedTransactions")
    nullableFloatAdapter.toJson(writer, value_.unstatementedTransactions)
    writer.name("marketingConsent")
    nullableBooleanAdapter.toJson(writer, value_.marketingConsent)
    writer.name("isInCollections")
    nullableBooleanAdapter.toJson(writer, value_.isInCollections)
    writer.name("isInPD36")
    nullableBooleanAdapter.toJson(writer, value_.isInPD36)
    writer.name("unreadStatementCount")
    // The two unread counts use the primitive int adapter, mirroring the required checks applied
    // on read.
    intAdapter.toJson(writer, value_.unreadStatementCount)
    writer.name("unreadLetterCount")
    intAdapter.toJson(writer, value_.unreadLetterCount)
    writer.name("isPaymentFreezeActive")
    nullableBooleanAdapter.toJson(writer, value_.isPaymentFreezeActive)
    writer.name("isPaymentMatchActive")
    nullableBooleanAdapter.toJson(writer, value_.isPaymentMatchActive)
    writer.name("previousBrand")
    nullableStringAdapter.toJson(writer, value_.previousBrand)
    writer.name("earnedSinceLastStatementDate")
    nullableFloatAdapter.toJson(writer, value_.earnedSinceLastStatementDate)
    writer.name("carriedOver")
    nullableFloatAdapter.toJson(writer, value_.carriedOver)
    writer.name("totalCashback")
    nullableFloatAdapter.toJson(writer, value_.totalCashback)
    // Closes the object. It must pair with beginObject above, or the writer is left inside an
    // unclosed object.
    writer.endObject()
  }
}
