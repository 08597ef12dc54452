/*
 * Declares an injector for PreApplicationCreditFragment; its Builder, an AndroidInjector.Factory,
 * creates one for a given fragment instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.feature_acquisition.ui.pre_application_terms.PreApplicationCreditFragment;

public interface PreApplicationCreditSubcomponent extends AndroidInjector<PreApplicationCreditFragment> {
  interface Builder extends AndroidInjector.Factory<PreApplicationCreditFragment> {
  }
}
