/*
 * Builds a web view address by appending the item path directly to the configured webViews base,
 * with no separator added.
 */
package uk.co.alviro.creditcard.webview

import javax.inject.Inject
import uk.co.alviro.creditcard.app.config.ConfigProvider

class BuildWebViewUrlInteractor @Inject constructor(private val configProvider: ConfigProvider) {
    fun getUrl(itemPath: String): String = configProvider.get().webViews + itemPath
}
