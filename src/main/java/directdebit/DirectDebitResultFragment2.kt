/*
 * Shows the direct-debit result in one of two layouts, chosen by a "warning" flag kept in the
 * fragment arguments. Factory.create sets that flag, onCreateView inflates the matching binding
 * and the binding getter returns it. setupBackHandling casts the binding back to attach its single
 * button. Either button logs its own event and sends GoBack through the activity-scoped
 * DirectDebitViewModel.
 */
package directdebit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import uk.co.alviro.creditcard.core.ui.base.BaseFragment
import uk.co.alviro.creditcard.ui.direct_debit.DirectDebitViewModel

import app.ui.binding.DdSuccessBinding
import app.ui.binding.DdSuccessWithNoticeBinding


class DirectDebitResultFragment2 : BaseFragment() {

    companion object Factory {

        /**
         * The flag goes in the arguments, so a copy the framework recreates through the
         * no-argument constructor keeps it.
         */
        fun create(isWarning: Boolean): DirectDebitResultFragment2 =
                DirectDebitResultFragment2().apply {
                    arguments = bundleOf("warning" to isWarning)
                }
    }

    /**
     * requireArguments throws when the fragment has no arguments; a missing key reads as false,
     * which selects the success layout.
     */
    private val warning get() = requireArguments().getBoolean("warning")

    private var successBinding: DdSuccessBinding? = null
    /**
     * Picks the binding by the flag and throws if that one is not inflated, so it is only usable
     * between onCreateView and onDestroyView.
     */
    private val binding: ViewBinding get() {
        return if (warning) {
            warningBinding!!
        } else {
            successBinding!!
        }
    }

    private var warningBinding: DdSuccessWithNoticeBinding? = null
    private lateinit var viewModel: DirectDebitViewModel

    override fun onDestroyView() {
        // Both are cleared, whichever of the two was inflated.
        warningBinding = null
        successBinding = null
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (warning) {
            warningBinding = DdSuccessWithNoticeBinding.inflate(inflater, container, false)
        } else if (!warning) {
            successBinding = DdSuccessBinding.inflate(inflater, container, false)
        }

        return binding.root
    }

    override fun initViews() {
        activity?.let { activity ->
            viewModel = ViewModelProvider(activity).get(DirectDebitViewModel::class.java)
        }
    }

    override fun setupBackHandling() {
        // The cast holds because onCreateView inflated the binding for the same flag.
        if (warning) {
            (binding as DdSuccessWithNoticeBinding).successNoticeButton.setOnClickListener {
                analytics.trackEvent("DDWarning", "Continue")
                viewModel.setNavigationEvent(DirectDebitViewModel.NavigationEvent.GoBack)
            }
        } else {
            (binding as DdSuccessBinding).doneButton.setOnClickListener {
                analytics.trackEvent("DDSuccess", "Continue")
                viewModel.setNavigationEvent(DirectDebitViewModel.NavigationEvent.GoBack)
            }
        }
    }

}
