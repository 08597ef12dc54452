package com.evdedex.messaging

/**
 * The socket request that failed.
 */
enum class SocketTaskType {
    GET_CLOCK,
    GET_USER,
    SUBSCRIBE,
    QUERY_MESSAGES,
}
