/*
 * Holds the checkbox, button and spinner flags for the statement preference screen as observable
 * data binding properties, and derives all four from a single state value. Assigning state
 * rewrites every flag in turn. A bound layout then moves between the loading, blank, paper and
 * digital views without callers setting flags one by one.
 */
package uk.co.alviro.creditcard.ui.statement_prefs.models

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.ui.adapters.BindableDelegate

class EStatementModel(
    checkboxDigitalStatement: Boolean = false,
    checkboxPhysicalStatement: Boolean = false,
    mainButtonStatements: Boolean = false,
    isLoadingStatements: Boolean = false,
    _state: State = State.NONE
) : BaseObservable() {

    // The numbers are the generated data binding ids of these properties.
    @get:Bindable
    var checkboxDigitalStatement: Boolean by BindableDelegate(14, checkboxDigitalStatement)

    @get:Bindable
    var checkboxPhysicalStatement: Boolean by BindableDelegate(15, checkboxPhysicalStatement)

    @get:Bindable
    var mainButtonStatements: Boolean by BindableDelegate(41, mainButtonStatements)

    @get:Bindable
    var isLoadingStatements: Boolean by BindableDelegate(40, isLoadingStatements)

    /**
     * The constructor's _state only seeds the backing field, so this setter does not run at
     * construction, and the flags keep their constructor values until state is next assigned. For
     * example, EStatementModel(_state = State.PAPER) still has checkboxPhysicalStatement false.
     */
    var state: State = _state
        set(value) {
            field = value
            when (value) {
                State.LOADING -> {
                    checkboxDigitalStatement = false
                    checkboxPhysicalStatement = false
                    mainButtonStatements = false
                    isLoadingStatements = true
                }
                State.NONE, State.EMPTY -> {
                    checkboxDigitalStatement = false
                    checkboxPhysicalStatement = false
                    mainButtonStatements = false
                    isLoadingStatements = false
                }
                // Paper and digital exclude each other: exactly one checkbox is ticked, and
                // mainButtonStatements is true only in these two states.
                State.PAPER -> {
                    checkboxDigitalStatement = false
                    checkboxPhysicalStatement = true
                    mainButtonStatements = true
                    isLoadingStatements = false
                }
                State.DIGITAL -> {
                    checkboxDigitalStatement = true
                    checkboxPhysicalStatement = false
                    mainButtonStatements = true
                    isLoadingStatements = false
                }
                else -> {
                }
            }
        }

    enum class State {
        NONE,
        LOADING,
        EMPTY,
        PAPER,
        DIGITAL
    }
}
