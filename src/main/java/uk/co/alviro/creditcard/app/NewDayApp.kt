/*
 * Concrete application that fills the base startup hooks. It builds the Dagger component and
 * injects itself, installs logging, pauses and then closes chat, tracks onboarding and checks the
 * device in a coroutine. Once the base startup has finished, it cancels notifications.
 */
package uk.co.alviro.creditcard.app

import installreferrer.DaggerAppComponent
import app.di2.AppModule
import app.di2.ContextHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import setup.LoggingSetup

internal class NewDayApp : BaseApplication() {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, and the launched work runs
     * on the main dispatcher.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private fun createNotificationChannels() {
        try {
            notificationManager.cancelNotifications(this)
        } catch (ignore: Exception) {
        }
    }

    override fun initChat() {
        chatManager.pause()
        chatManager.close()
    }

    /**
     * This build-and-inject call fills every lateinit field of the base class, which is why the
     * base onCreate runs it first.
     */
    override fun initRemoteConfig() {
        DaggerAppComponent.builder()
            .contextHolder(ContextHolder(this))
            .appModule(AppModule(this))
            .application(this)
            .build()
            .inject(this)
    }

    override fun initLogging() {
        LoggingSetup.install(this)
    }

    override fun initFeatures() {}
    override fun onCreate() {
        super.onCreate()
        createNotificationChannels()
    }

    override fun trackOnboarding() {
        onboardingEventTracker.track()
    }

    override fun verifyDevice() {
        coroutineScope.launch {
            safetyNetHelper.checkDeviceStatus()
        }
    }
}
