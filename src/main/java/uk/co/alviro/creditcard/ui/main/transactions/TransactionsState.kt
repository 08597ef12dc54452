/*
 * Sealed set of states for the transactions list: singleton states with no data, Content with
 * optional banner notifications, and Error carrying the throwable.
 */
package uk.co.alviro.creditcard.ui.main.transactions

import domain.banner.BannerNotification

sealed class TransactionsState {
        object Idle : TransactionsState()
        object Loading : TransactionsState()
        object Empty : TransactionsState()
        object Complete : TransactionsState()
        object Refreshing : TransactionsState()
        class Content(
            val transactions: List<BannerNotification>?,
        ) : TransactionsState()
        class Error(val throwable: Throwable) : TransactionsState()
    }
