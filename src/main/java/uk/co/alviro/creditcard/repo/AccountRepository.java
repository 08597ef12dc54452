/*
 * Declares the account operations as Kotlin suspend functions as seen from Java. Each returns
 * Object and takes a Continuation, which receives the Boolean, URL, summary or consent result.
 * Only hasSession and clearSession are plain synchronous calls.
 */
package uk.co.alviro.creditcard.repo;

import account.AlveRioSummary;
import account.AlveRioUserConsent;

import java.net.URL;

import kotlin.coroutines.Continuation;

import uk.co.alviro.android.dataclasses.alverio.AlveRioPage;

public interface AccountRepository {
    Object hasCachedAccount(Continuation<? super Boolean> continuation);

    Object getAlveRioUrl(AlveRioPage page, Continuation<? super URL> continuation);

    Object loadAccountSummary(boolean forceRefresh, Continuation<? super AlveRioSummary> continuation);

    Object isEligible(Continuation<? super Boolean> continuation);

    boolean hasSession();

    void clearSession();

    Object loadPaymentSchedule(boolean forceRefresh, Continuation<? super AlveRioUserConsent> continuation);

    Object updateNotificationPreference(boolean enabled, Continuation<? super Boolean> continuation);
}
