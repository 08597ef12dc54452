/*
 * Extends the session repository contract with keystore operations: loading the store, preparing
 * encryption and supplying a cipher for fingerprint authentication.
 */
package uk.co.alviro.creditcard.dashboard.keystore

import io.reactivex.Single
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.UnrecoverableKeyException
import javax.crypto.Cipher
import uk.co.alviro.creditcard.login.SessionRepository

interface KeyStoreSessionRepository : SessionRepository {
    fun getCipherForFingerprint(): Single<Cipher>
    @Throws(KeyStoreException::class, NoSuchAlgorithmException::class, UnrecoverableKeyException::class)
    fun initForEncrypt()
    fun load()
}
