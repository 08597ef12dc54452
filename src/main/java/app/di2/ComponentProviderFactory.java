/*
 * Provides BaseNavigation by calling AppModule.provideBaseNavigation, which needs no dependencies,
 * so the module is the only state.
 */
package app.di2;

import app.onboarding.BaseNavigation;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComponentProviderFactory implements Factory<BaseNavigation> {
    private final AppModule module;

    public ComponentProviderFactory(AppModule module) {
        this.module = module;
    }

    public static ComponentProviderFactory create(AppModule module){
        return new ComponentProviderFactory(module);
    }

    public static BaseNavigation provide(AppModule module){
        return Preconditions.checkNotNullFromProvides(module.provideBaseNavigation());
    }

    @Override
    public BaseNavigation get() {
        // Delegates to provide, so each get() invokes the module method again, and a null result
        // raises a NullPointerException.
        return provide(module);
    }
}
