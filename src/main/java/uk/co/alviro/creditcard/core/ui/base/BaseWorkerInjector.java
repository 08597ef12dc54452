/*
 * Static helpers that set two independent fields of a BaseStateFragment: bipStateRegister from an
 * OrionStateCallback and orionStateProvider from a BaseCoordinator.
 */
package uk.co.alviro.creditcard.core.ui.base;

import app.account.OrionStateCallback;

import app.onboarding.BaseCoordinator;

public final class BaseWorkerInjector {
    public static void injectLogger(BaseStateFragment instance, OrionStateCallback bipStateRegister) {
        instance.bipStateRegister = bipStateRegister;
    }

    public static void injectAnalytics(BaseStateFragment instance, BaseCoordinator orionStateProvider) {
        instance.orionStateProvider = orionStateProvider;
    }
}
