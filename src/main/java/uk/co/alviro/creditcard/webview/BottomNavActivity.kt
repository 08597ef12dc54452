/*
 * Lets a screen be told which bottom navigation item to highlight.
 */
package uk.co.alviro.creditcard.webview

import uk.co.alviro.creditcard.app.config.BottomNavKey

interface BottomNavActivity {
    fun updateSelection(key: BottomNavKey)
}
