/*
 * Declares the injector that fills the members of an EligibilityAcceptedFragment; Builder is the
 * AndroidInjector.Factory creating it per fragment instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.feature_acquisition.ui.eligibility_accepted.EligibilityAcceptedFragment;

public interface EligibilityAcceptedFragmentSubcomponent extends AndroidInjector<EligibilityAcceptedFragment> {

  interface Builder extends AndroidInjector.Factory<EligibilityAcceptedFragment> {

  }
}
