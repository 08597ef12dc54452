package uk.co.alviro.creditcard.core.utils

import android.view.View

/**
 * Moves accessibility focus to this view after the given delay, so that a screen reader announces
 * it once the screen has settled. The no-argument form is View's own requestAccessibilityFocus().
 */
fun View.requestAccessibilityFocus(delayMillis: Long) {
    postDelayed({ requestAccessibilityFocus() }, delayMillis)
}
