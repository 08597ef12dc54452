/*
 * Declares the members injector for BuildBetterCreditFragment, with a nested factory that creates
 * one for each fragment passed in.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.feature_acquisition.ui.application_declined.BuildBetterCreditFragment;

public interface ApplicationDeclinedFragmentModule extends AndroidInjector<BuildBetterCreditFragment> {
   public interface ApplicationDeclinedSubcomponentFactory extends AndroidInjector.Factory<BuildBetterCreditFragment> {
   }
}
