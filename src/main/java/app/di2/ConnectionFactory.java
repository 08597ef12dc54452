/*
 * Supplies a TokenContainer from AppModule.provideTokenContainer, which takes no arguments, so
 * only the module is kept.
 */
package app.di2;

import app.auth.TokenContainer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConnectionFactory implements Factory<TokenContainer> {
  private final AppModule module;

  public ConnectionFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public TokenContainer get() {
    return provideConnection(module);
  }

  public static ConnectionFactory create(AppModule module) {
    return new ConnectionFactory(module);
  }

  public static TokenContainer provideConnection(AppModule instance) {
    // The module is called on each get(); a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTokenContainer());
  }
}
