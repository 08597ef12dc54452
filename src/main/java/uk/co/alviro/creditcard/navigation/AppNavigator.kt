package uk.co.alviro.creditcard.navigation

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

interface AppNavigator {

    enum class AuthState {
        AUTHENTICATION_REQUIRED,
        UNLOCK_ACCOUNT_REQUIRED,
        PASSCODE_REQUIRED,
        SCA_REQUIRED,
        AUTHENTICATED,
        ONBOARDING,
        ONBOARDING_RESET,
        REQUIRES_ACTIVATION_WITH_GPAY,
    }

    enum class Destination {
        SPLASH_ACTIVITY, ONBOARDING_ACTIVITY, TOMBSTONE_ACTIVITY, HOME_ACTIVITY, PAYMENTS_ACTIVITY, EVENT_LOG_ACTIVITY, PDF_ACTIVITY, INBOX_MESSAGE_OVERVIEW
    }

    /**
     * bundle, host and fragmentManager may be left out; omitted ones are null.
     */
    fun navigateTo(
        context: Context,
        destination: Destination,
        bundle: Bundle? = null,
        host: FragmentActivity? = null,
        fragmentManager: FragmentManager? = null,
    )

    fun openWebUrl(context: Context, str: String)

    fun navigateToAuthState(activity: Activity, authState: AuthState)
}
