/*
 * Static helpers that assign analytics, build configuration info, an error callback and the
 * view-model factory into fields of a BaseDialogFragment, one field per method.
 */
package uk.co.alviro.creditcard.core.ui.base;

import analytics.Analytics;

import app.account.ErrorCallback;

import app.ui.adapters.BuildConfigInfoProvider;

import app.viewmodel.MapViewModelFactory;

public final class BaseDialogFragmentInjector {
    public static void injectErrorHandler(BaseDialogFragment instance, Analytics analytics) {
        instance.analytics = analytics;
    }

    public static void injectDialogHelper(BaseDialogFragment instance, BuildConfigInfoProvider buildConfigInfoProvider) {
        instance.buildConfigInfoProvider = buildConfigInfoProvider;
    }

    /**
     * Sets the logger field from an ErrorCallback.
     */
    public static void injectNavigator(BaseDialogFragment instance, ErrorCallback logger) {
        instance.logger = logger;
    }

    public static void injectSessionManager(BaseDialogFragment instance, MapViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
