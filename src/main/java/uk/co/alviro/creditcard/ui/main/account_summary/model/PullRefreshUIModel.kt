/*
 * Drives the pull-to-refresh spinner and its error message through observable fields that a layout
 * binds to. The state property is the single entry point. Setting it rewrites refreshing and
 * showError, and in the three error cases it also sets the message string resource and its colour
 * resource, then stores the new state. isNoConnection reads the stored state rather than the
 * flags.
 */
package uk.co.alviro.creditcard.ui.main.account_summary.model

import androidx.databinding.BaseObservable
import app.ui.adapters.BindableDelegate
import com.fd.accessplusecs.aqua.BR
import com.fd.accessplusecs.aqua.R

data class PullRefreshUIModel(
    private var _state: State = State.REFRESHED,
    private val _showError: Boolean = false,
    private val _errorTextId: Int = R.string.error_failure_to_update,
    private val _errorTextColor: Int = R.color.medium_gray
) : BaseObservable() {

    /**
     * Computed once from the initial state, so it starts true only for REFRESHING. After that,
     * only the state setter keeps it in step.
     */
    var refreshing by BindableDelegate(BR.refreshing, (_state == State.REFRESHING))

    var showError by BindableDelegate(BR.showError, _showError)

    var errorTextId by BindableDelegate(BR.errorTextId, _errorTextId)

    var errorTextColor by BindableDelegate(BR.errorTextColor, _errorTextColor)


    fun isNoConnection(): Boolean {
        return _state == State.NO_CONNECTION
    }

    var state: State
        get() = _state
        set(state) {
        // The non-error cases (REFRESHING, REFRESHED, LOADED) leave errorTextId and errorTextColor
        // at their last values. Those values stay hidden because showError is false.
        when (state) {
            State.NO_CONNECTION -> {
                refreshing = false
                showError = true
                errorTextColor = R.color.error
                errorTextId = R.string.error_no_internet_connection
            }
            State.ERROR -> {
                refreshing = false
                showError = true
                errorTextColor = R.color.progressError
                errorTextId = R.string.error_failure_to_update
            }
            // Uses the same colour as ERROR and differs only in which message resource is shown.
            State.API_ERROR -> {
                refreshing = false
                showError = true
                errorTextColor = R.color.progressError
                errorTextId = R.string.error_failure_pull_down_refresh
            }

            State.REFRESHING -> {
                refreshing = true
                showError = false
            }
            State.REFRESHED -> {
                refreshing = false
                showError = false
            }

            State.LOADED -> {
                refreshing = false
                showError = false
            }
        }

        // The state is stored last, so while the flags are being written, the getter still returns
        // the previous state.
        this._state = state
    }

    enum class State {
        REFRESHED,
        REFRESHING,
        NO_CONNECTION,
        ERROR,
        API_ERROR,

        LOADED
    }
}
