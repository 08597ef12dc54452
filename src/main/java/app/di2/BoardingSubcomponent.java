/*
 * Declares a Dagger Android injector interface for BoardingDeclinedFragment, although the
 * interface itself is named BoardingSubcomponent.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.feature_acquisition.ui.boarding.BoardingDeclinedFragment;

public interface BoardingSubcomponent extends AndroidInjector<BoardingDeclinedFragment> {

  interface Builder extends AndroidInjector.Factory<BoardingDeclinedFragment> {

  }
}
