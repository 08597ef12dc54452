/*
 * Declares the injector for a TipDetailFragment, whose Builder creates one per fragment.
 */
package app.di2;

import app.tips.TipDetailFragment;
import dagger.android.AndroidInjector;

public interface TipDetailFragmentSubcomponent extends AndroidInjector<TipDetailFragment> {
    interface Builder extends AndroidInjector.Factory<TipDetailFragment> {
    }
}
