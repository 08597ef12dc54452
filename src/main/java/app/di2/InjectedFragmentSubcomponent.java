/*
 * Declares the member injector for InjectedFragment, with a Builder creating it per instance.
 */
package app.di2;

import app.injected.InjectedFragment;
import dagger.android.AndroidInjector;

public interface InjectedFragmentSubcomponent
    extends AndroidInjector<InjectedFragment> {
  public interface Builder extends AndroidInjector.Factory<InjectedFragment> {}
}
