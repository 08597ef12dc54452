/*
 * Request body that pairs a transaction id with the chosen approval status.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyPendingAuthorisationTransactionRequest(

        val transactionId: String ,
        val approvalStatus: ApprovalStatus
)
