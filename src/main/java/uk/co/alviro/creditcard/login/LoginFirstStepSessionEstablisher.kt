/*
 * Contract for exchanging a username and password for a first-step session.
 */
package uk.co.alviro.creditcard.login

import io.reactivex.Single

interface LoginFirstStepSessionEstablisher {
    fun establishSession(username: String, password: String): Single<Session>
}
