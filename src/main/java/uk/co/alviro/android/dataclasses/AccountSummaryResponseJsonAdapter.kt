/*
 * Converts an account-summary JSON object to an AccountSummaryResponse and back, using Moshi's
 * streaming JsonReader and JsonWriter. Reading makes one pass over the object: it matches each
 * name against a fixed options table, decodes the value with one of several per-type delegate
 * adapters held as fields, and skips any name not in the table. Ten constructor parameters that
 * have Kotlin defaults are tracked in two bit masks. The masks decide whether the object is built
 * with a plain constructor call or through the reflected synthetic defaults constructor, whose
 * lookup is cached on the adapter. Writing emits all 39 names in the same fixed order from the
 * object's properties.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only to resolve the delegate adapters below, once, at construction.
 * After that, the cached constructor is the only state that changes between calls.
 */
class AccountSummaryResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AccountSummaryResponse>() {

  /**
   * The position of each name here is the index that selectName returns, so the when branches in
   * fromJson depend on this exact order: cardNumber is 0, suggestedPayments 37 and
   * currentRepayments 38. Inserting or reordering a name without renumbering the branches would
   * send values into the wrong variables and the wrong mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cardNumber", "customerNumber",
      "accountNumber", "customerEmbossedName", "customerSignatureName", "cardExpiryMonth",
      "cardExpiryYear", "creditLimit", "availableToSpend", "todaysDate", "paymentDueDate",
      "balanceAmount", "currentNonBnplBalance", "currentPaymentDue", "boostPayment",
      "recommendedExtraPayment", "interestOnBalanceAmount", "balanceRepaymentForDirectDebit",
      "directDebitAmount", "projectedInterest", "arrearsAmount", "lastStatementBalance", "apr",
      "simpleAnnualRate", "creditLimitIncreaseAmount", "currentCycleBillWasPaid",
      "isCustomerOverdue", "isCustomerDelinquent", "isCustomerOnPaymentPlan",
      "currentCycleSpend", "shouldShowSpendingCapUpsell", "typeOfSpendCap", "spendCapAmount",
      "spendCapReached", "spendCapExceededAmount", "cardFreezeFlag", "cardFreezeReason",
      "suggestedPayments", "currentRepayments")

  /**
   * Delegates are shared by type rather than made per field, so this one decodes every non-null
   * String field. The last argument only labels the lookup for error messages and names the first
   * field that needed this type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cardNumber")

  /**
   * Same String type as stringAdapter but accepts null; used for the five optional strings such as
   * customerNumber, paymentDueDate and cardFreezeReason.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "customerNumber")

  /**
   * The primitive Float lookup serves the non-null amounts like creditLimit and spendCapAmount;
   * the nullable Float fields go through nullableFloatAdapter instead.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "creditLimit")

  /**
   * The boxed Int lookup lets a JSON null come back as null; only currentNonBnplBalance uses it.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "currentNonBnplBalance")

  /**
   * The primitive Int lookup is shared by currentPaymentDue, boostPayment and currentRepayments,
   * all of which reject JSON null.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "currentPaymentDue")

  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "interestOnBalanceAmount")

  /**
   * Used for the non-null flags: currentCycleBillWasPaid, the three isCustomer flags and
   * cardFreezeFlag.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "currentCycleBillWasPaid")

  /**
   * Used for shouldShowSpendingCapUpsell and spendCapReached, the two flags that may be null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "shouldShowSpendingCapUpsell")

  /**
   * Built from a parameterized List<SuggestedPayment> type so that Moshi resolves an element
   * adapter for SuggestedPayment rather than treating the list as raw.
   */
  private val listOfSuggestedPaymentAdapter:
      JsonAdapter<List<SuggestedPayment>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SuggestedPayment::class.java),
          emptySet(), "suggestedPayments")

  @Volatile
  private var constructorRef: Constructor<AccountSummaryResponse>? = null

  /**
   * Capacity 44 is exactly the result's length: 21 characters for the prefix with its parenthesis,
   * 22 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("AccountSummaryResponse").append(')')
  }

  /**
   * Reads one JSON object into the response. It throws JsonDataException through unexpectedNull
   * when a non-null field holds an explicit null, and through missingProperty when a required
   * field never appears. Each field is first read into a nullable local so that an absent field
   * can be told apart after the loop.
   */
  override fun fromJson(reader: JsonReader): AccountSummaryResponse {
    var cardNumber: String? = null
    var customerNumber: String? = null
    var accountNumber: String? = null
    var customerEmbossedName: String? = null
    var customerSignatureName: String? = null
    var cardExpiryMonth: String? = null
    var cardExpiryYear: String? = null
    // Required primitive values start as null rather than a placeholder, so a missing creditLimit
    // reaches missingProperty instead of becoming a made-up zero.
    var creditLimit: Float? = null
    var availableToSpend: Float? = null
    var todaysDate: String? = null
    var paymentDueDate: String? = null
    var balanceAmount: Float? = null
    var currentNonBnplBalance: Int? = null
    // Parameters with defaults start with a non-null placeholder of their primitive type. When the
    // field is absent, the placeholder is still passed to the synthetic constructor, which ignores
    // it because the matching mask bit is still set. It must be non-null because reflection cannot
    // unbox null into an int parameter.
    var currentPaymentDue: Int? = 0
    var boostPayment: Int? = 0
    var recommendedExtraPayment: Float? = 0f
    var interestOnBalanceAmount: Float? = null
    var balanceRepaymentForDirectDebit: Float? = null
    var directDebitAmount: Float? = null
    var projectedInterest: Float? = null
    var arrearsAmount: Float? = null
    var lastStatementBalance: Float? = null
    var apr: String? = null
    var simpleAnnualRate: Float? = null
    var creditLimitIncreaseAmount: Float? = null
    var currentCycleBillWasPaid: Boolean? = null
    var isCustomerOverdue: Boolean? = false
    var isCustomerDelinquent: Boolean? = false
    var isCustomerOnPaymentPlan: Boolean? = false
    var currentCycleSpend: Float? = null
    // Nullable parameters with defaults, this one and currentCycleSpend, take a boxed type in the
    // constructor, so null is a valid placeholder for them.
    var shouldShowSpendingCapUpsell: Boolean? = null
    var typeOfSpendCap: String? = null
    var spendCapAmount: Float? = null
    var spendCapReached: Boolean? = null
    var spendCapExceededAmount: Float? = null
    var cardFreezeFlag: Boolean? = null
    var cardFreezeReason: String? = null
    // The list placeholder can also be null because the constructor takes the list as an object
    // type.
    var suggestedPayments: List<SuggestedPayment>? = null
    var currentRepayments: Int? = 0
    // Each constructor parameter has one bit: bit n of mask0 stands for parameter n, and bit n of
    // mask1 for parameter 32 + n. All bits start set, and reading a defaulted field clears its
    // bit. A bit still set at construction tells the synthetic constructor to use that parameter's
    // default. Bits of parameters without defaults are never cleared.
    var mask0 = -1
    // mask1 covers parameters 32 to 38, and only bit 5 (suggestedPayments, parameter 37) and bit 6
    // (currentRepayments, parameter 38) are ever cleared.
    var mask1 = -1
    // beginObject throws if the next token is not an object, so a top-level array or primitive
    // fails before any field is read.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the name's index in options, or -1 for a name not listed. A name that
      // appears twice runs its branch again, so the last value wins and a cleared mask bit stays
      // cleared.
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here throws JsonDataException naming the field and the reader's path,
          // instead of leaving cardNumber null to be reported as missing after the loop.
          cardNumber = stringAdapter.fromJson(reader) ?: throw unexpectedNull("cardNumber",
              "cardNumber", reader)
        }

        // For fields without a default, an explicit null and an absent key end the same way: the
        // local is null and is passed through unchanged.
        1 -> {
          // Nullable value
          customerNumber = nullableStringAdapter.fromJson(reader)
        }

        2 -> {
          // Nullable value
          accountNumber = nullableStringAdapter.fromJson(reader)
        }

        3 -> {
          customerEmbossedName = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
              "customerEmbossedName", "customerEmbossedName", reader)
        }

        4 -> {
          customerSignatureName = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
              "customerSignatureName", "customerSignatureName", reader)
        }

        5 -> {
          cardExpiryMonth = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
              "cardExpiryMonth", "cardExpiryMonth", reader)
        }

        6 -> {
          cardExpiryYear = stringAdapter.fromJson(reader) ?: throw unexpectedNull("cardExpiryYear",
              "cardExpiryYear", reader)
        }

        // A JSON number such as 1500 or 1500.0 is decoded here as 1500.0f.
        7 -> {
          creditLimit = floatAdapter.fromJson(reader) ?: throw unexpectedNull("creditLimit",
              "creditLimit", reader)
        }

        8 -> {
          availableToSpend = floatAdapter.fromJson(reader) ?: throw unexpectedNull(
              "availableToSpend", "availableToSpend", reader)
        }

        9 -> {
          todaysDate = stringAdapter.fromJson(reader) ?: throw unexpectedNull("todaysDate",
              "todaysDate", reader)
        }

        10 -> {
          // Nullable value
          paymentDueDate = nullableStringAdapter.fromJson(reader)
        }

        11 -> {
          balanceAmount = floatAdapter.fromJson(reader) ?: throw unexpectedNull("balanceAmount",
              "balanceAmount", reader)
        }

        // Decoded through the Int adapter, so a fractional number here is rejected rather than
        // rounded.
        12 -> {
          // Nullable value
          currentNonBnplBalance = nullableIntAdapter.fromJson(reader)
        }

        13 -> {
          currentPaymentDue = intAdapter.fromJson(reader) ?: throw unexpectedNull(
              "currentPaymentDue", "currentPaymentDue", reader)
          // Clearing bit 13 (0x2000) marks parameter 13, currentPaymentDue, as supplied; as an
          // Int, 0xffffdfff is -1 with only that bit off.
          mask0 = mask0 and 0xffffdfff.toInt()
        }

        14 -> {
          boostPayment = intAdapter.fromJson(reader) ?: throw unexpectedNull("boostPayment",
              "boostPayment", reader)
          // Bit 14 for parameter 14, boostPayment.
          mask0 = mask0 and 0xffffbfff.toInt()
        }

        15 -> {
          recommendedExtraPayment = floatAdapter.fromJson(reader) ?: throw unexpectedNull(
              "recommendedExtraPayment", "recommendedExtraPayment", reader)
          // Bit 15 for parameter 15, recommendedExtraPayment.
          mask0 = mask0 and 0xffff7fff.toInt()
        }

        16 -> {
          // Nullable value
          interestOnBalanceAmount = nullableFloatAdapter.fromJson(reader)
        }

        17 -> {
          // Nullable value
          balanceRepaymentForDirectDebit = nullableFloatAdapter.fromJson(reader)
        }

        18 -> {
          // Nullable value
          directDebitAmount = nullableFloatAdapter.fromJson(reader)
        }

        19 -> {
          // Nullable value
          projectedInterest = nullableFloatAdapter.fromJson(reader)
        }

        20 -> {
          // Nullable value
          arrearsAmount = nullableFloatAdapter.fromJson(reader)
        }

        21 -> {
          // Nullable value
          lastStatementBalance = nullableFloatAdapter.fromJson(reader)
        }

        22 -> {
          // apr is kept as a required String, unlike simpleAnnualRate, which is decoded as a
          // nullable Float.
          apr = stringAdapter.fromJson(reader) ?: throw unexpectedNull("apr", "apr", reader)
        }

        23 -> {
          // Nullable value
          simpleAnnualRate = nullableFloatAdapter.fromJson(reader)
        }

        24 -> {
          // Nullable value
          creditLimitIncreaseAmount = nullableFloatAdapter.fromJson(reader)
        }

        25 -> {
          currentCycleBillWasPaid = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
              "currentCycleBillWasPaid", "currentCycleBillWasPaid", reader)
        }

        26 -> {
          isCustomerOverdue = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
              "isCustomerOverdue", "isCustomerOverdue", reader)
          // Bits 26 to 28 belong to the three customer-status flags, matching their parameter
          // positions 26 to 28.
          mask0 = mask0 and 0xfbffffff.toInt()
        }

        27 -> {
          isCustomerDelinquent = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
              "isCustomerDelinquent", "isCustomerDelinquent", reader)
          mask0 = mask0 and 0xf7ffffff.toInt()
        }

        28 -> {
          isCustomerOnPaymentPlan = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
              "isCustomerOnPaymentPlan", "isCustomerOnPaymentPlan", reader)
          mask0 = mask0 and 0xefffffff.toInt()
        }

        29 -> {
          // Nullable value
          currentCycleSpend = nullableFloatAdapter.fromJson(reader)
          // The bit is cleared even when the value read is null, so an explicit JSON null is kept
          // as null and only an absent key gets the default.
          mask0 = mask0 and 0xdfffffff.toInt()
        }

        30 -> {
          // Nullable value
          shouldShowSpendingCapUpsell = nullableBooleanAdapter.fromJson(reader)
          // Same rule as currentCycleSpend: an explicit null suppresses the default for this flag.
          mask0 = mask0 and 0xbfffffff.toInt()
        }

        31 -> {
          typeOfSpendCap = stringAdapter.fromJson(reader) ?: throw unexpectedNull("typeOfSpendCap",
              "typeOfSpendCap", reader)
        }

        32 -> {
          spendCapAmount = floatAdapter.fromJson(reader) ?: throw unexpectedNull("spendCapAmount",
              "spendCapAmount", reader)
        }

        33 -> {
          // Nullable value
          spendCapReached = nullableBooleanAdapter.fromJson(reader)
        }

        34 -> {
          // Nullable value
          spendCapExceededAmount = nullableFloatAdapter.fromJson(reader)
        }

        35 -> {
          cardFreezeFlag = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("cardFreezeFlag",
              "cardFreezeFlag", reader)
        }

        36 -> {
          // Nullable value
          cardFreezeReason = nullableStringAdapter.fromJson(reader)
        }

        37 -> {
          // Unlike the other list-free defaulted fields, this one still rejects an explicit null,
          // so only absence can bring in the default list.
          suggestedPayments = listOfSuggestedPaymentAdapter.fromJson(reader) ?: throw unexpectedNull(
              "suggestedPayments", "suggestedPayments", reader)
          // Parameter 37 maps to bit 5 of mask1 (37 - 32 = 5), which gives 0xffffffdf.
          mask1 = mask1 and 0xffffffdf.toInt()
        }

        38 -> {
          currentRepayments = intAdapter.fromJson(reader) ?: throw unexpectedNull(
              "currentRepayments", "currentRepayments", reader)
          // Parameter 38 maps to bit 6 of mask1, which gives 0xffffffbf.
          mask1 = mask1 and 0xffffffbf.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName consumes the unmatched name, and skipValue consumes
          // its whole value, including nested objects and arrays, leaving the reader at the next
          // name.
          reader.skipValue()
        }
      }
    }
    // Consuming the closing brace leaves the reader just after this object for the caller, for
    // example when this response is nested in a larger document.
    reader.endObject()
    // As Ints, 0x83ff1fff is -1 with bits 13 to 15 and 26 to 30 cleared, and 0xffffff9f is -1 with
    // bits 5 and 6 cleared. This branch therefore runs only when all ten defaulted fields were
    // present. For example, JSON lacking only boostPayment leaves bit 14 set, so mask0 is
    // 0x83ff5fff and the reflective path runs. Here the !! and the List cast cannot fail, because
    // those locals either kept a non-null placeholder or were only cleared after a non-null read.
    if (mask0 == 0x83ff1fff.toInt() && mask1 == 0xffffff9f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AccountSummaryResponse(
          cardNumber = cardNumber ?: throw missingProperty("cardNumber", "cardNumber", reader),
          customerNumber = customerNumber,
          accountNumber = accountNumber,
          customerEmbossedName = customerEmbossedName ?: throw missingProperty(
              "customerEmbossedName", "customerEmbossedName", reader),
          customerSignatureName = customerSignatureName ?: throw missingProperty(
              "customerSignatureName", "customerSignatureName", reader),
          cardExpiryMonth = cardExpiryMonth ?: throw missingProperty("cardExpiryMonth",
          "cardExpiryMonth", reader),
          cardExpiryYear = cardExpiryYear ?: throw missingProperty("cardExpiryYear",
          "cardExpiryYear", reader),
          creditLimit = creditLimit ?: throw missingProperty("creditLimit", "creditLimit", reader),
          availableToSpend = availableToSpend ?: throw missingProperty("availableToSpend",
          "availableToSpend", reader),
          todaysDate = todaysDate ?: throw missingProperty("todaysDate", "todaysDate", reader),
          paymentDueDate = paymentDueDate,
          balanceAmount = balanceAmount ?: throw missingProperty("balanceAmount", "balanceAmount",
          reader),
          currentNonBnplBalance = currentNonBnplBalance,
          currentPaymentDue = currentPaymentDue!!,
          boostPayment = boostPayment!!,
          recommendedExtraPayment = recommendedExtraPayment!!,
          interestOnBalanceAmount = interestOnBalanceAmount,
          balanceRepaymentForDirectDebit = balanceRepaymentForDirectDebit,
          directDebitAmount = directDebitAmount,
          projectedInterest = projectedInterest,
          arrearsAmount = arrearsAmount,
          lastStatementBalance = lastStatementBalance,
          apr = apr ?: throw missingProperty("apr", "apr", reader),
          simpleAnnualRate = simpleAnnualRate,
          creditLimitIncreaseAmount = creditLimitIncreaseAmount,
          currentCycleBillWasPaid = currentCycleBillWasPaid ?: throw missingProperty(
              "currentCycleBillWasPaid", "currentCycleBillWasPaid", reader),
          isCustomerOverdue = isCustomerOverdue!!,
          isCustomerDelinquent = isCustomerDelinquent!!,
          isCustomerOnPaymentPlan = isCustomerOnPaymentPlan!!,
          currentCycleSpend = currentCycleSpend,
          shouldShowSpendingCapUpsell = shouldShowSpendingCapUpsell,
          typeOfSpendCap = typeOfSpendCap ?: throw missingProperty("typeOfSpendCap",
          "typeOfSpendCap", reader),
          spendCapAmount = spendCapAmount ?: throw missingProperty("spendCapAmount",
          "spendCapAmount", reader),
          spendCapReached = spendCapReached,
          spendCapExceededAmount = spendCapExceededAmount,
          cardFreezeFlag = cardFreezeFlag ?: throw missingProperty("cardFreezeFlag",
          "cardFreezeFlag", reader),
          cardFreezeReason = cardFreezeReason,
          suggestedPayments = suggestedPayments as List<SuggestedPayment>,
          currentRepayments = currentRepayments!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          AccountSummaryResponse::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Float::class.javaPrimitiveType,
          Float::class.javaPrimitiveType,
          String::class.java,
          String::class.java,
          Float::class.javaPrimitiveType,
          Int::class.javaObjectType,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Float::class.javaPrimitiveType,
          Float::class.javaObjectType,
          Float::class.javaObjectType,
          Float::class.javaObjectType,
          Float::class.javaObjectType,
          Float::class.javaObjectType,
          Float::class.javaObjectType,
          String::class.java,
          Float::class.javaObjectType,
          Float::class.javaObjectType,
          Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          Float::class.javaObjectType,
          Boolean::class.javaObjectType,
          String::class.java,
          Float::class.javaPrimitiveType,
          Boolean::class.javaObjectType,
          Float::class.javaObjectType,
          Boolean::class.javaPrimitiveType,
          String::class.java,
          List::class.java,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
          .apply { this@AccountSummaryResponseJsonAdapter.constructorRef = this }
      // The arguments mirror the synthetic constructor: the 39 field values in declaration order,
      // then mask0 and mask1, then null in the DEFAULT_CONSTRUCTOR_MARKER slot. The lookup above
      // matches exact parameter types, so each primitive or boxed class listed must agree with the
      // property's declared type. Required fields are still checked with missingProperty before
      // the call.
      return localConstructor.newInstance(
          cardNumber ?: throw missingProperty("cardNumber", "cardNumber", reader),
          customerNumber,
          accountNumber,
          customerEmbossedName ?: throw missingProperty("customerEmbossedName", "customerEmbossedName", reader),
          customerSignatureName ?: throw missingProperty("customerSignatureName",
              "customerSignatureName", reader),
          cardExpiryMonth ?: throw missingProperty("cardExpiryMonth", "cardExpiryMonth", reader),
          cardExpiryYear ?: throw missingProperty("cardExpiryYear", "cardExpiryYear", reader),
          creditLimit ?: throw missingProperty("creditLimit", "creditLimit", reader),
          availableToSpend ?: throw missingProperty("availableToSpend", "availableToSpend",
              reader),
          todaysDate ?: throw missingProperty("todaysDate", "todaysDate", reader),
          paymentDueDate,
          balanceAmount ?: throw missingProperty("balanceAmount", "balanceAmount", reader),
          currentNonBnplBalance,
          currentPaymentDue,
          boostPayment,
          recommendedExtraPayment,
          interestOnBalanceAmount,
          balanceRepaymentForDirectDebit,
          directDebitAmount,
          projectedInterest,
          arrearsAmount,
          lastStatementBalance,
          apr ?: throw missingProperty("apr", "apr", reader),
          simpleAnnualRate,
          creditLimitIncreaseAmount,
          currentCycleBillWasPaid ?: throw missingProperty("currentCycleBillWasPaid",
              "currentCycleBillWasPaid", reader),
          isCustomerOverdue,
          isCustomerDelinquent,
          isCustomerOnPaymentPlan,
          currentCycleSpend,
          shouldShowSpendingCapUpsell,
          typeOfSpendCap ?: throw missingProperty("typeOfSpendCap", "typeOfSpendCap", reader),
          spendCapAmount ?: throw missingProperty("spendCapAmount", "spendCapAmount", reader),
          spendCapReached,
          spendCapExceededAmount,
          cardFreezeFlag ?: throw missingProperty("cardFreezeFlag", "cardFreezeFlag", reader),
          cardFreezeReason,
          suggestedPayments,
          currentRepayments,
          mask0,
          mask1,
          null
      )
    }
  }

  /**
   * Writes every property under its JSON name, in the same order as options, so fromJson can read
   * the output back.
   */
  override fun toJson(writer: JsonWriter, value_: AccountSummaryResponse?) {
    // A null response is refused rather than written as JSON null; that conversion is left to a
    // nullSafe() wrapper around this adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cardNumber")
    stringAdapter.toJson(writer, value_.cardNumber)
    writer.name("customerNumber")
    nullableStringAdapter.toJson(writer, value_.customerNumber)
    writer.name("accountNumber")
    nullableStringAdapter.toJson(writer, value_.accountNumber)
    writer.name("customerEmbossedName")
    stringAdapter.toJson(writer, value_.customerEmbossedName)
    writer.name("customerSignatureName")
    stringAdapter.toJson(writer, value_.customerSignatureName)
    writer.name("cardExpiryMonth")
    stringAdapter.toJson(writer, value_.cardExpiryMonth)
    writer.name("cardExpiryYear")
    stringAdapter.toJson(writer, value_.cardExpiryYear)
    writer.name("creditLimit")
    floatAdapter.toJson(writer, value_.creditLimit)
    writer.name("availableToSpend")
    floatAdapter.toJson(writer, value_.availableToSpend)
    writer.name("todaysDate")
    stringAdapter.toJson(writer, value_.todaysDate)
    writer.name("paymentDueDate")
    // The nullable adapters write a JSON null for a null property. Unless the writer has
    // serializeNulls on, Moshi then leaves out the name for that null value.
    nullableStringAdapter.toJson(writer, value_.paymentDueDate)
    writer.name("balanceAmount")
    floatAdapter.toJson(writer, value_.balanceAmount)
    writer.name("currentNonBnplBalance")
    nullableIntAdapter.toJson(writer, value_.currentNonBnplBalance)
    writer.name("currentPaymentDue")
    intAdapter.toJson(writer, value_.currentPaymentDue)
    writer.name("boostPayment")
    intAdapter.toJson(writer, value_.boostPayment)
    writer.name("recommendedExtraPayment")
    floatAdapter.toJson(writer, value_.recommendedExtraPayment)
    writer.name("interestOnBalanceAmount")
    nullableFloatAdapter.toJson(writer, value_.interestOnBalanceAmount)
    writer.name("balanceRepaymentForDirectDebit")
    nullableFloatAdapter.toJson(writer, value_.balanceRepaymentForDirectDebit)
    writer.name("directDebitAmount")
    nullableFloatAdapter.toJson(writer, value_.directDebitAmount)
    writer.name("projectedInterest")
    nullableFloatAdapter.toJson(writer, value_.projectedInterest)
    writer.name("arrearsAmount")
    nullableFloatAdapter.toJson(writer, value_.arrearsAmount)
    writer.name("lastStatementBalance")
    nullableFloatAdapter.toJson(writer, value_.lastStatementBalance)
    writer.name("apr")
    stringAdapter.toJson(writer, value_.apr)
    writer.name("simpleAnnualRate")
    nullableFloatAdapter.toJson(writer, value_.simpleAnnualRate)
    writer.name("creditLimitIncreaseAmount")
    nullableFloatAdapter.toJson(writer, value_.creditLimitIncreaseAmount)
    writer.name("currentCycleBillWasPaid")
    booleanAdapter.toJson(writer, value_.currentCycleBillWasPaid)
    writer.name("isCustomerOverdue")
    booleanAdapter.toJson(writer, value_.isCustomerOverdue)
    writer.name("isCustomerDelinquent")
    booleanAdapter.toJson(writer, value_.isCustomerDelinquent)
    writer.name("isCustomerOnPaymentPlan")
    booleanAdapter.toJson(writer, value_.isCustomerOnPaymentPlan)
    writer.name("currentCycleSpend")
    nullableFloatAdapter.toJson(writer, value_.currentCycleSpend)
    writer.name("shouldShowSpendingCapUpsell")
    nullableBooleanAdapter.toJson(writer, value_.shouldShowSpendingCapUpsell)
    writer.name("typeOfSpendCap")
    stringAdapter.toJson(writer, value_.typeOfSpendCap)
    writer.name("spendCapAmount")
    floatAdapter.toJson(writer, value_.spendCapAmount)
    writer.name("spendCapReached")
    nullableBooleanAdapter.toJson(writer, value_.spendCapReached)
    writer.name("spendCapExceededAmount")
    nullableFloatAdapter.toJson(writer, value_.spendCapExceededAmount)
    writer.name("cardFreezeFlag")
    booleanAdapter.toJson(writer, value_.cardFreezeFlag)
    writer.name("cardFreezeReason")
    nullableStringAdapter.toJson(writer, value_.cardFreezeReason)
    writer.name("suggestedPayments")
    // The list is written element by element with the SuggestedPayment adapter resolved at
    // construction; an empty list is written as [].
    listOfSuggestedPaymentAdapter.toJson(writer, value_.suggestedPayments)
    writer.name("currentRepayments")
    intAdapter.toJson(writer, value_.currentRepayments)
    // Only closes the object. Flushing and closing the underlying sink are left to the caller.
    writer.endObject()
  }
}
