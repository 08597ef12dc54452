/*
 * Moves the user out of the second login step through the injected Activity, either replacing it
 * with the dashboard screen or just closing it.
 */
package uk.co.alviro.creditcard.login.ui.secondstep

import android.app.Activity
import android.content.Intent

import javax.inject.Inject

import uk.co.alviro.creditcard.dashboard.ui.DashboardActivity

class LoginSecondStepNavigator @Inject constructor(private val activity: Activity) {

    fun navigateToDashboardActivity() {
        val intent = Intent(activity, DashboardActivity::class.java)
        activity.finish()
        activity.startActivity(intent)
    }

    fun finishActivity() {
        activity.finish()
    }
}
