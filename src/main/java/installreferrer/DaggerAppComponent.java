package installreferrer;

import alverio.AlveRioCalculatorFragment;
import alverio.AlveRioMonthlyPaymentFragment;
import analytics.Analytics;
import analytics.NewDayAnalytics;
import android.app.Application;
import android.content.Context;
import androidx.lifecycle.ViewModel;
import app.account.ApiErrorMapper;
import app.account.DeviceInfoProvider;
import app.account.ErrorCallback;
import app.account.FingerprintHelper;
import app.account.OrionStateCallback;
import app.account.PushMessageHandler;
import app.account2.VerifyPendingAuthorisationTransactionUseCase;
import app.account2.RepoSourceFactory;
import app.account2.RepoTargetFactory;
import app.auth.SessionListener;
import app.auth.TokenContainer;
import app.card.CardDisplayFragment;
import app.card2.ActivateCardUseCase;
import app.card2.FreezeCardUseCase;
import app.card2.GetActiveCardsUseCase;
import app.card2.GetCardNumbersUseCase;
import app.card2.UnfreezeCardUseCase;
import app.di2.AccountCheckFourthUseCaseProviderFactory;
import app.di2.AccountCheckThirdUseCaseProviderFactory;
import app.di2.AccountDetailsUseCaseFactory;
import app.di2.AccountInterstitialActivitySubcomponent;
import app.di2.AccountRepoFactory;
import app.di2.AccountRepositoryFactory;
import app.di2.AccountSessionRepoFactory;
import app.di2.AccountSummaryBindings;
import app.di2.AccountSummaryFactory;
import app.di2.AccountSummaryInjector;
import app.di2.AccountSummaryUseCaseFactory;
import app.di2.AccountSummaryWebFragmentSubcomponent;
import app.di2.AcquisitionFlowUseCaseFactory;
import app.di2.AcquisitionUseCaseFactory;
import app.di2.AcquisitionUseCaseProviderFactory;
import app.di2.AcquisitionUseCaseSecondFactory;
import app.di2.AcquisitionWelcomeFragmentSubcomponent;
import app.di2.ActivateCardUseCaseFactory;
import app.di2.ActivateWithGoogleWalletFragmentModule;
import app.di2.ActivationChecklistFragmentModule;
import app.di2.AlveRioCalculatorInjector;
import app.di2.AlveRioCreditScoreLevelFragmentSubcomponent;
import app.di2.RegisterUserForAlveRioUseCaseFactory;
import app.di2.AlveRioEntryFragmentModule;
import app.di2.AlveRioInfoUseCaseFactory;
import app.di2.AlveRioInjector;
import app.di2.AlveRioInterstitialActivitySubcomponent;
import app.di2.AlveRioMonthlyPaymentInjector;
import app.di2.AlveRioRepoUseCaseFactory;
import app.di2.AlveRioRepositoryFactory;
import app.di2.AlveRioStatusUseCaseFactory;
import app.di2.AlveRioSubcomponentModule;
import app.di2.AmlConfirmPhoneNumberFactory;
import app.di2.AmlConfirmPhoneNumberSubcomponent;
import app.di2.AmlConfirmPhoneNumberV2Subcomponent;
import app.di2.AmlGetPennyDropAccountFragmentSubcomponent;
import app.di2.AmlPennyDropSubcomponent;
import app.di2.AnalyticsFactory;
import app.di2.AnalyticsTrackerFactory;
import app.di2.AnswerPasscodeChallengeUseCaseFactory;
import app.di2.ApiErrorMapperProviderFactory;
import app.di2.ApiServiceProviderFactory;
import app.di2.AppAnalyticsFactory;
import app.di2.AppControllerFactory;
import app.di2.AppLifecycleObserverFactory;
import app.di2.AppModule;
import app.di2.AppNavigatorFactory;
import app.di2.AppPreferencesFactory;
import app.di2.AppPreferencesUseCaseFactory;
import app.di2.AppPresenterFactory;
import app.di2.AppProviderFactory;
import app.di2.AppRepositoryFactory;
import app.di2.AppSecondServiceFactory;
import app.di2.AppServiceFactory;
import app.di2.AppStateFactory;
import app.di2.AppStateProviderFactory;
import app.di2.AppStorageFactory;
import app.di2.ApplicationAcceptedFragmentSubcomponent;
import app.di2.ApplicationDeclinedComplexFragmentSubcomponent;
import app.di2.ApplicationDeclinedFragmentModule;
import app.di2.ApplicationDeclinedSimpleFragmentSubcomponent;
import app.di2.ApplicationKeyStorageFactory;
import app.di2.ApplicationUseCaseFactory;
import app.di2.ApplyForBipLandingFragmentSubcomponent;
import app.di2.ApplyForCardUseCaseFactory;
import app.di2.ApplyForCreditFragmentSubcomponent;
import app.di2.ApplyUseCaseFactory;
import app.di2.AuthGatewayFactory;
import app.di2.BalanceBreakdownSubcomponent;
import app.di2.BaseActivitySubcomponent;
import app.di2.BaseSplashActivitySubcomponent;
import app.di2.BaseViewModelFactory;
import app.di2.BiometricAvailabilityUseCaseFactory;
import app.di2.BipFactory;
import app.di2.BipRepoUseCaseFactory;
import app.di2.BipUseCaseFactory;
import app.di2.BipUseCaseProviderFactory;
import app.di2.BoardingDeclinedDocsRequiredFragmentSubcomponent;
import app.di2.BoardingSubcomponent;
import app.di2.BoardingSuccessFragmentSubcomponent;
import app.di2.BoardingTCsFragmentSubcomponent;
import app.di2.BoardingUseCaseFactory;
import app.di2.BrandLogoResourcesFactory;
import app.di2.BrandRemoteConfigFactory;
import app.di2.CalculateInterestUseCaseFactory;
import app.di2.CanShowAddToGooglePayButtonUseCaseFactory;
import app.di2.CanShowAlveRioInterstitialUseCaseFactory;
import app.di2.CanShowBipGoogleWalletPromptUseCaseFactory;
import app.di2.CanShowGoogleWalletPromptUseCaseFactory;
import app.di2.CanShowOnBoardingAccountSummaryUseCaseFactory;
import app.di2.CancelDirectDebitUseCaseFactory;
import app.di2.CardActivationActivitySubcomponent;
import app.di2.CardDisplayFragmentSubcomponent;
import app.di2.CardRepoFactory;
import app.di2.CardRepositoryFactory;
import app.di2.CardTypeUseCaseFactory;
import app.di2.CashbackFragmentSubcomponent;
import app.di2.ChatBotFactory;
import app.di2.ChatEngineFactory;
import app.di2.ChatManagerFactory;
import app.di2.CheckAuthUseCaseFactory;
import app.di2.CheckIfBrandIsClosedUseCaseFactory;
import app.di2.ClearAcquisitionTokensUseCaseFactory;
import app.di2.ClosureActivitySubcomponent;
import app.di2.CompletedApplicantUseCaseFactory;
import app.di2.ComponentProviderFactory;
import app.di2.ConfigFactory;
import app.di2.ConnectionClientFactory;
import app.di2.ConnectionFactory;
import app.di2.ConnectionHolderFactory;
import app.di2.ConsentBottomSheetSubcomponent;
import app.di2.ConsentUseCaseFactory;
import app.di2.ContextBoundFactory;
import app.di2.ContextHolder;
import app.di2.CoreRepoFactory;
import app.di2.CoreRepoSecondFactory;
import app.di2.CoreRepositoryFactory;
import app.di2.CoreRepositoryProviderFactory;
import app.di2.CreatePasscodeFragment2Subcomponent;
import app.di2.CreatePasscodeInjector;
import app.di2.CreatePaymentUseCaseFactory;
import app.di2.CreditCardRepoFactory;
import app.di2.CustomAmountSubcomponent;
import app.di2.CustomerRepositoryFactory;
import app.di2.DataSourceFactory;
import app.di2.DecideOnTransactionFragmentSubcomponent;
import app.di2.DeepLinkActivitySubcomponent;
import app.di2.DeviceInfoProviderFactory;
import app.di2.DirectDebitActivitySubcomponent;
import app.di2.DirectDebitFullFragmentSubcomponent;
import app.di2.DirectDebitManageInjector;
import app.di2.DirectDebitRepositoryFactory;
import app.di2.DirectDebitResultFragment2Subcomponent;
import app.di2.DirectDebitResultInjector;
import app.di2.DisputeFeeFragmentSubcomponent;
import app.di2.DocumentRepositoryFactory;
import app.di2.EStatementActivitySubcomponent;
import app.di2.EligibilityAcceptedFragmentSubcomponent;
import app.di2.EligibilityDeclinedFragment2Subcomponent;
import app.di2.EligibilityDeclinedFragmentSubcomponent;
import app.di2.EligibilityInformationFragmentSubcomponent;
import app.di2.EligibilityRequirementsSubcomponent;
import app.di2.EligibilityTechnicalIssueSubcomponent;
import app.di2.EnterApplicationCodeSubcomponent;
import app.di2.ErrorCallbackProviderFactory;
import app.di2.EventLogActivitySubcomponent;
import app.di2.FPCheckingPaymentFragmentSubcomponent;
import app.di2.FPChooseAmountFragmentSubcomponent;
import app.di2.FPConfirmAmountFragmentSubcomponent;
import app.di2.FasterPaymentActivityBindings;
import app.di2.FasterPaymentResultActivityBindings;
import app.di2.FasterPaymentsDialogBindings;
import app.di2.FasterPaymentsDialogFragmentSubcomponent;
import app.di2.FasterPaymentsFragmentBindings;
import app.di2.FasterPaymentsInjector;
import app.di2.FeatureAcquisitionBaseFactory;
import app.di2.FeatureAcquisitionRepositoryFactory;
import app.di2.FeatureAcquisitionUseCaseFactory;
import app.di2.FinancialUseCaseFactory;
import app.di2.FirebaseAnalyticsFactory;
import app.di2.FragmentSubcomponent;
import app.di2.GardeRioFactory;
import app.di2.GatewayFactory;
import app.di2.GeneralUseCaseFactory;
import app.di2.GetPasscodeDigitsUseCaseFactory;
import app.di2.GetCreditOfferUseCaseFactory;
import app.di2.GetInterstitialNotificationUseCaseFactory;
import app.di2.GetMarketingPreferencesUseCaseFactory;
import app.di2.GetMostRecentTransactionsUseCaseFactory;
import app.di2.GetPaymentStatusUseCaseFactory;
import app.di2.GetSpendCapUseCaseFactory;
import app.di2.GetStatementUseCaseFactory;
import app.di2.GetUnStatementedTransactionsUseCaseFactory;
import app.di2.GetWelcomeStateUseCaseFactory;
import app.di2.GooglePayConfigFactory;
import app.di2.GraphqlClientFactory;
import app.di2.HelpAndSupportInjector;
import app.di2.InboxFragmentModule;
import app.di2.InboxInjector;
import app.di2.InboxMessageOverviewFragmentSubcomponent;
import app.di2.InboxRepoUseCaseFactory;
import app.di2.InboxUseCaseFactory;
import app.di2.IncrementLoginCountUseCaseProviderFactory;
import app.di2.InstallReferrerClientProviderFactory;
import app.di2.InstallReferrerTrackerProviderFactory;
import app.di2.IsFlagSetUseCaseProviderFactory;
import app.di2.IsLoggedInUseCaseFactory;
import app.di2.JaltaRixActivitySubcomponent;
import app.di2.JobsFactory;
import app.di2.LauncherManagerFactory;
import app.di2.LocalDataSourceFactory;
import app.di2.LocalDataStoreFactory;
import app.di2.LocalStoreFactory;
import app.di2.LocationClientFactory;
import app.di2.LogOutUseCaseFactory;
import app.di2.LoginActivityModule;
import app.di2.LoginPSD2ActivityModule;
import app.di2.LoginPSD2EnterCodeFragmentSubcomponent;
import app.di2.LoginPSD2FragmentSubcomponent;
import app.di2.LoginPSD2PasscodeFragment2Subcomponent;
import app.di2.LoginPSD2UsernameFragmentSubcomponent;
import app.di2.LoginPsd2FragmentSubcomponent;
import app.di2.LoginPsd2PasscodeFragmentSubcomponent;
import app.di2.LoginPsd2PhoneSelectFragmentSubcomponent;
import app.di2.LoginPsd2StoreCardPasswordFragmentSubcomponent;
import app.di2.LoginPsd2UsernameFragmentSubcomponent;
import app.di2.MainTabsActivitySubcomponent;
import app.di2.MarkOnboardingCompleteUseCaseFactory;
import app.di2.MoreActivitySubcomponent;
import app.di2.MoreFragmentSubcomponent;
import app.di2.MyCardInjector;
import app.di2.NewDayMessagingServiceSubcomponent;
import app.di2.NotificationManagerProviderFactory;
import app.di2.NotificationPreferenceFragmentSubcomponent;
import app.di2.NotificationUseCaseFactory;
import app.di2.OfferUseCaseFactory;
import app.di2.OffersRepositoryFactory;
import app.di2.OnBoardingASPromoActivitySubcomponent;
import app.di2.OnboardingActivitySubcomponent;
import app.di2.OnboardingBindings;
import app.di2.OnboardingEventTrackerFactory;
import app.di2.OrionAccountSummaryFragmentSubcomponent;
import app.di2.OrionServicingActivitySubcomponent;
import app.di2.OtpRepoFactory;
import app.di2.PSD2OutcomeInjector;
import app.di2.PartialApplicantUseCaseFactory;
import app.di2.PasscodeActivityOrionSubcomponent;
import app.di2.PasscodeActivitySubcomponent;
import app.di2.PayBreakdownInterstitialFragmentSubcomponent;
import app.di2.PayFragment2021Subcomponent;
import app.di2.PayFragmentSubcomponent;
import app.di2.PaymentCalculatorFragmentSubcomponent;
import app.di2.PaymentCardStoreFactory;
import app.di2.PaymentsActivitySubcomponent;
import app.di2.PdfActivitySubcomponent;
import app.di2.PennyDropRepositoryFactory;
import app.di2.PermissionsProviderFactory;
import app.di2.PreApplicationCreditSubcomponent;
import app.di2.PreApplicationTermsBindings;
import app.di2.PreApplicationTermsSubcomponent;
import app.di2.PreferencesFactory;
import app.di2.PreferencesFragmentSubcomponent;
import app.di2.ProfileFragmentSubcomponent;
import app.di2.ProfileRepoFactory;
import app.di2.ProfileSubcomponent;
import app.di2.ProfileUseCaseFactory;
import app.di2.PushMessageHandlerProviderFactory;
import app.di2.RepositoryFactory;
import app.di2.RepositoryModule;
import app.di2.ResetAllDataUseCaseFactory;
import app.di2.ResourceProviderFactory;
import app.di2.ResponseMapperProviderFactory;
import app.di2.ReviewAmazonCardBindings;
import app.di2.ReviewBindings;
import app.di2.ReviewRepositoryFactory;
import app.di2.SafetyNetHelperFactory;
import app.di2.SaveCreditOfferUseCaseProviderFactory;
import app.di2.SaveOnBoardingAccountSummaryFinishedUseCaseFactory;
import app.di2.SaveOnBoardingAccountSummarySkipCountUseCaseFactory;
import app.di2.SaveOnboardingStateUseCaseProviderFactory;
import app.di2.SavePdfToFileUseCaseFactory;
import app.di2.ServiceProviderFactory;
import app.di2.SessionRepoFactory;
import app.di2.SessionStoreFactory;
import app.di2.SetMarketingPreferencesUseCaseFactory;
import app.di2.SetPasscodeUseCaseFactory;
import app.di2.SetSpendCapUseCaseFactory;
import app.di2.SettingsBindings;
import app.di2.SharedUseCaseFactory;
import app.di2.SharedUseCaseSecondFactory;
import app.di2.SignDocumentsFragmentSubcomponent;
import app.di2.SignInBiometricUseCaseFactory;
import app.di2.SignInPasscodeOtpUseCaseFactory;
import app.di2.SignInPasscodeUseCaseFactory;
import app.di2.SpendCapAdjustInjector;
import app.di2.SpendCapSummaryInjector;
import app.di2.SplashActivitySubcomponent;
import app.di2.StatementDetailsFragmentModule;
import app.di2.StatementPdfUseCaseFactory;
import app.di2.StatementPreferenceRepositoryFactory;
import app.di2.StatementRepoFactory;
import app.di2.StatementUseCaseFactory;
import app.di2.StatementsFragmentSubcomponent;
import app.di2.StatusRepositoryFactory;
import app.di2.StorageFactory;
import app.di2.SubcomponentBuilderOne;
import app.di2.SubcomponentBuilderThree;
import app.di2.SubcomponentBuilderTwo;
import app.di2.SubcomponentModule;
import app.di2.SubcomponentModuleB;
import app.di2.TechnicalDifficultiesFragmentSubcomponent;
import app.di2.TipDetailFragmentSubcomponent;
import app.di2.TipsFragmentSubcomponent;
import app.di2.UnfreezeCardUseCaseFactory;
import app.di2.ToggleFlagUseCaseFactory;
import app.di2.TransactionDetailsFragmentSubcomponent;
import app.di2.TransactionRepoFactory;
import app.di2.TransactionStoreFactory;
import app.di2.TransactionsFragmentSubcomponent;
import app.di2.TransactionsListFragmentSubcomponent;
import app.di2.TransactionsMainFragmentSubcomponent;
import app.di2.TransactionsSubcomponentModule;
import app.di2.UnAuthenticatedChatFragmentSubcomponent;
import app.di2.UpdatePhoneUseCaseFactory;
import app.di2.UpdateStatementsDeliveryPreferenceProviderFactory;
import app.di2.UpdateWelcomeStatusUseCaseProviderFactory;
import app.di2.UtilsFactory;
import app.di2.ValidateDirectDebitUseCaseFactory;
import app.di2.ViewCardFragmentSubcomponent;
import app.di2.WalletLoadInterstitialActivitySubcomponent;
import app.di2.WebAuthHeadersFactory;
import app.di2.WebAuthHeadersUseCaseFactory;
import app.di2.WebDialogFragmentSubcomponent;
import app.di2.WebViewActivitySubcomponent;
import app.di2.WebViewFragmentSubcomponent;
import app.di2.WelcomeActivitySubcomponent;
import app.di2.WelcomeEmailFragmentSubcomponent;
import app.di2.WelcomeGreetingFragmentSubcomponent;
import app.di2.WelcomeHelperSubcomponent;
import app.di2.WelcomeMenuFragmentSubcomponent;
import app.di2.WelcomePhoneFragmentSubcomponent;
import app.di2.WelcomePortalActionUseCaseFactory;
import app.di2.WelcomePortalUseCaseFactory;
import app.di2.WelcomePortalUseCaseProviderFactory;
import app.di2.WidgetRepositoryProviderFactory;
import app.di2.WidgetSubcomponent;
import app.domain.usecase.CardOverviewUseCase;
import app.domain.usecase.GetPaymentUseCase;
import app.domain.usecase.PostPaymentUseCase;
import app.entitlements.GardeRio;
import app.entitlements.PermissionsProvider;
import app.entitlements.UserEntitlements;
import app.eventlog.EventLogger;
import app.garderio.BrandRemoteConfig;
import app.garderio.FeatureFlagResolver;
import app.garderio.FeatureToggleStore;
import app.mapper.ResponseMapper;
import app.onboarding.BaseCoordinator;
import app.onboarding.BaseNavigation;
import app.onboarding.StateSwitcher;
import app.onboarding.landing.ApplyForBipLandingFragment;
import app.onboarding2.TechnicalDifficultiesFragment;
import app.profiling.DeviceProfiler;
import app.resources2.Dispatchers;
import app.resources2.ResourceProvider;
import app.settings.EditDetailsFragment;
import app.settings.EnvironmentFragment;
import app.settings.SettingsViewModel;
import app.support.AppRater;
import app.support.InAppRater;
import app.tips.TipDetailFragment;
import app.torvavo.SignAgreementFragment;
import app.torvavo.SignDocumentsFragment;
import app.transactions.TransactionDetailsFragment2;
import app.ui.adapters.BuildConfigInfoProvider;
import app.ui.deeplink.DeeplinkTargetMapper;
import app.viewmodel.AppState2;
import app.viewmodel.MapViewModelFactory;
import auth.CardTypeUseCase;
import auth.ResendOtpUseCase;
import auth.SendOtpUseCase;
import auth.VerifyUsernameUseCase;
import brand.BrandLogoResources;
import branding.BrandConfig;
import chat.GetChatAuthCodeUseCase;
import com.android.installreferrer.api.InstallReferrerClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import di.UseCaseModule;
import directdebit.BoostedPaymentFragment;
import directdebit.CancelDirectDebitUseCase;
import directdebit.DirectDebitConfirmFragment;
import directdebit.DirectDebitFixedPlusFragment;
import directdebit.DirectDebitFullFragment;
import directdebit.DirectDebitManageFragment;
import directdebit.DirectDebitMenuFragment;
import directdebit.DirectDebitRequestedFragment;
import directdebit.DirectDebitResultFragment;
import directdebit.DirectDebitResultFragment2;
import directdebit.DirectDebitSelectFragment;
import directdebit.DirectDebitSetupFragment;
import directdebit.GetDirectDebitDetailsUseCase;
import directdebit.UpdateDirectDebitUseCase;
import directdebit.ValidateDirectDebitUseCase;
import eligibilityinfo.EligibilityInformationFragment;
import inbox.GetInboxAttachmentUseCase;
import interstitial.GetInterstitialNotificationUseCase;
import java.util.Collections;
import java.util.Map;
import javax.inject.Provider;
import login.IncrementLoginCountUseCase;
import notifications.DismissNotificationUseCase;
import notifications.GetBannersNotificationUseCase;
import onboarding.BipLandingFragment;
import payments.CreatePaymentUseCase;
import payments.FasterPaymentUseCase;
import payments.GetPaymentStatusUseCase;
import preference.GetStatementsDeliveryPreference;
import preference.UpdateStatementsDeliveryPreference;
import push.GetPushIdUseCase;
import reporting.ErrorReporting;
import storage.ApplicationKeyStorage;
import transactions.GetTransactionsDatesUseCase;
import transactions.GetTransactionsForOccurrenceUseCase;
import transactions.GetUnStatementedTransactionsUseCase;
import ui.MessagingServiceInjector;
import ui.disputefee.DisputeFeeFragment;
import ui.disputefee.DisputeFeeViewModel;
import ui.helpsupport.HelpAndSupportFragment;
import uk.co.alviro.android.ApiService;
import uk.co.alviro.android.ConnectionClient;
import uk.co.alviro.creditcard.app.AppFieldSetters;
import uk.co.alviro.creditcard.app.AppLifecycleObserver;
import uk.co.alviro.creditcard.app.MoreFragmentFactory;
import uk.co.alviro.creditcard.app.MoreSectionFactory;
import uk.co.alviro.creditcard.app.NewDayApp;
import uk.co.alviro.creditcard.bip.AccountSummaryMapper;
import uk.co.alviro.creditcard.bip.InterestCalculator;
import uk.co.alviro.creditcard.bip.OrionServicingActivity;
import uk.co.alviro.creditcard.bip.OrionServicingInjector;
import uk.co.alviro.creditcard.bip.SingletonFactory;
import uk.co.alviro.creditcard.bip.fragment.BipBaseFragment;
import uk.co.alviro.creditcard.bip.fragment.TipsFragment;
import uk.co.alviro.creditcard.bip.usecase.CalculateInterestUseCase;
import uk.co.alviro.creditcard.bip.usecase.CanShowBipGoogleWalletPromptUseCase;
import uk.co.alviro.creditcard.bip.usecase.ClearWalletUseCase;
import uk.co.alviro.creditcard.bip.usecase.GetAccountSummaryUseCase;
import uk.co.alviro.creditcard.bip.usecase.GetMarketingPreferencesUseCase;
import uk.co.alviro.creditcard.bip.usecase.GetSpendCapUseCase;
import uk.co.alviro.creditcard.bip.usecase.GetRepaymentInfoUseCase;
import uk.co.alviro.creditcard.bip.usecase.SetMarketingPreferencesUseCase;
import uk.co.alviro.creditcard.bip.usecase.SetSpendCapUseCase;
import uk.co.alviro.creditcard.bip.usecase.WalletUseCase;
import uk.co.alviro.creditcard.chat.unauthenticated_chat.UnAuthenticatedChatFragment;
import uk.co.alviro.creditcard.chat.unauthenticated_chat.UnAuthenticatedChatViewModel;
import uk.co.alviro.creditcard.chat.unauthenticated_chat.UnAuthenticatedChatViewModelFactory;
import uk.co.alviro.creditcard.core.NotificationManagerProvider;
import uk.co.alviro.creditcard.core.repo.AppStateRepository;
import uk.co.alviro.creditcard.core.repo.AppStateRepositoryImpl;
import uk.co.alviro.creditcard.core.repo.AuthRepository;
import uk.co.alviro.creditcard.core.repo.CardRepository;
import uk.co.alviro.creditcard.core.repo.CustomerRepository;
import uk.co.alviro.creditcard.core.repo.DirectDebitRepository;
import uk.co.alviro.creditcard.core.repo.InboxRepository;
import uk.co.alviro.creditcard.core.repo.OffersRepository;
import uk.co.alviro.creditcard.core.repo.PaymentRepository;
import uk.co.alviro.creditcard.core.repo.PreferencesStore;
import uk.co.alviro.creditcard.core.repo.RepoFactory;
import uk.co.alviro.creditcard.core.repo.StatementPreferenceRepository;
import uk.co.alviro.creditcard.core.repo.StatementRepository;
import uk.co.alviro.creditcard.core.repo.WalletRepository;
import uk.co.alviro.creditcard.core.repo.WidgetRepository;
import uk.co.alviro.creditcard.core.repo.data.local.AppPreferences;
import uk.co.alviro.creditcard.core.repo.data.local.ApplicantLocalStore;
import uk.co.alviro.creditcard.core.repo.data.local.PublicFileWriter;
import uk.co.alviro.creditcard.core.repo.data.local.SecureStorage;
import uk.co.alviro.creditcard.core.ui.base.ActivityComponent;
import uk.co.alviro.creditcard.core.ui.base.BaseActivity;
import uk.co.alviro.creditcard.core.ui.base.BaseActivityInjector;
import uk.co.alviro.creditcard.core.ui.base.BaseBottomSheetDialogFragment;
import uk.co.alviro.creditcard.core.ui.base.BaseDialogFragment;
import uk.co.alviro.creditcard.core.ui.base.BaseDialogFragmentInjector;
import uk.co.alviro.creditcard.core.ui.base.BaseFragment;
import uk.co.alviro.creditcard.core.ui.base.BaseFragmentInjector;
import uk.co.alviro.creditcard.core.ui.base.BaseModelInjector;
import uk.co.alviro.creditcard.core.ui.base.BaseStateFragment;
import uk.co.alviro.creditcard.core.ui.base.BaseWorkerInjector;
import uk.co.alviro.creditcard.core.ui.usecases.ResetAllDataUseCase;
import uk.co.alviro.creditcard.core.ui.webview.WebDialogFragment;
import uk.co.alviro.creditcard.core.ui.webview.WebViewViewModel;
import uk.co.alviro.creditcard.core.ui.webview.WebViewViewModelFactory;
import uk.co.alviro.creditcard.core.utils.IntentFactory;
import uk.co.alviro.creditcard.core.utils.chat.ChatEngine;
import uk.co.alviro.creditcard.deeplink.NewDayDeepLinkActivity;
import uk.co.alviro.creditcard.feature_acquisition.base.BaseOnboardingFragment;
import uk.co.alviro.creditcard.feature_acquisition.base.BaseOnboardingFragmentInjector;
import uk.co.alviro.creditcard.feature_acquisition.base.OnboardingActivity;
import uk.co.alviro.creditcard.feature_acquisition.base.OnboardingFragmentFactory;
import uk.co.alviro.creditcard.feature_acquisition.repo.ApplicantRepository;
import uk.co.alviro.creditcard.feature_acquisition.repo.DocumentRepository;
import uk.co.alviro.creditcard.feature_acquisition.repo.PennyDropRepository;
import uk.co.alviro.creditcard.feature_acquisition.ui.activate_with_google_wallet.ActivateWithGoogleWalletFragment;
import uk.co.alviro.creditcard.feature_acquisition.ui.activate_with_google_wallet.ActivateWithGoogleWalletViewModel;
import uk.co.alviro.creditcard.feature_acquisition.ui.activate_with_google_wallet.ActivateWithGoogleWalletViewModelFactory;
import uk.co.alviro.creditcard.feature_acquisition.ui.activation_checklist.ActivationChecklistFragment;
import uk.co.alviro.creditcard.feature_acquisition.ui.activation_checklist.ActivationChecklistViewModel;
import uk.co.alviro.creditcard.feature_acquisition.ui.activation_checklist.ActivationChecklistViewModelFactory;
import uk.co.alviro.creditcard.feature_acquisition.ui.aml_confirm_phone_number.AMLOTPViewModel;
import uk.co.alviro.creditcard.feature_acquisition.ui.aml_confirm_phone_number.AMLOTPViewModelFactory;
import uk.co.alviro.creditcard.feature_acquisition.ui.aml_confirm_phone_number.AmlOtpFragment;
import uk.co.alviro.creditcard.feature_acquisition.ui.aml_confirm_phone_number.OtpVerificationFragment;
import uk.co.alviro.creditcard.feature_acquisition.ui.aml_confirm_phone_number.TimeSource;
import uk.co.alviro.creditcard.feature_acquisition.ui.aml_penny_drop.AMLGetPennyDropAccountFragment;
import uk.co.alviro.creditcard.feature_acquisition.ui.aml_penny_drop.AMLPennyDropViewModel;
import uk.co.alviro.creditcard.feature_acquisition.ui.aml_penny_drop.AMLPennyDropViewModelFactory;
import uk.co.alviro.creditcard.feature_acquisition.ui.aml_penny_drop.AMLPennyDropViewModelMembersInjector;
import uk.co.alviro.creditcard.feature_acquisition.ui.aml_penny_drop.AmlPennyDropFragment;
import uk.co.alviro.creditcard.feature_acquisition.ui.application_accepted.ApplicationAcceptedFragment;
import uk.co.alviro.creditcard.feature_acquisition.ui.application_accepted.ApplicationAcceptedViewModel;
import uk.co.alviro.creditcard.feature_acquisition.ui.application_accepted.ApplicationAcceptedViewModelFactory;
import uk.co.alviro.creditcard.feature_acquisition.ui.application_declined.ApplicationDeclinedComplexFragment;
import uk.co.alviro.creditcard.feature_acquisition.ui.application_declined.ApplicationDeclinedComplexFragmentInjector;
import uk.co.alviro.creditcard.feature_acquisition.ui.application_declined.ApplicationDeclinedSimpleFragment;
import uk.co.alviro.creditcard.feature_acquisition.ui.application_declined.ApplicationDeclinedSimpleFragmentInjector;
import uk.co.alviro.creditcard.feature_acquisition.ui.application_declined.BuildBetterCreditFragment;
import uk.co.alviro.creditcard.feature_acquisition.ui.apply_for_credit.ApplyForCreditFragment;
import uk.co.alviro.creditcard.feature_acquisition.ui.apply_for_credit.ApplyForCreditViewModel;
import uk.co.alviro.creditcard.feature_acquisition.ui.apply_for_credit.ApplyForCreditViewModelFactory;
import uk.co.alviro.creditcard.feature_acquisition.ui.boarding.BoardingDeclinedDocsRequiredFragment;
import uk.co.alviro.creditcard.feature_acquisition.ui.boarding.BoardingDeclinedFragment;
import uk.co.alviro.creditcard.feature_acquisition.ui.boarding.BoardingOutcomeViewModel;
import uk.co.alviro.creditcard.feature_acquisition.ui.boarding.BoardingSuccessFragment;
import uk.co.alviro.creditcard.feature_acquisition.ui.boarding.BoardingTCsFragment;
import uk.co.alviro.creditcard.feature_acquisition.ui.boarding.BoardingTCsFragmentInjector;
import uk.co.alviro.creditcard.feature_acquisition.ui.boarding.BoardingTCsViewModel;
import uk.co.alviro.creditcard.feature_acquisition.ui.boarding.BoardingTCsViewModelFactory;
import uk.co.alviro.creditcard.feature_acquisition.ui.boarding.BoardingViewModelFactory;
import uk.co.alviro.creditcard.feature_acquisition.ui.create_passcode.CreatePasscodeFactory;
import uk.co.alviro.creditcard.feature_acquisition.ui.create_passcode.CreatePasscodeFragment;
import uk.co.alviro.creditcard.feature_acquisition.ui.create_passcode.CreatePasscodeFragment2;
import uk.co.alviro.creditcard.feature_acquisition.ui.create_passcode.CreatePasscodeMembersInjector;
import uk.co.alviro.creditcard.feature_acquisition.ui.create_passcode.CreatePasscodeViewModel;
import uk.co.alviro.creditcard.feature_acquisition.ui.create_passcode.CreatePasscodeViewModel2;
import uk.co.alviro.creditcard.feature_acquisition.ui.create_passcode.CreatePasscodeViewModelFactory;
import uk.co.alviro.creditcard.feature_acquisition.ui.eligibility_accepted.EligibilityAcceptedFragment;
import uk.co.alviro.creditcard.feature_acquisition.ui.eligibility_accepted.EligibilityAcceptedMembersInjector;
import uk.co.alviro.creditcard.feature_acquisition.ui.eligibility_accepted.EligibilityAcceptedViewModel;
import uk.co.alviro.creditcard.feature_acquisition.ui.eligibility_accepted.EligibilityAcceptedViewModelFactory;
import uk.co.alviro.creditcard.feature_acquisition.ui.eligibility_declined.EligibilityDeclinedFragment;
import uk.co.alviro.creditcard.feature_acquisition.ui.eligibility_declined.EligibilityDeclinedFragment2;
import uk.co.alviro.creditcard.feature_acquisition.ui.eligibility_declined.EligibilityDeclinedViewModel;
import uk.co.alviro.creditcard.feature_acquisition.ui.eligibility_declined.EligibilityDeclinedViewModelFactory;
import uk.co.alviro.creditcard.feature_acquisition.ui.eligibility_requirements.EligibilityRequirementsFragment;
import uk.co.alviro.creditcard.feature_acquisition.ui.eligibility_requirements.EligibilityRequirementsViewModel;
import uk.co.alviro.creditcard.feature_acquisition.ui.eligibility_requirements.EligibilityRequirementsViewModelFactory;
import uk.co.alviro.creditcard.feature_acquisition.ui.eligibility_technical_issue.EligibilityTechnicalIssueFragment;
import uk.co.alviro.creditcard.feature_acquisition.ui.eligibility_technical_issue.EligibilityTechnicalIssueViewModel;
import uk.co.alviro.creditcard.feature_acquisition.ui.eligibility_technical_issue.EligibilityTechnicalIssueViewModelFactory;
import uk.co.alviro.creditcard.feature_acquisition.ui.enter_application_code.EnterApplicationCodeFragment;
import uk.co.alviro.creditcard.feature_acquisition.ui.enter_application_code.EnterApplicationCodeViewModel;
import uk.co.alviro.creditcard.feature_acquisition.ui.enter_application_code.EnterApplicationCodeViewModelFactory;
import uk.co.alviro.creditcard.feature_acquisition.ui.pre_application_terms.PreApplicationCheckFragment;
import uk.co.alviro.creditcard.feature_acquisition.ui.pre_application_terms.PreApplicationCheckViewModel;
import uk.co.alviro.creditcard.feature_acquisition.ui.pre_application_terms.PreApplicationCheckViewModelFactory;
import uk.co.alviro.creditcard.feature_acquisition.ui.pre_application_terms.PreApplicationCreditFragment;
import uk.co.alviro.creditcard.feature_acquisition.ui.pre_application_terms.PreApplicationCreditFragmentMembersInjector;
import uk.co.alviro.creditcard.feature_acquisition.ui.pre_application_terms.PreApplicationTermsFragment;
import uk.co.alviro.creditcard.feature_acquisition.ui.pre_application_terms.PreApplicationTermsViewModel;
import uk.co.alviro.creditcard.feature_acquisition.ui.pre_application_terms.PreApplicationTermsViewModelFactory;
import uk.co.alviro.creditcard.feature_acquisition.ui.welcome.AcquisitionWelcomeFragment;
import uk.co.alviro.creditcard.feature_acquisition.ui.welcome.AcquisitionWelcomeFragmentMembersInjector;
import uk.co.alviro.creditcard.feature_acquisition.usecase.AmlResetUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.AmlUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.CheckApplicantEligibilityUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.CheckApplicantEligibilityUseCaseFactory;
import uk.co.alviro.creditcard.feature_acquisition.usecase.ClearAcquisitionTokensUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.ClearCachedCreditOfferUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.ClearSessionUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.CompletedApplicantUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.ConvertAddressSummaryUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.ConvertAddressSummaryUseCaseFactory;
import uk.co.alviro.creditcard.feature_acquisition.usecase.DownloadDocumentUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.FetchApplicantUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.ValidateContactDetailsUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.ValidateContactDetailsUseCaseFactory;
import uk.co.alviro.creditcard.feature_acquisition.usecase.FetchApplicantUseCaseFactory;
import uk.co.alviro.creditcard.feature_acquisition.usecase.GetApplicantReferenceUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.GetCreditOfferUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.InstallReferrerUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.IsFlagSetUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.LogoutUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.UpdatePartialApplicantUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.UpdatePartialApplicantUseCaseFactory;
import uk.co.alviro.creditcard.feature_acquisition.usecase.PartialApplicantUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.RetrieveApplicantLoginUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.RetrieveApplicantLoginUseCaseFactory;
import uk.co.alviro.creditcard.feature_acquisition.usecase.SaveCreditOfferUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.SaveOnboardingStateUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.SavePartialApplicantUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.SavePartialApplicantUseCaseFactory;
import uk.co.alviro.creditcard.feature_acquisition.usecase.SavePdfToFileUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.SearchAddressUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.SearchAddressUseCaseFactory;
import uk.co.alviro.creditcard.feature_acquisition.usecase.SetApplicantFlagUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.SetPasscodeUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.SubmitApplicationUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.ToggleFlagUseCase;
import uk.co.alviro.creditcard.feature_inbox.InboxActivity;
import uk.co.alviro.creditcard.feature_inbox.InboxFragment;
import uk.co.alviro.creditcard.feature_inbox.InboxMessageOverviewFragment;
import uk.co.alviro.creditcard.feature_inbox.InboxMessagesUseCase;
import uk.co.alviro.creditcard.feature_inbox.InboxReadRepository;
import uk.co.alviro.creditcard.feature_inbox.InboxViewModel;
import uk.co.alviro.creditcard.feature_inbox.InboxViewModelFactory;
import uk.co.alviro.creditcard.feature_inbox.NavigatorInjector;
import uk.co.alviro.creditcard.gpay.usecase.CanShowAddToGooglePayButtonUseCase;
import uk.co.alviro.creditcard.gpay.usecase.CanShowGoogleWalletPromptUseCase;
import uk.co.alviro.creditcard.model.AppState;
import uk.co.alviro.creditcard.navigation.AppNavigator;
import uk.co.alviro.creditcard.notifications.service.NewDayMessagingService;
import uk.co.alviro.creditcard.payments.PaymentsActivity;
import uk.co.alviro.creditcard.payments.PaymentsViewModel;
import uk.co.alviro.creditcard.payments.PaymentsViewModelFactory;
import uk.co.alviro.creditcard.psd2_spend_auth.JaltaRixViewModel;
import uk.co.alviro.creditcard.psd2_spend_auth.JaltaRixViewModelFactory;
import uk.co.alviro.creditcard.psd2_spend_auth.fragments.DecideOnTransactionFragment;
import uk.co.alviro.creditcard.psd2_spend_auth.fragments.PSD2TransactionOutcomeFragment;
import uk.co.alviro.creditcard.repo.AlveRioRepository;
import uk.co.alviro.creditcard.repo.BrandRepository;
import uk.co.alviro.creditcard.repo.StatusRepository;
import uk.co.alviro.creditcard.shared_usecases.BiometricAvailabilityUseCase;
import uk.co.alviro.creditcard.shared_usecases.CacheAccountDetailsUseCaseFactory;
import uk.co.alviro.creditcard.shared_usecases.ClearAppDataUseCase;
import uk.co.alviro.creditcard.shared_usecases.EnablePushNotificationsUseCase;
import uk.co.alviro.creditcard.shared_usecases.EnablePushNotificationsUseCaseFactory;
import uk.co.alviro.creditcard.shared_usecases.GetAccountDetailsUseCase;
import uk.co.alviro.creditcard.shared_usecases.GetOPCUseCase;
import uk.co.alviro.creditcard.shared_usecases.GetCacheAccountFullDetailsUseCase;
import uk.co.alviro.creditcard.shared_usecases.GetCacheAccountFullDetailsUseCaseFactory;
import uk.co.alviro.creditcard.shared_usecases.GetMostRecentTransactionsUseCase;
import uk.co.alviro.creditcard.shared_usecases.GetWebAuthHeadersUseCase;
import uk.co.alviro.creditcard.shared_usecases.GetWebFirstStepAuthHeadersUseCase;
import uk.co.alviro.creditcard.shared_usecases.IsLoggedInUseCase;
import uk.co.alviro.creditcard.shared_usecases.LogOutUseCase;
import uk.co.alviro.creditcard.shared_usecases.MarkOnboardingCompleteUseCase;
import uk.co.alviro.creditcard.ui.card_activation.CardActivationActivity;
import uk.co.alviro.creditcard.ui.card_activation.CardActivationViewModel;
import uk.co.alviro.creditcard.ui.card_activation.CardActivationViewModelFactory;
import uk.co.alviro.creditcard.ui.closure_message.ClosureActivity;
import uk.co.alviro.creditcard.ui.credit_coach.AlveRioCalculatorViewModel;
import uk.co.alviro.creditcard.ui.credit_coach.AlveRioCalculatorViewModelFactory;
import uk.co.alviro.creditcard.ui.credit_coach.AlveRioCreditScoreLevelFragment;
import uk.co.alviro.creditcard.ui.credit_coach.AlveRioEntryFragment;
import uk.co.alviro.creditcard.ui.credit_coach.AlveRioInterstitialActivity;
import uk.co.alviro.creditcard.ui.credit_coach.AlveRioRepaymentCalculatorActivity;
import uk.co.alviro.creditcard.ui.credit_coach.AlveRioTermsFragment;
import uk.co.alviro.creditcard.ui.credit_coach.AlveRioViewModel;
import uk.co.alviro.creditcard.ui.credit_coach.AlveRioViewModelFactory;
import uk.co.alviro.creditcard.ui.direct_debit.DirectDebitActivity;
import uk.co.alviro.creditcard.ui.direct_debit.DirectDebitViewModel;
import uk.co.alviro.creditcard.ui.direct_debit.DirectDebitViewModelFactory;
import uk.co.alviro.creditcard.ui.event_logs.EventLogActivity;
import uk.co.alviro.creditcard.ui.faster_payments.FasterPaymentActivity;
import uk.co.alviro.creditcard.ui.faster_payments.FasterPaymentActivityMembersInjector;
import uk.co.alviro.creditcard.ui.faster_payments.FasterPaymentViewModel;
import uk.co.alviro.creditcard.ui.faster_payments.FasterPaymentViewModelFactory;
import uk.co.alviro.creditcard.ui.faster_payments.fragments.FPCheckingPaymentFragment;
import uk.co.alviro.creditcard.ui.faster_payments.fragments.FPChooseAmountFragment;
import uk.co.alviro.creditcard.ui.faster_payments.fragments.FPConfirmAmountFragment;
import uk.co.alviro.creditcard.ui.faster_payments.fragments.FPEnterCustomAmountFragment;
import uk.co.alviro.creditcard.ui.faster_payments.fragments.FPPaymentErrorFragment;
import uk.co.alviro.creditcard.ui.faster_payments.fragments.FPPaymentPendingFragment;
import uk.co.alviro.creditcard.ui.faster_payments.fragments.FPPaymentSuccessFragment;
import uk.co.alviro.creditcard.ui.faster_payments.fragments.FPTechIssueFragment;
import uk.co.alviro.creditcard.ui.faster_payments.result.FasterPaymentResultActivity;
import uk.co.alviro.creditcard.ui.faster_payments.result.FasterPaymentResultActivityMembersInjector;
import uk.co.alviro.creditcard.ui.faster_payments.result.FasterPaymentResultViewModel;
import uk.co.alviro.creditcard.ui.faster_payments.result.FasterPaymentResultViewModelFactory;
import uk.co.alviro.creditcard.ui.interstitial.AccountInterstitialActivity;
import uk.co.alviro.creditcard.ui.interstitial.AccountInterstitialViewModel;
import uk.co.alviro.creditcard.ui.interstitial.AccountInterstitialViewModelFactory;
import uk.co.alviro.creditcard.ui.login.LoginActivity;
import uk.co.alviro.creditcard.ui.login.LoginActivityMembersInjector;
import uk.co.alviro.creditcard.ui.login.LoginViewModel;
import uk.co.alviro.creditcard.ui.login.LoginViewModelFactory;
import uk.co.alviro.creditcard.ui.login_psd2.LoginPSD2Activity;
import uk.co.alviro.creditcard.ui.login_psd2.LoginPSD2ActivityMembersInjector;
import uk.co.alviro.creditcard.ui.login_psd2.LoginPSD2ViewModel;
import uk.co.alviro.creditcard.ui.login_psd2.LoginPSD2ViewModelFactory;
import uk.co.alviro.creditcard.ui.login_psd2.fragments.LoginPSD2EnterCodeFragment;
import uk.co.alviro.creditcard.ui.login_psd2.fragments.LoginPSD2PasscodeFragment;
import uk.co.alviro.creditcard.ui.login_psd2.fragments.LoginPSD2PhoneSelectFragment;
import uk.co.alviro.creditcard.ui.login_psd2.fragments.LoginPSD2StoreCardPasswordFragment;
import uk.co.alviro.creditcard.ui.login_psd2.fragments.LoginPSD2UsernameFragment;
import uk.co.alviro.creditcard.ui.login_psd2.fragments.LoginPSD2WarningFragment;
import uk.co.alviro.creditcard.ui.main.BaseMainTabsActivity;
import uk.co.alviro.creditcard.ui.main.BaseMainTabsActivityMembersInjector;
import uk.co.alviro.creditcard.ui.main.MainTabsActivity;
import uk.co.alviro.creditcard.ui.main.MainTabsViewModel;
import uk.co.alviro.creditcard.ui.main.MainTabsViewModelFactory;
import uk.co.alviro.creditcard.ui.main.account_summary.AccountSummaryFragment;
import uk.co.alviro.creditcard.ui.main.account_summary.AccountSummaryMembersInjector;
import uk.co.alviro.creditcard.ui.main.account_summary.AccountSummaryServiceFactory;
import uk.co.alviro.creditcard.ui.main.account_summary.AccountSummaryViewModel;
import uk.co.alviro.creditcard.ui.main.account_summary.AccountSummaryViewModelFactory;
import uk.co.alviro.creditcard.ui.main.account_summary.AccountSummaryWebFragment;
import uk.co.alviro.creditcard.ui.main.account_summary.DestinationViewModel;
import uk.co.alviro.creditcard.ui.main.account_summary.balance_breakdown.BalanceBreakdownFragment;
import uk.co.alviro.creditcard.ui.main.account_summary.balance_breakdown.BalanceBreakdownViewModel;
import uk.co.alviro.creditcard.ui.main.account_summary.balance_breakdown.BalanceBreakdownViewModelFactory;
import uk.co.alviro.creditcard.ui.main.account_summary.cashback.CashbackInterstitialDialogFragment;
import uk.co.alviro.creditcard.ui.main.account_summary.cashback.CashbackInterstitialViewModel;
import uk.co.alviro.creditcard.ui.main.account_summary.cashback.CashbackInterstitialViewModelFactory;
import uk.co.alviro.creditcard.ui.main.account_summary.cashback.CashbackMembersInjector;
import uk.co.alviro.creditcard.ui.main.account_summary.interactors.IsDirectDebitSetupUseCase;
import uk.co.alviro.creditcard.ui.main.account_summary.interactors.IsDirectDebitSetupUseCaseFactory;
import uk.co.alviro.creditcard.ui.main.account_summary.onboarding.OnBoardingASPromoActivity;
import uk.co.alviro.creditcard.ui.main.account_summary.onboarding.OnBoardingASPromoPageFragment;
import uk.co.alviro.creditcard.ui.main.account_summary.onboarding.OnBoardingASPromoViewModel;
import uk.co.alviro.creditcard.ui.main.account_summary.onboarding.OnBoardingASPromoViewModelFactory;
import uk.co.alviro.creditcard.ui.main.account_summary.pay_breakdown.PayBreakdownInterstitialFragment;
import uk.co.alviro.creditcard.ui.main.account_summary.pay_breakdown.PayBreakdownInterstitialFragmentInjector;
import uk.co.alviro.creditcard.ui.main.account_summary.pay_breakdown.PayBreakdownInterstitialViewModel;
import uk.co.alviro.creditcard.ui.main.account_summary.pay_breakdown.PayBreakdownInterstitialViewModelFactory;
import uk.co.alviro.creditcard.ui.main.more.MoreActivity;
import uk.co.alviro.creditcard.ui.main.more.MoreFragment;
import uk.co.alviro.creditcard.ui.main.more.MoreFragmentInjector;
import uk.co.alviro.creditcard.ui.main.more.MoreMenuBuilder;
import uk.co.alviro.creditcard.ui.main.more.MoreViewModel;
import uk.co.alviro.creditcard.ui.main.more.review_card.ReviewAmazonCardBottomSheetFragment;
import uk.co.alviro.creditcard.ui.main.more.review_card.ReviewAmazonCardViewModel;
import uk.co.alviro.creditcard.ui.main.more.review_card.ReviewAmazonCardViewModelFactory;
import uk.co.alviro.creditcard.ui.main.mycard.MyCardFragment;
import uk.co.alviro.creditcard.ui.main.mycard.MyCardViewModel;
import uk.co.alviro.creditcard.ui.main.mycard.MyCardViewModelFactory;
import uk.co.alviro.creditcard.ui.main.pay.FasterPaymentsDialogFragment;
import uk.co.alviro.creditcard.ui.main.pay.PayFragment;
import uk.co.alviro.creditcard.ui.main.pay.PayFragmentInjector;
import uk.co.alviro.creditcard.ui.main.pay.PayViewModel;
import uk.co.alviro.creditcard.ui.main.pay.PayViewModelFactory;
import uk.co.alviro.creditcard.ui.main.pay2021.PayFragment2021;
import uk.co.alviro.creditcard.ui.main.pay2021.PayFragment2021Injector;
import uk.co.alviro.creditcard.ui.main.pay2021.PayViewModel2021;
import uk.co.alviro.creditcard.ui.main.pay2021.PayViewModel2021Factory;
import uk.co.alviro.creditcard.ui.main.transactions.TransactionDetailsFragment;
import uk.co.alviro.creditcard.ui.main.transactions.TransactionDetailsFragmentInjector;
import uk.co.alviro.creditcard.ui.main.transactions.TransactionDetailsViewModel;
import uk.co.alviro.creditcard.ui.main.transactions.TransactionsFactory;
import uk.co.alviro.creditcard.ui.main.transactions.TransactionsFragment2;
import uk.co.alviro.creditcard.ui.main.transactions.TransactionsListFragment;
import uk.co.alviro.creditcard.ui.main.transactions.TransactionsListFragmentInjector;
import uk.co.alviro.creditcard.ui.main.transactions.TransactionsListViewModel;
import uk.co.alviro.creditcard.ui.main.transactions.TransactionsListViewModelFactory;
import uk.co.alviro.creditcard.ui.main.transactions.statements.StatementDetailsFragment;
import uk.co.alviro.creditcard.ui.main.transactions.statements.StatementDetailsViewModel;
import uk.co.alviro.creditcard.ui.main.transactions.statements.StatementDetailsViewModelFactory;
import uk.co.alviro.creditcard.ui.main.transactions.statements.StatementsFragment;
import uk.co.alviro.creditcard.ui.main.transactions.statements.StatementsViewModel;
import uk.co.alviro.creditcard.ui.main.transactions.statements.StatementsViewModelFactory;
import uk.co.alviro.creditcard.ui.main.transactions_old.PdfActivity;
import uk.co.alviro.creditcard.ui.main.transactions_old.PdfViewModel;
import uk.co.alviro.creditcard.ui.main.transactions_old.PdfViewModelFactory;
import uk.co.alviro.creditcard.ui.main.transactions_old.TransactionsFragment;
import uk.co.alviro.creditcard.ui.main.transactions_old.TransactionsFragmentInjector;
import uk.co.alviro.creditcard.ui.main.transactions_old.TransactionsViewModel;
import uk.co.alviro.creditcard.ui.main.transactions_old.TransactionsViewModelFactory;
import uk.co.alviro.creditcard.ui.orion.account_summary.BillPresenterViewModel;
import uk.co.alviro.creditcard.ui.orion.account_summary.BillPresenterViewModelFactory;
import uk.co.alviro.creditcard.ui.orion.account_summary.OrionAccountSummaryFragment;
import uk.co.alviro.creditcard.ui.orion.account_summary.OrionAccountSummaryFragmentInjector;
import uk.co.alviro.creditcard.ui.orion.account_summary.OrionAccountSummaryViewModel;
import uk.co.alviro.creditcard.ui.orion.account_summary.OrionAccountSummaryViewModelFactory;
import uk.co.alviro.creditcard.ui.orion.account_summary.WalletPresenterViewModel;
import uk.co.alviro.creditcard.ui.orion.account_summary.WalletPresenterViewModelFactory;
import uk.co.alviro.creditcard.ui.orion.loginPSD2.LoginPSD2EnterCodeFragment2;
import uk.co.alviro.creditcard.ui.orion.loginPSD2.LoginPSD2PasscodeFragment2;
import uk.co.alviro.creditcard.ui.orion.loginPSD2.LoginPSD2UsernameFragmentOrion;
import uk.co.alviro.creditcard.ui.orion.loginPSD2.PasscodeActivityOrion;
import uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorFragment;
import uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorFragmentInjector;
import uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorViewModel;
import uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorViewModelFactory;
import uk.co.alviro.creditcard.ui.orion.preferences.notification.NotificationPreferenceFragment;
import uk.co.alviro.creditcard.ui.orion.preferences.notification.NotificationPreferenceViewModel;
import uk.co.alviro.creditcard.ui.orion.preferences.notification.NotificationPreferenceViewModelFactory;
import uk.co.alviro.creditcard.ui.orion.spend_cap.adjust.SpendingCapAdjustmentFragment;
import uk.co.alviro.creditcard.ui.orion.spend_cap.adjust.SpendingCapAdjustmentViewModel;
import uk.co.alviro.creditcard.ui.orion.spend_cap.adjust.SpendingCapAdjustmentViewModelFactory;
import uk.co.alviro.creditcard.ui.orion.spend_cap.summary.SpendingCapSummaryFragment;
import uk.co.alviro.creditcard.ui.orion.spend_cap.summary.SpendingCapSummaryViewModel;
import uk.co.alviro.creditcard.ui.orion.spend_cap.summary.SpendingCapSummaryViewModelFactory;
import uk.co.alviro.creditcard.ui.orion.view_card.ViewCardFragment;
import uk.co.alviro.creditcard.ui.orion.view_card.ViewCardFragmentMembersInjector;
import uk.co.alviro.creditcard.ui.orion.view_card.ViewCardViewModel;
import uk.co.alviro.creditcard.ui.orion.view_card.ViewCardViewModelFactory;
import uk.co.alviro.creditcard.ui.passcode.PasscodeActivity;
import uk.co.alviro.creditcard.ui.passcode.PasscodeActivityBase;
import uk.co.alviro.creditcard.ui.passcode.PasscodeActivityMembersInjector;
import uk.co.alviro.creditcard.ui.passcode.PasscodeViewModel;
import uk.co.alviro.creditcard.ui.passcode.PasscodeViewModelFactory;
import uk.co.alviro.creditcard.ui.psd2_spend_auth.JaltaRixActivity;
import uk.co.alviro.creditcard.ui.splash.BaseSplashActivity;
import uk.co.alviro.creditcard.ui.splash.SplashActivity;
import uk.co.alviro.creditcard.ui.splash.SplashActivityMembersInjector;
import uk.co.alviro.creditcard.ui.splash.SplashViewModel;
import uk.co.alviro.creditcard.ui.splash.SplashViewModelFactory;
import uk.co.alviro.creditcard.ui.statement_prefs.EStatementActivity;
import uk.co.alviro.creditcard.ui.statement_prefs.EStatementViewModel;
import uk.co.alviro.creditcard.ui.statement_prefs.EStatementViewModelFactory;
import uk.co.alviro.creditcard.ui.wallet_load.WalletLoadInterstitialActivity;
import uk.co.alviro.creditcard.ui.wallet_load.WalletLoadInterstitialViewModel;
import uk.co.alviro.creditcard.ui.wallet_load.WalletLoadInterstitialViewModelFactory;
import uk.co.alviro.creditcard.ui.webview.WebViewActivity;
import uk.co.alviro.creditcard.ui.webview.WebViewFragment;
import uk.co.alviro.creditcard.ui.webview.WebViewFragmentInjector;
import uk.co.alviro.creditcard.ui.welcome_portal.WelcomeActivity;
import uk.co.alviro.creditcard.ui.welcome_portal.WelcomeViewModel;
import uk.co.alviro.creditcard.ui.welcome_portal.WelcomeViewModelFactory;
import uk.co.alviro.creditcard.ui.welcome_portal.fragments.WelcomeEmailFragment;
import uk.co.alviro.creditcard.ui.welcome_portal.fragments.WelcomeGreetingFragment;
import uk.co.alviro.creditcard.ui.welcome_portal.fragments.WelcomeMenuFragment;
import uk.co.alviro.creditcard.ui.welcome_portal.fragments.WelcomePhoneFragment;
import uk.co.alviro.creditcard.ui.welcome_portal.fragments.WelcomePortalFragment;
import uk.co.alviro.creditcard.ui.widgets.MyCardMini;
import uk.co.alviro.creditcard.usecase.AccountCheckFirstUseCase;
import uk.co.alviro.creditcard.usecase.AccountCheckFirstUseCaseFactory;
import uk.co.alviro.creditcard.usecase.AccountCheckFourthUseCase;
import uk.co.alviro.creditcard.usecase.AccountCheckSecondUseCase;
import uk.co.alviro.creditcard.usecase.AccountCheckSecondUseCaseFactory;
import uk.co.alviro.creditcard.usecase.AccountCheckThirdUseCase;
import uk.co.alviro.creditcard.usecase.AnswerPasscodeChallengeStepUpUseCase;
import uk.co.alviro.creditcard.usecase.AppPreferencesUseCase;
import uk.co.alviro.creditcard.usecase.CheckAuthUseCase;
import uk.co.alviro.creditcard.usecase.CheckIfBrandIsClosedUseCase;
import uk.co.alviro.creditcard.usecase.GetPasscodeDigitsUseCase;
import uk.co.alviro.creditcard.usecase.GetPasscodeChallengeStepUpUseCase;
import uk.co.alviro.creditcard.usecase.GetStatementDatesUseCase;
import uk.co.alviro.creditcard.usecase.GetStatementUseCase;
import uk.co.alviro.creditcard.usecase.GetStatementDetailsUseCase;
import uk.co.alviro.creditcard.usecase.SignInBiometricUseCase;
import uk.co.alviro.creditcard.usecase.SignInPasscodeOtpUseCase;
import uk.co.alviro.creditcard.usecase.SignInPasscodeUseCase;
import uk.co.alviro.creditcard.usecase.StatementPdfUseCase;
import uk.co.alviro.creditcard.usecase.account_summary.AppStateAccessor;
import uk.co.alviro.creditcard.usecase.account_summary.CanShowOnBoardingAccountSummaryUseCase;
import uk.co.alviro.creditcard.usecase.account_summary.SaveOnBoardingAccountSummaryFinishedUseCase;
import uk.co.alviro.creditcard.usecase.account_summary.SaveOnBoardingAccountSummarySkipCountUseCase;
import uk.co.alviro.creditcard.usecase.account_summary.pay_breakdown.CanShowInstalmentsUseCase;
import uk.co.alviro.creditcard.usecase.account_summary.pay_breakdown.CanShowInstalmentsUseCaseFactory;
import uk.co.alviro.creditcard.usecase.credit_coach.UnregisterUserFromAlveRioUseCase;
import uk.co.alviro.creditcard.usecase.credit_coach.AlveRioCacheUseCase;
import uk.co.alviro.creditcard.usecase.credit_coach.RegisterUserForAlveRioUseCase;
import uk.co.alviro.creditcard.usecase.credit_coach.UpdateUserRegistrationUseCase;
import uk.co.alviro.creditcard.usecase.credit_coach.UpdateUserRegistrationUseCaseFactory;
import uk.co.alviro.creditcard.usecase.credit_coach.AlveRioInfoUseCase;
import uk.co.alviro.creditcard.usecase.credit_coach.AlveRioPageUrlUseCase;
import uk.co.alviro.creditcard.usecase.credit_coach.AlveRioStatusUseCase;
import uk.co.alviro.creditcard.usecase.credit_coach.CanShowAlveRioInterstitialUseCase;
import uk.co.alviro.creditcard.usecase.welcome_portal.CheckWelcomePermissionUseCase;
import uk.co.alviro.creditcard.usecase.welcome_portal.GetWelcomeStateUseCase;
import uk.co.alviro.creditcard.usecase.welcome_portal.UpdatePhoneUseCase;
import uk.co.alviro.creditcard.usecase.welcome_portal.UpdateWelcomeStatusUseCase;
import uk.co.alviro.creditcard.usecase.welcome_portal.UpdateEmailUseCase;
import uk.co.alviro.creditcard.usecase.welcome_portal.WidgetStatusUseCase;
import uk.co.alviro.creditcard.utils.interstitials.LauncherManager;
import uk.co.alviro.creditcard.utils.jailbreak_detection.SafetyNetHelper;
import uk.co.alviro.graphql.GraphQLClientProvider;
import uk.co.alviro.ico_consent.IcoConsentBottomSheetFragment;
import uk.co.alviro.ico_consent.IcoConsentViewModel;
import uk.co.alviro.ico_consent.events.OnboardingEventTracker;

/**
 * Root graph of the current app, written by hand in the style Dagger generates. The modules in
 * app/di2 and di are plain classes and app/di2 holds their provider factories, so this class wires
 * those factories together, fills NewDayApp's fields and registers one AndroidInjector factory per
 * screen, which is what AndroidInjection.inject and AndroidSupportInjection.inject look up.
 * A screen is added with one provider field, one map entry and one subcomponent factory/impl pair.
 */
public final class DaggerAppComponent {
  private final Application application;

  private final AppModule appModule;
  private final RepositoryModule repositoryModule;
  private final UseCaseModule useCaseModule;

  private Provider<Application> applicationProvider;

  private Provider<Context> applicationContextProvider;

  private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;
  private Provider<NewDayAnalytics> provideNewDayAnalyticsProvider;
  private Provider<Analytics> provideAnalyticsTrackerProvider;
  private Provider<ApiErrorMapper> provideDefaultConfigStoreProvider;
  private Provider<TokenContainer> provideTokenContainerProvider;
  private Provider<BrandRemoteConfig> provideRemoteConfigProvider;
  private Provider<FeatureToggleStore> provideFeatureTogglesProvider;
  private Provider<ConnectionClient> provideConnectionClientProvider;
  private Provider<ApiService> provideAndroidConnectionProvider;
  private Provider<ResponseMapper> provideDefaultAnalyticsSinkProvider;
  private Provider<AppPreferences> provideSharedPrefsStorageProvider;
  private Provider<PublicFileWriter> provideExternalStorageProvider;
  private Provider<SecureStorage> provideSecureStorageProvider;
  private Provider<ApplicantLocalStore> provideDatabaseProvider;
  private Provider<EventLogger> provideSecureSessionStoreProvider;
  private Provider<ErrorReporting> provideErrorReportingProvider;
  private Provider<Dispatchers> provideDefaultLocaleProviderProvider;
  private Provider<AuthRepository> createAuthRepositoryProvider;
  private Provider<AppStateRepositoryImpl> appStateRepositoryImplProvider;
  private Provider<UserEntitlements> provideUserEntitlementsProvider;
  private Provider<FeatureFlagResolver> provideUserPermissionsProvider;
  private Provider<GetChatAuthCodeUseCase> provideGetChatAuthCodeUseCaseProvider;
  private Provider<uk.co.alviro.creditcard.core.repo.AccountRepository> createAccountRepositoryProvider;
  private Provider<uk.co.alviro.creditcard.shared_usecases.FetchAccountUseCase> provideFetchAccountUseCaseProvider;
  private Provider<PreferencesStore> createEntityRepositoryProvider;
  private Provider<GetPushIdUseCase> provideGetPushIdUseCaseProvider;
  private Provider<PermissionsProvider> providePermissionsProviderProvider;
  private Provider<DeviceProfiler> provideDeviceProfilerProvider;
  private Provider<BuildConfigInfoProvider> provideBuildConfigInfoProviderProvider;
  private Provider<IntentFactory> provideUtilityInterfaceProvider;
  private Provider<NotificationManagerProvider> provideNotificationManagerProvider;
  private Provider<GardeRio> provideRemoteConfigProviderProvider;
  private Provider<ChatEngine> provideChatEngineProvider;
  private Provider<uk.co.alviro.creditcard.core.utils.chat.ChatManager> provideChatManagerProvider;
  private Provider<AppStateRepository> createWalletRepositoryProvider;
  private Provider<PennyDropRepository> createAmlRepositoryProvider;
  private Provider<AmlUseCase> provideAmlUseCaseProvider;
  private Provider<ApplicantRepository> createApplicantRepositoryProvider;
  private Provider<GetCreditOfferUseCase> provideGetCreditOfferUseCaseProvider;
  private Provider<PartialApplicantUseCase> providePartialApplicantUseCaseProvider;
  private Provider<CompletedApplicantUseCase> provideCompletedApplicantUseCaseProvider;
  private Provider<CheckApplicantEligibilityUseCase> checkApplicantEligibilityUseCaseProvider;
  private Provider<AppState> provideAppStateProvider;
  private Provider<AppState2> provideAppStateReaderProvider;
  private Provider<DeviceInfoProvider> provideDeviceBinderProvider;
  private Provider<ErrorCallback> provideDefaultInAppLoggerProvider;
  private Provider<FingerprintHelper> provideDefaultCheckPolicyProvider;
  private Provider<OrionStateCallback> provideBipHandlerProvider;
  private Provider<PushMessageHandler> provideNotificationFactoryProvider;
  private Provider<app.account2.GetPendingAuthorisationTransactionsUseCase> accountDetailsUseCaseProvider;
  private Provider<VerifyPendingAuthorisationTransactionUseCase> accountFlagUseCaseProvider;
  private Provider<SessionListener> provideConnectionClientBindingProvider;
  private Provider<CardRepository> createCardsRepositoryProvider;
  private Provider<ActivateCardUseCase> provideActivateCardUseCaseProvider;
  private Provider<FreezeCardUseCase> provideFreezeCardUseCaseProvider;
  private Provider<GetActiveCardsUseCase> provideGetActiveCardsUseCaseProvider;
  private Provider<GetCardNumbersUseCase> provideGetCardNumbersUseCaseProvider;
  private Provider<UnfreezeCardUseCase> provideUnfreezeCardUseCaseProvider;
  private Provider<PaymentRepository> createNativePaymentsRepositoryProvider;
  private Provider<CardOverviewUseCase> provideCardOverviewUseCaseProvider;
  private Provider<GetPaymentUseCase> provideGetPaymentUseCaseProvider;
  private Provider<PostPaymentUseCase> providePostPaymentUseCaseProvider;
  private Provider<app.entitlements.FeatureToggles> provideContextFeatureTogglesProvider;
  private Provider<BaseCoordinator> provideBaseCoordinatorProvider;
  private Provider<BaseNavigation> provideBaseNavigationProvider;
  private Provider<StateSwitcher> provideStateSwitcherProvider;
  private Provider<ResourceProvider> provideDeviceUtilsProvider;
  private Provider<GraphQLClientProvider> createGraphQlClientProvider;
  private Provider<SettingsViewModel> settingsViewModelProvider;
  private Provider<InAppRater> provideInAppRaterProvider;
  private Provider<AppRater> provideInAppRatingPolicyProvider;
  private Provider<DeeplinkTargetMapper> provideDeeplinkTargetMapperProvider;
  private Provider<CardTypeUseCase> provideCardTypeUseCaseProvider;
  private Provider<ResendOtpUseCase> provideResendOtpUseCaseProvider;
  private Provider<SendOtpUseCase> provideSendOtpUseCaseProvider;
  private Provider<VerifyUsernameUseCase> provideVerifyUsernameUseCaseProvider;
  private Provider<BrandConfig> provideGardeRioProvider;
  private Provider<BrandLogoResources> provideBrandLogoMapperProvider;
  private Provider<InstallReferrerClient> provideInstallReferrerClientProvider;
  private Provider<DirectDebitRepository> directDebitRepositoryProvider;
  private Provider<CancelDirectDebitUseCase> provideCancelDirectDebitUseCaseProvider;
  private Provider<GetDirectDebitDetailsUseCase> provideGetDirectDebitDetailsUseCaseProvider;
  private Provider<UpdateDirectDebitUseCase> provideUpdateDirectDebitUseCaseProvider;
  private Provider<ValidateDirectDebitUseCase> provideValidateDirectDebitUseCaseProvider;
  private Provider<InboxRepository> createInboxRepositoryProvider;
  private Provider<GetInboxAttachmentUseCase> provideGetInboxAttachmentUseCaseProvider;
  private Provider<InstallReferrerTracker> provideInstallReferrerHandlerProvider;
  private Provider<OffersRepository> createNotificationRepositoryProvider;
  private Provider<GetInterstitialNotificationUseCase> provideGetInterstitialNotificationUseCaseProvider;
  private Provider<IncrementLoginCountUseCase> provideIncrementLoginCountUseCaseProvider;
  private Provider<DismissNotificationUseCase> provideDismissNotificationUseCaseProvider;
  private Provider<GetBannersNotificationUseCase> provideGetBannersNotificationUseCaseProvider;
  private Provider<CustomerRepository> customerRepositoryProvider;
  private Provider<CreatePaymentUseCase> provideCreatePaymentUseCaseProvider;
  private Provider<FasterPaymentUseCase> provideFasterPaymentUseCaseProvider;
  private Provider<GetPaymentStatusUseCase> provideGetPaymentStatusUseCaseProvider;
  private Provider<StatementPreferenceRepository> createPreferenceRepositoryProvider;
  private Provider<GetStatementsDeliveryPreference> provideGetStatementsDeliveryPreferenceProvider;
  private Provider<UpdateStatementsDeliveryPreference> provideUpdateStatementsDeliveryPreferenceProvider;
  private Provider<ApplicationKeyStorage> provideSecureValueStoreProvider;
  private Provider<StatementRepository> createTransactionsRepositoryProvider;
  private Provider<GetTransactionsDatesUseCase> provideGetTransactionsDatesUseCaseProvider;
  private Provider<GetTransactionsForOccurrenceUseCase> provideGetTransactionsForOccurrenceUseCaseProvider;
  private Provider<GetUnStatementedTransactionsUseCase> provideGetUnStatementedTransactionsUseCaseProvider;
  private Provider<DisputeFeeViewModel> disputeFeeViewModelProvider;
  private Provider<AppLifecycleObserver> provideAppLifecycleObserverProvider;
  private Provider<MoreFragmentFactory> provideEnvironmentConfigurationProvider;
  private Provider<MoreSectionFactory> provideBrandConfigurationProvider;
  private Provider<AccountSummaryMapper> accountSummaryMapperProvider;
  private Provider<InterestCalculator> provideBipHelperProvider;
  private Provider<GetRepaymentInfoUseCase> provideGetRepaymentInfoUseCaseProvider;
  private Provider<CalculateInterestUseCase> provideCalculateInterestUseCaseProvider;
  private Provider<WalletRepository> createLimitsRepositoryProvider;
  private Provider<CanShowBipGoogleWalletPromptUseCase> provideCanShowBipGoogleWalletPromptUseCaseProvider;
  private Provider<ClearWalletUseCase> provideClearWalletUseCaseProvider;
  private Provider<uk.co.alviro.creditcard.bip.usecase.GetCVVUseCase> provideGetCVVUseCaseProvider;
  private Provider<GetAccountSummaryUseCase> provideGetAccountSummaryUseCaseProvider;
  private Provider<GetMarketingPreferencesUseCase> provideGetMarketingPreferencesUseCaseProvider;
  private Provider<GetSpendCapUseCase> provideGetSpendCapUseCaseProvider;
  private Provider<SetMarketingPreferencesUseCase> provideSetMarketingPreferencesUseCaseProvider;
  private Provider<SetSpendCapUseCase> provideSetSpendCapUseCaseProvider;
  private Provider<WalletUseCase> walletUseCaseProvider;
  private Provider<UnAuthenticatedChatViewModel> unAuthenticatedChatViewModelProvider;
  private Provider<WidgetRepository> createWelcomePortalRepositoryProvider;
  private Provider<ActivityComponent> provideWebViewComponentProvider;
  private Provider<ResetAllDataUseCase> provideResetAllDataUseCaseProvider;
  private Provider<GetWebAuthHeadersUseCase> provideGetWebAuthHeadersUseCaseProvider;
  private Provider<GetWebFirstStepAuthHeadersUseCase> provideGetWebFirstStepAuthHeadersUseCaseProvider;
  private Provider<IsLoggedInUseCase> provideIsLoggedInUseCaseProvider;
  private Provider<WebViewViewModel> webViewViewModelProvider;
  private Provider<OnboardingFragmentFactory> provideAcquisitionBaseHelperProvider;
  private Provider<DocumentRepository> createLegalDocumentsRepositoryProvider;
  private Provider<GetOPCUseCase> provideGetOPCUseCaseProvider;
  private Provider<ClearAppDataUseCase> provideClearAppDataUseCaseProvider;
  private Provider<MarkOnboardingCompleteUseCase> provideMarkOnboardingCompleteUseCaseProvider;
  private Provider<BiometricAvailabilityUseCase> provideBiometricAvailabilityUseCaseProvider;
  private Provider<ActivateWithGoogleWalletViewModel> activateWithGoogleWalletViewModelProvider;
  private Provider<ActivationChecklistViewModel> activationChecklistViewModelProvider;
  private Provider<ClearCachedCreditOfferUseCase> provideClearCachedCreditOfferUseCaseProvider;
  private Provider<LogoutUseCase> provideLogoutUseCaseProvider;
  private Provider<TimeSource> provideTimestampProviderProvider;
  private Provider<AMLOTPViewModel> aMLOTPViewModelProvider;
  private Provider<ClearSessionUseCase> provideClearSessionUseCaseProvider;
  private Provider<AmlResetUseCase> provideAmlResetUseCaseProvider;
  private Provider<AMLPennyDropViewModel> aMLPennyDropViewModelProvider;
  private Provider<DownloadDocumentUseCase> provideDownloadDocumentUseCaseProvider;
  private Provider<ApplicationAcceptedViewModel> applicationAcceptedViewModelProvider;
  private Provider<InstallReferrerUseCase> provideInstallReferrerUseCaseProvider;
  private Provider<SearchAddressUseCase> searchAddressUseCaseProvider;
  private Provider<ConvertAddressSummaryUseCase> convertAddressSummaryUseCaseProvider;
  private Provider<UpdatePartialApplicantUseCase> partialApplicantLookupUseCaseProvider;
  private Provider<SavePartialApplicantUseCase> savePartialApplicantUseCaseProvider;
  private Provider<ValidateContactDetailsUseCase> validateContactDetailsUseCaseProvider;
  private Provider<OnboardingEventTracker> provideOnboardingEventTrackerProvider;
  private Provider<ApplyForCreditViewModel> applyForCreditViewModelProvider;
  private Provider<GetApplicantReferenceUseCase> provideGetApplicantReferenceUseCaseProvider;
  private Provider<BoardingOutcomeViewModel> boardingOutcomeViewModelProvider;
  private Provider<FetchApplicantUseCase> fetchApplicantUseCaseProvider;
  private Provider<EnablePushNotificationsUseCase> enablePushNotificationsUseCaseProvider;
  private Provider<BoardingTCsViewModel> boardingTCsViewModelProvider;
  private Provider<SetPasscodeUseCase> provideSetPasscodeUseCaseProvider;
  private Provider<CreatePasscodeViewModel> createPasscodeViewModelProvider;
  private Provider<CreatePasscodeViewModel2> createPasscodeViewModel2Provider;
  private Provider<EligibilityAcceptedViewModel> eligibilityAcceptedViewModelProvider;
  private Provider<EligibilityDeclinedViewModel> eligibilityDeclinedViewModelProvider;
  private Provider<ClearAcquisitionTokensUseCase> provideClearAcquisitionTokensUseCaseProvider;
  private Provider<SavePdfToFileUseCase> provideSavePdfToFileUseCaseProvider;
  private Provider<EligibilityRequirementsViewModel> eligibilityRequirementsViewModelProvider;
  private Provider<ToggleFlagUseCase> provideToggleFlagUseCaseProvider;
  private Provider<EligibilityTechnicalIssueViewModel> eligibilityTechnicalIssueViewModelProvider;
  private Provider<RetrieveApplicantLoginUseCase> retrieveApplicantLoginUseCaseProvider;
  private Provider<SaveOnboardingStateUseCase> provideSaveOnboardingStateUseCaseProvider;
  private Provider<SaveCreditOfferUseCase> provideSaveCreditOfferUseCaseProvider;
  private Provider<EnterApplicationCodeViewModel> enterApplicationCodeViewModelProvider;
  private Provider<PreApplicationCheckViewModel> preApplicationCheckViewModelProvider;
  private Provider<SubmitApplicationUseCase> provideSubmitApplicationUseCaseProvider;
  private Provider<IsFlagSetUseCase> provideIsFlagSetUseCaseProvider;
  private Provider<PreApplicationTermsViewModel> preApplicationTermsViewModelProvider;
  private Provider<SetApplicantFlagUseCase> provideSetApplicantFlagUseCaseProvider;
  private Provider<InboxMessagesUseCase> provideInboxMessagesUseCaseProvider;
  private Provider<InboxReadRepository> provideInboxReadRepositoryProvider;
  private Provider<InboxViewModel> inboxViewModelProvider;
  private Provider<CanShowAddToGooglePayButtonUseCase> provideCanShowAddToGooglePayButtonUseCaseProvider;
  private Provider<CanShowGoogleWalletPromptUseCase> provideCanShowGoogleWalletPromptUseCaseProvider;
  private Provider<AppNavigator> provideAppNavigatorProvider;
  private Provider<GetCacheAccountFullDetailsUseCase> getCacheAccountFullDetailsUseCaseProvider;
  private Provider<PaymentsViewModel> paymentsViewModelProvider;
  private Provider<JaltaRixViewModel> jaltaRixViewModelProvider;
  private Provider<AlveRioRepository> createAlveRioRepositoryProvider;
  private Provider<BrandRepository> createFeatureRepositoryProvider;
  private Provider<StatusRepository> createCacheRepositoryProvider;
  private Provider<GetAccountDetailsUseCase> getAccountDetailsUseCaseProvider;
  private Provider<GetMostRecentTransactionsUseCase> provideGetMostRecentTransactionsUseCaseProvider;
  private Provider<LogOutUseCase> provideLogOutUseCaseProvider;
  private Provider<CardActivationViewModel> cardActivationViewModelProvider;
  private Provider<AlveRioCalculatorViewModel> alveRioCalculatorViewModelProvider;
  private Provider<AlveRioStatusUseCase> provideAlveRioStatusUseCaseProvider;
  private Provider<AlveRioInfoUseCase> provideAlveRioInfoUseCaseProvider;
  private Provider<UpdateUserRegistrationUseCase> alveRioEnabledUseCaseProvider;
  private Provider<RegisterUserForAlveRioUseCase> provideRegisterUserForAlveRioUseCaseProvider;
  private Provider<UnregisterUserFromAlveRioUseCase> provideUnregisterUserFromAlveRioUseCaseProvider;
  private Provider<AlveRioCacheUseCase> provideAlveRioCacheUseCaseProvider;
  private Provider<AppPreferencesUseCase> provideAppPreferencesUseCaseProvider;
  private Provider<AlveRioPageUrlUseCase> alveRioPageUrlUseCaseProvider;
  private Provider<AlveRioViewModel> alveRioViewModelProvider;
  private Provider<DirectDebitViewModel> directDebitViewModelProvider;
  private Provider<FasterPaymentViewModel> fasterPaymentViewModelProvider;
  private Provider<FasterPaymentResultViewModel> fasterPaymentResultViewModelProvider;
  private Provider<AccountInterstitialViewModel> accountInterstitialViewModelProvider;
  private Provider<CheckAuthUseCase> provideCheckAuthUseCaseProvider;
  private Provider<LoginViewModel> loginViewModelProvider;
  private Provider<GetPasscodeDigitsUseCase> provideGetPasscodeDigitsUseCaseProvider;
  private Provider<SignInPasscodeUseCase> provideSignInPasscodeUseCaseProvider;
  private Provider<SignInPasscodeOtpUseCase> provideSignInPasscodeOtpUseCaseProvider;
  private Provider<uk.co.alviro.creditcard.usecase.AccountDetailsUseCase> provideAccountDetailsUseCaseProvider;
  private Provider<AppStateAccessor> provideAppStateAccessorProvider;
  private Provider<LoginPSD2ViewModel> loginPSD2ViewModelProvider;
  private Provider<AccountCheckThirdUseCase> provideAccountCheckThirdUseCaseProvider;
  private Provider<AccountCheckFourthUseCase> provideAccountCheckFourthUseCaseProvider;
  private Provider<AccountCheckFirstUseCase> accountCheckFirstUseCaseProvider;
  private Provider<AccountCheckSecondUseCase> accountCheckSecondUseCaseProvider;
  private Provider<CanShowOnBoardingAccountSummaryUseCase> provideCanShowOnBoardingAccountSummaryUseCaseProvider;
  private Provider<MainTabsViewModel> mainTabsViewModelProvider;
  private Provider<GetStatementDetailsUseCase> provideGetStatementDetailsUseCaseProvider;
  private Provider<IsDirectDebitSetupUseCase> isDirectDebitSetupUseCaseProvider;
  private Provider<CanShowInstalmentsUseCase> canShowInstalmentsUseCaseProvider;
  private Provider<AccountSummaryViewModel> accountSummaryViewModelProvider;
  private Provider<DestinationViewModel> destinationViewModelProvider;
  private Provider<BalanceBreakdownViewModel> balanceBreakdownViewModelProvider;
  private Provider<CashbackInterstitialViewModel> cashbackInterstitialViewModelProvider;
  private Provider<SaveOnBoardingAccountSummarySkipCountUseCase> provideSaveOnBoardingAccountSummarySkipCountUseCaseProvider;
  private Provider<SaveOnBoardingAccountSummaryFinishedUseCase> provideSaveOnBoardingAccountSummaryFinishedUseCaseProvider;
  private Provider<OnBoardingASPromoViewModel> onBoardingASPromoViewModelProvider;
  private Provider<GetWelcomeStateUseCase> provideGetWelcomeStateUseCaseProvider;
  private Provider<PayBreakdownInterstitialViewModel> payBreakdownInterstitialViewModelProvider;
  private Provider<MoreMenuBuilder> provideMoreScreenPresenterProvider;
  private Provider<CanShowAlveRioInterstitialUseCase> provideCanShowAlveRioInterstitialUseCaseProvider;
  private Provider<MoreViewModel> moreViewModelProvider;
  private Provider<ReviewAmazonCardViewModel> reviewAmazonCardViewModelProvider;
  private Provider<MyCardViewModel> myCardViewModelProvider;
  private Provider<PayViewModel> payViewModelProvider;
  private Provider<PayViewModel2021> payViewModel2021Provider;
  private Provider<TransactionDetailsViewModel> transactionDetailsViewModelProvider;
  private Provider<GetStatementDatesUseCase> provideGetStatementDatesUseCaseProvider;
  private Provider<TransactionsListViewModel> transactionsListViewModelProvider;
  private Provider<StatementDetailsViewModel> statementDetailsViewModelProvider;
  private Provider<StatementsViewModel> statementsViewModelProvider;
  private Provider<StatementPdfUseCase> provideStatementPdfUseCaseProvider;
  private Provider<PdfViewModel> pdfViewModelProvider;
  private Provider<GetStatementUseCase> provideGetStatementUseCaseProvider;
  private Provider<TransactionsViewModel> transactionsViewModelProvider;
  private Provider<BillPresenterViewModel> billPresenterViewModelProvider;
  private Provider<OrionAccountSummaryViewModel> orionAccountSummaryViewModelProvider;
  private Provider<WalletPresenterViewModel> walletPresenterViewModelProvider;
  private Provider<PaymentCalculatorViewModel> paymentCalculatorViewModelProvider;
  private Provider<NotificationPreferenceViewModel> notificationPreferenceViewModelProvider;
  private Provider<SpendingCapAdjustmentViewModel> spendingCapAdjustmentViewModelProvider;
  private Provider<SpendingCapSummaryViewModel> spendingCapSummaryViewModelProvider;
  private Provider<ViewCardViewModel> viewCardViewModelProvider;
  private Provider<SignInBiometricUseCase> provideSignInBiometricUseCaseProvider;
  private Provider<GetPasscodeChallengeStepUpUseCase> provideGetPasscodeChallengeStepUpUseCaseProvider;
  private Provider<AnswerPasscodeChallengeStepUpUseCase> provideAnswerPasscodeChallengeStepUpUseCaseProvider;
  private Provider<PasscodeViewModel> passcodeViewModelProvider;
  private Provider<CheckIfBrandIsClosedUseCase> provideCheckIfBrandIsClosedUseCaseProvider;
  private Provider<SplashViewModel> splashViewModelProvider;
  private Provider<EStatementViewModel> eStatementViewModelProvider;
  private Provider<WalletLoadInterstitialViewModel> walletLoadInterstitialViewModelProvider;
  private Provider<UpdateEmailUseCase> provideUpdateEmailUseCaseProvider;
  private Provider<UpdatePhoneUseCase> provideUpdatePhoneUseCaseProvider;
  private Provider<UpdateWelcomeStatusUseCase> provideUpdateWelcomeStatusUseCaseProvider;
  private Provider<WidgetStatusUseCase> provideWidgetStatusUseCaseProvider;
  private Provider<WelcomeViewModel> welcomeViewModelProvider;
  private Provider<CheckWelcomePermissionUseCase> provideCheckWelcomePermissionUseCaseProvider;
  private Provider<LauncherManager> provideLauncherManagerProvider;
  private Provider<SafetyNetHelper> provideSafetyNetHelperProvider;
  private Provider<IcoConsentViewModel> icoConsentViewModelProvider;

  private Provider<AccountInterstitialActivitySubcomponent.Factory> accountInterstitialActivitySubcomponentFactoryProvider;
  private Provider<AccountSummaryBindings.Builder> accountSummaryBindingsFactoryProvider;
  private Provider<AccountSummaryInjector.Builder> accountSummaryInjectorFactoryProvider;
  private Provider<AccountSummaryWebFragmentSubcomponent.Factory> accountSummaryWebFragmentSubcomponentFactoryProvider;
  private Provider<AcquisitionWelcomeFragmentSubcomponent.Builder> acquisitionWelcomeFragmentSubcomponentFactoryProvider;
  private Provider<ActivateWithGoogleWalletFragmentModule.ActivateWithGoogleWalletSubcomponentFactory> activateWithGoogleWalletFragmentModuleFactoryProvider;
  private Provider<ActivationChecklistFragmentModule.ActivationChecklistSubcomponentFactory> activationChecklistFragmentModuleFactoryProvider;
  private Provider<AlveRioCalculatorInjector.Builder> alveRioCalculatorInjectorFactoryProvider;
  private Provider<AlveRioCreditScoreLevelFragmentSubcomponent.Builder> alveRioCreditScoreLevelFragmentSubcomponentFactoryProvider;
  private Provider<AlveRioEntryFragmentModule.AlveRioEntrySubcomponentFactory> alveRioEntryFragmentModuleFactoryProvider;
  private Provider<AlveRioInjector.Builder> alveRioInjectorFactoryProvider;
  private Provider<AlveRioInterstitialActivitySubcomponent.Builder> alveRioInterstitialActivitySubcomponentFactoryProvider;
  private Provider<AlveRioMonthlyPaymentInjector.Builder> alveRioMonthlyPaymentInjectorFactoryProvider;
  private Provider<AlveRioSubcomponentModule.AlveRioSubcomponentFactory> alveRioSubcomponentModuleFactoryProvider;
  private Provider<AmlConfirmPhoneNumberSubcomponent.Builder> amlConfirmPhoneNumberSubcomponentFactoryProvider;
  private Provider<AmlConfirmPhoneNumberV2Subcomponent.Builder> amlConfirmPhoneNumberV2SubcomponentFactoryProvider;
  private Provider<AmlGetPennyDropAccountFragmentSubcomponent.Builder> amlGetPennyDropAccountFragmentSubcomponentFactoryProvider;
  private Provider<AmlPennyDropSubcomponent.Builder> amlPennyDropSubcomponentFactoryProvider;
  private Provider<ApplicationAcceptedFragmentSubcomponent.Builder> applicationAcceptedFragmentSubcomponentFactoryProvider;
  private Provider<ApplicationDeclinedComplexFragmentSubcomponent.Builder> applicationDeclinedComplexFragmentSubcomponentFactoryProvider;
  private Provider<ApplicationDeclinedFragmentModule.ApplicationDeclinedSubcomponentFactory> applicationDeclinedFragmentModuleFactoryProvider;
  private Provider<ApplicationDeclinedSimpleFragmentSubcomponent.Builder> applicationDeclinedSimpleFragmentSubcomponentFactoryProvider;
  private Provider<ApplyForBipLandingFragmentSubcomponent.Builder> applyForBipLandingFragmentSubcomponentFactoryProvider;
  private Provider<ApplyForCreditFragmentSubcomponent.Factory> applyForCreditFragmentSubcomponentFactoryProvider;
  private Provider<BalanceBreakdownSubcomponent.Factory> balanceBreakdownSubcomponentFactoryProvider;
  private Provider<BaseActivitySubcomponent.Builder> baseActivitySubcomponentFactoryProvider;
  private Provider<BaseSplashActivitySubcomponent.Builder> baseSplashActivitySubcomponentFactoryProvider;
  private Provider<BoardingDeclinedDocsRequiredFragmentSubcomponent.Builder> boardingDeclinedDocsRequiredFragmentSubcomponentFactoryProvider;
  private Provider<BoardingSubcomponent.Builder> boardingSubcomponentFactoryProvider;
  private Provider<BoardingSuccessFragmentSubcomponent.Builder> boardingSuccessFragmentSubcomponentFactoryProvider;
  private Provider<BoardingTCsFragmentSubcomponent.Builder> boardingTCsFragmentSubcomponentFactoryProvider;
  private Provider<CardActivationActivitySubcomponent.Builder> cardActivationActivitySubcomponentFactoryProvider;
  private Provider<CardDisplayFragmentSubcomponent.Builder> cardDisplayFragmentSubcomponentFactoryProvider;
  private Provider<CashbackFragmentSubcomponent.Factory> cashbackFragmentSubcomponentFactoryProvider;
  private Provider<ClosureActivitySubcomponent.Builder> closureActivitySubcomponentFactoryProvider;
  private Provider<ConsentBottomSheetSubcomponent.Builder> consentBottomSheetSubcomponentFactoryProvider;
  private Provider<CreatePasscodeInjector.Builder> createPasscodeInjectorFactoryProvider;
  private Provider<CreatePasscodeFragment2Subcomponent.Builder> createPasscodeFragment2SubcomponentFactoryProvider;
  private Provider<CustomAmountSubcomponent.Builder> customAmountSubcomponentFactoryProvider;
  private Provider<DecideOnTransactionFragmentSubcomponent.Builder> decideOnTransactionFragmentSubcomponentFactoryProvider;
  private Provider<DeepLinkActivitySubcomponent.Factory> deepLinkActivitySubcomponentFactoryProvider;
  private Provider<DirectDebitActivitySubcomponent.Builder> directDebitActivitySubcomponentFactoryProvider;
  private Provider<DirectDebitFullFragmentSubcomponent.Builder> directDebitFullFragmentSubcomponentFactoryProvider;
  private Provider<DirectDebitManageInjector.Builder> directDebitManageInjectorFactoryProvider;
  private Provider<DirectDebitResultInjector.Builder> directDebitResultInjectorFactoryProvider;
  private Provider<DirectDebitResultFragment2Subcomponent.Builder> directDebitResultFragment2SubcomponentFactoryProvider;
  private Provider<DisputeFeeFragmentSubcomponent.Builder> disputeFeeFragmentSubcomponentFactoryProvider;
  private Provider<EStatementActivitySubcomponent.Builder> eStatementActivitySubcomponentFactoryProvider;
  private Provider<EligibilityAcceptedFragmentSubcomponent.Builder> eligibilityAcceptedFragmentSubcomponentFactoryProvider;
  private Provider<EligibilityDeclinedFragmentSubcomponent.Builder> eligibilityDeclinedFragmentSubcomponentFactoryProvider;
  private Provider<EligibilityDeclinedFragment2Subcomponent.Builder> eligibilityDeclinedFragment2SubcomponentFactoryProvider;
  private Provider<EligibilityInformationFragmentSubcomponent.Factory> eligibilityInformationFragmentSubcomponentFactoryProvider;
  private Provider<EligibilityRequirementsSubcomponent.Factory> eligibilityRequirementsSubcomponentFactoryProvider;
  private Provider<EligibilityTechnicalIssueSubcomponent.Factory> eligibilityTechnicalIssueSubcomponentFactoryProvider;
  private Provider<EnterApplicationCodeSubcomponent.Builder> enterApplicationCodeSubcomponentFactoryProvider;
  private Provider<EventLogActivitySubcomponent.Builder> eventLogActivitySubcomponentFactoryProvider;
  private Provider<FPCheckingPaymentFragmentSubcomponent.Factory> fPCheckingPaymentFragmentSubcomponentFactoryProvider;
  private Provider<FPChooseAmountFragmentSubcomponent.Factory> fPChooseAmountFragmentSubcomponentFactoryProvider;
  private Provider<FPConfirmAmountFragmentSubcomponent.Factory> fPConfirmAmountFragmentSubcomponentFactoryProvider;
  private Provider<FasterPaymentActivityBindings.Builder> fasterPaymentActivityBindingsFactoryProvider;
  private Provider<FasterPaymentResultActivityBindings.Builder> fasterPaymentResultActivityBindingsFactoryProvider;
  private Provider<FasterPaymentsDialogBindings.Builder> fasterPaymentsDialogBindingsFactoryProvider;
  private Provider<FasterPaymentsDialogFragmentSubcomponent.Factory> fasterPaymentsDialogFragmentSubcomponentFactoryProvider;
  private Provider<FasterPaymentsFragmentBindings.Builder> fasterPaymentsFragmentBindingsFactoryProvider;
  private Provider<FasterPaymentsInjector.Builder> fasterPaymentsInjectorFactoryProvider;
  private Provider<FragmentSubcomponent.Builder> fragmentSubcomponentFactoryProvider;
  private Provider<HelpAndSupportInjector.Builder> helpAndSupportInjectorFactoryProvider;
  private Provider<InboxFragmentModule.InboxSubcomponentFactory> inboxFragmentModuleFactoryProvider;
  private Provider<InboxInjector.Builder> inboxInjectorFactoryProvider;
  private Provider<InboxMessageOverviewFragmentSubcomponent.Builder> inboxMessageOverviewFragmentSubcomponentFactoryProvider;
  private Provider<JaltaRixActivitySubcomponent.Factory> jaltaRixActivitySubcomponentFactoryProvider;
  private Provider<LoginActivityModule.LoginActivitySubcomponentFactory> loginActivityModuleFactoryProvider;
  private Provider<LoginPSD2ActivityModule.LoginPSD2SubcomponentFactory> loginPSD2ActivityModuleFactoryProvider;
  private Provider<LoginPSD2EnterCodeFragmentSubcomponent.Builder> loginPSD2EnterCodeFragmentSubcomponentFactoryProvider;
  private Provider<LoginPSD2FragmentSubcomponent.Builder> loginPSD2FragmentSubcomponentFactoryProvider;
  private Provider<LoginPSD2UsernameFragmentSubcomponent.Factory> loginPSD2UsernameFragmentSubcomponentFactoryProvider;
  private Provider<LoginPsd2FragmentSubcomponent.Builder> loginPsd2FragmentSubcomponentFactoryProvider;
  private Provider<LoginPSD2PasscodeFragment2Subcomponent.Builder> loginPSD2PasscodeFragment2SubcomponentFactoryProvider;
  private Provider<LoginPsd2PasscodeFragmentSubcomponent.Builder> loginPsd2PasscodeFragmentSubcomponentFactoryProvider;
  private Provider<LoginPsd2PhoneSelectFragmentSubcomponent.Builder> loginPsd2PhoneSelectFragmentSubcomponentFactoryProvider;
  private Provider<LoginPsd2StoreCardPasswordFragmentSubcomponent.Builder> loginPsd2StoreCardPasswordFragmentSubcomponentFactoryProvider;
  private Provider<LoginPsd2UsernameFragmentSubcomponent.Builder> loginPsd2UsernameFragmentSubcomponentFactoryProvider;
  private Provider<MainTabsActivitySubcomponent.Builder> mainTabsActivitySubcomponentFactoryProvider;
  private Provider<MoreActivitySubcomponent.Builder> moreActivitySubcomponentFactoryProvider;
  private Provider<MoreFragmentSubcomponent.Builder> moreFragmentSubcomponentFactoryProvider;
  private Provider<MyCardInjector.Builder> myCardInjectorFactoryProvider;
  private Provider<NewDayMessagingServiceSubcomponent.Builder> newDayMessagingServiceSubcomponentFactoryProvider;
  private Provider<NotificationPreferenceFragmentSubcomponent.Builder> notificationPreferenceFragmentSubcomponentFactoryProvider;
  private Provider<OnBoardingASPromoActivitySubcomponent.Builder> onBoardingASPromoActivitySubcomponentFactoryProvider;
  private Provider<OnboardingActivitySubcomponent.Builder> onboardingActivitySubcomponentFactoryProvider;
  private Provider<OnboardingBindings.Builder> onboardingBindingsFactoryProvider;
  private Provider<OrionAccountSummaryFragmentSubcomponent.Builder> orionAccountSummaryFragmentSubcomponentFactoryProvider;
  private Provider<OrionServicingActivitySubcomponent.Builder> orionServicingActivitySubcomponentFactoryProvider;
  private Provider<PSD2OutcomeInjector.Builder> pSD2OutcomeInjectorFactoryProvider;
  private Provider<PasscodeActivitySubcomponent.Builder> passcodeActivitySubcomponentFactoryProvider;
  private Provider<PasscodeActivityOrionSubcomponent.Builder> passcodeActivityOrionSubcomponentFactoryProvider;
  private Provider<PayBreakdownInterstitialFragmentSubcomponent.Factory> payBreakdownInterstitialFragmentSubcomponentFactoryProvider;
  private Provider<PayFragment2021Subcomponent.Builder> payFragment2021SubcomponentFactoryProvider;
  private Provider<PayFragmentSubcomponent.Builder> payFragmentSubcomponentFactoryProvider;
  private Provider<PaymentCalculatorFragmentSubcomponent.Factory> paymentCalculatorFragmentSubcomponentFactoryProvider;
  private Provider<PaymentsActivitySubcomponent.Builder> paymentsActivitySubcomponentFactoryProvider;
  private Provider<PdfActivitySubcomponent.PdfActivitySubcomponentBuilder> pdfActivitySubcomponentFactoryProvider;
  private Provider<PreApplicationCreditSubcomponent.Builder> preApplicationCreditSubcomponentFactoryProvider;
  private Provider<PreApplicationTermsBindings.Builder> preApplicationTermsBindingsFactoryProvider;
  private Provider<PreApplicationTermsSubcomponent.Builder> preApplicationTermsSubcomponentFactoryProvider;
  private Provider<PreferencesFragmentSubcomponent.Builder> preferencesFragmentSubcomponentFactoryProvider;
  private Provider<ProfileFragmentSubcomponent.Builder> profileFragmentSubcomponentFactoryProvider;
  private Provider<ProfileSubcomponent.Builder> profileSubcomponentFactoryProvider;
  private Provider<ReviewAmazonCardBindings.Builder> reviewAmazonCardBindingsFactoryProvider;
  private Provider<ReviewBindings.Builder> reviewBindingsFactoryProvider;
  private Provider<SettingsBindings.Builder> settingsBindingsFactoryProvider;
  private Provider<SignDocumentsFragmentSubcomponent.Builder> signDocumentsFragmentSubcomponentFactoryProvider;
  private Provider<SpendCapAdjustInjector.Builder> spendCapAdjustInjectorFactoryProvider;
  private Provider<SpendCapSummaryInjector.Builder> spendCapSummaryInjectorFactoryProvider;
  private Provider<SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;
  private Provider<StatementDetailsFragmentModule.StatementDetailsSubcomponentFactory> statementDetailsFragmentModuleFactoryProvider;
  private Provider<StatementsFragmentSubcomponent.Builder> statementsFragmentSubcomponentFactoryProvider;
  private Provider<SubcomponentBuilderOne.Builder> subcomponentBuilderOneFactoryProvider;
  private Provider<SubcomponentBuilderThree.Builder> subcomponentBuilderThreeFactoryProvider;
  private Provider<SubcomponentBuilderTwo.Builder> subcomponentBuilderTwoFactoryProvider;
  private Provider<SubcomponentModule.SubcomponentFactory> subcomponentModuleFactoryProvider;
  private Provider<SubcomponentModuleB.SubcomponentFactoryB> subcomponentModuleBFactoryProvider;
  private Provider<TechnicalDifficultiesFragmentSubcomponent.Builder> technicalDifficultiesFragmentSubcomponentFactoryProvider;
  private Provider<TipDetailFragmentSubcomponent.Builder> tipDetailFragmentSubcomponentFactoryProvider;
  private Provider<TipsFragmentSubcomponent.Builder> tipsFragmentSubcomponentFactoryProvider;
  private Provider<TransactionDetailsFragmentSubcomponent.Builder> transactionDetailsFragmentSubcomponentFactoryProvider;
  private Provider<TransactionsFragmentSubcomponent.Builder> transactionsFragmentSubcomponentFactoryProvider;
  private Provider<TransactionsListFragmentSubcomponent.Factory> transactionsListFragmentSubcomponentFactoryProvider;
  private Provider<TransactionsMainFragmentSubcomponent.Builder> transactionsMainFragmentSubcomponentFactoryProvider;
  private Provider<TransactionsSubcomponentModule.TransactionsSubcomponentFactory> transactionsSubcomponentModuleFactoryProvider;
  private Provider<UnAuthenticatedChatFragmentSubcomponent.Builder> unAuthenticatedChatFragmentSubcomponentFactoryProvider;
  private Provider<ViewCardFragmentSubcomponent.Builder> viewCardFragmentSubcomponentFactoryProvider;
  private Provider<WalletLoadInterstitialActivitySubcomponent.Builder> walletLoadInterstitialActivitySubcomponentFactoryProvider;
  private Provider<WebDialogFragmentSubcomponent.Factory> webDialogFragmentSubcomponentFactoryProvider;
  private Provider<WebViewActivitySubcomponent.Builder> webViewActivitySubcomponentFactoryProvider;
  private Provider<WebViewFragmentSubcomponent.Builder> webViewFragmentSubcomponentFactoryProvider;
  private Provider<WelcomeActivitySubcomponent.Builder> welcomeActivitySubcomponentFactoryProvider;
  private Provider<WelcomeEmailFragmentSubcomponent.Builder> welcomeEmailFragmentSubcomponentFactoryProvider;
  private Provider<WelcomeGreetingFragmentSubcomponent.Factory> welcomeGreetingFragmentSubcomponentFactoryProvider;
  private Provider<WelcomeHelperSubcomponent.Builder> welcomeHelperSubcomponentFactoryProvider;
  private Provider<WelcomeMenuFragmentSubcomponent.Factory> welcomeMenuFragmentSubcomponentFactoryProvider;
  private Provider<WelcomePhoneFragmentSubcomponent.Builder> welcomePhoneFragmentSubcomponentFactoryProvider;
  private Provider<WidgetSubcomponent.Builder> widgetSubcomponentFactoryProvider;

  private DaggerAppComponent(Builder builder) {
    this.application = builder.application;
    this.appModule = builder.appModule;
    this.repositoryModule = builder.repositoryModule;
    this.useCaseModule = builder.useCaseModule;
    initialize();
  }

  /**
   * Wires the factories only; no object is created until a provider's get() is called. App-wide
   * objects (AppModule and RepositoryModule bindings) are cached with DoubleCheck, so every screen
   * shares one AppState, one ConnectionClient and one copy of each repository; use cases and view
   * models are made anew on each get().
   */
  @SuppressWarnings("unchecked")
  private void initialize() {
    this.applicationProvider = InstanceFactory.create(application);
    this.applicationContextProvider = (Provider) applicationProvider;
    this.provideFirebaseAnalyticsProvider = DoubleCheck.provider(FirebaseAnalyticsFactory.create(appModule));
    this.provideNewDayAnalyticsProvider = DoubleCheck.provider(AnalyticsTrackerFactory.create(appModule, provideFirebaseAnalyticsProvider));
    this.provideAnalyticsTrackerProvider = DoubleCheck.provider(AppPresenterFactory.create(appModule, provideNewDayAnalyticsProvider));
    this.provideDefaultConfigStoreProvider = DoubleCheck.provider(ApiErrorMapperProviderFactory.create(appModule));
    this.provideTokenContainerProvider = DoubleCheck.provider(ConnectionFactory.create(appModule));
    this.provideRemoteConfigProvider = DoubleCheck.provider(BrandRemoteConfigFactory.create(appModule));
    this.provideFeatureTogglesProvider = DoubleCheck.provider(ResourceProviderFactory.create(appModule));
    this.provideConnectionClientProvider = DoubleCheck.provider(ConnectionClientFactory.create(appModule, provideTokenContainerProvider, provideRemoteConfigProvider, provideFeatureTogglesProvider));
    this.provideAndroidConnectionProvider = DoubleCheck.provider(ApiServiceProviderFactory.create(appModule, provideConnectionClientProvider));
    this.provideDefaultAnalyticsSinkProvider = DoubleCheck.provider(ResponseMapperProviderFactory.create(appModule));
    this.provideSharedPrefsStorageProvider = DoubleCheck.provider(AppPreferencesFactory.create(appModule));
    this.provideExternalStorageProvider = DoubleCheck.provider(PreferencesFactory.create(appModule, applicationContextProvider));
    this.provideSecureStorageProvider = DoubleCheck.provider(LocalDataStoreFactory.create(appModule, applicationContextProvider));
    this.provideDatabaseProvider = DoubleCheck.provider(LocalDataSourceFactory.create(appModule, provideSharedPrefsStorageProvider, provideExternalStorageProvider, provideSecureStorageProvider));
    this.provideSecureSessionStoreProvider = DoubleCheck.provider(LocalStoreFactory.create(appModule, provideSecureStorageProvider));
    this.provideErrorReportingProvider = DoubleCheck.provider(AuthGatewayFactory.create(appModule));
    this.provideDefaultLocaleProviderProvider = DoubleCheck.provider(ReviewRepositoryFactory.create(appModule));
    this.createAuthRepositoryProvider = DoubleCheck.provider(CoreRepoFactory.create(repositoryModule, provideAndroidConnectionProvider, provideDefaultAnalyticsSinkProvider, provideDatabaseProvider, provideDefaultConfigStoreProvider, provideNewDayAnalyticsProvider, provideSecureSessionStoreProvider, provideErrorReportingProvider, provideDefaultLocaleProviderProvider));
    this.appStateRepositoryImplProvider = RepoFactory.create(provideDatabaseProvider, provideAndroidConnectionProvider, provideDefaultConfigStoreProvider, provideAnalyticsTrackerProvider, provideSecureSessionStoreProvider, provideErrorReportingProvider, provideDefaultLocaleProviderProvider);
    this.provideUserEntitlementsProvider = DoubleCheck.provider(ConfigFactory.create(appModule));
    this.provideUserPermissionsProvider = DoubleCheck.provider(CardRepositoryFactory.create(appModule, provideRemoteConfigProvider, provideFeatureTogglesProvider, provideUserEntitlementsProvider));
    this.provideGetChatAuthCodeUseCaseProvider = GooglePayConfigFactory.create(useCaseModule, createAuthRepositoryProvider);
    this.createAccountRepositoryProvider = DoubleCheck.provider(RepositoryFactory.create(repositoryModule, provideAndroidConnectionProvider, provideDefaultAnalyticsSinkProvider, provideDatabaseProvider, provideUserEntitlementsProvider, provideDefaultConfigStoreProvider, provideNewDayAnalyticsProvider, provideSecureSessionStoreProvider, provideErrorReportingProvider, provideDefaultLocaleProviderProvider));
    this.provideFetchAccountUseCaseProvider = BipUseCaseProviderFactory.create(useCaseModule, createAccountRepositoryProvider);
    this.createEntityRepositoryProvider = DoubleCheck.provider(CoreRepositoryFactory.create(repositoryModule, provideDatabaseProvider, provideAndroidConnectionProvider, provideDefaultConfigStoreProvider, provideNewDayAnalyticsProvider, provideSecureSessionStoreProvider, provideErrorReportingProvider, provideDefaultLocaleProviderProvider));
    this.provideGetPushIdUseCaseProvider = AccountRepoFactory.create(useCaseModule, createEntityRepositoryProvider);
    this.providePermissionsProviderProvider = DoubleCheck.provider(PermissionsProviderFactory.create(appModule, provideUserPermissionsProvider));
    this.provideDeviceProfilerProvider = LocationClientFactory.create(useCaseModule, applicationContextProvider);
    this.provideBuildConfigInfoProviderProvider = DoubleCheck.provider(AnalyticsFactory.create(appModule, applicationContextProvider, provideDeviceProfilerProvider));
    this.provideUtilityInterfaceProvider = DoubleCheck.provider(UtilsFactory.create(appModule));
    this.provideNotificationManagerProvider = DoubleCheck.provider(NotificationManagerProviderFactory.create(appModule, provideBuildConfigInfoProviderProvider, provideUtilityInterfaceProvider));
    this.provideRemoteConfigProviderProvider = DoubleCheck.provider(GardeRioFactory.create(appModule, provideRemoteConfigProvider));
    this.provideChatEngineProvider = DoubleCheck.provider(ChatEngineFactory.create(appModule, applicationContextProvider, provideRemoteConfigProviderProvider, provideGetPushIdUseCaseProvider, provideErrorReportingProvider, provideBuildConfigInfoProviderProvider));
    this.provideChatManagerProvider = DoubleCheck.provider(ChatManagerFactory.create(appModule, provideGetChatAuthCodeUseCaseProvider, provideFetchAccountUseCaseProvider, provideGetPushIdUseCaseProvider, providePermissionsProviderProvider, provideNotificationManagerProvider, provideRemoteConfigProvider, provideChatEngineProvider, applicationContextProvider, provideBuildConfigInfoProviderProvider, provideErrorReportingProvider));
    this.createWalletRepositoryProvider = DoubleCheck.provider(CoreRepositoryProviderFactory.create(repositoryModule, provideDatabaseProvider, provideDefaultConfigStoreProvider, provideNewDayAnalyticsProvider, provideSecureSessionStoreProvider, provideErrorReportingProvider, provideDefaultLocaleProviderProvider));
    this.createAmlRepositoryProvider = DoubleCheck.provider(PennyDropRepositoryFactory.create(repositoryModule, provideAndroidConnectionProvider, provideDefaultAnalyticsSinkProvider, provideDatabaseProvider, provideDefaultConfigStoreProvider, provideNewDayAnalyticsProvider, provideSecureSessionStoreProvider, provideErrorReportingProvider, provideDefaultLocaleProviderProvider));
    this.provideAmlUseCaseProvider = ApplyUseCaseFactory.create(useCaseModule, createAmlRepositoryProvider);
    this.createApplicantRepositoryProvider = DoubleCheck.provider(FeatureAcquisitionRepositoryFactory.create(repositoryModule, provideAndroidConnectionProvider, provideDefaultAnalyticsSinkProvider, provideDatabaseProvider, provideDefaultConfigStoreProvider, provideNewDayAnalyticsProvider, provideSecureSessionStoreProvider, provideErrorReportingProvider, provideDefaultLocaleProviderProvider));
    this.provideGetCreditOfferUseCaseProvider = GetCreditOfferUseCaseFactory.create(useCaseModule, createApplicantRepositoryProvider);
    this.providePartialApplicantUseCaseProvider = PartialApplicantUseCaseFactory.create(useCaseModule, createApplicantRepositoryProvider);
    this.provideCompletedApplicantUseCaseProvider = CompletedApplicantUseCaseFactory.create(useCaseModule, createApplicantRepositoryProvider);
    this.checkApplicantEligibilityUseCaseProvider = CheckApplicantEligibilityUseCaseFactory.create(createApplicantRepositoryProvider);
    this.provideAppStateProvider = DoubleCheck.provider(AppStateFactory.create(appModule, provideUserPermissionsProvider, createAuthRepositoryProvider, appStateRepositoryImplProvider, provideChatManagerProvider, createWalletRepositoryProvider, provideAmlUseCaseProvider, provideGetCreditOfferUseCaseProvider, providePartialApplicantUseCaseProvider, provideCompletedApplicantUseCaseProvider, checkApplicantEligibilityUseCaseProvider, provideNewDayAnalyticsProvider));
    this.provideAppStateReaderProvider = DoubleCheck.provider(AppStateProviderFactory.create(appModule, provideAppStateProvider));
    this.provideDeviceBinderProvider = DoubleCheck.provider(DeviceInfoProviderFactory.create(appModule, createAuthRepositoryProvider, appStateRepositoryImplProvider, provideAppStateReaderProvider, applicationContextProvider));
    this.provideDefaultInAppLoggerProvider = DoubleCheck.provider(ErrorCallbackProviderFactory.create(appModule));
    this.provideDefaultCheckPolicyProvider = DoubleCheck.provider(ChatBotFactory.create(appModule));
    this.provideBipHandlerProvider = DoubleCheck.provider(AppSecondServiceFactory.create(appModule));
    this.provideNotificationFactoryProvider = DoubleCheck.provider(PushMessageHandlerProviderFactory.create(appModule, applicationContextProvider, provideAppStateProvider));
    this.accountDetailsUseCaseProvider = RepoSourceFactory.create(createAccountRepositoryProvider);
    this.accountFlagUseCaseProvider = RepoTargetFactory.create(createAccountRepositoryProvider);
    this.provideConnectionClientBindingProvider = DoubleCheck.provider(ConnectionHolderFactory.create(appModule, provideConnectionClientProvider));
    this.createCardsRepositoryProvider = DoubleCheck.provider(CoreRepoSecondFactory.create(repositoryModule, provideAndroidConnectionProvider, provideDefaultAnalyticsSinkProvider, provideDatabaseProvider, provideDefaultConfigStoreProvider, provideNewDayAnalyticsProvider, provideSecureSessionStoreProvider, provideErrorReportingProvider, provideDefaultLocaleProviderProvider));
    this.provideActivateCardUseCaseProvider = ActivateCardUseCaseFactory.create(useCaseModule, createCardsRepositoryProvider);
    this.provideFreezeCardUseCaseProvider = OtpRepoFactory.create(useCaseModule, createCardsRepositoryProvider);
    this.provideGetActiveCardsUseCaseProvider = StatementRepoFactory.create(useCaseModule, createCardsRepositoryProvider);
    this.provideGetCardNumbersUseCaseProvider = TransactionStoreFactory.create(useCaseModule, createCardsRepositoryProvider);
    this.provideUnfreezeCardUseCaseProvider = UnfreezeCardUseCaseFactory.create(useCaseModule, createCardsRepositoryProvider);
    this.createNativePaymentsRepositoryProvider = DoubleCheck.provider(ProfileRepoFactory.create(repositoryModule, provideAndroidConnectionProvider, provideDefaultAnalyticsSinkProvider, provideDefaultConfigStoreProvider, provideNewDayAnalyticsProvider, provideSecureSessionStoreProvider, provideErrorReportingProvider, provideDefaultLocaleProviderProvider));
    this.provideCardOverviewUseCaseProvider = CardRepoFactory.create(useCaseModule, createNativePaymentsRepositoryProvider);
    this.provideGetPaymentUseCaseProvider = new Provider<GetPaymentUseCase>() {
      @Override
      public GetPaymentUseCase get() {
        return Preconditions.checkNotNullFromProvides(useCaseModule.provideGetPaymentUseCase(createNativePaymentsRepositoryProvider.get()));
      }
    };
    this.providePostPaymentUseCaseProvider = new Provider<PostPaymentUseCase>() {
      @Override
      public PostPaymentUseCase get() {
        return Preconditions.checkNotNullFromProvides(useCaseModule.providePostPaymentUseCase(createNativePaymentsRepositoryProvider.get()));
      }
    };
    this.provideContextFeatureTogglesProvider = DoubleCheck.provider(ContextBoundFactory.create(appModule, applicationContextProvider));
    this.provideBaseCoordinatorProvider = DoubleCheck.provider(ServiceProviderFactory.create(appModule));
    this.provideBaseNavigationProvider = DoubleCheck.provider(ComponentProviderFactory.create(appModule));
    this.provideStateSwitcherProvider = DoubleCheck.provider(AppAnalyticsFactory.create(appModule));
    this.provideDeviceUtilsProvider = DoubleCheck.provider(StorageFactory.create(appModule, applicationContextProvider));
    this.createGraphQlClientProvider = DoubleCheck.provider(GraphqlClientFactory.create(repositoryModule, provideRemoteConfigProvider, provideTokenContainerProvider, provideConnectionClientBindingProvider));
    this.settingsViewModelProvider = new Provider<SettingsViewModel>() {
      @Override
      public SettingsViewModel get() {
        return new SettingsViewModel(appStateRepositoryImplProvider.get(), provideRemoteConfigProvider.get(), createGraphQlClientProvider.get());
      }
    };
    this.provideInAppRaterProvider = DoubleCheck.provider(JobsFactory.create(appModule, provideNewDayAnalyticsProvider));
    this.provideInAppRatingPolicyProvider = DoubleCheck.provider(AppStorageFactory.create(appModule, provideSharedPrefsStorageProvider, provideInAppRaterProvider));
    this.provideDeeplinkTargetMapperProvider = DoubleCheck.provider(DataSourceFactory.create(appModule));
    this.provideCardTypeUseCaseProvider = CardTypeUseCaseFactory.create(useCaseModule, createEntityRepositoryProvider);
    this.provideResendOtpUseCaseProvider = PaymentCardStoreFactory.create(useCaseModule, createAuthRepositoryProvider);
    this.provideSendOtpUseCaseProvider = GatewayFactory.create(useCaseModule, createAuthRepositoryProvider);
    this.provideVerifyUsernameUseCaseProvider = ConsentUseCaseFactory.create(useCaseModule, createAuthRepositoryProvider);
    this.provideGardeRioProvider = DoubleCheck.provider(AppServiceFactory.create(appModule));
    this.provideBrandLogoMapperProvider = DoubleCheck.provider(BrandLogoResourcesFactory.create(appModule, provideGardeRioProvider));
    this.provideInstallReferrerClientProvider = DoubleCheck.provider(InstallReferrerClientProviderFactory.create(appModule, applicationContextProvider));
    this.directDebitRepositoryProvider = DoubleCheck.provider(DirectDebitRepositoryFactory.create(repositoryModule, provideAndroidConnectionProvider, provideDefaultAnalyticsSinkProvider, provideDatabaseProvider, provideDefaultConfigStoreProvider, provideNewDayAnalyticsProvider, provideSecureSessionStoreProvider, provideErrorReportingProvider, provideDefaultLocaleProviderProvider));
    this.provideCancelDirectDebitUseCaseProvider = CancelDirectDebitUseCaseFactory.create(useCaseModule, directDebitRepositoryProvider);
    this.provideGetDirectDebitDetailsUseCaseProvider = ProfileUseCaseFactory.create(useCaseModule, directDebitRepositoryProvider);
    this.provideUpdateDirectDebitUseCaseProvider = OfferUseCaseFactory.create(useCaseModule, directDebitRepositoryProvider);
    this.provideValidateDirectDebitUseCaseProvider = ValidateDirectDebitUseCaseFactory.create(useCaseModule, directDebitRepositoryProvider);
    this.createInboxRepositoryProvider = DoubleCheck.provider(AccountRepositoryFactory.create(repositoryModule, provideAndroidConnectionProvider, createGraphQlClientProvider, provideDefaultAnalyticsSinkProvider, provideUserPermissionsProvider, provideDefaultConfigStoreProvider, provideNewDayAnalyticsProvider, provideSecureSessionStoreProvider, provideErrorReportingProvider, provideDefaultLocaleProviderProvider));
    this.provideGetInboxAttachmentUseCaseProvider = NotificationUseCaseFactory.create(useCaseModule, createInboxRepositoryProvider);
    this.provideInstallReferrerHandlerProvider = DoubleCheck.provider(InstallReferrerTrackerProviderFactory.create(appModule, provideDatabaseProvider, provideErrorReportingProvider, provideInstallReferrerClientProvider));
    this.createNotificationRepositoryProvider = DoubleCheck.provider(OffersRepositoryFactory.create(repositoryModule, provideAndroidConnectionProvider, provideDefaultAnalyticsSinkProvider, provideDatabaseProvider, provideDefaultConfigStoreProvider, provideNewDayAnalyticsProvider, provideSecureSessionStoreProvider, provideErrorReportingProvider, provideDefaultLocaleProviderProvider));
    this.provideGetInterstitialNotificationUseCaseProvider = GetInterstitialNotificationUseCaseFactory.create(useCaseModule, createNotificationRepositoryProvider);
    this.provideIncrementLoginCountUseCaseProvider = IncrementLoginCountUseCaseProviderFactory.create(useCaseModule, provideSharedPrefsStorageProvider);
    this.provideDismissNotificationUseCaseProvider = new Provider<DismissNotificationUseCase>() {
      @Override
      public DismissNotificationUseCase get() {
        return Preconditions.checkNotNullFromProvides(useCaseModule.provideDismissNotificationUseCase(createNotificationRepositoryProvider.get()));
      }
    };
    this.provideGetBannersNotificationUseCaseProvider = new Provider<GetBannersNotificationUseCase>() {
      @Override
      public GetBannersNotificationUseCase get() {
        return Preconditions.checkNotNullFromProvides(useCaseModule.provideGetBannersNotificationUseCase(createNotificationRepositoryProvider.get()));
      }
    };
    this.customerRepositoryProvider = DoubleCheck.provider(CustomerRepositoryFactory.create(repositoryModule, provideAndroidConnectionProvider, provideDefaultAnalyticsSinkProvider, provideDatabaseProvider, provideDefaultConfigStoreProvider, provideNewDayAnalyticsProvider, provideSecureSessionStoreProvider, provideErrorReportingProvider, provideDefaultLocaleProviderProvider));
    this.provideCreatePaymentUseCaseProvider = CreatePaymentUseCaseFactory.create(useCaseModule, customerRepositoryProvider);
    this.provideFasterPaymentUseCaseProvider = SessionStoreFactory.create(useCaseModule, customerRepositoryProvider);
    this.provideGetPaymentStatusUseCaseProvider = GetPaymentStatusUseCaseFactory.create(useCaseModule, customerRepositoryProvider);
    this.createPreferenceRepositoryProvider = DoubleCheck.provider(StatementPreferenceRepositoryFactory.create(repositoryModule, provideAndroidConnectionProvider, provideDefaultAnalyticsSinkProvider, provideDefaultConfigStoreProvider, provideNewDayAnalyticsProvider, provideSecureSessionStoreProvider, provideErrorReportingProvider, provideDefaultLocaleProviderProvider));
    this.provideGetStatementsDeliveryPreferenceProvider = FinancialUseCaseFactory.create(useCaseModule, createPreferenceRepositoryProvider);
    this.provideUpdateStatementsDeliveryPreferenceProvider = UpdateStatementsDeliveryPreferenceProviderFactory.create(useCaseModule, createPreferenceRepositoryProvider);
    this.provideSecureValueStoreProvider = DoubleCheck.provider(ApplicationKeyStorageFactory.create(appModule, provideSecureStorageProvider));
    this.createTransactionsRepositoryProvider = DoubleCheck.provider(AccountSessionRepoFactory.create(repositoryModule, provideAndroidConnectionProvider, provideDefaultAnalyticsSinkProvider, provideDatabaseProvider, provideDefaultConfigStoreProvider, provideNewDayAnalyticsProvider, provideSecureSessionStoreProvider, provideErrorReportingProvider, provideDefaultLocaleProviderProvider));
    this.provideGetTransactionsDatesUseCaseProvider = TransactionRepoFactory.create(useCaseModule, createTransactionsRepositoryProvider);
    this.provideGetTransactionsForOccurrenceUseCaseProvider = AppRepositoryFactory.create(useCaseModule, createTransactionsRepositoryProvider);
    this.provideGetUnStatementedTransactionsUseCaseProvider = GetUnStatementedTransactionsUseCaseFactory.create(useCaseModule, createTransactionsRepositoryProvider);
    this.disputeFeeViewModelProvider = new Provider<DisputeFeeViewModel>() {
      @Override
      public DisputeFeeViewModel get() {
        return new DisputeFeeViewModel();
      }
    };
    this.provideAppLifecycleObserverProvider = DoubleCheck.provider(AppLifecycleObserverFactory.create(appModule, provideAppStateProvider));
    this.provideEnvironmentConfigurationProvider = DoubleCheck.provider(AppProviderFactory.create(appModule, provideRemoteConfigProvider));
    this.provideBrandConfigurationProvider = DoubleCheck.provider(AppControllerFactory.create(appModule, provideUserPermissionsProvider));
    this.accountSummaryMapperProvider = SingletonFactory.getInstance();
    this.provideBipHelperProvider = DoubleCheck.provider(BipFactory.create(appModule));
    this.provideGetRepaymentInfoUseCaseProvider = BipRepoUseCaseFactory.create(useCaseModule, accountSummaryMapperProvider);
    this.provideCalculateInterestUseCaseProvider = CalculateInterestUseCaseFactory.create(useCaseModule, provideBipHelperProvider, provideGetRepaymentInfoUseCaseProvider);
    this.createLimitsRepositoryProvider = DoubleCheck.provider(SessionRepoFactory.create(repositoryModule, createWalletRepositoryProvider, provideUserPermissionsProvider, provideSecureSessionStoreProvider, provideAppStateProvider, provideBuildConfigInfoProviderProvider));
    this.provideCanShowBipGoogleWalletPromptUseCaseProvider = CanShowBipGoogleWalletPromptUseCaseFactory.create(useCaseModule, createAccountRepositoryProvider, createCardsRepositoryProvider, createWalletRepositoryProvider, createLimitsRepositoryProvider);
    this.provideClearWalletUseCaseProvider = BipUseCaseFactory.create(useCaseModule, createWalletRepositoryProvider);
    this.provideGetCVVUseCaseProvider = new Provider<uk.co.alviro.creditcard.bip.usecase.GetCVVUseCase>() {
      @Override
      public uk.co.alviro.creditcard.bip.usecase.GetCVVUseCase get() {
        return Preconditions.checkNotNullFromProvides(useCaseModule.provideGetCVVUseCase(createAccountRepositoryProvider.get()));
      }
    };
    this.provideGetAccountSummaryUseCaseProvider = AccountSummaryFactory.create(useCaseModule, createAccountRepositoryProvider, createTransactionsRepositoryProvider);
    this.provideGetMarketingPreferencesUseCaseProvider = GetMarketingPreferencesUseCaseFactory.create(useCaseModule, createAccountRepositoryProvider);
    this.provideGetSpendCapUseCaseProvider = GetSpendCapUseCaseFactory.create(useCaseModule, createAccountRepositoryProvider);
    this.provideSetMarketingPreferencesUseCaseProvider = SetMarketingPreferencesUseCaseFactory.create(useCaseModule, createAccountRepositoryProvider);
    this.provideSetSpendCapUseCaseProvider = SetSpendCapUseCaseFactory.create(useCaseModule, createAccountRepositoryProvider);
    this.walletUseCaseProvider = uk.co.alviro.creditcard.bip.usecase.UseCaseFactory.create(createWalletRepositoryProvider);
    this.unAuthenticatedChatViewModelProvider = UnAuthenticatedChatViewModelFactory.create(provideChatManagerProvider, provideAnalyticsTrackerProvider, provideDefaultInAppLoggerProvider);
    this.createWelcomePortalRepositoryProvider = DoubleCheck.provider(WidgetRepositoryProviderFactory.create(repositoryModule, provideAndroidConnectionProvider, provideDefaultAnalyticsSinkProvider, provideDefaultConfigStoreProvider, provideNewDayAnalyticsProvider, provideSecureSessionStoreProvider, provideErrorReportingProvider, provideDefaultLocaleProviderProvider));
    this.provideWebViewComponentProvider = DoubleCheck.provider(BaseViewModelFactory.create(appModule));
    this.provideResetAllDataUseCaseProvider = ResetAllDataUseCaseFactory.create(useCaseModule, provideAppStateProvider);
    this.provideGetWebAuthHeadersUseCaseProvider = WebAuthHeadersUseCaseFactory.create(useCaseModule, createAuthRepositoryProvider);
    this.provideGetWebFirstStepAuthHeadersUseCaseProvider = WebAuthHeadersFactory.create(useCaseModule, createAuthRepositoryProvider);
    this.provideIsLoggedInUseCaseProvider = IsLoggedInUseCaseFactory.create(useCaseModule, createAuthRepositoryProvider);
    this.webViewViewModelProvider = WebViewViewModelFactory.create(provideGetWebAuthHeadersUseCaseProvider, provideGetWebFirstStepAuthHeadersUseCaseProvider, provideIsLoggedInUseCaseProvider, provideAppStateReaderProvider, provideDefaultLocaleProviderProvider, provideDefaultInAppLoggerProvider);
    this.provideAcquisitionBaseHelperProvider = DoubleCheck.provider(FeatureAcquisitionBaseFactory.create(appModule));
    this.createLegalDocumentsRepositoryProvider = DoubleCheck.provider(DocumentRepositoryFactory.create(repositoryModule, provideAndroidConnectionProvider, provideDefaultConfigStoreProvider, provideNewDayAnalyticsProvider, provideSecureSessionStoreProvider, provideErrorReportingProvider, provideDefaultLocaleProviderProvider));
    this.provideGetOPCUseCaseProvider = SharedUseCaseSecondFactory.create(useCaseModule, createAccountRepositoryProvider);
    this.provideClearAppDataUseCaseProvider = SharedUseCaseFactory.create(useCaseModule, createEntityRepositoryProvider);
    this.provideMarkOnboardingCompleteUseCaseProvider = MarkOnboardingCompleteUseCaseFactory.create(useCaseModule, appStateRepositoryImplProvider, provideFeatureTogglesProvider);
    this.provideBiometricAvailabilityUseCaseProvider = BiometricAvailabilityUseCaseFactory.create(useCaseModule, createEntityRepositoryProvider, applicationContextProvider, provideDefaultCheckPolicyProvider);
    this.activateWithGoogleWalletViewModelProvider = ActivateWithGoogleWalletViewModelFactory.create(createLimitsRepositoryProvider, createWalletRepositoryProvider, provideGetOPCUseCaseProvider, provideContextFeatureTogglesProvider, provideClearAppDataUseCaseProvider, provideAnalyticsTrackerProvider, provideMarkOnboardingCompleteUseCaseProvider, provideBiometricAvailabilityUseCaseProvider, provideBuildConfigInfoProviderProvider, provideDefaultInAppLoggerProvider);
    this.activationChecklistViewModelProvider = ActivationChecklistViewModelFactory.create(provideAppStateReaderProvider, provideAmlUseCaseProvider, provideDefaultInAppLoggerProvider);
    this.provideClearCachedCreditOfferUseCaseProvider = BoardingUseCaseFactory.create(useCaseModule, createApplicantRepositoryProvider);
    this.provideLogoutUseCaseProvider = AcquisitionFlowUseCaseFactory.create(useCaseModule, createAuthRepositoryProvider, provideAmlUseCaseProvider, provideClearCachedCreditOfferUseCaseProvider, providePartialApplicantUseCaseProvider, provideCompletedApplicantUseCaseProvider, checkApplicantEligibilityUseCaseProvider);
    this.provideTimestampProviderProvider = DoubleCheck.provider(AmlConfirmPhoneNumberFactory.create(appModule));
    this.aMLOTPViewModelProvider = AMLOTPViewModelFactory.create(provideCompletedApplicantUseCaseProvider, provideAmlUseCaseProvider, provideLogoutUseCaseProvider, provideTimestampProviderProvider, provideDefaultInAppLoggerProvider);
    this.provideClearSessionUseCaseProvider = AcquisitionUseCaseSecondFactory.create(useCaseModule, createAmlRepositoryProvider);
    this.provideAmlResetUseCaseProvider = AcquisitionUseCaseFactory.create(useCaseModule, createAmlRepositoryProvider);
    this.aMLPennyDropViewModelProvider = AMLPennyDropViewModelFactory.create(provideAmlUseCaseProvider, provideClearSessionUseCaseProvider, provideAmlResetUseCaseProvider, provideLogoutUseCaseProvider, provideDefaultInAppLoggerProvider);
    this.provideDownloadDocumentUseCaseProvider = FeatureAcquisitionUseCaseFactory.create(useCaseModule, createLegalDocumentsRepositoryProvider);
    this.applicationAcceptedViewModelProvider = ApplicationAcceptedViewModelFactory.create(provideSecureValueStoreProvider, provideGetCreditOfferUseCaseProvider, provideDownloadDocumentUseCaseProvider, provideLogoutUseCaseProvider, provideDefaultLocaleProviderProvider, provideDefaultInAppLoggerProvider);
    this.provideInstallReferrerUseCaseProvider = new Provider<InstallReferrerUseCase>() {
      @Override
      public InstallReferrerUseCase get() {
        return Preconditions.checkNotNullFromProvides(useCaseModule.provideInstallReferrerUseCase(provideDatabaseProvider.get()));
      }
    };
    this.searchAddressUseCaseProvider = SearchAddressUseCaseFactory.create(createApplicantRepositoryProvider);
    this.convertAddressSummaryUseCaseProvider = ConvertAddressSummaryUseCaseFactory.create(createApplicantRepositoryProvider);
    this.partialApplicantLookupUseCaseProvider = UpdatePartialApplicantUseCaseFactory.create(createApplicantRepositoryProvider);
    this.savePartialApplicantUseCaseProvider = SavePartialApplicantUseCaseFactory.create(createApplicantRepositoryProvider);
    this.validateContactDetailsUseCaseProvider = ValidateContactDetailsUseCaseFactory.create(createApplicantRepositoryProvider);
    this.provideOnboardingEventTrackerProvider = DoubleCheck.provider(OnboardingEventTrackerFactory.create(appModule, provideDatabaseProvider, providePermissionsProviderProvider));
    this.applyForCreditViewModelProvider = ApplyForCreditViewModelFactory.create(provideInstallReferrerUseCaseProvider, searchAddressUseCaseProvider, convertAddressSummaryUseCaseProvider, partialApplicantLookupUseCaseProvider, savePartialApplicantUseCaseProvider, providePartialApplicantUseCaseProvider, provideCompletedApplicantUseCaseProvider, validateContactDetailsUseCaseProvider, checkApplicantEligibilityUseCaseProvider, provideSecureSessionStoreProvider, provideLogoutUseCaseProvider, provideAnalyticsTrackerProvider, provideOnboardingEventTrackerProvider, provideDatabaseProvider, provideDefaultInAppLoggerProvider);
    this.provideGetApplicantReferenceUseCaseProvider = ApplyForCardUseCaseFactory.create(useCaseModule, createApplicantRepositoryProvider);
    this.boardingOutcomeViewModelProvider = BoardingViewModelFactory.create(provideGetApplicantReferenceUseCaseProvider, provideCompletedApplicantUseCaseProvider, checkApplicantEligibilityUseCaseProvider, provideRemoteConfigProviderProvider, provideDefaultInAppLoggerProvider);
    this.fetchApplicantUseCaseProvider = FetchApplicantUseCaseFactory.create(createApplicantRepositoryProvider);
    this.enablePushNotificationsUseCaseProvider = EnablePushNotificationsUseCaseFactory.create(createAccountRepositoryProvider, provideNotificationFactoryProvider);
    this.boardingTCsViewModelProvider = BoardingTCsViewModelFactory.create(provideAppStateReaderProvider, provideSecureSessionStoreProvider, fetchApplicantUseCaseProvider, provideClearCachedCreditOfferUseCaseProvider, provideAmlUseCaseProvider, providePartialApplicantUseCaseProvider, provideCompletedApplicantUseCaseProvider, checkApplicantEligibilityUseCaseProvider, provideDeviceBinderProvider, enablePushNotificationsUseCaseProvider, createLimitsRepositoryProvider, provideDatabaseProvider, provideErrorReportingProvider, provideAnalyticsTrackerProvider, provideDefaultInAppLoggerProvider);
    this.provideSetPasscodeUseCaseProvider = SetPasscodeUseCaseFactory.create(useCaseModule, createApplicantRepositoryProvider);
    this.createPasscodeViewModelProvider = CreatePasscodeViewModelFactory.create(provideSetPasscodeUseCaseProvider, provideCompletedApplicantUseCaseProvider, provideDefaultInAppLoggerProvider);
    this.createPasscodeViewModel2Provider = CreatePasscodeFactory.create(provideDefaultInAppLoggerProvider);
    this.eligibilityAcceptedViewModelProvider = EligibilityAcceptedViewModelFactory.create(provideSecureValueStoreProvider, providePartialApplicantUseCaseProvider, provideCompletedApplicantUseCaseProvider, provideAnalyticsTrackerProvider, provideDefaultInAppLoggerProvider);
    this.eligibilityDeclinedViewModelProvider = EligibilityDeclinedViewModelFactory.create(provideSecureValueStoreProvider, providePartialApplicantUseCaseProvider, provideCompletedApplicantUseCaseProvider, provideDefaultInAppLoggerProvider);
    this.provideClearAcquisitionTokensUseCaseProvider = ClearAcquisitionTokensUseCaseFactory.create(useCaseModule, createLegalDocumentsRepositoryProvider);
    this.provideSavePdfToFileUseCaseProvider = SavePdfToFileUseCaseFactory.create(useCaseModule, createEntityRepositoryProvider);
    this.eligibilityRequirementsViewModelProvider = EligibilityRequirementsViewModelFactory.create(provideClearAcquisitionTokensUseCaseProvider, provideDownloadDocumentUseCaseProvider, provideSavePdfToFileUseCaseProvider, provideErrorReportingProvider, provideBuildConfigInfoProviderProvider, provideDefaultInAppLoggerProvider);
    this.provideToggleFlagUseCaseProvider = ToggleFlagUseCaseFactory.create(useCaseModule, createApplicantRepositoryProvider);
    this.eligibilityTechnicalIssueViewModelProvider = EligibilityTechnicalIssueViewModelFactory.create(provideToggleFlagUseCaseProvider, provideDefaultInAppLoggerProvider);
    this.retrieveApplicantLoginUseCaseProvider = RetrieveApplicantLoginUseCaseFactory.create(createApplicantRepositoryProvider);
    this.provideSaveOnboardingStateUseCaseProvider = SaveOnboardingStateUseCaseProviderFactory.create(useCaseModule, createApplicantRepositoryProvider);
    this.provideSaveCreditOfferUseCaseProvider = SaveCreditOfferUseCaseProviderFactory.create(useCaseModule, createApplicantRepositoryProvider);
    this.enterApplicationCodeViewModelProvider = EnterApplicationCodeViewModelFactory.create(provideToggleFlagUseCaseProvider, retrieveApplicantLoginUseCaseProvider, provideSaveOnboardingStateUseCaseProvider, checkApplicantEligibilityUseCaseProvider, provideAmlUseCaseProvider, provideSaveCreditOfferUseCaseProvider, provideDownloadDocumentUseCaseProvider, provideSecureValueStoreProvider, provideSecureSessionStoreProvider, provideDatabaseProvider, provideOnboardingEventTrackerProvider, provideAnalyticsTrackerProvider, provideDefaultLocaleProviderProvider, provideBuildConfigInfoProviderProvider, provideDefaultInAppLoggerProvider);
    this.preApplicationCheckViewModelProvider = PreApplicationCheckViewModelFactory.create(checkApplicantEligibilityUseCaseProvider, provideDefaultInAppLoggerProvider);
    this.provideSubmitApplicationUseCaseProvider = ApplicationUseCaseFactory.create(useCaseModule, createApplicantRepositoryProvider);
    this.provideIsFlagSetUseCaseProvider = IsFlagSetUseCaseProviderFactory.create(useCaseModule, createApplicantRepositoryProvider);
    this.preApplicationTermsViewModelProvider = PreApplicationTermsViewModelFactory.create(provideSubmitApplicationUseCaseProvider, provideSecureValueStoreProvider, provideDownloadDocumentUseCaseProvider, provideIsFlagSetUseCaseProvider, provideSaveCreditOfferUseCaseProvider, checkApplicantEligibilityUseCaseProvider, provideSavePdfToFileUseCaseProvider, provideSecureSessionStoreProvider, provideAnalyticsTrackerProvider, provideBuildConfigInfoProviderProvider, provideDefaultInAppLoggerProvider);
    this.provideSetApplicantFlagUseCaseProvider = new AcquisitionUseCaseProviderFactory(useCaseModule, createApplicantRepositoryProvider);
    this.provideInboxMessagesUseCaseProvider = InboxRepoUseCaseFactory.create(useCaseModule, createInboxRepositoryProvider);
    this.provideInboxReadRepositoryProvider = InboxUseCaseFactory.create(useCaseModule, createInboxRepositoryProvider);
    this.inboxViewModelProvider = InboxViewModelFactory.create(provideInboxMessagesUseCaseProvider, provideDefaultInAppLoggerProvider);
    this.provideCanShowAddToGooglePayButtonUseCaseProvider = CanShowAddToGooglePayButtonUseCaseFactory.create(useCaseModule, createAccountRepositoryProvider, createCardsRepositoryProvider, createWalletRepositoryProvider, createLimitsRepositoryProvider);
    this.provideCanShowGoogleWalletPromptUseCaseProvider = CanShowGoogleWalletPromptUseCaseFactory.create(useCaseModule, createAccountRepositoryProvider, createCardsRepositoryProvider, createWalletRepositoryProvider, createLimitsRepositoryProvider);
    this.provideAppNavigatorProvider = DoubleCheck.provider(AppNavigatorFactory.create(appModule, provideAppStateProvider, provideStateSwitcherProvider));
    this.getCacheAccountFullDetailsUseCaseProvider = GetCacheAccountFullDetailsUseCaseFactory.create(createAccountRepositoryProvider);
    this.paymentsViewModelProvider = PaymentsViewModelFactory.create(provideCardOverviewUseCaseProvider, provideRemoteConfigProviderProvider, providePostPaymentUseCaseProvider, getCacheAccountFullDetailsUseCaseProvider, provideGetPaymentUseCaseProvider, provideDefaultInAppLoggerProvider);
    this.jaltaRixViewModelProvider = JaltaRixViewModelFactory.create(accountFlagUseCaseProvider, provideDeviceUtilsProvider, provideAnalyticsTrackerProvider, provideDefaultInAppLoggerProvider);
    this.createAlveRioRepositoryProvider = DoubleCheck.provider(AlveRioRepositoryFactory.create(repositoryModule, provideAndroidConnectionProvider, provideDefaultAnalyticsSinkProvider, provideDatabaseProvider, provideDefaultConfigStoreProvider, provideNewDayAnalyticsProvider, provideSecureSessionStoreProvider, provideErrorReportingProvider, provideDefaultLocaleProviderProvider));
    this.createFeatureRepositoryProvider = DoubleCheck.provider(CreditCardRepoFactory.create(repositoryModule, provideAndroidConnectionProvider, provideDefaultConfigStoreProvider, provideNewDayAnalyticsProvider, provideSecureSessionStoreProvider, provideErrorReportingProvider, provideDefaultLocaleProviderProvider));
    this.createCacheRepositoryProvider = DoubleCheck.provider(StatusRepositoryFactory.create(repositoryModule, provideDatabaseProvider, provideDefaultConfigStoreProvider, provideNewDayAnalyticsProvider, provideSecureSessionStoreProvider, provideErrorReportingProvider, provideDefaultLocaleProviderProvider));
    this.getAccountDetailsUseCaseProvider = CacheAccountDetailsUseCaseFactory.create(createAccountRepositoryProvider);
    this.provideGetMostRecentTransactionsUseCaseProvider = GetMostRecentTransactionsUseCaseFactory.create(useCaseModule, createTransactionsRepositoryProvider);
    this.provideLogOutUseCaseProvider = LogOutUseCaseFactory.create(useCaseModule, createEntityRepositoryProvider, provideFeatureTogglesProvider);
    this.cardActivationViewModelProvider = CardActivationViewModelFactory.create(provideActivateCardUseCaseProvider, provideGetOPCUseCaseProvider, createLimitsRepositoryProvider, provideAnalyticsTrackerProvider, provideCanShowGoogleWalletPromptUseCaseProvider, provideDefaultInAppLoggerProvider);
    this.alveRioCalculatorViewModelProvider = AlveRioCalculatorViewModelFactory.create(provideFetchAccountUseCaseProvider, provideBipHelperProvider, provideDefaultInAppLoggerProvider);
    this.provideAlveRioStatusUseCaseProvider = AlveRioStatusUseCaseFactory.create(useCaseModule, createAlveRioRepositoryProvider);
    this.provideAlveRioInfoUseCaseProvider = AlveRioInfoUseCaseFactory.create(useCaseModule, createAlveRioRepositoryProvider);
    this.alveRioEnabledUseCaseProvider = UpdateUserRegistrationUseCaseFactory.create(createAlveRioRepositoryProvider);
    this.provideRegisterUserForAlveRioUseCaseProvider = RegisterUserForAlveRioUseCaseFactory.create(useCaseModule, createAlveRioRepositoryProvider);
    this.provideUnregisterUserFromAlveRioUseCaseProvider = AlveRioRepoUseCaseFactory.create(useCaseModule, createAlveRioRepositoryProvider);
    this.provideAlveRioCacheUseCaseProvider = app.di2.AlveRioUseCaseFactory.create(useCaseModule, createAlveRioRepositoryProvider);
    this.provideAppPreferencesUseCaseProvider = AppPreferencesUseCaseFactory.create(useCaseModule, appStateRepositoryImplProvider);
    this.alveRioPageUrlUseCaseProvider = uk.co.alviro.creditcard.usecase.credit_coach.AlveRioUseCaseFactory.create(createAlveRioRepositoryProvider);
    this.alveRioViewModelProvider = AlveRioViewModelFactory.create(provideAlveRioStatusUseCaseProvider, provideAlveRioInfoUseCaseProvider, alveRioEnabledUseCaseProvider, provideRegisterUserForAlveRioUseCaseProvider, provideUnregisterUserFromAlveRioUseCaseProvider, provideAlveRioCacheUseCaseProvider, provideAppPreferencesUseCaseProvider, alveRioPageUrlUseCaseProvider, provideErrorReportingProvider, provideUserPermissionsProvider, provideAnalyticsTrackerProvider, provideDefaultInAppLoggerProvider);
    this.directDebitViewModelProvider = DirectDebitViewModelFactory.create(provideFetchAccountUseCaseProvider, provideUpdateDirectDebitUseCaseProvider, provideValidateDirectDebitUseCaseProvider, provideGetDirectDebitDetailsUseCaseProvider, provideCancelDirectDebitUseCaseProvider, provideDefaultInAppLoggerProvider);
    this.fasterPaymentViewModelProvider = FasterPaymentViewModelFactory.create(provideFasterPaymentUseCaseProvider, provideCreatePaymentUseCaseProvider, provideAnalyticsTrackerProvider, provideDefaultInAppLoggerProvider);
    this.fasterPaymentResultViewModelProvider = FasterPaymentResultViewModelFactory.create(provideGetPaymentStatusUseCaseProvider, provideDefaultInAppLoggerProvider);
    this.accountInterstitialViewModelProvider = AccountInterstitialViewModelFactory.create(provideAnalyticsTrackerProvider, provideDismissNotificationUseCaseProvider);
    this.provideCheckAuthUseCaseProvider = CheckAuthUseCaseFactory.create(useCaseModule, createAuthRepositoryProvider);
    this.loginViewModelProvider = LoginViewModelFactory.create(provideCheckAuthUseCaseProvider, provideAppStateProvider, provideDefaultInAppLoggerProvider);
    this.provideGetPasscodeDigitsUseCaseProvider = GetPasscodeDigitsUseCaseFactory.create(useCaseModule, createAuthRepositoryProvider);
    this.provideSignInPasscodeUseCaseProvider = SignInPasscodeUseCaseFactory.create(useCaseModule, createAuthRepositoryProvider);
    this.provideSignInPasscodeOtpUseCaseProvider = SignInPasscodeOtpUseCaseFactory.create(useCaseModule, createAuthRepositoryProvider);
    this.provideAccountDetailsUseCaseProvider = AccountDetailsUseCaseFactory.create(useCaseModule, createAccountRepositoryProvider);
    this.provideAppStateAccessorProvider = AccountSummaryUseCaseFactory.create(useCaseModule, appStateRepositoryImplProvider, provideSharedPrefsStorageProvider);
    this.loginPSD2ViewModelProvider = LoginPSD2ViewModelFactory.create(provideAppStateProvider, provideCheckAuthUseCaseProvider, provideVerifyUsernameUseCaseProvider, provideGetPasscodeDigitsUseCaseProvider, provideSignInPasscodeUseCaseProvider, provideSignInPasscodeOtpUseCaseProvider, provideClearAppDataUseCaseProvider, provideMarkOnboardingCompleteUseCaseProvider, provideSendOtpUseCaseProvider, provideDeviceBinderProvider, provideFeatureTogglesProvider, provideBiometricAvailabilityUseCaseProvider, provideResendOtpUseCaseProvider, provideIncrementLoginCountUseCaseProvider, provideAccountDetailsUseCaseProvider, provideAppStateAccessorProvider, provideAppPreferencesUseCaseProvider, provideLogoutUseCaseProvider, provideUserPermissionsProvider, provideNewDayAnalyticsProvider, provideChatManagerProvider, enablePushNotificationsUseCaseProvider, provideDefaultLocaleProviderProvider, provideDefaultInAppLoggerProvider, provideRemoteConfigProvider);
    this.provideAccountCheckThirdUseCaseProvider = AccountCheckThirdUseCaseProviderFactory.create(useCaseModule, createAccountRepositoryProvider);
    this.provideAccountCheckFourthUseCaseProvider = AccountCheckFourthUseCaseProviderFactory.create(useCaseModule, createAccountRepositoryProvider);
    this.accountCheckFirstUseCaseProvider = AccountCheckFirstUseCaseFactory.create(createAccountRepositoryProvider);
    this.accountCheckSecondUseCaseProvider = AccountCheckSecondUseCaseFactory.create(createAccountRepositoryProvider);
    this.provideCanShowOnBoardingAccountSummaryUseCaseProvider = CanShowOnBoardingAccountSummaryUseCaseFactory.create(useCaseModule, provideUserPermissionsProvider, createCacheRepositoryProvider);
    this.mainTabsViewModelProvider = MainTabsViewModelFactory.create(provideAccountCheckThirdUseCaseProvider, provideAccountCheckFourthUseCaseProvider, provideUserPermissionsProvider, accountCheckFirstUseCaseProvider, accountCheckSecondUseCaseProvider, provideAnalyticsTrackerProvider, provideChatManagerProvider, provideCanShowOnBoardingAccountSummaryUseCaseProvider, provideDefaultInAppLoggerProvider);
    this.provideGetStatementDetailsUseCaseProvider = StatementUseCaseFactory.create(useCaseModule, createTransactionsRepositoryProvider);
    this.isDirectDebitSetupUseCaseProvider = IsDirectDebitSetupUseCaseFactory.create(provideAccountDetailsUseCaseProvider);
    this.canShowInstalmentsUseCaseProvider = CanShowInstalmentsUseCaseFactory.create(provideAccountDetailsUseCaseProvider, provideUserPermissionsProvider);
    this.accountSummaryViewModelProvider = AccountSummaryViewModelFactory.create(provideDeviceUtilsProvider, provideGetUnStatementedTransactionsUseCaseProvider, provideGetTransactionsDatesUseCaseProvider, provideGetTransactionsForOccurrenceUseCaseProvider, provideGetStatementDetailsUseCaseProvider, provideFetchAccountUseCaseProvider, provideGetActiveCardsUseCaseProvider, provideAppStateAccessorProvider, provideGetBannersNotificationUseCaseProvider, provideDismissNotificationUseCaseProvider, isDirectDebitSetupUseCaseProvider, accountDetailsUseCaseProvider, provideFeatureTogglesProvider, provideAnalyticsTrackerProvider, getAccountDetailsUseCaseProvider, provideBrandLogoMapperProvider, canShowInstalmentsUseCaseProvider, provideDefaultInAppLoggerProvider);
    this.destinationViewModelProvider = AccountSummaryServiceFactory.create(provideRemoteConfigProvider, provideUserPermissionsProvider);
    this.balanceBreakdownViewModelProvider = BalanceBreakdownViewModelFactory.create(provideGetUnStatementedTransactionsUseCaseProvider, provideFetchAccountUseCaseProvider, provideDefaultInAppLoggerProvider);
    this.cashbackInterstitialViewModelProvider = CashbackInterstitialViewModelFactory.create(provideFetchAccountUseCaseProvider, provideDefaultInAppLoggerProvider);
    this.provideSaveOnBoardingAccountSummarySkipCountUseCaseProvider = SaveOnBoardingAccountSummarySkipCountUseCaseFactory.create(useCaseModule, createCacheRepositoryProvider);
    this.provideSaveOnBoardingAccountSummaryFinishedUseCaseProvider = SaveOnBoardingAccountSummaryFinishedUseCaseFactory.create(useCaseModule, createCacheRepositoryProvider);
    this.onBoardingASPromoViewModelProvider = OnBoardingASPromoViewModelFactory.create(provideSaveOnBoardingAccountSummarySkipCountUseCaseProvider, provideSaveOnBoardingAccountSummaryFinishedUseCaseProvider, provideDefaultInAppLoggerProvider);
    this.provideGetWelcomeStateUseCaseProvider = GetWelcomeStateUseCaseFactory.create(useCaseModule, createWelcomePortalRepositoryProvider);
    this.payBreakdownInterstitialViewModelProvider = PayBreakdownInterstitialViewModelFactory.create(provideGetWelcomeStateUseCaseProvider, provideFetchAccountUseCaseProvider, canShowInstalmentsUseCaseProvider, provideDefaultInAppLoggerProvider);
    this.provideMoreScreenPresenterProvider = DoubleCheck.provider(app.di2.MoreViewModelFactory.create(appModule, provideUserPermissionsProvider, provideRemoteConfigProvider, provideEnvironmentConfigurationProvider, provideBrandConfigurationProvider));
    this.provideCanShowAlveRioInterstitialUseCaseProvider = CanShowAlveRioInterstitialUseCaseFactory.create(useCaseModule, createAccountRepositoryProvider, createCardsRepositoryProvider, createWalletRepositoryProvider, createAlveRioRepositoryProvider, provideUserPermissionsProvider);
    this.moreViewModelProvider = uk.co.alviro.creditcard.ui.main.more.MoreViewModelFactory.create(provideMoreScreenPresenterProvider, provideAppStateProvider, provideCanShowAlveRioInterstitialUseCaseProvider, getAccountDetailsUseCaseProvider, provideAnalyticsTrackerProvider, provideChatManagerProvider, provideDeviceUtilsProvider, provideUserPermissionsProvider, provideBrandLogoMapperProvider, provideFeatureTogglesProvider, provideDefaultLocaleProviderProvider, provideDefaultInAppLoggerProvider);
    this.reviewAmazonCardViewModelProvider = ReviewAmazonCardViewModelFactory.create(getAccountDetailsUseCaseProvider, provideDefaultInAppLoggerProvider);
    this.myCardViewModelProvider = MyCardViewModelFactory.create(createLimitsRepositoryProvider, createWalletRepositoryProvider, provideGetOPCUseCaseProvider, provideGetActiveCardsUseCaseProvider, provideCanShowAddToGooglePayButtonUseCaseProvider, provideFreezeCardUseCaseProvider, provideUnfreezeCardUseCaseProvider, provideFetchAccountUseCaseProvider, provideUserPermissionsProvider, provideRemoteConfigProvider, provideDefaultInAppLoggerProvider);
    this.payViewModelProvider = PayViewModelFactory.providePayViewModel(provideUserPermissionsProvider, provideRemoteConfigProvider, provideAnalyticsTrackerProvider, provideDefaultInAppLoggerProvider);
    this.payViewModel2021Provider = PayViewModel2021Factory.create(provideUserPermissionsProvider, provideRemoteConfigProviderProvider, provideAnalyticsTrackerProvider, provideAccountDetailsUseCaseProvider, provideDefaultInAppLoggerProvider);
    this.transactionDetailsViewModelProvider = TransactionsFactory.create(provideDefaultInAppLoggerProvider);
    this.provideGetStatementDatesUseCaseProvider = app.di2.UseCaseFactory.create(useCaseModule, createTransactionsRepositoryProvider);
    this.transactionsListViewModelProvider = TransactionsListViewModelFactory.create(provideDeviceUtilsProvider, provideGetUnStatementedTransactionsUseCaseProvider, provideGetTransactionsDatesUseCaseProvider, provideGetTransactionsForOccurrenceUseCaseProvider, provideGetStatementDetailsUseCaseProvider, provideGetStatementDatesUseCaseProvider, provideGetActiveCardsUseCaseProvider, provideDefaultInAppLoggerProvider);
    this.statementDetailsViewModelProvider = StatementDetailsViewModelFactory.create(provideGetStatementDetailsUseCaseProvider, provideDefaultInAppLoggerProvider);
    this.statementsViewModelProvider = StatementsViewModelFactory.create(provideGetStatementDatesUseCaseProvider, provideDeviceUtilsProvider, provideDefaultInAppLoggerProvider);
    this.provideStatementPdfUseCaseProvider = StatementPdfUseCaseFactory.create(useCaseModule, createTransactionsRepositoryProvider);
    this.pdfViewModelProvider = PdfViewModelFactory.create(provideSavePdfToFileUseCaseProvider, provideStatementPdfUseCaseProvider, provideGetInboxAttachmentUseCaseProvider, provideDefaultLocaleProviderProvider, provideDefaultInAppLoggerProvider);
    this.provideGetStatementUseCaseProvider = GetStatementUseCaseFactory.create(useCaseModule, createTransactionsRepositoryProvider);
    this.transactionsViewModelProvider = TransactionsViewModelFactory.create(provideGetMostRecentTransactionsUseCaseProvider, provideGetStatementDatesUseCaseProvider, provideGetStatementUseCaseProvider, provideDefaultInAppLoggerProvider);
    this.billPresenterViewModelProvider = BillPresenterViewModelFactory.create(provideGetAccountSummaryUseCaseProvider, accountSummaryMapperProvider, provideDefaultInAppLoggerProvider);
    this.orionAccountSummaryViewModelProvider = OrionAccountSummaryViewModelFactory.create(provideSecureValueStoreProvider, provideGetAccountSummaryUseCaseProvider, provideGetMostRecentTransactionsUseCaseProvider, provideFeatureTogglesProvider, accountSummaryMapperProvider, provideClearAppDataUseCaseProvider, provideBiometricAvailabilityUseCaseProvider, provideGetSpendCapUseCaseProvider, provideMarkOnboardingCompleteUseCaseProvider, provideDeviceUtilsProvider, provideDatabaseProvider, appStateRepositoryImplProvider, accountDetailsUseCaseProvider, getAccountDetailsUseCaseProvider, provideBrandLogoMapperProvider, provideDefaultInAppLoggerProvider);
    this.walletPresenterViewModelProvider = WalletPresenterViewModelFactory.create(provideCanShowBipGoogleWalletPromptUseCaseProvider, walletUseCaseProvider, provideClearWalletUseCaseProvider, createWalletRepositoryProvider, provideGetOPCUseCaseProvider, createLimitsRepositoryProvider, provideDefaultLocaleProviderProvider, provideDefaultInAppLoggerProvider);
    this.paymentCalculatorViewModelProvider = PaymentCalculatorViewModelFactory.create(provideGetRepaymentInfoUseCaseProvider, provideCalculateInterestUseCaseProvider, provideGetAccountSummaryUseCaseProvider, provideErrorReportingProvider, provideDefaultInAppLoggerProvider);
    this.notificationPreferenceViewModelProvider = NotificationPreferenceViewModelFactory.create(provideGetMarketingPreferencesUseCaseProvider, provideSetMarketingPreferencesUseCaseProvider, provideDefaultInAppLoggerProvider);
    this.spendingCapAdjustmentViewModelProvider = SpendingCapAdjustmentViewModelFactory.create(provideSetSpendCapUseCaseProvider, provideGetMarketingPreferencesUseCaseProvider, provideDefaultInAppLoggerProvider);
    this.spendingCapSummaryViewModelProvider = SpendingCapSummaryViewModelFactory.create(provideGetSpendCapUseCaseProvider, provideSetSpendCapUseCaseProvider, provideGetAccountSummaryUseCaseProvider, provideDefaultInAppLoggerProvider);
    this.viewCardViewModelProvider = ViewCardViewModelFactory.create(provideGetAccountSummaryUseCaseProvider, provideGetCVVUseCaseProvider, provideContextFeatureTogglesProvider, createWalletRepositoryProvider, provideGetOPCUseCaseProvider, createLimitsRepositoryProvider, provideAppStateProvider, provideLogoutUseCaseProvider, provideMarkOnboardingCompleteUseCaseProvider, provideLogOutUseCaseProvider, provideSecureValueStoreProvider, providePermissionsProviderProvider, provideDefaultLocaleProviderProvider, provideGetCardNumbersUseCaseProvider, provideDefaultInAppLoggerProvider);
    this.provideSignInBiometricUseCaseProvider = SignInBiometricUseCaseFactory.create(useCaseModule, createAuthRepositoryProvider);
    this.provideGetPasscodeChallengeStepUpUseCaseProvider = GeneralUseCaseFactory.create(useCaseModule, createAuthRepositoryProvider);
    this.provideAnswerPasscodeChallengeStepUpUseCaseProvider = AnswerPasscodeChallengeUseCaseFactory.create(useCaseModule, createAuthRepositoryProvider);
    this.passcodeViewModelProvider = PasscodeViewModelFactory.create(provideGetPasscodeDigitsUseCaseProvider, provideSignInPasscodeUseCaseProvider, provideSignInBiometricUseCaseProvider, provideBiometricAvailabilityUseCaseProvider, provideClearAppDataUseCaseProvider, provideLogOutUseCaseProvider, provideFetchAccountUseCaseProvider, provideAppStateProvider, provideFeatureTogglesProvider, provideDeviceBinderProvider, provideAnalyticsTrackerProvider, provideGetPasscodeChallengeStepUpUseCaseProvider, provideAnswerPasscodeChallengeStepUpUseCaseProvider, provideCardTypeUseCaseProvider, provideIncrementLoginCountUseCaseProvider, provideAccountDetailsUseCaseProvider, provideMarkOnboardingCompleteUseCaseProvider, provideAppStateAccessorProvider, provideAppPreferencesUseCaseProvider, accountDetailsUseCaseProvider, getAccountDetailsUseCaseProvider, provideChatManagerProvider, enablePushNotificationsUseCaseProvider, provideBrandLogoMapperProvider, provideDefaultLocaleProviderProvider, provideDefaultInAppLoggerProvider, provideRemoteConfigProvider);
    this.provideCheckIfBrandIsClosedUseCaseProvider = CheckIfBrandIsClosedUseCaseFactory.create(useCaseModule, createFeatureRepositoryProvider);
    this.splashViewModelProvider = SplashViewModelFactory.create(provideCheckIfBrandIsClosedUseCaseProvider, provideDefaultInAppLoggerProvider);
    this.eStatementViewModelProvider = EStatementViewModelFactory.create(provideGetStatementsDeliveryPreferenceProvider, provideUpdateStatementsDeliveryPreferenceProvider, provideAnalyticsTrackerProvider, provideDefaultInAppLoggerProvider);
    this.walletLoadInterstitialViewModelProvider = WalletLoadInterstitialViewModelFactory.create(provideGetOPCUseCaseProvider, createLimitsRepositoryProvider, provideDefaultInAppLoggerProvider);
    this.provideUpdateEmailUseCaseProvider = WelcomePortalUseCaseFactory.create(useCaseModule, createWelcomePortalRepositoryProvider);
    this.provideUpdatePhoneUseCaseProvider = UpdatePhoneUseCaseFactory.create(useCaseModule, createWelcomePortalRepositoryProvider);
    this.provideUpdateWelcomeStatusUseCaseProvider = UpdateWelcomeStatusUseCaseProviderFactory.create(useCaseModule, createWelcomePortalRepositoryProvider);
    this.provideWidgetStatusUseCaseProvider = WelcomePortalUseCaseProviderFactory.create(useCaseModule, createWelcomePortalRepositoryProvider);
    this.welcomeViewModelProvider = WelcomeViewModelFactory.create(provideUserPermissionsProvider, provideRemoteConfigProviderProvider, provideGetWelcomeStateUseCaseProvider, provideFetchAccountUseCaseProvider, provideGetStatementsDeliveryPreferenceProvider, provideUpdateEmailUseCaseProvider, provideUpdatePhoneUseCaseProvider, provideUpdateWelcomeStatusUseCaseProvider, provideWidgetStatusUseCaseProvider, provideGetCardNumbersUseCaseProvider, provideDefaultInAppLoggerProvider);
    this.provideCheckWelcomePermissionUseCaseProvider = WelcomePortalActionUseCaseFactory.create(useCaseModule, createWelcomePortalRepositoryProvider, provideUserPermissionsProvider);
    this.provideLauncherManagerProvider = DoubleCheck.provider(LauncherManagerFactory.create(appModule, provideCheckWelcomePermissionUseCaseProvider, provideCanShowGoogleWalletPromptUseCaseProvider, provideCanShowAlveRioInterstitialUseCaseProvider, provideGetInterstitialNotificationUseCaseProvider, accountDetailsUseCaseProvider, getAccountDetailsUseCaseProvider, provideFeatureTogglesProvider, provideIncrementLoginCountUseCaseProvider, provideBrandLogoMapperProvider));
    this.provideSafetyNetHelperProvider = DoubleCheck.provider(SafetyNetHelperFactory.create(appModule, provideTimestampProviderProvider, provideSharedPrefsStorageProvider, provideAnalyticsTrackerProvider));
    this.icoConsentViewModelProvider = new Provider<IcoConsentViewModel>() {
      @Override
      public IcoConsentViewModel get() {
        return new IcoConsentViewModel(provideDatabaseProvider.get());
      }
    };
    this.accountInterstitialActivitySubcomponentFactoryProvider = new Provider<AccountInterstitialActivitySubcomponent.Factory>() {
      @Override
      public AccountInterstitialActivitySubcomponent.Factory get() {
        return new AccountInterstitialActivitySubcomponentFactory();
      }
    };
    this.accountSummaryBindingsFactoryProvider = new Provider<AccountSummaryBindings.Builder>() {
      @Override
      public AccountSummaryBindings.Builder get() {
        return new AccountSummaryBindingsFactory();
      }
    };
    this.accountSummaryInjectorFactoryProvider = new Provider<AccountSummaryInjector.Builder>() {
      @Override
      public AccountSummaryInjector.Builder get() {
        return new AccountSummaryInjectorFactory();
      }
    };
    this.accountSummaryWebFragmentSubcomponentFactoryProvider = new Provider<AccountSummaryWebFragmentSubcomponent.Factory>() {
      @Override
      public AccountSummaryWebFragmentSubcomponent.Factory get() {
        return new AccountSummaryWebFragmentSubcomponentFactory();
      }
    };
    this.acquisitionWelcomeFragmentSubcomponentFactoryProvider = new Provider<AcquisitionWelcomeFragmentSubcomponent.Builder>() {
      @Override
      public AcquisitionWelcomeFragmentSubcomponent.Builder get() {
        return new AcquisitionWelcomeFragmentSubcomponentFactory();
      }
    };
    this.activateWithGoogleWalletFragmentModuleFactoryProvider = new Provider<ActivateWithGoogleWalletFragmentModule.ActivateWithGoogleWalletSubcomponentFactory>() {
      @Override
      public ActivateWithGoogleWalletFragmentModule.ActivateWithGoogleWalletSubcomponentFactory get() {
        return new ActivateWithGoogleWalletFragmentModuleFactory();
      }
    };
    this.activationChecklistFragmentModuleFactoryProvider = new Provider<ActivationChecklistFragmentModule.ActivationChecklistSubcomponentFactory>() {
      @Override
      public ActivationChecklistFragmentModule.ActivationChecklistSubcomponentFactory get() {
        return new ActivationChecklistFragmentModuleFactory();
      }
    };
    this.alveRioCalculatorInjectorFactoryProvider = new Provider<AlveRioCalculatorInjector.Builder>() {
      @Override
      public AlveRioCalculatorInjector.Builder get() {
        return new AlveRioCalculatorInjectorFactory();
      }
    };
    this.alveRioCreditScoreLevelFragmentSubcomponentFactoryProvider = new Provider<AlveRioCreditScoreLevelFragmentSubcomponent.Builder>() {
      @Override
      public AlveRioCreditScoreLevelFragmentSubcomponent.Builder get() {
        return new AlveRioCreditScoreLevelFragmentSubcomponentFactory();
      }
    };
    this.alveRioEntryFragmentModuleFactoryProvider = new Provider<AlveRioEntryFragmentModule.AlveRioEntrySubcomponentFactory>() {
      @Override
      public AlveRioEntryFragmentModule.AlveRioEntrySubcomponentFactory get() {
        return new AlveRioEntryFragmentModuleFactory();
      }
    };
    this.alveRioInjectorFactoryProvider = new Provider<AlveRioInjector.Builder>() {
      @Override
      public AlveRioInjector.Builder get() {
        return new AlveRioInjectorFactory();
      }
    };
    this.alveRioInterstitialActivitySubcomponentFactoryProvider = new Provider<AlveRioInterstitialActivitySubcomponent.Builder>() {
      @Override
      public AlveRioInterstitialActivitySubcomponent.Builder get() {
        return new AlveRioInterstitialActivitySubcomponentFactory();
      }
    };
    this.alveRioMonthlyPaymentInjectorFactoryProvider = new Provider<AlveRioMonthlyPaymentInjector.Builder>() {
      @Override
      public AlveRioMonthlyPaymentInjector.Builder get() {
        return new AlveRioMonthlyPaymentInjectorFactory();
      }
    };
    this.alveRioSubcomponentModuleFactoryProvider = new Provider<AlveRioSubcomponentModule.AlveRioSubcomponentFactory>() {
      @Override
      public AlveRioSubcomponentModule.AlveRioSubcomponentFactory get() {
        return new AlveRioSubcomponentModuleFactory();
      }
    };
    this.amlConfirmPhoneNumberSubcomponentFactoryProvider = new Provider<AmlConfirmPhoneNumberSubcomponent.Builder>() {
      @Override
      public AmlConfirmPhoneNumberSubcomponent.Builder get() {
        return new AmlConfirmPhoneNumberSubcomponentFactory();
      }
    };
    this.amlConfirmPhoneNumberV2SubcomponentFactoryProvider = new Provider<AmlConfirmPhoneNumberV2Subcomponent.Builder>() {
      @Override
      public AmlConfirmPhoneNumberV2Subcomponent.Builder get() {
        return new AmlConfirmPhoneNumberV2SubcomponentFactory();
      }
    };
    this.amlGetPennyDropAccountFragmentSubcomponentFactoryProvider = new Provider<AmlGetPennyDropAccountFragmentSubcomponent.Builder>() {
      @Override
      public AmlGetPennyDropAccountFragmentSubcomponent.Builder get() {
        return new AmlGetPennyDropAccountFragmentSubcomponentFactory();
      }
    };
    this.amlPennyDropSubcomponentFactoryProvider = new Provider<AmlPennyDropSubcomponent.Builder>() {
      @Override
      public AmlPennyDropSubcomponent.Builder get() {
        return new AmlPennyDropSubcomponentFactory();
      }
    };
    this.applicationAcceptedFragmentSubcomponentFactoryProvider = new Provider<ApplicationAcceptedFragmentSubcomponent.Builder>() {
      @Override
      public ApplicationAcceptedFragmentSubcomponent.Builder get() {
        return new ApplicationAcceptedFragmentSubcomponentFactory();
      }
    };
    this.applicationDeclinedComplexFragmentSubcomponentFactoryProvider = new Provider<ApplicationDeclinedComplexFragmentSubcomponent.Builder>() {
      @Override
      public ApplicationDeclinedComplexFragmentSubcomponent.Builder get() {
        return new ApplicationDeclinedComplexFragmentSubcomponentFactory();
      }
    };
    this.applicationDeclinedFragmentModuleFactoryProvider = new Provider<ApplicationDeclinedFragmentModule.ApplicationDeclinedSubcomponentFactory>() {
      @Override
      public ApplicationDeclinedFragmentModule.ApplicationDeclinedSubcomponentFactory get() {
        return new ApplicationDeclinedFragmentModuleFactory();
      }
    };
    this.applicationDeclinedSimpleFragmentSubcomponentFactoryProvider = new Provider<ApplicationDeclinedSimpleFragmentSubcomponent.Builder>() {
      @Override
      public ApplicationDeclinedSimpleFragmentSubcomponent.Builder get() {
        return new ApplicationDeclinedSimpleFragmentSubcomponentFactory();
      }
    };
    this.applyForBipLandingFragmentSubcomponentFactoryProvider = new Provider<ApplyForBipLandingFragmentSubcomponent.Builder>() {
      @Override
      public ApplyForBipLandingFragmentSubcomponent.Builder get() {
        return new ApplyForBipLandingFragmentSubcomponentFactory();
      }
    };
    this.applyForCreditFragmentSubcomponentFactoryProvider = new Provider<ApplyForCreditFragmentSubcomponent.Factory>() {
      @Override
      public ApplyForCreditFragmentSubcomponent.Factory get() {
        return new ApplyForCreditFragmentSubcomponentFactory();
      }
    };
    this.balanceBreakdownSubcomponentFactoryProvider = new Provider<BalanceBreakdownSubcomponent.Factory>() {
      @Override
      public BalanceBreakdownSubcomponent.Factory get() {
        return new BalanceBreakdownSubcomponentFactory();
      }
    };
    this.baseActivitySubcomponentFactoryProvider = new Provider<BaseActivitySubcomponent.Builder>() {
      @Override
      public BaseActivitySubcomponent.Builder get() {
        return new BaseActivitySubcomponentFactory();
      }
    };
    this.baseSplashActivitySubcomponentFactoryProvider = new Provider<BaseSplashActivitySubcomponent.Builder>() {
      @Override
      public BaseSplashActivitySubcomponent.Builder get() {
        return new BaseSplashActivitySubcomponentFactory();
      }
    };
    this.boardingDeclinedDocsRequiredFragmentSubcomponentFactoryProvider = new Provider<BoardingDeclinedDocsRequiredFragmentSubcomponent.Builder>() {
      @Override
      public BoardingDeclinedDocsRequiredFragmentSubcomponent.Builder get() {
        return new BoardingDeclinedDocsRequiredFragmentSubcomponentFactory();
      }
    };
    this.boardingSubcomponentFactoryProvider = new Provider<BoardingSubcomponent.Builder>() {
      @Override
      public BoardingSubcomponent.Builder get() {
        return new BoardingSubcomponentFactory();
      }
    };
    this.boardingSuccessFragmentSubcomponentFactoryProvider = new Provider<BoardingSuccessFragmentSubcomponent.Builder>() {
      @Override
      public BoardingSuccessFragmentSubcomponent.Builder get() {
        return new BoardingSuccessFragmentSubcomponentFactory();
      }
    };
    this.boardingTCsFragmentSubcomponentFactoryProvider = new Provider<BoardingTCsFragmentSubcomponent.Builder>() {
      @Override
      public BoardingTCsFragmentSubcomponent.Builder get() {
        return new BoardingTCsFragmentSubcomponentFactory();
      }
    };
    this.cardActivationActivitySubcomponentFactoryProvider = new Provider<CardActivationActivitySubcomponent.Builder>() {
      @Override
      public CardActivationActivitySubcomponent.Builder get() {
        return new CardActivationActivitySubcomponentFactory();
      }
    };
    this.cardDisplayFragmentSubcomponentFactoryProvider = new Provider<CardDisplayFragmentSubcomponent.Builder>() {
      @Override
      public CardDisplayFragmentSubcomponent.Builder get() {
        return new CardDisplayFragmentSubcomponentFactory();
      }
    };
    this.cashbackFragmentSubcomponentFactoryProvider = new Provider<CashbackFragmentSubcomponent.Factory>() {
      @Override
      public CashbackFragmentSubcomponent.Factory get() {
        return new CashbackFragmentSubcomponentFactory();
      }
    };
    this.closureActivitySubcomponentFactoryProvider = new Provider<ClosureActivitySubcomponent.Builder>() {
      @Override
      public ClosureActivitySubcomponent.Builder get() {
        return new ClosureActivitySubcomponentFactory();
      }
    };
    this.consentBottomSheetSubcomponentFactoryProvider = new Provider<ConsentBottomSheetSubcomponent.Builder>() {
      @Override
      public ConsentBottomSheetSubcomponent.Builder get() {
        return new ConsentBottomSheetSubcomponentFactory();
      }
    };
    this.createPasscodeInjectorFactoryProvider = new Provider<CreatePasscodeInjector.Builder>() {
      @Override
      public CreatePasscodeInjector.Builder get() {
        return new CreatePasscodeInjectorFactory();
      }
    };
    this.createPasscodeFragment2SubcomponentFactoryProvider = new Provider<CreatePasscodeFragment2Subcomponent.Builder>() {
      @Override
      public CreatePasscodeFragment2Subcomponent.Builder get() {
        return new CreatePasscodeFragment2SubcomponentFactory();
      }
    };
    this.customAmountSubcomponentFactoryProvider = new Provider<CustomAmountSubcomponent.Builder>() {
      @Override
      public CustomAmountSubcomponent.Builder get() {
        return new CustomAmountSubcomponentFactory();
      }
    };
    this.decideOnTransactionFragmentSubcomponentFactoryProvider = new Provider<DecideOnTransactionFragmentSubcomponent.Builder>() {
      @Override
      public DecideOnTransactionFragmentSubcomponent.Builder get() {
        return new DecideOnTransactionFragmentSubcomponentFactory();
      }
    };
    this.deepLinkActivitySubcomponentFactoryProvider = new Provider<DeepLinkActivitySubcomponent.Factory>() {
      @Override
      public DeepLinkActivitySubcomponent.Factory get() {
        return new DeepLinkActivitySubcomponentFactory();
      }
    };
    this.directDebitActivitySubcomponentFactoryProvider = new Provider<DirectDebitActivitySubcomponent.Builder>() {
      @Override
      public DirectDebitActivitySubcomponent.Builder get() {
        return new DirectDebitActivitySubcomponentFactory();
      }
    };
    this.directDebitFullFragmentSubcomponentFactoryProvider = new Provider<DirectDebitFullFragmentSubcomponent.Builder>() {
      @Override
      public DirectDebitFullFragmentSubcomponent.Builder get() {
        return new DirectDebitFullFragmentSubcomponentFactory();
      }
    };
    this.directDebitManageInjectorFactoryProvider = new Provider<DirectDebitManageInjector.Builder>() {
      @Override
      public DirectDebitManageInjector.Builder get() {
        return new DirectDebitManageInjectorFactory();
      }
    };
    this.directDebitResultInjectorFactoryProvider = new Provider<DirectDebitResultInjector.Builder>() {
      @Override
      public DirectDebitResultInjector.Builder get() {
        return new DirectDebitResultInjectorFactory();
      }
    };
    this.directDebitResultFragment2SubcomponentFactoryProvider = new Provider<DirectDebitResultFragment2Subcomponent.Builder>() {
      @Override
      public DirectDebitResultFragment2Subcomponent.Builder get() {
        return new DirectDebitResultFragment2SubcomponentFactory();
      }
    };
    this.disputeFeeFragmentSubcomponentFactoryProvider = new Provider<DisputeFeeFragmentSubcomponent.Builder>() {
      @Override
      public DisputeFeeFragmentSubcomponent.Builder get() {
        return new DisputeFeeFragmentSubcomponentFactory();
      }
    };
    this.eStatementActivitySubcomponentFactoryProvider = new Provider<EStatementActivitySubcomponent.Builder>() {
      @Override
      public EStatementActivitySubcomponent.Builder get() {
        return new EStatementActivitySubcomponentFactory();
      }
    };
    this.eligibilityAcceptedFragmentSubcomponentFactoryProvider = new Provider<EligibilityAcceptedFragmentSubcomponent.Builder>() {
      @Override
      public EligibilityAcceptedFragmentSubcomponent.Builder get() {
        return new EligibilityAcceptedFragmentSubcomponentFactory();
      }
    };
    this.eligibilityDeclinedFragmentSubcomponentFactoryProvider = new Provider<EligibilityDeclinedFragmentSubcomponent.Builder>() {
      @Override
      public EligibilityDeclinedFragmentSubcomponent.Builder get() {
        return new EligibilityDeclinedFragmentSubcomponentFactory();
      }
    };
    this.eligibilityDeclinedFragment2SubcomponentFactoryProvider = new Provider<EligibilityDeclinedFragment2Subcomponent.Builder>() {
      @Override
      public EligibilityDeclinedFragment2Subcomponent.Builder get() {
        return new EligibilityDeclinedFragment2SubcomponentFactory();
      }
    };
    this.eligibilityInformationFragmentSubcomponentFactoryProvider = new Provider<EligibilityInformationFragmentSubcomponent.Factory>() {
      @Override
      public EligibilityInformationFragmentSubcomponent.Factory get() {
        return new EligibilityInformationFragmentSubcomponentFactory();
      }
    };
    this.eligibilityRequirementsSubcomponentFactoryProvider = new Provider<EligibilityRequirementsSubcomponent.Factory>() {
      @Override
      public EligibilityRequirementsSubcomponent.Factory get() {
        return new EligibilityRequirementsSubcomponentFactory();
      }
    };
    this.eligibilityTechnicalIssueSubcomponentFactoryProvider = new Provider<EligibilityTechnicalIssueSubcomponent.Factory>() {
      @Override
      public EligibilityTechnicalIssueSubcomponent.Factory get() {
        return new EligibilityTechnicalIssueSubcomponentFactory();
      }
    };
    this.enterApplicationCodeSubcomponentFactoryProvider = new Provider<EnterApplicationCodeSubcomponent.Builder>() {
      @Override
      public EnterApplicationCodeSubcomponent.Builder get() {
        return new EnterApplicationCodeSubcomponentFactory();
      }
    };
    this.eventLogActivitySubcomponentFactoryProvider = new Provider<EventLogActivitySubcomponent.Builder>() {
      @Override
      public EventLogActivitySubcomponent.Builder get() {
        return new EventLogActivitySubcomponentFactory();
      }
    };
    this.fPCheckingPaymentFragmentSubcomponentFactoryProvider = new Provider<FPCheckingPaymentFragmentSubcomponent.Factory>() {
      @Override
      public FPCheckingPaymentFragmentSubcomponent.Factory get() {
        return new FPCheckingPaymentFragmentSubcomponentFactory();
      }
    };
    this.fPChooseAmountFragmentSubcomponentFactoryProvider = new Provider<FPChooseAmountFragmentSubcomponent.Factory>() {
      @Override
      public FPChooseAmountFragmentSubcomponent.Factory get() {
        return new FPChooseAmountFragmentSubcomponentFactory();
      }
    };
    this.fPConfirmAmountFragmentSubcomponentFactoryProvider = new Provider<FPConfirmAmountFragmentSubcomponent.Factory>() {
      @Override
      public FPConfirmAmountFragmentSubcomponent.Factory get() {
        return new FPConfirmAmountFragmentSubcomponentFactory();
      }
    };
    this.fasterPaymentActivityBindingsFactoryProvider = new Provider<FasterPaymentActivityBindings.Builder>() {
      @Override
      public FasterPaymentActivityBindings.Builder get() {
        return new FasterPaymentActivityBindingsFactory();
      }
    };
    this.fasterPaymentResultActivityBindingsFactoryProvider = new Provider<FasterPaymentResultActivityBindings.Builder>() {
      @Override
      public FasterPaymentResultActivityBindings.Builder get() {
        return new FasterPaymentResultActivityBindingsFactory();
      }
    };
    this.fasterPaymentsDialogBindingsFactoryProvider = new Provider<FasterPaymentsDialogBindings.Builder>() {
      @Override
      public FasterPaymentsDialogBindings.Builder get() {
        return new FasterPaymentsDialogBindingsFactory();
      }
    };
    this.fasterPaymentsDialogFragmentSubcomponentFactoryProvider = new Provider<FasterPaymentsDialogFragmentSubcomponent.Factory>() {
      @Override
      public FasterPaymentsDialogFragmentSubcomponent.Factory get() {
        return new FasterPaymentsDialogFragmentSubcomponentFactory();
      }
    };
    this.fasterPaymentsFragmentBindingsFactoryProvider = new Provider<FasterPaymentsFragmentBindings.Builder>() {
      @Override
      public FasterPaymentsFragmentBindings.Builder get() {
        return new FasterPaymentsFragmentBindingsFactory();
      }
    };
    this.fasterPaymentsInjectorFactoryProvider = new Provider<FasterPaymentsInjector.Builder>() {
      @Override
      public FasterPaymentsInjector.Builder get() {
        return new FasterPaymentsInjectorFactory();
      }
    };
    this.fragmentSubcomponentFactoryProvider = new Provider<FragmentSubcomponent.Builder>() {
      @Override
      public FragmentSubcomponent.Builder get() {
        return new FragmentSubcomponentFactory();
      }
    };
    this.helpAndSupportInjectorFactoryProvider = new Provider<HelpAndSupportInjector.Builder>() {
      @Override
      public HelpAndSupportInjector.Builder get() {
        return new HelpAndSupportInjectorFactory();
      }
    };
    this.inboxFragmentModuleFactoryProvider = new Provider<InboxFragmentModule.InboxSubcomponentFactory>() {
      @Override
      public InboxFragmentModule.InboxSubcomponentFactory get() {
        return new InboxFragmentModuleFactory();
      }
    };
    this.inboxInjectorFactoryProvider = new Provider<InboxInjector.Builder>() {
      @Override
      public InboxInjector.Builder get() {
        return new InboxInjectorFactory();
      }
    };
    this.inboxMessageOverviewFragmentSubcomponentFactoryProvider = new Provider<InboxMessageOverviewFragmentSubcomponent.Builder>() {
      @Override
      public InboxMessageOverviewFragmentSubcomponent.Builder get() {
        return new InboxMessageOverviewFragmentSubcomponentFactory();
      }
    };
    this.jaltaRixActivitySubcomponentFactoryProvider = new Provider<JaltaRixActivitySubcomponent.Factory>() {
      @Override
      public JaltaRixActivitySubcomponent.Factory get() {
        return new JaltaRixActivitySubcomponentFactory();
      }
    };
    this.loginActivityModuleFactoryProvider = new Provider<LoginActivityModule.LoginActivitySubcomponentFactory>() {
      @Override
      public LoginActivityModule.LoginActivitySubcomponentFactory get() {
        return new LoginActivityModuleFactory();
      }
    };
    this.loginPSD2ActivityModuleFactoryProvider = new Provider<LoginPSD2ActivityModule.LoginPSD2SubcomponentFactory>() {
      @Override
      public LoginPSD2ActivityModule.LoginPSD2SubcomponentFactory get() {
        return new LoginPSD2ActivityModuleFactory();
      }
    };
    this.loginPSD2EnterCodeFragmentSubcomponentFactoryProvider = new Provider<LoginPSD2EnterCodeFragmentSubcomponent.Builder>() {
      @Override
      public LoginPSD2EnterCodeFragmentSubcomponent.Builder get() {
        return new LoginPSD2EnterCodeFragmentSubcomponentFactory();
      }
    };
    this.loginPSD2FragmentSubcomponentFactoryProvider = new Provider<LoginPSD2FragmentSubcomponent.Builder>() {
      @Override
      public LoginPSD2FragmentSubcomponent.Builder get() {
        return new LoginPSD2FragmentSubcomponentFactory();
      }
    };
    this.loginPSD2UsernameFragmentSubcomponentFactoryProvider = new Provider<LoginPSD2UsernameFragmentSubcomponent.Factory>() {
      @Override
      public LoginPSD2UsernameFragmentSubcomponent.Factory get() {
        return new LoginPSD2UsernameFragmentSubcomponentFactory();
      }
    };
    this.loginPsd2FragmentSubcomponentFactoryProvider = new Provider<LoginPsd2FragmentSubcomponent.Builder>() {
      @Override
      public LoginPsd2FragmentSubcomponent.Builder get() {
        return new LoginPsd2FragmentSubcomponentFactory();
      }
    };
    this.loginPSD2PasscodeFragment2SubcomponentFactoryProvider = new Provider<LoginPSD2PasscodeFragment2Subcomponent.Builder>() {
      @Override
      public LoginPSD2PasscodeFragment2Subcomponent.Builder get() {
        return new LoginPSD2PasscodeFragment2SubcomponentFactory();
      }
    };
    this.loginPsd2PasscodeFragmentSubcomponentFactoryProvider = new Provider<LoginPsd2PasscodeFragmentSubcomponent.Builder>() {
      @Override
      public LoginPsd2PasscodeFragmentSubcomponent.Builder get() {
        return new LoginPsd2PasscodeFragmentSubcomponentFactory();
      }
    };
    this.loginPsd2PhoneSelectFragmentSubcomponentFactoryProvider = new Provider<LoginPsd2PhoneSelectFragmentSubcomponent.Builder>() {
      @Override
      public LoginPsd2PhoneSelectFragmentSubcomponent.Builder get() {
        return new LoginPsd2PhoneSelectFragmentSubcomponentFactory();
      }
    };
    this.loginPsd2StoreCardPasswordFragmentSubcomponentFactoryProvider = new Provider<LoginPsd2StoreCardPasswordFragmentSubcomponent.Builder>() {
      @Override
      public LoginPsd2StoreCardPasswordFragmentSubcomponent.Builder get() {
        return new LoginPsd2StoreCardPasswordFragmentSubcomponentFactory();
      }
    };
    this.loginPsd2UsernameFragmentSubcomponentFactoryProvider = new Provider<LoginPsd2UsernameFragmentSubcomponent.Builder>() {
      @Override
      public LoginPsd2UsernameFragmentSubcomponent.Builder get() {
        return new LoginPsd2UsernameFragmentSubcomponentFactory();
      }
    };
    this.mainTabsActivitySubcomponentFactoryProvider = new Provider<MainTabsActivitySubcomponent.Builder>() {
      @Override
      public MainTabsActivitySubcomponent.Builder get() {
        return new MainTabsActivitySubcomponentFactory();
      }
    };
    this.moreActivitySubcomponentFactoryProvider = new Provider<MoreActivitySubcomponent.Builder>() {
      @Override
      public MoreActivitySubcomponent.Builder get() {
        return new MoreActivitySubcomponentFactory();
      }
    };
    this.moreFragmentSubcomponentFactoryProvider = new Provider<MoreFragmentSubcomponent.Builder>() {
      @Override
      public MoreFragmentSubcomponent.Builder get() {
        return new MoreFragmentSubcomponentFactory();
      }
    };
    this.myCardInjectorFactoryProvider = new Provider<MyCardInjector.Builder>() {
      @Override
      public MyCardInjector.Builder get() {
        return new MyCardInjectorFactory();
      }
    };
    this.newDayMessagingServiceSubcomponentFactoryProvider = new Provider<NewDayMessagingServiceSubcomponent.Builder>() {
      @Override
      public NewDayMessagingServiceSubcomponent.Builder get() {
        return new NewDayMessagingServiceSubcomponentFactory();
      }
    };
    this.notificationPreferenceFragmentSubcomponentFactoryProvider = new Provider<NotificationPreferenceFragmentSubcomponent.Builder>() {
      @Override
      public NotificationPreferenceFragmentSubcomponent.Builder get() {
        return new NotificationPreferenceFragmentSubcomponentFactory();
      }
    };
    this.onBoardingASPromoActivitySubcomponentFactoryProvider = new Provider<OnBoardingASPromoActivitySubcomponent.Builder>() {
      @Override
      public OnBoardingASPromoActivitySubcomponent.Builder get() {
        return new OnBoardingASPromoActivitySubcomponentFactory();
      }
    };
    this.onboardingActivitySubcomponentFactoryProvider = new Provider<OnboardingActivitySubcomponent.Builder>() {
      @Override
      public OnboardingActivitySubcomponent.Builder get() {
        return new OnboardingActivitySubcomponentFactory();
      }
    };
    this.onboardingBindingsFactoryProvider = new Provider<OnboardingBindings.Builder>() {
      @Override
      public OnboardingBindings.Builder get() {
        return new OnboardingBindingsFactory();
      }
    };
    this.orionAccountSummaryFragmentSubcomponentFactoryProvider = new Provider<OrionAccountSummaryFragmentSubcomponent.Builder>() {
      @Override
      public OrionAccountSummaryFragmentSubcomponent.Builder get() {
        return new OrionAccountSummaryFragmentSubcomponentFactory();
      }
    };
    this.orionServicingActivitySubcomponentFactoryProvider = new Provider<OrionServicingActivitySubcomponent.Builder>() {
      @Override
      public OrionServicingActivitySubcomponent.Builder get() {
        return new OrionServicingActivitySubcomponentFactory();
      }
    };
    this.pSD2OutcomeInjectorFactoryProvider = new Provider<PSD2OutcomeInjector.Builder>() {
      @Override
      public PSD2OutcomeInjector.Builder get() {
        return new PSD2OutcomeInjectorFactory();
      }
    };
    this.passcodeActivitySubcomponentFactoryProvider = new Provider<PasscodeActivitySubcomponent.Builder>() {
      @Override
      public PasscodeActivitySubcomponent.Builder get() {
        return new PasscodeActivitySubcomponentFactory();
      }
    };
    this.passcodeActivityOrionSubcomponentFactoryProvider = new Provider<PasscodeActivityOrionSubcomponent.Builder>() {
      @Override
      public PasscodeActivityOrionSubcomponent.Builder get() {
        return new PasscodeActivityOrionSubcomponentFactory();
      }
    };
    this.payBreakdownInterstitialFragmentSubcomponentFactoryProvider = new Provider<PayBreakdownInterstitialFragmentSubcomponent.Factory>() {
      @Override
      public PayBreakdownInterstitialFragmentSubcomponent.Factory get() {
        return new PayBreakdownInterstitialFragmentSubcomponentFactory();
      }
    };
    this.payFragment2021SubcomponentFactoryProvider = new Provider<PayFragment2021Subcomponent.Builder>() {
      @Override
      public PayFragment2021Subcomponent.Builder get() {
        return new PayFragment2021SubcomponentFactory();
      }
    };
    this.payFragmentSubcomponentFactoryProvider = new Provider<PayFragmentSubcomponent.Builder>() {
      @Override
      public PayFragmentSubcomponent.Builder get() {
        return new PayFragmentSubcomponentFactory();
      }
    };
    this.paymentCalculatorFragmentSubcomponentFactoryProvider = new Provider<PaymentCalculatorFragmentSubcomponent.Factory>() {
      @Override
      public PaymentCalculatorFragmentSubcomponent.Factory get() {
        return new PaymentCalculatorFragmentSubcomponentFactory();
      }
    };
    this.paymentsActivitySubcomponentFactoryProvider = new Provider<PaymentsActivitySubcomponent.Builder>() {
      @Override
      public PaymentsActivitySubcomponent.Builder get() {
        return new PaymentsActivitySubcomponentFactory();
      }
    };
    this.pdfActivitySubcomponentFactoryProvider = new Provider<PdfActivitySubcomponent.PdfActivitySubcomponentBuilder>() {
      @Override
      public PdfActivitySubcomponent.PdfActivitySubcomponentBuilder get() {
        return new PdfActivitySubcomponentFactory();
      }
    };
    this.preApplicationCreditSubcomponentFactoryProvider = new Provider<PreApplicationCreditSubcomponent.Builder>() {
      @Override
      public PreApplicationCreditSubcomponent.Builder get() {
        return new PreApplicationCreditSubcomponentFactory();
      }
    };
    this.preApplicationTermsBindingsFactoryProvider = new Provider<PreApplicationTermsBindings.Builder>() {
      @Override
      public PreApplicationTermsBindings.Builder get() {
        return new PreApplicationTermsBindingsFactory();
      }
    };
    this.preApplicationTermsSubcomponentFactoryProvider = new Provider<PreApplicationTermsSubcomponent.Builder>() {
      @Override
      public PreApplicationTermsSubcomponent.Builder get() {
        return new PreApplicationTermsSubcomponentFactory();
      }
    };
    this.preferencesFragmentSubcomponentFactoryProvider = new Provider<PreferencesFragmentSubcomponent.Builder>() {
      @Override
      public PreferencesFragmentSubcomponent.Builder get() {
        return new PreferencesFragmentSubcomponentFactory();
      }
    };
    this.profileFragmentSubcomponentFactoryProvider = new Provider<ProfileFragmentSubcomponent.Builder>() {
      @Override
      public ProfileFragmentSubcomponent.Builder get() {
        return new ProfileFragmentSubcomponentFactory();
      }
    };
    this.profileSubcomponentFactoryProvider = new Provider<ProfileSubcomponent.Builder>() {
      @Override
      public ProfileSubcomponent.Builder get() {
        return new ProfileSubcomponentFactory();
      }
    };
    this.reviewAmazonCardBindingsFactoryProvider = new Provider<ReviewAmazonCardBindings.Builder>() {
      @Override
      public ReviewAmazonCardBindings.Builder get() {
        return new ReviewAmazonCardBindingsFactory();
      }
    };
    this.reviewBindingsFactoryProvider = new Provider<ReviewBindings.Builder>() {
      @Override
      public ReviewBindings.Builder get() {
        return new ReviewBindingsFactory();
      }
    };
    this.settingsBindingsFactoryProvider = new Provider<SettingsBindings.Builder>() {
      @Override
      public SettingsBindings.Builder get() {
        return new SettingsBindingsFactory();
      }
    };
    this.signDocumentsFragmentSubcomponentFactoryProvider = new Provider<SignDocumentsFragmentSubcomponent.Builder>() {
      @Override
      public SignDocumentsFragmentSubcomponent.Builder get() {
        return new SignDocumentsFragmentSubcomponentFactory();
      }
    };
    this.spendCapAdjustInjectorFactoryProvider = new Provider<SpendCapAdjustInjector.Builder>() {
      @Override
      public SpendCapAdjustInjector.Builder get() {
        return new SpendCapAdjustInjectorFactory();
      }
    };
    this.spendCapSummaryInjectorFactoryProvider = new Provider<SpendCapSummaryInjector.Builder>() {
      @Override
      public SpendCapSummaryInjector.Builder get() {
        return new SpendCapSummaryInjectorFactory();
      }
    };
    this.splashActivitySubcomponentFactoryProvider = new Provider<SplashActivitySubcomponent.Factory>() {
      @Override
      public SplashActivitySubcomponent.Factory get() {
        return new SplashActivitySubcomponentFactory();
      }
    };
    this.statementDetailsFragmentModuleFactoryProvider = new Provider<StatementDetailsFragmentModule.StatementDetailsSubcomponentFactory>() {
      @Override
      public StatementDetailsFragmentModule.StatementDetailsSubcomponentFactory get() {
        return new StatementDetailsFragmentModuleFactory();
      }
    };
    this.statementsFragmentSubcomponentFactoryProvider = new Provider<StatementsFragmentSubcomponent.Builder>() {
      @Override
      public StatementsFragmentSubcomponent.Builder get() {
        return new StatementsFragmentSubcomponentFactory();
      }
    };
    this.subcomponentBuilderOneFactoryProvider = new Provider<SubcomponentBuilderOne.Builder>() {
      @Override
      public SubcomponentBuilderOne.Builder get() {
        return new SubcomponentBuilderOneFactory();
      }
    };
    this.subcomponentBuilderThreeFactoryProvider = new Provider<SubcomponentBuilderThree.Builder>() {
      @Override
      public SubcomponentBuilderThree.Builder get() {
        return new SubcomponentBuilderThreeFactory();
      }
    };
    this.subcomponentBuilderTwoFactoryProvider = new Provider<SubcomponentBuilderTwo.Builder>() {
      @Override
      public SubcomponentBuilderTwo.Builder get() {
        return new SubcomponentBuilderTwoFactory();
      }
    };
    this.subcomponentModuleFactoryProvider = new Provider<SubcomponentModule.SubcomponentFactory>() {
      @Override
      public SubcomponentModule.SubcomponentFactory get() {
        return new SubcomponentModuleFactory();
      }
    };
    this.subcomponentModuleBFactoryProvider = new Provider<SubcomponentModuleB.SubcomponentFactoryB>() {
      @Override
      public SubcomponentModuleB.SubcomponentFactoryB get() {
        return new SubcomponentModuleBFactory();
      }
    };
    this.technicalDifficultiesFragmentSubcomponentFactoryProvider = new Provider<TechnicalDifficultiesFragmentSubcomponent.Builder>() {
      @Override
      public TechnicalDifficultiesFragmentSubcomponent.Builder get() {
        return new TechnicalDifficultiesFragmentSubcomponentFactory();
      }
    };
    this.tipDetailFragmentSubcomponentFactoryProvider = new Provider<TipDetailFragmentSubcomponent.Builder>() {
      @Override
      public TipDetailFragmentSubcomponent.Builder get() {
        return new TipDetailFragmentSubcomponentFactory();
      }
    };
    this.tipsFragmentSubcomponentFactoryProvider = new Provider<TipsFragmentSubcomponent.Builder>() {
      @Override
      public TipsFragmentSubcomponent.Builder get() {
        return new TipsFragmentSubcomponentFactory();
      }
    };
    this.transactionDetailsFragmentSubcomponentFactoryProvider = new Provider<TransactionDetailsFragmentSubcomponent.Builder>() {
      @Override
      public TransactionDetailsFragmentSubcomponent.Builder get() {
        return new TransactionDetailsFragmentSubcomponentFactory();
      }
    };
    this.transactionsFragmentSubcomponentFactoryProvider = new Provider<TransactionsFragmentSubcomponent.Builder>() {
      @Override
      public TransactionsFragmentSubcomponent.Builder get() {
        return new TransactionsFragmentSubcomponentFactory();
      }
    };
    this.transactionsListFragmentSubcomponentFactoryProvider = new Provider<TransactionsListFragmentSubcomponent.Factory>() {
      @Override
      public TransactionsListFragmentSubcomponent.Factory get() {
        return new TransactionsListFragmentSubcomponentFactory();
      }
    };
    this.transactionsMainFragmentSubcomponentFactoryProvider = new Provider<TransactionsMainFragmentSubcomponent.Builder>() {
      @Override
      public TransactionsMainFragmentSubcomponent.Builder get() {
        return new TransactionsMainFragmentSubcomponentFactory();
      }
    };
    this.transactionsSubcomponentModuleFactoryProvider = new Provider<TransactionsSubcomponentModule.TransactionsSubcomponentFactory>() {
      @Override
      public TransactionsSubcomponentModule.TransactionsSubcomponentFactory get() {
        return new TransactionsSubcomponentModuleFactory();
      }
    };
    this.unAuthenticatedChatFragmentSubcomponentFactoryProvider = new Provider<UnAuthenticatedChatFragmentSubcomponent.Builder>() {
      @Override
      public UnAuthenticatedChatFragmentSubcomponent.Builder get() {
        return new UnAuthenticatedChatFragmentSubcomponentFactory();
      }
    };
    this.viewCardFragmentSubcomponentFactoryProvider = new Provider<ViewCardFragmentSubcomponent.Builder>() {
      @Override
      public ViewCardFragmentSubcomponent.Builder get() {
        return new ViewCardFragmentSubcomponentFactory();
      }
    };
    this.walletLoadInterstitialActivitySubcomponentFactoryProvider = new Provider<WalletLoadInterstitialActivitySubcomponent.Builder>() {
      @Override
      public WalletLoadInterstitialActivitySubcomponent.Builder get() {
        return new WalletLoadInterstitialActivitySubcomponentFactory();
      }
    };
    this.webDialogFragmentSubcomponentFactoryProvider = new Provider<WebDialogFragmentSubcomponent.Factory>() {
      @Override
      public WebDialogFragmentSubcomponent.Factory get() {
        return new WebDialogFragmentSubcomponentFactory();
      }
    };
    this.webViewActivitySubcomponentFactoryProvider = new Provider<WebViewActivitySubcomponent.Builder>() {
      @Override
      public WebViewActivitySubcomponent.Builder get() {
        return new WebViewActivitySubcomponentFactory();
      }
    };
    this.webViewFragmentSubcomponentFactoryProvider = new Provider<WebViewFragmentSubcomponent.Builder>() {
      @Override
      public WebViewFragmentSubcomponent.Builder get() {
        return new WebViewFragmentSubcomponentFactory();
      }
    };
    this.welcomeActivitySubcomponentFactoryProvider = new Provider<WelcomeActivitySubcomponent.Builder>() {
      @Override
      public WelcomeActivitySubcomponent.Builder get() {
        return new WelcomeActivitySubcomponentFactory();
      }
    };
    this.welcomeEmailFragmentSubcomponentFactoryProvider = new Provider<WelcomeEmailFragmentSubcomponent.Builder>() {
      @Override
      public WelcomeEmailFragmentSubcomponent.Builder get() {
        return new WelcomeEmailFragmentSubcomponentFactory();
      }
    };
    this.welcomeGreetingFragmentSubcomponentFactoryProvider = new Provider<WelcomeGreetingFragmentSubcomponent.Factory>() {
      @Override
      public WelcomeGreetingFragmentSubcomponent.Factory get() {
        return new WelcomeGreetingFragmentSubcomponentFactory();
      }
    };
    this.welcomeHelperSubcomponentFactoryProvider = new Provider<WelcomeHelperSubcomponent.Builder>() {
      @Override
      public WelcomeHelperSubcomponent.Builder get() {
        return new WelcomeHelperSubcomponentFactory();
      }
    };
    this.welcomeMenuFragmentSubcomponentFactoryProvider = new Provider<WelcomeMenuFragmentSubcomponent.Factory>() {
      @Override
      public WelcomeMenuFragmentSubcomponent.Factory get() {
        return new WelcomeMenuFragmentSubcomponentFactory();
      }
    };
    this.welcomePhoneFragmentSubcomponentFactoryProvider = new Provider<WelcomePhoneFragmentSubcomponent.Builder>() {
      @Override
      public WelcomePhoneFragmentSubcomponent.Builder get() {
        return new WelcomePhoneFragmentSubcomponentFactory();
      }
    };
    this.widgetSubcomponentFactoryProvider = new Provider<WidgetSubcomponent.Builder>() {
      @Override
      public WidgetSubcomponent.Builder get() {
        return new WidgetSubcomponentFactory();
      }
    };
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * One entry per screen class; AndroidInjection looks the instance's exact class up here.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(143)
        .put(AccountInterstitialActivity.class, (Provider) accountInterstitialActivitySubcomponentFactoryProvider)
        .put(DirectDebitMenuFragment.class, (Provider) accountSummaryBindingsFactoryProvider)
        .put(AccountSummaryFragment.class, (Provider) accountSummaryInjectorFactoryProvider)
        .put(AccountSummaryWebFragment.class, (Provider) accountSummaryWebFragmentSubcomponentFactoryProvider)
        .put(AcquisitionWelcomeFragment.class, (Provider) acquisitionWelcomeFragmentSubcomponentFactoryProvider)
        .put(ActivateWithGoogleWalletFragment.class, (Provider) activateWithGoogleWalletFragmentModuleFactoryProvider)
        .put(ActivationChecklistFragment.class, (Provider) activationChecklistFragmentModuleFactoryProvider)
        .put(AlveRioCalculatorFragment.class, (Provider) alveRioCalculatorInjectorFactoryProvider)
        .put(AlveRioCreditScoreLevelFragment.class, (Provider) alveRioCreditScoreLevelFragmentSubcomponentFactoryProvider)
        .put(AlveRioEntryFragment.class, (Provider) alveRioEntryFragmentModuleFactoryProvider)
        .put(AlveRioRepaymentCalculatorActivity.class, (Provider) alveRioInjectorFactoryProvider)
        .put(AlveRioInterstitialActivity.class, (Provider) alveRioInterstitialActivitySubcomponentFactoryProvider)
        .put(AlveRioMonthlyPaymentFragment.class, (Provider) alveRioMonthlyPaymentInjectorFactoryProvider)
        .put(AlveRioTermsFragment.class, (Provider) alveRioSubcomponentModuleFactoryProvider)
        .put(AmlOtpFragment.class, (Provider) amlConfirmPhoneNumberSubcomponentFactoryProvider)
        .put(OtpVerificationFragment.class, (Provider) amlConfirmPhoneNumberV2SubcomponentFactoryProvider)
        .put(AMLGetPennyDropAccountFragment.class, (Provider) amlGetPennyDropAccountFragmentSubcomponentFactoryProvider)
        .put(AmlPennyDropFragment.class, (Provider) amlPennyDropSubcomponentFactoryProvider)
        .put(ApplicationAcceptedFragment.class, (Provider) applicationAcceptedFragmentSubcomponentFactoryProvider)
        .put(ApplicationDeclinedComplexFragment.class, (Provider) applicationDeclinedComplexFragmentSubcomponentFactoryProvider)
        .put(BuildBetterCreditFragment.class, (Provider) applicationDeclinedFragmentModuleFactoryProvider)
        .put(ApplicationDeclinedSimpleFragment.class, (Provider) applicationDeclinedSimpleFragmentSubcomponentFactoryProvider)
        .put(ApplyForBipLandingFragment.class, (Provider) applyForBipLandingFragmentSubcomponentFactoryProvider)
        .put(ApplyForCreditFragment.class, (Provider) applyForCreditFragmentSubcomponentFactoryProvider)
        .put(BalanceBreakdownFragment.class, (Provider) balanceBreakdownSubcomponentFactoryProvider)
        .put(BaseActivity.class, (Provider) baseActivitySubcomponentFactoryProvider)
        .put(BaseSplashActivity.class, (Provider) baseSplashActivitySubcomponentFactoryProvider)
        .put(BoardingDeclinedDocsRequiredFragment.class, (Provider) boardingDeclinedDocsRequiredFragmentSubcomponentFactoryProvider)
        .put(BoardingDeclinedFragment.class, (Provider) boardingSubcomponentFactoryProvider)
        .put(BoardingSuccessFragment.class, (Provider) boardingSuccessFragmentSubcomponentFactoryProvider)
        .put(BoardingTCsFragment.class, (Provider) boardingTCsFragmentSubcomponentFactoryProvider)
        .put(CardActivationActivity.class, (Provider) cardActivationActivitySubcomponentFactoryProvider)
        .put(CardDisplayFragment.class, (Provider) cardDisplayFragmentSubcomponentFactoryProvider)
        .put(CashbackInterstitialDialogFragment.class, (Provider) cashbackFragmentSubcomponentFactoryProvider)
        .put(ClosureActivity.class, (Provider) closureActivitySubcomponentFactoryProvider)
        .put(IcoConsentBottomSheetFragment.class, (Provider) consentBottomSheetSubcomponentFactoryProvider)
        .put(CreatePasscodeFragment.class, (Provider) createPasscodeInjectorFactoryProvider)
        .put(CreatePasscodeFragment2.class, (Provider) createPasscodeFragment2SubcomponentFactoryProvider)
        .put(FPEnterCustomAmountFragment.class, (Provider) customAmountSubcomponentFactoryProvider)
        .put(DecideOnTransactionFragment.class, (Provider) decideOnTransactionFragmentSubcomponentFactoryProvider)
        .put(NewDayDeepLinkActivity.class, (Provider) deepLinkActivitySubcomponentFactoryProvider)
        .put(DirectDebitActivity.class, (Provider) directDebitActivitySubcomponentFactoryProvider)
        .put(DirectDebitFullFragment.class, (Provider) directDebitFullFragmentSubcomponentFactoryProvider)
        .put(DirectDebitManageFragment.class, (Provider) directDebitManageInjectorFactoryProvider)
        .put(DirectDebitResultFragment.class, (Provider) directDebitResultInjectorFactoryProvider)
        .put(DirectDebitResultFragment2.class, (Provider) directDebitResultFragment2SubcomponentFactoryProvider)
        .put(DisputeFeeFragment.class, (Provider) disputeFeeFragmentSubcomponentFactoryProvider)
        .put(EStatementActivity.class, (Provider) eStatementActivitySubcomponentFactoryProvider)
        .put(EligibilityAcceptedFragment.class, (Provider) eligibilityAcceptedFragmentSubcomponentFactoryProvider)
        .put(EligibilityDeclinedFragment.class, (Provider) eligibilityDeclinedFragmentSubcomponentFactoryProvider)
        .put(EligibilityDeclinedFragment2.class, (Provider) eligibilityDeclinedFragment2SubcomponentFactoryProvider)
        .put(EligibilityInformationFragment.class, (Provider) eligibilityInformationFragmentSubcomponentFactoryProvider)
        .put(EligibilityRequirementsFragment.class, (Provider) eligibilityRequirementsSubcomponentFactoryProvider)
        .put(EligibilityTechnicalIssueFragment.class, (Provider) eligibilityTechnicalIssueSubcomponentFactoryProvider)
        .put(EnterApplicationCodeFragment.class, (Provider) enterApplicationCodeSubcomponentFactoryProvider)
        .put(EventLogActivity.class, (Provider) eventLogActivitySubcomponentFactoryProvider)
        .put(FPCheckingPaymentFragment.class, (Provider) fPCheckingPaymentFragmentSubcomponentFactoryProvider)
        .put(FPChooseAmountFragment.class, (Provider) fPChooseAmountFragmentSubcomponentFactoryProvider)
        .put(FPConfirmAmountFragment.class, (Provider) fPConfirmAmountFragmentSubcomponentFactoryProvider)
        .put(FasterPaymentActivity.class, (Provider) fasterPaymentActivityBindingsFactoryProvider)
        .put(FasterPaymentResultActivity.class, (Provider) fasterPaymentResultActivityBindingsFactoryProvider)
        .put(FPPaymentSuccessFragment.class, (Provider) fasterPaymentsDialogBindingsFactoryProvider)
        .put(FasterPaymentsDialogFragment.class, (Provider) fasterPaymentsDialogFragmentSubcomponentFactoryProvider)
        .put(FPPaymentPendingFragment.class, (Provider) fasterPaymentsFragmentBindingsFactoryProvider)
        .put(FPTechIssueFragment.class, (Provider) fasterPaymentsInjectorFactoryProvider)
        .put(FPPaymentErrorFragment.class, (Provider) fragmentSubcomponentFactoryProvider)
        .put(HelpAndSupportFragment.class, (Provider) helpAndSupportInjectorFactoryProvider)
        .put(InboxFragment.class, (Provider) inboxFragmentModuleFactoryProvider)
        .put(InboxActivity.class, (Provider) inboxInjectorFactoryProvider)
        .put(InboxMessageOverviewFragment.class, (Provider) inboxMessageOverviewFragmentSubcomponentFactoryProvider)
        .put(JaltaRixActivity.class, (Provider) jaltaRixActivitySubcomponentFactoryProvider)
        .put(LoginActivity.class, (Provider) loginActivityModuleFactoryProvider)
        .put(LoginPSD2Activity.class, (Provider) loginPSD2ActivityModuleFactoryProvider)
        .put(LoginPSD2EnterCodeFragment.class, (Provider) loginPSD2EnterCodeFragmentSubcomponentFactoryProvider)
        .put(LoginPSD2EnterCodeFragment2.class, (Provider) loginPSD2FragmentSubcomponentFactoryProvider)
        .put(LoginPSD2UsernameFragmentOrion.class, (Provider) loginPSD2UsernameFragmentSubcomponentFactoryProvider)
        .put(LoginPSD2WarningFragment.class, (Provider) loginPsd2FragmentSubcomponentFactoryProvider)
        .put(LoginPSD2PasscodeFragment2.class, (Provider) loginPSD2PasscodeFragment2SubcomponentFactoryProvider)
        .put(LoginPSD2PasscodeFragment.class, (Provider) loginPsd2PasscodeFragmentSubcomponentFactoryProvider)
        .put(LoginPSD2PhoneSelectFragment.class, (Provider) loginPsd2PhoneSelectFragmentSubcomponentFactoryProvider)
        .put(LoginPSD2StoreCardPasswordFragment.class, (Provider) loginPsd2StoreCardPasswordFragmentSubcomponentFactoryProvider)
        .put(LoginPSD2UsernameFragment.class, (Provider) loginPsd2UsernameFragmentSubcomponentFactoryProvider)
        .put(MainTabsActivity.class, (Provider) mainTabsActivitySubcomponentFactoryProvider)
        .put(MoreActivity.class, (Provider) moreActivitySubcomponentFactoryProvider)
        .put(MoreFragment.class, (Provider) moreFragmentSubcomponentFactoryProvider)
        .put(MyCardFragment.class, (Provider) myCardInjectorFactoryProvider)
        .put(NewDayMessagingService.class, (Provider) newDayMessagingServiceSubcomponentFactoryProvider)
        .put(NotificationPreferenceFragment.class, (Provider) notificationPreferenceFragmentSubcomponentFactoryProvider)
        .put(OnBoardingASPromoActivity.class, (Provider) onBoardingASPromoActivitySubcomponentFactoryProvider)
        .put(OnboardingActivity.class, (Provider) onboardingActivitySubcomponentFactoryProvider)
        .put(OnBoardingASPromoPageFragment.class, (Provider) onboardingBindingsFactoryProvider)
        .put(OrionAccountSummaryFragment.class, (Provider) orionAccountSummaryFragmentSubcomponentFactoryProvider)
        .put(OrionServicingActivity.class, (Provider) orionServicingActivitySubcomponentFactoryProvider)
        .put(PSD2TransactionOutcomeFragment.class, (Provider) pSD2OutcomeInjectorFactoryProvider)
        .put(PasscodeActivity.class, (Provider) passcodeActivitySubcomponentFactoryProvider)
        .put(PasscodeActivityOrion.class, (Provider) passcodeActivityOrionSubcomponentFactoryProvider)
        .put(PayBreakdownInterstitialFragment.class, (Provider) payBreakdownInterstitialFragmentSubcomponentFactoryProvider)
        .put(PayFragment2021.class, (Provider) payFragment2021SubcomponentFactoryProvider)
        .put(PayFragment.class, (Provider) payFragmentSubcomponentFactoryProvider)
        .put(PaymentCalculatorFragment.class, (Provider) paymentCalculatorFragmentSubcomponentFactoryProvider)
        .put(PaymentsActivity.class, (Provider) paymentsActivitySubcomponentFactoryProvider)
        .put(PdfActivity.class, (Provider) pdfActivitySubcomponentFactoryProvider)
        .put(PreApplicationCreditFragment.class, (Provider) preApplicationCreditSubcomponentFactoryProvider)
        .put(PreApplicationTermsFragment.class, (Provider) preApplicationTermsBindingsFactoryProvider)
        .put(PreApplicationCheckFragment.class, (Provider) preApplicationTermsSubcomponentFactoryProvider)
        .put(DirectDebitRequestedFragment.class, (Provider) preferencesFragmentSubcomponentFactoryProvider)
        .put(BoostedPaymentFragment.class, (Provider) profileFragmentSubcomponentFactoryProvider)
        .put(DirectDebitConfirmFragment.class, (Provider) profileSubcomponentFactoryProvider)
        .put(ReviewAmazonCardBottomSheetFragment.class, (Provider) reviewAmazonCardBindingsFactoryProvider)
        .put(DirectDebitSetupFragment.class, (Provider) reviewBindingsFactoryProvider)
        .put(BipLandingFragment.class, (Provider) settingsBindingsFactoryProvider)
        .put(SignDocumentsFragment.class, (Provider) signDocumentsFragmentSubcomponentFactoryProvider)
        .put(SpendingCapAdjustmentFragment.class, (Provider) spendCapAdjustInjectorFactoryProvider)
        .put(SpendingCapSummaryFragment.class, (Provider) spendCapSummaryInjectorFactoryProvider)
        .put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider)
        .put(StatementDetailsFragment.class, (Provider) statementDetailsFragmentModuleFactoryProvider)
        .put(StatementsFragment.class, (Provider) statementsFragmentSubcomponentFactoryProvider)
        .put(EditDetailsFragment.class, (Provider) subcomponentBuilderOneFactoryProvider)
        .put(TransactionDetailsFragment2.class, (Provider) subcomponentBuilderThreeFactoryProvider)
        .put(EnvironmentFragment.class, (Provider) subcomponentBuilderTwoFactoryProvider)
        .put(DirectDebitSelectFragment.class, (Provider) subcomponentModuleFactoryProvider)
        .put(DirectDebitFixedPlusFragment.class, (Provider) subcomponentModuleBFactoryProvider)
        .put(TechnicalDifficultiesFragment.class, (Provider) technicalDifficultiesFragmentSubcomponentFactoryProvider)
        .put(TipDetailFragment.class, (Provider) tipDetailFragmentSubcomponentFactoryProvider)
        .put(TipsFragment.class, (Provider) tipsFragmentSubcomponentFactoryProvider)
        .put(TransactionDetailsFragment.class, (Provider) transactionDetailsFragmentSubcomponentFactoryProvider)
        .put(TransactionsFragment.class, (Provider) transactionsFragmentSubcomponentFactoryProvider)
        .put(TransactionsListFragment.class, (Provider) transactionsListFragmentSubcomponentFactoryProvider)
        .put(TransactionsFragment2.class, (Provider) transactionsMainFragmentSubcomponentFactoryProvider)
        .put(SignAgreementFragment.class, (Provider) transactionsSubcomponentModuleFactoryProvider)
        .put(UnAuthenticatedChatFragment.class, (Provider) unAuthenticatedChatFragmentSubcomponentFactoryProvider)
        .put(ViewCardFragment.class, (Provider) viewCardFragmentSubcomponentFactoryProvider)
        .put(WalletLoadInterstitialActivity.class, (Provider) walletLoadInterstitialActivitySubcomponentFactoryProvider)
        .put(WebDialogFragment.class, (Provider) webDialogFragmentSubcomponentFactoryProvider)
        .put(WebViewActivity.class, (Provider) webViewActivitySubcomponentFactoryProvider)
        .put(WebViewFragment.class, (Provider) webViewFragmentSubcomponentFactoryProvider)
        .put(WelcomeActivity.class, (Provider) welcomeActivitySubcomponentFactoryProvider)
        .put(WelcomeEmailFragment.class, (Provider) welcomeEmailFragmentSubcomponentFactoryProvider)
        .put(WelcomeGreetingFragment.class, (Provider) welcomeGreetingFragmentSubcomponentFactoryProvider)
        .put(WelcomePortalFragment.class, (Provider) welcomeHelperSubcomponentFactoryProvider)
        .put(WelcomeMenuFragment.class, (Provider) welcomeMenuFragmentSubcomponentFactoryProvider)
        .put(WelcomePhoneFragment.class, (Provider) welcomePhoneFragmentSubcomponentFactoryProvider)
        .put(MyCardMini.class, (Provider) widgetSubcomponentFactoryProvider)
        .build();
  }

  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
        Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Every view model that has a factory, keyed by its exact class, as MapViewModelFactory expects.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfViewModels() {
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(65)
        .put(SettingsViewModel.class, (Provider) settingsViewModelProvider)
        .put(DisputeFeeViewModel.class, (Provider) disputeFeeViewModelProvider)
        .put(UnAuthenticatedChatViewModel.class, (Provider) unAuthenticatedChatViewModelProvider)
        .put(WebViewViewModel.class, (Provider) webViewViewModelProvider)
        .put(ActivateWithGoogleWalletViewModel.class, (Provider) activateWithGoogleWalletViewModelProvider)
        .put(ActivationChecklistViewModel.class, (Provider) activationChecklistViewModelProvider)
        .put(AMLOTPViewModel.class, (Provider) aMLOTPViewModelProvider)
        .put(AMLPennyDropViewModel.class, (Provider) aMLPennyDropViewModelProvider)
        .put(ApplicationAcceptedViewModel.class, (Provider) applicationAcceptedViewModelProvider)
        .put(ApplyForCreditViewModel.class, (Provider) applyForCreditViewModelProvider)
        .put(BoardingOutcomeViewModel.class, (Provider) boardingOutcomeViewModelProvider)
        .put(BoardingTCsViewModel.class, (Provider) boardingTCsViewModelProvider)
        .put(CreatePasscodeViewModel.class, (Provider) createPasscodeViewModelProvider)
        .put(CreatePasscodeViewModel2.class, (Provider) createPasscodeViewModel2Provider)
        .put(EligibilityAcceptedViewModel.class, (Provider) eligibilityAcceptedViewModelProvider)
        .put(EligibilityDeclinedViewModel.class, (Provider) eligibilityDeclinedViewModelProvider)
        .put(EligibilityRequirementsViewModel.class, (Provider) eligibilityRequirementsViewModelProvider)
        .put(EligibilityTechnicalIssueViewModel.class, (Provider) eligibilityTechnicalIssueViewModelProvider)
        .put(EnterApplicationCodeViewModel.class, (Provider) enterApplicationCodeViewModelProvider)
        .put(PreApplicationCheckViewModel.class, (Provider) preApplicationCheckViewModelProvider)
        .put(PreApplicationTermsViewModel.class, (Provider) preApplicationTermsViewModelProvider)
        .put(InboxViewModel.class, (Provider) inboxViewModelProvider)
        .put(PaymentsViewModel.class, (Provider) paymentsViewModelProvider)
        .put(JaltaRixViewModel.class, (Provider) jaltaRixViewModelProvider)
        .put(CardActivationViewModel.class, (Provider) cardActivationViewModelProvider)
        .put(AlveRioCalculatorViewModel.class, (Provider) alveRioCalculatorViewModelProvider)
        .put(AlveRioViewModel.class, (Provider) alveRioViewModelProvider)
        .put(DirectDebitViewModel.class, (Provider) directDebitViewModelProvider)
        .put(FasterPaymentViewModel.class, (Provider) fasterPaymentViewModelProvider)
        .put(FasterPaymentResultViewModel.class, (Provider) fasterPaymentResultViewModelProvider)
        .put(AccountInterstitialViewModel.class, (Provider) accountInterstitialViewModelProvider)
        .put(LoginViewModel.class, (Provider) loginViewModelProvider)
        .put(LoginPSD2ViewModel.class, (Provider) loginPSD2ViewModelProvider)
        .put(MainTabsViewModel.class, (Provider) mainTabsViewModelProvider)
        .put(AccountSummaryViewModel.class, (Provider) accountSummaryViewModelProvider)
        .put(DestinationViewModel.class, (Provider) destinationViewModelProvider)
        .put(BalanceBreakdownViewModel.class, (Provider) balanceBreakdownViewModelProvider)
        .put(CashbackInterstitialViewModel.class, (Provider) cashbackInterstitialViewModelProvider)
        .put(OnBoardingASPromoViewModel.class, (Provider) onBoardingASPromoViewModelProvider)
        .put(PayBreakdownInterstitialViewModel.class, (Provider) payBreakdownInterstitialViewModelProvider)
        .put(MoreViewModel.class, (Provider) moreViewModelProvider)
        .put(ReviewAmazonCardViewModel.class, (Provider) reviewAmazonCardViewModelProvider)
        .put(MyCardViewModel.class, (Provider) myCardViewModelProvider)
        .put(PayViewModel.class, (Provider) payViewModelProvider)
        .put(PayViewModel2021.class, (Provider) payViewModel2021Provider)
        .put(TransactionDetailsViewModel.class, (Provider) transactionDetailsViewModelProvider)
        .put(TransactionsListViewModel.class, (Provider) transactionsListViewModelProvider)
        .put(StatementDetailsViewModel.class, (Provider) statementDetailsViewModelProvider)
        .put(StatementsViewModel.class, (Provider) statementsViewModelProvider)
        .put(PdfViewModel.class, (Provider) pdfViewModelProvider)
        .put(TransactionsViewModel.class, (Provider) transactionsViewModelProvider)
        .put(BillPresenterViewModel.class, (Provider) billPresenterViewModelProvider)
        .put(OrionAccountSummaryViewModel.class, (Provider) orionAccountSummaryViewModelProvider)
        .put(WalletPresenterViewModel.class, (Provider) walletPresenterViewModelProvider)
        .put(PaymentCalculatorViewModel.class, (Provider) paymentCalculatorViewModelProvider)
        .put(NotificationPreferenceViewModel.class, (Provider) notificationPreferenceViewModelProvider)
        .put(SpendingCapAdjustmentViewModel.class, (Provider) spendingCapAdjustmentViewModelProvider)
        .put(SpendingCapSummaryViewModel.class, (Provider) spendingCapSummaryViewModelProvider)
        .put(ViewCardViewModel.class, (Provider) viewCardViewModelProvider)
        .put(PasscodeViewModel.class, (Provider) passcodeViewModelProvider)
        .put(SplashViewModel.class, (Provider) splashViewModelProvider)
        .put(EStatementViewModel.class, (Provider) eStatementViewModelProvider)
        .put(WalletLoadInterstitialViewModel.class, (Provider) walletLoadInterstitialViewModelProvider)
        .put(WelcomeViewModel.class, (Provider) welcomeViewModelProvider)
        .put(IcoConsentViewModel.class, (Provider) icoConsentViewModelProvider)
        .build();
  }

  private MapViewModelFactory getMapViewModelFactory() {
    return new MapViewModelFactory(getMapOfViewModels());
  }

  /**
   * Fills BaseApplication's injected fields. The dispatching injector is new on each call; the
   * other objects are the component's cached ones.
   */
  public void inject(NewDayApp application) {
    AppFieldSetters.injectAndroidInjector(application, getDispatchingAndroidInjector());
    AppFieldSetters.injectLifecycleObserver(application, provideAppLifecycleObserverProvider.get());
    AppFieldSetters.injectGlobalConfig(application, provideNotificationFactoryProvider.get());
    AppFieldSetters.injectChatHelper(application, provideChatManagerProvider.get());
    AppFieldSetters.injectNotificationManagerProvider(application, provideNotificationManagerProvider.get());
    AppFieldSetters.injectSafetyNetHelper(application, provideSafetyNetHelperProvider.get());
    AppFieldSetters.injectOnboardingEventTracker(application, provideOnboardingEventTrackerProvider.get());
  }

  private void injectBaseActivity(BaseActivity instance) {
    BaseActivityInjector.injectSessionManager(instance, getMapViewModelFactory());
    BaseActivityInjector.injectAnalytics(instance, provideAppStateReaderProvider.get());
    BaseActivityInjector.injectSettings(instance, provideBuildConfigInfoProviderProvider.get());
    BaseActivityInjector.injectRouter(instance, provideErrorReportingProvider.get());
    BaseActivityInjector.injectNavigator(instance, provideAppNavigatorProvider.get());
    BaseActivityInjector.injectTracker(instance, providePermissionsProviderProvider.get());
    BaseActivityInjector.injectChatHelper(instance, provideChatManagerProvider.get());
    BaseActivityInjector.injectLogger(instance, provideWebViewComponentProvider.get());
    BaseActivityInjector.injectErrorHandler(instance, provideAnalyticsTrackerProvider.get());
    BaseActivityInjector.injectStore(instance, createWalletRepositoryProvider.get());
    BaseActivityInjector.injectRepository(instance, createLimitsRepositoryProvider.get());
  }

  private void injectBaseFragment(BaseFragment instance) {
    BaseFragmentInjector.injectErrorHandler(instance, provideAnalyticsTrackerProvider.get());
    BaseFragmentInjector.injectSettings(instance, provideAppStateReaderProvider.get());
    BaseFragmentInjector.injectSessionManager(instance, getMapViewModelFactory());
    BaseFragmentInjector.injectAnalytics(instance, provideRemoteConfigProviderProvider.get());
    BaseFragmentInjector.injectTracker(instance, provideBaseNavigationProvider.get());
    BaseFragmentInjector.injectViewState(instance, provideStateSwitcherProvider.get());
  }

  private void injectAccountSummaryFragment(AccountSummaryFragment instance) {
    AccountSummaryMembersInjector.injectAppState(instance, provideAppStateProvider.get());
  }

  private void injectAcquisitionWelcomeFragment(AcquisitionWelcomeFragment instance) {
    AcquisitionWelcomeFragmentMembersInjector.injectAppState(instance, provideAppStateReaderProvider.get());
    AcquisitionWelcomeFragmentMembersInjector.injectBuildConfigInfoProvider(instance, provideBuildConfigInfoProviderProvider.get());
    AcquisitionWelcomeFragmentMembersInjector.injectDatabase(instance, provideDatabaseProvider.get());
    AcquisitionWelcomeFragmentMembersInjector.injectPermissionsProvider(instance, providePermissionsProviderProvider.get());
  }

  private void injectBaseOnboardingFragment(BaseOnboardingFragment instance) {
    BaseOnboardingFragmentInjector.injectEventSink(instance, provideAnalyticsTrackerProvider.get());
    BaseOnboardingFragmentInjector.injectEventTracker(instance, provideOnboardingEventTrackerProvider.get());
    BaseOnboardingFragmentInjector.injectDelegate(instance, getMapViewModelFactory());
  }

  private void injectBaseDialogFragment(BaseDialogFragment instance) {
    BaseDialogFragmentInjector.injectSessionManager(instance, getMapViewModelFactory());
    BaseDialogFragmentInjector.injectErrorHandler(instance, provideAnalyticsTrackerProvider.get());
    BaseDialogFragmentInjector.injectDialogHelper(instance, provideBuildConfigInfoProviderProvider.get());
    BaseDialogFragmentInjector.injectNavigator(instance, provideDefaultInAppLoggerProvider.get());
  }

  private void injectAmlPennyDropFragment(AmlPennyDropFragment instance) {
    AMLPennyDropViewModelMembersInjector.injectPennyDropListener(instance, provideRemoteConfigProviderProvider.get());
  }

  private void injectApplicationDeclinedComplexFragment(ApplicationDeclinedComplexFragment instance) {
    ApplicationDeclinedComplexFragmentInjector.injectApplicationReferenceUseCase(instance, provideGetApplicantReferenceUseCaseProvider.get());
    ApplicationDeclinedComplexFragmentInjector.injectLogoutOrionUseCase(instance, provideLogoutUseCaseProvider.get());
  }

  private void injectApplicationDeclinedSimpleFragment(ApplicationDeclinedSimpleFragment instance) {
    ApplicationDeclinedSimpleFragmentInjector.injectApplicationReferenceUseCase(instance, provideGetApplicantReferenceUseCaseProvider.get());
    ApplicationDeclinedSimpleFragmentInjector.injectLogoutOrionUseCase(instance, provideLogoutUseCaseProvider.get());
  }

  private void injectBaseSplashActivity(BaseSplashActivity instance) {
    SplashActivityMembersInjector.injectAnalytics(instance, provideRemoteConfigProvider.get());
    SplashActivityMembersInjector.injectNotificationManager(instance, provideNotificationManagerProvider.get());
    SplashActivityMembersInjector.injectLocalRepository(instance, provideDatabaseProvider.get());
  }

  private void injectBoardingTCsFragment(BoardingTCsFragment instance) {
    BoardingTCsFragmentInjector.injectTcsSource(instance, provideSecureValueStoreProvider.get());
  }

  private void injectBipBaseFragment(BipBaseFragment instance) {
    instance.orionStateProvider = provideBaseCoordinatorProvider.get();
    instance.bipStateRegister = provideBipHandlerProvider.get();
  }

  private void injectCashbackInterstitialDialogFragment(CashbackInterstitialDialogFragment instance) {
    CashbackMembersInjector.injectCashbackData(instance, provideRemoteConfigProvider.get());
  }

  private void injectIcoConsentBottomSheetFragment(IcoConsentBottomSheetFragment instance) {
    instance.viewModelFactory = getMapViewModelFactory();
  }

  private void injectCreatePasscodeFragment(CreatePasscodeFragment instance) {
    CreatePasscodeMembersInjector.injectUseCase(instance, provideToggleFlagUseCaseProvider.get());
  }

  private void injectNewDayDeepLinkActivity(NewDayDeepLinkActivity instance) {
    instance.remoteConfig = provideRemoteConfigProvider.get();
    instance.appstate = provideAppStateProvider.get();
    instance.bipDeeplinkTargetResolver = provideDeeplinkTargetMapperProvider.get();
  }

  private void injectEligibilityAcceptedFragment(EligibilityAcceptedFragment instance) {
    EligibilityAcceptedMembersInjector.injectUseCase(instance, provideToggleFlagUseCaseProvider.get());
  }

  private void injectEventLogActivity(EventLogActivity instance) {
    instance.featureToggles = provideFeatureTogglesProvider.get();
    instance.eventLogger = provideSecureSessionStoreProvider.get();
  }

  private void injectFasterPaymentActivity(FasterPaymentActivity instance) {
    FasterPaymentActivityMembersInjector.injectErrorReporter(instance, provideRemoteConfigProvider.get());
  }

  private void injectFasterPaymentResultActivity(FasterPaymentResultActivity instance) {
    FasterPaymentResultActivityMembersInjector.injectErrorReporter(instance, provideRemoteConfigProvider.get());
  }

  private void injectInboxFragment(InboxFragment instance) {
    NavigatorInjector.injectNavigator(instance, provideAppNavigatorProvider.get());
  }

  private void injectBaseStateFragment(BaseStateFragment instance) {
    BaseWorkerInjector.injectLogger(instance, provideBipHandlerProvider.get());
    BaseWorkerInjector.injectAnalytics(instance, provideBaseCoordinatorProvider.get());
  }

  private void injectInboxMessageOverviewFragment(InboxMessageOverviewFragment instance) {
    instance.markMessageAsReadUseCase = provideInboxReadRepositoryProvider.get();
    instance.errorReporting = provideErrorReportingProvider.get();
    instance.navigator = provideAppNavigatorProvider.get();
  }

  private void injectJaltaRixActivity(JaltaRixActivity instance) {
    instance.remoteConfig = provideRemoteConfigProviderProvider.get();
  }

  private void injectLoginActivity(LoginActivity instance) {
    LoginActivityMembersInjector.injectErrorReporter(instance, provideRemoteConfigProvider.get());
  }

  private void injectLoginPSD2Activity(LoginPSD2Activity instance) {
    LoginPSD2ActivityMembersInjector.injectNavigationHandler(instance, provideDefaultCheckPolicyProvider.get());
    LoginPSD2ActivityMembersInjector.injectErrorReporter(instance, provideRemoteConfigProvider.get());
    LoginPSD2ActivityMembersInjector.injectLauncherManager(instance, provideLauncherManagerProvider.get());
    LoginPSD2ActivityMembersInjector.injectSessionManager(instance, provideAndroidConnectionProvider.get());
  }

  private void injectBaseMainTabsActivity(BaseMainTabsActivity instance) {
    BaseMainTabsActivityMembersInjector.injectNotificationManagerProvider(instance, provideNotificationManagerProvider.get());
    BaseMainTabsActivityMembersInjector.injectAppSettings(instance, provideRemoteConfigProvider.get());
  }

  private void injectMoreFragment(MoreFragment instance) {
    MoreFragmentInjector.injectTracker(instance, provideUserPermissionsProvider.get());
    MoreFragmentInjector.injectAppConfig(instance, provideEnvironmentConfigurationProvider.get());
    MoreFragmentInjector.injectNavigator(instance, provideAppNavigatorProvider.get());
  }

  private void injectNewDayMessagingService(NewDayMessagingService instance) {
    MessagingServiceInjector.injectNotificationManagerProvider(instance, provideNotificationManagerProvider.get());
    MessagingServiceInjector.injectChatUtils(instance, provideChatManagerProvider.get());
    MessagingServiceInjector.injectMessageHandler(instance, provideNotificationFactoryProvider.get());
  }

  private void injectOnboardingActivity(OnboardingActivity instance) {
    instance.resetAllDataUseCase = provideResetAllDataUseCaseProvider.get();
    instance.installReferrer = provideInstallReferrerHandlerProvider.get();
    instance.privateStore = provideSecureValueStoreProvider.get();
    instance.acquisitionFragmentNavigator = provideAcquisitionBaseHelperProvider.get();
  }

  private void injectOrionAccountSummaryFragment(OrionAccountSummaryFragment instance) {
    OrionAccountSummaryFragmentInjector.injectNavigator(instance, provideFeatureTogglesProvider.get());
    OrionAccountSummaryFragmentInjector.injectChatHelper(instance, provideChatManagerProvider.get());
    OrionAccountSummaryFragmentInjector.injectRepository(instance, provideSecureValueStoreProvider.get());
    OrionAccountSummaryFragmentInjector.injectUserSession(instance, provideAndroidConnectionProvider.get());
    OrionAccountSummaryFragmentInjector.injectAnalyticsTracker(instance, provideInAppRatingPolicyProvider.get());
  }

  private void injectOrionServicingActivity(OrionServicingActivity instance) {
    OrionServicingInjector.injectNotificationManagerProvider(instance, provideNotificationManagerProvider.get());
    OrionServicingInjector.injectTracker(instance, provideBaseCoordinatorProvider.get());
    OrionServicingInjector.injectFormatter(instance, provideDefaultInAppLoggerProvider.get());
  }

  private void injectPasscodeActivityBase(PasscodeActivityBase instance) {
    PasscodeActivityMembersInjector.injectChatHandler(instance, provideDefaultCheckPolicyProvider.get());
    PasscodeActivityMembersInjector.injectLauncherManager(instance, provideLauncherManagerProvider.get());
    PasscodeActivityMembersInjector.injectNavigator(instance, provideRemoteConfigProvider.get());
  }

  private void injectPayBreakdownInterstitialFragment(PayBreakdownInterstitialFragment instance) {
    PayBreakdownInterstitialFragmentInjector.injectMembers(instance, provideRemoteConfigProvider.get());
  }

  private void injectPayFragment2021(PayFragment2021 instance) {
    PayFragment2021Injector.injectNavigator(instance, provideAppNavigatorProvider.get());
    PayFragment2021Injector.injectOptions(instance, providePermissionsProviderProvider.get());
  }

  private void injectPayFragment(PayFragment instance) {
    PayFragmentInjector.injectNavigator(instance, provideAppNavigatorProvider.get());
    PayFragmentInjector.injectOptions(instance, providePermissionsProviderProvider.get());
  }

  private void injectPaymentCalculatorFragment(PaymentCalculatorFragment instance) {
    PaymentCalculatorFragmentInjector.injectNavigator(instance, provideAppNavigatorProvider.get());
    PaymentCalculatorFragmentInjector.injectTracker(instance, providePermissionsProviderProvider.get());
  }

  private void injectPreApplicationCreditFragment(PreApplicationCreditFragment instance) {
    PreApplicationCreditFragmentMembersInjector.injectCacheAutoCliUseCase(instance, provideSetApplicantFlagUseCaseProvider.get());
  }

  private void injectBaseBottomSheetDialogFragment(BaseBottomSheetDialogFragment instance) {
    BaseModelInjector.injectSessionManager(instance, getMapViewModelFactory());
    BaseModelInjector.injectPresenter(instance, provideAnalyticsTrackerProvider.get());
  }

  private void injectBipLandingFragment(BipLandingFragment instance) {
    instance.viewModel = provideUserEntitlementsProvider.get();
  }

  private void injectSignDocumentsFragment(SignDocumentsFragment instance) {
    instance.privateStore = provideSecureValueStoreProvider.get();
  }

  private void injectTransactionDetailsFragment(TransactionDetailsFragment instance) {
    TransactionDetailsFragmentInjector.injectDetails(instance, provideRemoteConfigProvider.get());
    TransactionDetailsFragmentInjector.injectState(instance, provideAppStateProvider.get());
  }

  private void injectTransactionsFragment(TransactionsFragment instance) {
    TransactionsFragmentInjector.injectViewModel(instance, provideUserPermissionsProvider.get());
  }

  private void injectTransactionsListFragment(TransactionsListFragment instance) {
    TransactionsListFragmentInjector.injectViewModel(instance, provideDeviceUtilsProvider.get());
  }

  private void injectSignAgreementFragment(SignAgreementFragment instance) {
    instance.privateStore = provideSecureValueStoreProvider.get();
  }

  private void injectUnAuthenticatedChatFragment(UnAuthenticatedChatFragment instance) {
    instance.chatManager = provideChatManagerProvider.get();
    instance.buildConfigInfoProvider = provideBuildConfigInfoProviderProvider.get();
  }

  private void injectViewCardFragment(ViewCardFragment instance) {
    ViewCardFragmentMembersInjector.injectDependency(instance, provideDefaultCheckPolicyProvider.get());
  }

  private void injectWebViewFragment(WebViewFragment instance) {
    WebViewFragmentInjector.injectEnvironmentConfiguration(instance, provideEnvironmentConfigurationProvider.get());
    WebViewFragmentInjector.injectAppRater(instance, provideInAppRatingPolicyProvider.get());
    WebViewFragmentInjector.injectNavigator(instance, provideAppNavigatorProvider.get());
    WebViewFragmentInjector.injectPermissionsProvider(instance, providePermissionsProviderProvider.get());
  }

  private void injectWelcomeMenuFragment(WelcomeMenuFragment instance) {
    instance.userPermissions = provideUserPermissionsProvider.get();
  }

  private void injectMyCardMini(MyCardMini instance) {
    instance.brandLogoMapper = provideBrandLogoMapperProvider.get();
  }

  private final class AccountInterstitialActivitySubcomponentFactory implements AccountInterstitialActivitySubcomponent.Factory {
    @Override
    public AccountInterstitialActivitySubcomponent create(AccountInterstitialActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new AccountInterstitialActivitySubcomponentImpl();
    }
  }

  private final class AccountInterstitialActivitySubcomponentImpl implements AccountInterstitialActivitySubcomponent {
    @Override
    public void inject(AccountInterstitialActivity instance) {
      injectBaseActivity(instance);
    }
  }

  private final class AccountSummaryBindingsFactory implements AccountSummaryBindings.Builder {
    @Override
    public AccountSummaryBindings create(DirectDebitMenuFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AccountSummaryBindingsImpl();
    }
  }

  private final class AccountSummaryBindingsImpl implements AccountSummaryBindings {
    @Override
    public void inject(DirectDebitMenuFragment instance) {
      injectBaseFragment(instance);
    }
  }

  private final class AccountSummaryInjectorFactory implements AccountSummaryInjector.Builder {
    @Override
    public AccountSummaryInjector create(AccountSummaryFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AccountSummaryInjectorImpl();
    }
  }

  private final class AccountSummaryInjectorImpl implements AccountSummaryInjector {
    @Override
    public void inject(AccountSummaryFragment instance) {
      injectBaseFragment(instance);
      injectAccountSummaryFragment(instance);
    }
  }

  private final class AccountSummaryWebFragmentSubcomponentFactory implements AccountSummaryWebFragmentSubcomponent.Factory {
    @Override
    public AccountSummaryWebFragmentSubcomponent create(AccountSummaryWebFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AccountSummaryWebFragmentSubcomponentImpl();
    }
  }

  private final class AccountSummaryWebFragmentSubcomponentImpl implements AccountSummaryWebFragmentSubcomponent {
    @Override
    public void inject(AccountSummaryWebFragment instance) {
      injectBaseFragment(instance);
    }
  }

  private final class AcquisitionWelcomeFragmentSubcomponentFactory implements AcquisitionWelcomeFragmentSubcomponent.Builder {
    @Override
    public AcquisitionWelcomeFragmentSubcomponent create(AcquisitionWelcomeFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AcquisitionWelcomeFragmentSubcomponentImpl();
    }
  }

  private final class AcquisitionWelcomeFragmentSubcomponentImpl implements AcquisitionWelcomeFragmentSubcomponent {
    @Override
    public void inject(AcquisitionWelcomeFragment instance) {
      injectBaseOnboardingFragment(instance);
      injectAcquisitionWelcomeFragment(instance);
    }
  }

  private final class ActivateWithGoogleWalletFragmentModuleFactory implements ActivateWithGoogleWalletFragmentModule.ActivateWithGoogleWalletSubcomponentFactory {
    @Override
    public ActivateWithGoogleWalletFragmentModule create(ActivateWithGoogleWalletFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ActivateWithGoogleWalletFragmentModuleImpl();
    }
  }

  private final class ActivateWithGoogleWalletFragmentModuleImpl implements ActivateWithGoogleWalletFragmentModule {
    @Override
    public void inject(ActivateWithGoogleWalletFragment instance) {
      injectBaseOnboardingFragment(instance);
    }
  }

  private final class ActivationChecklistFragmentModuleFactory implements ActivationChecklistFragmentModule.ActivationChecklistSubcomponentFactory {
    @Override
    public ActivationChecklistFragmentModule create(ActivationChecklistFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ActivationChecklistFragmentModuleImpl();
    }
  }

  private final class ActivationChecklistFragmentModuleImpl implements ActivationChecklistFragmentModule {
    @Override
    public void inject(ActivationChecklistFragment instance) {
      injectBaseOnboardingFragment(instance);
    }
  }

  private final class AlveRioCalculatorInjectorFactory implements AlveRioCalculatorInjector.Builder {
    @Override
    public AlveRioCalculatorInjector create(AlveRioCalculatorFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AlveRioCalculatorInjectorImpl();
    }
  }

  private final class AlveRioCalculatorInjectorImpl implements AlveRioCalculatorInjector {
    @Override
    public void inject(AlveRioCalculatorFragment instance) {
      injectBaseFragment(instance);
    }
  }

  private final class AlveRioCreditScoreLevelFragmentSubcomponentFactory implements AlveRioCreditScoreLevelFragmentSubcomponent.Builder {
    @Override
    public AlveRioCreditScoreLevelFragmentSubcomponent create(AlveRioCreditScoreLevelFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AlveRioCreditScoreLevelFragmentSubcomponentImpl();
    }
  }

  private final class AlveRioCreditScoreLevelFragmentSubcomponentImpl implements AlveRioCreditScoreLevelFragmentSubcomponent {
    @Override
    public void inject(AlveRioCreditScoreLevelFragment instance) {
      injectBaseDialogFragment(instance);
    }
  }

  private final class AlveRioEntryFragmentModuleFactory implements AlveRioEntryFragmentModule.AlveRioEntrySubcomponentFactory {
    @Override
    public AlveRioEntryFragmentModule create(AlveRioEntryFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AlveRioEntryFragmentModuleImpl();
    }
  }

  private final class AlveRioEntryFragmentModuleImpl implements AlveRioEntryFragmentModule {
    @Override
    public void inject(AlveRioEntryFragment instance) {
      injectBaseFragment(instance);
    }
  }

  private final class AlveRioInjectorFactory implements AlveRioInjector.Builder {
    @Override
    public AlveRioInjector create(AlveRioRepaymentCalculatorActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new AlveRioInjectorImpl();
    }
  }

  private final class AlveRioInjectorImpl implements AlveRioInjector {
    @Override
    public void inject(AlveRioRepaymentCalculatorActivity instance) {
      injectBaseActivity(instance);
    }
  }

  private final class AlveRioInterstitialActivitySubcomponentFactory implements AlveRioInterstitialActivitySubcomponent.Builder {
    @Override
    public AlveRioInterstitialActivitySubcomponent create(AlveRioInterstitialActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new AlveRioInterstitialActivitySubcomponentImpl();
    }
  }

  private final class AlveRioInterstitialActivitySubcomponentImpl implements AlveRioInterstitialActivitySubcomponent {
    @Override
    public void inject(AlveRioInterstitialActivity instance) {
      injectBaseActivity(instance);
    }
  }

  private final class AlveRioMonthlyPaymentInjectorFactory implements AlveRioMonthlyPaymentInjector.Builder {
    @Override
    public AlveRioMonthlyPaymentInjector create(AlveRioMonthlyPaymentFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AlveRioMonthlyPaymentInjectorImpl();
    }
  }

  private final class AlveRioMonthlyPaymentInjectorImpl implements AlveRioMonthlyPaymentInjector {
    @Override
    public void inject(AlveRioMonthlyPaymentFragment instance) {
      injectBaseFragment(instance);
    }
  }

  private final class AlveRioSubcomponentModuleFactory implements AlveRioSubcomponentModule.AlveRioSubcomponentFactory {
    @Override
    public AlveRioSubcomponentModule create(AlveRioTermsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AlveRioSubcomponentModuleImpl();
    }
  }

  private final class AlveRioSubcomponentModuleImpl implements AlveRioSubcomponentModule {
    @Override
    public void inject(AlveRioTermsFragment instance) {
      injectBaseDialogFragment(instance);
    }
  }

  private final class AmlConfirmPhoneNumberSubcomponentFactory implements AmlConfirmPhoneNumberSubcomponent.Builder {
    @Override
    public AmlConfirmPhoneNumberSubcomponent create(AmlOtpFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AmlConfirmPhoneNumberSubcomponentImpl();
    }
  }

  private final class AmlConfirmPhoneNumberSubcomponentImpl implements AmlConfirmPhoneNumberSubcomponent {
    @Override
    public void inject(AmlOtpFragment instance) {
      injectBaseOnboardingFragment(instance);
    }
  }

  private final class AmlConfirmPhoneNumberV2SubcomponentFactory implements AmlConfirmPhoneNumberV2Subcomponent.Builder {
    @Override
    public AmlConfirmPhoneNumberV2Subcomponent create(OtpVerificationFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AmlConfirmPhoneNumberV2SubcomponentImpl();
    }
  }

  private final class AmlConfirmPhoneNumberV2SubcomponentImpl implements AmlConfirmPhoneNumberV2Subcomponent {
    @Override
    public void inject(OtpVerificationFragment instance) {
      injectBaseOnboardingFragment(instance);
    }
  }

  private final class AmlGetPennyDropAccountFragmentSubcomponentFactory implements AmlGetPennyDropAccountFragmentSubcomponent.Builder {
    @Override
    public AmlGetPennyDropAccountFragmentSubcomponent create(AMLGetPennyDropAccountFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AmlGetPennyDropAccountFragmentSubcomponentImpl();
    }
  }

  private final class AmlGetPennyDropAccountFragmentSubcomponentImpl implements AmlGetPennyDropAccountFragmentSubcomponent {
    @Override
    public void inject(AMLGetPennyDropAccountFragment instance) {
      injectBaseOnboardingFragment(instance);
    }
  }

  private final class AmlPennyDropSubcomponentFactory implements AmlPennyDropSubcomponent.Builder {
    @Override
    public AmlPennyDropSubcomponent create(AmlPennyDropFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AmlPennyDropSubcomponentImpl();
    }
  }

  private final class AmlPennyDropSubcomponentImpl implements AmlPennyDropSubcomponent {
    @Override
    public void inject(AmlPennyDropFragment instance) {
      injectBaseOnboardingFragment(instance);
      injectAmlPennyDropFragment(instance);
    }
  }

  private final class ApplicationAcceptedFragmentSubcomponentFactory implements ApplicationAcceptedFragmentSubcomponent.Builder {
    @Override
    public ApplicationAcceptedFragmentSubcomponent create(ApplicationAcceptedFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ApplicationAcceptedFragmentSubcomponentImpl();
    }
  }

  private final class ApplicationAcceptedFragmentSubcomponentImpl implements ApplicationAcceptedFragmentSubcomponent {
    @Override
    public void inject(ApplicationAcceptedFragment instance) {
      injectBaseOnboardingFragment(instance);
    }
  }

  private final class ApplicationDeclinedComplexFragmentSubcomponentFactory implements ApplicationDeclinedComplexFragmentSubcomponent.Builder {
    @Override
    public ApplicationDeclinedComplexFragmentSubcomponent create(ApplicationDeclinedComplexFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ApplicationDeclinedComplexFragmentSubcomponentImpl();
    }
  }

  private final class ApplicationDeclinedComplexFragmentSubcomponentImpl implements ApplicationDeclinedComplexFragmentSubcomponent {
    @Override
    public void inject(ApplicationDeclinedComplexFragment instance) {
      injectBaseOnboardingFragment(instance);
      injectApplicationDeclinedComplexFragment(instance);
    }
  }

  private final class ApplicationDeclinedFragmentModuleFactory implements ApplicationDeclinedFragmentModule.ApplicationDeclinedSubcomponentFactory {
    @Override
    public ApplicationDeclinedFragmentModule create(BuildBetterCreditFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ApplicationDeclinedFragmentModuleImpl();
    }
  }

  private final class ApplicationDeclinedFragmentModuleImpl implements ApplicationDeclinedFragmentModule {
    @Override
    public void inject(BuildBetterCreditFragment instance) {
      injectBaseOnboardingFragment(instance);
    }
  }

  private final class ApplicationDeclinedSimpleFragmentSubcomponentFactory implements ApplicationDeclinedSimpleFragmentSubcomponent.Builder {
    @Override
    public ApplicationDeclinedSimpleFragmentSubcomponent create(ApplicationDeclinedSimpleFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ApplicationDeclinedSimpleFragmentSubcomponentImpl();
    }
  }

  private final class ApplicationDeclinedSimpleFragmentSubcomponentImpl implements ApplicationDeclinedSimpleFragmentSubcomponent {
    @Override
    public void inject(ApplicationDeclinedSimpleFragment instance) {
      injectBaseOnboardingFragment(instance);
      injectApplicationDeclinedSimpleFragment(instance);
    }
  }

  private final class ApplyForBipLandingFragmentSubcomponentFactory implements ApplyForBipLandingFragmentSubcomponent.Builder {
    @Override
    public ApplyForBipLandingFragmentSubcomponent create(ApplyForBipLandingFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ApplyForBipLandingFragmentSubcomponentImpl();
    }
  }

  private final class ApplyForBipLandingFragmentSubcomponentImpl implements ApplyForBipLandingFragmentSubcomponent {
    @Override
    public void inject(ApplyForBipLandingFragment instance) {
      injectBaseOnboardingFragment(instance);
    }
  }

  private final class ApplyForCreditFragmentSubcomponentFactory implements ApplyForCreditFragmentSubcomponent.Factory {
    @Override
    public ApplyForCreditFragmentSubcomponent create(ApplyForCreditFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ApplyForCreditFragmentSubcomponentImpl();
    }
  }

  private final class ApplyForCreditFragmentSubcomponentImpl implements ApplyForCreditFragmentSubcomponent {
    @Override
    public void inject(ApplyForCreditFragment instance) {
      injectBaseOnboardingFragment(instance);
    }
  }

  private final class BalanceBreakdownSubcomponentFactory implements BalanceBreakdownSubcomponent.Factory {
    @Override
    public BalanceBreakdownSubcomponent create(BalanceBreakdownFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new BalanceBreakdownSubcomponentImpl();
    }
  }

  private final class BalanceBreakdownSubcomponentImpl implements BalanceBreakdownSubcomponent {
    @Override
    public void inject(BalanceBreakdownFragment instance) {
      injectBaseDialogFragment(instance);
    }
  }

  private final class BaseActivitySubcomponentFactory implements BaseActivitySubcomponent.Builder {
    @Override
    public BaseActivitySubcomponent create(BaseActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new BaseActivitySubcomponentImpl();
    }
  }

  private final class BaseActivitySubcomponentImpl implements BaseActivitySubcomponent {
    @Override
    public void inject(BaseActivity instance) {
      injectBaseActivity(instance);
    }
  }

  private final class BaseSplashActivitySubcomponentFactory implements BaseSplashActivitySubcomponent.Builder {
    @Override
    public BaseSplashActivitySubcomponent create(BaseSplashActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new BaseSplashActivitySubcomponentImpl();
    }
  }

  private final class BaseSplashActivitySubcomponentImpl implements BaseSplashActivitySubcomponent {
    @Override
    public void inject(BaseSplashActivity instance) {
      injectBaseActivity(instance);
      injectBaseSplashActivity(instance);
    }
  }

  private final class BoardingDeclinedDocsRequiredFragmentSubcomponentFactory implements BoardingDeclinedDocsRequiredFragmentSubcomponent.Builder {
    @Override
    public BoardingDeclinedDocsRequiredFragmentSubcomponent create(BoardingDeclinedDocsRequiredFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new BoardingDeclinedDocsRequiredFragmentSubcomponentImpl();
    }
  }

  private final class BoardingDeclinedDocsRequiredFragmentSubcomponentImpl implements BoardingDeclinedDocsRequiredFragmentSubcomponent {
    @Override
    public void inject(BoardingDeclinedDocsRequiredFragment instance) {
      injectBaseOnboardingFragment(instance);
    }
  }

  private final class BoardingSubcomponentFactory implements BoardingSubcomponent.Builder {
    @Override
    public BoardingSubcomponent create(BoardingDeclinedFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new BoardingSubcomponentImpl();
    }
  }

  private final class BoardingSubcomponentImpl implements BoardingSubcomponent {
    @Override
    public void inject(BoardingDeclinedFragment instance) {
      injectBaseOnboardingFragment(instance);
    }
  }

  private final class BoardingSuccessFragmentSubcomponentFactory implements BoardingSuccessFragmentSubcomponent.Builder {
    @Override
    public BoardingSuccessFragmentSubcomponent create(BoardingSuccessFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new BoardingSuccessFragmentSubcomponentImpl();
    }
  }

  private final class BoardingSuccessFragmentSubcomponentImpl implements BoardingSuccessFragmentSubcomponent {
    @Override
    public void inject(BoardingSuccessFragment instance) {
      injectBaseOnboardingFragment(instance);
    }
  }

  private final class BoardingTCsFragmentSubcomponentFactory implements BoardingTCsFragmentSubcomponent.Builder {
    @Override
    public BoardingTCsFragmentSubcomponent create(BoardingTCsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new BoardingTCsFragmentSubcomponentImpl();
    }
  }

  private final class BoardingTCsFragmentSubcomponentImpl implements BoardingTCsFragmentSubcomponent {
    @Override
    public void inject(BoardingTCsFragment instance) {
      injectBaseOnboardingFragment(instance);
      injectBoardingTCsFragment(instance);
    }
  }

  private final class CardActivationActivitySubcomponentFactory implements CardActivationActivitySubcomponent.Builder {
    @Override
    public CardActivationActivitySubcomponent create(CardActivationActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new CardActivationActivitySubcomponentImpl();
    }
  }

  private final class CardActivationActivitySubcomponentImpl implements CardActivationActivitySubcomponent {
    @Override
    public void inject(CardActivationActivity instance) {
      injectBaseActivity(instance);
    }
  }

  private final class CardDisplayFragmentSubcomponentFactory implements CardDisplayFragmentSubcomponent.Builder {
    @Override
    public CardDisplayFragmentSubcomponent create(CardDisplayFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CardDisplayFragmentSubcomponentImpl();
    }
  }

  private final class CardDisplayFragmentSubcomponentImpl implements CardDisplayFragmentSubcomponent {
    @Override
    public void inject(CardDisplayFragment instance) {
      injectBaseFragment(instance);
      injectBipBaseFragment(instance);
    }
  }

  private final class CashbackFragmentSubcomponentFactory implements CashbackFragmentSubcomponent.Factory {
    @Override
    public CashbackFragmentSubcomponent create(CashbackInterstitialDialogFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CashbackFragmentSubcomponentImpl();
    }
  }

  private final class CashbackFragmentSubcomponentImpl implements CashbackFragmentSubcomponent {
    @Override
    public void inject(CashbackInterstitialDialogFragment instance) {
      injectBaseDialogFragment(instance);
      injectCashbackInterstitialDialogFragment(instance);
    }
  }

  private final class ClosureActivitySubcomponentFactory implements ClosureActivitySubcomponent.Builder {
    @Override
    public ClosureActivitySubcomponent create(ClosureActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ClosureActivitySubcomponentImpl();
    }
  }

  private final class ClosureActivitySubcomponentImpl implements ClosureActivitySubcomponent {
    @Override
    public void inject(ClosureActivity instance) {
      injectBaseActivity(instance);
    }
  }

  private final class ConsentBottomSheetSubcomponentFactory implements ConsentBottomSheetSubcomponent.Builder {
    @Override
    public ConsentBottomSheetSubcomponent create(IcoConsentBottomSheetFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ConsentBottomSheetSubcomponentImpl();
    }
  }

  private final class ConsentBottomSheetSubcomponentImpl implements ConsentBottomSheetSubcomponent {
    @Override
    public void inject(IcoConsentBottomSheetFragment instance) {
      injectIcoConsentBottomSheetFragment(instance);
    }
  }

  private final class CreatePasscodeInjectorFactory implements CreatePasscodeInjector.Builder {
    @Override
    public CreatePasscodeInjector create(CreatePasscodeFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CreatePasscodeInjectorImpl();
    }
  }

  private final class CreatePasscodeInjectorImpl implements CreatePasscodeInjector {
    @Override
    public void inject(CreatePasscodeFragment instance) {
      injectBaseOnboardingFragment(instance);
      injectCreatePasscodeFragment(instance);
    }
  }

  private final class CreatePasscodeFragment2SubcomponentFactory implements CreatePasscodeFragment2Subcomponent.Builder {
    @Override
    public CreatePasscodeFragment2Subcomponent create(CreatePasscodeFragment2 arg0) {
      Preconditions.checkNotNull(arg0);
      return new CreatePasscodeFragment2SubcomponentImpl();
    }
  }

  private final class CreatePasscodeFragment2SubcomponentImpl implements CreatePasscodeFragment2Subcomponent {
    @Override
    public void inject(CreatePasscodeFragment2 instance) {
      injectBaseFragment(instance);
    }
  }

  private final class CustomAmountSubcomponentFactory implements CustomAmountSubcomponent.Builder {
    @Override
    public CustomAmountSubcomponent create(FPEnterCustomAmountFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CustomAmountSubcomponentImpl();
    }
  }

  private final class CustomAmountSubcomponentImpl implements CustomAmountSubcomponent {
    @Override
    public void inject(FPEnterCustomAmountFragment instance) {
      injectBaseFragment(instance);
    }
  }

  private final class DecideOnTransactionFragmentSubcomponentFactory implements DecideOnTransactionFragmentSubcomponent.Builder {
    @Override
    public DecideOnTransactionFragmentSubcomponent create(DecideOnTransactionFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new DecideOnTransactionFragmentSubcomponentImpl();
    }
  }

  private final class DecideOnTransactionFragmentSubcomponentImpl implements DecideOnTransactionFragmentSubcomponent {
    @Override
    public void inject(DecideOnTransactionFragment instance) {
      injectBaseFragment(instance);
    }
  }

  private final class DeepLinkActivitySubcomponentFactory implements DeepLinkActivitySubcomponent.Factory {
    @Override
    public DeepLinkActivitySubcomponent create(NewDayDeepLinkActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new DeepLinkActivitySubcomponentImpl();
    }
  }

  private final class DeepLinkActivitySubcomponentImpl implements DeepLinkActivitySubcomponent {
    @Override
    public void inject(NewDayDeepLinkActivity instance) {
      injectBaseActivity(instance);
      injectNewDayDeepLinkActivity(instance);
    }
  }

  private final class DirectDebitActivitySubcomponentFactory implements DirectDebitActivitySubcomponent.Builder {
    @Override
    public DirectDebitActivitySubcomponent create(DirectDebitActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new DirectDebitActivitySubcomponentImpl();
    }
  }

  private final class DirectDebitActivitySubcomponentImpl implements DirectDebitActivitySubcomponent {
    @Override
    public void inject(DirectDebitActivity instance) {
      injectBaseActivity(instance);
    }
  }

  private final class DirectDebitFullFragmentSubcomponentFactory implements DirectDebitFullFragmentSubcomponent.Builder {
    @Override
    public DirectDebitFullFragmentSubcomponent create(DirectDebitFullFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new DirectDebitFullFragmentSubcomponentImpl();
    }
  }

  private final class DirectDebitFullFragmentSubcomponentImpl implements DirectDebitFullFragmentSubcomponent {
    @Override
    public void inject(DirectDebitFullFragment instance) {
      injectBaseFragment(instance);
    }
  }

  private final class DirectDebitManageInjectorFactory implements DirectDebitManageInjector.Builder {
    @Override
    public DirectDebitManageInjector create(DirectDebitManageFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new DirectDebitManageInjectorImpl();
    }
  }

  private final class DirectDebitManageInjectorImpl implements DirectDebitManageInjector {
    @Override
    public void inject(DirectDebitManageFragment instance) {
      injectBaseFragment(instance);
    }
  }

  private final class DirectDebitResultInjectorFactory implements DirectDebitResultInjector.Builder {
    @Override
    public DirectDebitResultInjector create(DirectDebitResultFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new DirectDebitResultInjectorImpl();
    }
  }

  private final class DirectDebitResultInjectorImpl implements DirectDebitResultInjector {
    @Override
    public void inject(DirectDebitResultFragment instance) {
      injectBaseFragment(instance);
    }
  }

  private final class DirectDebitResultFragment2SubcomponentFactory implements DirectDebitResultFragment2Subcomponent.Builder {
    @Override
    public DirectDebitResultFragment2Subcomponent create(DirectDebitResultFragment2 arg0) {
      Preconditions.checkNotNull(arg0);
      return new DirectDebitResultFragment2SubcomponentImpl();
    }
  }

  private final class DirectDebitResultFragment2SubcomponentImpl implements DirectDebitResultFragment2Subcomponent {
    @Override
    public void inject(DirectDebitResultFragment2 instance) {
      injectBaseFragment(instance);
    }
  }

  private final class DisputeFeeFragmentSubcomponentFactory implements DisputeFeeFragmentSubcomponent.Builder {
    @Override
    public DisputeFeeFragmentSubcomponent create(DisputeFeeFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new DisputeFeeFragmentSubcomponentImpl();
    }
  }

  private final class DisputeFeeFragmentSubcomponentImpl implements DisputeFeeFragmentSubcomponent {
    @Override
    public void inject(DisputeFeeFragment instance) {
      injectBaseDialogFragment(instance);
    }
  }

  private final class EStatementActivitySubcomponentFactory implements EStatementActivitySubcomponent.Builder {
    @Override
    public EStatementActivitySubcomponent create(EStatementActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new EStatementActivitySubcomponentImpl();
    }
  }

  private final class EStatementActivitySubcomponentImpl implements EStatementActivitySubcomponent {
    @Override
    public void inject(EStatementActivity instance) {
      injectBaseActivity(instance);
    }
  }

  private final class EligibilityAcceptedFragmentSubcomponentFactory implements EligibilityAcceptedFragmentSubcomponent.Builder {
    @Override
    public EligibilityAcceptedFragmentSubcomponent create(EligibilityAcceptedFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new EligibilityAcceptedFragmentSubcomponentImpl();
    }
  }

  private final class EligibilityAcceptedFragmentSubcomponentImpl implements EligibilityAcceptedFragmentSubcomponent {
    @Override
    public void inject(EligibilityAcceptedFragment instance) {
      injectBaseOnboardingFragment(instance);
      injectEligibilityAcceptedFragment(instance);
    }
  }

  private final class EligibilityDeclinedFragmentSubcomponentFactory implements EligibilityDeclinedFragmentSubcomponent.Builder {
    @Override
    public EligibilityDeclinedFragmentSubcomponent create(EligibilityDeclinedFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new EligibilityDeclinedFragmentSubcomponentImpl();
    }
  }

  private final class EligibilityDeclinedFragmentSubcomponentImpl implements EligibilityDeclinedFragmentSubcomponent {
    @Override
    public void inject(EligibilityDeclinedFragment instance) {
      injectBaseOnboardingFragment(instance);
    }
  }

  private final class EligibilityDeclinedFragment2SubcomponentFactory implements EligibilityDeclinedFragment2Subcomponent.Builder {
    @Override
    public EligibilityDeclinedFragment2Subcomponent create(EligibilityDeclinedFragment2 arg0) {
      Preconditions.checkNotNull(arg0);
      return new EligibilityDeclinedFragment2SubcomponentImpl();
    }
  }

  private final class EligibilityDeclinedFragment2SubcomponentImpl implements EligibilityDeclinedFragment2Subcomponent {
    @Override
    public void inject(EligibilityDeclinedFragment2 instance) {
      injectBaseOnboardingFragment(instance);
    }
  }

  private final class EligibilityInformationFragmentSubcomponentFactory implements EligibilityInformationFragmentSubcomponent.Factory {
    @Override
    public EligibilityInformationFragmentSubcomponent create(EligibilityInformationFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new EligibilityInformationFragmentSubcomponentImpl();
    }
  }

  private final class EligibilityInformationFragmentSubcomponentImpl implements EligibilityInformationFragmentSubcomponent {
    @Override
    public void inject(EligibilityInformationFragment instance) {
      injectBaseOnboardingFragment(instance);
    }
  }

  private final class EligibilityRequirementsSubcomponentFactory implements EligibilityRequirementsSubcomponent.Factory {
    @Override
    public EligibilityRequirementsSubcomponent create(EligibilityRequirementsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new EligibilityRequirementsSubcomponentImpl();
    }
  }

  private final class EligibilityRequirementsSubcomponentImpl implements EligibilityRequirementsSubcomponent {
    @Override
    public void inject(EligibilityRequirementsFragment instance) {
      injectBaseOnboardingFragment(instance);
    }
  }

  private final class EligibilityTechnicalIssueSubcomponentFactory implements EligibilityTechnicalIssueSubcomponent.Factory {
    @Override
    public EligibilityTechnicalIssueSubcomponent create(EligibilityTechnicalIssueFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new EligibilityTechnicalIssueSubcomponentImpl();
    }
  }

  private final class EligibilityTechnicalIssueSubcomponentImpl implements EligibilityTechnicalIssueSubcomponent {
    @Override
    public void inject(EligibilityTechnicalIssueFragment instance) {
      injectBaseOnboardingFragment(instance);
    }
  }

  private final class EnterApplicationCodeSubcomponentFactory implements EnterApplicationCodeSubcomponent.Builder {
    @Override
    public EnterApplicationCodeSubcomponent create(EnterApplicationCodeFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new EnterApplicationCodeSubcomponentImpl();
    }
  }

  private final class EnterApplicationCodeSubcomponentImpl implements EnterApplicationCodeSubcomponent {
    @Override
    public void inject(EnterApplicationCodeFragment instance) {
      injectBaseOnboardingFragment(instance);
    }
  }

  private final class EventLogActivitySubcomponentFactory implements EventLogActivitySubcomponent.Builder {
    @Override
    public EventLogActivitySubcomponent create(EventLogActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new EventLogActivitySubcomponentImpl();
    }
  }

  private final class EventLogActivitySubcomponentImpl implements EventLogActivitySubcomponent {
    @Override
    public void inject(EventLogActivity instance) {
      injectBaseActivity(instance);
      injectEventLogActivity(instance);
    }
  }

  private final class FPCheckingPaymentFragmentSubcomponentFactory implements FPCheckingPaymentFragmentSubcomponent.Factory {
    @Override
    public FPCheckingPaymentFragmentSubcomponent create(FPCheckingPaymentFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FPCheckingPaymentFragmentSubcomponentImpl();
    }
  }

  private final class FPCheckingPaymentFragmentSubcomponentImpl implements FPCheckingPaymentFragmentSubcomponent {
    @Override
    public void inject(FPCheckingPaymentFragment instance) {
      injectBaseFragment(instance);
    }
  }

  private final class FPChooseAmountFragmentSubcomponentFactory implements FPChooseAmountFragmentSubcomponent.Factory {
    @Override
    public FPChooseAmountFragmentSubcomponent create(FPChooseAmountFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FPChooseAmountFragmentSubcomponentImpl();
    }
  }

  private final class FPChooseAmountFragmentSubcomponentImpl implements FPChooseAmountFragmentSubcomponent {
    @Override
    public void inject(FPChooseAmountFragment instance) {
      injectBaseFragment(instance);
    }
  }

  private final class FPConfirmAmountFragmentSubcomponentFactory implements FPConfirmAmountFragmentSubcomponent.Factory {
    @Override
    public FPConfirmAmountFragmentSubcomponent create(FPConfirmAmountFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FPConfirmAmountFragmentSubcomponentImpl();
    }
  }

  private final class FPConfirmAmountFragmentSubcomponentImpl implements FPConfirmAmountFragmentSubcomponent {
    @Override
    public void inject(FPConfirmAmountFragment instance) {
      injectBaseFragment(instance);
    }
  }

  private final class FasterPaymentActivityBindingsFactory implements FasterPaymentActivityBindings.Builder {
    @Override
    public FasterPaymentActivityBindings create(FasterPaymentActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new FasterPaymentActivityBindingsImpl();
    }
  }

  private final class FasterPaymentActivityBindingsImpl implements FasterPaymentActivityBindings {
    @Override
    public void inject(FasterPaymentActivity instance) {
      injectBaseActivity(instance);
      injectFasterPaymentActivity(instance);
    }
  }

  private final class FasterPaymentResultActivityBindingsFactory implements FasterPaymentResultActivityBindings.Builder {
    @Override
    public FasterPaymentResultActivityBindings create(FasterPaymentResultActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new FasterPaymentResultActivityBindingsImpl();
    }
  }

  private final class FasterPaymentResultActivityBindingsImpl implements FasterPaymentResultActivityBindings {
    @Override
    public void inject(FasterPaymentResultActivity instance) {
      injectBaseActivity(instance);
      injectFasterPaymentResultActivity(instance);
    }
  }

  private final class FasterPaymentsDialogBindingsFactory implements FasterPaymentsDialogBindings.Builder {
    @Override
    public FasterPaymentsDialogBindings create(FPPaymentSuccessFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FasterPaymentsDialogBindingsImpl();
    }
  }

  private final class FasterPaymentsDialogBindingsImpl implements FasterPaymentsDialogBindings {
    @Override
    public void inject(FPPaymentSuccessFragment instance) {
      injectBaseFragment(instance);
    }
  }

  private final class FasterPaymentsDialogFragmentSubcomponentFactory implements FasterPaymentsDialogFragmentSubcomponent.Factory {
    @Override
    public FasterPaymentsDialogFragmentSubcomponent create(FasterPaymentsDialogFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FasterPaymentsDialogFragmentSubcomponentImpl();
    }
  }

  private final class FasterPaymentsDialogFragmentSubcomponentImpl implements FasterPaymentsDialogFragmentSubcomponent {
    @Override
    public void inject(FasterPaymentsDialogFragment instance) {
      injectBaseDialogFragment(instance);
    }
  }

  private final class FasterPaymentsFragmentBindingsFactory implements FasterPaymentsFragmentBindings.Builder {
    @Override
    public FasterPaymentsFragmentBindings create(FPPaymentPendingFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FasterPaymentsFragmentBindingsImpl();
    }
  }

  private final class FasterPaymentsFragmentBindingsImpl implements FasterPaymentsFragmentBindings {
    @Override
    public void inject(FPPaymentPendingFragment instance) {
      injectBaseFragment(instance);
    }
  }

  private final class FasterPaymentsInjectorFactory implements FasterPaymentsInjector.Builder {
    @Override
    public FasterPaymentsInjector create(FPTechIssueFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FasterPaymentsInjectorImpl();
    }
  }

  private final class FasterPaymentsInjectorImpl implements FasterPaymentsInjector {
    @Override
    public void inject(FPTechIssueFragment instance) {
      injectBaseFragment(instance);
    }
  }

  private final class FragmentSubcomponentFactory implements FragmentSubcomponent.Builder {
    @Override
    public FragmentSubcomponent create(FPPaymentErrorFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FragmentSubcomponentImpl();
    }
  }

  private final class FragmentSubcomponentImpl implements FragmentSubcomponent {
    @Override
    public void inject(FPPaymentErrorFragment instance) {
      injectBaseFragment(instance);
    }
  }

  private final class HelpAndSupportInjectorFactory implements HelpAndSupportInjector.Builder {
    @Override
    public HelpAndSupportInjector create(HelpAndSupportFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new HelpAndSupportInjectorImpl();
    }
  }

  private final class HelpAndSupportInjectorImpl implements HelpAndSupportInjector {
    @Override
    public void inject(HelpAndSupportFragment instance) {
      injectBaseFragment(instance);
      injectBipBaseFragment(instance);
    }
  }

  private final class InboxFragmentModuleFactory implements InboxFragmentModule.InboxSubcomponentFactory {
    @Override
    public InboxFragmentModule create(InboxFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new InboxFragmentModuleImpl();
    }
  }

  private final class InboxFragmentModuleImpl implements InboxFragmentModule {
    @Override
    public void inject(InboxFragment instance) {
      injectBaseFragment(instance);
      injectBaseStateFragment(instance);
      injectInboxFragment(instance);
    }
  }

  private final class InboxInjectorFactory implements InboxInjector.Builder {
    @Override
    public InboxInjector create(InboxActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new InboxInjectorImpl();
    }
  }

  private final class InboxInjectorImpl implements InboxInjector {
    @Override
    public void inject(InboxActivity instance) {
      injectBaseActivity(instance);
    }
  }

  private final class InboxMessageOverviewFragmentSubcomponentFactory implements InboxMessageOverviewFragmentSubcomponent.Builder {
    @Override
    public InboxMessageOverviewFragmentSubcomponent create(InboxMessageOverviewFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new InboxMessageOverviewFragmentSubcomponentImpl();
    }
  }

  private final class InboxMessageOverviewFragmentSubcomponentImpl implements InboxMessageOverviewFragmentSubcomponent {
    @Override
    public void inject(InboxMessageOverviewFragment instance) {
      injectBaseFragment(instance);
      injectBaseStateFragment(instance);
      injectInboxMessageOverviewFragment(instance);
    }
  }

  private final class JaltaRixActivitySubcomponentFactory implements JaltaRixActivitySubcomponent.Factory {
    @Override
    public JaltaRixActivitySubcomponent create(JaltaRixActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new JaltaRixActivitySubcomponentImpl();
    }
  }

  private final class JaltaRixActivitySubcomponentImpl implements JaltaRixActivitySubcomponent {
    @Override
    public void inject(JaltaRixActivity instance) {
      injectBaseActivity(instance);
      injectJaltaRixActivity(instance);
    }
  }

  private final class LoginActivityModuleFactory implements LoginActivityModule.LoginActivitySubcomponentFactory {
    @Override
    public LoginActivityModule create(LoginActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new LoginActivityModuleImpl();
    }
  }

  private final class LoginActivityModuleImpl implements LoginActivityModule {
    @Override
    public void inject(LoginActivity instance) {
      injectBaseActivity(instance);
      injectLoginActivity(instance);
    }
  }

  private final class LoginPSD2ActivityModuleFactory implements LoginPSD2ActivityModule.LoginPSD2SubcomponentFactory {
    @Override
    public LoginPSD2ActivityModule create(LoginPSD2Activity arg0) {
      Preconditions.checkNotNull(arg0);
      return new LoginPSD2ActivityModuleImpl();
    }
  }

  private final class LoginPSD2ActivityModuleImpl implements LoginPSD2ActivityModule {
    @Override
    public void inject(LoginPSD2Activity instance) {
      injectBaseActivity(instance);
      injectLoginPSD2Activity(instance);
    }
  }

  private final class LoginPSD2EnterCodeFragmentSubcomponentFactory implements LoginPSD2EnterCodeFragmentSubcomponent.Builder {
    @Override
    public LoginPSD2EnterCodeFragmentSubcomponent create(LoginPSD2EnterCodeFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LoginPSD2EnterCodeFragmentSubcomponentImpl();
    }
  }

  private final class LoginPSD2EnterCodeFragmentSubcomponentImpl implements LoginPSD2EnterCodeFragmentSubcomponent {
    @Override
    public void inject(LoginPSD2EnterCodeFragment instance) {
      injectBaseFragment(instance);
    }
  }

  private final class LoginPSD2FragmentSubcomponentFactory implements LoginPSD2FragmentSubcomponent.Builder {
    @Override
    public LoginPSD2FragmentSubcomponent create(LoginPSD2EnterCodeFragment2 arg0) {
      Preconditions.checkNotNull(arg0);
      return new LoginPSD2FragmentSubcomponentImpl();
    }
  }

  private final class LoginPSD2FragmentSubcomponentImpl implements LoginPSD2FragmentSubcomponent {
    @Override
    public void inject(LoginPSD2EnterCodeFragment2 instance) {
      injectBaseFragment(instance);
    }
  }

  private final class LoginPSD2UsernameFragmentSubcomponentFactory implements LoginPSD2UsernameFragmentSubcomponent.Factory {
    @Override
    public LoginPSD2UsernameFragmentSubcomponent create(LoginPSD2UsernameFragmentOrion arg0) {
      Preconditions.checkNotNull(arg0);
      return new LoginPSD2UsernameFragmentSubcomponentImpl();
    }
  }

  private final class LoginPSD2UsernameFragmentSubcomponentImpl implements LoginPSD2UsernameFragmentSubcomponent {
    @Override
    public void inject(LoginPSD2UsernameFragmentOrion instance) {
      injectBaseFragment(instance);
    }
  }

  private final class LoginPsd2FragmentSubcomponentFactory implements LoginPsd2FragmentSubcomponent.Builder {
    @Override
    public LoginPsd2FragmentSubcomponent create(LoginPSD2WarningFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LoginPsd2FragmentSubcomponentImpl();
    }
  }

  private final class LoginPsd2FragmentSubcomponentImpl implements LoginPsd2FragmentSubcomponent {
    @Override
    public void inject(LoginPSD2WarningFragment instance) {
      injectBaseFragment(instance);
    }
  }

  private final class LoginPSD2PasscodeFragment2SubcomponentFactory implements LoginPSD2PasscodeFragment2Subcomponent.Builder {
    @Override
    public LoginPSD2PasscodeFragment2Subcomponent create(LoginPSD2PasscodeFragment2 arg0) {
      Preconditions.checkNotNull(arg0);
      return new LoginPSD2PasscodeFragment2SubcomponentImpl();
    }
  }

  private final class LoginPSD2PasscodeFragment2SubcomponentImpl implements LoginPSD2PasscodeFragment2Subcomponent {
    @Override
    public void inject(LoginPSD2PasscodeFragment2 instance) {
      injectBaseFragment(instance);
    }
  }

  private final class LoginPsd2PasscodeFragmentSubcomponentFactory implements LoginPsd2PasscodeFragmentSubcomponent.Builder {
    @Override
    public LoginPsd2PasscodeFragmentSubcomponent create(LoginPSD2PasscodeFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LoginPsd2PasscodeFragmentSubcomponentImpl();
    }
  }

  private final class LoginPsd2PasscodeFragmentSubcomponentImpl implements LoginPsd2PasscodeFragmentSubcomponent {
    @Override
    public void inject(LoginPSD2PasscodeFragment instance) {
      injectBaseFragment(instance);
    }
  }

  private final class LoginPsd2PhoneSelectFragmentSubcomponentFactory implements LoginPsd2PhoneSelectFragmentSubcomponent.Builder {
    @Override
    public LoginPsd2PhoneSelectFragmentSubcomponent create(LoginPSD2PhoneSelectFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LoginPsd2PhoneSelectFragmentSubcomponentImpl();
    }
  }

  private final class LoginPsd2PhoneSelectFragmentSubcomponentImpl implements LoginPsd2PhoneSelectFragmentSubcomponent {
    @Override
    public void inject(LoginPSD2PhoneSelectFragment instance) {
      injectBaseFragment(instance);
    }
  }

  private final class LoginPsd2StoreCardPasswordFragmentSubcomponentFactory implements LoginPsd2StoreCardPasswordFragmentSubcomponent.Builder {
    @Override
    public LoginPsd2StoreCardPasswordFragmentSubcomponent create(LoginPSD2StoreCardPasswordFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LoginPsd2StoreCardPasswordFragmentSubcomponentImpl();
    }
  }

  private final class LoginPsd2StoreCardPasswordFragmentSubcomponentImpl implements LoginPsd2StoreCardPasswordFragmentSubcomponent {
    @Override
    public void inject(LoginPSD2StoreCardPasswordFragment instance) {
      injectBaseFragment(instance);
    }
  }

  private final class LoginPsd2UsernameFragmentSubcomponentFactory implements LoginPsd2UsernameFragmentSubcomponent.Builder {
    @Override
    public LoginPsd2UsernameFragmentSubcomponent create(LoginPSD2UsernameFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LoginPsd2UsernameFragmentSubcomponentImpl();
    }
  }

  private final class LoginPsd2UsernameFragmentSubcomponentImpl implements LoginPsd2UsernameFragmentSubcomponent {
    @Override
    public void inject(LoginPSD2UsernameFragment instance) {
      injectBaseFragment(instance);
    }
  }

  private final class MainTabsActivitySubcomponentFactory implements MainTabsActivitySubcomponent.Builder {
    @Override
    public MainTabsActivitySubcomponent create(MainTabsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MainTabsActivitySubcomponentImpl();
    }
  }

  private final class MainTabsActivitySubcomponentImpl implements MainTabsActivitySubcomponent {
    @Override
    public void inject(MainTabsActivity instance) {
      injectBaseActivity(instance);
      injectBaseMainTabsActivity(instance);
    }
  }

  private final class MoreActivitySubcomponentFactory implements MoreActivitySubcomponent.Builder {
    @Override
    public MoreActivitySubcomponent create(MoreActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MoreActivitySubcomponentImpl();
    }
  }

  private final class MoreActivitySubcomponentImpl implements MoreActivitySubcomponent {
    @Override
    public void inject(MoreActivity instance) {
      injectBaseActivity(instance);
    }
  }

  private final class MoreFragmentSubcomponentFactory implements MoreFragmentSubcomponent.Builder {
    @Override
    public MoreFragmentSubcomponent create(MoreFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new MoreFragmentSubcomponentImpl();
    }
  }

  private final class MoreFragmentSubcomponentImpl implements MoreFragmentSubcomponent {
    @Override
    public void inject(MoreFragment instance) {
      injectBaseFragment(instance);
      injectMoreFragment(instance);
    }
  }

  private final class MyCardInjectorFactory implements MyCardInjector.Builder {
    @Override
    public MyCardInjector create(MyCardFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new MyCardInjectorImpl();
    }
  }

  private final class MyCardInjectorImpl implements MyCardInjector {
    @Override
    public void inject(MyCardFragment instance) {
      injectBaseFragment(instance);
    }
  }

  private final class NewDayMessagingServiceSubcomponentFactory implements NewDayMessagingServiceSubcomponent.Builder {
    @Override
    public NewDayMessagingServiceSubcomponent create(NewDayMessagingService arg0) {
      Preconditions.checkNotNull(arg0);
      return new NewDayMessagingServiceSubcomponentImpl();
    }
  }

  private final class NewDayMessagingServiceSubcomponentImpl implements NewDayMessagingServiceSubcomponent {
    @Override
    public void inject(NewDayMessagingService instance) {
      injectNewDayMessagingService(instance);
    }
  }

  private final class NotificationPreferenceFragmentSubcomponentFactory implements NotificationPreferenceFragmentSubcomponent.Builder {
    @Override
    public NotificationPreferenceFragmentSubcomponent create(NotificationPreferenceFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new NotificationPreferenceFragmentSubcomponentImpl();
    }
  }

  private final class NotificationPreferenceFragmentSubcomponentImpl implements NotificationPreferenceFragmentSubcomponent {
    @Override
    public void inject(NotificationPreferenceFragment instance) {
      injectBaseFragment(instance);
      injectBipBaseFragment(instance);
    }
  }

  private final class OnBoardingASPromoActivitySubcomponentFactory implements OnBoardingASPromoActivitySubcomponent.Builder {
    @Override
    public OnBoardingASPromoActivitySubcomponent create(OnBoardingASPromoActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new OnBoardingASPromoActivitySubcomponentImpl();
    }
  }

  private final class OnBoardingASPromoActivitySubcomponentImpl implements OnBoardingASPromoActivitySubcomponent {
    @Override
    public void inject(OnBoardingASPromoActivity instance) {
      injectBaseActivity(instance);
    }
  }

  private final class OnboardingActivitySubcomponentFactory implements OnboardingActivitySubcomponent.Builder {
    @Override
    public OnboardingActivitySubcomponent create(OnboardingActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new OnboardingActivitySubcomponentImpl();
    }
  }

  private final class OnboardingActivitySubcomponentImpl implements OnboardingActivitySubcomponent {
    @Override
    public void inject(OnboardingActivity instance) {
      injectBaseActivity(instance);
      injectOnboardingActivity(instance);
    }
  }

  private final class OnboardingBindingsFactory implements OnboardingBindings.Builder {
    @Override
    public OnboardingBindings create(OnBoardingASPromoPageFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new OnboardingBindingsImpl();
    }
  }

  private final class OnboardingBindingsImpl implements OnboardingBindings {
    @Override
    public void inject(OnBoardingASPromoPageFragment instance) {
      injectBaseFragment(instance);
    }
  }

  private final class OrionAccountSummaryFragmentSubcomponentFactory implements OrionAccountSummaryFragmentSubcomponent.Builder {
    @Override
    public OrionAccountSummaryFragmentSubcomponent create(OrionAccountSummaryFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new OrionAccountSummaryFragmentSubcomponentImpl();
    }
  }

  private final class OrionAccountSummaryFragmentSubcomponentImpl implements OrionAccountSummaryFragmentSubcomponent {
    @Override
    public void inject(OrionAccountSummaryFragment instance) {
      injectBaseFragment(instance);
      injectBipBaseFragment(instance);
      injectOrionAccountSummaryFragment(instance);
    }
  }

  private final class OrionServicingActivitySubcomponentFactory implements OrionServicingActivitySubcomponent.Builder {
    @Override
    public OrionServicingActivitySubcomponent create(OrionServicingActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new OrionServicingActivitySubcomponentImpl();
    }
  }

  private final class OrionServicingActivitySubcomponentImpl implements OrionServicingActivitySubcomponent {
    @Override
    public void inject(OrionServicingActivity instance) {
      injectBaseActivity(instance);
      injectOrionServicingActivity(instance);
    }
  }

  private final class PSD2OutcomeInjectorFactory implements PSD2OutcomeInjector.Builder {
    @Override
    public PSD2OutcomeInjector create(PSD2TransactionOutcomeFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PSD2OutcomeInjectorImpl();
    }
  }

  private final class PSD2OutcomeInjectorImpl implements PSD2OutcomeInjector {
    @Override
    public void inject(PSD2TransactionOutcomeFragment instance) {
      injectBaseFragment(instance);
    }
  }

  private final class PasscodeActivitySubcomponentFactory implements PasscodeActivitySubcomponent.Builder {
    @Override
    public PasscodeActivitySubcomponent create(PasscodeActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new PasscodeActivitySubcomponentImpl();
    }
  }

  private final class PasscodeActivitySubcomponentImpl implements PasscodeActivitySubcomponent {
    @Override
    public void inject(PasscodeActivity instance) {
      injectBaseActivity(instance);
      injectPasscodeActivityBase(instance);
    }
  }

  private final class PasscodeActivityOrionSubcomponentFactory implements PasscodeActivityOrionSubcomponent.Builder {
    @Override
    public PasscodeActivityOrionSubcomponent create(PasscodeActivityOrion arg0) {
      Preconditions.checkNotNull(arg0);
      return new PasscodeActivityOrionSubcomponentImpl();
    }
  }

  private final class PasscodeActivityOrionSubcomponentImpl implements PasscodeActivityOrionSubcomponent {
    @Override
    public void inject(PasscodeActivityOrion instance) {
      injectBaseActivity(instance);
      injectPasscodeActivityBase(instance);
    }
  }

  private final class PayBreakdownInterstitialFragmentSubcomponentFactory implements PayBreakdownInterstitialFragmentSubcomponent.Factory {
    @Override
    public PayBreakdownInterstitialFragmentSubcomponent create(PayBreakdownInterstitialFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PayBreakdownInterstitialFragmentSubcomponentImpl();
    }
  }

  private final class PayBreakdownInterstitialFragmentSubcomponentImpl implements PayBreakdownInterstitialFragmentSubcomponent {
    @Override
    public void inject(PayBreakdownInterstitialFragment instance) {
      injectBaseDialogFragment(instance);
      injectPayBreakdownInterstitialFragment(instance);
    }
  }

  private final class PayFragment2021SubcomponentFactory implements PayFragment2021Subcomponent.Builder {
    @Override
    public PayFragment2021Subcomponent create(PayFragment2021 arg0) {
      Preconditions.checkNotNull(arg0);
      return new PayFragment2021SubcomponentImpl();
    }
  }

  private final class PayFragment2021SubcomponentImpl implements PayFragment2021Subcomponent {
    @Override
    public void inject(PayFragment2021 instance) {
      injectBaseFragment(instance);
      injectPayFragment2021(instance);
    }
  }

  private final class PayFragmentSubcomponentFactory implements PayFragmentSubcomponent.Builder {
    @Override
    public PayFragmentSubcomponent create(PayFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PayFragmentSubcomponentImpl();
    }
  }

  private final class PayFragmentSubcomponentImpl implements PayFragmentSubcomponent {
    @Override
    public void inject(PayFragment instance) {
      injectBaseFragment(instance);
      injectPayFragment(instance);
    }
  }

  private final class PaymentCalculatorFragmentSubcomponentFactory implements PaymentCalculatorFragmentSubcomponent.Factory {
    @Override
    public PaymentCalculatorFragmentSubcomponent create(PaymentCalculatorFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PaymentCalculatorFragmentSubcomponentImpl();
    }
  }

  private final class PaymentCalculatorFragmentSubcomponentImpl implements PaymentCalculatorFragmentSubcomponent {
    @Override
    public void inject(PaymentCalculatorFragment instance) {
      injectBaseFragment(instance);
      injectBipBaseFragment(instance);
      injectPaymentCalculatorFragment(instance);
    }
  }

  private final class PaymentsActivitySubcomponentFactory implements PaymentsActivitySubcomponent.Builder {
    @Override
    public PaymentsActivitySubcomponent create(PaymentsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new PaymentsActivitySubcomponentImpl();
    }
  }

  private final class PaymentsActivitySubcomponentImpl implements PaymentsActivitySubcomponent {
    @Override
    public void inject(PaymentsActivity instance) {
      injectBaseActivity(instance);
    }
  }

  private final class PdfActivitySubcomponentFactory implements PdfActivitySubcomponent.PdfActivitySubcomponentBuilder {
    @Override
    public PdfActivitySubcomponent create(PdfActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new PdfActivitySubcomponentImpl();
    }
  }

  private final class PdfActivitySubcomponentImpl implements PdfActivitySubcomponent {
    @Override
    public void inject(PdfActivity instance) {
      injectBaseActivity(instance);
    }
  }

  private final class PreApplicationCreditSubcomponentFactory implements PreApplicationCreditSubcomponent.Builder {
    @Override
    public PreApplicationCreditSubcomponent create(PreApplicationCreditFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PreApplicationCreditSubcomponentImpl();
    }
  }

  private final class PreApplicationCreditSubcomponentImpl implements PreApplicationCreditSubcomponent {
    @Override
    public void inject(PreApplicationCreditFragment instance) {
      injectBaseOnboardingFragment(instance);
      injectPreApplicationCreditFragment(instance);
    }
  }

  private final class PreApplicationTermsBindingsFactory implements PreApplicationTermsBindings.Builder {
    @Override
    public PreApplicationTermsBindings create(PreApplicationTermsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PreApplicationTermsBindingsImpl();
    }
  }

  private final class PreApplicationTermsBindingsImpl implements PreApplicationTermsBindings {
    @Override
    public void inject(PreApplicationTermsFragment instance) {
      injectBaseOnboardingFragment(instance);
    }
  }

  private final class PreApplicationTermsSubcomponentFactory implements PreApplicationTermsSubcomponent.Builder {
    @Override
    public PreApplicationTermsSubcomponent create(PreApplicationCheckFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PreApplicationTermsSubcomponentImpl();
    }
  }

  private final class PreApplicationTermsSubcomponentImpl implements PreApplicationTermsSubcomponent {
    @Override
    public void inject(PreApplicationCheckFragment instance) {
      injectBaseOnboardingFragment(instance);
    }
  }

  private final class PreferencesFragmentSubcomponentFactory implements PreferencesFragmentSubcomponent.Builder {
    @Override
    public PreferencesFragmentSubcomponent create(DirectDebitRequestedFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PreferencesFragmentSubcomponentImpl();
    }
  }

  private final class PreferencesFragmentSubcomponentImpl implements PreferencesFragmentSubcomponent {
    @Override
    public void inject(DirectDebitRequestedFragment instance) {
      injectBaseFragment(instance);
    }
  }

  private final class ProfileFragmentSubcomponentFactory implements ProfileFragmentSubcomponent.Builder {
    @Override
    public ProfileFragmentSubcomponent create(BoostedPaymentFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ProfileFragmentSubcomponentImpl();
    }
  }

  private final class ProfileFragmentSubcomponentImpl implements ProfileFragmentSubcomponent {
    @Override
    public void inject(BoostedPaymentFragment instance) {
      injectBaseFragment(instance);
    }
  }

  private final class ProfileSubcomponentFactory implements ProfileSubcomponent.Builder {
    @Override
    public ProfileSubcomponent create(DirectDebitConfirmFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ProfileSubcomponentImpl();
    }
  }

  private final class ProfileSubcomponentImpl implements ProfileSubcomponent {
    @Override
    public void inject(DirectDebitConfirmFragment instance) {
      injectBaseFragment(instance);
    }
  }

  private final class ReviewAmazonCardBindingsFactory implements ReviewAmazonCardBindings.Builder {
    @Override
    public ReviewAmazonCardBindings create(ReviewAmazonCardBottomSheetFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ReviewAmazonCardBindingsImpl();
    }
  }

  private final class ReviewAmazonCardBindingsImpl implements ReviewAmazonCardBindings {
    @Override
    public void inject(ReviewAmazonCardBottomSheetFragment instance) {
      injectBaseBottomSheetDialogFragment(instance);
    }
  }

  private final class ReviewBindingsFactory implements ReviewBindings.Builder {
    @Override
    public ReviewBindings create(DirectDebitSetupFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ReviewBindingsImpl();
    }
  }

  private final class ReviewBindingsImpl implements ReviewBindings {
    @Override
    public void inject(DirectDebitSetupFragment instance) {
      injectBaseFragment(instance);
    }
  }

  private final class SettingsBindingsFactory implements SettingsBindings.Builder {
    @Override
    public SettingsBindings create(BipLandingFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SettingsBindingsImpl();
    }
  }

  private final class SettingsBindingsImpl implements SettingsBindings {
    @Override
    public void inject(BipLandingFragment instance) {
      injectBaseOnboardingFragment(instance);
      injectBipLandingFragment(instance);
    }
  }

  private final class SignDocumentsFragmentSubcomponentFactory implements SignDocumentsFragmentSubcomponent.Builder {
    @Override
    public SignDocumentsFragmentSubcomponent create(SignDocumentsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SignDocumentsFragmentSubcomponentImpl();
    }
  }

  private final class SignDocumentsFragmentSubcomponentImpl implements SignDocumentsFragmentSubcomponent {
    @Override
    public void inject(SignDocumentsFragment instance) {
      injectBaseOnboardingFragment(instance);
      injectSignDocumentsFragment(instance);
    }
  }

  private final class SpendCapAdjustInjectorFactory implements SpendCapAdjustInjector.Builder {
    @Override
    public SpendCapAdjustInjector create(SpendingCapAdjustmentFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SpendCapAdjustInjectorImpl();
    }
  }

  private final class SpendCapAdjustInjectorImpl implements SpendCapAdjustInjector {
    @Override
    public void inject(SpendingCapAdjustmentFragment instance) {
      injectBaseFragment(instance);
      injectBipBaseFragment(instance);
    }
  }

  private final class SpendCapSummaryInjectorFactory implements SpendCapSummaryInjector.Builder {
    @Override
    public SpendCapSummaryInjector create(SpendingCapSummaryFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SpendCapSummaryInjectorImpl();
    }
  }

  private final class SpendCapSummaryInjectorImpl implements SpendCapSummaryInjector {
    @Override
    public void inject(SpendingCapSummaryFragment instance) {
      injectBaseFragment(instance);
      injectBipBaseFragment(instance);
    }
  }

  private final class SplashActivitySubcomponentFactory implements SplashActivitySubcomponent.Factory {
    @Override
    public SplashActivitySubcomponent create(SplashActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SplashActivitySubcomponentImpl();
    }
  }

  private final class SplashActivitySubcomponentImpl implements SplashActivitySubcomponent {
    @Override
    public void inject(SplashActivity instance) {
      injectBaseActivity(instance);
      injectBaseSplashActivity(instance);
    }
  }

  private final class StatementDetailsFragmentModuleFactory implements StatementDetailsFragmentModule.StatementDetailsSubcomponentFactory {
    @Override
    public StatementDetailsFragmentModule create(StatementDetailsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new StatementDetailsFragmentModuleImpl();
    }
  }

  private final class StatementDetailsFragmentModuleImpl implements StatementDetailsFragmentModule {
    @Override
    public void inject(StatementDetailsFragment instance) {
      injectBaseDialogFragment(instance);
    }
  }

  private final class StatementsFragmentSubcomponentFactory implements StatementsFragmentSubcomponent.Builder {
    @Override
    public StatementsFragmentSubcomponent create(StatementsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new StatementsFragmentSubcomponentImpl();
    }
  }

  private final class StatementsFragmentSubcomponentImpl implements StatementsFragmentSubcomponent {
    @Override
    public void inject(StatementsFragment instance) {
      injectBaseFragment(instance);
    }
  }

  private final class SubcomponentBuilderOneFactory implements SubcomponentBuilderOne.Builder {
    @Override
    public SubcomponentBuilderOne create(EditDetailsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SubcomponentBuilderOneImpl();
    }
  }

  private final class SubcomponentBuilderOneImpl implements SubcomponentBuilderOne {
    @Override
    public void inject(EditDetailsFragment instance) {
      injectBaseFragment(instance);
    }
  }

  private final class SubcomponentBuilderThreeFactory implements SubcomponentBuilderThree.Builder {
    @Override
    public SubcomponentBuilderThree create(TransactionDetailsFragment2 arg0) {
      Preconditions.checkNotNull(arg0);
      return new SubcomponentBuilderThreeImpl();
    }
  }

  private final class SubcomponentBuilderThreeImpl implements SubcomponentBuilderThree {
    @Override
    public void inject(TransactionDetailsFragment2 instance) {
      injectBaseFragment(instance);
      injectBipBaseFragment(instance);
    }
  }

  private final class SubcomponentBuilderTwoFactory implements SubcomponentBuilderTwo.Builder {
    @Override
    public SubcomponentBuilderTwo create(EnvironmentFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SubcomponentBuilderTwoImpl();
    }
  }

  private final class SubcomponentBuilderTwoImpl implements SubcomponentBuilderTwo {
    @Override
    public void inject(EnvironmentFragment instance) {
      injectBaseFragment(instance);
    }
  }

  private final class SubcomponentModuleFactory implements SubcomponentModule.SubcomponentFactory {
    @Override
    public SubcomponentModule create(DirectDebitSelectFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SubcomponentModuleImpl();
    }
  }

  private final class SubcomponentModuleImpl implements SubcomponentModule {
    @Override
    public void inject(DirectDebitSelectFragment instance) {
      injectBaseFragment(instance);
    }
  }

  private final class SubcomponentModuleBFactory implements SubcomponentModuleB.SubcomponentFactoryB {
    @Override
    public SubcomponentModuleB create(DirectDebitFixedPlusFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SubcomponentModuleBImpl();
    }
  }

  private final class SubcomponentModuleBImpl implements SubcomponentModuleB {
    @Override
    public void inject(DirectDebitFixedPlusFragment instance) {
      injectBaseFragment(instance);
    }
  }

  private final class TechnicalDifficultiesFragmentSubcomponentFactory implements TechnicalDifficultiesFragmentSubcomponent.Builder {
    @Override
    public TechnicalDifficultiesFragmentSubcomponent create(TechnicalDifficultiesFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new TechnicalDifficultiesFragmentSubcomponentImpl();
    }
  }

  private final class TechnicalDifficultiesFragmentSubcomponentImpl implements TechnicalDifficultiesFragmentSubcomponent {
    @Override
    public void inject(TechnicalDifficultiesFragment instance) {
      injectBaseOnboardingFragment(instance);
    }
  }

  private final class TipDetailFragmentSubcomponentFactory implements TipDetailFragmentSubcomponent.Builder {
    @Override
    public TipDetailFragmentSubcomponent create(TipDetailFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new TipDetailFragmentSubcomponentImpl();
    }
  }

  private final class TipDetailFragmentSubcomponentImpl implements TipDetailFragmentSubcomponent {
    @Override
    public void inject(TipDetailFragment instance) {
      injectBaseFragment(instance);
      injectBipBaseFragment(instance);
    }
  }

  private final class TipsFragmentSubcomponentFactory implements TipsFragmentSubcomponent.Builder {
    @Override
    public TipsFragmentSubcomponent create(TipsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new TipsFragmentSubcomponentImpl();
    }
  }

  private final class TipsFragmentSubcomponentImpl implements TipsFragmentSubcomponent {
    @Override
    public void inject(TipsFragment instance) {
      injectBaseFragment(instance);
      injectBipBaseFragment(instance);
    }
  }

  private final class TransactionDetailsFragmentSubcomponentFactory implements TransactionDetailsFragmentSubcomponent.Builder {
    @Override
    public TransactionDetailsFragmentSubcomponent create(TransactionDetailsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new TransactionDetailsFragmentSubcomponentImpl();
    }
  }

  private final class TransactionDetailsFragmentSubcomponentImpl implements TransactionDetailsFragmentSubcomponent {
    @Override
    public void inject(TransactionDetailsFragment instance) {
      injectBaseDialogFragment(instance);
      injectTransactionDetailsFragment(instance);
    }
  }

  private final class TransactionsFragmentSubcomponentFactory implements TransactionsFragmentSubcomponent.Builder {
    @Override
    public TransactionsFragmentSubcomponent create(TransactionsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new TransactionsFragmentSubcomponentImpl();
    }
  }

  private final class TransactionsFragmentSubcomponentImpl implements TransactionsFragmentSubcomponent {
    @Override
    public void inject(TransactionsFragment instance) {
      injectBaseFragment(instance);
      injectBaseStateFragment(instance);
      injectTransactionsFragment(instance);
    }
  }

  private final class TransactionsListFragmentSubcomponentFactory implements TransactionsListFragmentSubcomponent.Factory {
    @Override
    public TransactionsListFragmentSubcomponent create(TransactionsListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new TransactionsListFragmentSubcomponentImpl();
    }
  }

  private final class TransactionsListFragmentSubcomponentImpl implements TransactionsListFragmentSubcomponent {
    @Override
    public void inject(TransactionsListFragment instance) {
      injectBaseFragment(instance);
      injectTransactionsListFragment(instance);
    }
  }

  private final class TransactionsMainFragmentSubcomponentFactory implements TransactionsMainFragmentSubcomponent.Builder {
    @Override
    public TransactionsMainFragmentSubcomponent create(TransactionsFragment2 arg0) {
      Preconditions.checkNotNull(arg0);
      return new TransactionsMainFragmentSubcomponentImpl();
    }
  }

  private final class TransactionsMainFragmentSubcomponentImpl implements TransactionsMainFragmentSubcomponent {
    @Override
    public void inject(TransactionsFragment2 instance) {
      injectBaseFragment(instance);
      injectBaseStateFragment(instance);
    }
  }

  private final class TransactionsSubcomponentModuleFactory implements TransactionsSubcomponentModule.TransactionsSubcomponentFactory {
    @Override
    public TransactionsSubcomponentModule create(SignAgreementFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new TransactionsSubcomponentModuleImpl();
    }
  }

  private final class TransactionsSubcomponentModuleImpl implements TransactionsSubcomponentModule {
    @Override
    public void inject(SignAgreementFragment instance) {
      injectBaseOnboardingFragment(instance);
      injectSignAgreementFragment(instance);
    }
  }

  private final class UnAuthenticatedChatFragmentSubcomponentFactory implements UnAuthenticatedChatFragmentSubcomponent.Builder {
    @Override
    public UnAuthenticatedChatFragmentSubcomponent create(UnAuthenticatedChatFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new UnAuthenticatedChatFragmentSubcomponentImpl();
    }
  }

  private final class UnAuthenticatedChatFragmentSubcomponentImpl implements UnAuthenticatedChatFragmentSubcomponent {
    @Override
    public void inject(UnAuthenticatedChatFragment instance) {
      injectBaseBottomSheetDialogFragment(instance);
      injectUnAuthenticatedChatFragment(instance);
    }
  }

  private final class ViewCardFragmentSubcomponentFactory implements ViewCardFragmentSubcomponent.Builder {
    @Override
    public ViewCardFragmentSubcomponent create(ViewCardFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ViewCardFragmentSubcomponentImpl();
    }
  }

  private final class ViewCardFragmentSubcomponentImpl implements ViewCardFragmentSubcomponent {
    @Override
    public void inject(ViewCardFragment instance) {
      injectBaseFragment(instance);
      injectBipBaseFragment(instance);
      injectViewCardFragment(instance);
    }
  }

  private final class WalletLoadInterstitialActivitySubcomponentFactory implements WalletLoadInterstitialActivitySubcomponent.Builder {
    @Override
    public WalletLoadInterstitialActivitySubcomponent create(WalletLoadInterstitialActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new WalletLoadInterstitialActivitySubcomponentImpl();
    }
  }

  private final class WalletLoadInterstitialActivitySubcomponentImpl implements WalletLoadInterstitialActivitySubcomponent {
    @Override
    public void inject(WalletLoadInterstitialActivity instance) {
      injectBaseActivity(instance);
    }
  }

  private final class WebDialogFragmentSubcomponentFactory implements WebDialogFragmentSubcomponent.Factory {
    @Override
    public WebDialogFragmentSubcomponent create(WebDialogFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new WebDialogFragmentSubcomponentImpl();
    }
  }

  private final class WebDialogFragmentSubcomponentImpl implements WebDialogFragmentSubcomponent {
    @Override
    public void inject(WebDialogFragment instance) {
      injectBaseDialogFragment(instance);
    }
  }

  private final class WebViewActivitySubcomponentFactory implements WebViewActivitySubcomponent.Builder {
    @Override
    public WebViewActivitySubcomponent create(WebViewActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new WebViewActivitySubcomponentImpl();
    }
  }

  private final class WebViewActivitySubcomponentImpl implements WebViewActivitySubcomponent {
    @Override
    public void inject(WebViewActivity instance) {
      injectBaseActivity(instance);
    }
  }

  private final class WebViewFragmentSubcomponentFactory implements WebViewFragmentSubcomponent.Builder {
    @Override
    public WebViewFragmentSubcomponent create(WebViewFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new WebViewFragmentSubcomponentImpl();
    }
  }

  private final class WebViewFragmentSubcomponentImpl implements WebViewFragmentSubcomponent {
    @Override
    public void inject(WebViewFragment instance) {
      injectBaseFragment(instance);
      injectBaseStateFragment(instance);
      injectWebViewFragment(instance);
    }
  }

  private final class WelcomeActivitySubcomponentFactory implements WelcomeActivitySubcomponent.Builder {
    @Override
    public WelcomeActivitySubcomponent create(WelcomeActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new WelcomeActivitySubcomponentImpl();
    }
  }

  private final class WelcomeActivitySubcomponentImpl implements WelcomeActivitySubcomponent {
    @Override
    public void inject(WelcomeActivity instance) {
      injectBaseActivity(instance);
    }
  }

  private final class WelcomeEmailFragmentSubcomponentFactory implements WelcomeEmailFragmentSubcomponent.Builder {
    @Override
    public WelcomeEmailFragmentSubcomponent create(WelcomeEmailFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new WelcomeEmailFragmentSubcomponentImpl();
    }
  }

  private final class WelcomeEmailFragmentSubcomponentImpl implements WelcomeEmailFragmentSubcomponent {
    @Override
    public void inject(WelcomeEmailFragment instance) {
      injectBaseFragment(instance);
    }
  }

  private final class WelcomeGreetingFragmentSubcomponentFactory implements WelcomeGreetingFragmentSubcomponent.Factory {
    @Override
    public WelcomeGreetingFragmentSubcomponent create(WelcomeGreetingFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new WelcomeGreetingFragmentSubcomponentImpl();
    }
  }

  private final class WelcomeGreetingFragmentSubcomponentImpl implements WelcomeGreetingFragmentSubcomponent {
    @Override
    public void inject(WelcomeGreetingFragment instance) {
      injectBaseFragment(instance);
    }
  }

  private final class WelcomeHelperSubcomponentFactory implements WelcomeHelperSubcomponent.Builder {
    @Override
    public WelcomeHelperSubcomponent create(WelcomePortalFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new WelcomeHelperSubcomponentImpl();
    }
  }

  private final class WelcomeHelperSubcomponentImpl implements WelcomeHelperSubcomponent {
    @Override
    public void inject(WelcomePortalFragment instance) {
      injectBaseFragment(instance);
    }
  }

  private final class WelcomeMenuFragmentSubcomponentFactory implements WelcomeMenuFragmentSubcomponent.Factory {
    @Override
    public WelcomeMenuFragmentSubcomponent create(WelcomeMenuFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new WelcomeMenuFragmentSubcomponentImpl();
    }
  }

  private final class WelcomeMenuFragmentSubcomponentImpl implements WelcomeMenuFragmentSubcomponent {
    @Override
    public void inject(WelcomeMenuFragment instance) {
      injectBaseFragment(instance);
      injectWelcomeMenuFragment(instance);
    }
  }

  private final class WelcomePhoneFragmentSubcomponentFactory implements WelcomePhoneFragmentSubcomponent.Builder {
    @Override
    public WelcomePhoneFragmentSubcomponent create(WelcomePhoneFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new WelcomePhoneFragmentSubcomponentImpl();
    }
  }

  private final class WelcomePhoneFragmentSubcomponentImpl implements WelcomePhoneFragmentSubcomponent {
    @Override
    public void inject(WelcomePhoneFragment instance) {
      injectBaseFragment(instance);
    }
  }

  private final class WidgetSubcomponentFactory implements WidgetSubcomponent.Builder {
    @Override
    public WidgetSubcomponent create(MyCardMini arg0) {
      Preconditions.checkNotNull(arg0);
      return new WidgetSubcomponentImpl();
    }
  }

  private final class WidgetSubcomponentImpl implements WidgetSubcomponent {
    @Override
    public void inject(MyCardMini instance) {
      injectMyCardMini(instance);
    }
  }

  /**
   * contextHolder, appModule and application must be set; RepositoryModule and UseCaseModule
   * default to new instances.
   */
  public static final class Builder {
    private Application application;

    private AppModule appModule;
    private RepositoryModule repositoryModule;
    private UseCaseModule useCaseModule;

    private Builder() {}

    /**
     * ContextHolder keeps nothing; it is checked and dropped, like a module with no bindings.
     */
    public Builder contextHolder(ContextHolder contextHolder) {
      Preconditions.checkNotNull(contextHolder);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder useCaseModule(UseCaseModule useCaseModule) {
      this.useCaseModule = Preconditions.checkNotNull(useCaseModule);
      return this;
    }

    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    public DaggerAppComponent build() {
      Preconditions.checkBuilderRequirement(application, Application.class);
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (useCaseModule == null) {
        this.useCaseModule = new UseCaseModule();
      }
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAppComponent(this);
    }
  }
}
