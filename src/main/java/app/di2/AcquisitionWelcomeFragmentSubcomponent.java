/*
 * Declares a Dagger Android injector interface for AcquisitionWelcomeFragment, whose instances
 * come from the nested Builder factory.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.feature_acquisition.ui.welcome.AcquisitionWelcomeFragment;

public interface AcquisitionWelcomeFragmentSubcomponent extends AndroidInjector<AcquisitionWelcomeFragment> {

  interface Builder extends AndroidInjector.Factory<AcquisitionWelcomeFragment> {

  }
}
