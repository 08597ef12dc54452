/*
 * Shows a frameless, round-cornered dialog about paying online. Its continue button opens
 * FasterPaymentActivity with no transition animation. The style is set in onCreate, the layout is
 * inflated in onCreateView and the button is wired in onViewCreated. The binding exists only
 * between onCreateView and onDestroyView.
 */
package uk.co.alviro.creditcard.ui.main.pay

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.DialogWhyChoosePayOnlineWithPayitBinding
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.core.ui.base.BaseDialogFragment
import uk.co.alviro.creditcard.ui.faster_payments.FasterPaymentActivity

class FasterPaymentsDialogFragment : BaseDialogFragment() {
    private var binding: DialogWhyChoosePayOnlineWithPayitBinding? = null
    /**
     * Throws if read while binding is null, that is, before onCreateView or after onDestroyView.
     */
    private val safeBinding
        get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, so it is set here rather than in
        // onCreateView.
        setStyle(STYLE_NO_FRAME, R.style.FasterPaymentsDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        dialog?.window?.setBackgroundDrawableResource(R.drawable.round_corner)
        // A tap outside the dialog dismisses it.
        dialog?.setCanceledOnTouchOutside(true)
        binding =
            DialogWhyChoosePayOnlineWithPayitBinding.inflate(LayoutInflater.from(context), null, false)
        return safeBinding.root
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment holds no views after its view is destroyed.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        safeBinding.payitContinueButton.setOnClickListener {
            startActivity(
                Intent(
                    this@FasterPaymentsDialogFragment.context,
                    FasterPaymentActivity::class.java,
                ).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION),
            )
        }
    }
}
