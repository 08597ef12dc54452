/*
 * Builds the flat row lists for a transaction screen. Header rows are type 0, single transactions
 * are type 1, and summary rows are type 2, each wrapped in ListItemTransactions.
 * buildUnstatementedSection can first add a recent-totals summary, then lists pending items under
 * one heading and all other items under Today, Yesterday or day-and-month headings.
 * buildTransactionList groups rows by date only, and buildMonthSection yields one summary row for
 * a statement period. Transaction dates are yyyy-MM-dd strings parsed to local midnights, and all
 * three comparators order them newest first.
 */
package app.transactions

import com.fd.accessplusecs.aqua.R

import account.StatementSummary

import app.resources2.ResourceProvider

import app.util.ordering.Ordering

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

import uk.co.alviro.android.dataclasses.TransactionCategory
import uk.co.alviro.creditcard.core.model.data.StatementDateInfo
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.core.utils.formatDayAndMonth
import uk.co.alviro.creditcard.ui.main.transactions.ListItemTransactions
import uk.co.alviro.creditcard.ui.main.transactions.TransactionGroupData
import uk.co.alviro.creditcard.ui.main.transactions.TransactionsItems

internal object TransactionListBuilder {

    /**
     * A header is added whenever the parsed date differs from the previous transaction's date, so
     * only neighbouring equal dates share one header. For example, dates A, A, B, A give headers
     * A, B, A, so the input should already be ordered.
     */
    fun buildTransactionList(listTransaction: List<StatementTransaction>): List<ListItemTransactions<TransactionsItems>> {
        var currentDisplayDate: Date? = null
        val list = mutableListOf<ListItemTransactions<TransactionsItems>>()

        listTransaction.forEach { transaction ->
            val date = transaction.date.parseDate()
            if (currentDisplayDate != date) {
                list.add(ListItemTransactions(data = null, text = date.formatDayAndMonth(), type = 0))
                currentDisplayDate = date
            }

            val item = ListItemTransactions(TransactionsItems(transactionsData = transaction, transactionGroupData = null), text = date.formatDayAndMonth(), type = 1)
            list.add(item)
        }

        return list
    }

    /**
     * Appends to the caller's list rather than returning one. The total is pending plus confirmed;
     * for example, 12.50 and 30.00 give 42.50. The row text is the fixed "Recent", while groupDate
     * holds the localised title.
     */
    fun addRecentSection(pendingAmount: Double, confirmedAmount: Double, resourcesHelper: ResourceProvider, itemList: MutableList<ListItemTransactions<TransactionsItems>>) {
        var title = resourcesHelper.getString(R.string.trans_list_title_recent)

        val summaryData =
            TransactionGroupData(
                totalAmount = pendingAmount + confirmedAmount,
                groupDate = title,
                confirmedTransactions = confirmedAmount,
                pendingTransactions = pendingAmount,
                isCurrentMonth = true,
                paymentCredit = null,
                balance = null,
                previousBalance = null,
                transactionsFees = null
            )
        itemList.add(ListItemTransactions(TransactionsItems(transactionsData = null, transactionGroupData = summaryData), text = "Recent", type = 2))
    }

    /**
     * Splits transactions into 3 groups: pending, settled and all non pending transactions.
     * Each group is sorted by date - newest dates at top.
     */
    fun buildUnstatementedSection(resourcesHelper: ResourceProvider, unStatementedTransactions: List<StatementTransaction>, hideRecentTrans: Boolean): List<ListItemTransactions<TransactionsItems>> {
        // Holds the label of the last header written, so a new header is only added when the label
        // changes.
        var currentDisplayDate: String? = null

        var listItemUnstatemented = mutableListOf<ListItemTransactions<TransactionsItems>>()

        // An empty input yields an empty list, with no summary row.
        if (unStatementedTransactions.isEmpty()) {
            return listItemUnstatemented
        }

        /**
         *  Pending group
         */

        var pendingTransactions =
            unStatementedTransactions.filter { it.category == TransactionCategory.PENDING }
                .sortedWith(PendingTransactionComparator())
        // Only positive pending amounts count toward the total; for example, 10, -4 and 5 sum to
        // 15.
        var pendingAmount = pendingTransactions.sumOf { if (it.amount > 0) it.amount else 0.0 }

        /**
         *  Settled Transactions group
         */

        var confirmedTransactions = unStatementedTransactions.filter { it.category == TransactionCategory.TRANSACTIONS || it.category == TransactionCategory.FEE }
            .sortedWith(SettledTransactionComparator())
        // Unlike the pending total, signed amounts are summed here, so 20 and -5 give 15. Only
        // TRANSACTIONS and FEE categories are included, while otherTransactions takes every
        // category that is not pending.
        var confirmedAmount = confirmedTransactions.sumOf { it.amount }

        /**
         * Non Pending Transactions group
         */
        var otherTransactions = unStatementedTransactions.filter { it.category != TransactionCategory.PENDING }
            .sortedWith(NonPendingTransactionComparator())

        //recent section

        if (!hideRecentTrans) {

            // Every transaction is either pending or in otherTransactions, and the input is
            // non-empty. So once hideRecentTrans is false, this check passes and the summary row
            // is added.
            if (confirmedTransactions.isNotEmpty() || pendingTransactions.isNotEmpty() || otherTransactions.isNotEmpty()) {
                addRecentSection(pendingAmount, confirmedAmount, resourcesHelper, listItemUnstatemented)
            }
        }

        // All pending rows sit under one heading, and each row carries that same heading text.
        if (pendingTransactions.isNotEmpty()) {
            val title = resourcesHelper.getString(R.string.trans_list_title_pending)
            listItemUnstatemented.add(ListItemTransactions(data = null, text = title, type = 0))
            pendingTransactions.forEach {
                listItemUnstatemented.add(ListItemTransactions(TransactionsItems(transactionsData = it, transactionGroupData = null), text = title, type = 1))
            }
        }

        // Sorted newest first, so Today rows come before Yesterday rows, which come before older
        // days. For example, two items from today, one from yesterday and one older give the
        // headers Today, Yesterday and a day-and-month label.
        otherTransactions.forEach {
            val date = it.date.parseDate()
            // Day boundaries are local midnights, matching parseDate, recomputed for each item.
            val today = Date(LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli())
            val yesterday = Date(LocalDate.now().minusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli())

            val displayDate: String =
                when {
                    // A parsed date is a local midnight, so today's string equals today and is
                    // labelled Today. Any later date is labelled Today too, and yesterday's string
                    // falls to the second case.
                    date >= today -> resourcesHelper.getString(R.string.trans_list_title_today)
                    date >= yesterday -> resourcesHelper.getString(R.string.trans_list_title_yesterday)
                    else -> date.formatDayAndMonth()
                }

            if (displayDate != currentDisplayDate) {
                listItemUnstatemented.add(ListItemTransactions(data = null, text = displayDate, type = 0))
                currentDisplayDate = displayDate
            }

            val item = ListItemTransactions(TransactionsItems(transactionsData = it, transactionGroupData = null), text = displayDate, type = 1)
            listItemUnstatemented.add(item)
        }

        return listItemUnstatemented
    }

    /**
     * Always returns exactly one summary row. Both totalAmount and transactionsFees take
     * newTransactionsAndCharges, and the title is filled from the start and statement day-months.
     */
    fun buildMonthSection(resourcesHelper: ResourceProvider, statementDateInfo: StatementDateInfo, monthOverview: StatementSummary): List<ListItemTransactions<TransactionsItems>> {
        var listItemStatemented = mutableListOf<ListItemTransactions<TransactionsItems>>()

        var title = resourcesHelper.getString(
            R.string.trans_list_group_date_title,
            statementDateInfo.startDateDayMonth,
            statementDateInfo.statementDateDayMonth
        )
        val summaryData =
            TransactionGroupData(
                totalAmount = monthOverview.newTransactionsAndCharges,
                groupDate = title,
                confirmedTransactions = null,
                pendingTransactions = null,
                isCurrentMonth = false,
                transactionsFees = monthOverview.newTransactionsAndCharges,
                balance = monthOverview.statementBalance,
                previousBalance = monthOverview.previousStatementBalance,
                paymentCredit = monthOverview.paymentsAndCredits
            )
        val item =
            ListItemTransactions(TransactionsItems(transactionsData = null, transactionGroupData = summaryData), text = title, type = 2)
        listItemStatemented.add(item)

        return listItemStatemented
    }

    /**
     * Arguments are swapped so the ordering is descending by date string; the other two
     * comparators do the same.
     */
    class NonPendingTransactionComparator : Comparator<StatementTransaction> {
        override fun compare(o1: StatementTransaction, o2: StatementTransaction): Int {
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
     * A new formatter is made on each call, and it parses in the default time zone, which gives
     * the local midnights that the Today and Yesterday checks rely on. SimpleDateFormat.parse
     * throws ParseException for text it cannot parse, so Date(0) only covers a null result.
     */
    private fun String.parseDate(): Date =
        SimpleDateFormat("yyyy-MM-dd", Locale.UK).parse(this) ?: Date(0)
}
