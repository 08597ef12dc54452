/*
 * Holds an account's cached identity, branding and status flags, where customerNumber and
 * previousBrand may be null.
 */
package account

data class CacheAccountDetails(
    val accountNumber: String,
    val accountName: String,
    val customerNumber: String?,
    val org: String,
    val logo: String,
    val isInPD36: Boolean,
    val isInCollections: Boolean,
    val isPaymentFreezeActive: Boolean,
    val isPaymentMatchActive: Boolean,
    val previousBrand: String?
) {
    /**
     * Lists each field by hand in constructor order, so a field added to the constructor does not
     * show up here unless it is also added to this string.
     */
    override fun toString(): String {
        return "CacheAccountDetails(" +
                "accountNumber=$accountNumber, " +
                "accountName=$accountName, " +
                "customerNumber=$customerNumber, " +
                "org=$org, " +
                "logo=$logo, " +
                "isInPD36=$isInPD36, " +
                "isInCollections=$isInCollections, " +
                "isPaymentFreezeActive=$isPaymentFreezeActive, " +
                "isPaymentMatchActive=$isPaymentMatchActive, " +
                "previousBrand=$previousBrand)"
    }
}
