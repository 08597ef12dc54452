/*
 * Writes debug lines through the shared AppState as activities and fragments are created, resumed,
 * paused and destroyed, and tells AppState when the whole process goes to the background or comes
 * back. One instance has three roles: the application registers it for activity callbacks and as a
 * process lifecycle observer, and every FragmentActivity it sees created then registers it on that
 * activity's fragment manager. Fragment and activity events only log, while the two annotated
 * process handlers change AppState.
 */
package uk.co.alviro.creditcard.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import uk.co.alviro.creditcard.core.utils.fragmentSimpleName
import uk.co.alviro.creditcard.core.utils.simpleClassName
import uk.co.alviro.creditcard.model.AppState

class AppLifecycleObserver(private val appState: AppState) : FragmentManager.FragmentLifecycleCallbacks(),
    LifecycleObserver, Application.ActivityLifecycleCallbacks {

    override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
    }

    override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        appState.logDebug(f.fragmentSimpleName + " onCreate")
    }

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        appState.logDebug(" " + f.fragmentSimpleName + " onResume")
    }

    override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {}
    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        appState.logDebug(f.fragmentSimpleName + " onPause")
    }

    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        appState.logDebug(f.fragmentSimpleName + " onDestroy")
    }

    /**
     * Runs for every activity the application creates, so each new FragmentActivity instance gets
     * fragment callbacks as soon as it is created.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        appState.logDebug(activity.simpleClassName + " onCreate")

        // Also follow the fragments of this activity, nested ones included
        (activity as? FragmentActivity)
            ?.supportFragmentManager
            ?.registerFragmentLifecycleCallbacks(this, true)
    }

    override fun onActivityDestroyed(activity: Activity) {
        appState.logDebug(activity.simpleClassName + " onDestroy")
    }

    override fun onActivityPaused(activity: Activity) {
        appState.logDebug(activity.simpleClassName + " onPause")
    }

    override fun onActivityResumed(activity: Activity) {
        appState.logDebug(activity.simpleClassName + " onResume")
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    /**
     * Fired by the process lifecycle, not by one activity, so it marks the whole app going to the
     * background rather than one screen pausing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    internal fun onAppPaused() {
        appState.onAppBackgrounded()
    }

    /**
     * Counterpart of onAppPaused; AppState refreshes on every return to the foreground, including
     * the first resume after launch.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    internal fun onAppResumed() {
        appState.refreshAppState()
    }
}
