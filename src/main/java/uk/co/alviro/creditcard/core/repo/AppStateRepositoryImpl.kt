/*
 * Implements PreferencesStore by passing each call straight to either the local applicant store or
 * the API service, with little logic of its own. The two collaborators are its only state; the
 * remaining constructor arguments go to the Repository base. A few methods compute a result:
 * isTouchIdEnabled and isFirstLaunch combine two stored flags, getRetryCount defaults a missing
 * count to 0, and clearCache and getOrCreateDeviceId share the stored preference key.
 */
package uk.co.alviro.creditcard.core.repo

import app.account.ApiErrorMapper
import analytics.Analytics
import app.eventlog.EventLogger
import reporting.ErrorReporting
import app.resources2.Dispatchers
import java.util.UUID
import uk.co.alviro.android.ApiService
import uk.co.alviro.creditcard.core.CardType
import uk.co.alviro.creditcard.core.base.Repository
import uk.co.alviro.creditcard.core.repo.data.local.ApplicantLocalStore

class AppStateRepositoryImpl(
        private val database: ApplicantLocalStore,
        private val connectionClient: ApiService,
        exceptionManager: ApiErrorMapper,
        analytics: Analytics,
        eventLogger: EventLogger,
        errorReporting: ErrorReporting,
        dispatchers: Dispatchers
) :
        PreferencesStore,
        Repository(exceptionManager, analytics, eventLogger, errorReporting, dispatchers) {

    override fun reset() {
        database.logout()
    }

    /**
     * All five arguments go to ApiService unchanged and in the same order; only the last may be
     * null.
     */
    fun updateEndpoints(newMobileAPIUrl: String,
                        mobileAPICertificatePinHash: String,
                        newAcquisitionAPIUrl: String,
                        newAcquisitionAPICertificatePinHash: String,
                        value: String?) {
        connectionClient.updateEndpoints(
                newMobileAPIUrl,
                mobileAPICertificatePinHash,
                newAcquisitionAPIUrl,
                newAcquisitionAPICertificatePinHash,
                value)
    }

    /**
     * The clearing methods each reach a different target: commit clears statements, clear clears
     * the local session, clearSession clears everything local, reset logs out, flush clears the
     * API cache and delete clears the API session.
     */
    override fun commit() {
        database.clearStatements()
    }

    override fun flush() {
        connectionClient.clearCache()
    }

    override fun clear() {
        database.clearSession()
    }

    override fun delete() {
        connectionClient.clearSession()
    }

    /**
     * The registered flag is stored as the penny-drop-verified flag, so this and
     * setDeviceRegistered read and write the same value.
     */
    override fun isDeviceRegistered(): Boolean {
        return database.isPennyDropVerified()
    }

    override fun setDeviceRegistered(registered: Boolean) {
        database.setPennyDropVerified(registered)
    }

    override fun getLastSyncTime(): Long {
        return database.getTimestamp()
    }

    override fun setLastSyncTime(time: Long) {
        database.setTimestamp(time)
    }

    override suspend fun saveEncryptedData(key: String, data: ByteArray) {
        database.encryptAndStore(key, data)
    }

    /**
     * True only when neither offline mode nor account lock is set. For example, offline false and
     * locked true gives !(true), which is false.
     */
    override fun isTouchIdEnabled(): Boolean {
        return !(database.isOfflineMode() or database.isAccountLocked())
    }

    override suspend fun loadToken(): String {
        return database.loadStoredToken()
    }

    override fun getPushToken(): String? = database.getPushToken()
    override fun setPushToken(token: String?) = database.setPushToken(token)

    /**
     * A missing stored count reads as 0.
     */
    override fun getRetryCount(): Int {
        return database.getRetryCount() ?: 0
    }

    override fun getCardType(): CardType {
        return database.getCardType()
    }

    override fun setCardType(cardType: CardType) = database.setCardType(cardType)

    /**
     * Writes the tutorial-shown flag, which isFirstLaunch reads back, so enabling biometrics makes
     * isFirstLaunch false.
     */
    override fun setBiometricEnabled(enabled: Boolean) {
        return database.setTutorialShown(enabled)
    }

    override fun setDebugMode(enabled: Boolean) {
        database.setDebugMode(enabled)
    }

    /**
     * Writes the privacy-accepted flag, the second flag that isFirstLaunch reads.
     */
    override fun setNotificationsOn(enabled: Boolean) {
        database.setPrivacyAccepted(enabled)
    }

    override fun clearIntroCompleted() {
        database.setOnboarded(false)
    }

    override fun clearSession() {
        database.clearAll()
    }

    /**
     * Stores a new random UUID as the preference key, so the next getOrCreateDeviceId returns this
     * value instead of any earlier one.
     */
    override fun clearCache() {
        database.setPreferenceKey(UUID.randomUUID().toString())
    }

    override fun isFirstLaunch(): Boolean {
        // False once setBiometricEnabled or setNotificationsOn has stored true. Both reads always
        // run because `or` does not short-circuit.
        return !(database.isTutorialShown() or database.isPrivacyAccepted())
    }

    fun getOrCreateDeviceId(): String {
        // When no preference key is stored, a new UUID is saved as the preference key and returned.
        // Each call that finds no token generates a different value.
        return database.getPreferenceKey() ?: UUID.randomUUID().toString().also {
            // The value is saved before it is returned, so later calls find it and return the same
            // string until clearCache replaces it.
            database.setPreferenceKey(it)
        }
    }
}

/** The name the repository module builds the PreferencesStore under. */
typealias PreferencesStoreImpl = AppStateRepositoryImpl
