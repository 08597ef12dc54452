/*
 * Declares the member injector for ApplyForBipLandingFragment, with a Builder that creates it from
 * a given fragment instance.
 */
package app.di2;

import app.onboarding.landing.ApplyForBipLandingFragment;
import dagger.android.AndroidInjector;

public interface ApplyForBipLandingFragmentSubcomponent
    extends AndroidInjector<ApplyForBipLandingFragment> {
  public interface Builder extends AndroidInjector.Factory<ApplyForBipLandingFragment> {}
}
