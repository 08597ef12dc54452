/*
 * Android injector for AppFragment, with a factory creating one per fragment.
 */
package app.di2;

import dagger.android.AndroidInjector;
import screens.AppFragment;

public interface AppFragmentSubcomponent extends AndroidInjector<AppFragment> {

  public interface Factory extends AndroidInjector.Factory<AppFragment> {}

}
