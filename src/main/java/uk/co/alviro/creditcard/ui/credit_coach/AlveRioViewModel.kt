/*
 * Drives a credit coaching screen by turning use-case results into LiveData for the UI to observe.
 * loadData reads the consent status and moves the screen to REGISTER or NO_CONSENT, or to LOADING
 * followed by getCreditScore, which ends in DATA_RECEIVED or ERROR. Accepting, declining or
 * unregistering calls the matching use case and moves state the same way. A feature click first
 * emits the feature with an empty URL on featureSelected; only onFeatureContinued resolves the
 * real page URL, which arrives on urlOpened. Most results are written back on Dispatchers.Main, so
 * observers are updated on the main thread.
 */
package uk.co.alviro.creditcard.ui.credit_coach

import account.AlveRioSummary
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.garderio.FeatureFlagResolver
import livedata.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import reporting.ErrorReporting
import analytics.Analytics
import uk.co.alviro.android.dataclasses.alverio.AlveRioPage
import uk.co.alviro.android.dataclasses.alverio.AlveRioPage.CREDIT_REPORT
import uk.co.alviro.android.dataclasses.alverio.AlveRioPage.SCORE_SIMULATOR
import uk.co.alviro.creditcard.core.Connection
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.ui.credit_coach.AlveRioViewModel.AlveRioFeature.CreditReportFeature
import uk.co.alviro.creditcard.ui.credit_coach.AlveRioViewModel.AlveRioFeature.ScoreSimulatorFeature
import uk.co.alviro.creditcard.ui.credit_coach.AlveRioViewModel.AlveRioState.CLOSED
import uk.co.alviro.creditcard.ui.credit_coach.AlveRioViewModel.AlveRioState.DATA_RECEIVED
import uk.co.alviro.creditcard.ui.credit_coach.AlveRioViewModel.AlveRioState.EMPTY
import uk.co.alviro.creditcard.ui.credit_coach.AlveRioViewModel.AlveRioState.ERROR
import uk.co.alviro.creditcard.ui.credit_coach.AlveRioViewModel.AlveRioState.ERROR_GETTING_CONSENT
import uk.co.alviro.creditcard.ui.credit_coach.AlveRioViewModel.AlveRioState.ERROR_REGISTERING
import uk.co.alviro.creditcard.ui.credit_coach.AlveRioViewModel.AlveRioState.LOADING
import uk.co.alviro.creditcard.ui.credit_coach.AlveRioViewModel.AlveRioState.NO_CONSENT
import uk.co.alviro.creditcard.ui.credit_coach.AlveRioViewModel.AlveRioState.NO_INTERNET
import uk.co.alviro.creditcard.ui.credit_coach.AlveRioViewModel.AlveRioState.REGISTER
import uk.co.alviro.creditcard.ui.credit_coach.AlveRioViewModel.AlveRioState.TERMS_AND_CONDITIONS
import uk.co.alviro.creditcard.usecase.AppPreferencesUseCase
import uk.co.alviro.creditcard.usecase.credit_coach.UnregisterUserFromAlveRioUseCase
import uk.co.alviro.creditcard.usecase.credit_coach.AlveRioCacheUseCase
import uk.co.alviro.creditcard.usecase.credit_coach.RegisterUserForAlveRioUseCase
import uk.co.alviro.creditcard.usecase.credit_coach.UpdateUserRegistrationUseCase
import uk.co.alviro.creditcard.usecase.credit_coach.AlveRioInfoUseCase
import uk.co.alviro.creditcard.usecase.credit_coach.AlveRioPageUrlUseCase
import uk.co.alviro.creditcard.usecase.credit_coach.AlveRioStatusUseCase

/**
 * errorReporting and userPermissions are plain constructor parameters, so they are only read while
 * the properties below are initialised.
 */
class AlveRioViewModel(
    private val getAlveRioConsentUseCase: AlveRioStatusUseCase,
    private val getAlveRioCreditSummaryUseCase: AlveRioInfoUseCase,
    private val updateUserRegistrationUseCase: UpdateUserRegistrationUseCase,
    private val registerUserForAlveRioUseCase: RegisterUserForAlveRioUseCase,
    private val unregisterUserFromAlveRioUseCase: UnregisterUserFromAlveRioUseCase,
    private val setShowedAlveRioInterstitialUseCase: AlveRioCacheUseCase,
    private val alveRioBannerAnimationUseCase: AppPreferencesUseCase,
    private val getCreditViewURLUseCase: AlveRioPageUrlUseCase,
    errorReporting: ErrorReporting,
    userPermissions: FeatureFlagResolver,
    private val analytics: Analytics,
) : BaseViewModel() {
    /**
     * Used only in executeGetCreditViewURLUseCase, where URL lookup failures are reported.
     */
    private val errorReporter = errorReporting

    /**
     * Read once from the feature flag at construction; nothing in this class writes it again.
     */
    private val hasAlveRioAccessMutable = MutableLiveData(userPermissions.isCreditReportEnabled())
    val hasAlveRioAccess: LiveData<Boolean> = hasAlveRioAccessMutable

    /**
     * Seeded from the score simulator flag rather than from the consent fetch; loadData and the
     * registration methods never write it.
     */
    private val hasAlveRioConsentMutable = MutableLiveData(userPermissions.isCcScoreSimulator())
    val hasAlveRioConsent: LiveData<Boolean> = hasAlveRioConsentMutable

    /**
     * Starts at EMPTY; every flow below ends by writing one of the AlveRioState values here.
     */
    private val stateMutable = MutableLiveData(EMPTY)
    val state: LiveData<AlveRioState> = stateMutable
    private val creditSummaryMutable = MutableLiveData<AlveRioSummary>()
    val creditSummary: LiveData<AlveRioSummary> = creditSummaryMutable
    private val loadingMutable = MutableLiveData(false)
    val loading: LiveData<Boolean> = loadingMutable
    private val errorMutable = MutableLiveData<Throwable?>()
    val error: LiveData<Throwable?> = errorMutable
    /**
     * One-shot event, so a feature emitted by a click is delivered once and not replayed after a
     * configuration change; its url is always empty.
     */
    private val featureSelectedMutable = SingleLiveEvent<AlveRioFeature>()
    val featureSelected = featureSelectedMutable
    /**
     * Carries a feature built from the URL resolved in executeGetCreditViewURLUseCase.
     */
    private val urlOpenedMutable = SingleLiveEvent<AlveRioFeature>()
    val urlOpened = urlOpenedMutable
    /**
     * Fired with call() only when resolving a page URL throws.
     */
    private val termsEventMutable = SingleLiveEvent<Unit?>()
    val termsEvent = termsEventMutable
    /**
     * Each click stores a new SingleLiveEvent instance, so every click replaces the observed value
     * even though it carries no data.
     */
    private val learnMoreMutable = MutableLiveData<SingleLiveEvent<Unit>>()
    val learnMore: MutableLiveData<SingleLiveEvent<Unit>> = learnMoreMutable

    /**
     * Computed on every read from the preferences use case, whose setAppEnabled is called by
     * setAlveRioBannerAnimatedInSession.
     */
    val shouldAnimateBanner: Boolean
        get() = alveRioBannerAnimationUseCase.isAppEnabled()

    enum class AlveRioState {
        EMPTY,
        LOADING,
        REGISTER,
        TERMS_AND_CONDITIONS,
        NO_CONSENT,
        DATA_RECEIVED,
        NO_INTERNET,
        ERROR,
        ERROR_REGISTERING,
        ERROR_GETTING_CONSENT,
        CLOSED
    }

    /**
     * The subclass, not the url, decides which analytics event and which page onFeatureContinued
     * and onFeatureCancelled use.
     */
    sealed class AlveRioFeature(val url: String) {
        class CreditReportFeature(url: String) : AlveRioFeature(url)
        class ScoreSimulatorFeature(url: String) : AlveRioFeature(url)
    }

    init {
        stateMutable.value = EMPTY
    }

    fun resetState() {
        stateMutable.value = EMPTY
    }

    /**
     * Any page other than CREDIT_REPORT or SCORE_SIMULATOR emits nothing. Any exception, from the
     * lookup or from building the feature, is reported and turned into a termsEvent instead of a
     * state change.
     */
    private fun executeGetCreditViewURLUseCase(page: AlveRioPage) {
        viewModelScope.launch {
            try {
                val url = getCreditViewURLUseCase.getPageUrl(page)
                when (page) {
                    CREDIT_REPORT -> {
                        urlOpenedMutable.value = CreditReportFeature(url.toString())
                    }

                    SCORE_SIMULATOR -> {
                        urlOpenedMutable.value = ScoreSimulatorFeature(url.toString())
                    }

                    else -> {}
                }
            } catch (e: Exception) {
                errorReporter.report(e)
                termsEventMutable.call()
            }
        }
    }

    /**
     * Called only after the caller has set LOADING. It catches its own exceptions, so a failed
     * summary fetch ends in ERROR and never reaches the caller's catch block.
     */
    private suspend fun getCreditScore() {
        try {
            val alveRioCreditSummary = getAlveRioCreditSummaryUseCase.fetchAlveRioInfo(true)
            withContext(Dispatchers.Main) {
                // The summary is set before the state, so an observer reacting to DATA_RECEIVED
                // already finds the new summary.
                creditSummaryMutable.value = alveRioCreditSummary
                stateMutable.value = DATA_RECEIVED
            }
        } catch (e: Exception) {
            // The previous summary, if any, is left in creditSummary.
            stateMutable.value = ERROR
        }
    }

    private fun emitFeature(feature: AlveRioFeature) {
        featureSelectedMutable.value = feature
    }

    /**
     * Runs the cache use case's clearCache in viewModelScope; the call is not awaited and its
     * result is ignored.
     */
    fun firstInterstitialShown() {
        viewModelScope.launch { setShowedAlveRioInterstitialUseCase.clearCache(Unit) }
    }

    /**
     * Starts a new coroutine on each call, and calls are not cancelled or deduplicated, so two
     * quick calls can both write state.
     */
    fun loadData() {
        viewModelScope.launch {
            try {
                val consent = getAlveRioConsentUseCase.fetchAlveRioStatus(true)
                when {
                    // Checked first, so a status with consent missing goes to REGISTER even when
                    // isConsentGiven is also false; only a status that is not missing and not
                    // given reaches NO_CONSENT.
                    consent.isConsentMissing -> {
                        withContext(Dispatchers.Main) {
                            stateMutable.value = REGISTER
                            loadingMutable.value = false
                        }
                    }

                    consent.isConsentGiven.not() -> {
                        withContext(Dispatchers.Main) {
                            stateMutable.value = NO_CONSENT
                            loadingMutable.value = false
                        }
                    }

                    else -> {
                        withContext(Dispatchers.Main) {
                            // loading is switched on here and turned off only by the REGISTER,
                            // NO_CONSENT, unregister and decline paths.
                            stateMutable.value = LOADING
                            loadingMutable.value = true
                        }
                        getCreditScore()
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    // Only a Connection exception maps to NO_INTERNET; any other failure of the
                    // status fetch becomes ERROR_GETTING_CONSENT.
                    when (e) {
                        is Connection -> stateMutable.value = NO_INTERNET
                        else -> stateMutable.value = ERROR_GETTING_CONSENT
                    }
                }
            }
        }
    }

    /**
     * No network call happens here; the UI must answer the featureSelected event with
     * onFeatureContinued or onFeatureCancelled.
     */
    fun onCreditReportClicked() {
        analytics.trackEvent("CCHome", "CreditReport")
        emitFeature(CreditReportFeature(""))
    }

    /**
     * Cancelling only records analytics; state and events are left untouched.
     */
    fun onFeatureCancelled(feature: AlveRioFeature) {
        when (feature) {
            is CreditReportFeature -> analytics.trackEvent("CCHome", "CreditReport_Cancel")
            is ScoreSimulatorFeature -> analytics.trackEvent("CCHome", "ScoreSimulator_Cancel")
        }
    }

    /**
     * The URL arrives later on urlOpened, or a termsEvent fires if the lookup throws.
     */
    fun onFeatureContinued(feature: AlveRioFeature) {
        when (feature) {
            is CreditReportFeature -> {
                analytics.trackEvent("CCHome", "CreditReport_Continue")
                executeGetCreditViewURLUseCase(CREDIT_REPORT)
            }
            is ScoreSimulatorFeature -> {
                analytics.trackEvent("CCHome", "ScoreSimulator_Continue")
                executeGetCreditViewURLUseCase(SCORE_SIMULATOR)
            }
        }
    }

    fun onLearnMoreClicked() {
        analytics.trackEvent("CCHome", "LearnMore")
        learnMoreMutable.value = SingleLiveEvent()
    }

    fun onScoreSimulatorClicked() {
        analytics.trackEvent("CCHome", "ScoreSimulator")
        emitFeature(ScoreSimulatorFeature(""))
    }

    fun onClosed() {
        stateMutable.value = CLOSED
    }

    /**
     * Passes the flag to setAppEnabled, the same preference that shouldAnimateBanner reads through
     * isAppEnabled.
     */
    fun setAlveRioBannerAnimatedInSession(animated: Boolean) {
        viewModelScope.launch { alveRioBannerAnimationUseCase.setAppEnabled(animated) }
    }

    /**
     * Stored through setAppPaused, which nothing in this class reads back.
     */
    fun setAlveRioBannerScrolled(scrolled: Boolean) {
        viewModelScope.launch { alveRioBannerAnimationUseCase.setAppPaused(scrolled) }
    }

    /**
     * Clears any earlier error so it is not shown again alongside the terms.
     */
    fun showTermsAndConditions() {
        stateMutable.value = TERMS_AND_CONDITIONS
        errorMutable.value = null
    }

    /**
     * A true result moves to NO_CONSENT. A false result only sets an error with the message
     * "Unregister unsuccessful" and leaves state as it was. An exception is passed to error
     * unchanged.
     */
    fun unregister() {
        viewModelScope.launch {
            try {
                val unregisterUser = unregisterUserFromAlveRioUseCase.unregisterUser(Unit)
                withContext(Dispatchers.Main) {
                    when {
                        unregisterUser -> {
                            loadingMutable.value = false
                            stateMutable.value = NO_CONSENT
                        }

                        else -> {
                            errorMutable.value = Throwable("Unregister unsuccessful")
                        }
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    errorMutable.value = e
                }
            }
        }
    }

    /**
     * registerUser returning true leads into the same LOADING then getCreditScore path as
     * loadData. Both a false result and an exception end in ERROR_REGISTERING.
     */
    fun updateUserRegistrationWhenAcceptTCs() {
        viewModelScope.launch {
            try {
                val eligible = registerUserForAlveRioUseCase.registerUser(Unit)
                when {
                    eligible -> {
                        withContext(Dispatchers.Main) {
                            stateMutable.value = LOADING
                            loadingMutable.value = true
                        }
                        getCreditScore()
                    }

                    else -> {
                        withContext(Dispatchers.Main) {
                            stateMutable.value = ERROR_REGISTERING
                        }
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    stateMutable.value = ERROR_REGISTERING
                }
            }
        }
    }

    /**
     * Sends false to the registration update before moving to NO_CONSENT. If the update throws,
     * only error is set and state stays where it was.
     */
    fun updateUserRegistrationWhenDeclineTCs() {
        viewModelScope.launch {
            try {
                updateUserRegistrationUseCase.updateUserRegistration(false)
                withContext(Dispatchers.Main) {
                    stateMutable.value = NO_CONSENT
                    loadingMutable.value = false
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    errorMutable.value = e
                }
            }
        }
    }
}
