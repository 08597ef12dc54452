/*
 * Builds PasscodeViewModel instances for Dagger. The constructor stores twenty-seven providers.
 * get() pulls one value from each: the first twenty-five go by position into the view model
 * constructor through newInstance, and the last two are written into the finished object through
 * member injectors. Every get() call constructs a separate view model; whether the dependencies
 * themselves are shared depends on how each provider is bound. create() is a static wrapper over
 * the constructor. newInstance() builds a view model from constructor arguments alone and performs
 * no member injection.
 */
package uk.co.alviro.creditcard.ui.passcode;

import app.account.DeviceInfoProvider;

import app.account.ErrorCallback;


import analytics.Analytics;

import app.garderio.BrandRemoteConfig;

import app.garderio.FeatureToggleStore;

import app.resources2.Dispatchers;

import brand.BrandLogoResources;

import auth.CardTypeUseCase;

import dagger.internal.Factory;

import login.IncrementLoginCountUseCase;

import javax.inject.Provider;

import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;

import uk.co.alviro.creditcard.core.utils.chat.ChatManager;

import uk.co.alviro.creditcard.model.AppState;

import uk.co.alviro.creditcard.shared_usecases.BiometricAvailabilityUseCase;
import uk.co.alviro.creditcard.shared_usecases.ClearAppDataUseCase;
import uk.co.alviro.creditcard.shared_usecases.EnablePushNotificationsUseCase;
import uk.co.alviro.creditcard.shared_usecases.FetchAccountUseCase;
import uk.co.alviro.creditcard.shared_usecases.GetAccountDetailsUseCase;
import uk.co.alviro.creditcard.shared_usecases.LogOutUseCase;
import uk.co.alviro.creditcard.shared_usecases.MarkOnboardingCompleteUseCase;

import uk.co.alviro.creditcard.usecase.AccountDetailsUseCase;
import uk.co.alviro.creditcard.usecase.AnswerPasscodeChallengeStepUpUseCase;
import uk.co.alviro.creditcard.usecase.AppPreferencesUseCase;
import uk.co.alviro.creditcard.usecase.GetPasscodeDigitsUseCase;
import uk.co.alviro.creditcard.usecase.GetPasscodeChallengeStepUpUseCase;
import uk.co.alviro.creditcard.usecase.SignInBiometricUseCase;
import uk.co.alviro.creditcard.usecase.SignInPasscodeUseCase;
import uk.co.alviro.creditcard.usecase.account_summary.AppStateAccessor;

public final class PasscodeViewModelFactory implements Factory<PasscodeViewModel> {
    /**
     * Providers are held in constructor order, but their names do not track the types they supply;
     * for example, sessionProvider yields a FeatureToggleStore and accountProvider yields
     * Analytics. Match each provider to a view model argument by its type and position, not by its
     * name.
     */
    private final Provider<GetPasscodeDigitsUseCase> authUseCaseProvider;

    private final Provider<SignInPasscodeUseCase> signInPasscodeUseCaseProvider;

    private final Provider<SignInBiometricUseCase> signInBiometricUseCaseProvider;

    private final Provider<BiometricAvailabilityUseCase> sharedUseCaseProvider;

    private final Provider<ClearAppDataUseCase> sessionUseCaseProvider;

    private final Provider<LogOutUseCase> logoutUseCaseProvider;

    private final Provider<FetchAccountUseCase> storeUseCaseProvider;

    /**
     * Supplies the AppState passed as the eighth constructor argument. Like every other provider
     * here, it is queried again on each view model build rather than once per factory.
     */
    private final Provider<AppState> appStateProvider;

    private final Provider<FeatureToggleStore> sessionProvider;

    private final Provider<DeviceInfoProvider> eventTrackerProvider;

    private final Provider<Analytics> accountProvider;

    private final Provider<GetPasscodeChallengeStepUpUseCase> statementUseCaseProvider;

    private final Provider<AnswerPasscodeChallengeStepUpUseCase> answerChallengeUseCaseProvider;

    private final Provider<CardTypeUseCase> biometricProvider;

    private final Provider<IncrementLoginCountUseCase> deviceProvider;

    private final Provider<AccountDetailsUseCase> pushUseCaseProvider;

    private final Provider<MarkOnboardingCompleteUseCase> cardUseCaseProvider;

    private final Provider<AppStateAccessor> accountSummaryUseCaseProvider;

    private final Provider<AppPreferencesUseCase> applicationUseCaseProvider;

    /**
     * Typed with the fully qualified app.account2 class. Its value reaches the view model as the
     * twentieth argument, which newInstance names fullAccountDetailsUseCase.
     */
    private final Provider<app.account2.GetPendingAuthorisationTransactionsUseCase> featureFlagProvider;

    private final Provider<GetAccountDetailsUseCase> sharedUseCaseDProvider;

    private final Provider<ChatManager> chatProvider;

    private final Provider<EnablePushNotificationsUseCase> enablePushNotificationsUseCaseProvider;

    private final Provider<BrandLogoResources> sessionStateProvider;

    /**
     * Dispatchers is the twenty-fifth and last constructor dependency. Each provider after this
     * one is used only for member injection in get().
     */
    private final Provider<Dispatchers> navigationProvider;

    /**
     * Supplies the ErrorCallback that get() hands to BaseWidgetInjector.injectNavigator after
     * construction. It is never passed to the view model constructor.
     */
    private final Provider<ErrorCallback> trackerProvider;

    /**
     * Supplies the BrandRemoteConfig that PasscodeViewModelMembersInjector writes into the view
     * model's remoteConfig field once the object exists.
     */
    private final Provider<BrandRemoteConfig> notifierProvider;

    /**
     * Only stores the providers and queries none of them, so nothing is built until get() runs. A
     * null provider therefore surfaces only at that point, as a NullPointerException.
     */
    public PasscodeViewModelFactory(Provider<GetPasscodeDigitsUseCase> authUseCaseProvider,
                                    Provider<SignInPasscodeUseCase> signInPasscodeUseCaseProvider,
                                    Provider<SignInBiometricUseCase> signInBiometricUseCaseProvider,
                                    Provider<BiometricAvailabilityUseCase> sharedUseCaseProvider,
                                    Provider<ClearAppDataUseCase> sessionUseCaseProvider,
                                    Provider<LogOutUseCase> logoutUseCaseProvider,
                                    Provider<FetchAccountUseCase> storeUseCaseProvider,
                                    Provider<AppState> appStateProvider,
                                    Provider<FeatureToggleStore> sessionProvider,
                                    Provider<DeviceInfoProvider> eventTrackerProvider,
                                    Provider<Analytics> accountProvider,
                                    Provider<GetPasscodeChallengeStepUpUseCase> statementUseCaseProvider,
                                    Provider<AnswerPasscodeChallengeStepUpUseCase> answerChallengeUseCaseProvider,
                                    Provider<CardTypeUseCase> biometricProvider,
                                    Provider<IncrementLoginCountUseCase> deviceProvider,
                                    Provider<AccountDetailsUseCase> pushUseCaseProvider,
                                    Provider<MarkOnboardingCompleteUseCase> cardUseCaseProvider,
                                    Provider<AppStateAccessor> accountSummaryUseCaseProvider,
                                    Provider<AppPreferencesUseCase> applicationUseCaseProvider,
                                    Provider<app.account2.GetPendingAuthorisationTransactionsUseCase> featureFlagProvider,
                                    Provider<GetAccountDetailsUseCase> sharedUseCaseDProvider,
                                    Provider<ChatManager> chatProvider,
                                    Provider<EnablePushNotificationsUseCase> enablePushNotificationsUseCaseProvider,
                                    Provider<BrandLogoResources> sessionStateProvider,
                                    Provider<Dispatchers> navigationProvider,
                                    Provider<ErrorCallback> trackerProvider,
                                    Provider<BrandRemoteConfig> notifierProvider) {
        // Plain assignments in parameter order. The fields are final, so the set of providers is
        // fixed for the factory's whole lifetime.
        this.authUseCaseProvider = authUseCaseProvider;
        this.signInPasscodeUseCaseProvider = signInPasscodeUseCaseProvider;
        this.signInBiometricUseCaseProvider = signInBiometricUseCaseProvider;
        this.sharedUseCaseProvider = sharedUseCaseProvider;
        this.sessionUseCaseProvider = sessionUseCaseProvider;
        this.logoutUseCaseProvider = logoutUseCaseProvider;
        this.storeUseCaseProvider = storeUseCaseProvider;
        this.appStateProvider = appStateProvider;
        this.sessionProvider = sessionProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.accountProvider = accountProvider;
        this.statementUseCaseProvider = statementUseCaseProvider;
        this.answerChallengeUseCaseProvider = answerChallengeUseCaseProvider;
        this.biometricProvider = biometricProvider;
        this.deviceProvider = deviceProvider;
        this.pushUseCaseProvider = pushUseCaseProvider;
        this.cardUseCaseProvider = cardUseCaseProvider;
        this.accountSummaryUseCaseProvider = accountSummaryUseCaseProvider;
        this.applicationUseCaseProvider = applicationUseCaseProvider;
        this.featureFlagProvider = featureFlagProvider;
        this.sharedUseCaseDProvider = sharedUseCaseDProvider;
        this.chatProvider = chatProvider;
        this.enablePushNotificationsUseCaseProvider = enablePushNotificationsUseCaseProvider;
        this.sessionStateProvider = sessionStateProvider;
        this.navigationProvider = navigationProvider;
        this.trackerProvider = trackerProvider;
        this.notifierProvider = notifierProvider;
    }

    /**
     * Returns a new PasscodeViewModel on every call. Construction comes first, then the two member
     * injections, so the view model's constructor cannot see the ErrorCallback or
     * BrandRemoteConfig that this method supplies.
     */
    @Override
    public PasscodeViewModel get() {
        // Calls each provider's get() once per view model, in argument order, and maps the
        // twenty-five values one-to-one onto newInstance parameters. For example, the eleventh,
        // accountProvider, fills the Analytics parameter appAnalytics, and the fourteenth,
        // biometricProvider, fills cardTypeUseCase.
        PasscodeViewModel instance = newInstance(authUseCaseProvider.get(),
                signInPasscodeUseCaseProvider.get(),
                signInBiometricUseCaseProvider.get(),
                sharedUseCaseProvider.get(),
                sessionUseCaseProvider.get(),
                logoutUseCaseProvider.get(),
                storeUseCaseProvider.get(),
                appStateProvider.get(),
                sessionProvider.get(),
                eventTrackerProvider.get(),
                accountProvider.get(),
                statementUseCaseProvider.get(),
                answerChallengeUseCaseProvider.get(),
                biometricProvider.get(),
                deviceProvider.get(),
                pushUseCaseProvider.get(),
                cardUseCaseProvider.get(),
                accountSummaryUseCaseProvider.get(),
                applicationUseCaseProvider.get(),
                featureFlagProvider.get(),
                sharedUseCaseDProvider.get(),
                chatProvider.get(),
                enablePushNotificationsUseCaseProvider.get(),
                sessionStateProvider.get(),
                navigationProvider.get());
        // Must follow construction because it writes into the existing instance. It goes through
        // the shared base-widget injector that the splash and e-statement factories also call.
        BaseWidgetInjector.injectNavigator(instance, trackerProvider.get());
        // Sets remoteConfig as the final step. A view model from get() has both injected fields
        // set before it is returned, unlike one built by newInstance alone.
        PasscodeViewModelMembersInjector.injectNotifier(instance, notifierProvider.get());
        // The caller receives a fresh, fully injected object. Nothing is cached in the factory
        // between calls.
        return instance;
    }

    /**
     * Static entry point that takes the same twenty-seven providers in the same order as the
     * constructor. Each position has a distinct Provider type, so a misordered call fails to
     * compile instead of wiring wrong values.
     */
    public static PasscodeViewModelFactory create(Provider<GetPasscodeDigitsUseCase> authUseCaseProvider,
                                                  Provider<SignInPasscodeUseCase> signInPasscodeUseCaseProvider,
                                                  Provider<SignInBiometricUseCase> signInBiometricUseCaseProvider,
                                                  Provider<BiometricAvailabilityUseCase> sharedUseCaseProvider,
                                                  Provider<ClearAppDataUseCase> sessionUseCaseProvider,
                                                  Provider<LogOutUseCase> logoutUseCaseProvider,
                                                  Provider<FetchAccountUseCase> storeUseCaseProvider,
                                                  Provider<AppState> appStateProvider,
                                                  Provider<FeatureToggleStore> sessionProvider,
                                                  Provider<DeviceInfoProvider> eventTrackerProvider,
                                                  Provider<Analytics> accountProvider,
                                                  Provider<GetPasscodeChallengeStepUpUseCase> statementUseCaseProvider,
                                                  Provider<AnswerPasscodeChallengeStepUpUseCase> answerChallengeUseCaseProvider,
                                                  Provider<CardTypeUseCase> biometricProvider,
                                                  Provider<IncrementLoginCountUseCase> deviceProvider,
                                                  Provider<AccountDetailsUseCase> pushUseCaseProvider,
                                                  Provider<MarkOnboardingCompleteUseCase> cardUseCaseProvider,
                                                  Provider<AppStateAccessor> accountSummaryUseCaseProvider,
                                                  Provider<AppPreferencesUseCase> applicationUseCaseProvider,
                                                  Provider<app.account2.GetPendingAuthorisationTransactionsUseCase> featureFlagProvider,
                                                  Provider<GetAccountDetailsUseCase> sharedUseCaseDProvider,
                                                  Provider<ChatManager> chatProvider,
                                                  Provider<EnablePushNotificationsUseCase> enablePushNotificationsUseCaseProvider,
                                                  Provider<BrandLogoResources> sessionStateProvider,
                                                  Provider<Dispatchers> navigationProvider,
                                                  Provider<ErrorCallback> trackerProvider,
                                                  Provider<BrandRemoteConfig> notifierProvider) {
        // Passes every provider through unchanged, with no validation or wrapping.
        return new PasscodeViewModelFactory(authUseCaseProvider, signInPasscodeUseCaseProvider, signInBiometricUseCaseProvider, sharedUseCaseProvider, sessionUseCaseProvider, logoutUseCaseProvider, storeUseCaseProvider, appStateProvider, sessionProvider, eventTrackerProvider, accountProvider, statementUseCaseProvider, answerChallengeUseCaseProvider, biometricProvider, deviceProvider, pushUseCaseProvider, cardUseCaseProvider, accountSummaryUseCaseProvider, applicationUseCaseProvider, featureFlagProvider, sharedUseCaseDProvider, chatProvider, enablePushNotificationsUseCaseProvider, sessionStateProvider, navigationProvider, trackerProvider, notifierProvider);
    }

    /**
     * Plain constructor call on dependencies that are already resolved, with no member injection.
     * A caller using it directly must set the ErrorCallback and remoteConfig itself if the view
     * model relies on them.
     */
    public static PasscodeViewModel newInstance(GetPasscodeDigitsUseCase authUseCase,
                                                SignInPasscodeUseCase signInPasscodeUseCase,
                                                SignInBiometricUseCase signInBiometricUseCase,
                                                BiometricAvailabilityUseCase biometricAvailabilityUseCase,
                                                ClearAppDataUseCase clearAppDataUseCase,
                                                LogOutUseCase logOutUseCase,
                                                FetchAccountUseCase fetchAccountUseCase,
                                                AppState appState,
                                                FeatureToggleStore featureToggleStore,
                                                DeviceInfoProvider deviceInfoProvider,
                                                Analytics appAnalytics,
                                                GetPasscodeChallengeStepUpUseCase getAuthStateUseCase,
                                                AnswerPasscodeChallengeStepUpUseCase answerPasscodeChallengeStepUpUseCase,
                                                CardTypeUseCase cardTypeUseCase,
                                                IncrementLoginCountUseCase incrementLoginCountUseCase,
                                                AccountDetailsUseCase accountDetailsUseCase,
                                                MarkOnboardingCompleteUseCase markOnboardingCompleteUseCase,
                                                AppStateAccessor appStateAccessor,
                                                AppPreferencesUseCase appPreferencesUseCase,
                                                app.account2.GetPendingAuthorisationTransactionsUseCase fullAccountDetailsUseCase,
                                                GetAccountDetailsUseCase getAccountDetailsUseCase,
                                                ChatManager chatManager2,
                                                EnablePushNotificationsUseCase enablePushNotificationsUseCase,
                                                BrandLogoResources brandLogoResources,
                                                Dispatchers dispatchers) {
        // Argument order mirrors this method's parameters and the PasscodeViewModel constructor.
        // Adding a dependency means changing the constructor, the field list, both factory
        // parameter lists and get() together.
        return new PasscodeViewModel(authUseCase, signInPasscodeUseCase, signInBiometricUseCase, biometricAvailabilityUseCase, clearAppDataUseCase, logOutUseCase, fetchAccountUseCase, appState, featureToggleStore, deviceInfoProvider, appAnalytics, getAuthStateUseCase, answerPasscodeChallengeStepUpUseCase, cardTypeUseCase, incrementLoginCountUseCase, accountDetailsUseCase, markOnboardingCompleteUseCase, appStateAccessor, appPreferencesUseCase, fullAccountDetailsUseCase, getAccountDetailsUseCase, chatManager2, enablePushNotificationsUseCase, brandLogoResources, dispatchers);
    }
}
