package app.di2;

import alverio.AlveRioCalculatorFragment;
import dagger.android.AndroidInjector;

/**
 * Injects members into AlveRioCalculatorFragment; Builder is the factory that creates this
 * injector.
 */
public interface AlveRioCalculatorInjector extends AndroidInjector<AlveRioCalculatorFragment> {
    interface Builder extends AndroidInjector.Factory<AlveRioCalculatorFragment> {}
}
