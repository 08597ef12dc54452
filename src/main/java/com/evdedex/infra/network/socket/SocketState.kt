package com.evdedex.infra.network.socket

/**
 * Lifecycle of one messaging socket, in the order a connection passes through it.
 */
enum class SocketState {
    INIT,
    CONNECTING,
    OPEN,
    CLOSING,
    CLOSED,
    ERROR,
}
