/*
 * Static setters that write each dependency straight into a field of an
 * OrionAccountSummaryFragment, so those fields must be visible from this package; each call
 * overwrites whatever the field held. Parameter names differ from the fields they fill, for
 * example injectNavigator stores its FeatureToggleStore into featureConfig.
 */
package uk.co.alviro.creditcard.ui.orion.account_summary;

import app.garderio.FeatureToggleStore;
import app.support.AppRater;
import storage.ApplicationKeyStorage;
import uk.co.alviro.android.ApiService;
import uk.co.alviro.creditcard.core.utils.chat.ChatManager;

public final class OrionAccountSummaryFragmentInjector {
    public static void injectAnalyticsTracker(OrionAccountSummaryFragment instance, AppRater analyticsTracker) {
        instance.appRater = analyticsTracker;
    }

    public static void injectChatHelper(OrionAccountSummaryFragment instance, ChatManager chatHelper) {
        instance.chatManager = chatHelper;
    }

    public static void injectUserSession(OrionAccountSummaryFragment instance, ApiService userSession) {
        instance.apiService = userSession;
    }

    public static void injectNavigator(OrionAccountSummaryFragment instance, FeatureToggleStore navigator) {
        instance.featureConfig = navigator;
    }

    public static void injectRepository(OrionAccountSummaryFragment instance, ApplicationKeyStorage repository) {
        instance.settings = repository;
    }
}
