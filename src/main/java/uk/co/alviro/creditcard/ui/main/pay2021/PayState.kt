/*
 * Holds the pay screen's UI flags, dialog visibility, the navigation that is pending or runs after
 * a dialog's OK, and due-date and direct-debit details.
 */
package uk.co.alviro.creditcard.ui.main.pay2021

/**
 * By default the setup, online, card and transfer options are visible, manage is hidden, no dialog
 * shows, and the nullable fields stay null until set.
 */
data class PayState(
    val setupDDVisible: Boolean = true,
    val manageDDVisible: Boolean = false,
    val payOnlineVisible: Boolean = true,
    val payByCardVisible: Boolean = true,
    val moneyTransferVisible: Boolean = true,
    val balanceTransferVisible: Boolean = true,
    val infoDialogShowing: Boolean = false,
    val pendingNavigation: PayNavigation? = null,
    val lessThan3DaysDialogShowing: Boolean = false,
    val moreThan3DaysDialogShowing: Boolean = false,
    val onDialogOkNavigateTo: PayNavigation? = null,
    val formattedDueDate: String? = null,
    val daysUntilNextDD: Int? = null,
    val hasDDSetup: Boolean? = null,
    val isInCollections: Boolean = false
)
