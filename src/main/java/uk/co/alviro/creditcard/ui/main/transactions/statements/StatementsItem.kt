/*
 * Describes one entry of the statements list, either a header carrying text or a clickable row,
 * and both kinds hold the statement's date info.
 */
package uk.co.alviro.creditcard.ui.main.transactions.statements

import uk.co.alviro.creditcard.core.model.data.StatementDateInfo

data class StatementsItem (
    val statementDataInfo: StatementDateInfo,
    val type: Int = VIEW_TYPE_ROW,
    val text: String = "",
    val isLastInGroup: Boolean = false
) {
    companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_ROW = 1
    }
}
