/*
 * Dagger factory that gets an InterestCalculator from the AppModule's provideBipHelper on every
 * get(). A null result becomes an exception, and the factory itself caches nothing.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.alviro.creditcard.bip.InterestCalculator;

@SuppressWarnings("all")
public final class BipFactory implements Factory<InterestCalculator> {
    private final AppModule module;

    public BipFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public InterestCalculator get() {
        return newInstance(module);
    }

    public static BipFactory create(AppModule module) {
        return new BipFactory(module);
    }

    public static InterestCalculator newInstance(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideBipHelper());
    }
}
