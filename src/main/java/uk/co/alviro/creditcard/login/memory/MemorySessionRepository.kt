/*
 * Holds the current session in a field and pushes each newly stored session to subscribers through
 * a PublishSubject.
 */
package uk.co.alviro.creditcard.login.memory

import android.support.annotation.VisibleForTesting

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import uk.co.alviro.creditcard.login.Session
import uk.co.alviro.creditcard.login.SessionRepository

@VisibleForTesting
class MemorySessionRepository : SessionRepository {
    private val sessionStream = PublishSubject.create<Session>()
    private var memorySession: Session? = null

    override fun putSession(session: Session) {
        memorySession = session
        sessionStream.onNext(session)
    }

    override fun getSession(): Session? = memorySession

    override fun clearSession() {
        memorySession = null
    }

    override fun getOldSession(): Session? = memorySession

    /**
     * A subscriber first receives the session held at subscription time, if there is one, and then
     * every later putSession value. Calling clearSession emits nothing.
     */
    override fun observeSession(): Observable<Session> =
            memorySession?.let { sessionStream.startWith(memorySession) } ?: sessionStream
}
