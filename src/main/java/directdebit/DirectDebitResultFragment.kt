/*
 * Shows the outcome of a direct debit change in one of two layouts, chosen by the showWarning
 * argument. One is a notice layout that names either bank details or amount; the other is a
 * success layout whose logo, subtitle and title change for a cancellation. All three options are
 * read from the arguments bundle on every access, so the fragment must be created through
 * newInstance, since requireArguments throws otherwise. The buttons in both layouts send the
 * GoBack navigation event to the shared view model.
 */
package directdebit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.DdSuccessBinding
import app.ui.binding.DdSuccessWithNoticeBinding
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.core.ui.base.BaseFragment
import uk.co.alviro.creditcard.ui.direct_debit.DirectDebitViewModel

class DirectDebitResultFragment : BaseFragment() {
    private val showWarning get() = requireArguments().getBoolean("showWarning")
    private val cancelled get() = requireArguments().getBoolean("cancelled")
    private var successBinding: DdSuccessBinding? = null
    private var warningBinding: DdSuccessWithNoticeBinding? = null
    /**
     * Returns whichever binding onCreateView inflated for the current showWarning, so
     * setupBackHandling can cast it to that layout's type. It throws outside the span from
     * onCreateView to onDestroyView.
     */
    private val binding get() = if (showWarning) warningBinding!! else successBinding!!
    private lateinit var viewModel: DirectDebitViewModel
    private val noticeType get() = requireArguments().getString("noticeType")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only one of the two bindings is inflated per view; the other stays null.
        if (showWarning) {
            warningBinding = DdSuccessWithNoticeBinding.inflate(inflater, container, false)
        } else if (!showWarning) {
            successBinding = DdSuccessBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun onDestroyView() {
        warningBinding = null
        successBinding = null
        super.onDestroyView()
    }

    override fun initViews() {
        activity?.let {
            viewModel = ViewModelProvider(it).get(DirectDebitViewModel::class.java)
        }
    }

    override fun setupBackHandling() {
        if (showWarning) {
            (binding as DdSuccessWithNoticeBinding).apply {
                manualPaymentNotice.visibility = View.GONE
                importantNotice.text = getString(R.string.dd_manage_edit_success_notice_warning_title)
                // Any noticeType other than bankDetails, including a missing one, puts amount in
                // the subtitle. The yourDdNotice block below is hidden only for bankDetails.
                val noticeText = if (noticeType == "bankDetails") "bank details" else "amount"
                unableNotice.text = getString(R.string.dd_manage_edit_success_notice_warning_sub_title, noticeText)
                successNoticeMessage.text = getString(R.string.dd_manage_edit_success_notice_warning)
                yourDdNotice.visibility = if (noticeType == "bankDetails") View.GONE else View.VISIBLE
                successNoticeButton.setOnClickListener { view ->
                    viewModel.setNavigationEvent(DirectDebitViewModel.NavigationEvent.GoBack)
                }
            }
        } else {
            (binding as DdSuccessBinding).apply {
                // A cancellation hides the logo and subtitle and uses the cancelled title.
                logoImage.visibility = if (cancelled) View.GONE else View.VISIBLE
                subtitleText.visibility = if (cancelled) View.GONE else View.VISIBLE
                doneButton.setText(getString(R.string.done))
                titleText.text = getString(if (cancelled) R.string.dd_manage_cancelled_success_title else R.string.dd_manage_edit_success_title)
                doneButton.setOnClickListener { view ->
                    viewModel.setNavigationEvent(DirectDebitViewModel.NavigationEvent.GoBack)
                }
            }
        }
    }

    companion object {
        /**
         * Both flags and the notice type go in the arguments, so a copy the system recreates after
         * turning the phone or a process restore keeps them.
         */
        fun newInstance(showWarning:Boolean, cancelled:Boolean, noticeType:String = "amount"): DirectDebitResultFragment {
            return DirectDebitResultFragment().apply {
                // These keys must match the ones the getters above read.
                arguments = bundleOf("showWarning" to showWarning, "cancelled" to cancelled, "noticeType" to noticeType)
            }
        }
    }
}
