/*
 * encrypt draws a fresh IV for each call and asks key() for the shared key, which is read from
 * preferences or generated and saved once.
 */
package encryption

import android.content.Context
import android.util.Base64
import com.evdedex.infra.Infra
import com.evdedex.infra.utils.EncryptionVersion
import monitoring.AppContextHolder
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts message content the SDK stores. VERSION_1 is AES-GCM with the app's own key (made once
 * and kept in the app's private preferences): the result is base64 of IV then cipher text.
 */
object ApiClientFactory {
    private const val KEY_PREF = "content_key"

    @JvmStatic
    fun encrypt(version: EncryptionVersion, text: String): String {
        if (version == EncryptionVersion.NONE) return text
        // A new random 12-byte IV each call, so the same text encrypts differently every time.
        val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, key(), GCMParameterSpec(128, iv))
        val sealed = cipher.doFinal(text.toByteArray(Charsets.UTF_8))
        // IV then cipher text with its 16-byte tag; a 5-byte text gives 12+5+16 = 33 bytes, which
        // is 44 base64 characters.
        return Base64.encodeToString(iv + sealed, Base64.NO_WRAP)
    }

    /**
     * Synchronized so two first calls cannot each generate a key and overwrite the other's.
     */
    @Synchronized
    private fun key(): SecretKey {
        // Falls back to AppContextHolder when Infra has no context; with neither, encryption
        // throws.
        val context = Infra.instance.applicationContext ?: AppContextHolder.applicationContext
            ?: throw IllegalStateException("Encryption used before the SDK was initialized")
        val prefs = context.getSharedPreferences("evdedex_keys", Context.MODE_PRIVATE)
        prefs.getString(KEY_PREF, null)?.let { return SecretKeySpec(Base64.decode(it, Base64.NO_WRAP), "AES") }
        val key = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
        prefs.edit().putString(KEY_PREF, Base64.encodeToString(key.encoded, Base64.NO_WRAP)).apply()
        return key
    }
}
