/*
 * Declares the injector that fills EligibilityDeclinedFragment2's injected members, with a Builder
 * that creates it from a given fragment instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.feature_acquisition.ui.eligibility_declined.EligibilityDeclinedFragment2;

public interface EligibilityDeclinedFragment2Subcomponent
    extends AndroidInjector<EligibilityDeclinedFragment2> {
  public interface Builder extends AndroidInjector.Factory<EligibilityDeclinedFragment2> {}
}
