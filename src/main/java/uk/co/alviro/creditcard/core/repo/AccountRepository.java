package uk.co.alviro.creditcard.core.repo;

import account.AccountFullDetailsSummary;
import account.AccountSummary;
import account.CacheAccountDetails;
import account.CvvDetails;
import account.NotificationPreferences;
import account.PaymentCardHolder;
import account.PendingAuthorisationTransaction;
import account.SmsOptInResult;
import account.SpendCap;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import uk.co.alviro.android.dataclasses.ApprovalStatus;
import uk.co.alviro.android.dataclasses.SpendingCapResponse;

/**
 * Continuation-taking methods are Kotlin suspend functions. From Java the Object result is either
 * the value or COROUTINE_SUSPENDED, so don't cast it directly. The four boolean checks answer
 * without suspending.
 */
public interface AccountRepository {
   Object fetchAccountByNumber(String accountNumber, Continuation<? super CacheAccountDetails> continuation);

   Object fetchAccountDetails(Continuation<? super AccountFullDetailsSummary> continuation);

   Object fetchAccountSummary(Continuation<? super AccountSummary> continuation);

   Object fetchLimits(Continuation<? super CvvDetails> continuation);

   Object fetchSpendingCap(SpendCap spendCap, Continuation<? super SpendingCapResponse> continuation);

   Object fetchStatus(Continuation<? super NotificationPreferences> continuation);

   boolean hasPendingUpdate();

   boolean isAccountFrozen();

   boolean isBiometricEnabled();

   boolean isEnrolled();

   /**
    * Completes with Unit, so the caller gets no result to inspect.
    */
   Object saveAddress(String key, CacheAccountDetails details, Continuation<? super Unit> continuation);

   Object setBiometricEnabled(boolean enabled, Continuation<? super AccountFullDetailsSummary> continuation);

   Object setEmailOptIn(boolean optIn, Continuation<? super PendingAuthorisationTransaction> continuation);

   Object setMarketingOptIn(boolean optIn, Continuation<? super PaymentCardHolder> continuation);

   Object setSmsOptIn(boolean optIn, Continuation<? super SmsOptInResult> continuation);

   Object updateApprovalStatus(String id, ApprovalStatus status, Continuation<? super Boolean> continuation);
}
