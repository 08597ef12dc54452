/*
 * Keeps an encrypted session value and its initialization vector as a pair of strings in a private
 * SharedPreferences file. It stores them under new key names but can still read a pair left under
 * the old names. Writes happen in one edit that drops the old entries and stores the new ones.
 * Reads return null when neither entry of the requested set exists. A reset touches nothing until
 * the returned Completable is subscribed.
 */
package uk.co.alviro.creditcard.login.keystore

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

import io.reactivex.Completable
import io.reactivex.CompletableObserver

import javax.inject.Inject

import uk.co.alviro.creditcard.app.di.ForApplication

class PrefsFirstStepSessionKeyStore @Inject constructor(@ForApplication private val context: Context) {
    companion object {
        const val PREFS_NAME = "PrefsFirstStepSessionKeyStore"
        const val ENCRYPTED_SESSION_KEY = "ENCRYPTED_SESSION_KEY_NEW"
        const val ENCRYPTED_SESSION_KEY_OLD = "ENCRYPTED_SESSION_KEY"
        const val INITIALIZATION_VECTOR_KEY = "INITIALIZATION_VECTOR_KEY_NEW"
        const val INITIALIZATION_VECTOR_KEY_OLD = "INITIALIZATION_VECTOR_KEY"
    }

    /**
     * The pair's first value is stored as the encrypted session and its second as the IV. Removing
     * the old-name entries in the same edit means only the new names remain after this call.
     */
    fun putEncryptedSessionPair(encryptedSessionPair: Pair<String, String>) {
        getPrefs().edit {
            remove(ENCRYPTED_SESSION_KEY_OLD) // clear old session key

            putString(ENCRYPTED_SESSION_KEY, encryptedSessionPair.first)

            remove(INITIALIZATION_VECTOR_KEY_OLD) // clear old iv

            putString(INITIALIZATION_VECTOR_KEY, encryptedSessionPair.second)
        }
    }

    fun getEncryptedSessionPair(): Pair<String?, String?>? {
        val prefs = getPrefs()
        // A pair is returned when either entry exists, so either half can be null. For example, if
        // only an IV was saved, the result is Pair(null, iv).
        return if (prefs.contains(ENCRYPTED_SESSION_KEY) || prefs.contains(INITIALIZATION_VECTOR_KEY)) {
            Pair(
                    prefs.getString(ENCRYPTED_SESSION_KEY, null),
                    prefs.getString(INITIALIZATION_VECTOR_KEY, null)
            )
        } else null
    }

    fun getOldEncryptedSessionPair(): Pair<String?, String?>? {
        val prefs = getPrefs()
        return if (prefs.contains(ENCRYPTED_SESSION_KEY_OLD) || prefs.contains(INITIALIZATION_VECTOR_KEY_OLD)) {
            Pair(
                    prefs.getString(ENCRYPTED_SESSION_KEY_OLD, null),
                    prefs.getString(INITIALIZATION_VECTOR_KEY_OLD, null)
            )
        } else null
    }

    /**
     * Old-name entries are removed only when a new-name entry is present, and both branches signal
     * completion.
     */
    fun resetEncryptedSessionPair(): Completable = object : Completable() {
        override fun subscribeActual(observer: CompletableObserver) {
            val prefs = getPrefs()
            if (prefs.contains(ENCRYPTED_SESSION_KEY) || prefs.contains(INITIALIZATION_VECTOR_KEY)) {
                prefs.edit {
                    remove(ENCRYPTED_SESSION_KEY)
                    remove(INITIALIZATION_VECTOR_KEY)
                    remove(ENCRYPTED_SESSION_KEY_OLD)
                    remove(INITIALIZATION_VECTOR_KEY_OLD)
                }
                observer.onComplete()
            } else {
                observer.onComplete()
            }
        }
    }

    /**
     * Returns true when either new-name entry exists. Old-name entries alone do not count.
     */
    fun isReturningUser() = getPrefs().contains(ENCRYPTED_SESSION_KEY) || getPrefs().contains(INITIALIZATION_VECTOR_KEY)

    private fun getPrefs(): SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
}
