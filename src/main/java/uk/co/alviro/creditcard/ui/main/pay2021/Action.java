/*
 * Twelve enum constants naming payment, transfer and info choices, the dismiss and confirm
 * outcomes of the info and direct-debit dialogs, and navigation completion.
 */
package uk.co.alviro.creditcard.ui.main.pay2021;

public enum Action {
    SETUP_DD,
    MANAGE_DD,
    PAY_ONLINE,
    PAY_BY_CARD,
    MONEY_TRANSFER,
    BALANCE_TRANSFER,
    INFO,
    INFO_DIALOG_DISMISSED,
    INFO_DIALOG_CONTINUE,
    DIRECT_DEBIT_DIALOG_DISMISSED,
    DIRECT_DEBIT_DIALOG_OK,
    NAVIGATION_DONE
}
