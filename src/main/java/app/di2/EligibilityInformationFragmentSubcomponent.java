package app.di2;

import dagger.android.AndroidInjector;
import eligibilityinfo.EligibilityInformationFragment;

/**
 * AndroidInjector for EligibilityInformationFragment; Factory.create receives the fragment to
 * inject.
 */
public interface EligibilityInformationFragmentSubcomponent extends AndroidInjector<EligibilityInformationFragment> {

  public interface Factory extends AndroidInjector.Factory<EligibilityInformationFragment> {
  }
}
