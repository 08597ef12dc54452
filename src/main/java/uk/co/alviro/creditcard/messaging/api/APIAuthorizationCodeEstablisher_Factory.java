/*
 * Supplies APIAuthorizationCodeEstablisher instances to Dagger by combining a LoginApi and a
 * LoginApiMapper taken from two providers. Both providers are only stored by the constructor and
 * only read inside get(), so nothing is resolved until an instance is requested. create() is a
 * static shortcut for the constructor.
 */
package uk.co.alviro.creditcard.messaging.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.login.api.LoginApi;
import uk.co.alviro.creditcard.login.api.LoginApiMapper;

public final class APIAuthorizationCodeEstablisher_Factory implements Factory<APIAuthorizationCodeEstablisher> {
  private final Provider<LoginApi> loginApiProvider;

  private final Provider<LoginApiMapper> loginApiMapperProvider;

  public APIAuthorizationCodeEstablisher_Factory(
      Provider<LoginApi> loginApiProvider, Provider<LoginApiMapper> loginApiMapperProvider) {
    this.loginApiProvider = loginApiProvider;
    this.loginApiMapperProvider = loginApiMapperProvider;
  }

  @Override
  public APIAuthorizationCodeEstablisher get() {
    // The argument order must match the establisher's constructor: the API comes first and the
    // mapper second. A new establisher is built on every call.
    return new APIAuthorizationCodeEstablisher(loginApiProvider.get(), loginApiMapperProvider.get());
  }

  public static APIAuthorizationCodeEstablisher_Factory create(
      Provider<LoginApi> loginApiProvider, Provider<LoginApiMapper> loginApiMapperProvider) {
    return new APIAuthorizationCodeEstablisher_Factory(loginApiProvider, loginApiMapperProvider);
  }
}
