/*
 * Direct debit account and payment details serialised by Moshi; account number, sort code and
 * start date may be null, and every other field is required.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DirectDebitData(
    val accountName: String,
    val accountNumber: String?,
    val sortCode: String?,
    val amountType: AmountType,
    val otherAmount: Float,
    val exists: Boolean,
    val hasAuthorised: Boolean,
    val hasPromoPlan: Boolean,
    val startDate: String?,
    val interimPayments: Boolean,
    val paymentRequested: Float,
    val dueDate: String,
    val balance: Float,
    val issuedDate: String
)
