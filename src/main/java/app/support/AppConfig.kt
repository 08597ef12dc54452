/*
 * Answers BuildConfigInfoProvider queries for this app. Most values are fixed strings. The name is
 * read from string resources through the Context, and both environment members read
 * AppEnvironment.BUILD_ENVIRONMENT. The device-profiling calls and state pass unchanged to the
 * injected DeviceProfiler.
 */
package app.support

import android.content.Context
import app.config.AppEnvironment
import app.profiling.DeviceProfiler
import app.ui.adapters.BuildConfigInfoProvider
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.core.model.data.Env

class AppConfig(
    private val context: Context,
    private val dalsaLioProfileDeviceUseCase: DeviceProfiler,
) : BuildConfigInfoProvider {
    /**
     * Resolved from R.string.app_name on every read, so it follows the Context's current resources
     * and locale.
     */
    override val appName: String
        get() = context.getString(R.string.app_name)
    override val appShortName: String
        get() = "Aqua"
    override val appDisplayName: String
        get() = "Aqua Card"
    override val appVersion: String
        get() = "4.6.20"
    /**
     * True only when the build environment equals Env.PROD. The environment property returns the
     * same value, so the two always agree.
     */
    override val isProduction: Boolean
        get() = AppEnvironment.BUILD_ENVIRONMENT == Env.PROD

    /** The release build type ("releaseFD") is no debug build. */
    override fun isDebugBuild(): Boolean = false
    override val packageName: String
        get() = "com.fd.accessplusecs.aqua"
    override val environment: Env
        get() = AppEnvironment.BUILD_ENVIRONMENT
    override val apiKey: String
        get() = "YOUR_API_KEY"
    override val loggedInTag: String
        get() = "aqua-logged-in"
    override val unauthenticatedTag: String
        get() = "aqua-unauthenticated"

    /**
     * Starting, resetting and querying the profile all use the same DeviceProfiler instance.
     */
    override fun profileDevice() = dalsaLioProfileDeviceUseCase.initProfiling()

    override fun resetProfile() = dalsaLioProfileDeviceUseCase.resetProfiling()
    override val isProfileReady: Boolean get() = dalsaLioProfileDeviceUseCase.isProfilingComplete
    override val deviceProfileId: String get() = dalsaLioProfileDeviceUseCase.sessionId


    override val dalsaLioOrgId: String
        get() = "YOUR_DALSALIO_ORG_ID"

    /** Stand-in: this build has no app-store update service, so there is no newer version to offer. */
    override fun checkForUpdate() {}

}
