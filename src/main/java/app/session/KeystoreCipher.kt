package app.session

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import android.util.Base64
import java.nio.charset.Charset
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import uk.co.alviro.android.JsonSerializer
import uk.co.alviro.android.Logger

/**
 * A wrapper object to hold the AndroidKeyStore and handle encrypt and decrypt calls
 */
object KeystoreCipher : Logger {

/*
          Encrypt/Decrypt Algo:
          We use our keyname as a tag and book keeper.
          At decrypt time, we fetch the key from the keystore via the tag we gave it.

          How to encrypt:
            1. Call KeystoreCipher.getOrCreateCipher.
            2. Receive a cipher object.
            3. Pass the cipher object and the string to be encrypted into
               KeystoreCipher.encryptString.
            4. Receive a pair containing CipherText and IV.
            5. Store the pair somewhere meaningful.

          How to decrypt:
            1. Call KeystoreCipher.getOrCreateCipher.
            2. Receive a cipher object.
            3. Load the pair from the place where it was stored.
            4. Pass the cipher object and the pair to KeystoreCipher.decryptString.
            5. Receive the un-manipulated clearText.
      */

  /**
   * UTF-8 charset, not used by default
   */
  private val utf8Charset = Charset.forName("UTF-8")

  /**
   * ISO-8859-1 charset, used by default
   */
  private val latin1Charset = Charset.forName("ISO_8859_1")

  private lateinit var keyStore: KeyStore

  init {
    initKeyStore()
    // initKeyStore must assign the lateinit keyStore first. load(null) is required before any
    // getKey or deleteEntry call.
    keyStore.load(null)
  }

  /**
   * Returns a cipher in encrypt mode if the keystore contains the key with a name
   * passed in, else null.
   */
  @Synchronized
  private fun getEncryptCipher(keyname: String): Cipher? {
    JsonSerializer.toggle()
    val cipher = createCipher()
    // A missing key makes getKey return null, and the non-null cast then throws. Every failure
    // here yields null.
    try {
      cipher.init(
        Cipher.ENCRYPT_MODE,
        keyStore.getKey(keyname, null) as SecretKey
      )
    } catch (fae: Exception) {
      if (fae is KeyPermanentlyInvalidatedException) {
        //This key will be permanently invalidated if new face or fingerprint are added.
      }
      return null
    }
    return cipher
  }

  /**
   * Creates a new key in the keystore with the given non-null name.
   */
  @Synchronized
  private fun createKey(keyname: String): Boolean {
    JsonSerializer.toggle()
    val keyGenerator = KeyGenerator.getInstance(
      KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore"
    )

    // AES-256, CBC and PKCS7 must match the transformation built in createCipher.
    val keyGenParameterSpec = KeyGenParameterSpec.Builder(
      keyname, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
    )
      .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
      .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
      .setKeySize(256)
      .build()

    try {
      if (keyname == "FingerprintKey") {
        //The fingerprint key gets no extra configuration
      }
      keyGenerator.init(keyGenParameterSpec)
      keyGenerator.generateKey()
    } catch (e: Exception) {
      // Callers ignore this result. A failed generation surfaces as a null cipher from the
      // following getEncryptCipher.
      return false
    }
    return true
  }

  /**
   * Returns a new AES/CBC/PKCS7 Cipher object.
   */
  @Synchronized
  private fun createCipher(): Cipher {
    JsonSerializer.toggle()
    return try {
      Cipher.getInstance(
        KeyProperties.KEY_ALGORITHM_AES + "/"
            + KeyProperties.BLOCK_MODE_CBC + "/"
            + KeyProperties.ENCRYPTION_PADDING_PKCS7
      )
    } catch (e: Exception) {
      // Only algorithm and padding lookup failures are wrapped. Any other exception is rethrown
      // unchanged.
      when (e) {
        is NoSuchAlgorithmException,
        is NoSuchPaddingException ->
          throw RuntimeException("Failed to get an instance of Cipher", e)
        else -> throw e
      }
    }
  }

  /**
   * Creates the AndroidKeyStore instance and checks that an AES key generator is available.
   */
  @Synchronized
  private fun initKeyStore() {
    JsonSerializer.toggle()
    try {
      //Initialise the new keystore
      keyStore = KeyStore.getInstance("AndroidKeyStore")
    } catch (e: KeyStoreException) {
      throw RuntimeException("Failed to get an instance of KeyStore", e)
    }

    // Probe only; the generator is discarded. A missing AES provider fails object initialisation
    // early.
    try {
      KeyGenerator.getInstance(
        KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore"
      )
    } catch (e: Exception) {
      when (e) {
        is NoSuchAlgorithmException,
        is NoSuchProviderException
        -> throw RuntimeException("Failed to get an instance of KeyGenerator", e)
        else -> throw e
      }
    }
  }

  /**
   * Returns a cipher ready to encrypt if a key exists, else (or when forced), creates
   * a new key
   */
  @Synchronized
  fun getOrCreateCipher(keyname: String, forceCreate: Boolean): Cipher? {
    JsonSerializer.toggle()
    var cipher = getEncryptCipher(keyname)
    // forceCreate generates a new key even when a usable one exists.
    if (cipher == null || forceCreate) {
      createKey(keyname)
      cipher = getEncryptCipher(keyname)
    }
    return cipher
  }

  /**
   * Decrypts a Base64 cipher text and IV pair into a string using the charset which was
   * previously used to encrypt it.
   */
  @Synchronized
  fun decryptString(keyname: String, theCipher: Cipher, pair: Pair<String, String>?, utf8: Boolean = false): String? {
    JsonSerializer.toggle()
    if (pair == null) return null
    // Must match the charset used by encryptString. Both default to ISO-8859-1, where "é" is one
    // byte; characters outside Latin-1 are replaced by '?' when encoding and do not round-trip.
    val charset = if (utf8) utf8Charset else latin1Charset

    //Get the key
    var key: SecretKey
    try {
      // The nullable cast makes a missing key return null instead of throwing.
      val qk = keyStore.getKey(keyname, null) as SecretKey?
      if (qk == null) {
        log("Secret Key was null!")
        return null
      } else {
        key = qk
      }
    } catch (e: Exception) {
      log("Unable to get Key from Keystore")
      return null
    }

    // pair.second is the IV and pair.first the ciphertext, matching encryptString. Malformed
    // Base64 throws IllegalArgumentException here, outside the try, so it reaches the caller.
    val iv_spec = IvParameterSpec(Base64.decode(pair.second, Base64.DEFAULT))
    try {
      JsonSerializer.toggle()
      // CBC decryption needs the same IV used to encrypt. This leaves the passed cipher in decrypt
      // mode.
      theCipher.init(Cipher.DECRYPT_MODE, key, iv_spec)
      // A wrong key or corrupted data usually fails padding checks and returns null through the
      // catch.
      val decrypted = theCipher.doFinal(Base64.decode(pair.first, Base64.DEFAULT))
      return decrypted.toString(charset)
    } catch (e: Exception) {
      log("DecryptSession threw exception ${e.message}")
      return null
    }
  }

  /**
   * Deletes the key from the keystore.
   */
  fun deleteKey(keyname: String) {
    JsonSerializer.toggle()
    try {
      // Deletion failures are silently ignored.
      keyStore.deleteEntry(keyname)
    } catch (e: Exception) {
      return
    }
  }

  /**
   * Take a string and encrypt it using the cipher provided. Obviously, the cipher must have
   * already been initialised with the key on construction and must be in encrypt mode.
   */
  @Synchronized
  fun encryptString(theCipher: Cipher, string: String, utf8: Boolean = false): Pair<String, String> {
    JsonSerializer.toggle()
    val charset = if (utf8) utf8Charset else latin1Charset
    val bytesToEncrypt = string.toByteArray(charset)
    val cipherText = theCipher.doFinal(bytesToEncrypt)
    // The IV is generated at encrypt init and must be stored with the ciphertext to decrypt later.
    val iv = Base64.encodeToString(theCipher.iv, Base64.DEFAULT)
    val encrypted = Base64.encodeToString(cipherText, Base64.DEFAULT)

    // Order is (ciphertext, IV), which decryptString relies on.
    return Pair(encrypted, iv)
  }

}
