/*
 * Moves from the first login step to LoginSecondStepActivity through the Activity bound in
 * LoginFirstStepActivityModule. The current activity is finished as the second step starts, so
 * Back from there does not return to it.
 */
package uk.co.alviro.creditcard.login.ui.firststep

import android.app.Activity
import android.content.Intent

import javax.inject.Inject

import uk.co.alviro.creditcard.login.ui.secondstep.LoginSecondStepActivity

class LoginFirstStepNavigator @Inject constructor (private val activity: Activity) {

    fun navigateToLoginSecondStep() {
        val intent = Intent(activity, LoginSecondStepActivity::class.java)
        activity.finish()
        activity.startActivity(intent)
    }

}
