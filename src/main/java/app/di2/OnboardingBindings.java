/*
 * Declares the AndroidInjector for OnBoardingASPromoPageFragment and a nested Builder, an
 * AndroidInjector.Factory that creates it.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.main.account_summary.onboarding.OnBoardingASPromoPageFragment;

public interface OnboardingBindings extends AndroidInjector<OnBoardingASPromoPageFragment> {
  interface Builder extends AndroidInjector.Factory<OnBoardingASPromoPageFragment> {}
}
