/*
 * Supplies a GraphQLClientProvider built by RepositoryModule.createGraphQlClient from a
 * BrandRemoteConfig, a TokenContainer and a SessionListener. The providers are stored when the
 * factory is made and read only inside get(), which passes their values to the static
 * provideGraphqlClient for the module call and null check. The TokenContainer and SessionListener
 * inputs are the types that ConnectionFactory and ConnectionHolderFactory produce.
 */
package app.di2;

import app.auth.SessionListener;
import app.auth.TokenContainer;
import app.garderio.BrandRemoteConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.graphql.GraphQLClientProvider;

public final class GraphqlClientFactory implements Factory<GraphQLClientProvider> {
  private final RepositoryModule module;

  private final Provider<BrandRemoteConfig> brandRemoteConfig;

  private final Provider<TokenContainer> tokenContainer;

  private final Provider<SessionListener> sessionListener;

  public GraphqlClientFactory(RepositoryModule module,
      Provider<BrandRemoteConfig> brandRemoteConfig, Provider<TokenContainer> tokenContainer,
      Provider<SessionListener> sessionListener) {
    this.module = module;
    this.brandRemoteConfig = brandRemoteConfig;
    this.tokenContainer = tokenContainer;
    this.sessionListener = sessionListener;
  }

  @Override
  public GraphQLClientProvider get() {
    // All three providers are read again on each call, in the order the module method takes them.
    return provideGraphqlClient(module, brandRemoteConfig.get(), tokenContainer.get(), sessionListener.get());
  }

  public static GraphqlClientFactory create(RepositoryModule module,
      Provider<BrandRemoteConfig> brandRemoteConfig, Provider<TokenContainer> tokenContainer,
      Provider<SessionListener> sessionListener) {
    return new GraphqlClientFactory(module, brandRemoteConfig, tokenContainer, sessionListener);
  }

  public static GraphQLClientProvider provideGraphqlClient(RepositoryModule instance,
      BrandRemoteConfig brandRemoteConfig, TokenContainer tokenContainer,
      SessionListener sessionListener) {
    return Preconditions.checkNotNullFromProvides(instance.createGraphQlClient(brandRemoteConfig, tokenContainer, sessionListener));
  }
}
