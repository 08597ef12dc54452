/*
 * Declares the dagger.android injector for EnvironmentFragment, with a Builder as its
 * AndroidInjector.Factory.
 */
package app.di2;

import app.settings.EnvironmentFragment;
import dagger.android.AndroidInjector;

public interface SubcomponentBuilderTwo extends AndroidInjector<EnvironmentFragment> {
  interface Builder extends AndroidInjector.Factory<EnvironmentFragment> {
  }
}
