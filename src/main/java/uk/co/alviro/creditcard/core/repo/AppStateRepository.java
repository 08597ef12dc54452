/*
 * Contract for app-wide session state: loading, offline and error flags, start and error counts,
 * first-run and onboarding status, and a saved navigation state typed as AuthToken. Callers can
 * observe loading and error changes through coroutine channels of Boolean values.
 */
package uk.co.alviro.creditcard.core.repo;

public interface AppStateRepository {
   void clearErrors();

   void clearState();

   int getErrorCount();

   AuthToken getNavigationState();

   int getStartCount();

   boolean isFirstRun();

   boolean isLoading();

   boolean isOffline();

   kotlinx.coroutines.channels.Channel<Boolean> observeError();

   kotlinx.coroutines.channels.Channel<Boolean> observeLoading();

   void onAppBackground();

   void onAppForeground();

   void reset();

   void setLoading(boolean loading);

   void setNavigationState(AuthToken state);

   void setOffline(boolean offline);

   void setOnboardingDone(boolean done);
}
