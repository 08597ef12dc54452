/*
 * Shows the chosen pay-online amount for confirmation and starts payment creation when Continue is
 * pressed. It shares FasterPaymentViewModel with its activity and reads the payOnlineAmount stored
 * there. It also reacts to createPaymentResult: a navigate event opens the returned URL outside
 * the app and closes the activity, while a retry event asks the view model to show the
 * technical-issue screen.
 */
package uk.co.alviro.creditcard.ui.faster_payments.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.FpConfirmPaymentBinding
import java.text.NumberFormat
import java.util.Locale
import uk.co.alviro.creditcard.core.ui.base.BaseFragment
import uk.co.alviro.creditcard.core.utils.openExternalBrowser
import uk.co.alviro.creditcard.ui.faster_payments.FasterPaymentViewModel

class FPConfirmAmountFragment : BaseFragment() {
    private var _binding: FpConfirmPaymentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null outside
     * that span.
     */
    private val binding get() = _binding!!
    private lateinit var viewModel: FasterPaymentViewModel

    override fun initViews() {
        viewModel.createPaymentResult.observe(this) {
            when (it) {
                is FasterPaymentViewModel.CreatePaymentResult.NavigateEvent -> {
                    this.requireContext().openExternalBrowser(it.url)
                    requireActivity().finish()
                }

                is FasterPaymentViewModel.CreatePaymentResult.RetryEvent -> onRetry()
                null -> Unit
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.let {
            // Scoped to the activity, so any fragment of the same activity that asks for it gets
            // this same instance and the same amount.
            viewModel = ViewModelProvider(
                it,
                viewModelFactory
            ).get(FasterPaymentViewModel::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = FpConfirmPaymentBinding.inflate(inflater, container, false).also {
        _binding = it
    }.root

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun setupBackHandling() {
        super.setupBackHandling()

        with(binding.amountValue) {
            text = amount(viewModel.payOnlineAmount)
        }

        binding.continueButton.setOnClickListener {
            analytics.trackEvent(
                "FPConfirmAmount",
                "Continue",
                "FPConfirmAmount_" + viewModel.onPaymentOptionSelected.value
            )
            viewModel.createPayment()
        }
    }

    /**
     * Formats as UK currency, so 12.5 becomes "£12.50".
     */
    private fun amount(amount: Double): String = NumberFormat.getCurrencyInstance(Locale.UK).format(amount)

    private fun onRetry() {
        viewModel.showTechIssue()
    }
}
