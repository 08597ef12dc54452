/*
 * Application base that fixes the startup order: subclasses supply six hooks, and onCreate calls
 * them in a set sequence. initRemoteConfig runs first because the injected fields below are
 * lateinit, and the subclass shown injects them there. After the hooks, onCreate refreshes the
 * push token when marketing pushes are enabled and starts an asynchronous Firebase installation-id
 * fetch whose failure is only logged.
 */
package uk.co.alviro.creditcard.app

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import app.account.PushMessageHandler
import app.logging.MultiLogger
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.installations.FirebaseInstallations
import javax.inject.Inject
import uk.co.alviro.creditcard.core.NotificationManagerProvider
import uk.co.alviro.creditcard.core.utils.chat.ChatManager
import uk.co.alviro.creditcard.utils.jailbreak_detection.SafetyNetHelper
import uk.co.alviro.ico_consent.events.OnboardingEventTracker

abstract class BaseApplication : Application(), HasAndroidInjector {

    @Inject
    protected lateinit var dispatchingActivityInjector: DispatchingAndroidInjector<Any>

    @Inject
    protected lateinit var appLifecycleObserver: AppLifecycleObserver

    @Inject
    protected lateinit var marketingPushNotifications: PushMessageHandler

    @Inject
    protected lateinit var chatManager: ChatManager

    @Inject
    protected lateinit var notificationManager: NotificationManagerProvider

    @Inject
    protected lateinit var safetyNetHelper: SafetyNetHelper

    @Inject
    protected lateinit var onboardingEventTracker: OnboardingEventTracker

    /**
     * Registers the same observer twice, once with the process lifecycle for app-wide background
     * and foreground events and once for per-activity callbacks.
     */
    private fun registerLifecycleCallbacks() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)
        registerActivityLifecycleCallbacks(appLifecycleObserver)
    }

    override fun androidInjector(): DispatchingAndroidInjector<Any> {
        return dispatchingActivityInjector
    }

    /**
     * Order matters: any step placed before initRemoteConfig would read a lateinit field before
     * injection and throw.
     */
    override fun onCreate() {
        super.onCreate()

        initRemoteConfig()
        initLogging()
        initFeatures()

        registerLifecycleCallbacks()
        initChat()

        verifyDevice()
        trackOnboarding()

        if (marketingPushNotifications.isEnabled) {
            marketingPushNotifications.onTokenRefresh()
        }

        // The id arrives later on the listener; an exception thrown while starting the request is
        // caught, so it cannot stop startup.
        try {
            FirebaseInstallations.getInstance().id.addOnCompleteListener(
                OnCompleteListener<String> { task -> logInstanceIdResult(task) }
            )
        } catch (e: Exception) {
        }
    }

    abstract fun verifyDevice()

    abstract fun initChat()

    abstract fun trackOnboarding()

    abstract fun initRemoteConfig()

    abstract fun initLogging()

    abstract fun initFeatures()

    companion object {

        private fun logInstanceIdResult(task: Task<String>) {
            if (!task.isSuccessful) {
                MultiLogger.log("getInstanceId failed, " + task.exception)
            }
        }
    }
}
