package app.di2;

import dagger.internal.d_2;
import dagger.internal.g_2;

import uk.co.alviro.creditcard.bip.InterestCalculator;

@SuppressWarnings("all")
public final class BipFactory implements d_2<InterestCalculator> {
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
        return g_2.e(module.provideBipHelper());
    }
}
