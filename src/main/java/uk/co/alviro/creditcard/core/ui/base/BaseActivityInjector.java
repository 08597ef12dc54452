/*
 * Static helpers that each assign one dependency straight into a field of a BaseActivity, for
 * injection code to call once the activity exists. Every method writes a different field, so the
 * calls are independent and their order does not matter. The fields must be visible to this
 * package for the assignments to compile.
 */
package uk.co.alviro.creditcard.core.ui.base;

import analytics.Analytics;

import app.ui.adapters.BuildConfigInfoProvider;

import app.entitlements.PermissionsProvider;

import reporting.ErrorReporting;

import app.viewmodel.AppState2;
import app.viewmodel.MapViewModelFactory;

import uk.co.alviro.creditcard.core.repo.AppStateRepository;
import uk.co.alviro.creditcard.core.repo.WalletRepository;
import uk.co.alviro.creditcard.core.utils.chat.ChatManager;
import uk.co.alviro.creditcard.navigation.AppNavigator;

public final class BaseActivityInjector {
    public static void injectErrorHandler(BaseActivity instance, Analytics analytics) {
        instance.analytics = analytics;
    }

    public static void injectAnalytics(BaseActivity instance, AppState2 appState) {
        // Despite its name, stores the AppState2 in appState.
        instance.appState = appState;
    }

    public static void injectSettings(BaseActivity instance, BuildConfigInfoProvider buildConfigInfoProvider) {
        instance.buildConfigInfoProvider = buildConfigInfoProvider;
    }

    public static void injectChatHelper(BaseActivity instance, ChatManager chatManager) {
        instance.chatManager = chatManager;
    }

    /**
     * Sets errorReporting from an ErrorReporting instance.
     */
    public static void injectRouter(BaseActivity instance, ErrorReporting errorReporting) {
        instance.errorReporting = errorReporting;
    }

    public static void injectRepository(BaseActivity instance, WalletRepository walletRepository) {
        // The WalletRepository goes into googlePayManager; the field named walletRepository holds
        // an AppStateRepository and is set by injectStore.
        instance.googlePayManager = walletRepository;
    }

    public static void injectNavigator(BaseActivity instance, AppNavigator navigator) {
        instance.navigator = navigator;
    }

    /**
     * Stores the PermissionsProvider in userPermissions.
     */
    public static void injectTracker(BaseActivity instance, PermissionsProvider userPermissions) {
        instance.userPermissions = userPermissions;
    }

    public static void injectSessionManager(BaseActivity instance, MapViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectStore(BaseActivity instance, AppStateRepository walletRepository) {
        instance.walletRepository = walletRepository;
    }

    /**
     * Stores the ActivityComponent in viewBinder.
     */
    public static void injectLogger(BaseActivity instance, ActivityComponent viewBinder) {
        instance.viewBinder = viewBinder;
    }
}
