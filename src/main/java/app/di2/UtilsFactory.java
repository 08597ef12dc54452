/*
 * Dagger factory that returns the IntentFactory from the AppModule's provideUtilityInterface on
 * every get(). A null from the module is turned into an exception, and the factory itself caches
 * nothing.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.alviro.creditcard.core.utils.IntentFactory;

@SuppressWarnings("all")
public final class UtilsFactory implements Factory<IntentFactory> {
    private final AppModule module;

    public UtilsFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public IntentFactory get() {
        return newInstance(module);
    }

    public static UtilsFactory create(AppModule module) {
        return new UtilsFactory(module);
    }

    public static IntentFactory newInstance(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideUtilityInterface());
    }
}
