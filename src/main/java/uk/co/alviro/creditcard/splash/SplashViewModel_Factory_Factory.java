/*
 * Supplies SplashViewModel.Factory, a class nested inside SplashViewModel, to Dagger. It hands
 * that class a FetchConfigInteractor and a GetSessionInteractor taken from two providers.
 */
package uk.co.alviro.creditcard.splash;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory_Factory implements Factory<SplashViewModel.Factory> {
  private final Provider<FetchConfigInteractor> fetchConfigInteractorProvider;

  private final Provider<GetSessionInteractor> getSessionInteractorProvider;

  public SplashViewModel_Factory_Factory(Provider<FetchConfigInteractor> fetchConfigInteractorProvider, Provider<GetSessionInteractor> getSessionInteractorProvider) {
    this.fetchConfigInteractorProvider = fetchConfigInteractorProvider;
    this.getSessionInteractorProvider = getSessionInteractorProvider;
  }

  @Override
  public SplashViewModel.Factory get() {
    // The two inputs are the products of FetchConfigInteractor_Factory and
    // GetSessionInteractor_Factory. Requesting this object therefore resolves both of those
    // dependency chains, down to Retrofit, configuration and session storage.
    return new SplashViewModel.Factory(fetchConfigInteractorProvider.get(), getSessionInteractorProvider.get());
  }

  public static SplashViewModel_Factory_Factory create(Provider<FetchConfigInteractor> fetchConfigInteractorProvider, Provider<GetSessionInteractor> getSessionInteractorProvider) {
    return new SplashViewModel_Factory_Factory(fetchConfigInteractorProvider, getSessionInteractorProvider);
  }
}
