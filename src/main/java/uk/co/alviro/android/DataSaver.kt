/*
 * Stores string values encrypted by KeystoreCipher in private SharedPreferences files named by the
 * caller. putValue encrypts through encryptAndStore, which writes the cipher text and IV under two
 * prefixed keys; getValue reads that pair back through decryptValue. A null value goes to
 * removeValue, which deletes both prefixed keys and the bare key. Exceptions in the pair helpers,
 * encryption and decryption are caught and show up only as null or false results. Instances come
 * from the SafeLazy companion, which receives the private constructor.
 */
package uk.co.alviro.android

import android.content.Context
import android.content.SharedPreferences
import app.session.KeystoreCipher

/**
 * Name passed to KeystoreCipher for every encrypt and decrypt, whatever the store name.
 */
private const val PREF_FILE_KEY = "GenericSecureKey"

// Each encrypted value is kept as two entries: the cipher text and its IV
internal const val ENCRYPTED_STRING_KEY_PREFIX = "Secure_"
internal const val IV_STRING_KEY_PREFIX = "IV_"

class DataSaver private constructor(private val mContext: Context) {

    /**
     * Both entries go through one editor and one apply, so they are committed together; apply
     * writes to disk asynchronously.
     */
    fun storeEncryptedPair(storeName: String, encryptedStringPair: Pair<String, String>, stringKey: String, ivKey: String) {
        try {
            DebugLogger.log()
            with (getPreferences(storeName).edit()) {
                putString(stringKey, encryptedStringPair.first)
                putString(ivKey, encryptedStringPair.second)
                apply()
            }

        } catch (e: Exception) {
        }
    }

    /**
     * Returns a pair when either key exists, with any missing half as an empty string; returns
     * null when neither exists or reading throws.
     */
    fun loadEncryptedPair(storeName: String, stringKey: String, ivKey: String): Pair<String, String>? {
        DebugLogger.log()
        try {
            getPreferences(storeName).run {
                if (contains(stringKey) || contains(ivKey)) {
                    return Pair(
                        getString(stringKey, null).orEmpty(),
                            getString(ivKey, null).orEmpty()
                    )
                }
            }
        } catch (e: Exception) {}
        return null
    }

    fun removeEncryptedPair(storeName: String, stringKey: String, ivKey: String) {
        DebugLogger.log()
        try {
            getPreferences(storeName).run {
                if (contains(stringKey) || contains(ivKey)) {
                    with(edit()) {
                        remove(stringKey)
                        remove(ivKey)
                        apply()
                    }
                }
            }
        } catch (e: Exception) {}
    }

    /**
     * Clears every key in the store, encrypted and plain alike.
     */
    fun clearStore(storeName: String) {
        getPreferences(storeName).edit().clear().apply()
    }

    /**
     * Context.getSharedPreferences returns the same cached instance for a name within a process,
     * so repeated lookups are cheap.
     */
    @Synchronized
    private fun getPreferences(storeName: String): SharedPreferences {
        DebugLogger.log()
        return mContext.getSharedPreferences(storeName, Context.MODE_PRIVATE)
    }

    @Synchronized
    fun getValue(storeName: String,keyName: String): String? {
        DebugLogger.log()
        return decryptValue(storeName, keyName)
    }

    @Synchronized
    fun putValue(storeName: String,keyName: String, value: String?) {
        DebugLogger.log()
        if (value == null) {
            removeValue(storeName, keyName)
        } else {
            encryptAndStore(storeName, keyName, value)
        }
    }

    /**
     * Removes both prefixed entries and also any entry stored under the bare keyName.
     */
    fun removeValue(storeName: String,keyName: String) {
        DebugLogger.log()
        removeEncryptedValue(storeName, keyName)

        with(getPreferences(storeName).edit()) {
            remove(keyName)
            apply()
        }
    }

    fun removeEncryptedValue(storeName: String,keyName: String) {
        removeEncryptedPair(storeName, "$ENCRYPTED_STRING_KEY_PREFIX$keyName", "$IV_STRING_KEY_PREFIX$keyName")
    }

    @Synchronized
    fun decryptValue(storeName: String,keyName: String): String? {
        DebugLogger.log()
        // For keyName "token" the pair lives under "Secure_token" and "IV_token".
        val encryptedStringKey = "$ENCRYPTED_STRING_KEY_PREFIX$keyName"
        val IVStringKey = "$IV_STRING_KEY_PREFIX$keyName"
        try {

            val encryptedPair =
                loadEncryptedPair(storeName, encryptedStringKey, IVStringKey) ?: return null

            // If no cipher comes back the block is skipped and null is returned; the true flag
            // matches the one encryptAndStore passes to encryptString.
            KeystoreCipher.getOrCreateCipher(PREF_FILE_KEY, false)?.also {
                return KeystoreCipher.decryptString(PREF_FILE_KEY, it, encryptedPair, true)
            }
        } catch (ex: Exception) {
        }
        return null
    }

    @Synchronized
    fun encryptAndStore(storeName: String, keyName: String, token: String): Boolean {
        try {
            KeystoreCipher.getOrCreateCipher(PREF_FILE_KEY, false)?.also {
                storeEncryptedPair(storeName,
                    KeystoreCipher.encryptString(it, token, true),
                    "$ENCRYPTED_STRING_KEY_PREFIX$keyName",
                    "$IV_STRING_KEY_PREFIX$keyName"
                )
                // true means the write was queued, not that it reached disk, since
                // storeEncryptedPair uses apply and catches its own errors.
                return true
            }
        } catch (ex: Exception) {
        }
        return false
    }

    companion object : SafeLazy<DataSaver, Context>(::DataSaver)
}
