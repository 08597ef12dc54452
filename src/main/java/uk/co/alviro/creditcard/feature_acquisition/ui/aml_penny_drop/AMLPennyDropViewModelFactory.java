/*
 * Creates AMLPennyDropViewModel instances from five providers. Four of them supply the use cases
 * passed, in field order, to the view model constructor through newInstance. The fifth supplies an
 * ErrorCallback, which get injects through BaseWidgetInjector.injectNavigator only after the view
 * model exists. Providers are stored at construction but read only inside get.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.aml_penny_drop;

import app.account.ErrorCallback;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;
import uk.co.alviro.creditcard.feature_acquisition.usecase.AmlResetUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.AmlUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.ClearSessionUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.LogoutUseCase;

public final class AMLPennyDropViewModelFactory implements Factory<AMLPennyDropViewModel> {
  private final Provider<AmlUseCase> activationUseCase;

  /**
   * Supplies the ClearSessionUseCase value, the second view model argument.
   */
  private final Provider<ClearSessionUseCase> pennyDropUseCase;

  /**
   * Supplies the AmlResetUseCase value, the third view model argument.
   */
  private final Provider<AmlResetUseCase> otpUseCase;

  private final Provider<LogoutUseCase> verificationUseCase;

  private final Provider<ErrorCallback> navigator;

  public AMLPennyDropViewModelFactory(Provider<AmlUseCase> activationUseCase,
      Provider<ClearSessionUseCase> pennyDropUseCase, Provider<AmlResetUseCase> otpUseCase,
      Provider<LogoutUseCase> verificationUseCase, Provider<ErrorCallback> navigator) {
    this.activationUseCase = activationUseCase;
    this.pennyDropUseCase = pennyDropUseCase;
    this.otpUseCase = otpUseCase;
    this.verificationUseCase = verificationUseCase;
    this.navigator = navigator;
  }

  public static AMLPennyDropViewModelFactory create(
      Provider<AmlUseCase> activationUseCase, Provider<ClearSessionUseCase> pennyDropUseCase,
      Provider<AmlResetUseCase> otpUseCase, Provider<LogoutUseCase> verificationUseCase,
      Provider<ErrorCallback> navigator) {
    return new AMLPennyDropViewModelFactory(activationUseCase, pennyDropUseCase, otpUseCase, verificationUseCase, navigator);
  }

  /**
   * Builds the view model straight from resolved use cases, with no navigator injection.
   */
  public static AMLPennyDropViewModel newInstance(AmlUseCase activationUseCase,
      ClearSessionUseCase pennyDropUseCase, AmlResetUseCase otpUseCase,
      LogoutUseCase verificationUseCase) {
    return new AMLPennyDropViewModel(activationUseCase, pennyDropUseCase, otpUseCase, verificationUseCase);
  }

  @Override
  public AMLPennyDropViewModel get() {
    // No caching: every call produces a separate view model with freshly obtained dependencies.
    AMLPennyDropViewModel instance = newInstance(activationUseCase.get(), pennyDropUseCase.get(), otpUseCase.get(), verificationUseCase.get());
    // Injection must follow construction, because the navigator is not a constructor argument.
    BaseWidgetInjector.injectNavigator(instance, navigator.get());
    return instance;
  }
}
