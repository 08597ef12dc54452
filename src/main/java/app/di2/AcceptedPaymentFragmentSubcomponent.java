/*
 * Android injector that fills the injected members of an ActivityModule instance; its nested
 * Factory creates one for each given instance.
 */
package app.di2;

import activity.ActivityModule;
import dagger.android.AndroidInjector;

public interface AcceptedPaymentFragmentSubcomponent extends AndroidInjector<ActivityModule> {
  public interface Factory extends AndroidInjector.Factory<ActivityModule> {}
}
