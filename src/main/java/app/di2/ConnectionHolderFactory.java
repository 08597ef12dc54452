/*
 * Turns a ConnectionClient into a SessionListener through
 * AppModule.provideConnectionClientBinding; get() fetches the client from its provider and passes
 * it through the static provideConnectionHolder.
 */
package app.di2;

import app.auth.SessionListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.android.ConnectionClient;

public final class ConnectionHolderFactory implements Factory<SessionListener> {
  private final AppModule module;

  /**
   * Needs a ConnectionClient binding, such as the one ConnectionClientFactory supplies, that can
   * be resolved when get() runs.
   */
  private final Provider<ConnectionClient> connectionClient;

  public ConnectionHolderFactory(AppModule module,
      Provider<ConnectionClient> connectionClient) {
    this.module = module;
    this.connectionClient = connectionClient;
  }

  @Override
  public SessionListener get() {
    return provideConnectionHolder(module, connectionClient.get());
  }

  public static ConnectionHolderFactory create(AppModule module,
      Provider<ConnectionClient> connectionClient) {
    return new ConnectionHolderFactory(module, connectionClient);
  }

  public static SessionListener provideConnectionHolder(AppModule instance,
      ConnectionClient connectionClient) {
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectionClientBinding(connectionClient));
  }
}
