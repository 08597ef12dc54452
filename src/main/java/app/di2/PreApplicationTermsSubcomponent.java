/*
 * Declares an injector for PreApplicationCheckFragment; its Builder, an AndroidInjector.Factory,
 * creates one for a given fragment instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.feature_acquisition.ui.pre_application_terms.PreApplicationCheckFragment;

public interface PreApplicationTermsSubcomponent extends AndroidInjector<PreApplicationCheckFragment> {
  interface Builder extends AndroidInjector.Factory<PreApplicationCheckFragment> {
  }
}
