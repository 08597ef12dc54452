/*
 * Stores one Session and one unique ID for a named repository, caching each in memory and
 * persisting them through DataSaver under prefsName. The session is turned into JSON with Moshi,
 * encrypted with the keystore key named sessionKey, and saved as a cipher-text/IV pair. Reading
 * reverses this lazily on the first getSession. Sessions are written only after setEnabled(true),
 * and every public method is synchronized on the instance.
 */
package app.session

import android.content.Context
import com.squareup.moshi.Moshi
import javax.crypto.Cipher
import uk.co.alviro.android.DataSaver
import uk.co.alviro.android.dataclasses.Session

/**
 * Session and Unique ID repository which tries to obfuscate the token from
 * prying eyes
 */
internal class EncryptedSessionRepository(
  private val name: String,
  private val sessionKey: String,
  private val prefsName: String,
  private val context: Context
) :
  ToggleableSessionRepository {

  private val sessionKeyPrefKey = "ENCRYPTED_SESSION_KEY_NEW"
  private val ivPrefKey = "INITIALIZATION_VECTOR_KEY_NEW"

  private val uniqueIdPrefKey = "ENCRYPTED_UNIQUE_ID_KEY"

  private var cipher: Cipher? = KeystoreCipher.getOrCreateCipher(sessionKey, false)
  private var session: Session? = null
  private var uniqueId: String? = null
  /**
   * Starts false, so putSession drops sessions until setEnabled(true) is called.
   */
  private var enabled: Boolean = false

  @Synchronized
  private fun decryptSession(pair: Pair<String, String>): Session? {
    val cipher = cipher
    if (cipher == null) {
      log("Unable to retrieve cipher from keystore")
      clearStoredSession()
      return null
    }
    var session: Session? = null
    try {
      // A null result from a missing key or failed decryption returns null without clearing
      // storage, unlike the missing-cipher and exception paths.
      val sessionJson = KeystoreCipher.decryptString(sessionKey, cipher, pair) ?: return null
      session = Moshi.Builder().build().adapter(Session::class.java).fromJson(sessionJson)
    } catch (e: Exception) {
      log("DecryptSession threw exception ${e.message}")
      clearStoredSession()
      return null
    }
    // A session that parses but fails isValid() is not returned, so getSession caches null and
    // reads storage again on its next call.
    if (session != null && session.isValid()) {
      return session
    }
    return null
  }

  @Synchronized
  private fun encryptSession(session: Session) {
    val sessionJson = Moshi.Builder().build().adapter(Session::class.java).toJson(session)
    // Passing true generates a new key on every write, and the pair stored next is encrypted with
    // it. If no cipher is available, nothing is persisted, though the in-memory session still
    // holds the value.
    val cipher = KeystoreCipher.getOrCreateCipher(sessionKey, true)
    if (cipher != null) {
      encryptAndStore(cipher, sessionJson)
    }
  }

  @Synchronized
  private fun clearStoredSession() {
    KeystoreCipher.deleteKey(sessionKey)
    DataSaver.getInstance(context).removeEncryptedPair(prefsName, sessionKeyPrefKey, ivPrefKey)
  }

  @Synchronized
  override fun putSession(session: Session) {
    if (!enabled) {
      log("$name Repo is disabled not storing session : ${session.description()}")
      clearSession()
      return
    }
    log("$name repo putting session ${session.description()}")
    // The cache is set before encryption, so getSession returns this session even when nothing
    // gets persisted.
    this.session = session
    encryptSession(session)
    log("$name repo did finish putting session...")
  }

  @Synchronized
  override fun getUniqueId(): String? {
    log("$name repo getUniqueID called...")
    val current = uniqueId
    if (current != null) return current
    // A missing stored value returns null without caching, so later calls read storage again.
    val result = DataSaver.getInstance(context).decryptValue(prefsName, uniqueIdPrefKey) ?: return null
    log("$name repo getUniqueID Called. Returning UniqueID $result")
    uniqueId = result
    return uniqueId
  }

  @Synchronized
  override fun putUniqueId(id: String) {
    log("$name repo putting uniqueID $id")
    uniqueId = id
    DataSaver.getInstance(context).encryptAndStore(prefsName, uniqueIdPrefKey, id)
    log("$name repo did finish putting unique ID...")
  }

  @Synchronized
  override fun getSession(): Session? {
    log("$name repo getSessionCalled...")
    val current = session
    if (current != null) return current
    val result = DataSaver.getInstance(context).loadEncryptedPair(prefsName, sessionKeyPrefKey, ivPrefKey) ?: return null
    session = decryptSession(result)
    log("$name repo getSessionCalled. Returning session ${session?.description()}")
    return session
  }

  @Synchronized
  override fun clearUniqueId() {
    uniqueId = null
    DataSaver.getInstance(context).removeEncryptedValue(prefsName, uniqueIdPrefKey)
  }

  @Synchronized
  override fun clearSession() {
    log("$name repo Clearing session")
    session = null
    clearStoredSession()
  }

  @Synchronized
  fun encryptAndStore(cipher: Cipher, string: String) {
    val encrypted = KeystoreCipher.encryptString(cipher, string)
    val dataSaver = DataSaver.getInstance(context)
    dataSaver.storeEncryptedPair(prefsName, encrypted, sessionKeyPrefKey, ivPrefKey)
  }

  /**
   * Enables or disables storing sessions; disabling also clears the current session.
   */
  @Synchronized
  override fun setEnabled(enabled: Boolean) {
    // Clearing happens before the flag changes, so disabling always removes the cached and stored
    // session, while enabling keeps whatever is stored.
    if (!enabled) clearSession()
    this.enabled = enabled
  }
}
