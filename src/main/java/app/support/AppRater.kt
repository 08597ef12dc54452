/*
 * Decides when to ask for an app rating and hands the request to InAppRater. There are two
 * triggers: a time gate and a login milestone. Both go through showRatingPrompt, which stores the
 * request time before asking for the review.
 */
package app.support

import android.app.Activity
import app.logging.MultiLogger
import uk.co.alviro.creditcard.core.repo.data.local.AppPreferences

class AppRater(private val prefsStorage: AppPreferences, private val inAppRater: InAppRater) {

    companion object{
        private const val RATING_HOURS = 24
    }

    fun maybeShowRating(activity: Activity) {
        if (isTimeToPrompt()) {
            showRatingPrompt(activity)
        }
    }

    /**
     * Shows appRating for specified login milestone
     */
    fun maybeShowRatingOnLogin(activity: Activity) {
       if(isLoginCountMilestone()) {
           showRatingPrompt(activity)
       }
    }

    fun isTimeToPrompt(): Boolean {
        val lastRequestTime = prefsStorage.getLastRatingRequestTime()
        val diff = System.currentTimeMillis() - lastRequestTime
        // Integer division rounds down, so 24h59m gives 24 and fails hours > 24; the gate needs a
        // full 25 hours.
        val hours = diff / (1000 * 60 * 60)

        // A stored -1 always allows a prompt, whatever the clock says.
        return lastRequestTime == -1L || hours > RATING_HOURS
    }

    /**
     * Logic for 'milestone' approach: every fifth login
    */
    fun isLoginCountMilestone(): Boolean {
        val loginCount = prefsStorage.getLoginCount()

        MultiLogger.tag(AppRater::class.java.simpleName).warn("Login count: $loginCount")
        // Counts 5, 10 and 15 match; 0 and negative counts never do.
        return (loginCount > 0 && (loginCount % 5) == 0)
    }

    fun showRatingPrompt(activity: Activity) {
        prefsStorage.updateLastRatingRequestTime()
        inAppRater.requestReview(activity)
    }

}
