package uk.co.alviro.creditcard.core.repo

import account.WelcomeProgress
import uk.co.alviro.android.dataclasses.SingleWidget

/** The welcome portal: whether it shows, the set-up widgets' progress, and the details it updates. */
interface WelcomePortalRepository {
    suspend fun getWelcomeStatus(): Boolean

    suspend fun updateWidgetProgress(singleWidget: SingleWidget): Boolean

    suspend fun getWidgetsProgress(): WelcomeProgress

    suspend fun updatePhoneNumber(phone: String)

    suspend fun updateWelcomeStatus(status: Boolean)

    suspend fun updateEmail(email: String): Boolean
}
