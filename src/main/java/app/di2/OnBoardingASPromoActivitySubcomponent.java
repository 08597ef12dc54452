/*
 * Declares the injector for an OnBoardingASPromoActivity, whose Builder creates one injector per
 * activity.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.main.account_summary.onboarding.OnBoardingASPromoActivity;

public interface OnBoardingASPromoActivitySubcomponent extends AndroidInjector<OnBoardingASPromoActivity> {
    interface Builder extends AndroidInjector.Factory<OnBoardingASPromoActivity> {
    }
}
