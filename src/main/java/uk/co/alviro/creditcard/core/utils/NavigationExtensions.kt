/*
 * Opens a URL with an ACTION_VIEW intent that the caller may adjust first, and shows a dialog
 * built from fixed string resources when no activity can handle it.
 */
package uk.co.alviro.creditcard.core.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.account.StringIds

fun Context.openExternalBrowser(url: String, init: Intent.() -> Unit = {}) {
    val intent = Intent(Intent.ACTION_VIEW)
    init(intent)
    // Set after init runs, so this URL replaces any data that init assigned.
    intent.data = Uri.parse(url)
    try {
        startActivity(intent)
    }
    catch (e: ActivityNotFoundException) {
        // Only ActivityNotFoundException is caught; other failures from startActivity propagate.
        this.showDialogWithResources(StringIds.STRING_TITLE, null, StringIds.STRING_MESSAGE, null)
    }
}
