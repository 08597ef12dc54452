/*
 * Loads the current statement delivery preference, holds the user's paper or digital choice in
 * model.state and saves a changed choice, reporting outcomes through LiveData. start fetches the
 * preference and copies it into state as the baseline, and setPaperState and setDigitalState edit
 * the choice. confirmOrSave sends a paper choice through confirmEvent for confirmation and saves a
 * digital one at once. saveNewDeliveryPref compares the choice with the baseline, then either
 * exits straight away or calls the update use case. model.state reads LOADING while a request
 * runs.
 */
package uk.co.alviro.creditcard.ui.statement_prefs

import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import preference.GetStatementsDeliveryPreference
import preference.UpdateStatementsDeliveryPreference
import app.support.logException
import uk.co.alviro.android.dataclasses.EStatementsDeliveryPreference
import uk.co.alviro.android.dataclasses.UpdateStatementsDeliveryRequest
import uk.co.alviro.creditcard.core.NewDayException
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ButtonNames
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ScreenNames
import uk.co.alviro.creditcard.ui.statement_prefs.models.EStatementModel

/**
 * ViewModel for the statement delivery preference screen.
 */
class EStatementViewModel(
    private val getStatementDeliveryUseCase: GetStatementsDeliveryPreference,
    private val updateStatementDeliveryUseCase: UpdateStatementsDeliveryPreference,
    private val analytics: Analytics,
) : BaseViewModel() {

    /**
     * The activity maps SavedResult to RESULT_OK and any other result to RESULT_CANCELED.
     */
    sealed class ExitResult {
        object CancelledResult : ExitResult()
        object SavedResult : ExitResult()
    }

    /**
     * One model instance lasts for the view model's lifetime, and the getter stops callers
     * replacing it while leaving its state writable.
     */
    private var _model = EStatementModel()
    val model: EStatementModel
        get() = _model

    /**
     * This is the baseline set by a completed load, and it stays NONE if the load throws.
     */
    var state: EStatementModel.State = EStatementModel.State.NONE

    /**
     * Both events carry no payload, and call() only signals the observer.
     */
    val infoEvent = SingleLiveEvent<Void?>()
    val confirmEvent = SingleLiveEvent<Void?>()

    val saveError = MutableLiveData<NewDayException>()
    val loadError = MutableLiveData<NewDayException>()
    val exitEvent = MutableLiveData<ExitResult>()

    fun exitScreen() {
        exitEvent.value = ExitResult.CancelledResult
        analytics.trackButtonClick(
            ScreenNames.STATEMENT_PREF,
            ButtonNames.BACK,
        )
    }

    fun onFindMore() {
        analytics.trackButtonClick(
            ScreenNames.STATEMENT_PREF,
            ButtonNames.FIND_MORE,
        )
        infoEvent.call()
    }

    fun setPaperState() {
        model.state = EStatementModel.State.PAPER
    }

    /**
     * Only PAPER or DIGITAL go ahead, so a tap while LOADING or after a failed load (EMPTY) does
     * nothing.
     */
    fun confirmOrSave() {
        if (model.state !in arrayOf(EStatementModel.State.PAPER, EStatementModel.State.DIGITAL)) {
            return
        }
        if (model.state == EStatementModel.State.DIGITAL) {
            saveNewDeliveryPref()
        } else {
            confirmEvent.call()
        }
    }

    fun saveNewDeliveryPref() {
        // For example, with a baseline of DIGITAL and a choice of PAPER, the analytics label
        // becomes the screen text followed by "_PaperChanged".
        val delivery = model.state
        val permissionState = if (delivery == EStatementModel.State.PAPER) "Paper" else "Digital"
        val changeState = if (state == delivery) "Same" else "Changed"
        // LOADING is set before anything else, so confirmOrSave ignores further taps until the
        // save settles.
        model.state = EStatementModel.State.LOADING

        analytics.trackEvent(
            ScreenNames.STATEMENT_PREF,
            ButtonNames.CONTINUE,
            "${ScreenNames.STATEMENT_PREF.text}_${permissionState}${changeState}",
        )
        // Immediately exit if no changes have been made.
        if (state == delivery) {
            exitEvent.value = ExitResult.SavedResult
            return
        }

        val enumStatementDelivery: EStatementsDeliveryPreference =
            when (delivery) {
                EStatementModel.State.PAPER -> EStatementsDeliveryPreference.paper
                EStatementModel.State.DIGITAL -> EStatementsDeliveryPreference.eStatement
                else -> return
            }

        val updateRequest =
            UpdateStatementsDeliveryRequest(deliveryPreference = enumStatementDelivery)

        // On success the screen exits, so the baseline is never updated.
        viewModelScope.launch {
            try {
                updateStatementDeliveryUseCase.updateDeliveryPreference(updateRequest)
                exitEvent.value = ExitResult.SavedResult
            } catch (e: NewDayException) {
                model.state = delivery
                saveError.value = e
            } catch (e: Exception) {
                model.state = delivery
                logException(e)
            }
        }
    }

    fun setDigitalState() {
        model.state = EStatementModel.State.DIGITAL
    }

    /**
     * Shows LOADING while the fetch runs, then maps paper, eStatement and unknown to PAPER,
     * DIGITAL and EMPTY.
     */
    fun start() {
        viewModelScope.launch {
            model.state = EStatementModel.State.LOADING
            try {
                val response = getStatementDeliveryUseCase.getDeliveryPreference(Unit)

                when (response) {
                    EStatementsDeliveryPreference.paper -> model.state = EStatementModel.State.PAPER
                    EStatementsDeliveryPreference.eStatement -> model.state = EStatementModel.State.DIGITAL
                    EStatementsDeliveryPreference.unknown -> model.state = EStatementModel.State.EMPTY
                    else -> {}
                }
                // Remember the loaded state to detect changes on save
                state = model.state
            } catch (e: Exception) {
                // The baseline is left untouched, only a NewDayException is passed on to the
                // activity, and every failure is logged.
                model.state = EStatementModel.State.EMPTY
                when (e) {
                    is NewDayException -> loadError.value = e
                }
                logException(e)
            }
        }
    }
}
