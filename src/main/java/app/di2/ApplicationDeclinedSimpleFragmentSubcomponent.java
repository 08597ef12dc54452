/*
 * Declares the injector that fills ApplicationDeclinedSimpleFragment's injected members, with a
 * Builder that creates it from a given fragment instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.feature_acquisition.ui.application_declined.ApplicationDeclinedSimpleFragment;

public interface ApplicationDeclinedSimpleFragmentSubcomponent
    extends AndroidInjector<ApplicationDeclinedSimpleFragment> {
  public interface Builder extends AndroidInjector.Factory<ApplicationDeclinedSimpleFragment> {}
}
