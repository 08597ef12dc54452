/*
 * Declares the injector for a DisputeFeeFragment, whose Builder creates one per fragment instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import ui.disputefee.DisputeFeeFragment;

public interface DisputeFeeFragmentSubcomponent extends AndroidInjector<DisputeFeeFragment> {
    interface Builder extends AndroidInjector.Factory<DisputeFeeFragment> {
    }
}
