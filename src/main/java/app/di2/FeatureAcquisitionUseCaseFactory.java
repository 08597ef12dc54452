/*
 * Supplies DownloadDocumentUseCase, not a type named after this factory, by passing a
 * DocumentRepository to UseCaseModule.provideDownloadDocumentUseCase.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.feature_acquisition.repo.DocumentRepository;
import uk.co.alviro.creditcard.feature_acquisition.usecase.DownloadDocumentUseCase;

public final class FeatureAcquisitionUseCaseFactory implements Factory<DownloadDocumentUseCase> {
  private final UseCaseModule componentModule;

  private final Provider<DocumentRepository> repository;

  public FeatureAcquisitionUseCaseFactory(UseCaseModule componentModule,
      Provider<DocumentRepository> repository) {
    this.componentModule = componentModule;
    this.repository = repository;
  }

  public static FeatureAcquisitionUseCaseFactory create(UseCaseModule componentModule,
      Provider<DocumentRepository> repository) {
    return new FeatureAcquisitionUseCaseFactory(componentModule, repository);
  }

  /**
   * The static name provideFeatureAcquisitionUseCase differs from the module method it calls,
   * provideDownloadDocumentUseCase; search by the latter for the module side.
   */
  public static DownloadDocumentUseCase provideFeatureAcquisitionUseCase(
      UseCaseModule componentModule, DocumentRepository repository) {
    // A null module result becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(componentModule.provideDownloadDocumentUseCase(repository));
  }

  @Override
  public DownloadDocumentUseCase get() {
    // Each call fetches the DocumentRepository again and re-runs the module method; nothing is
    // stored.
    return provideFeatureAcquisitionUseCase(componentModule, repository.get());
  }
}
