/*
 * Shows the outcome of a transaction verification through a layout bound to the activity-scoped
 * view model, which is built with the fragment's viewModelFactory. The binding exists only between
 * onCreateView and onDestroyView, so getBinding only works in that window. initViews watches
 * outcomeState. Each outcome it emits opens an error dialog, and that dialog's positive button
 * passes the same outcome back to the view model's onRetryDecline.
 */
package uk.co.alviro.creditcard.psd2_spend_auth.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.jaltarix.binding.AbstractJaltaRixDetailsBinding as TransactionOutcomeBinding
import uk.co.alviro.creditcard.core.ui.base.BaseFragment
import uk.co.alviro.creditcard.psd2_spend_auth.JaltaRixConstants
import uk.co.alviro.creditcard.psd2_spend_auth.JaltaRixLayoutIds
import uk.co.alviro.creditcard.psd2_spend_auth.JaltaRixViewModel
import uk.co.alviro.creditcard.psd2_spend_auth.models.PSD2UIModel

class PSD2TransactionOutcomeFragment : BaseFragment() {

    private lateinit var jaltaRixViewModel: JaltaRixViewModel
    private var binding: TransactionOutcomeBinding? = null

    private fun getBinding() = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        jaltaRixViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(JaltaRixViewModel::class.java)
        // Inflated from a layout id through DataBindingUtil, with the binding type given as the
        // type argument. attachToParent is false because the returned root is added by the
        // fragment machinery, not here.
        binding = DataBindingUtil.inflate<TransactionOutcomeBinding>(inflater, JaltaRixLayoutIds.fragmentPsd2TransactionVerificationOutcome, container, false)
            .apply {
                viewModel = jaltaRixViewModel
                lifecycleOwner = viewLifecycleOwner
            }

        return getBinding().root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun initViews() {
        // Every emitted outcome is passed on to the error dialog
        jaltaRixViewModel.outcomeState.observe(this) { outcome ->
            showDeclinedErrorDialog(outcome)
        }
    }

    private fun showDeclinedErrorDialog(outcome: PSD2UIModel.OutcomeState) {
        showAlertDialog(
            JaltaRixConstants.ERROR_DIALOG_TITLE,
            null,
            JaltaRixConstants.ERROR_DIALOG_MESSAGE,
            posButton = {
                jaltaRixViewModel.onRetryDecline(outcome)
            }
        )
    }
}
