/*
 * Pairs a transaction id with its approval status as one value.
 */
package account

import uk.co.alviro.android.dataclasses.ApprovalStatus

data class VerifyTransactionPayload(
        val transactionId: String,
        val approvalStatus: ApprovalStatus
)
