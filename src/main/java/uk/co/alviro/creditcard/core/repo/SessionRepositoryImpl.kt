/*
 * Implements AppStateRepository over ApplicantLocalStore plus two conflated Boolean channels. The
 * setters write flags to the store, and two of them also notify observers: setOnboardingDone sends
 * its value on the loading channel, and setOffline always sends true on the error channel.
 * setNavigationState stores the token and then sets onboarding, loading and offline to true in
 * that order, so both channels fire. reset runs the same path with a fixed token.
 */
package uk.co.alviro.creditcard.core.repo

import app.account.ApiErrorMapper
import analytics.Analytics
import app.eventlog.EventLogger
import reporting.ErrorReporting
import app.resources2.Dispatchers
import java.util.Date
import kotlinx.coroutines.channels.Channel
import uk.co.alviro.creditcard.core.base.Repository
import uk.co.alviro.creditcard.core.repo.data.local.ApplicantLocalStore
import uk.co.alviro.creditcard.core.utils.daysBetween

class SessionRepositoryImpl(
    private val database: ApplicantLocalStore,
    exceptionManager: ApiErrorMapper,
    analytics: Analytics,
    eventLogger: EventLogger,
    errorReporting: ErrorReporting,
    dispatchers: Dispatchers
)
    : AppStateRepository, Repository
(exceptionManager, analytics, eventLogger, errorReporting, dispatchers) {

  // CONFLATED keeps only the latest value, so trySend never suspends and a slow observer sees only
  // the most recent state.
  private val loginStateChannel = Channel<Boolean>(Channel.CONFLATED)
  private val flagChannel = Channel<Boolean>(Channel.CONFLATED)

  override fun setNavigationState(token: AuthToken) {
    database.setOfferSource(token)
    setOnboardingDone(true)
    setLoading(true)
    setOffline(true)
  }

  // Reads the pin-set flag, which setOffline writes.
  override fun isFirstRun(): Boolean {
    return database.isPinSet()
  }

  // With no stored last-update date the result is true. Otherwise it is true only when daysBetween
  // gives more than 0 for that date and now.
  override fun isLoading(): Boolean {
    return getTokenExpiry() ?.let { expiry ->
      daysBetween(expiry, Date()) > 0
    } ?: true
  }

  override fun isOffline(): Boolean {
    return database.isAccountLinked()
  }

  override fun reset() {
    setNavigationState(AuthToken("Bip-Mock-Token"))
  }

  override fun observeError(): Channel<Boolean> {
    return loginStateChannel
  }

  override fun observeLoading(): Channel<Boolean> {
    return flagChannel
  }

  override fun getNavigationState(): AuthToken? {
    return database.getOfferSource()
  }

  override fun getStartCount(): Int {
    return database.getStatementCount()
  }

  override fun getErrorCount(): Int {
    return database.getPageIndex()
  }

  override fun clearErrors() {
    database.resetOffers()
  }

  override fun onAppForeground() {
    database.clearTransactions()
  }

  override fun setOnboardingDone(complete: Boolean) {
    database.setOffersLoaded(complete)
    // The trySend result is ignored.
    observeLoading().trySend(complete)
  }

  override fun setLoading(loading: Boolean) {
    database.setNotificationsEnabled(loading)
  }

  override fun setOffline(offline: Boolean) {
    database.setPinSet(offline)
    // Sends true whatever value offline has.
    observeError().trySend(true)
  }

  override fun onAppBackground() {
    database.clearCache()
  }

  override fun clearState() {
    database.clearOffers()
  }

  fun getTokenExpiry(): Date? {
    return database.getLastUpdateDate()
  }
}
