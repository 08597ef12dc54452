/*
 * Manages an AES key in the Android keystore and a matching cipher for fingerprint use.
 * Construction looks up the keystore, key generator and an AES/CBC/PKCS7 cipher; isKeyInvalidated
 * then loads the keystore, creates the key when missing and initialises the cipher for encryption.
 * An invalidated key is deleted so the next check generates a fresh one.
 */
package app.account

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import androidx.biometric.BiometricManager
import app.logging.MultiLogger
import java.security.KeyStore
import java.security.KeyStoreException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

class FingerprintHelper {

    private lateinit var keyStore: KeyStore
    private lateinit var keyGenerator: KeyGenerator
    private lateinit var defaultCipher: Cipher
    private val ANDROID_KEY_STORE = "AndroidKeyStore"
    private val keyName = "fingerprintKey"

    /**
     * Runs after the properties declared above it are set, so ANDROID_KEY_STORE already has its
     * value when initKeyStore reads it.
     */
    init {
        init()
    }

    /**
     * Returns false on any failure; if createKey failed, getKey yields null and the cast throws,
     * which the generic catch turns into false.
     */
    private fun initCipher(cipher: Cipher, keyName: String): Boolean {
        try {
            keyStore.load(null)
            if (!keyStore.containsAlias(keyName)) {
                createKey()
            }

            val key = keyStore.getKey(keyName, null) as SecretKey
            cipher.init(Cipher.ENCRYPT_MODE, key)

            return true
        } catch (e: KeyPermanentlyInvalidatedException) {
            try {
                // Removing the entry makes the next call find no alias and create a new key.
                keyStore.deleteEntry(keyName)
            } catch (e: KeyStoreException) {
                e.printStackTrace()
            }

            return false
        } catch (e: Exception) {
            MultiLogger.e("Error Initializing Cipher : ${e.localizedMessage}")
            return false
        }
    }


    /**
     * Block mode and padding must match the key spec in createKey, or cipher.init fails.
     */
    private fun createCipher() {
        try {

            //Get an instance of Cipher for encryption/decryption
            defaultCipher = Cipher.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES + "/"
                            + KeyProperties.BLOCK_MODE_CBC + "/"
                            + KeyProperties.ENCRYPTION_PADDING_PKCS7)
        } catch (e: Exception) {
            MultiLogger.e("Failed to get an instance of Cipher : ${e.localizedMessage}")
        }
    }

    private fun initKeyStore() {
        // Get an instance of Android Keystore container
        try {
            keyStore = KeyStore.getInstance(ANDROID_KEY_STORE)
        } catch (e: KeyStoreException) {
            MultiLogger.e("Failed to get an instance of KeyStore : ${e.localizedMessage}")
        }

        // Get an instance of KeyGenerator
        try {
            keyGenerator = KeyGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES,
                    ANDROID_KEY_STORE)
        } catch (e: Exception) {
            MultiLogger.e("Failed to get an instance of KeyGenerator : ${e.localizedMessage}")
        }
    }


    private fun init() {
        initKeyStore()
        createCipher()
    }

    //Check if the key is valid.
    fun isKeyInvalidated() = !initCipher(defaultCipher, keyName)

    /**
     * True only when BiometricManager reports BIOMETRIC_SUCCESS for the requested authenticator
     * flags.
     */
    fun isFingerprintAvailable(context : Context) =
            BiometricManager.from(context).canAuthenticate(15) == BiometricManager.BIOMETRIC_SUCCESS;

    /**
     * Needs the keystore and generator set up during construction; errors are only logged, so
     * callers see the failure when initCipher cannot read the key.
     */
    fun createKey() {

        try {
            keyStore.load(null)

            // The key needs user authentication, so the cipher can be used only after the user
            // authenticates.
            val builder = KeyGenParameterSpec.Builder(
                    keyName,
                    KeyProperties.PURPOSE_ENCRYPT or
                            KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .setUserAuthenticationRequired(true)


            // Initialize the KeyGenerator
            keyGenerator.init(builder.build())

            // Generate the key
            keyGenerator.generateKey()


        } catch (e: Exception) {
            MultiLogger.e("Error Creating the Key : ${e.localizedMessage}")
        }

    }

    /**
     * Call isKeyInvalidated first; until it succeeds the cipher exists but is not initialised with
     * the key.
     */
    fun getDefaultCipher() = defaultCipher

}
