/*
 * Dagger factory that returns the AppModule's BaseCoordinator from provideBaseCoordinator on every
 * get(). A null result becomes an exception, and the factory produces a coordinator, not a service
 * provider.
 */
package app.di2;

import app.onboarding.BaseCoordinator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class ServiceProviderFactory implements Factory<BaseCoordinator> {
    private final AppModule module;

    public ServiceProviderFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public BaseCoordinator get() {
        return newInstance(module);
    }

    public static ServiceProviderFactory create(AppModule module) {
        return new ServiceProviderFactory(module);
    }

    public static BaseCoordinator newInstance(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideBaseCoordinator());
    }
}
