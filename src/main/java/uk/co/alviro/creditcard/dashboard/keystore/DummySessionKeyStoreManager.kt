/*
 * No-op KeyStoreSessionRepository that stores nothing and returns no session. Its fingerprint
 * cipher Single never emits, so subscribers wait indefinitely.
 */
package uk.co.alviro.creditcard.dashboard.keystore

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleObserver
import javax.crypto.Cipher
import uk.co.alviro.creditcard.login.Session

class DummySessionKeyStoreManager: KeyStoreSessionRepository {

    override fun load() {}

    /**
     * Uses the default implementation inherited from SessionRepository, as observeSession below
     * does.
     */
    override fun isReturningUser(): Boolean {
        return super.isReturningUser()
    }

    override fun observeSession(): Observable<Session> {
        return super.observeSession()
    }

    override fun initForEncrypt() {}

    override fun getCipherForFingerprint(): Single<Cipher> {
        // Never emits: no cipher is available without a keystore
        return object : Single<Cipher>() {
            override fun subscribeActual(observer: SingleObserver<in Cipher>) {

            }
        }
    }

    override fun putSession(session: Session) {}

    /**
     * Returns null because putSession discards every session it is given.
     */
    override fun getSession(): Session? {
        return null
    }

    override fun clearSession() {}

    override fun getOldSession(): Session? {
        return null
    }
}
