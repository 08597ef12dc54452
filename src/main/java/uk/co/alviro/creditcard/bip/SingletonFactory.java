/*
 * Dagger factory for AccountSummaryMapper. The factory itself is one shared instance, created when
 * the holder class first loads. Yet get builds a new mapper on every call, so callers share no
 * mapper.
 */
package uk.co.alviro.creditcard.bip;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory<AccountSummaryMapper> {
  public static SingletonFactory getInstance() {
    return SingletonHolder.getInstance();
  }

  public static AccountSummaryMapper createInstance() {
    return new AccountSummaryMapper();
  }

  @Override
  public AccountSummaryMapper get() {
    return createInstance();
  }

  private static final class SingletonHolder {
    private static final SingletonFactory instance = new SingletonFactory();

    static SingletonFactory getInstance() {
      return instance;
    }
  }
}
