/*
 * Registers a device for the given token, emitting a Boolean result.
 */
package uk.co.alviro.creditcard.login

import io.reactivex.Single

interface LoginCreateDeviceCreator {

    fun createDevice(token: String, tokenType: String): Single<Boolean>
}
