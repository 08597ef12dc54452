/*
 * Declares an AndroidInjector for BipLandingFragment with a nested AndroidInjector.Factory
 * Builder.
 */
package app.di2;

import dagger.android.AndroidInjector;
import onboarding.BipLandingFragment;

public interface SettingsBindings extends AndroidInjector<BipLandingFragment> {
  interface Builder extends AndroidInjector.Factory<BipLandingFragment> {}
}
