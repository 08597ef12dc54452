package uk.co.alviro.creditcard.ui.orion.preferences

/** One row of a preference list: its id, and the kind of row that shows it. */
interface Preference {
    val id: Int
    val viewType: ViewType
}
