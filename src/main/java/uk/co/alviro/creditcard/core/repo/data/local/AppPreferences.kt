package uk.co.alviro.creditcard.core.repo.data.local

import android.content.Context
import android.content.SharedPreferences
import uk.co.alviro.creditcard.core.utils.getStringPreference
import uk.co.alviro.creditcard.core.utils.putPreference

/**
 * AppPreferences is a utility class for managing the app's shared preferences.
 *
 * @property prefs The shared preferences instance used to store the app's settings.
 */
class AppPreferences(context: Context) {
  /**
   * If getSharedPreferences throws, prefs is null. Every getter below then returns its default,
   * and every setter does nothing.
   */
  private val prefs: SharedPreferences? =
    try {
      context.getSharedPreferences("test_prefs", Context.MODE_PRIVATE)
    } catch (e: Exception) {
      null
    }

  /**
   * These key strings are stored on disk. Renaming one orphans the old value, and reads fall back
   * to their defaults.
   */
  private companion object {
    /**
     * The "InSession" flags are ordinary preferences. They persist across restarts until they are
     * set to false or clearAll runs.
     */
    const val ACCOUNT_SUMMARY_BANNER_ANIMATED_IN_SESSION = "accountSummaryBannerAnimatedInSession"
    const val ACCOUNT_SUMMARY_BANNER_SCROLLED = "accountSummaryBannerScrolled"
    const val CREDIT_COACH_BANNER_ANIMATED_IN_SESSION = "alveRioBannerAnimatedInSession"
    const val CREDIT_COACH_BANNER_SCROLLED = "alveRioBannerScrolled"

    const val LOGIN_COUNT = "loginCount"

    const val BIOMETRIC_CANCEL_COUNT = "biometricCancelCount"

    const val GOOGLE_WALLET_PROMPT_COUNT = "googleWalletPromptCount"

    const val LAST_RATING_REQUEST_TIME = "lastRatingRequestTime"

    const val BACKGROUND_TIMESTAMP = "backgroundTimestamp"

    const val DEVICE_TAMPERED_STATUS_KEY = "deviceTamperedStatus"

    const val INSTALL_REFERRER_KEY = "installReferrerKey"
    const val REFERRER_QUERIED_KEY = "referrerQueriedKey"

    const val IS_DEVICE_BOUND_KEY = "isDeviceBound"
  }

  /**
   * Clears all the preferences.
   */
  fun clearAll() {
    // Removes every key listed above, including counts, timestamps, the referrer and the
    // device-bound flag. apply writes to disk asynchronously.
    prefs?.edit()?.clear()?.apply()
  }

  /**
   * Checks if the account summary banner has been animated in the current session.
   *
   * @return True if the banner has been animated in the current session, false otherwise.
   */
  fun isAccountSummaryBannerAnimated(): Boolean =
    prefs?.getBoolean(ACCOUNT_SUMMARY_BANNER_ANIMATED_IN_SESSION, false) ?: false

  /**
   * Sets the animated state of the account summary banner.
   *
   * @param value True if the banner should be marked as animated for the current session, false otherwise.
   */
  fun setAccountSummaryBannerAnimated(value: Boolean) {
    prefs?.putPreference(ACCOUNT_SUMMARY_BANNER_ANIMATED_IN_SESSION, value)
  }

  /**
   * Checks if the account summary banner has been scrolled past.
   *
   * @return True if the banner has been scrolled past, false otherwise.
   */
  fun isAccountSummaryBannerScrolled(): Boolean =
    prefs?.getBoolean(ACCOUNT_SUMMARY_BANNER_SCROLLED, false) ?: false

  /**
   * Sets the scrolled state of the account summary banner.
   *
   * @param value True if the banner should be marked as scrolled past, false otherwise.
   */
  fun setAccountSummaryBannerScrolled(value: Boolean) {
    prefs?.putPreference(ACCOUNT_SUMMARY_BANNER_SCROLLED, value)
  }

  /**
   * Checks if the credit coach banner has been animated in the current session.
   *
   * @return True if the banner has been animated in the current session, false otherwise.
   */
  fun isAlveRioBannerAnimated(): Boolean =
    prefs?.getBoolean(CREDIT_COACH_BANNER_ANIMATED_IN_SESSION, false) ?: false

  /**
   * Sets the animated state of the credit coach banner.
   *
   * @param value True if the banner should be marked as animated for the current session, false otherwise.
   */
  fun setAlveRioBannerAnimated(value: Boolean) {
    prefs?.putPreference(CREDIT_COACH_BANNER_ANIMATED_IN_SESSION, value)
  }

  /**
   * Checks if the credit coach banner has been scrolled past.
   *
   * @return True if the banner has been scrolled past, false otherwise.
   */
  fun isAlveRioBannerScrolled(): Boolean =
    prefs?.getBoolean(CREDIT_COACH_BANNER_SCROLLED, false) ?: false

  /**
   * Sets the scrolled state of the credit coach banner.
   *
   * @param value True if the banner should be marked as scrolled past, false otherwise.
   */
  fun setAlveRioBannerScrolled(value: Boolean) {
    prefs?.putPreference(CREDIT_COACH_BANNER_SCROLLED, value)
  }

  /**
   * Returns the current login count.
   *
   * @return The number of times the user has logged in. Returns 0 if the login count is not stored.
   */
  fun getLoginCount(): Int = prefs?.getInt(LOGIN_COUNT, 0) ?: 0

  /**
   * Increments the login count by 1.
   */
  fun incrementLoginCount() {
    // Counts from 0 when unset, so the first call stores 1. At Int.MAX_VALUE the addition wraps to
    // Int.MIN_VALUE.
    prefs?.putPreference(LOGIN_COUNT, getLoginCount() + 1)
  }


  /**
   * Returns the current biometric cancel count.
   *
   * @return The number of times the user has cancelled the biometric prompt. Returns 0 if the count is not stored.
   */
  fun getBiometricCancelCount(): Int = prefs?.getInt(BIOMETRIC_CANCEL_COUNT, 0) ?: 0

  /**
   * Increments the biometric cancel count by 1.
   */
  fun incrementBiometricCancelCount() {
    // Counts from 0 when unset, so three cancels store 3. Only resetBiometricCancelCount or
    // clearAll brings it back to 0.
    prefs?.putPreference(BIOMETRIC_CANCEL_COUNT, getBiometricCancelCount() + 1)
  }

  /**
   * Returns 0 when the count is unset or prefs is unavailable.
   */
  fun getGoogleWalletPromptCount(): Int = prefs?.getInt(GOOGLE_WALLET_PROMPT_COUNT, 0) ?: 0

  /**
   * Increments the Google Wallet prompt count by 1.
   */
  fun incrementGoogleWalletPromptCount() {
    // Counts from 0 when unset. There is no reset apart from clearAll.
    prefs?.putPreference(GOOGLE_WALLET_PROMPT_COUNT, getGoogleWalletPromptCount() + 1)
  }

  /**
   * Resets the biometric cancel count to 0.
   */
  fun resetBiometricCancelCount() {
    // The login and wallet prompt counts have no matching reset; only this count does.
    prefs?.putPreference(BIOMETRIC_CANCEL_COUNT, 0)
  }

  /**
   * Returns the last rating request time.
   *
   * @return The last time a rating was requested. Returns -1 if the last rating request time is not stored.
   */
  fun getLastRatingRequestTime(): Long = prefs?.getLong(LAST_RATING_REQUEST_TIME, -1) ?: -1

  /**
   * Updates the last rating request time to the current time.
   */
  fun updateLastRatingRequestTime() {
    // Stores wall-clock milliseconds since the epoch. The getter's -1 means no request has been
    // recorded.
    prefs?.putPreference(LAST_RATING_REQUEST_TIME, System.currentTimeMillis())
  }

  /**
   * Returns the background timestamp.
   *
   * @return The last time the app was put in the background. Returns -1 if the background timestamp is not stored.
   */
  fun getBackgroundTimestamp(): Long = prefs?.getLong(BACKGROUND_TIMESTAMP, -1) ?: -1L

  /**
   * Sets the background timestamp.
   *
   * @param timestamp The time the app was put in the background.
   */
  fun setBackgroundTimestamp(timestamp: Long) {
    // Callers must store and compare timestamps in the same time base. A stored -1 reads back the
    // same as unset.
    prefs?.putPreference(BACKGROUND_TIMESTAMP, timestamp)
  }

  /**
   * Returns the stored device tampered status.
   *
   * @return The device tampered status as a String. Returns an empty string if not stored.
   */
  fun getDeviceTamperedStatus(): String = prefs?.let { it.getStringPreference(DEVICE_TAMPERED_STATUS_KEY, "") } ?: ""

  /**
   * Stores the device tampered status.
   *
   * @param deviceStatus The device tampered status as a String.
   */
  fun setDeviceTamperedStatus(deviceStatus: String) {
    prefs?.putPreference(DEVICE_TAMPERED_STATUS_KEY, deviceStatus)
  }

  /**
   * Returns the stored install referrer string.
   *
   * @return The install referrer as a String, or null if it has not been stored yet.
   */
  fun getInstallReferrer(): String? = prefs?.getString(INSTALL_REFERRER_KEY, null)

  /**
   * Stores the install referrer string and marks that it has been queried.
   *
   * @param referrer The install referrer string, may be null.
   */
  fun setInstallReferrer(referrer: String?) {
    // The queried flag is set whatever the referrer is, so a null referrer still makes
    // isReferrerQueried return true.
    prefs?.putPreference(INSTALL_REFERRER_KEY, referrer)
    prefs?.putPreference(REFERRER_QUERIED_KEY, true)
  }

  /**
   * Returns whether the install referrer has already been queried or not.
   *
   * @return True if the referrer has already been queried, false otherwise.
   */
  fun isReferrerQueried(): Boolean = prefs?.getBoolean(REFERRER_QUERIED_KEY, false) ?: false

  /**
   * Nothing in this class sets the flag back to false; only clearAll removes it.
   */
  fun markDeviceBound() {
    prefs?.putPreference(IS_DEVICE_BOUND_KEY, true)
  }

  fun isDeviceBound(): Boolean = prefs?.getBoolean(IS_DEVICE_BOUND_KEY, false) ?: false
}
