/*
 * Declares the members injector for ActivateWithGoogleWalletFragment, with a nested factory whose
 * create method takes a fragment and returns its injector.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.feature_acquisition.ui.activate_with_google_wallet.ActivateWithGoogleWalletFragment;

public interface ActivateWithGoogleWalletFragmentModule extends AndroidInjector<ActivateWithGoogleWalletFragment> {
   public interface ActivateWithGoogleWalletSubcomponentFactory extends AndroidInjector.Factory<ActivateWithGoogleWalletFragment> {
   }
}
