/*
 * Shows a payment-pending screen whose only action is Done. Done logs a click and calls
 * navigateExit on the activity-scoped FasterPaymentResultViewModel. The view binding exists only
 * between onCreateView and onDestroyView, and the listener is attached in setupBackHandling
 * through it.
 */
package uk.co.alviro.creditcard.ui.faster_payments.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.FpPaymentPendingBinding
import uk.co.alviro.creditcard.core.ui.base.BaseFragment
import uk.co.alviro.creditcard.ui.faster_payments.result.FasterPaymentResultViewModel

class FPPaymentPendingFragment : BaseFragment() {

    private lateinit var viewModel: FasterPaymentResultViewModel
    private var _binding: FpPaymentPendingBinding? = null
    /**
     * Reading this after onDestroyView throws, since the backing field is set to null there.
     */
    private val binding get() = _binding!!

    override fun initViews() {}


    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.let {
            // If no activity is attached, the view model stays unset, and a later read of the
            // lateinit property would throw.
            viewModel = ViewModelProvider(it, viewModelFactory).get(FasterPaymentResultViewModel::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FpPaymentPendingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun setupBackHandling() {
        super.setupBackHandling()
        binding.doneButton.setOnClickListener(this::onDoneClicked)
    }

    private fun onDoneClicked(view: View) {
        analytics.trackClick("FPPaymentPending", "Done")
        viewModel.navigateExit()
    }
}
