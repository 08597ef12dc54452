package com.evdedex.messaging

/**
 * Error kinds the SDK reports to the host app.
 */
enum class LpError {
    CSDS,
    IDP,
    INVALID_SDK_VERSION,
    INVALID_CERTIFICATE,
    SOCKET,
}
