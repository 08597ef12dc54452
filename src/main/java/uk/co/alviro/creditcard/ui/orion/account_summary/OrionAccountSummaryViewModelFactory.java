/*
 * Dagger factory for OrionAccountSummaryViewModel. It holds sixteen providers, and get() resolves
 * fifteen of them into the constructor through newInstance. The sixteenth, the ErrorCallback, goes
 * to BaseWidgetInjector.injectNavigator once the object exists. Each get() call asks every
 * provider again and builds a new view model, so whether dependencies are shared between view
 * models depends on how the providers are scoped. create and the constructor only store the
 * providers, and nothing is resolved until get() runs. Field names do not follow the provided
 * types, so match providers by type, not by name.
 */
package uk.co.alviro.creditcard.ui.orion.account_summary;

import app.account.ErrorCallback;
import app.account2.GetPendingAuthorisationTransactionsUseCase;
import app.garderio.FeatureToggleStore;
import app.resources2.ResourceProvider;
import brand.BrandLogoResources;
import dagger.internal.Factory;
import storage.ApplicationKeyStorage;
import javax.inject.Provider;
import uk.co.alviro.creditcard.bip.AccountSummaryMapper;
import uk.co.alviro.creditcard.bip.usecase.GetAccountSummaryUseCase;
import uk.co.alviro.creditcard.bip.usecase.GetSpendCapUseCase;
import uk.co.alviro.creditcard.core.repo.AppStateRepositoryImpl;
import uk.co.alviro.creditcard.core.repo.data.local.ApplicantLocalStore;
import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;
import uk.co.alviro.creditcard.shared_usecases.BiometricAvailabilityUseCase;
import uk.co.alviro.creditcard.shared_usecases.ClearAppDataUseCase;
import uk.co.alviro.creditcard.shared_usecases.GetAccountDetailsUseCase;
import uk.co.alviro.creditcard.shared_usecases.GetMostRecentTransactionsUseCase;
import uk.co.alviro.creditcard.shared_usecases.MarkOnboardingCompleteUseCase;

public final class OrionAccountSummaryViewModelFactory implements Factory<OrionAccountSummaryViewModel> {
    /**
     * Supplies the ApplicationKeyStorage that becomes the first constructor argument,
     * privateStore.
     */
    private final Provider<ApplicationKeyStorage> summaryRepositoryProvider;

    private final Provider<GetAccountSummaryUseCase> accountSummaryUseCaseProvider;

    private final Provider<GetMostRecentTransactionsUseCase> recentTransactionsUseCaseProvider;

    /**
     * Supplies the FeatureToggleStore passed fourth, as featureToggles.
     */
    private final Provider<FeatureToggleStore> navigatorProvider;

    /**
     * Supplies the AccountSummaryMapper passed fifth, as responseMapper.
     */
    private final Provider<AccountSummaryMapper> bipProvider;

    /**
     * Supplies the ClearAppDataUseCase passed sixth, under the parameter name
     * incrementBioCancelCountUseCase.
     */
    private final Provider<ClearAppDataUseCase> useCaseProvider;

    /**
     * Supplies the BiometricAvailabilityUseCase passed seventh, as canShowBiometricPromptUseCase.
     */
    private final Provider<BiometricAvailabilityUseCase> sharedUseCaseProvider;

    private final Provider<GetSpendCapUseCase> spendCapUseCaseProvider;

    /**
     * Supplies the MarkOnboardingCompleteUseCase passed ninth, as storeBoundTokenUseCase.
     */
    private final Provider<MarkOnboardingCompleteUseCase> sharedUseCaseProviderI;

    /**
     * Supplies the ResourceProvider passed tenth, as resourcesHelper.
     */
    private final Provider<ResourceProvider> spendCapRepositoryProvider;

    /**
     * Supplies the ApplicantLocalStore passed eleventh, as database.
     */
    private final Provider<ApplicantLocalStore> localDataSourceProvider;

    private final Provider<AppStateRepositoryImpl> repositoryProvider;

    /**
     * Supplies the GetPendingAuthorisationTransactionsUseCase passed thirteenth, as
     * pendingAuthorisationUseCase.
     */
    private final Provider<GetPendingAuthorisationTransactionsUseCase> preferencesProvider;

    /**
     * Supplies the GetAccountDetailsUseCase passed fourteenth, as cacheAccountDetailsUseCase.
     */
    private final Provider<GetAccountDetailsUseCase> sharedUseCaseProviderN;

    /**
     * Supplies the BrandLogoResources passed fifteenth and last to the constructor, as
     * brandLogoMapper.
     */
    private final Provider<BrandLogoResources> featureFlagProvider;

    /**
     * The only provider not passed to the constructor; get() hands its ErrorCallback to
     * injectNavigator once the view model is built.
     */
    private final Provider<ErrorCallback> baseProvider;

    public OrionAccountSummaryViewModelFactory(Provider<ApplicationKeyStorage> summaryRepositoryProvider, Provider<GetAccountSummaryUseCase> accountSummaryUseCaseProvider, Provider<GetMostRecentTransactionsUseCase> recentTransactionsUseCaseProvider, Provider<FeatureToggleStore> navigatorProvider, Provider<AccountSummaryMapper> bipProvider, Provider<ClearAppDataUseCase> useCaseProvider, Provider<BiometricAvailabilityUseCase> sharedUseCaseProvider, Provider<GetSpendCapUseCase> spendCapUseCaseProvider, Provider<MarkOnboardingCompleteUseCase> sharedUseCaseProviderI, Provider<ResourceProvider> spendCapRepositoryProvider, Provider<ApplicantLocalStore> localDataSourceProvider, Provider<AppStateRepositoryImpl> repositoryProvider, Provider<GetPendingAuthorisationTransactionsUseCase> preferencesProvider, Provider<GetAccountDetailsUseCase> sharedUseCaseProviderN, Provider<BrandLogoResources> featureFlagProvider, Provider<ErrorCallback> baseProvider) {
        this.summaryRepositoryProvider = summaryRepositoryProvider;
        this.accountSummaryUseCaseProvider = accountSummaryUseCaseProvider;
        this.recentTransactionsUseCaseProvider = recentTransactionsUseCaseProvider;
        this.navigatorProvider = navigatorProvider;
        this.bipProvider = bipProvider;
        this.useCaseProvider = useCaseProvider;
        this.sharedUseCaseProvider = sharedUseCaseProvider;
        this.spendCapUseCaseProvider = spendCapUseCaseProvider;
        this.sharedUseCaseProviderI = sharedUseCaseProviderI;
        this.spendCapRepositoryProvider = spendCapRepositoryProvider;
        this.localDataSourceProvider = localDataSourceProvider;
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.sharedUseCaseProviderN = sharedUseCaseProviderN;
        this.featureFlagProvider = featureFlagProvider;
        this.baseProvider = baseProvider;
    }

    /**
     * Static entry point used in place of the constructor; it stores the providers without calling
     * any of them.
     */
    public static OrionAccountSummaryViewModelFactory create(Provider<ApplicationKeyStorage> summaryRepositoryProvider, Provider<GetAccountSummaryUseCase> accountSummaryUseCaseProvider, Provider<GetMostRecentTransactionsUseCase> recentTransactionsUseCaseProvider, Provider<FeatureToggleStore> navigatorProvider, Provider<AccountSummaryMapper> bipProvider, Provider<ClearAppDataUseCase> useCaseProvider, Provider<BiometricAvailabilityUseCase> sharedUseCaseProvider, Provider<GetSpendCapUseCase> spendCapUseCaseProvider, Provider<MarkOnboardingCompleteUseCase> sharedUseCaseProviderI, Provider<ResourceProvider> spendCapRepositoryProvider, Provider<ApplicantLocalStore> localDataSourceProvider, Provider<AppStateRepositoryImpl> repositoryProvider, Provider<GetPendingAuthorisationTransactionsUseCase> preferencesProvider, Provider<GetAccountDetailsUseCase> sharedUseCaseProviderN, Provider<BrandLogoResources> featureFlagProvider, Provider<ErrorCallback> baseProvider) {
        return new OrionAccountSummaryViewModelFactory(summaryRepositoryProvider, accountSummaryUseCaseProvider, recentTransactionsUseCaseProvider, navigatorProvider, bipProvider, useCaseProvider, sharedUseCaseProvider, spendCapUseCaseProvider, sharedUseCaseProviderI, spendCapRepositoryProvider, localDataSourceProvider, repositoryProvider, preferencesProvider, sharedUseCaseProviderN, featureFlagProvider, baseProvider);
    }

    /**
     * Builds the view model from already resolved dependencies in the constructor's positional
     * order. The result has no ErrorCallback until injectNavigator is called on it.
     */
    public static OrionAccountSummaryViewModel newInstance(ApplicationKeyStorage privateStore, GetAccountSummaryUseCase accountSummaryUseCase, GetMostRecentTransactionsUseCase mostRecentTransactionsUseCase, FeatureToggleStore featureToggles, AccountSummaryMapper responseMapper, ClearAppDataUseCase incrementBioCancelCountUseCase, BiometricAvailabilityUseCase canShowBiometricPromptUseCase, GetSpendCapUseCase spendCapUseCase, MarkOnboardingCompleteUseCase storeBoundTokenUseCase, ResourceProvider resourcesHelper, ApplicantLocalStore database, AppStateRepositoryImpl appRepository, GetPendingAuthorisationTransactionsUseCase pendingAuthorisationUseCase, GetAccountDetailsUseCase cacheAccountDetailsUseCase, BrandLogoResources brandLogoMapper) {
        return new OrionAccountSummaryViewModel(privateStore, accountSummaryUseCase, mostRecentTransactionsUseCase, featureToggles, responseMapper, incrementBioCancelCountUseCase, canShowBiometricPromptUseCase, spendCapUseCase, storeBoundTokenUseCase, resourcesHelper, database, appRepository, pendingAuthorisationUseCase, cacheAccountDetailsUseCase, brandLogoMapper);
    }

    @Override
    public OrionAccountSummaryViewModel get() {
        // Calls each dependency provider once per get() call, in constructor order; if a provider
        // throws, construction stops before any view model exists.
        OrionAccountSummaryViewModel instance = newInstance(summaryRepositoryProvider.get(), accountSummaryUseCaseProvider.get(), recentTransactionsUseCaseProvider.get(), navigatorProvider.get(), bipProvider.get(), useCaseProvider.get(), sharedUseCaseProvider.get(), spendCapUseCaseProvider.get(), sharedUseCaseProviderI.get(), spendCapRepositoryProvider.get(), localDataSourceProvider.get(), repositoryProvider.get(), preferencesProvider.get(), sharedUseCaseProviderN.get(), featureFlagProvider.get());
        // Runs after construction, so the ErrorCallback it injects is not available to the
        // OrionAccountSummaryViewModel constructor.
        BaseWidgetInjector.injectNavigator(instance, baseProvider.get());
        return instance;
    }
}
