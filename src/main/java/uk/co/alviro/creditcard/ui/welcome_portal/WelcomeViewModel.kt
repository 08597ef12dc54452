/*
 * Holds the welcome flow's state for the activity and its fragments. Construction starts two
 * independent loads: the account summary, which seeds the editable phone and email, and refresh,
 * which reads task progress, the statement delivery preference and whether the primary card can be
 * activated. The contact pages edit phone and email directly and call submitScreen, which
 * validates, saves changed values and reports through phoneUpdateResult or emailUpdateResult.
 * Navigation is a single destination value that the open methods, completeContactDetails and
 * finishWelcome set and the activity observes.
 */
package uk.co.alviro.creditcard.ui.welcome_portal

import account.AccountSummary
import account.WelcomeProgress
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.card2.GetCardNumbersUseCase
import app.entitlements.GardeRio
import app.garderio.FeatureFlagResolver
import kotlinx.coroutines.launch
import preference.GetStatementsDeliveryPreference
import uk.co.alviro.android.dataclasses.EStatementsDeliveryPreference
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.shared_usecases.FetchAccountUseCase
import uk.co.alviro.creditcard.usecase.welcome_portal.GetWelcomeStateUseCase
import uk.co.alviro.creditcard.usecase.welcome_portal.UpdatePhoneUseCase
import uk.co.alviro.creditcard.usecase.welcome_portal.UpdateWelcomeStatusUseCase
import uk.co.alviro.creditcard.usecase.welcome_portal.UpdateEmailUseCase
import uk.co.alviro.creditcard.usecase.welcome_portal.WidgetStatusUseCase

/**
 * Shared by the welcome activity and its fragments: stage 1 confirms phone and email, stage 2 offers
 * the setup tasks. Step 10 means every task is done; [destination] tells the activity where to go.
 */
class WelcomeViewModel(
    private val welcomeState: FeatureFlagResolver,
    private val session: GardeRio,
    private val welcomeUseCase: GetWelcomeStateUseCase,
    private val sharedUseCase: FetchAccountUseCase,
    private val analytics: GetStatementsDeliveryPreference,
    /** Saves a changed e-mail address (its repository call is the e-mail update). */
    private val emailUseCase: UpdateEmailUseCase,
    private val updatePhoneUseCase: UpdatePhoneUseCase,
    private val updateWelcomeStatusUseCase: UpdateWelcomeStatusUseCase,
    private val welcomeDataUseCase: WidgetStatusUseCase,
    private val uiScheduler: GetCardNumbersUseCase,
) : BaseViewModel() {

    enum class Screen { PHONE, EMAIL }

    /**
     * Each destination is kept as the current value, so an observer that starts later receives the
     * latest one again.
     */
    enum class Destination { MENU, CARD_ACTIVATION, DIRECT_DEBIT, STATEMENTS, HOME }

    sealed class ValidationEvent {
        object Success : ValidationEvent()
        object Invalid : ValidationEvent()
        data class Error(val error: Exception) : ValidationEvent()
    }

    private val accountSummary = MutableLiveData<AccountSummary>()
    private val welcomeProgress = MutableLiveData<WelcomeProgress>()
    private val welcomeStep = MutableLiveData<Int?>()
    private val statementsDeliveryPreference = MutableLiveData<EStatementsDeliveryPreference?>()
    private val phoneUpdateResult = MutableLiveData<ValidationEvent?>()
    private val emailUpdateResult = MutableLiveData<ValidationEvent?>()
    private val showLoading = MutableLiveData<Boolean>()
    private val destination = MutableLiveData<Destination>()
    /**
     * Set by refresh. It stays false until the card lookup succeeds, and while false card
     * activation is not offered.
     */
    private var hasCards = false

    /** Phone and email as the user edits them on the stage 1 pages. */
    val phone = MutableLiveData<String>()
    val email = MutableLiveData<String>()

    init {
        viewModelScope.launch {
            try {
                val summary = sharedUseCase(false)
                accountSummary.value = summary
                // Only empty fields are seeded, so anything already written into phone or email
                // before the summary arrives is kept.
                if (phone.value == null) phone.value = summary.getMobileTelephone2()
                if (email.value == null) email.value = summary.getEmail2()
            } catch (e: Exception) {
                logger.onError(e)
            }
        }
        refresh()
    }

    fun accountSummary(): LiveData<AccountSummary> = accountSummary
    fun welcomeProgress(): LiveData<WelcomeProgress> = welcomeProgress
    fun welcomeStep(): LiveData<Int?> = welcomeStep
    fun statementsDeliveryPreference(): LiveData<EStatementsDeliveryPreference?> = statementsDeliveryPreference
    fun phoneUpdateResult(): LiveData<ValidationEvent?> = phoneUpdateResult
    fun emailUpdateResult(): LiveData<ValidationEvent?> = emailUpdateResult
    fun showLoading(): LiveData<Boolean> = showLoading
    fun destination(): LiveData<Destination> = destination

    /** Reloads task progress, statement preference and cards; call again when a task screen returns. */
    fun refresh() {
        viewModelScope.launch {
            try {
                val progress = welcomeUseCase.execute(Unit)
                welcomeProgress.value = progress
                // Step 10 is set only when card activation and direct debit are done and
                // statements are either done or not enabled for the session. For example, done,
                // done and not done with e-statements disabled still gives 10. Nothing here moves
                // the step back.
                if (progress.isCardActivation() && progress.isDirectDebit() &&
                    (progress.isStatementPreferences() || !session.isEStatementsEnabled())
                ) {
                    welcomeStep.value = 10
                }
                // A failure in any call skips the calls after it, so hasCards keeps its previous
                // value when the progress or preference lookup throws.
                statementsDeliveryPreference.value = analytics.getDeliveryPreference(Unit)
                hasCards = uiScheduler(Unit).canPrimaryCardBeActivated()
            } catch (e: Exception) {
                logger.onError(e)
            }
        }
    }

    /**
     * With no progress loaded yet the second test is true, so the task is offered whenever the
     * card can be activated.
     */
    fun isCardActivationAvailable(): Boolean = hasCards && welcomeProgress.value?.isCardActivation() != true

    /**
     * Null and empty count as equal on both sides. Before the summary loads, any non-empty number
     * counts as changed.
     */
    fun isPhoneChanged(): Boolean = phone.value.orEmpty() != accountSummary.value?.getMobileTelephone2().orEmpty()

    fun isEmailChanged(): Boolean = email.value.orEmpty() != accountSummary.value?.getEmail2().orEmpty()

    /** Validates the page's value; a changed phone or e-mail is saved before Success is sent. */
    fun submitScreen(screen: Screen) {
        when (screen) {
            Screen.PHONE -> viewModelScope.launch {
                showLoading.value = true
                try {
                    val number = phone.value.orEmpty()
                    // Success is sent only after a changed number has been saved. An unchanged
                    // valid number is not sent again, and a failed save becomes Error instead.
                    phoneUpdateResult.value = if (android.util.Patterns.PHONE.matcher(number).matches()) {
                        if (isPhoneChanged()) updatePhoneUseCase.execute(number)
                        ValidationEvent.Success
                    } else {
                        ValidationEvent.Invalid
                    }
                } catch (e: Exception) {
                    logger.onError(e)
                    phoneUpdateResult.value = ValidationEvent.Error(e)
                } finally {
                    showLoading.value = false
                }
            }
            Screen.EMAIL -> viewModelScope.launch {
                try {
                    val address = email.value.orEmpty()
                    // Short-circuits in order. A malformed address gives Invalid without a server
                    // call, and an unchanged valid one gives Success without a call. A changed one
                    // gives Success only if the server answers true, otherwise Invalid.
                    emailUpdateResult.value = if (android.util.Patterns.EMAIL_ADDRESS.matcher(address).matches() &&
                        (!isEmailChanged() || emailUseCase.execute(address))) ValidationEvent.Success else ValidationEvent.Invalid
                } catch (e: Exception) {
                    logger.onError(e)
                    emailUpdateResult.value = ValidationEvent.Error(e)
                }
            }
        }
    }

    fun completeContactDetails() {
        destination.value = Destination.MENU
    }

    fun openCardActivation() {
        destination.value = Destination.CARD_ACTIVATION
    }

    fun openDirectDebit() {
        destination.value = Destination.DIRECT_DEBIT
    }

    fun openStatementPreferences() {
        destination.value = Destination.STATEMENTS
    }

    /** done = true stops the portal being offered again; either way the user goes home. */
    fun finishWelcome(done: Boolean) {
        viewModelScope.launch {
            try {
                if (done) updateWelcomeStatusUseCase.execute(false)
            } catch (e: Exception) {
                logger.onError(e)
            }
            // Outside the try, so a failed status update is only logged and the user still goes
            // home.
            destination.value = Destination.HOME
        }
    }
}
