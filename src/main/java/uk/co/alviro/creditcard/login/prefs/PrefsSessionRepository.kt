/*
 * Keeps the session in a single in-memory field that putSession, getSession and clearSession act
 * on, so the session lasts only as long as the instance does.
 */
package uk.co.alviro.creditcard.login.prefs

import android.util.Log

import uk.co.alviro.creditcard.login.Session
import uk.co.alviro.creditcard.login.SessionRepository

internal class PrefsSessionRepository : SessionRepository {
    private var memorySession: Session? = null
    override fun getOldSession(): Session? = memorySession


    override fun putSession(session: Session) {
        memorySession = session
    }

    override fun getSession(): Session? = memorySession

    override fun clearSession() {
        Log.v("***** Log ", "41 PrefSessionRepository.clearSession()")
        memorySession = null
    }
}
