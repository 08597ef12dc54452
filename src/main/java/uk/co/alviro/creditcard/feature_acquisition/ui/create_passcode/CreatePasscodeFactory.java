/*
 * Builds CreatePasscodeViewModel2 for Dagger. The view model takes no constructor arguments, so
 * get() creates it through newInstance() and then hands it the ErrorCallback from the analytics
 * provider through BaseWidgetInjector.injectNavigator.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.create_passcode;

import app.account.ErrorCallback;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;

public final class CreatePasscodeFactory implements Factory<CreatePasscodeViewModel2> {
  private final Provider<ErrorCallback> analytics;

  public CreatePasscodeFactory(Provider<ErrorCallback> analytics) {
    this.analytics = analytics;
  }

  @Override
  public CreatePasscodeViewModel2 get() {
    CreatePasscodeViewModel2 instance = newInstance();
    // Runs after construction, so the object exists before the callback is set. The provider is
    // asked again on every get().
    BaseWidgetInjector.injectNavigator(instance, analytics.get());
    return instance;
  }

  public static CreatePasscodeFactory create(Provider<ErrorCallback> analytics) {
    return new CreatePasscodeFactory(analytics);
  }

  public static CreatePasscodeViewModel2 newInstance() {
    return new CreatePasscodeViewModel2();
  }
}
