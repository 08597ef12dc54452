package com.evdedex.infra

/**
 * The push service a device token belongs to.
 */
enum class PushType {
    FCM,
}
