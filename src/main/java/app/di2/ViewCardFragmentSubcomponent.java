/*
 * Declares the member injector for ViewCardFragment, with a Builder creating it per instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.orion.view_card.ViewCardFragment;

public interface ViewCardFragmentSubcomponent
    extends AndroidInjector<ViewCardFragment> {
  public interface Builder extends AndroidInjector.Factory<ViewCardFragment> {}
}
