package app.auth

import uk.co.alviro.android.dataclasses.APIResponse

/**
 * Told by the authenticators when a session changed, expired or needs no refresh, and asked
 * to refresh it.
 */
interface SessionListener {
    fun sessionDidUpdate(context: TokenContainer)
    fun sessionHasExpired(): APIResponse
    fun sessionRefreshNotRequired(): APIResponse
    suspend fun refresh()
}
