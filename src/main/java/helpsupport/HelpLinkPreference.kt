package helpsupport

import uk.co.alviro.creditcard.ui.orion.preferences.Preference
import uk.co.alviro.creditcard.ui.orion.preferences.ViewType

/** A help-and-support row: a section title (TITLE) or a tappable link (LINK), with its text. */
data class HelpLinkPreference(
    override val id: Int,
    val title: Int,
    override val viewType: ViewType = ViewType.LINK
) : Preference
