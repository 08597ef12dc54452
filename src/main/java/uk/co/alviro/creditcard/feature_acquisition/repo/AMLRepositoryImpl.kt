/*
 * Implements PennyDropRepository by splitting work between the network and local storage. Each of
 * the four suspend calls (the AML OTP request and verification, and penny-drop send and
 * validation) goes through the base class runAsync with ApiService and returns the response
 * payload cast to that call's response type. Every other method is a synchronous read or write of
 * flags, the saved account or the penny-drop code sub-state in ApplicantLocalStore, and none of
 * them use the network.
 */
package uk.co.alviro.creditcard.feature_acquisition.repo

import analytics.Analytics
import app.resources2.Dispatchers
import app.account.ApiErrorMapper
import app.eventlog.EventLogger
import app.mapper.ResponseMapper
import reporting.ErrorReporting
import uk.co.alviro.android.ApiService
import uk.co.alviro.android.dataclasses.SendOTPResponse
import uk.co.alviro.android.dataclasses.SendPennyDropCodeResponse
import uk.co.alviro.android.dataclasses.SendPennyDropCodeResponseSubState
import uk.co.alviro.android.dataclasses.ValidatePennyDropCodeResponse
import uk.co.alviro.android.dataclasses.VerifyAMLResponse
import uk.co.alviro.creditcard.core.base.Repository
import uk.co.alviro.creditcard.core.model.data.PennyDropAccount
import uk.co.alviro.creditcard.core.repo.data.local.ApplicantLocalStore

/**
 * Penny-drop and AML state: remote calls go through runAsync from Repository, while flags
 * and account details are kept in ApplicantLocalStore.
 */
class AMLRepositoryImpl(
    private val connectionClient: ApiService,
    modelMapper: ResponseMapper,
    private val database: ApplicantLocalStore,
    exceptionManager: ApiErrorMapper,
    newDayAnalytics: Analytics,
    eventLogger: EventLogger,
    errorReporting: ErrorReporting,
    dispatchers: Dispatchers
) : Repository(exceptionManager, newDayAnalytics, eventLogger, errorReporting, dispatchers),
    PennyDropRepository {
  override suspend fun sendOtp(): SendOTPResponse {
    // runAsync takes three lambdas: here the first always yields null, the second issues the SMS
    // request and the third casts response.data, so a payload that is null or of another type
    // makes the cast throw rather than return.
    return runAsync(
      { null },
      { connectionClient.requestSMSCodeForAML() },
      { response -> response.data as SendOTPResponse })
  }

  /**
   * The code is passed through as given, including null; no length or format check happens before
   * the request.
   */
  override suspend fun verifyAml(code: String?): VerifyAMLResponse {
    return runAsync(
      { null },
      { connectionClient.verifyOTPForAML(code) },
      { response -> response.data as VerifyAMLResponse })
  }

  override suspend fun sendPennyDropCode(
    accountNumber: String?,
    sortCode: String?
  ): SendPennyDropCodeResponse {
    // The account number and sort code are forwarded without checks, so null values reach
    // ApiService.sendPenny as they are.
    return runAsync(
      { null },
      { connectionClient.sendPenny(accountNumber, sortCode) },
      { response -> response.data as SendPennyDropCodeResponse })
  }

  override suspend fun validatePennyDropCode(pennyDropCode: String?): ValidatePennyDropCodeResponse {
    return runAsync(
      { null },
      { connectionClient.verifyPennyDropTransactionCode(pennyDropCode) },
      { response -> response.data as ValidatePennyDropCodeResponse })
  }

  override fun clearPennyDropState() {
    database.refreshData()
  }

  override fun savePennyDropAccount(account: PennyDropAccount?) {
    database.setPennyDropAccount(account)
  }

  override fun getPennyDropAccount(): PennyDropAccount? {
    return database.getPennyDropAccount()
  }

  override fun setAmlRequired(required: Boolean) {
    database.setReadOnly(required)
  }

  override fun setPennyDropVerified(verified: Boolean) {
    database.setPennyDropVerified(verified)
  }

  override fun setOtpSent(sent: Boolean) {
    database.setDarkMode(sent)
  }

  override fun setPennyDropRequired(required: Boolean) {
    database.setCookiesEnabled(required)
  }

  override fun isPennyDropVerified(): Boolean {
    return database.isPennyDropVerified()
  }

  override fun isPennyDropCodeSent(): Boolean {
    return database.isConnected()
  }

  override fun resetPennyDropCode() {
    database.clearPreferences()
  }

  override fun resetOtpState() {
    // Writes null into the same sub-state slot that savePennyDropSubState writes and
    // getPennyDropSubState reads.
    database.savePennyDropCodeState(null)
  }

  override fun isPennyDropPending(): Boolean {
    return database.isPennyDropPending()
  }

  override fun setPennyDropPending(pending: Boolean) {
    database.setPennyDropPending(pending)
  }

  override fun hasPennyDropAccount(): Boolean {
    // The answer comes from the stored account rather than a separate flag, so after
    // savePennyDropAccount(null) this returns false.
    return database.getPennyDropAccount() != null
  }

  override fun getPennyDropSubState(): SendPennyDropCodeResponseSubState? {
    return database.getPennyDropCodeState()
  }

  override fun savePennyDropSubState(state: SendPennyDropCodeResponseSubState?) {
    // Returns the Unit result of the store call, and a null state is passed through unchanged.
    return database.savePennyDropCodeState(state)
  }
}
