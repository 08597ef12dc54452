/*
 * Declares the injector that fills the members of an EligibilityDeclinedFragment; Builder is the
 * AndroidInjector.Factory creating it per fragment instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.feature_acquisition.ui.eligibility_declined.EligibilityDeclinedFragment;

public interface EligibilityDeclinedFragmentSubcomponent extends AndroidInjector<EligibilityDeclinedFragment> {

  interface Builder extends AndroidInjector.Factory<EligibilityDeclinedFragment> {

  }
}
