package account

/** A card payment waiting for the customer to approve or decline it. */
data class PendingAuthorisationTransaction(
    val transactionId: String,
    val cardLastDigits: String,
    val merchantName: String,
    val transactionValue: Double,
    val transactionValueAsInteger: Int,
    val transactionCurrency: String,
    val transactionDate: String,
)
