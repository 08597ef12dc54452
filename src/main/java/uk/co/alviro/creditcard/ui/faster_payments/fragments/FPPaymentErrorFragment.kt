/*
 * Shows the payment-failure screen with two ways on: the pay-by-card button and the try-again
 * button. Both read the activity-scoped FasterPaymentResultViewModel. Each click is logged to
 * analytics before the matching navigation call on that view model.
 */
package uk.co.alviro.creditcard.ui.faster_payments.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.FpPaymentFailureBinding
import uk.co.alviro.creditcard.core.ui.base.BaseFragment
import uk.co.alviro.creditcard.ui.faster_payments.result.FasterPaymentResultViewModel

class FPPaymentErrorFragment : BaseFragment() {
    private var _binding: FpPaymentFailureBinding? = null
    private val binding get() = _binding!!
    private lateinit var viewModel: FasterPaymentResultViewModel

    override fun initViews() {

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.let {
            // Activity scope means any fragment of the same activity that asks for this view model
            // gets the same instance.
            viewModel = ViewModelProvider(it, viewModelFactory).get(FasterPaymentResultViewModel::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FpPaymentFailureBinding.inflate(inflater, container, false)
            .also { _binding = it }.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun setupBackHandling() {
        super.setupBackHandling()

        // Listeners are wired here, since initViews is left empty.
        binding.fpResFailPayByCardButton.setOnClickListener(this::onPbcClicked)
        binding.fpResFailTryAgainButton.setOnClickListener(this::onTryAgainClicked)
    }

    private fun onPbcClicked(view: View) {
        analytics.trackClick("FPPaymentError", "PBC")
        viewModel.navigateToMakePayment()
    }

    private fun onTryAgainClicked(view: View) {
        analytics.trackClick("FPPaymentError", "TryAgain")
        // Try again goes to payments and transfers rather than resubmitting the payment from this
        // screen.
        viewModel.navigateToPaymentsAndTransfers()
    }
}
