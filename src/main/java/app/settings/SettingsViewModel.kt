/*
 * Keeps five environment endpoint sets, tracks which one is selected, and pushes the selection
 * into the app repository, remote config and GraphQL client when saved. selectEnvironment changes
 * currentConfig. applySelected and updateCustomUrls overwrite the mutable custom entry and the
 * remote config's base URL key. Only saveConfig persists the choice and updates savedConfig.
 */
package app.settings

import account.EnvironmentConfig
import app.garderio.BrandRemoteConfig
import app.garderio.EnvironmentConfigs
import uk.co.alviro.creditcard.core.model.data.Env
import uk.co.alviro.creditcard.core.repo.AppStateRepositoryImpl
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.graphql.GraphQLClientProvider

class SettingsViewModel constructor(
    private val appRepository: AppStateRepositoryImpl,
    private val remoteConfig: BrandRemoteConfig,
    private val graphQLClientProvider: GraphQLClientProvider
) : BaseViewModel() {

    /**
     * Mutates the shared custom config object in place, so anything holding environments[4] sees
     * the new values.
     */
    private fun setCustomUrls(
        mobileAPIBaseURL: String,
        webBaseURL: String,
        mobileAPIVersion: String,
        acquisitionAPIBaseURL: String,
        acquisitionAPIVersion: String,
        sandboxTestId: String?,
    ) {
        // the custom environment is the last entry of environments
        environments[4].mobileAPIBaseURL = mobileAPIBaseURL
        environments[4].webBaseURL = webBaseURL
        environments[4].mobileAPIVersion = mobileAPIVersion
        environments[4].acquisitionAPIBaseURL = acquisitionAPIBaseURL
        environments[4].acquisitionAPIVersion = acquisitionAPIVersion
        // A null sandboxTestId is passed straight through.
        remoteConfig.setEnvBaseUrl(sandboxTestId)
    }

    /**
     * Order matters: index 1 is the fallback in findConfig, and index 4 is the custom entry that
     * setCustomUrls writes.
     */
    private val environments = listOf(
        EnvironmentConfigs.sit,
        EnvironmentConfigs.instance,
        EnvironmentConfigs.uat,
        EnvironmentConfigs.prod,
        EnvironmentConfig(
            Env.CUSTOM,
            "https://portal-mobile.uat-lender.example/api/",
            "v6/",
            "https://portal.uat-lender.example/",
            "",
            "https://portal-mobile.uat-lender.example/api/",
            "v6/",
            "",
            "",
            "",
            "",
            "",
            "https://www.uat-apply.example/apply/retrieve"
        )
    )

    /**
     * Starts on UAT until selectEnvironment is called.
     */
    var currentConfig = findConfig(Env.UAT)
        private set

    /**
     * Last persisted config; only saveConfig replaces it.
     */
    var savedConfig = remoteConfig.envDetails
        private set

    var remoteKey: String? = remoteConfig.getEnvironmentName()

    private fun findConfig(env: Env): EnvironmentConfig {
        // An env with no matching entry yields EnvironmentConfigs.instance.
        return environments.find { it.env == env } ?: environments[1]
    }

    fun selectEnvironment(env: Env) {
        currentConfig = findConfig(env)
    }

    /**
     * Copies the selected preset's URLs into the custom entry. For example, after choosing UAT the
     * custom entry holds UAT's values.
     */
    fun applySelected() {
        setCustomUrls(
            mobileAPIBaseURL = currentConfig.mobileAPIBaseURL,
            webBaseURL = currentConfig.webBaseURL,
            mobileAPIVersion = currentConfig.mobileAPIVersion,
            acquisitionAPIBaseURL = currentConfig.acquisitionAPIBaseURL,
            acquisitionAPIVersion = currentConfig.acquisitionAPIVersion,
            sandboxTestId = remoteKey
        )
    }

    /**
     * True only when the selected entry equals the custom one.
     */
    val isCustomEnvironment: Boolean
        get() = currentConfig == findConfig(Env.CUSTOM)

    fun updateCustomUrls(
        mobileAPIBaseURL: String,
        webBaseURL: String,
        mobileAPIVersion: String,
        acquisitionAPIBaseURL: String,
        acquisitionAPIVersion: String,
        sandboxTestId: String?,
    ) {
        setCustomUrls(
            mobileAPIBaseURL = mobileAPIBaseURL,
            webBaseURL = webBaseURL,
            mobileAPIVersion = mobileAPIVersion,
            acquisitionAPIBaseURL = acquisitionAPIBaseURL,
            acquisitionAPIVersion = acquisitionAPIVersion,
            sandboxTestId = sandboxTestId
        )
    }

    fun saveConfig() {
        // Each endpoint is the base URL plus the version with no separator added. For example,
        // "…/api/" and "v6/" give "…/api/v6/".
        appRepository.updateEndpoints(
            "${currentConfig.mobileAPIBaseURL}${currentConfig.mobileAPIVersion}",
            currentConfig.mobileAPICertificatePinHash,
            "${currentConfig.acquisitionAPIBaseURL}${currentConfig.acquisitionAPIVersion}",
            currentConfig.acquisitionAPICertificatePinHash,
            remoteKey
        )
        remoteConfig.saveEnvDetails(currentConfig)
        remoteConfig.setEnvBaseUrl(remoteKey)
        // Points the GraphQL client at the selected bffURL.
        graphQLClientProvider.setConfiguration(currentConfig.bffURL)
        savedConfig = currentConfig
    }

}
