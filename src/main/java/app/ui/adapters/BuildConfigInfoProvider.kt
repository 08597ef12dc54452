package app.ui.adapters

import uk.co.alviro.creditcard.core.model.data.Env

/** The app's build facts and its device profile, for code that needs them at run time. */
interface BuildConfigInfoProvider {
    val appName: String
    val appShortName: String
    val appDisplayName: String
    val appVersion: String
    val isProduction: Boolean
    fun isDebugBuild(): Boolean
    val packageName: String
    val environment: Env
    val apiKey: String
    val loggedInTag: String
    val unauthenticatedTag: String
    fun profileDevice()
    fun resetProfile()
    val isProfileReady: Boolean
    val deviceProfileId: String
    val dalsaLioOrgId: String
    fun checkForUpdate()
}
