/*
 * Dagger factory whose get calls the module's provideClient each time and throws
 * NullPointerException if that returns null, since the method is not marked nullable. create and
 * the static proxy let generated components build the factory or call the module directly.
 */
package uk.co.alviro.creditcard.app.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideClientFactory implements Factory<Client> {
  private final ApiModule module;

  public ApiModule_ProvideClientFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Client get() {
    return proxyProvideClient(module);
  }

  public static ApiModule_ProvideClientFactory create(ApiModule module) {
    return new ApiModule_ProvideClientFactory(module);
  }

  public static Client proxyProvideClient(ApiModule instance) {
    return Preconditions.checkNotNull(
        instance.provideClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
