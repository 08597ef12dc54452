/*
 * Runs the Google Play in-app review flow and records its outcome through NewDayAnalytics.
 * requestReview asks a new ReviewManager for a ReviewInfo. If that task fails, the failure is
 * reported. If it succeeds, the review flow is launched on the same manager. A failed flow logs an
 * InAppRatingFailure event, and a finished flow logs a SELECT_CONTENT event.
 */
package app.support

import android.app.Activity
import android.os.Bundle
import androidx.core.os.bundleOf
import analytics.NewDayAnalytics
import app.logging.MultiLogger
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Use this class to show inApp rating
 */
class InAppRater(private val analytics: NewDayAnalytics) {

    /**
     * A complete listener fires on success and failure alike, so a failed flow logs both the
     * failure and the prompt event.
     */
    private fun onReviewFlowFinished(task: Task<Void>) {
        MultiLogger.v("In-app rater Flow completed")
        logRatingPromptShown()
    }

    private fun onReviewFlowException(it: Exception) {
        MultiLogger.d("In-app rater Flow exception ${it.message}")
        reportFailure(it)
    }

    fun reportFailure(e: Exception?) {
        // The task's exception can be null, in which case null is stored under "value".
        analytics.logEvent("InAppRatingFailure", bundleOf("value" to e?.message))
    }

    /**
     * Marks only that the flow ran; the review API gives no sign of whether a review was left.
     */
    fun logRatingPromptShown() {
        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, "DID_ASK_FOR_APP_RATING")
            putString(FirebaseAnalytics.Param.ITEM_NAME, "DID_ASK_FOR_APP_RATING")
            putString(FirebaseAnalytics.Param.CONTENT_TYPE, "AppRating")
        }

        analytics.logEvent(
            FirebaseAnalytics.Event.SELECT_CONTENT,
            bundle
        )
    }

    private fun onReviewFlowComplete(
        manager: ReviewManager,
        activity: Activity,
        task: Task<ReviewInfo>
    ) {
        if (task.isSuccessful) {

            // The result is read only after isSuccessful, because reading the result of a failed
            // task throws.
            val reviewInfo: ReviewInfo = task.result
            val flow = manager.launchReviewFlow(activity, reviewInfo)
            flow.addOnFailureListener {
                onReviewFlowException(
                    it
                )
            }
            flow.addOnCompleteListener {
                onReviewFlowFinished(it)
            }
        } else {
            MultiLogger.d("In-app rater Task exception ${task.exception}")
            reportFailure(task.exception)
        }
    }

    fun requestReview(activity: Activity) {
        val manager: ReviewManager = ReviewManagerFactory.create(activity)

        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            onReviewFlowComplete(manager, activity, task);
        }

    }

}
