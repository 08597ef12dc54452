/*
 * Static setters, each writing one collaborator into one field of a given WebViewFragment, with no
 * checks; nothing here sets the order of the calls or rejects null.
 */
package uk.co.alviro.creditcard.ui.webview;

import app.entitlements.PermissionsProvider;

import app.support.AppRater;

import uk.co.alviro.creditcard.app.MoreFragmentFactory;
import uk.co.alviro.creditcard.navigation.AppNavigator;

public final class WebViewFragmentInjector {
    public static void injectAppRater(WebViewFragment webViewFragment, final AppRater appRater) {
        webViewFragment.appRater = appRater;
    }

    public static void injectEnvironmentConfiguration(WebViewFragment webViewFragment, final MoreFragmentFactory
            moreFragmentFactory) {
        // The MoreFragmentFactory is stored in the field named environmentConfiguration, so look
        // the field up by that name rather than by its type.
        webViewFragment.environmentConfiguration = moreFragmentFactory;
    }

    public static void injectNavigator(WebViewFragment webViewFragment, final AppNavigator navigator) {
        webViewFragment.navigator = navigator;
    }

    public static void injectPermissionsProvider(WebViewFragment webViewFragment, final PermissionsProvider
            permissionsProvider) {
        webViewFragment.permissionsProvider = permissionsProvider;
    }
}
