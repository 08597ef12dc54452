package app.transactions

import com.fd.accessplusecs.aqua.R

import account.StatementSummary

import app.resources2.ResourceProvider

import app.util.ordering.Ordering

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit

import uk.co.alviro.android.dataclasses.TransactionCategory
import uk.co.alviro.creditcard.core.model.data.StatementDateInfo
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.core.utils.formatDayAndMonth
import uk.co.alviro.creditcard.ui.main.transactions.ListItem
import uk.co.alviro.creditcard.ui.main.transactions.TransactionGroupData
import uk.co.alviro.creditcard.ui.main.transactions.TransactionsItem

internal object TransactionListBuilder {

    /**
     * A heading (type 0) goes before each run of same-day transactions, then one row (type 1) per
     * transaction. Headings only mark changes between neighbours, so the input must already be
     * grouped by date or a day gets several headings.
     */
    fun buildTransactionList(listTransaction: List<StatementTransaction>): List<ListItem<TransactionsItem>> {
        var currentDisplayDate: Date? = null
        val list = mutableListOf<ListItem<TransactionsItem>>()

        listTransaction.forEach { transaction ->
            val date = transaction.date.parseDate()
            if (currentDisplayDate != date) {
                list.add(ListItem(date = null, title = formatDayAndMonth(date), type = 0))
                currentDisplayDate = date
            }

            val item = ListItem(TransactionsItem(transaction = transaction, group = null), title = formatDayAndMonth(date), type = 1)
            list.add(item)
        }

        return list
    }

    fun addRecentSection(pendingAmount: Double, confirmedAmount: Double, resourcesHelper: ResourceProvider, itemList: MutableList<ListItem<TransactionsItem>>) {
        var title = resourcesHelper.getLocalizedString(R.string.trans_list_title_recent)

        val summaryData =
            TransactionGroupData(
                totalSpendingValue = pendingAmount + confirmedAmount,
                recentSpendingText = title,
                confirmedRecentSpendingValue = confirmedAmount,
                pendingRecentSpendingValue = pendingAmount,
                isInCurrentPeriod = true,
                statementSpendingText = null,
                statementBalance = null,
                previousStatementBalance = null,
                statementSpendingValue = null
            )
        // Summary row (type 2). Its total is pending plus confirmed, e.g. 12.5 + 40.0 = 52.5.
        itemList.add(ListItem(TransactionsItem(transaction = null, group = summaryData), title = "Recent", type = 2))
    }

    /**
     * Splits transactions into 3 groups: pending, settled and all non pending transactions.
     * Each group is sorted by date - newest dates at top.
     */
    fun buildUnstatementedSection(resourcesHelper: ResourceProvider, unStatementedTransactions: List<StatementTransaction>, hideRecentTrans: Boolean): List<ListItem<TransactionsItem>> {
        var currentDisplayDate: String? = null

        var listItemUnstatemented = mutableListOf<ListItem<TransactionsItem>>()

        // An empty list yields no rows at all, not even the recent summary.
        if (unStatementedTransactions.isEmpty()) {
            return listItemUnstatemented
        }

        /**
         *  Pending group
         */

        var pendingTransactions =
            unStatementedTransactions.filter { it.category == TransactionCategory.PENDING }
                .sortedWith(PendingTransactionComparator())
        // Only positive pending amounts count, e.g. 10.0, -5.0 and 2.5 give 12.5.
        var pendingAmount = pendingTransactions.sumOf { if (it.amount > 0) it.amount else 0.0 }

        /**
         *  Settled Transactions group
         */

        var confirmedTransactions = unStatementedTransactions.filter { it.category == TransactionCategory.TRANSACTIONS || it.category == TransactionCategory.FEE }
            .sortedWith(SettledTransactionComparator())
        // Unlike the pending total, settled amounts keep their sign, so refunds reduce the total.
        var confirmedAmount = confirmedTransactions.sumOf { it.amount }

        /**
         * Non Pending Transactions group
         */
        var otherTransactions = unStatementedTransactions.filter { it.category != TransactionCategory.PENDING }
            .sortedWith(NonPendingTransactionComparator())

        //recent section

        if (!hideRecentTrans) {

            // Every transaction is either pending or non-pending, and the list is non-empty here,
            // so the section is added unless hidden.
            if (confirmedTransactions.isNotEmpty() || pendingTransactions.isNotEmpty() || otherTransactions.isNotEmpty()) {
                addRecentSection(pendingAmount, confirmedAmount, resourcesHelper, listItemUnstatemented)
            }
        }

        if (pendingTransactions.isNotEmpty()) {
            val title = resourcesHelper.getLocalizedString(R.string.trans_list_title_pending)
            listItemUnstatemented.add(ListItem(date = null, title = title, type = 0))
            pendingTransactions.forEach {
                listItemUnstatemented.add(ListItem(TransactionsItem(transaction = it, group = null), title = title, type = 1))
            }
        }

        otherTransactions.forEach {
            val date = it.date.parseDate()
            // Day boundaries are UTC midnights taken from Instant, recomputed for each item.
            val today = Date(Instant.now().truncatedTo(ChronoUnit.DAYS).toEpochMilli())
            val yesterday = Date(Instant.now().truncatedTo(ChronoUnit.DAYS).minus(1, ChronoUnit.DAYS).toEpochMilli())

            val displayDate: String =
                when {
                    // Today must be tested first, since any date on or after today also passes the
                    // yesterday check. Future dates show as today.
                    date >= today -> resourcesHelper.getLocalizedString(R.string.trans_list_title_today)
                    date >= yesterday -> resourcesHelper.getLocalizedString(R.string.trans_list_title_yesterday)
                    else -> formatDayAndMonth(date)
                }

            // This relies on newest-first order, so each label forms a single run with one
            // heading.
            if (displayDate != currentDisplayDate) {
                listItemUnstatemented.add(ListItem(date = null, title = displayDate, type = 0))
                currentDisplayDate = displayDate
            }

            val item = ListItem(TransactionsItem(transaction = it, group = null), title = displayDate, type = 1)
            listItemUnstatemented.add(item)
        }

        return listItemUnstatemented
    }

    /**
     * Builds one summary row (type 2) for a statement period, titled from its start date to its
     * statement date.
     */
    fun buildMonthSection(resourcesHelper: ResourceProvider, statementDateInfo: StatementDateInfo, monthOverview: StatementSummary): List<ListItem<TransactionsItem>> {
        var listItemStatemented = mutableListOf<ListItem<TransactionsItem>>()

        var title = resourcesHelper.getString(
            R.string.trans_list_group_date_title,
            statementDateInfo.startDateDayMonth,
            statementDateInfo.statementDateDayMonth
        )
        val summaryData =
            TransactionGroupData(
                totalSpendingValue = monthOverview.newTransactionsAndCharges,
                recentSpendingText = title,
                confirmedRecentSpendingValue = null,
                pendingRecentSpendingValue = null,
                isInCurrentPeriod = false,
                statementSpendingValue = monthOverview.newTransactionsAndCharges,
                statementBalance = monthOverview.statementBalance,
                previousStatementBalance = monthOverview.previousStatementBalance,
                statementSpendingText = monthOverview.paymentsAndCredits
            )
        val item =
            ListItem(TransactionsItem(transaction = null, group = summaryData), title = title, type = 2)
        listItemStatemented.add(item)

        return listItemStatemented
    }

    class NonPendingTransactionComparator : Comparator<StatementTransaction> {
        override fun compare(o1: StatementTransaction, o2: StatementTransaction): Int {
            // The arguments are swapped to reverse Ordering's order, putting the newest first.
            return Ordering.compare(o2.date, o1.date)
        }
    }

    class PendingTransactionComparator : Comparator<StatementTransaction> {
        override fun compare(o1: StatementTransaction, o2: StatementTransaction): Int {
            return Ordering.compare(o2.date, o1.date)
        }
    }

    class SettledTransactionComparator : Comparator<StatementTransaction> {
        override fun compare(o1: StatementTransaction, o2: StatementTransaction): Int {
            return Ordering.compare(o2.date, o1.date)
        }
    }

    /**
     * A fresh formatter per call avoids sharing SimpleDateFormat, which is not thread-safe. It
     * parses to local midnight, and bad input throws ParseException rather than returning null.
     */
    private fun String.parseDate(): Date =
        SimpleDateFormat("yyyy-MM-dd", Locale.UK).parse(this) ?: Date(0)
}
