/*
 * Dagger-Android injector for PSD2TransactionOutcomeFragment; the nested Builder is the factory
 * that creates this injector.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.psd2_spend_auth.fragments.PSD2TransactionOutcomeFragment;

public interface PSD2OutcomeInjector extends AndroidInjector<PSD2TransactionOutcomeFragment> {
    interface Builder extends AndroidInjector.Factory<PSD2TransactionOutcomeFragment> {}
}
