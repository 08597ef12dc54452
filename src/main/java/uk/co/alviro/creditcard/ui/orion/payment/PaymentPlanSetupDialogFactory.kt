/*
 * Builds the two-button bottom sheet that offers to set up a payment plan. It passes a fixed
 * request code and the plan title, message and button strings, and the target fragment receives
 * the result.
 */
package uk.co.alviro.creditcard.ui.orion.payment

import androidx.fragment.app.Fragment
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.base.CtaBottomSheetDialogFragment

class PaymentPlanSetupDialogFactory {
    fun create(targetFragment: Fragment): CtaBottomSheetDialogFragment {

        return CtaBottomSheetDialogFragment.newInstance(
            targetFragment,
            "EXTRA_TYPE_TWO_BUTTON",
            20200212,
            null,
            R.string.payment_payment_plan_setup_title,
            R.string.payment_payment_plan_setup_message,
            R.string.payment_button_payment_plan_setup,
        )
    }
}
