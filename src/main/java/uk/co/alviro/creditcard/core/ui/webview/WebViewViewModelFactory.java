/*
 * Dagger factory that builds a WebViewViewModel from six providers. Its get method resolves five
 * of them and passes them to the constructor through newInstance. It then hands the sixth, an
 * ErrorCallback, to BaseWidgetInjector to fill the view model's logger field. Each get call
 * constructs a new view model. create is a static alternative to the constructor with the same
 * argument order.
 */
package uk.co.alviro.creditcard.core.ui.webview;

import app.account.ErrorCallback;

import app.resources2.Dispatchers;

import app.viewmodel.AppState2;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;
import uk.co.alviro.creditcard.shared_usecases.GetWebAuthHeadersUseCase;
import uk.co.alviro.creditcard.shared_usecases.GetWebFirstStepAuthHeadersUseCase;
import uk.co.alviro.creditcard.shared_usecases.IsLoggedInUseCase;

public final class WebViewViewModelFactory implements Factory<WebViewViewModel> {
    /**
     * Field names do not match their types: this one holds AppState2 and headersRepositoryProvider
     * holds Dispatchers, so follow the types when wiring.
     */
    private final Provider<AppState2> authRepositoryProvider;
    private final Provider<Dispatchers> headersRepositoryProvider;
    private final Provider<GetWebFirstStepAuthHeadersUseCase> firstStepAuthHeadersUseCaseProvider;
    private final Provider<ErrorCallback> navigatorProvider;
    private final Provider<IsLoggedInUseCase> sharedUseCaseProvider;
    private final Provider<GetWebAuthHeadersUseCase> webAuthHeadersUseCaseProvider;

    /**
     * Parameter order differs from the field order; create and newInstance follow this order, with
     * the ErrorCallback provider last.
     */
    public WebViewViewModelFactory(Provider<GetWebAuthHeadersUseCase> webAuthHeadersUseCaseProvider,
            Provider<GetWebFirstStepAuthHeadersUseCase> firstStepAuthHeadersUseCaseProvider,
            Provider<IsLoggedInUseCase> sharedUseCaseProvider,
            Provider<AppState2> authRepositoryProvider,
            Provider<Dispatchers> headersRepositoryProvider, Provider<ErrorCallback> navigatorProvider) {
        this.webAuthHeadersUseCaseProvider = webAuthHeadersUseCaseProvider;
        this.firstStepAuthHeadersUseCaseProvider = firstStepAuthHeadersUseCaseProvider;
        this.sharedUseCaseProvider = sharedUseCaseProvider;
        this.authRepositoryProvider = authRepositoryProvider;
        this.headersRepositoryProvider = headersRepositoryProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static WebViewViewModelFactory create(Provider<GetWebAuthHeadersUseCase> webAuthHeadersUseCaseProvider, Provider<GetWebFirstStepAuthHeadersUseCase> firstStepAuthHeadersUseCaseProvider, Provider<IsLoggedInUseCase> sharedUseCaseProvider, Provider<AppState2> authRepositoryProvider, Provider<Dispatchers> headersRepositoryProvider, Provider<ErrorCallback> navigatorProvider) {
        return new WebViewViewModelFactory(webAuthHeadersUseCaseProvider, firstStepAuthHeadersUseCaseProvider, sharedUseCaseProvider, authRepositoryProvider, headersRepositoryProvider, navigatorProvider);
    }

    /**
     * Takes no ErrorCallback, so a view model built only here has not had its logger set by this
     * class.
     */
    public static WebViewViewModel newInstance(GetWebAuthHeadersUseCase webAuthHeadersUseCase, GetWebFirstStepAuthHeadersUseCase firstStepAuthHeadersUseCase, IsLoggedInUseCase sharedUseCase, AppState2 authRepository, Dispatchers headersRepository) {
        return new WebViewViewModel(webAuthHeadersUseCase, firstStepAuthHeadersUseCase, sharedUseCase, authRepository, headersRepository);
    }

    @Override // inject.Provider
    public WebViewViewModel get() {
        // Each provider's get is called once per build, in constructor argument order.
        WebViewViewModel instance = newInstance(this.webAuthHeadersUseCaseProvider.get(), this.firstStepAuthHeadersUseCaseProvider.get(), this.sharedUseCaseProvider.get(), this.authRepositoryProvider.get(), this.headersRepositoryProvider.get());
        // The logger is assigned after construction because the constructor does not take it.
        BaseWidgetInjector.injectNavigator(instance, this.navigatorProvider.get());
        return instance;
    }
}
