/*
 * Click events from the two spend cap rows, each flagged by whether it came from the freeze cap
 * row.
 */
package uk.co.alviro.creditcard.ui.orion.spend_cap.summary

sealed class SpendingCapAction {
    data class PrimaryClick(val isFreezeCap: Boolean) : SpendingCapAction()
    data class SecondaryClick(val isFreezeCap: Boolean) : SpendingCapAction()
}
