/*
 * Declares the credit coach operations. hasSession and clearSession are the only plain calls; the
 * other six suspend, so they must be called from a coroutine.
 */
package uk.co.alviro.creditcard.repo

import account.AlveRioSummary
import account.AlveRioUserConsent
import java.net.URL
import uk.co.alviro.android.dataclasses.alverio.AlveRioPage

/** The credit coach: the customer's registration, consent, credit summary and its web pages. */
interface AlveRioRepository {
    suspend fun registerUser(): Boolean

    suspend fun getCreditViewUrl(page: AlveRioPage): URL

    suspend fun getCreditSummary(forceUpdate: Boolean): AlveRioSummary

    suspend fun unregisterUser(): Boolean

    fun hasSession(): Boolean

    fun clearSession()

    suspend fun getUserRegistration(forceUpdate: Boolean): AlveRioUserConsent

    suspend fun updateUserRegistration(consent: Boolean): Boolean
}
