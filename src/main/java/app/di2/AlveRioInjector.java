package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.credit_coach.AlveRioRepaymentCalculatorActivity;

/**
 * Injects members into AlveRioRepaymentCalculatorActivity; Builder is the factory that creates
 * this injector.
 */
public interface AlveRioInjector extends AndroidInjector<AlveRioRepaymentCalculatorActivity> {
    interface Builder extends AndroidInjector.Factory<AlveRioRepaymentCalculatorActivity>{}

}
