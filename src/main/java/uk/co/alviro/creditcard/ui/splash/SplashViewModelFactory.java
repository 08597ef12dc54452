/*
 * Builds SplashViewModel instances. Each get() constructs a new view model from a
 * CheckIfBrandIsClosedUseCase, then injects an ErrorCallback through BaseWidgetInjector. create()
 * wraps the constructor, and newInstance() constructs without that injection.
 */
package uk.co.alviro.creditcard.ui.splash;

import app.account.ErrorCallback;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;
import uk.co.alviro.creditcard.usecase.CheckIfBrandIsClosedUseCase;

public final class SplashViewModelFactory implements Factory<SplashViewModel> {
    private final Provider<CheckIfBrandIsClosedUseCase> checkBrandClosedUseCaseProvider;

    /**
     * Yields an ErrorCallback, used only for member injection after construction and never passed
     * to the constructor.
     */
    private final Provider<ErrorCallback> analyticsProvider;

    public SplashViewModelFactory(Provider<CheckIfBrandIsClosedUseCase> checkBrandClosedUseCaseProvider,
                                  Provider<ErrorCallback> analyticsProvider) {
        this.checkBrandClosedUseCaseProvider = checkBrandClosedUseCaseProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Queries both providers once per call, so each SplashViewModel gets whatever the bindings
     * supply at that moment.
     */
    @Override
    public SplashViewModel get() {
        SplashViewModel instance = newInstance(checkBrandClosedUseCaseProvider.get());
        // Runs after the constructor returns, so SplashViewModel's constructor cannot see this
        // ErrorCallback.
        BaseWidgetInjector.injectNavigator(instance, analyticsProvider.get());
        return instance;
    }

    public static SplashViewModelFactory create(
            Provider<CheckIfBrandIsClosedUseCase> checkBrandClosedUseCaseProvider,
            Provider<ErrorCallback> analyticsProvider) {
        return new SplashViewModelFactory(checkBrandClosedUseCaseProvider, analyticsProvider);
    }

    /**
     * Builds the view model with no member injection. Callers using it directly get no
     * ErrorCallback set by this method.
     */
    public static SplashViewModel newInstance(
            CheckIfBrandIsClosedUseCase checkIfBrandIsClosedUseCase) {
        return new SplashViewModel(checkIfBrandIsClosedUseCase);
    }
}
