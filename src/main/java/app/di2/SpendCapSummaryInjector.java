/*
 * Dagger-Android injector for SpendingCapSummaryFragment; its nested Builder is the factory that
 * creates this injector.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.orion.spend_cap.summary.SpendingCapSummaryFragment;

public interface SpendCapSummaryInjector extends AndroidInjector<SpendingCapSummaryFragment> {
    interface Builder extends AndroidInjector.Factory<SpendingCapSummaryFragment>{}
}
