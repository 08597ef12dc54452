/*
 * Dagger-Android binding point: an AndroidInjector for BoardingSuccessFragment, with Builder as
 * the factory that makes one per fragment instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.feature_acquisition.ui.boarding.BoardingSuccessFragment;

/**
 * Injects BoardingSuccessFragment; Builder creates each injector.
 */
public interface BoardingSuccessFragmentSubcomponent extends AndroidInjector<BoardingSuccessFragment> {
  interface Builder extends AndroidInjector.Factory<BoardingSuccessFragment> {
  }
}
