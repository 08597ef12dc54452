/*
 * Stores, reads and clears the current Session; by default observeSession emits nothing and
 * isReturningUser is false.
 */
package uk.co.alviro.creditcard.login

import io.reactivex.Observable

interface SessionRepository {
    fun getSession(): Session?
    fun putSession(session: Session)
    fun getOldSession(): Session?
    fun clearSession()
    fun observeSession(): Observable<Session> = Observable.empty()
    fun isReturningUser(): Boolean = false
}
