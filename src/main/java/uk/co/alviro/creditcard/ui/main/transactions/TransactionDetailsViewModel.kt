/*
 * Turns one StatementTransaction into display-ready strings and a category, each exposed as
 * read-only LiveData for a details screen to observe. bindTransaction wraps the transaction in a
 * private UI model, whose statusText derives a label from the category. populate then writes every
 * field in one pass. The mutable holders stay private, so only this class can change what
 * observers see.
 */
package uk.co.alviro.creditcard.ui.main.transactions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import uk.co.alviro.android.dataclasses.TransactionCategory
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.formatCurrency
import uk.co.alviro.creditcard.core.utils.formatDateUpperCase

class TransactionDetailsViewModel : BaseViewModel() {

    /**
     * Each private MutableLiveData backs the public LiveData with the same stem below, and only
     * populate writes to them.
     */
    private val descriptionData = MutableLiveData<String>()
    private val categoryData = MutableLiveData<TransactionCategory>()
    private val amountData = MutableLiveData<String>()
    private val statusData = MutableLiveData<String>()
    private val dateData = MutableLiveData<String>()
    private val cardNameData = MutableLiveData<String>()
    private val merchantData = MutableLiveData<String>()
    private val cityData = MutableLiveData<String>()
    private val refNoData = MutableLiveData<String>()
    private val postDateData = MutableLiveData<String>()

    val description: LiveData<String> = descriptionData
    val category: LiveData<TransactionCategory> = categoryData
    val amount: LiveData<String> = amountData
    val status: LiveData<String> = statusData
    val date: LiveData<String> = dateData
    val cardName: LiveData<String> = cardNameData
    val merchant: LiveData<String> = merchantData
    val city: LiveData<String> = cityData
    val refNo: LiveData<String> = refNoData
    val postDate: LiveData<String> = postDateData

    /**
     * Call this on the main thread, because populate assigns value directly rather than posting
     * it. Calling it again replaces every field, including the ones reset to empty.
     */
    fun bindTransaction(transaction: StatementTransaction) {
        TransactionDetailsModelUI(transaction).also { populate(it) }

    }

    private fun populate(details: TransactionDetailsModelUI) {
        descriptionData.value = details.statementTransaction.description
        categoryData.value = details.statementTransaction.category
        amountData.value = details.statementTransaction.amount.formatCurrency()
        statusData.value = details.statusText
        dateData.value = details.statementTransaction.date.formatDateUpperCase("dd MMMM yyyy")
        // Card name, merchant and city are always set to empty here, so they never keep values
        // from an earlier transaction.
        cardNameData.value = ""
        merchantData.value = ""
        cityData.value = ""
        // A null refNo becomes an empty string.
        refNoData.value = details.statementTransaction.refNo.orEmpty()
        // An empty postDate stays empty instead of going to the formatter. A non-empty one is
        // formatted with the same day, month and year pattern as date.
        postDateData.value = details.statementTransaction.postDate.takeIf { it.isNotEmpty() }?.let { it.formatDateUpperCase("dd MMMM yyyy") } ?: ""
    }

    private data class TransactionDetailsModelUI(
        val statementTransaction: StatementTransaction
    ) {
        /**
         * Recomputed on every read. The when has no else branch, so it has to name every
         * TransactionCategory value. FEE and MEMO give an empty status.
         */
        val statusText: String
            get() = when (statementTransaction.category) {
                TransactionCategory.TRANSACTIONS -> "Confirmed"
                TransactionCategory.CREDIT -> "Payment received"
                TransactionCategory.PENDING -> "Pending"
                TransactionCategory.FEE -> ""
                TransactionCategory.MEMO -> ""
            }
    }
}
