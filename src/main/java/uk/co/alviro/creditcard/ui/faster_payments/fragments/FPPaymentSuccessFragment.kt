/*
 * Shows the payment-success screen, filled from successData in the activity-scoped
 * FasterPaymentResultViewModel. The title shows the amount, and the screen also shows the payment
 * reference, the payment date and an info line that repeats the reference. Done logs a click and
 * calls navigateExit. Nothing is observed, so the screen shows successData as it stands when the
 * views are set up.
 */
package uk.co.alviro.creditcard.ui.faster_payments.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.PaymentSuccessBinding
import com.fd.accessplusecs.aqua.R
import java.text.NumberFormat
import java.util.Locale
import uk.co.alviro.creditcard.core.ui.base.BaseFragment
import uk.co.alviro.creditcard.core.utils.formatDateUpperCase
import uk.co.alviro.creditcard.ui.faster_payments.result.FasterPaymentResultViewModel

class FPPaymentSuccessFragment : BaseFragment() {

    private var _binding: PaymentSuccessBinding? = null
    /**
     * Throws outside the span from onCreateView to onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!
    private lateinit var viewModel: FasterPaymentResultViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.let {
            viewModel = ViewModelProvider(it, viewModelFactory)
                .get(FasterPaymentResultViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        PaymentSuccessBinding.inflate(inflater, container, false)
            .also { _binding = it }
            .root

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun setupBackHandling() {
        super.setupBackHandling()
        binding.apply {
            // Inside apply, this refers to the binding, so the fragment is named explicitly to
            // pass its onDoneClicked.
            doneButton.setOnClickListener(this@FPPaymentSuccessFragment::onDoneClicked)
            titleText.setText(
                getString(
                    R.string.fp_res_success_title,
                    NumberFormat.getCurrencyInstance(Locale.UK).format(viewModel.successData.amount)
                )
            )
            referenceValueText.setText(viewModel.successData.paymentReference)
            dateValueText.setText(
                viewModel
                    .successData
                    .paymentDate
                    .formatDateUpperCase("dd/MM/yyyy")
            )
            infoText.setText(
                getString(
                    R.string.fp_res_success_info,
                    viewModel.successData.paymentReference
                )
            )
        }
    }

    private fun onDoneClicked(view: View) {
        analytics.trackClick("FPPaymentSuccess", "Done")
        viewModel.navigateExit()
    }

    /**
     * Left empty; all view setup happens in setupBackHandling through the binding.
     */
    override fun initViews() {
    }
}
