/*
 * Declares the injector for a MoreFragment, whose Builder creates one per fragment.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.main.more.MoreFragment;

public interface MoreFragmentSubcomponent extends AndroidInjector<MoreFragment> {
    interface Builder extends AndroidInjector.Factory<MoreFragment> {
    }
}
