/*
 * Declares the injector that fills ApplicationAcceptedFragment's injected members, with a Builder
 * that creates it from a given fragment instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.feature_acquisition.ui.application_accepted.ApplicationAcceptedFragment;

public interface ApplicationAcceptedFragmentSubcomponent
    extends AndroidInjector<ApplicationAcceptedFragment> {
  public interface Builder extends AndroidInjector.Factory<ApplicationAcceptedFragment> {}
}
