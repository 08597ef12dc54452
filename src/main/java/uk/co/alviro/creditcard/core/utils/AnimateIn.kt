package uk.co.alviro.creditcard.core.utils

import android.view.View

/**
 * Fades the view in from transparent, so a view that has just been made visible appears smoothly.
 */
fun View.animateIn() {
    alpha = 0f
    animate().alpha(1f).setDuration(300L).start()
}
