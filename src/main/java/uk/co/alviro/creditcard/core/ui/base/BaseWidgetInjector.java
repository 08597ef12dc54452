/*
 * Sets the logger field of a BaseViewModel; WebViewViewModelFactory calls it on each view model it
 * builds.
 */
package uk.co.alviro.creditcard.core.ui.base;

import app.account.ErrorCallback;

public final class BaseWidgetInjector {
    public static void injectNavigator(BaseViewModel instance, ErrorCallback logger) {
        instance.logger = logger;
    }
}
