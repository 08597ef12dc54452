package uk.co.alviro.creditcard.core.repo

import account.AccountFullDetailsSummary
import account.AccountSummary
import account.AccountSummary2
import account.CacheAccountDetails
import account.CvvDetails
import account.NotificationPreferences
import account.PaymentCardHolder
import account.PendingAuthorisationTransaction
import account.SpendCap
import uk.co.alviro.android.dataclasses.ApprovalStatus
import uk.co.alviro.android.dataclasses.SpendingCapResponse

/**
 * The customer's account. Methods taking a Boolean force a fresh fetch instead of the cached copy
 * when it is true; the flag getters read the stored account config and make no network call.
 */
interface AccountRepository {
    suspend fun getMarketingPreferences(customerNumber: String): NotificationPreferences

    suspend fun fetchAccountDetails(): CacheAccountDetails?

    suspend fun getPendingAuthorisationTransactions(): PendingAuthorisationTransaction?

    suspend fun getCachedAccountFullDetails(): AccountFullDetailsSummary

    suspend fun setSpendingCap(details: SpendCap): SpendingCapResponse

    suspend fun getCvv(): CvvDetails

    fun isPaymentFreezeActive(): Boolean

    fun isInCollections(): Boolean

    fun isInPD36(): Boolean

    fun isPaymentMatchActive(): Boolean

    suspend fun updateMarketingPreferences(customerNumber: String, marketingPreference: NotificationPreferences)

    suspend fun getAccountFullDetails(forceUpdate: Boolean): AccountFullDetailsSummary

    suspend fun getAccountSummary(forceUpdate: Boolean): AccountSummary2

    suspend fun getOpaquePaymentCard(forceUpdate: Boolean): PaymentCardHolder

    suspend fun getAccountDetails(forceUpdate: Boolean): AccountSummary

    suspend fun updateApprovalStatus(transactionId: String, approvalStatus: ApprovalStatus): Boolean
}
