package uk.co.alviro.creditcard.ui.orion.preferences

/** The kinds of preference rows; PreferenceAdapter uses the ordinal as the RecyclerView view type. */
enum class ViewType {
    TOGGLE,
    LINK_W_SUBTITLE,
    TITLE,
    LINK
}
