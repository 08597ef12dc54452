/*
 * Static helpers that set the analytics and view-model factory fields of a
 * BaseBottomSheetDialogFragment, one field each.
 */
package uk.co.alviro.creditcard.core.ui.base;

import analytics.Analytics;

import app.viewmodel.MapViewModelFactory;

public final class BaseModelInjector {
    public static void injectPresenter(BaseBottomSheetDialogFragment instance, Analytics analytics) {
        instance.analytics = analytics;
    }

    public static void injectSessionManager(BaseBottomSheetDialogFragment instance, MapViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
