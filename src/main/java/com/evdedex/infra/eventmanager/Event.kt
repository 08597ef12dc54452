package com.evdedex.infra.eventmanager

/**
 * Event Manager event types, by the name they are reported under.
 */
enum class Event(val eventName: String) {
    CONVERSATION("conversation"),
}
