package uk.co.alviro.creditcard.core.utils.bus

/** The app-wide events that BusEventHub carries. */
enum class BusEvent {
    UNAUTHORISED,
    SERVER_ISSUE,
    TOMBSTONE,
    AUTH_STATE_CHANGE,
    TOOLBAR_TITLE_CHANGE,
    TOOLBAR_BACK_ENABLE,
}
