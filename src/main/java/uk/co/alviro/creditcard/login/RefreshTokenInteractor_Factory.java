/*
 * Supplies a new RefreshTokenInteractor on each get(), wrapping whatever
 * LoginRefreshTokenRefresher the stored provider returns at that time.
 */
package uk.co.alviro.creditcard.login;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshTokenInteractor_Factory implements Factory<RefreshTokenInteractor> {
  private final Provider<LoginRefreshTokenRefresher> refreshTokenRefresherProvider;

  public RefreshTokenInteractor_Factory(
      Provider<LoginRefreshTokenRefresher> refreshTokenRefresherProvider) {
    this.refreshTokenRefresherProvider = refreshTokenRefresherProvider;
  }

  @Override
  public RefreshTokenInteractor get() {
    // Reads the refresher lazily here rather than in the constructor, so the factory can be
    // created before the refresher can be built.
    return new RefreshTokenInteractor(refreshTokenRefresherProvider.get());
  }

  public static RefreshTokenInteractor_Factory create(
      Provider<LoginRefreshTokenRefresher> refreshTokenRefresherProvider) {
    return new RefreshTokenInteractor_Factory(refreshTokenRefresherProvider);
  }
}
