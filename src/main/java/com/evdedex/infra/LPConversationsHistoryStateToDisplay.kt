package com.evdedex.infra

/**
 * Which past conversations the conversation screen shows.
 */
enum class LPConversationsHistoryStateToDisplay {
    ALL,
}
