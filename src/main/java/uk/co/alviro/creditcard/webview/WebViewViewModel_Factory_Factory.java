/*
 * Supplies WebViewViewModel.Factory objects, the nested factory for the web view's view model.
 * Four providers are kept: the URL builder, the auth headers, the web view refresh token
 * interactor and a session repository. get resolves all four at call time and passes them to the
 * Factory constructor in declaration order.
 */
package uk.co.alviro.creditcard.webview;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.dashboard.WebviewRefreshTokenInteractor;
import uk.co.alviro.creditcard.login.SessionRepository;

public final class WebViewViewModel_Factory_Factory implements Factory<WebViewViewModel.Factory> {
  private final Provider<BuildWebViewUrlInteractor> buildWebViewUrlInteractorProvider;

  private final Provider<AuthHeadersProvider> authHeadersProvider;

  private final Provider<WebviewRefreshTokenInteractor> webviewRefreshTokenInteractorProvider;

  /**
   * This has the same type as the session dependency of AuthHeadersProvider_Factory. The two are
   * separate providers, so this code does not settle whether they yield the same object.
   */
  private final Provider<SessionRepository> shortLifeSessionRepositoryProvider;

  public WebViewViewModel_Factory_Factory(
      Provider<BuildWebViewUrlInteractor> buildWebViewUrlInteractorProvider,
      Provider<AuthHeadersProvider> authHeadersProvider,
      Provider<WebviewRefreshTokenInteractor> webviewRefreshTokenInteractorProvider,
      Provider<SessionRepository> shortLifeSessionRepositoryProvider) {
    this.buildWebViewUrlInteractorProvider = buildWebViewUrlInteractorProvider;
    this.authHeadersProvider = authHeadersProvider;
    this.webviewRefreshTokenInteractorProvider = webviewRefreshTokenInteractorProvider;
    this.shortLifeSessionRepositoryProvider = shortLifeSessionRepositoryProvider;
  }

  /**
   * Every call makes a new Factory holding whatever the four providers return at that moment.
   */
  @Override
  public WebViewViewModel.Factory get() {
    return new WebViewViewModel.Factory(
        buildWebViewUrlInteractorProvider.get(),
        authHeadersProvider.get(),
        webviewRefreshTokenInteractorProvider.get(),
        shortLifeSessionRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor; it returns a new factory on each call.
   */
  public static WebViewViewModel_Factory_Factory create(
      Provider<BuildWebViewUrlInteractor> buildWebViewUrlInteractorProvider,
      Provider<AuthHeadersProvider> authHeadersProvider,
      Provider<WebviewRefreshTokenInteractor> webviewRefreshTokenInteractorProvider,
      Provider<SessionRepository> shortLifeSessionRepositoryProvider) {
    return new WebViewViewModel_Factory_Factory(buildWebViewUrlInteractorProvider, authHeadersProvider, webviewRefreshTokenInteractorProvider, shortLifeSessionRepositoryProvider);
  }
}
