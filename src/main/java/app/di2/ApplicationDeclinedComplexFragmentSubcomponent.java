/*
 * Declares the injector that fills ApplicationDeclinedComplexFragment's injected members, with a
 * Builder that creates it from a given fragment instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.feature_acquisition.ui.application_declined.ApplicationDeclinedComplexFragment;

public interface ApplicationDeclinedComplexFragmentSubcomponent
    extends AndroidInjector<ApplicationDeclinedComplexFragment> {
  public interface Builder extends AndroidInjector.Factory<ApplicationDeclinedComplexFragment> {}
}
