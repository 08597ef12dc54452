/*
 * Persists an encrypted session string and its initialization vector in private SharedPreferences.
 * Entries exist under two key names. Writes go to the new names and drop the old ones, while
 * separate getters read each set so older stored data stays reachable. Reset clears both sets.
 */
package uk.co.alviro.creditcard.dashboard.keystore

import android.content.Context
import io.reactivex.Completable
import io.reactivex.CompletableObserver
import timber.log.Timber
import uk.co.alviro.creditcard.app.di.ForApplication
import javax.inject.Inject

class PrefsSessionKeyStore @Inject constructor(@ForApplication private val context : Context) {

    /**
     * The removals and writes share one editor, so they are committed together, and apply() writes
     * to disk asynchronously. A null in the pair removes that key, as putString with null does.
     */
    fun putEncryptedSessionPair(encryptedSessionPair: Pair<String?, String?>){
        getPrefs().edit().apply {
                remove(ENCRYPTED_SESSION_KEY_OLD)
                putString(ENCRYPTED_SESSION_KEY, encryptedSessionPair.first)
                remove(INITIALIZATION_VECTOR_KEY_OLD)
                putString(INITIALIZATION_VECTOR_KEY, encryptedSessionPair.second)
        }.apply()
        Timber.i("34 : putEncryptedSessionPair() called  First : ${encryptedSessionPair.first} , Second : ${encryptedSessionPair.second} ")
    }

    /**
     * Returns null only when both new-named keys are missing. If just one exists, the pair holds
     * null for the other, e.g. ("abc", null).
     */
    fun getEncryptedSessionPair(): Pair<String?, String?>? {
        val prefs = getPrefs()
         return if (!prefs.contains(ENCRYPTED_SESSION_KEY) && !prefs.contains(INITIALIZATION_VECTOR_KEY)) {
            null
        } else {
            val first = prefs.getString(ENCRYPTED_SESSION_KEY, null)
            val second =  prefs.getString(INITIALIZATION_VECTOR_KEY, null)
             Timber.i("45 : getEncryptedSessionPair() called  First : $first , Second : $second ")
            Pair(first,second)
        }
    }

    /**
     * Uses the same rule as getEncryptedSessionPair but for the old-named keys, which every
     * putEncryptedSessionPair call deletes.
     */
    fun getOldEncryptedSessionPair(): Pair<String?, String?>? {
        val prefs = getPrefs()
        return if (!prefs.contains(ENCRYPTED_SESSION_KEY_OLD) && !prefs.contains(INITIALIZATION_VECTOR_KEY_OLD)) {
            null
        } else {
            val first = prefs.getString(ENCRYPTED_SESSION_KEY_OLD, null)
            val second =  prefs.getString(INITIALIZATION_VECTOR_KEY_OLD, null)
            Pair(first,second)
        }
    }

    /**
     * The log runs at call time, but nothing is checked or removed until subscription. Each
     * subscription repeats the check, and completion follows apply(), before the data reaches
     * disk.
     */
    fun resetEncryptedSessionPair(): Completable {
        Timber.i("45 : resetEncryptedSessionPair() called  ")
        return object : Completable() {
            override fun subscribeActual(observer: CompletableObserver) {
                val prefs = getPrefs()
                // If neither the new-named nor the old-named keys exist, the Completable just completes.
                if (!prefs.contains(ENCRYPTED_SESSION_KEY) && !prefs.contains(INITIALIZATION_VECTOR_KEY)
                    && !prefs.contains(ENCRYPTED_SESSION_KEY_OLD) && !prefs.contains(INITIALIZATION_VECTOR_KEY_OLD)) {
                    observer.onComplete()
                } else {
                    prefs.edit().apply {
                        remove(ENCRYPTED_SESSION_KEY_OLD)
                        remove(INITIALIZATION_VECTOR_KEY_OLD)
                        remove(ENCRYPTED_SESSION_KEY)
                        remove(INITIALIZATION_VECTOR_KEY)
                    }.apply()
                    observer.onComplete()
                }
            }
        }
    }

    /**
     * Every method opens the same private preferences file, so all reads and writes share one
     * store.
     */
    private fun getPrefs() = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    companion object {
        // Old-named entries use the bare key strings, and the new names add a suffix, so both sets
        // can coexist in one file.
        private const val ENCRYPTED_SESSION_KEY_OLD = "ENCRYPTED_SESSION_KEY"
        private const val ENCRYPTED_SESSION_KEY = "ENCRYPTED_SESSION_KEY_NEW"
        private const val INITIALIZATION_VECTOR_KEY_OLD = "INITIALIZATION_VECTOR_KEY"
        private const val INITIALIZATION_VECTOR_KEY = "INITIALIZATION_VECTOR_KEY_NEW"
        private const val PREFS_NAME = "PREFS_NAME"
    }
}
