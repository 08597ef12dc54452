/*
 * Binding adapters that show a transaction row's icon and its pending or transactions-only views
 * from its TransactionCategory; the icon comes from one private lookup.
 */
package ui.bindings.transaction

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.android.dataclasses.TransactionCategory

object TransactionBindings {
    private fun iconFor(category: TransactionCategory, context: Context): Drawable? {
        // TRANSACTIONS and MEMO share the standard icon; any other category falls back to the
        // connection-error icon, and getDrawable may still yield null, which clears the image.
        return when(category) {
            TransactionCategory.TRANSACTIONS -> ContextCompat.getDrawable(context, R.drawable.ic_transaction_standard)
            TransactionCategory.PENDING -> ContextCompat.getDrawable(context, R.drawable.ic_transaction_pending)
            TransactionCategory.FEE -> ContextCompat.getDrawable(context, R.drawable.ic_transaction_fee)
            TransactionCategory.CREDIT -> ContextCompat.getDrawable(context, R.drawable.ic_transaction_payment_in)
            TransactionCategory.MEMO -> ContextCompat.getDrawable(context, R.drawable.ic_transaction_standard)
            else -> ContextCompat.getDrawable(context, R.drawable.ic_error_web_connection)
        }
    }

    @BindingAdapter("setPendingVisible")
    @JvmStatic
    fun setPendingVisible(view: View, category: TransactionCategory) {
        // Each of these two adapters shows its view for exactly one category and hides it with
        // GONE otherwise, so a PENDING row shows the pending view and hides the transactions view.
        view.visibility = if (category == TransactionCategory.PENDING) View.VISIBLE else View.GONE
    }

    @BindingAdapter("setTransactionsVisible")
    @JvmStatic
    fun setTransactionsVisible(view: View, category: TransactionCategory) {
        view.visibility = if (category == TransactionCategory.TRANSACTIONS) View.VISIBLE else View.GONE
    }

    @BindingAdapter("setCategoryIcon")
    @JvmStatic
    fun setCategoryIcon(view: ImageView, category: TransactionCategory) {
        view.setImageDrawable(iconFor(category, view.context))
    }
}
