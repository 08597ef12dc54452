/*
 * Creates ActivationChecklistViewModel instances from three providers. get reads the AppState2 and
 * AmlUseCase providers and builds the view model through newInstance. Only after that does it
 * inject the ErrorCallback from the third provider; newInstance alone skips that step.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.activation_checklist;

import app.account.ErrorCallback;

import app.viewmodel.AppState2;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;
import uk.co.alviro.creditcard.feature_acquisition.usecase.AmlUseCase;

public final class ActivationChecklistViewModelFactory implements Factory<ActivationChecklistViewModel> {
  /**
   * Supplies the AppState2 value, the first of the two view model constructor arguments.
   */
  private final Provider<AppState2> checklistRepository;

  private final Provider<AmlUseCase> activationUseCase;

  private final Provider<ErrorCallback> navigator;

  public ActivationChecklistViewModelFactory(Provider<AppState2> checklistRepository,
      Provider<AmlUseCase> activationUseCase, Provider<ErrorCallback> navigator) {
    this.checklistRepository = checklistRepository;
    this.activationUseCase = activationUseCase;
    this.navigator = navigator;
  }

  public static ActivationChecklistViewModelFactory create(
      Provider<AppState2> checklistRepository, Provider<AmlUseCase> activationUseCase,
      Provider<ErrorCallback> navigator) {
    return new ActivationChecklistViewModelFactory(checklistRepository, activationUseCase, navigator);
  }

  /**
   * Takes values that are already resolved, so whoever calls this must inject the navigator
   * separately.
   */
  public static ActivationChecklistViewModel newInstance(AppState2 checklistRepository,
      AmlUseCase activationUseCase) {
    return new ActivationChecklistViewModel(checklistRepository, activationUseCase);
  }

  @Override
  public ActivationChecklistViewModel get() {
    // A new view model is built on every call, and the providers are read in argument order,
    // starting with AppState2.
    ActivationChecklistViewModel instance = newInstance(checklistRepository.get(), activationUseCase.get());
    BaseWidgetInjector.injectNavigator(instance, navigator.get());
    return instance;
  }
}
