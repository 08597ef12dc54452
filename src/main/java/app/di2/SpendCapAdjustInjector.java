/*
 * Dagger-Android injector for SpendingCapAdjustmentFragment; its nested Builder is the factory
 * that creates this injector.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.orion.spend_cap.adjust.SpendingCapAdjustmentFragment;

public interface SpendCapAdjustInjector extends AndroidInjector<SpendingCapAdjustmentFragment> {
    interface Builder extends AndroidInjector.Factory<SpendingCapAdjustmentFragment>{}
}
