/*
 * Holds the only field in the device-registration reply, its success flag.
 */
package uk.co.alviro.creditcard.login.api

data class CreateDeviceResponse (
    val isSuccessful: Boolean
)
