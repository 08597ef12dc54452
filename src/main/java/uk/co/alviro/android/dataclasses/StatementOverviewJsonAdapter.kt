/*
 * Converts StatementOverview to and from a JSON object with Moshi. fromJson reads the names in any
 * order into nullable locals and skips unknown names. It builds the object only after endObject,
 * so an absent field fails with missingProperty while an explicit JSON null fails at once with
 * unexpectedNull. toJson writes all five fields in declaration order and rejects a null value. The
 * two delegate adapters are fetched once from the Moshi instance at construction and reused on
 * every call.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StatementOverviewJsonAdapter(
        moshi: Moshi
) : JsonAdapter<StatementOverview>() {
  /**
   * The position in this list is what selectName returns, so the order must match the when
   * branches in fromJson; for example "statementBalance" maps to 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("previousStatementBalance",
      "newTransactionsAndCharges", "paymentsAndCredits", "statementBalance", "hasPdfStatement")

  /**
   * This one Double adapter serves all four Double fields, even though it is looked up under the
   * first field's name.
   */
  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "previousStatementBalance")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "hasPdfStatement")

  /**
   * Capacity 39 is the exact length built here: 21 for the prefix, 17 for the class name and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("StatementOverview").append(')')
  }

  override fun fromJson(reader: JsonReader): StatementOverview {
    reader.beginObject()
    // Null marks a field not yet seen; if a name appears twice, the later value overwrites the
    // earlier one.
    var previousStatementBalance: Double? = null
    var newTransactionsAndCharges: Double? = null
    var paymentsAndCredits: Double? = null
    var statementBalance: Double? = null
    var hasPdfStatement: Boolean? = null
    while (reader.hasNext()) {
      // selectName returns the matching index into options, or -1 for an unlisted name, which the
      // last branch skips.
      when (reader.selectName(options)) {
        // A JSON null is rejected here rather than left in the local, which would later be
        // misreported as a missing property.
        0 -> previousStatementBalance = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("previousStatementBalance",
            "previousStatementBalance", reader)
        1 -> newTransactionsAndCharges = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newTransactionsAndCharges",
            "newTransactionsAndCharges", reader)
        2 -> paymentsAndCredits = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentsAndCredits",
            "paymentsAndCredits", reader)
        3 -> statementBalance = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statementBalance",
            "statementBalance", reader)
        4 -> hasPdfStatement = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasPdfStatement",
            "hasPdfStatement", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader positioned on the next name, so
          // extra fields from the server are tolerated.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any local still null means its name never appeared, and missingProperty names that absent
    // field.
    return StatementOverview(
        previousStatementBalance = previousStatementBalance ?: throw Util.missingProperty("previousStatementBalance",
            "previousStatementBalance", reader),
        newTransactionsAndCharges = newTransactionsAndCharges ?: throw Util.missingProperty("newTransactionsAndCharges",
            "newTransactionsAndCharges", reader),
        paymentsAndCredits = paymentsAndCredits ?: throw Util.missingProperty("paymentsAndCredits", "paymentsAndCredits",
            reader),
        statementBalance = statementBalance ?: throw Util.missingProperty("statementBalance", "statementBalance",
            reader),
        hasPdfStatement = hasPdfStatement ?: throw Util.missingProperty("hasPdfStatement", "hasPdfStatement", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: StatementOverview?) {
    // Null is refused so that this adapter never emits a JSON null; the message points callers to
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each name is written immediately before its value, as JsonWriter requires inside an object.
    writer.beginObject()
    writer.name("previousStatementBalance")
    doubleAdapter.toJson(writer, value.previousStatementBalance)
    writer.name("newTransactionsAndCharges")
    doubleAdapter.toJson(writer, value.newTransactionsAndCharges)
    writer.name("paymentsAndCredits")
    doubleAdapter.toJson(writer, value.paymentsAndCredits)
    writer.name("statementBalance")
    doubleAdapter.toJson(writer, value.statementBalance)
    writer.name("hasPdfStatement")
    booleanAdapter.toJson(writer, value.hasPdfStatement)
    writer.endObject()
  }
}
