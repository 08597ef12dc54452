/*
 * Generic list row holding an optional payload, header text and a view-type code that defaults to
 * 1.
 */
package uk.co.alviro.creditcard.ui.main.transactions

data class ListItemTransactions<T>(
    val data: T? = null,
    val text: String = "",
    val type: Int = 1
)
