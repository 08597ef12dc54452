/*
 * Declares a Dagger Android injector interface for TechnicalDifficultiesFragment, built through
 * the nested Builder factory.
 */
package app.di2;

import app.onboarding2.TechnicalDifficultiesFragment;
import dagger.android.AndroidInjector;

public interface TechnicalDifficultiesFragmentSubcomponent extends AndroidInjector<TechnicalDifficultiesFragment> {

  interface Builder extends AndroidInjector.Factory<TechnicalDifficultiesFragment> {

  }
}
