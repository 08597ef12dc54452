/*
 * Wraps AppModule.provideAndroidConnection. get() takes a ConnectionClient from its provider, and
 * the static provideConnection then calls the module with it and throws if the result is null.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.android.ApiService;
import uk.co.alviro.android.ConnectionClient;

/**
 * Supplies ApiService by passing a ConnectionClient to AppModule.provideAndroidConnection.
 */
public final class ApiServiceProviderFactory implements Factory<ApiService> {
  private final AppModule module;

  private final Provider<ConnectionClient> connectionClient;

  public ApiServiceProviderFactory(AppModule module, Provider<ConnectionClient> connectionClient) {
    this.module = module;
    this.connectionClient = connectionClient;
  }

  @Override
  public ApiService get() {
    return provideConnection(module, connectionClient.get());
  }

  public static ApiServiceProviderFactory create(AppModule module,
      Provider<ConnectionClient> connectionClient) {
    return new ApiServiceProviderFactory(module, connectionClient);
  }

  /**
   * Static, so callers holding a ConnectionClient can obtain an ApiService without building this
   * factory; each call reaches the module afresh.
   */
  public static ApiService provideConnection(AppModule instance, ConnectionClient connectionClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideAndroidConnection(connectionClient));
  }
}
