/*
 * Supplies LoginApiMapper objects through Dagger; get() builds a new mapper on every call.
 */
package uk.co.alviro.creditcard.login.api;

import dagger.internal.Factory;

public final class LoginApiMapper_Factory implements Factory<LoginApiMapper> {
  private static final LoginApiMapper_Factory INSTANCE = new LoginApiMapper_Factory();

  @Override
  public LoginApiMapper get() {
    return new LoginApiMapper();
  }

  public static LoginApiMapper_Factory create() {
    return INSTANCE;
  }
}
