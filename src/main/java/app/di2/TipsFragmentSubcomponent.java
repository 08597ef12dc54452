/*
 * Declares the injector for a TipsFragment, whose Builder creates one per fragment.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.bip.fragment.TipsFragment;

public interface TipsFragmentSubcomponent extends AndroidInjector<TipsFragment> {
    interface Builder extends AndroidInjector.Factory<TipsFragment> {
    }
}
