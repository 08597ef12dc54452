/*
 * Holds one pending transaction's details and card art behind getters; the internal constructor
 * limits creation to this module. equals, hashCode and toString cover all eight fields.
 * transactionValue and transactionValueAsInteger are stored separately as given, and nothing here
 * checks that they agree.
 */
package app.uimodels

import uk.co.alviro.creditcard.core.ui.widgets.cardart.CardArtUIModel

class PSD2TransactionPendingUIModel internal constructor(
    private val id: String,
    private val cardLastDigits: String,
    private val merchantName: String,
    private val transactionValue: Double,
    private val transactionValueAsInteger: Int,
    private val transactionCurrency: String,
    private val transactionDate: String,
    private val cardArtUIModel: CardArtUIModel
) {
    fun getCardArtUIModel(): CardArtUIModel {
        return cardArtUIModel
    }

    fun getCardLastDigits(): String {
        return cardLastDigits
    }

    fun getId() = id

    fun getMerchantName(): String {
        return merchantName
    }

    fun getTransactionCurrency(): String {
        return transactionCurrency
    }

    fun getTransactionDate(): String {
        return transactionDate
    }

    fun getTransactionValue(): Double {
        return transactionValue
    }

    fun getTransactionValueAsInteger(): Int {
        return transactionValueAsInteger
    }

    override fun toString(): String {
        return "PSD2TransactionPendingUIModel(id=$id, cardLastDigits=$cardLastDigits, merchantName=$merchantName, transactionValue=$transactionValue, transactionValueAsInteger=$transactionValueAsInteger, transactionCurrency=$transactionCurrency, transactionDate=$transactionDate, cardArtUIModel=$cardArtUIModel)"
    }

    override fun equals(other: Any?): Boolean {
        // A non-model argument returns false before the identity check runs.
        if (other !is PSD2TransactionPendingUIModel) return false
        if (this === other) return true
        if (id != other.id) return false
        if (cardLastDigits != other.cardLastDigits) return false
        if (merchantName != other.merchantName) return false
        if (transactionValue != other.transactionValue) return false
        if (transactionValueAsInteger != other.transactionValueAsInteger) return false
        if (transactionCurrency != other.transactionCurrency) return false
        if (transactionDate != other.transactionDate) return false
        // This step relies on CardArtUIModel's own equals, so the card art's rules decide equality
        // here.
        if (cardArtUIModel != other.cardArtUIModel) return false

        return true
    }

    /**
     * The fields are combined in the same order that equals compares them, so models that are
     * equal field by field get the same hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + cardLastDigits.hashCode()
        result = 31 * result + merchantName.hashCode()
        result = 31 * result + transactionValue.hashCode()
        result = 31 * result + transactionValueAsInteger.hashCode()
        result = 31 * result + transactionCurrency.hashCode()
        result = 31 * result + transactionDate.hashCode()
        result = 31 * result + cardArtUIModel.hashCode()
        return result
    }
}
