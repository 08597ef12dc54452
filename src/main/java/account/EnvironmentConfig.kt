package account

import uk.co.alviro.creditcard.core.model.data.Env

/**
 * One backend environment: the mobile, acquisition and open mobile API addresses (base plus
 * version), their certificate pins, the web site, the GraphQL (bff) address and the address of
 * application documents. The settings screen edits the custom entry in place.
 */
data class EnvironmentConfig(
    val env: Env,
    var mobileAPIBaseURL: String,
    var mobileAPIVersion: String,
    var webBaseURL: String,
    var mobileAPICertificatePinHash: String,
    var acquisitionAPIBaseURL: String,
    var acquisitionAPIVersion: String,
    var acquisitionAPICertificatePinHash: String,
    var openMobileAPIBaseURL: String,
    var openMobileAPIVersion: String,
    var bffURL: String,
    var customClientID: String,
    var onBoardingDocsUrl: String,
) {
    val mobileAPIUrl: String get() = mobileAPIBaseURL + mobileAPIVersion
    val acquisitionAPIUrl: String get() = acquisitionAPIBaseURL + acquisitionAPIVersion
    val openMobileAPIUrl: String get() = openMobileAPIBaseURL + openMobileAPIVersion
}
