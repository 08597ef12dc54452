/*
 * Declares the dagger.android injector for BoardingTCsFragment, whose Builder acts as its
 * AndroidInjector.Factory.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.feature_acquisition.ui.boarding.BoardingTCsFragment;

public interface BoardingTCsFragmentSubcomponent extends AndroidInjector<BoardingTCsFragment> {
  interface Builder extends AndroidInjector.Factory<BoardingTCsFragment> {
  }
}
