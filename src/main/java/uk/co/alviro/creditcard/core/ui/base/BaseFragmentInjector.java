/*
 * Static helpers that assign six dependencies into separate fields of a BaseFragment, so they can
 * run in any order once the fragment exists.
 */
package uk.co.alviro.creditcard.core.ui.base;

import analytics.Analytics;

import app.entitlements.GardeRio;

import app.onboarding.BaseNavigation;
import app.onboarding.StateSwitcher;

import app.viewmodel.AppState2;
import app.viewmodel.MapViewModelFactory;

public final class BaseFragmentInjector {
    public static void injectErrorHandler(BaseFragment instance, Analytics analytics) {
        instance.analytics = analytics;
    }

    /**
     * Despite the name, stores the GardeRio instance in remoteConfig.
     */
    public static void injectAnalytics(BaseFragment instance, GardeRio remoteConfig) {
        instance.remoteConfig = remoteConfig;
    }

    /**
     * Stores the AppState2 instance in serviceChecker.
     */
    public static void injectSettings(BaseFragment instance, AppState2 serviceChecker) {
        instance.serviceChecker = serviceChecker;
    }

    public static void injectViewState(BaseFragment instance, StateSwitcher stateSwitcher) {
        instance.stateSwitcher = stateSwitcher;
    }

    public static void injectSessionManager(BaseFragment instance, MapViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * Stores the BaseNavigation instance in webviewLauncher.
     */
    public static void injectTracker(BaseFragment instance, BaseNavigation webviewLauncher) {
        instance.webviewLauncher = webviewLauncher;
    }
}
