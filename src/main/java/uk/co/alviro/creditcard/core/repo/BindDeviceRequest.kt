/*
 * Flattens a device info map into key-value pairs, wraps them with the device name and sends a
 * bind request.
 */
package uk.co.alviro.creditcard.core.repo

import uk.co.alviro.android.dataclasses.BindDeviceInfo
import uk.co.alviro.android.dataclasses.BindDevicePair

internal suspend fun AuthRepositoryImp.bindDeviceRequest(
    deviceInfo: HashMap<String, String>, deviceName: String
) = deviceInfo.run {
    mutableListOf<BindDevicePair>().also {
        // Pairs follow the HashMap's iteration order, and an empty map sends an empty list.
        for ((key, value) in entries) it.add(BindDevicePair(key = key, value = value))
    }
}.run { BindDeviceInfo(description = deviceName, deviceInfo = this) }.run { connectionClient.bindDevice(this) }
