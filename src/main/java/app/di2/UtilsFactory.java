package app.di2;

import dagger.internal.d_2;
import dagger.internal.g_2;

import uk.co.alviro.creditcard.core.utils.IntentFactory;

@SuppressWarnings("all")
public final class UtilsFactory implements d_2<IntentFactory> {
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
        return g_2.e(module.provideUtilityInterface());
    }
}
