package app.di2;

import app.onboarding.BaseCoordinator;

import dagger.internal.d_2;
import dagger.internal.g_2;

@SuppressWarnings("all")
public final class ServiceProviderFactory implements d_2<BaseCoordinator> {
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
        return g_2.e(module.provideBaseCoordinator());
    }
}
