package com.evdedex.monitoring.sdk.callbacks

/**
 * Why a monitoring call failed.
 */
enum class MonitoringErrorType {
    NOT_INITIALIZED,
    NO_NETWORK,
    PARAMETER_MISSING,
    CSDS_ERROR,
    REQUEST_ERROR,
}
