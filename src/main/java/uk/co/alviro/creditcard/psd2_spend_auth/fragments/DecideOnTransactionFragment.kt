/*
 * Shows a transaction for the user to decide on, reading its data from the view model shared with
 * the activity and bound into the layout. onCreateView gets that view model and inflates the
 * binding, onViewCreated records that the screen was viewed, and initViews fills in the card art
 * and watches for errors. Each error opens a dialog whose positive button asks the view model to
 * retry the approval.
 */
package uk.co.alviro.creditcard.psd2_spend_auth.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.jaltarix.binding.AbstractJaltaRixBinding
import uk.co.alviro.creditcard.core.ui.base.BaseFragment
import uk.co.alviro.creditcard.psd2_spend_auth.JaltaRixConstants
import uk.co.alviro.creditcard.psd2_spend_auth.JaltaRixViewModel

class DecideOnTransactionFragment : BaseFragment() {

    private lateinit var jaltaRixViewModel: JaltaRixViewModel
    private var binding: AbstractJaltaRixBinding? = null

    /**
     * Throws if called before onCreateView assigns the binding or after onDestroyView clears it.
     */
    private fun getBinding() = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        jaltaRixViewModel = ViewModelProvider(requireActivity()).get(JaltaRixViewModel::class.java)
        binding = AbstractJaltaRixBinding.inflate(inflater, container, false).apply {
            viewModel = jaltaRixViewModel
            lifecycleOwner = viewLifecycleOwner
        }

        return getBinding().root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        jaltaRixViewModel.trackApproveDeclineViewed()
    }

    override fun initViews() {
        jaltaRixViewModel.cardArtModel?.let {
            // Skipped when no card art model is set. The view gets a copy that carries the view
            // model's last card digits.
            getBinding().cardArtView.setCardArtUIModel(it.copy(_cardLastFourNumber = jaltaRixViewModel.cardLastDigits))
        }

        jaltaRixViewModel.errors.observe(this) {
            showApprovedErrorDialog()
        }
    }

    private fun showApprovedErrorDialog() {
        showAlertDialog(
            JaltaRixConstants.ERROR_DIALOG_TITLE,
            null,
            JaltaRixConstants.ERROR_DIALOG_MESSAGE,
            posButton = {
                jaltaRixViewModel.onRetryApprove()
            }
        )
    }
}
