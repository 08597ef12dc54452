/*
 * Static setters that write an Analytics, an OnboardingEventTracker and a MapViewModelFactory into
 * fields of the given BaseOnboardingFragment. Each sets one field, so order does not matter, and
 * injectDelegate fills viewModelFactory.
 */
package uk.co.alviro.creditcard.feature_acquisition.base;

import app.viewmodel.MapViewModelFactory;

import analytics.Analytics;

import uk.co.alviro.ico_consent.events.OnboardingEventTracker;

public final class BaseOnboardingFragmentInjector {
  public static void injectEventSink(BaseOnboardingFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectEventTracker(BaseOnboardingFragment instance,
      OnboardingEventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectDelegate(BaseOnboardingFragment instance, MapViewModelFactory delegate) {
    instance.viewModelFactory = delegate;
  }
}
