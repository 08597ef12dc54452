/*
 * Keeps the login session in preferences, encrypted with an AES-256 key held in the Android
 * keystore. putSession marshals the session to a string, encrypts it with CBC and PKCS7 padding,
 * and stores the ciphertext and IV as a Base64 pair. getSession reverses these steps and returns
 * null unless the decrypted session has non-empty access, token-type and refresh tokens.
 * getOldSession reads an older pair whose ciphertext and IV were stored as raw ISO-8859-1 strings.
 * clearSession removes both the key and the stored pair.
 */
package uk.co.alviro.creditcard.login.keystore

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.support.annotation.RequiresApi
import android.util.Base64
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.nio.charset.Charset
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import uk.co.alviro.creditcard.app.persistence.prefs.PrefsDataMarshaller
import uk.co.alviro.creditcard.login.Session
import uk.co.alviro.creditcard.login.SessionRepository

@Suppress("DEPRECATION")
internal class FirstStepSessionKeyStoreImpl(
        private val dataMarshaller: PrefsDataMarshaller,
        private val prefsFirstStepSessionKeyStore: PrefsFirstStepSessionKeyStore
): SessionRepository {

    /**
     * ISO-8859-1 maps every byte value 0–255 to one character, so byte arrays pass through a
     * String unchanged, which the raw old-format pair depends on.
     */
    private val charset: Charset = Charset.forName("ISO_8859_1")

    /**
     * load(null) initialises the Android keystore; any failure is rethrown, so constructing the
     * repository fails.
     */
    private val keyStore: KeyStore =
        try {
            KeyStore.getInstance(ANDROID_KEY_STORE).apply {
                load(null)
            }
        } catch (e: Exception) {
            throw RuntimeException("Failed to get an instance of KeyStore", e)
        }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun generateKey() {
        // Generating under an existing alias replaces that key, so data encrypted with the
        // previous key can no longer be decrypted.
        KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE).apply {
            init(KeyGenParameterSpec.Builder(
                    SESSION_KEY,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            )
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .setKeySize(256)
                    .build())
        }.generateKey()
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun initCipherForEncryption(): Cipher {
        // A new key is made for every save, so only the most recently stored pair decrypts; the
        // keystore picks a random IV, which is read back through cipher.iv.
        generateKey()
        return Cipher.getInstance("AES/CBC/PKCS7Padding").apply {
            init(Cipher.ENCRYPT_MODE, keyStore.getKey(SESSION_KEY, null))
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun initCipherForOldDecryption(encryptedSessionPair: EncryptedSessionPair): Cipher {
        // A missing key is regenerated so the cast below does not meet null, but the new key never
        // encrypted the stored pair, so the session is not recovered and the caller returns null.
        if (keyStore.getKey(SESSION_KEY, null) == null) {
            FirebaseCrashlytics.getInstance().log("Keystore Cipher Session key was null before old decryption for First Step Session Keystore!")
            generateKey()
        }
        val secretKey = keyStore.getKey(SESSION_KEY, null) as SecretKey
        return Cipher.getInstance("AES/CBC/PKCS7Padding").apply {
            // Old format: the IV string's ISO-8859-1 bytes are the raw IV, so 16 characters give
            // the 16-byte AES IV. A null IV throws here and is caught by decryptOldSession.
            val iv = encryptedSessionPair.second!!.toByteArray(charset)
            val ivParams = IvParameterSpec(iv)
            init(Cipher.DECRYPT_MODE, secretKey, ivParams)
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun initCipherForDecryption(encryptedSessionPair: EncryptedSessionPair): Cipher {
        if (keyStore.getKey(SESSION_KEY, null) == null) {
            FirebaseCrashlytics.getInstance().log("Keystore Cipher Session key was null before decryption for First Step Session Keystore!")
            generateKey()
        }
        val secretKey = keyStore.getKey(SESSION_KEY, null) as SecretKey
        return Cipher.getInstance("AES/CBC/PKCS7Padding").apply {
            // New format: the IV is Base64, so 24 characters decode to the 16-byte IV.
            val iv = Base64.decode(encryptedSessionPair.second, Base64.DEFAULT)
            val ivParams = IvParameterSpec(iv)
            init(Cipher.DECRYPT_MODE, secretKey, ivParams)
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun encryptAndSaveSession(session: Session) {
        val cipher = initCipherForEncryption()
        val sessionString = dataMarshaller.marshal(session)
        // PKCS7 pads to the next 16-byte block, so a 20-byte session string encrypts to 32 bytes.
        val encrypted = cipher.doFinal(sessionString.toByteArray(charset))
        val encryptedSessionPair = Pair(
                Base64.encodeToString(encrypted, Base64.DEFAULT),
                Base64.encodeToString(cipher.iv, Base64.DEFAULT))
        prefsFirstStepSessionKeyStore.putEncryptedSessionPair(encryptedSessionPair)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun decryptSession(encryptedSessionPair: EncryptedSessionPair?): Session? {
        val crashlytics = FirebaseCrashlytics.getInstance()
        try {
            // A null pair falls through to the null return. Any decode, cipher or unmarshal
            // exception is logged and also yields null, so callers see only a valid session or
            // null.
            encryptedSessionPair?.let {
                val base64Decrypted = Base64.decode(it.first, Base64.DEFAULT)
                val sessionString = initCipherForDecryption(it).doFinal(base64Decrypted).toString(charset)
                return dataMarshaller.unmarshal(sessionString, Session::class)
                        .takeIf { isValidSession(it) }
            }
        } catch (e: Exception) {
            crashlytics.recordException(IllegalArgumentException("Legacy decryption has failed"))
        }
        return null
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun decryptOldSession(encryptedSessionPair: EncryptedSessionPair): Session? {
        val crashlytics = FirebaseCrashlytics.getInstance()
        try {
            val sessionString = initCipherForOldDecryption(encryptedSessionPair).doFinal(encryptedSessionPair.first!!.toByteArray(charset)).toString(charset)
            return dataMarshaller.unmarshal(sessionString, Session::class)
                    .takeIf { isValidSession(it) }
        } catch (e: Exception) {
            crashlytics.recordException(IllegalArgumentException("Legacy decryption has failed"))
        }
        return null
    }

    private fun isValidSession(session: Session?) : Boolean = when {
        // The !! checks throw on a null field and the catch turns that into false, so a session
        // with any missing or empty token is rejected.
        session == null -> false
        else -> try {
            (session.accessToken!!.isNotEmpty() && session.tokenType!!.isNotEmpty() && session.refreshToken!!.isNotEmpty())
        } catch (e: Exception) {
            false
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun putSession(session: Session) = encryptAndSaveSession(session)

    @RequiresApi(Build.VERSION_CODES.M)
    override fun getSession(): Session? = prefsFirstStepSessionKeyStore.getEncryptedSessionPair()?.let { decryptSession(it) }

    override fun clearSession() {
        keyStore.deleteEntry(SESSION_KEY)
        prefsFirstStepSessionKeyStore.resetEncryptedSessionPair().subscribe()
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun getOldSession(): Session? = prefsFirstStepSessionKeyStore.getOldEncryptedSessionPair()?.let { decryptOldSession(it) }

    override fun isReturningUser(): Boolean
        = prefsFirstStepSessionKeyStore.isReturningUser()

    companion object {
        private const val ANDROID_KEY_STORE = "AndroidKeyStore"
        private const val SESSION_KEY = "FirstStepSessionKey"
    }
}
