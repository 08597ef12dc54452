package app.di2;

import alverio.AlveRioMonthlyPaymentFragment;
import dagger.android.AndroidInjector;

/**
 * Injects members into AlveRioMonthlyPaymentFragment; Builder is the factory that creates this
 * injector.
 */
public interface AlveRioMonthlyPaymentInjector extends AndroidInjector<AlveRioMonthlyPaymentFragment> {
    interface Builder extends AndroidInjector.Factory<AlveRioMonthlyPaymentFragment> {}
}
