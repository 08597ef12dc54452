/*
 * Dagger factory for PdfViewModel. It holds providers for SavePdfToFileUseCase,
 * StatementPdfUseCase, GetInboxAttachmentUseCase and Dispatchers, plus an ErrorCallback provider.
 * get() resolves the first four once each and passes them to newInstance in constructor order. It
 * then injects the ErrorCallback through BaseWidgetInjector.injectNavigator before returning the
 * new view model.
 */
package uk.co.alviro.creditcard.ui.main.transactions_old;

import app.account.ErrorCallback;
import app.resources2.Dispatchers;

import inbox.GetInboxAttachmentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;
import uk.co.alviro.creditcard.feature_acquisition.usecase.SavePdfToFileUseCase;
import uk.co.alviro.creditcard.usecase.StatementPdfUseCase;

public final class PdfViewModelFactory implements Factory<PdfViewModel> {
  private final Provider<SavePdfToFileUseCase> savePdfToFileUseCaseProvider;

  private final Provider<StatementPdfUseCase> statementPdfUseCaseProvider;

  private final Provider<GetInboxAttachmentUseCase> getInboxAttachmentUseCaseProvider;

  /**
   * Named documentProviderProvider but typed Provider<Dispatchers>; the matching newInstance
   * parameter is likewise named documentProvider.
   */
  private final Provider<Dispatchers> documentProviderProvider;

  private final Provider<ErrorCallback> errorCallbackProvider;

  public PdfViewModelFactory(Provider<SavePdfToFileUseCase> savePdfToFileUseCaseProvider,
      Provider<StatementPdfUseCase> statementPdfUseCaseProvider,
      Provider<GetInboxAttachmentUseCase> getInboxAttachmentUseCaseProvider,
      Provider<Dispatchers> documentProviderProvider,
      Provider<ErrorCallback> errorCallbackProvider) {
    this.savePdfToFileUseCaseProvider = savePdfToFileUseCaseProvider;
    this.statementPdfUseCaseProvider = statementPdfUseCaseProvider;
    this.getInboxAttachmentUseCaseProvider = getInboxAttachmentUseCaseProvider;
    this.documentProviderProvider = documentProviderProvider;
    this.errorCallbackProvider = errorCallbackProvider;
  }

  /**
   * Takes the same five providers in the same order as the constructor; no dependency is resolved
   * until get() is called.
   */
  public static PdfViewModelFactory create(
      Provider<SavePdfToFileUseCase> savePdfToFileUseCaseProvider,
      Provider<StatementPdfUseCase> statementPdfUseCaseProvider,
      Provider<GetInboxAttachmentUseCase> getInboxAttachmentUseCaseProvider,
      Provider<Dispatchers> documentProviderProvider,
      Provider<ErrorCallback> errorCallbackProvider) {
    return new PdfViewModelFactory(savePdfToFileUseCaseProvider, statementPdfUseCaseProvider, getInboxAttachmentUseCaseProvider, documentProviderProvider, errorCallbackProvider);
  }

  /**
   * The Dispatchers value goes last, matching PdfViewModel's constructor; the ErrorCallback is not
   * passed and is set only by get().
   */
  public static PdfViewModel newInstance(SavePdfToFileUseCase savePdfToFileUseCase,
      StatementPdfUseCase statementPdfUseCase,
      GetInboxAttachmentUseCase getInboxAttachmentUseCase, Dispatchers documentProvider) {
    return new PdfViewModel(savePdfToFileUseCase, statementPdfUseCase, getInboxAttachmentUseCase, documentProvider);
  }

  /**
   * Evaluation runs the save-to-file, statement PDF, inbox attachment and documentProvider
   * providers left to right. If any of them throws, the view model is never built and
   * errorCallbackProvider is not touched.
   */
  @Override
  public PdfViewModel get() {
    PdfViewModel instanceToInject = newInstance(savePdfToFileUseCaseProvider.get(), statementPdfUseCaseProvider.get(), getInboxAttachmentUseCaseProvider.get(), documentProviderProvider.get());
    BaseWidgetInjector.injectNavigator(instanceToInject, errorCallbackProvider.get());
    return instanceToInject;
  }
}
