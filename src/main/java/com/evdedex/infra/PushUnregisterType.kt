package com.evdedex.infra

/**
 * What logging out unregisters from push.
 */
enum class PushUnregisterType {
    ALL,
}
