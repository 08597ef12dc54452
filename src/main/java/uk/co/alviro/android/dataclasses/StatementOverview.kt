/*
 * Holds a statement's four balance totals and a PDF-availability flag, mapped to and from JSON by
 * Moshi.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatementOverview(
    val previousStatementBalance: Double,
    val newTransactionsAndCharges: Double,
    val paymentsAndCredits: Double,
    val statementBalance: Double,
    val hasPdfStatement: Boolean,
)
