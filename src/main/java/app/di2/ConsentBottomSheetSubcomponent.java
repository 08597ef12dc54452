/*
 * Declares an injector for IcoConsentBottomSheetFragment, with a Builder that creates one from a
 * given fragment instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.ico_consent.IcoConsentBottomSheetFragment;

public interface ConsentBottomSheetSubcomponent extends AndroidInjector<IcoConsentBottomSheetFragment> {
  interface Builder extends AndroidInjector.Factory<IcoConsentBottomSheetFragment> {
  }
}
