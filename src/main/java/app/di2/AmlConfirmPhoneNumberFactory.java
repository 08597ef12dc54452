/*
 * Dagger factory supplying a TimeSource by calling AppModule.provideTimestampProvider, which takes
 * no inputs, so the factory holds only the module.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.feature_acquisition.ui.aml_confirm_phone_number.TimeSource;

public final class AmlConfirmPhoneNumberFactory implements Factory<TimeSource> {
  private final AppModule module;

  public AmlConfirmPhoneNumberFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public TimeSource get() {
    return proxyProvideAmlConfirmPhoneNumber(module);
  }

  public static AmlConfirmPhoneNumberFactory create(AppModule module) {
    return new AmlConfirmPhoneNumberFactory(module);
  }

  /**
   * Runs on each get() with nothing cached in this factory; a null result throws
   * NullPointerException.
   */
  public static TimeSource proxyProvideAmlConfirmPhoneNumber(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTimestampProvider());
  }
}
