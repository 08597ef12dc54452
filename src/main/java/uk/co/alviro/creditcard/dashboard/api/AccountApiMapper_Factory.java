/*
 * Supplies AccountApiMapper instances to Dagger. One shared stateless factory instance returns a
 * new mapper from every get call.
 */
package uk.co.alviro.creditcard.dashboard.api;

import dagger.internal.Factory;

public final class AccountApiMapper_Factory implements Factory<AccountApiMapper> {
  private static final AccountApiMapper_Factory INSTANCE = new AccountApiMapper_Factory();

  @Override
  public AccountApiMapper get() {
    return new AccountApiMapper();
  }

  public static AccountApiMapper_Factory create() {
    return INSTANCE;
  }
}
