/*
 * Supplies OnboardingFragmentFactory from AppModule.provideAcquisitionBaseHelper; it takes no
 * further dependencies and keeps no instance between get() calls.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.feature_acquisition.base.OnboardingFragmentFactory;

public final class FeatureAcquisitionBaseFactory implements Factory<OnboardingFragmentFactory> {
  private final AppModule module;

  public FeatureAcquisitionBaseFactory(AppModule module) {
    this.module = module;
  }

  public static FeatureAcquisitionBaseFactory create(AppModule module) {
    return new FeatureAcquisitionBaseFactory(module);
  }

  public static OnboardingFragmentFactory provideFeatureAcquisitionBase(AppModule module) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null factory.
    return Preconditions.checkNotNullFromProvides(module.provideAcquisitionBaseHelper());
  }

  @Override
  public OnboardingFragmentFactory get() {
    return provideFeatureAcquisitionBase(module);
  }
}
