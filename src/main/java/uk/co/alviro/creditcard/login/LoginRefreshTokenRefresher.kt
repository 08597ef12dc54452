/*
 * Contract for exchanging a refresh token string for a new session.
 */
package uk.co.alviro.creditcard.login

import io.reactivex.Single

interface LoginRefreshTokenRefresher {
    fun refreshToken(refreshToken: String): Single<Session>
}
