/*
 * Builds the app's use cases, plus a DeviceProfiler and an InboxReadRepository, from repositories,
 * stores, helpers and other use cases that the caller passes in, with one provider method per
 * object. UseCaseModule has no fields, so every call runs a constructor and returns a new object,
 * and nothing is cached between calls. Whether two use cases share a repository depends only on
 * the caller handing both the same instance. Most providers forward a single dependency, but a few
 * combine several. provideLogoutUseCase and provideCalculateInterestUseCase take use cases that
 * other providers here build, so those dependencies have to be created before them. Arguments
 * always reach the constructor in the order the provider declares them.
 */
package di

import android.content.Context
import auth.CardTypeUseCase
import auth.ResendOtpUseCase
import auth.SendOtpUseCase
import auth.VerifyUsernameUseCase
import app.account.FingerprintHelper
import app.garderio.FeatureFlagResolver
import app.garderio.FeatureToggleStore
import app.card2.ActivateCardUseCase
import app.card2.FreezeCardUseCase
import app.card2.GetActiveCardsUseCase
import app.card2.GetCardNumbersUseCase
import app.card2.UnfreezeCardUseCase
import directdebit.CancelDirectDebitUseCase
import directdebit.GetDirectDebitDetailsUseCase
import directdebit.UpdateDirectDebitUseCase
import directdebit.ValidateDirectDebitUseCase
import inbox.GetInboxAttachmentUseCase
import notifications.DismissNotificationUseCase
import notifications.GetBannersNotificationUseCase
import interstitial.GetInterstitialNotificationUseCase
import interstitial.GetInterstitialStatusUseCase
import chat.GetChatAuthCodeUseCase
import push.GetPushIdUseCase
import app.domain.usecase.CardOverviewUseCase
import app.domain.usecase.GetPaymentUseCase
import app.domain.usecase.PostPaymentUseCase
import payments.CreatePaymentUseCase
import payments.FasterPaymentUseCase
import payments.GetPaymentStatusUseCase
import preference.GetStatementsDeliveryPreference
import preference.UpdateStatementsDeliveryPreference
import app.profiling.DeviceProfiler
import transactions.GetTransactionsDatesUseCase
import transactions.GetTransactionsForOccurrenceUseCase
import transactions.GetUnStatementedTransactionsUseCase
import login.IncrementLoginCountUseCase
import uk.co.alviro.creditcard.bip.AccountSummaryMapper
import uk.co.alviro.creditcard.bip.InterestCalculator
import uk.co.alviro.creditcard.bip.usecase.CalculateInterestUseCase
import uk.co.alviro.creditcard.bip.usecase.CanShowBipGoogleWalletPromptUseCase
import uk.co.alviro.creditcard.bip.usecase.ClearWalletUseCase
import uk.co.alviro.creditcard.bip.usecase.GetCVVUseCase
import uk.co.alviro.creditcard.bip.usecase.GetAccountSummaryUseCase
import uk.co.alviro.creditcard.bip.usecase.GetMarketingPreferencesUseCase
import uk.co.alviro.creditcard.bip.usecase.GetSpendCapUseCase
import uk.co.alviro.creditcard.bip.usecase.GetRepaymentInfoUseCase
import uk.co.alviro.creditcard.bip.usecase.SetMarketingPreferencesUseCase
import uk.co.alviro.creditcard.bip.usecase.SetSpendCapUseCase
import uk.co.alviro.creditcard.core.repo.AccountRepository
import uk.co.alviro.creditcard.core.repo.AppStateRepository
import uk.co.alviro.creditcard.core.repo.data.local.AppPreferences
import uk.co.alviro.creditcard.core.repo.AppStateRepositoryImpl
import uk.co.alviro.creditcard.core.repo.AuthRepository
import uk.co.alviro.creditcard.core.repo.CardRepository
import uk.co.alviro.creditcard.core.repo.CustomerRepository
import uk.co.alviro.creditcard.core.repo.DirectDebitRepository
import uk.co.alviro.creditcard.core.repo.InboxRepository
import uk.co.alviro.creditcard.core.repo.OffersRepository
import uk.co.alviro.creditcard.core.repo.PaymentRepository
import uk.co.alviro.creditcard.core.repo.PreferencesStore
import uk.co.alviro.creditcard.core.repo.StatementPreferenceRepository
import uk.co.alviro.creditcard.core.repo.StatementRepository
import uk.co.alviro.creditcard.core.repo.WalletRepository
import uk.co.alviro.creditcard.core.repo.WidgetRepository
import uk.co.alviro.creditcard.core.ui.usecases.ResetAllDataUseCase
import uk.co.alviro.creditcard.feature_acquisition.repo.ApplicantRepository
import uk.co.alviro.creditcard.feature_acquisition.repo.DocumentRepository
import uk.co.alviro.creditcard.feature_acquisition.repo.PennyDropRepository
import uk.co.alviro.creditcard.core.repo.data.local.ApplicantLocalStore
import uk.co.alviro.creditcard.feature_acquisition.usecase.AmlResetUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.AmlUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.CheckApplicantEligibilityUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.InstallReferrerUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.ClearAcquisitionTokensUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.ClearCachedCreditOfferUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.ClearSessionUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.CompletedApplicantUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.DownloadDocumentUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.GetApplicantReferenceUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.GetCreditOfferUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.IsFlagSetUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.LogoutUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.PartialApplicantUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.SaveCreditOfferUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.SaveOnboardingStateUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.SavePdfToFileUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.SetApplicantFlagUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.SetPasscodeUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.SubmitApplicationUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.ToggleFlagUseCase
import uk.co.alviro.creditcard.feature_inbox.InboxMessagesUseCase
import uk.co.alviro.creditcard.feature_inbox.InboxReadRepository
import uk.co.alviro.creditcard.gpay.usecase.CanShowAddToGooglePayButtonUseCase
import uk.co.alviro.creditcard.gpay.usecase.CanShowGoogleWalletPromptUseCase
import uk.co.alviro.creditcard.model.AppState
import uk.co.alviro.creditcard.repo.BrandRepository
import uk.co.alviro.creditcard.repo.AlveRioRepository
import uk.co.alviro.creditcard.repo.StatusRepository
import uk.co.alviro.creditcard.shared_usecases.BiometricAvailabilityUseCase
import uk.co.alviro.creditcard.shared_usecases.ClearAppDataUseCase
import uk.co.alviro.creditcard.shared_usecases.FetchAccountUseCase
import uk.co.alviro.creditcard.shared_usecases.GetOPCUseCase
import uk.co.alviro.creditcard.shared_usecases.GetMostRecentTransactionsUseCase
import uk.co.alviro.creditcard.shared_usecases.GetWebAuthHeadersUseCase
import uk.co.alviro.creditcard.shared_usecases.GetWebFirstStepAuthHeadersUseCase
import uk.co.alviro.creditcard.shared_usecases.IsLoggedInUseCase
import uk.co.alviro.creditcard.shared_usecases.LogOutUseCase
import uk.co.alviro.creditcard.shared_usecases.MarkOnboardingCompleteUseCase
import uk.co.alviro.creditcard.usecase.AccountCheckFourthUseCase
import uk.co.alviro.creditcard.usecase.AccountCheckThirdUseCase
import uk.co.alviro.creditcard.usecase.AccountDetailsUseCase
import uk.co.alviro.creditcard.usecase.AnswerPasscodeChallengeStepUpUseCase
import uk.co.alviro.creditcard.usecase.AppPreferencesUseCase
import uk.co.alviro.creditcard.usecase.CheckAuthUseCase
import uk.co.alviro.creditcard.usecase.CheckIfBrandIsClosedUseCase
import uk.co.alviro.creditcard.usecase.GetPasscodeDigitsUseCase
import uk.co.alviro.creditcard.usecase.GetPasscodeChallengeStepUpUseCase
import uk.co.alviro.creditcard.usecase.GetStatementDatesUseCase
import uk.co.alviro.creditcard.usecase.GetStatementUseCase
import uk.co.alviro.creditcard.usecase.GetStatementDetailsUseCase
import uk.co.alviro.creditcard.usecase.SignInBiometricUseCase
import uk.co.alviro.creditcard.usecase.SignInPasscodeOtpUseCase
import uk.co.alviro.creditcard.usecase.SignInPasscodeUseCase
import uk.co.alviro.creditcard.usecase.StatementPdfUseCase
import uk.co.alviro.creditcard.usecase.account_summary.AppStateAccessor
import uk.co.alviro.creditcard.usecase.account_summary.CanShowOnBoardingAccountSummaryUseCase
import uk.co.alviro.creditcard.usecase.account_summary.SaveOnBoardingAccountSummaryFinishedUseCase
import uk.co.alviro.creditcard.usecase.account_summary.SaveOnBoardingAccountSummarySkipCountUseCase
import uk.co.alviro.creditcard.usecase.credit_coach.CanShowAlveRioInterstitialUseCase
import uk.co.alviro.creditcard.usecase.credit_coach.UnregisterUserFromAlveRioUseCase
import uk.co.alviro.creditcard.usecase.credit_coach.AlveRioCacheUseCase
import uk.co.alviro.creditcard.usecase.credit_coach.RegisterUserForAlveRioUseCase
import uk.co.alviro.creditcard.usecase.credit_coach.AlveRioInfoUseCase
import uk.co.alviro.creditcard.usecase.credit_coach.AlveRioStatusUseCase
import uk.co.alviro.creditcard.usecase.welcome_portal.CheckWelcomePermissionUseCase
import uk.co.alviro.creditcard.usecase.welcome_portal.GetWelcomeStateUseCase
import uk.co.alviro.creditcard.usecase.welcome_portal.UpdatePhoneUseCase
import uk.co.alviro.creditcard.usecase.welcome_portal.UpdateWelcomeStatusUseCase
import uk.co.alviro.creditcard.usecase.welcome_portal.UpdateEmailUseCase
import uk.co.alviro.creditcard.usecase.welcome_portal.WidgetStatusUseCase

/**
 * Has no constructor parameters and no state, so any instance behaves like any other and its
 * providers can be called in any order, apart from building a use case's dependencies before the
 * use case itself.
 */
class UseCaseModule {
    /**
     * Go by the types, not the names: the argument called walletRepository is an
     * AppStateRepository and googlePayManager is a WalletRepository. All four parameter types
     * differ, so passing them in the wrong positions fails at compile time rather than at run
     * time.
     */
    fun provideCanShowAddToGooglePayButtonUseCase(
        accountRepository: AccountRepository,
        cardsRepository: CardRepository,
        walletRepository: AppStateRepository,
        googlePayManager: WalletRepository
    ): CanShowAddToGooglePayButtonUseCase =
        CanShowAddToGooglePayButtonUseCase(
            accountRepository,
            cardsRepository,
            walletRepository,
            googlePayManager
        )

    /**
     * Wraps only an AuthRepository, the same type that the send, verify-username, sign-in,
     * step-up, chat and web-header providers take; each call still gives a separate
     * ResendOtpUseCase.
     */
    fun provideResendOtpUseCase(repository: AuthRepository): ResendOtpUseCase =
        ResendOtpUseCase(repository)

    /**
     * Same four dependencies, in the same order and with the same names, as
     * provideCanShowAddToGooglePayButtonUseCase and provideCanShowGoogleWalletPromptUseCase. A
     * change to one of these three signatures is not carried to the other two.
     */
    fun provideCanShowBipGoogleWalletPromptUseCase(
        accountRepository: AccountRepository,
        cardsRepository: CardRepository,
        walletRepository: AppStateRepository,
        googlePayManager: WalletRepository
    ): CanShowBipGoogleWalletPromptUseCase =
        CanShowBipGoogleWalletPromptUseCase(
            accountRepository,
            cardsRepository,
            walletRepository,
            googlePayManager
        )

    /**
     * Built from AuthRepository alone. Each call gives a new IsLoggedInUseCase, so callers that
     * each call this provider do not share one instance.
     */
    fun provideIsLoggedInUseCase(repository: AuthRepository): IsLoggedInUseCase =
        IsLoggedInUseCase(repository)

    /**
     * Takes AccountRepository, CardRepository and AppStateRepository like the wallet-prompt
     * providers, but puts AlveRioRepository where they have WalletRepository and adds a
     * FeatureFlagResolver under the name userPermissions. The five arguments are forwarded in the
     * declared order.
     */
    fun provideCanShowAlveRioInterstitialUseCase(
        accountRepository: AccountRepository,
        cardsRepository: CardRepository,
        walletRepository: AppStateRepository,
        alveRioRepository: AlveRioRepository,
        userPermissions: FeatureFlagResolver
    ): CanShowAlveRioInterstitialUseCase =
        CanShowAlveRioInterstitialUseCase(
            accountRepository,
            cardsRepository,
            walletRepository,
            alveRioRepository,
            userPermissions
        )

    /**
     * Registering and unregistering (provideUnregisterUserFromAlveRioUseCase) each get their own
     * object, and they share an AlveRioRepository only if the caller passes the same instance to
     * both.
     */
    fun provideRegisterUserForAlveRioUseCase(repository: AlveRioRepository): RegisterUserForAlveRioUseCase =
        RegisterUserForAlveRioUseCase(repository)

    /**
     * The gpay variant of the prompt check, a different class from the bip
     * CanShowBipGoogleWalletPromptUseCase. It has the identical AccountRepository, CardRepository,
     * AppStateRepository, WalletRepository list.
     */
    fun provideCanShowGoogleWalletPromptUseCase(
        accountRepository: AccountRepository,
        cardsRepository: CardRepository,
        walletRepository: AppStateRepository,
        googlePayManager: WalletRepository
    ): CanShowGoogleWalletPromptUseCase =
        CanShowGoogleWalletPromptUseCase(
            accountRepository,
            cardsRepository,
            walletRepository,
            googlePayManager
        )

    /**
     * Counterpart of provideResendOtpUseCase; both are built from nothing but an AuthRepository.
     */
    fun provideSendOtpUseCase(repository: AuthRepository): SendOtpUseCase =
        SendOtpUseCase(repository)

    /**
     * No declared return type, so Kotlin infers CanShowOnBoardingAccountSummaryUseCase from the
     * constructor call. Changing the constructed class therefore changes this method's return type
     * too. The FeatureFlagResolver goes first, then the StatusRepository.
     */
    fun provideCanShowOnBoardingAccountSummaryUseCase(
        userPermissions: FeatureFlagResolver,
        repo: StatusRepository
    ) = CanShowOnBoardingAccountSummaryUseCase(userPermissions, repo)

    /**
     * Takes the AppState model object rather than a repository, so the use case is tied to
     * whichever AppState instance the caller passes.
     */
    fun provideResetAllDataUseCase(appState: AppState): ResetAllDataUseCase =
        ResetAllDataUseCase(appState)

    /**
     * One of four direct-debit providers, with update, validate and details, and each of them
     * takes only a DirectDebitRepository.
     */
    fun provideCancelDirectDebitUseCase(repository: DirectDebitRepository): CancelDirectDebitUseCase =
        CancelDirectDebitUseCase(repository)

    /**
     * Return type inferred from the constructor. The finished and skip-count providers and the
     * show check all take a StatusRepository, so they share data only when given one instance.
     */
    fun provideSaveOnBoardingAccountSummaryFinishedUseCase(repo: StatusRepository) =
        SaveOnBoardingAccountSummaryFinishedUseCase(repo)

    /**
     * Return type inferred. This is the only provider here that takes a BrandRepository.
     */
    fun provideCheckIfBrandIsClosedUseCase(repo: BrandRepository) =
        CheckIfBrandIsClosedUseCase(repo)

    /**
     * Return type inferred; built from the same StatusRepository type as the finished-state
     * provider above.
     */
    fun provideSaveOnBoardingAccountSummarySkipCountUseCase(repo: StatusRepository) =
        SaveOnBoardingAccountSummarySkipCountUseCase(repo)

    /**
     * Built from DocumentRepository, the type provideDownloadDocumentUseCase also takes, not from
     * ApplicantRepository like most acquisition use cases.
     */
    fun provideClearAcquisitionTokensUseCase(repository: DocumentRepository): ClearAcquisitionTokensUseCase =
        ClearAcquisitionTokensUseCase(repository)

    fun provideSetMarketingPreferencesUseCase(repository: AccountRepository): SetMarketingPreferencesUseCase =
        SetMarketingPreferencesUseCase(repository)

    /**
     * Its result is also an argument of provideLogoutUseCase, so when assembling a LogoutUseCase
     * this provider runs first.
     */
    fun provideClearCachedCreditOfferUseCase(repository: ApplicantRepository): ClearCachedCreditOfferUseCase =
        ClearCachedCreditOfferUseCase(repository)

    /**
     * AmlResetUseCase, ClearSessionUseCase and AmlUseCase are all built from PennyDropRepository.
     */
    fun provideAmlResetUseCase(repository: PennyDropRepository): AmlResetUseCase =
        AmlResetUseCase(repository)

    /**
     * Shares the PennyDropRepository type with the AML reset and AML providers; no other provider
     * here takes it.
     */
    fun provideClearSessionUseCase(repository: PennyDropRepository): ClearSessionUseCase =
        ClearSessionUseCase(repository)

    /**
     * The cache, status, info, register and unregister AlveRio use cases each take only an
     * AlveRioRepository.
     */
    fun provideAlveRioCacheUseCase(repository: AlveRioRepository): AlveRioCacheUseCase =
        AlveRioCacheUseCase(repository)

    /**
     * One of the acquisition providers built on ApplicantRepository alone.
     */
    fun provideSetPasscodeUseCase(repository: ApplicantRepository): SetPasscodeUseCase =
        SetPasscodeUseCase(repository)

    /**
     * Pairs with provideGetSpendCapUseCase; both take AccountRepository.
     */
    fun provideSetSpendCapUseCase(repository: AccountRepository): SetSpendCapUseCase =
        SetSpendCapUseCase(repository)

    /**
     * The payments package use cases (create, faster, status) take CustomerRepository. The
     * app.domain payment use cases built further down take PaymentRepository instead.
     */
    fun provideCreatePaymentUseCase(repository: CustomerRepository): CreatePaymentUseCase =
        CreatePaymentUseCase(repository)

    /**
     * Paired with provideUpdateStatementsDeliveryPreference; both take
     * StatementPreferenceRepository, not StatementRepository.
     */
    fun provideGetStatementsDeliveryPreference(repository: StatementPreferenceRepository): GetStatementsDeliveryPreference =
        GetStatementsDeliveryPreference(repository)

    /**
     * The parameter type is written fully qualified but names the same imported
     * AppStateRepositoryImpl. As with provideMarkOnboardingCompleteUseCase and
     * provideAppStateAccessor, the concrete class is required, so a reference typed as the
     * AppStateRepository interface is not accepted.
     */
    fun provideAppPreferencesUseCase(repository: uk.co.alviro.creditcard.core.repo.AppStateRepositoryImpl): AppPreferencesUseCase =
        AppPreferencesUseCase(repository)

    /**
     * Not a use case: DeviceProfiler is constructed from the Android Context that the caller
     * chooses to pass.
     */
    fun provideDeviceProfiler(context: Context): DeviceProfiler =
        DeviceProfiler(context)

    /**
     * Takes the AppStateRepository under the name walletRepository, not the WalletRepository type.
     */
    fun provideClearWalletUseCase(walletRepository: AppStateRepository): ClearWalletUseCase =
        ClearWalletUseCase(walletRepository)

    /**
     * One of the StatementRepository providers, along with occurrence, unstatemented, account
     * summary, PDF, most recent, statement dates, details and statement; each call makes a
     * separate use case.
     */
    fun provideGetTransactionsDatesUseCase(repository: StatementRepository): GetTransactionsDatesUseCase =
        GetTransactionsDatesUseCase(repository)

    /**
     * Freeze and unfreeze are built from the same CardRepository type, but each call gets its own
     * object.
     */
    fun provideFreezeCardUseCase(repository: CardRepository): FreezeCardUseCase =
        FreezeCardUseCase(repository)

    /**
     * Built from StatementRepository alone, like the transaction-dates provider above it.
     */
    fun provideGetTransactionsForOccurrenceUseCase(repository: StatementRepository): GetTransactionsForOccurrenceUseCase =
        GetTransactionsForOccurrenceUseCase(repository)

    /**
     * CardTypeUseCase is built from PreferencesStore, not from CardRepository.
     */
    fun provideCardTypeUseCase(repository: PreferencesStore): CardTypeUseCase =
        CardTypeUseCase(repository)

    /**
     * Counterpart of provideFreezeCardUseCase, with the same single CardRepository dependency.
     */
    fun provideUnfreezeCardUseCase(repository: CardRepository): UnfreezeCardUseCase =
        UnfreezeCardUseCase(repository)

    /**
     * One of the many providers built from AccountRepository alone.
     */
    fun provideFetchAccountUseCase(repository: AccountRepository): FetchAccountUseCase =
        FetchAccountUseCase(repository)

    /**
     * Counterpart of provideRegisterUserForAlveRioUseCase.
     */
    fun provideUnregisterUserFromAlveRioUseCase(repository: AlveRioRepository): UnregisterUserFromAlveRioUseCase =
        UnregisterUserFromAlveRioUseCase(repository)

    /**
     * Takes only AccountRepository, like fetch account, CVV, marketing preferences, OPC and the
     * account checks.
     */
    fun provideAccountDetailsUseCase(repository: AccountRepository): AccountDetailsUseCase =
        AccountDetailsUseCase(repository)

    /**
     * StatementRepository is the only dependency.
     */
    fun provideGetUnStatementedTransactionsUseCase(repository: StatementRepository): GetUnStatementedTransactionsUseCase =
        GetUnStatementedTransactionsUseCase(repository)

    /**
     * This constructs the bip GetAccountSummaryUseCase, which needs both an account and a
     * statement repository. GetOPCUseCase is a separate class from shared_usecases and
     * is built from an AccountRepository alone.
     */
    fun provideGetAccountSummaryUseCase(
        accountRepository: AccountRepository,
        transactionRepository: StatementRepository
    ): GetAccountSummaryUseCase =
        GetAccountSummaryUseCase(accountRepository, transactionRepository)

    /**
     * Takes only a DirectDebitRepository, like the cancel, validate and details providers.
     */
    fun provideUpdateDirectDebitUseCase(repository: DirectDebitRepository): UpdateDirectDebitUseCase =
        UpdateDirectDebitUseCase(repository)

    /**
     * Built from CardRepository, the type also used by freeze, unfreeze, card numbers and
     * activation.
     */
    fun provideGetActiveCardsUseCase(repository: CardRepository): GetActiveCardsUseCase =
        GetActiveCardsUseCase(repository)

    /**
     * The welcome-portal use cases (email, phone, widget status, welcome status, welcome state,
     * permission check) are all built from WidgetRepository.
     */
    fun provideUpdateEmailUseCase(repository: WidgetRepository): UpdateEmailUseCase =
        UpdateEmailUseCase(repository)

    /**
     * One of the acquisition providers built on ApplicantRepository alone.
     */
    fun provideGetApplicantReferenceUseCase(repository: ApplicantRepository): GetApplicantReferenceUseCase =
        GetApplicantReferenceUseCase(repository)

    /**
     * Shares the WidgetRepository type with the other welcome-portal providers.
     */
    fun provideUpdatePhoneUseCase(repository: WidgetRepository): UpdatePhoneUseCase =
        UpdatePhoneUseCase(repository)

    /**
     * Interstitial status and notification, banners and dismissal are each built from
     * OffersRepository.
     */
    fun provideGetInterstitialStatusUseCase(repo: OffersRepository): GetInterstitialStatusUseCase =
        GetInterstitialStatusUseCase(repo)

    /**
     * WidgetRepository is the only dependency.
     */
    fun provideWidgetStatusUseCase(repository: WidgetRepository): WidgetStatusUseCase =
        WidgetStatusUseCase(repository)

    /**
     * AccountRepository is the only dependency.
     */
    fun provideGetCVVUseCase(repository: AccountRepository): GetCVVUseCase =
        GetCVVUseCase(repository)

    /**
     * Counterpart of provideGetStatementsDeliveryPreference.
     */
    fun provideUpdateStatementsDeliveryPreference(repository: StatementPreferenceRepository): UpdateStatementsDeliveryPreference =
        UpdateStatementsDeliveryPreference(repository)

    /**
     * Get, save and clear of the credit offer are built from ApplicantRepository, but each call
     * returns a distinct object.
     */
    fun provideGetCreditOfferUseCase(repository: ApplicantRepository): GetCreditOfferUseCase =
        GetCreditOfferUseCase(repository)

    /**
     * The parameter is named database but typed ApplicantLocalStore, the local store from
     * core.repo.data.local, not ApplicantRepository.
     */
    fun provideInstallReferrerUseCase(database: ApplicantLocalStore): InstallReferrerUseCase =
        InstallReferrerUseCase(database)

    /**
     * Built from WidgetRepository.
     */
    fun provideUpdateWelcomeStatusUseCase(repository: WidgetRepository): UpdateWelcomeStatusUseCase =
        UpdateWelcomeStatusUseCase(repository)

    /**
     * Flag check, flag set and flag toggle are three separate use cases, and each takes only
     * ApplicantRepository.
     */
    fun provideIsFlagSetUseCase(repository: ApplicantRepository): IsFlagSetUseCase =
        IsFlagSetUseCase(repository)

    /**
     * Built from DirectDebitRepository alone.
     */
    fun provideValidateDirectDebitUseCase(repository: DirectDebitRepository): ValidateDirectDebitUseCase =
        ValidateDirectDebitUseCase(repository)

    /**
     * Built from CardRepository alone.
     */
    fun provideGetCardNumbersUseCase(repository: CardRepository): GetCardNumbersUseCase =
        GetCardNumbersUseCase(repository)

    /**
     * No declared return type, so it is inferred as GetWelcomeStateUseCase from the constructor
     * call.
     */
    fun provideGetWelcomeStateUseCase(repository: WidgetRepository) = GetWelcomeStateUseCase(
        repository
    )

    /**
     * Takes CustomerRepository, the same type as the create-payment and payment-status providers.
     */
    fun provideFasterPaymentUseCase(repository: CustomerRepository): FasterPaymentUseCase =
        FasterPaymentUseCase(repository)

    /**
     * Built from AuthRepository alone.
     */
    fun provideGetChatAuthCodeUseCase(repository: AuthRepository): GetChatAuthCodeUseCase =
        GetChatAuthCodeUseCase(repository)

    /**
     * Combines a WidgetRepository with a FeatureFlagResolver, forwarded in that order.
     */
    fun provideCheckWelcomePermissionUseCase(
        repository: WidgetRepository,
        permissions: FeatureFlagResolver
    ): CheckWelcomePermissionUseCase =
        CheckWelcomePermissionUseCase(repository, permissions)

    /**
     * Built from StatementRepository alone.
     */
    fun provideStatementPdfUseCase(repository: StatementRepository): StatementPdfUseCase =
        StatementPdfUseCase(repository)

    /**
     * Its result is also an argument of provideLogoutUseCase.
     */
    fun provideCompletedApplicantUseCase(repository: ApplicantRepository): CompletedApplicantUseCase =
        CompletedApplicantUseCase(repository)

    /**
     * Built from StatementRepository alone.
     */
    fun provideGetMostRecentTransactionsUseCase(repository: StatementRepository): GetMostRecentTransactionsUseCase =
        GetMostRecentTransactionsUseCase(repository)

    /**
     * Built from AlveRioRepository alone.
     */
    fun provideAlveRioStatusUseCase(repository: AlveRioRepository): AlveRioStatusUseCase =
        AlveRioStatusUseCase(repository)

    /**
     * The passcode-digits and both step-up providers take AuthRepository only.
     */
    fun provideGetPasscodeDigitsUseCase(repository: AuthRepository): GetPasscodeDigitsUseCase =
        GetPasscodeDigitsUseCase(repository)

    /**
     * Built from AlveRioRepository alone.
     */
    fun provideAlveRioInfoUseCase(repository: AlveRioRepository): AlveRioInfoUseCase =
        AlveRioInfoUseCase(repository)

    /**
     * Built from StatementRepository alone.
     */
    fun provideGetStatementDatesUseCase(repository: StatementRepository): GetStatementDatesUseCase =
        GetStatementDatesUseCase(repository)

    /**
     * Built from DirectDebitRepository alone.
     */
    fun provideGetDirectDebitDetailsUseCase(repository: DirectDebitRepository): GetDirectDebitDetailsUseCase =
        GetDirectDebitDetailsUseCase(repository)

    /**
     * Built from StatementRepository alone.
     */
    fun provideGetStatementDetailsUseCase(repository: StatementRepository): GetStatementDetailsUseCase =
        GetStatementDetailsUseCase(repository)

    /**
     * Built from OffersRepository alone.
     */
    fun provideGetInterstitialNotificationUseCase(repo: OffersRepository): GetInterstitialNotificationUseCase =
        GetInterstitialNotificationUseCase(repo)

    /**
     * Built from OffersRepository alone.
     */
    fun provideGetBannersNotificationUseCase(repo: OffersRepository): GetBannersNotificationUseCase =
        GetBannersNotificationUseCase(repo)

    /**
     * Built from OffersRepository alone.
     */
    fun provideDismissNotificationUseCase(repo: OffersRepository): DismissNotificationUseCase =
        DismissNotificationUseCase(repo)

    /**
     * Built from StatementRepository alone.
     */
    fun provideGetStatementUseCase(repository: StatementRepository): GetStatementUseCase =
        GetStatementUseCase(repository)

    /**
     * Shares the DocumentRepository type with provideClearAcquisitionTokensUseCase.
     */
    fun provideDownloadDocumentUseCase(repository: DocumentRepository): DownloadDocumentUseCase =
        DownloadDocumentUseCase(repository)

    /**
     * Clear app data, save PDF to file and push ID each take only a PreferencesStore.
     */
    fun provideClearAppDataUseCase(
        repository: PreferencesStore
    ): ClearAppDataUseCase =
        ClearAppDataUseCase(repository)

    /**
     * Counterpart of provideSetMarketingPreferencesUseCase.
     */
    fun provideGetMarketingPreferencesUseCase(repository: AccountRepository): GetMarketingPreferencesUseCase =
        GetMarketingPreferencesUseCase(repository)

    /**
     * Built from AuthRepository alone.
     */
    fun provideVerifyUsernameUseCase(repository: AuthRepository): VerifyUsernameUseCase =
        VerifyUsernameUseCase(repository)

    /**
     * The shared_usecases GetOPCUseCase takes AccountRepository only.
     */
    fun provideGetOPCUseCase(repository: AccountRepository): GetOPCUseCase =
        GetOPCUseCase(repository)

    /**
     * Built from AuthRepository alone.
     */
    fun provideCheckAuthUseCase(repository: AuthRepository): CheckAuthUseCase =
        CheckAuthUseCase(repository)

    /**
     * Its result is also an argument of provideLogoutUseCase.
     */
    fun providePartialApplicantUseCase(repository: ApplicantRepository): PartialApplicantUseCase =
        PartialApplicantUseCase(repository)

    /**
     * This is the shared_usecases LogOutUseCase, a different class from the feature_acquisition
     * LogoutUseCase that provideLogoutUseCase builds; the two names differ only in the case of the
     * O. It takes PreferencesStore then FeatureToggleStore.
     */
    fun provideLogOutUseCase(
        repository: PreferencesStore,
        featureToggles: FeatureToggleStore
    ): LogOutUseCase =
        LogOutUseCase(repository, featureToggles)

    /**
     * Built from AuthRepository alone.
     */
    fun provideGetPasscodeChallengeStepUpUseCase(repository: AuthRepository): GetPasscodeChallengeStepUpUseCase =
        GetPasscodeChallengeStepUpUseCase(repository)

    /**
     * Built from PreferencesStore alone.
     */
    fun provideSavePdfToFileUseCase(
        repository: PreferencesStore
    ): SavePdfToFileUseCase =
        SavePdfToFileUseCase(repository)

    /**
     * Built from CustomerRepository alone.
     */
    fun provideGetPaymentStatusUseCase(repository: CustomerRepository): GetPaymentStatusUseCase =
        GetPaymentStatusUseCase(repository)

    /**
     * Needs three dependencies of different types, forwarded in order: the PreferencesStore, an
     * Android Context and the FingerprintHelper.
     */
    fun provideBiometricAvailabilityUseCase(
        repository: PreferencesStore,
        context: Context,
        biometricComponent: FingerprintHelper
    ): BiometricAvailabilityUseCase =
        BiometricAvailabilityUseCase(repository, context, biometricComponent)

    /**
     * Uses a block body with an explicit return, which behaves the same as the expression-bodied
     * providers. CardOverviewUseCase, GetPaymentUseCase and PostPaymentUseCase are all built from
     * PaymentRepository.
     */
    fun provideCardOverviewUseCase(
        repository: PaymentRepository
    ): CardOverviewUseCase {
        return CardOverviewUseCase(repository)
    }

    /**
     * Built from PaymentRepository alone.
     */
    fun provideGetPaymentUseCase(repository: PaymentRepository): GetPaymentUseCase =
        GetPaymentUseCase(repository)

    /**
     * Built from PaymentRepository alone.
     */
    fun providePostPaymentUseCase(repository: PaymentRepository): PostPaymentUseCase =
        PostPaymentUseCase(repository)

    /**
     * The biometric, passcode-OTP and passcode sign-in providers each take only AuthRepository.
     */
    fun provideSignInBiometricUseCase(repository: AuthRepository): SignInBiometricUseCase =
        SignInBiometricUseCase(repository)

    /**
     * Built from PreferencesStore alone.
     */
    fun provideGetPushIdUseCase(repository: PreferencesStore): GetPushIdUseCase =
        GetPushIdUseCase(repository)

    /**
     * Built from AuthRepository alone.
     */
    fun provideSignInPasscodeOtpUseCase(repository: AuthRepository): SignInPasscodeOtpUseCase = SignInPasscodeOtpUseCase(repository)

    /**
     * Built from an AccountSummaryMapper, not a repository, and its result is needed by
     * provideCalculateInterestUseCase.
     */
    fun provideGetRepaymentInfoUseCase(responseMapper: AccountSummaryMapper): GetRepaymentInfoUseCase =
        GetRepaymentInfoUseCase(responseMapper)

    /**
     * Built from AuthRepository alone.
     */
    fun provideSignInPasscodeUseCase(repository: AuthRepository): SignInPasscodeUseCase = SignInPasscodeUseCase(repository)

    /**
     * Counterpart of provideSetSpendCapUseCase.
     */
    fun provideGetSpendCapUseCase(repository: AccountRepository): GetSpendCapUseCase =
        GetSpendCapUseCase(repository)

    /**
     * Like provideLogOutUseCase it takes a FeatureToggleStore second, but its first argument must
     * be the concrete AppStateRepositoryImpl.
     */
    fun provideMarkOnboardingCompleteUseCase(
        repository: AppStateRepositoryImpl,
        featureToggles: FeatureToggleStore
    ): MarkOnboardingCompleteUseCase = MarkOnboardingCompleteUseCase(repository, featureToggles)

    /**
     * The web auth-header and first-step header providers both take AuthRepository only.
     */
    fun provideGetWebAuthHeadersUseCase(repository: AuthRepository): GetWebAuthHeadersUseCase =
        GetWebAuthHeadersUseCase(repository)

    /**
     * Return type inferred as AmlUseCase. The object it returns is also an argument of
     * provideLogoutUseCase.
     */
    fun provideAmlUseCase(repository: PennyDropRepository) =
        AmlUseCase(repository)

    /**
     * Built from AuthRepository alone.
     */
    fun provideGetWebFirstStepAuthHeadersUseCase(repository: AuthRepository): GetWebFirstStepAuthHeadersUseCase =
        GetWebFirstStepAuthHeadersUseCase(repository)

    /**
     * It accepts only the concrete AppStateRepositoryImpl. The trailing comma after the last
     * parameter is permitted in Kotlin and has no effect.
     */
    fun provideAppStateAccessor(
        repository: AppStateRepositoryImpl,
        preferences: AppPreferences,
    ): AppStateAccessor =
        AppStateAccessor(repository, preferences)

    /**
     * Attachment, read repository and messages are all built from InboxRepository.
     */
    fun provideGetInboxAttachmentUseCase(repository: InboxRepository): GetInboxAttachmentUseCase =
        GetInboxAttachmentUseCase(repository)

    fun provideActivateCardUseCase(repository: CardRepository): ActivateCardUseCase =
        ActivateCardUseCase(repository)

    /**
     * Returns a repository, InboxReadRepository, built on top of InboxRepository; it is not a use
     * case.
     */
    fun provideInboxReadRepository(repository: InboxRepository): InboxReadRepository =
        InboxReadRepository(repository)

    /**
     * Built from AuthRepository alone.
     */
    fun provideAnswerPasscodeChallengeStepUpUseCase(
        repository: AuthRepository
    ): AnswerPasscodeChallengeStepUpUseCase = AnswerPasscodeChallengeStepUpUseCase(repository)

    /**
     * Built from InboxRepository alone.
     */
    fun provideInboxMessagesUseCase(repository: InboxRepository): InboxMessagesUseCase =
        InboxMessagesUseCase(repository)

    /**
     * Built from ApplicantRepository alone.
     */
    fun provideSubmitApplicationUseCase(
        applicantRepository: ApplicantRepository
    ): SubmitApplicationUseCase = SubmitApplicationUseCase(applicantRepository)

    /**
     * The count is kept in AppPreferences, where the in-app rating prompt reads it.
     */
    fun provideIncrementLoginCountUseCase(prefsStorage: AppPreferences): IncrementLoginCountUseCase =
        IncrementLoginCountUseCase(prefsStorage)

    /**
     * Built from ApplicantRepository alone.
     */
    fun provideSetApplicantFlagUseCase(repository: ApplicantRepository): SetApplicantFlagUseCase =
        SetApplicantFlagUseCase(repository)

    /**
     * The third and fourth account checks each take only AccountRepository.
     */
    fun provideAccountCheckThirdUseCase(repository: AccountRepository): AccountCheckThirdUseCase =
        AccountCheckThirdUseCase(repository)

    /**
     * Built from ApplicantRepository alone.
     */
    fun provideSaveOnboardingStateUseCase(repository: ApplicantRepository): SaveOnboardingStateUseCase =
        SaveOnboardingStateUseCase(repository)

    /**
     * Built from AccountRepository alone.
     */
    fun provideAccountCheckFourthUseCase(repo: AccountRepository): AccountCheckFourthUseCase =
        AccountCheckFourthUseCase(repo)

    /**
     * Built from ApplicantRepository alone.
     */
    fun provideSaveCreditOfferUseCase(repository: ApplicantRepository): SaveCreditOfferUseCase =
        SaveCreditOfferUseCase(repository)

    /**
     * Combines an AuthRepository with five use cases. Four of them come from provideAmlUseCase,
     * provideClearCachedCreditOfferUseCase, providePartialApplicantUseCase and
     * provideCompletedApplicantUseCase, so those run before this one. The six arguments are
     * forwarded to the constructor in the declared order.
     */
    fun provideLogoutUseCase(
        repository: AuthRepository,
        amlUseCases: AmlUseCase,
        clearCachedCreditOfferUseCase: ClearCachedCreditOfferUseCase,
        getPartialApplicantUseCase: PartialApplicantUseCase,
        getCompletedApplicantUseCase: CompletedApplicantUseCase,
        checkApplicantEligibilityUseCase: CheckApplicantEligibilityUseCase
    ): LogoutUseCase =
        LogoutUseCase(
            repository,
            amlUseCases,
            clearCachedCreditOfferUseCase,
            getPartialApplicantUseCase,
            getCompletedApplicantUseCase,
            checkApplicantEligibilityUseCase
        )

    /**
     * The second argument is a GetRepaymentInfoUseCase, which provideGetRepaymentInfoUseCase builds from an
     * AccountSummaryMapper. That mapper must be available before this can be called. The order is
     * calculator first, then GetRepaymentInfoUseCase.
     */
    fun provideCalculateInterestUseCase(
        paymentCalculator: InterestCalculator,
        getRepaymentInfoUseCase: GetRepaymentInfoUseCase
    ): CalculateInterestUseCase =
        CalculateInterestUseCase(paymentCalculator, getRepaymentInfoUseCase)

    /**
     * Built from ApplicantRepository alone, the same type as the flag-check and flag-set
     * providers.
     */
    fun provideToggleFlagUseCase(repository: ApplicantRepository): ToggleFlagUseCase =
        ToggleFlagUseCase(repository)
}
