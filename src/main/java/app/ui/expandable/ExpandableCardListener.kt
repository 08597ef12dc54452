package app.ui.expandable

import uk.co.alviro.creditcard.ui.widgets.expandablelist.ExpandableCardView

/** Hears each header click of an ExpandableCardView, before the card expands or collapses. */
interface ExpandableCardListener {
    fun onCardExpanded(view: ExpandableCardView)
}
