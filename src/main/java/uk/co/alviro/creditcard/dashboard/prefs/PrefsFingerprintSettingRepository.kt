/*
 * Keeps the user's fingerprint settings in a private SharedPreferences file named "fingerprint":
 * whether fingerprint use was confirmed, how often the fingerprint prompt was cancelled, and
 * whether a passcode is required. Every method reopens the same file through getPrefs, so all
 * reads and writes share that one store. Confirmation and counter writes are wrapped in
 * Completables that write only when subscribed. Passcode writes happen at once.
 * resetFingerprintSettings clears the confirmation and the counter but keeps the passcode flag.
 */
package uk.co.alviro.creditcard.dashboard.prefs

import android.content.Context
import android.content.SharedPreferences

import io.reactivex.Completable
import io.reactivex.CompletableObserver

import uk.co.alviro.creditcard.dashboard.FingerprintSettingRepository

internal class PrefsFingerprintSettingRepository(private val context: Context)
    : FingerprintSettingRepository {

    private val prefsName = "fingerprint"

    private val fingerprintConfirmation = "fingerprintConfirmation"
    private val cancelCounter = "cancelCounter"
    private val isPasscodeRequired = "isPasscodeRequired"

    override fun isUserConfirmedFingerprint(): Boolean {
        val prefs = getPrefs()
        if (!prefs.contains(fingerprintConfirmation)) {
            return false
        }
        return prefs.getBoolean(fingerprintConfirmation, false)
    }

    override fun putUserFingerprintConfirmation(): Completable {
        // Nothing is written until subscription, and each new subscription writes again.
        return object: Completable() {
            override fun subscribeActual(observer: CompletableObserver) {
                val editor = getPrefs().edit()
                editor.putBoolean(fingerprintConfirmation, true)
                // apply persists asynchronously, so onComplete may run before the value reaches
                // disk, though later reads from this file already see it.
                editor.apply()
                observer.onComplete()
            }
        }
    }

    override fun incrementFingerprintCancelCounter(): Completable {
        return object : Completable() {
            override fun subscribeActual(observer: CompletableObserver) {
                val editor = getPrefs().edit()
                // Reads the stored count, which is 0 when absent, and stores one more, so the
                // first call stores 1 and the third stores 3.
                editor.putInt(cancelCounter, getFingerprintCancelCounter() + 1)
                editor.apply()
                observer.onComplete()
            }
        }
    }

    override fun getFingerprintCancelCounter(): Int {
        val prefs = getPrefs()
        if (!prefs.contains(cancelCounter)) {
            return 0
        }
        return prefs.getInt(cancelCounter, 0)
    }

    override fun isPasscodeRequired(): Boolean {
        return getPrefs().getBoolean(isPasscodeRequired, false)
    }

    override fun putPasscodeRequired(isRequired: Boolean) {
        val editor = getPrefs().edit()
        editor.putBoolean(isPasscodeRequired, isRequired)
        editor.apply()
    }

    override fun resetFingerprintSettings(): Boolean {
        val prefs = getPrefs()

        // Returns false and writes nothing when neither key exists. True means at least one key
        // was removed.
        if (!prefs.contains(cancelCounter) && !prefs.contains(fingerprintConfirmation)) {
            return false
        }

        val editor = prefs.edit()
        editor.remove(cancelCounter)
        editor.remove(fingerprintConfirmation)
        editor.apply()
        return true
    }

    private fun getPrefs(): SharedPreferences {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }
}
