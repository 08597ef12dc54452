package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.feature_acquisition.ui.boarding.BoardingSuccessFragment;

/**
 * Injects BoardingSuccessFragment despite the name; Builder creates each injector.
 */
public interface BoardingSubcomponent2 extends AndroidInjector<BoardingSuccessFragment> {
  interface Builder extends AndroidInjector.Factory<BoardingSuccessFragment> {
  }
}
