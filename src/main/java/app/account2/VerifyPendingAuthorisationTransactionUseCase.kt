/*
 * Sends a payload's transaction id and approval status to the repository's approval update and
 * returns the Boolean it gives back.
 */
package app.account2

import account.VerifyTransactionPayload
import uk.co.alviro.creditcard.core.repo.AccountRepository

class VerifyPendingAuthorisationTransactionUseCase(private val repository: AccountRepository) {

    suspend operator fun invoke(payload: VerifyTransactionPayload): Boolean =
        repository.updateApprovalStatus(payload.transactionId, payload.approvalStatus)
}
