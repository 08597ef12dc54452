/*
 * Declares the AndroidInjector for PreApplicationTermsFragment together with a nested Builder, an
 * AndroidInjector.Factory that creates it.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.feature_acquisition.ui.pre_application_terms.PreApplicationTermsFragment;

public interface PreApplicationTermsBindings extends AndroidInjector<PreApplicationTermsFragment> {
  interface Builder extends AndroidInjector.Factory<PreApplicationTermsFragment> {}
}
