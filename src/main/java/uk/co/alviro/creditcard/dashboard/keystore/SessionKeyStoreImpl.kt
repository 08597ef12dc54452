/*
 * Keeps the login Session in preferences, encrypted with an AES-256 CBC/PKCS7 key held in the
 * Android Keystore. Construction gets the keystore and key generator, makes sure the session key
 * exists, and builds one cipher that encryption and both decryption paths share. putSession
 * marshals the session to a string, encrypts it and saves the Base64 ciphertext and IV as a pair
 * through PrefsSessionKeyStore. getSession reverses this and gives null for a missing,
 * undecryptable or incomplete session. getOldSession reads an older pair stored as charset-encoded
 * strings, and a separate fingerprint key gets a fresh cipher on each subscription.
 */
package uk.co.alviro.creditcard.dashboard.keystore

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.support.annotation.RequiresApi
import android.util.Base64

import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.reactivex.Single
import io.reactivex.SingleObserver

import java.nio.charset.Charset
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

import timber.log.Timber

import uk.co.alviro.creditcard.app.persistence.prefs.PrefsDataMarshaller
import uk.co.alviro.creditcard.login.Session

@RequiresApi(Build.VERSION_CODES.M)
internal class SessionKeyStoreImpl constructor(
        private val dataMarshaller: PrefsDataMarshaller,
        private val prefsSessionKeyStore: PrefsSessionKeyStore
) : KeyStoreSessionRepository {

    /**
     * Shared by encryption and both decrypt paths, each of which re-inits it with its own mode and
     * IV before use, so these calls must not overlap on different threads.
     */
    private val cipher: Cipher

    /**
     * Assigned in setUpKeyStoreAndKeyGenerator, which init runs first; any method run before that
     * would hit an uninitialized lateinit.
     */
    private lateinit var keyStore: KeyStore

    private lateinit var keyGenerator: KeyGenerator

    /**
     * ISO-8859-1 maps every byte 0–255 to exactly one char, so raw cipher bytes survive a round
     * trip through a String, which the old stored format relies on.
     */
    private val charset = Charset.forName("ISO_8859_1")

    override fun getCipherForFingerprint(): Single<Cipher>
        {
            // The work runs on each subscription, and every subscriber gets a new Cipher instance,
            // so the shared session cipher is never touched here.
            return object : Single<Cipher>() {
                override fun subscribeActual(observer: SingleObserver<in Cipher>) {
                    // The Android Keystore takes no stream or password, so null is passed.
                    keyStore.load(null)
                    if (keyStore.getKey(FINGERPRINT_KEY, null) == null) {
                        createKey(FINGERPRINT_KEY)
                    }

                    val cipher = setUpCipher()
                    val key = keyStore.getKey(FINGERPRINT_KEY, null) as SecretKey
                    try {
                        // Only init errors reach onError; exceptions from load, createKey or
                        // getKey above are thrown from subscribeActual instead.
                        cipher.init(Cipher.ENCRYPT_MODE, key)
                        observer.onSuccess(cipher)
                    } catch (exception: Exception) {
                        observer.onError(exception)
                    }
                }
            }
        }

    /**
     * Order matters: load needs keyStore and keyGenerator, and the cipher val must be assigned
     * before init ends.
     */
    init {
        setUpKeyStoreAndKeyGenerator()
        load()
        cipher = setUpCipher()
    }

    override fun load() {
        keyStore.load(null)
        // The key is created only when absent, so an existing session key lasts across launches
        // and saved pairs stay decryptable.
        if (keyStore.getKey(SESSION_KEY, null) == null) {
            createKey(SESSION_KEY)
        }
    }

    @Throws(KeyStoreException::class, NoSuchAlgorithmException::class, UnrecoverableKeyException::class)
    override fun initForEncrypt() {
        initCipherForEncrypt()
    }

    override fun putSession(session: Session) {
        encryptAndSaveSession(session)
    }

    override fun getSession(): Session? {
        val encryptedSessionPair = prefsSessionKeyStore.getEncryptedSessionPair()
        return if (encryptedSessionPair != null) {
            decryptSession(encryptedSessionPair as Pair<String, String>)
        } else {
            null
        }
    }

    override fun getOldSession(): Session? {
        val oldEncryptedSession = prefsSessionKeyStore.getOldEncryptedSessionPair()
        return if (oldEncryptedSession != null) {
            decryptOldSession(oldEncryptedSession as Pair<String, String>)
        } else {
            null
        }
    }

    override fun clearSession() {
        Timber.i("124 SessionKeyStoreImpl.clearSession()")
        resetSessionKeystore()
    }

    private fun setUpKeyStoreAndKeyGenerator() {
        try {
            keyStore = KeyStore.getInstance(ANDROID_KEY_STORE)
        } catch (e: KeyStoreException) {
            throw RuntimeException("Failed to get an instance of KeyStore", e)
        }

        try {
            keyGenerator = KeyGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE)
        } catch (e: Exception) {
            if (e is NoSuchAlgorithmException
                    || e is NoSuchProviderException) {
                throw RuntimeException("Failed to get an instance of KeyGenerator", e)
            }
            throw e
        }

    }

    @Throws(KeyStoreException::class, NoSuchAlgorithmException::class, UnrecoverableKeyException::class)
    private fun initCipherForEncrypt() {
        // Unlike load, this generates the session key every time, before each encryption.
        createKey(SESSION_KEY)
        val key = keyStore.getKey(SESSION_KEY, null) as SecretKey

        try {
            cipher.init(Cipher.ENCRYPT_MODE, key)
        } catch (e: Exception) {
            // Deletes the key and clears the stored pair, then throws a plain Throwable without
            // the original cause.
            resetSessionKeystore()
            throw Throwable("Cipher cannot be initialized")
        }
    }

    private fun setUpCipher(): Cipher {
        try {
            // Gives "AES/CBC/PKCS7Padding", the only mode and padding createKey allows the
            // keystore keys to use.
            return Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7)
        } catch (e: Exception) {
            if (e is NoSuchAlgorithmException
                    || e is NoSuchPaddingException) {
                throw RuntimeException("Failed to get an instance of Cipher", e)
            }
            throw e
        }

    }

    private fun createKey(keyName: String) {

        try {
            // The spec limits the key to encrypt and decrypt in CBC mode with PKCS7 padding.
            keyGenerator.init(
                    KeyGenParameterSpec.Builder(keyName,
                            KeyProperties.PURPOSE_ENCRYPT or
                                    KeyProperties.PURPOSE_DECRYPT)
                            .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                            .setEncryptionPaddings(
                                    KeyProperties.ENCRYPTION_PADDING_PKCS7)
                            .setKeySize(256)
                            .also {
                                // setInvalidatedByBiometricEnrollment exists only from API N;
                                // false keeps the key usable after new biometrics are enrolled.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    it.setInvalidatedByBiometricEnrollment(false)
                                }
                            }
                            .build())
            keyGenerator.generateKey()
        } catch (e: Exception) {
            // Logged through Timber, then rethrown unchanged to the caller.
            Timber.i(Throwable(e))
            throw e
        }
    }

    private fun encryptAndSaveSession(session: Session) {
        initForEncrypt()

        // After doFinal, cipher.iv holds the IV that the ENCRYPT init chose; it is saved with the
        // ciphertext because decryption needs the same IV.
        val encryptedSession = cipher.doFinal(dataMarshaller.marshal(session).toByteArray(charset))
        val encryptedSessionPair = Pair(Base64.encodeToString(encryptedSession, Base64.DEFAULT),
                Base64.encodeToString(cipher.iv, Base64.DEFAULT))
        prefsSessionKeyStore.putEncryptedSessionPair(encryptedSessionPair)
    }

    /**
     * Expects the pair as (Base64 ciphertext, Base64 IV), as written by encryptAndSaveSession.
     */
    private fun decryptSession(encryptedSessionPair: Pair<String, String>?): Session? {
        if (encryptedSessionPair == null) {
            return null
        }
        val ivParams = IvParameterSpec(
                Base64.decode(encryptedSessionPair.second, Base64.DEFAULT)
        )

        val key = keyStore.getKey(SESSION_KEY, null) as SecretKey

        // This init sits outside the try, so a bad key or IV throws to the caller rather than
        // giving null.
        cipher.init(Cipher.DECRYPT_MODE, key, ivParams)
        val crashlyticsCore = FirebaseCrashlytics.getInstance()

        try {

            val encryptedSession = cipher.doFinal(
                    Base64.decode(encryptedSessionPair.first, Base64.DEFAULT)
            )
            val sessionJson = String(encryptedSession, charset)
            val session = dataMarshaller.unmarshal(sessionJson, Session::class)
            // A session that decrypts but lacks a token is treated as absent.
            return if (!isValidSession(session)) {
                null
            } else session
        } catch (e: Exception) {
            crashlyticsCore.recordException(IllegalArgumentException("Legacy decryption has failed"))
            return null
        }

    }

    // Older format: IV and ciphertext are stored as raw charset-encoded strings instead of Base64.
    private fun decryptOldSession(encryptedSessionPair: Pair<String, String>): Session? {
        // Old format: the IV string is turned back into its bytes through ISO-8859-1, not Base64.
        val ivParams = IvParameterSpec(encryptedSessionPair.second.toByteArray(charset))

        val key = keyStore.getKey(SESSION_KEY, null) as SecretKey

        cipher.init(Cipher.DECRYPT_MODE, key, ivParams)
        val crashlyticsCore = FirebaseCrashlytics.getInstance()

        try {
            val encryptedSession = cipher.doFinal(
                    encryptedSessionPair.first.toByteArray(charset)
            )

            val sessionJson = String(encryptedSession, charset)
            val session = dataMarshaller.unmarshal(sessionJson, Session::class)
            return if (!isValidSession(session)) {
                null
            } else session
        } catch (e: Exception) {
            crashlyticsCore.recordException(IllegalArgumentException("Legacy decryption has failed"))
            return null
        }

    }

    private fun isValidSession(session: Session?): Boolean {
        return try {
            // Any empty token field makes the session invalid; an exception while reading the
            // fields also yields false.
            session != null
                    && session.accessToken.isNotEmpty()
                    && session.tokenType.isNotEmpty()
                    && session.refreshToken.isNotEmpty()
        } catch (e: Exception) {
            false
        }

    }

    /**
     * Removes the key entry, then subscribe() starts clearing the stored pair and ignores its
     * result.
     */
    private fun resetSessionKeystore() {
        keyStore.deleteEntry(SESSION_KEY)
        prefsSessionKeyStore.resetEncryptedSessionPair().subscribe()
    }

    companion object {
        private const val ANDROID_KEY_STORE = "AndroidKeyStore"
        private const val SESSION_KEY = "SessionKey"
        private const val FINGERPRINT_KEY = "FingerprintKey"
    }
}
