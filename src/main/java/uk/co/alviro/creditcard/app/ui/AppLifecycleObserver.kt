/*
 * Locks the app after a long stay in the background and keeps the shared dashboard-conversation
 * reference in step with the app's state. Every app-level event (create, start, pause, stop) sets
 * a flag. The next resumed activity clears that flag and compares the current time against the
 * time recorded at the last app-level stop. App-level pause also hides any conversation shown over
 * the stored dashboard activity. A pausing ConversationActivity notifies that dashboard, and both
 * paths clear the reference held by the messaging interactor.
 */
package uk.co.alviro.creditcard.app.ui

import android.app.Activity
import android.app.Application
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Bundle
import android.util.Log

import com.evdedex.infra.messaging_ui.ConversationActivity
import com.evdedex.messaging.sdk.api.EvdeDex

import java.util.Calendar

import uk.co.alviro.creditcard.app.NewDayApplication
import uk.co.alviro.creditcard.dashboard.ui.DashboardActivity
import uk.co.alviro.creditcard.login.ui.secondstep.LoginSecondStepActivity

class AppLifecycleObserver : LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Set by every app-level event and cleared by the next resumed activity, so the elapsed-time
     * check runs at most once for each time the flag is set.
     */
    private var isSecureScreenLockEnabled = false


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @JvmName("onAppCreated\$app_aquaProdReleaseFD")
    internal fun onAppCreated() {
        isSecureScreenLockEnabled = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    @JvmName("onAppStarted\$app_aquaProdReleaseFD")
    internal fun onAppStarted() {
        isSecureScreenLockEnabled = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    @JvmName("onAppPaused\$app_aquaProdReleaseFD")
    internal fun onAppPaused() {
        isSecureScreenLockEnabled = true
        // The reference is nulled after hiding, so a second pause with no new dashboard finds
        // nothing to hide.
        val dashboardActivity = NewDayApplication.instance.messagingInteractor.dashboardActivity
        dashboardActivity?.let {
            EvdeDex.hideConversation(it)
            NewDayApplication.instance.messagingInteractor.dashboardActivity = null
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    @JvmName("onAppStopped\$app_aquaProdReleaseFD")
    internal fun onAppStopped() {
        isSecureScreenLockEnabled = true
        recordStoppedTime()
    }


    override fun onActivityResumed(activity: Activity?) {
        // takeIf lets only a true flag through, and the flag is cleared before the time check, so
        // later resumes skip the check until another app-level event sets it.
        isSecureScreenLockEnabled.takeIf { it }?.apply {
            isSecureScreenLockEnabled = false
            timeCalculator(activity)
        }
    }

    override fun onActivityPaused(activity: Activity?) {
        // Clears the same shared reference that onAppPaused clears, after telling the dashboard
        // its conversation paused.
        if (activity is ConversationActivity) {
            NewDayApplication.instance.messagingInteractor.dashboardActivity?.didPauseConversationActivity()
            NewDayApplication.instance.messagingInteractor.dashboardActivity = null
        }
    }


    //region Private methods
    private var stoppedTime: Long = 0

    /**
     * A stoppedTime of zero means no app-level stop has been recorded yet, so no lock is shown.
     * Integer division truncates to whole seconds. For example, a stop at 1,000,000 ms and a
     * resume at 1,075,000 ms give 75 s, which is over 60, so the second login step opens. A gap of
     * 60,999 ms gives 60, which does not.
     */
    private fun timeCalculator(activity: Activity?) {
        val cal = Calendar.getInstance()
        val currentTime = cal.timeInMillis

        if (stoppedTime > 0) {
            val diff: Long = (currentTime - stoppedTime) / 1000 // seconds

            if (diff > availableBackgroundTimePeriod && activity != null) {
                Log.v("***** Log ", "88 AppLifecycleObserver.LoginSecondStepActivity() after app is backgrounded for " + stoppedTime)
                LoginSecondStepActivity.start(activity, true)
            }
        }
    }


    // Seconds the app may stay in the background before the lock screen is shown
    private val availableBackgroundTimePeriod: Long = 60


    /**
     * Wall-clock milliseconds, set only on app-level stop and read by timeCalculator.
     */
    private fun recordStoppedTime() {
        val cal = Calendar.getInstance()
        stoppedTime = cal.timeInMillis
    }
    //endregion

    //region Not interested In
    override fun onActivityStarted(activity: Activity?) { /* No-Op */
    }

    override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) { /* No-Op */
    }

    override fun onActivityDestroyed(activity: Activity?) { /* No-Op */
    }

    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) { /* No-Op */
    }

    override fun onActivityStopped(activity: Activity?) { /* No-Op */
    }
    //endregion

}
