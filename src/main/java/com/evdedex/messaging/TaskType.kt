package com.evdedex.messaging

/**
 * The connection-flow task that failed.
 */
enum class TaskType {
    CSDS,
    IDP,
    VERSION,
    INVALID_CERTIFICATE,
    CLOSING_SOCKET,
    OPEN_SOCKET,
}
