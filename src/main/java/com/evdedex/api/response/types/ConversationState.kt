package com.evdedex.api.response.types

/**
 * State of a conversation on the messaging server.
 */
enum class ConversationState {
    OPEN,
    CLOSE,
    LOCKED,
    PENDING,
    QUEUED,
}
