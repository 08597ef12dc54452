/*
 * Binding adapters for the dispute screen that choose localized title, action and fee text from
 * the dispute type or setup flag, and show or hide a button.
 */
package ui.bindings.transaction

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.core.model.data.DisputeType
import uk.co.alviro.creditcard.core.utils.toSpanned

object DisputeBindings {
    @BindingAdapter("setDropGroupVisible")
    @JvmStatic
    fun setButtonVisible(view: Button, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @BindingAdapter("setDisputeTitle")
    @JvmStatic
    fun setDisputeTitle(view: TextView, disputeType: DisputeType) {
        // With no else branch, a new DisputeType value needs a case here and in setDisputeFeeText
        // before this compiles.
        view.text = when(disputeType) {
            DisputeType.LATE_PAYMENT -> view.context.getString(R.string.trans_dispute_monthly_payment_due_date)
            DisputeType.OVER_LIMIT -> view.context.getString(R.string.trans_dispute_credit_limit_exceeded)
        }
    }

    @BindingAdapter("setDisputeAction")
    @JvmStatic
    fun setDisputeAction(view: TextView, isSetup: Boolean) {
        // Only the FAQ string is parsed as markup; the setup string is used as plain text.
        val disputeText: CharSequence = if (isSetup)
            view.context.getString(R.string.trans_dispute_setup_dd)
        else
            view.context.getString(R.string.trans_dispute_goto_faq).toSpanned()

        view.text = disputeText
        // The movement method makes link spans in the FAQ text respond to taps.
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    @BindingAdapter("setDisputeFeeText", "fee")
    @JvmStatic
    fun setDisputeFeeText(view: TextView, disputeType: DisputeType, fee: String) {
        // Both attributes must be set for this adapter to run; fee fills the placeholder of the
        // chosen format string.
        view.text = when(disputeType) {
            DisputeType.LATE_PAYMENT -> view.context.getString(R.string.trans_dispute_late_payment, fee)
            DisputeType.OVER_LIMIT -> view.context.getString(R.string.trans_dispute_over_limit_fee, fee)
        }
    }
}
