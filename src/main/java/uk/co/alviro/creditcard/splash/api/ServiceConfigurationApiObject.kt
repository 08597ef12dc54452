/*
 * Holds only a base URL for the service configuration.
 */
package uk.co.alviro.creditcard.splash.api

data class ServiceConfigurationApiObject(
    val baseUrl: String
)
