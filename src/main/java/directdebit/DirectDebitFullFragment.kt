/*
 * Shows the full-statement-balance direct-debit option, where Next just logs and posts a result
 * code to the activity-scoped DirectDebitViewModel. The footer checkbox gates Next through
 * updateNextButton, which is applied at setup, on every checkbox click and on each resume.
 */
package directdebit

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.fd.accessplusecs.aqua.R

import uk.co.alviro.creditcard.core.ui.base.BaseFragment
import uk.co.alviro.creditcard.ui.direct_debit.DirectDebitViewModel
import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary

import app.ui.binding.FragmentDdFullStatementBalanceBinding


class DirectDebitFullFragment : BaseFragment() {

    private var _binding: FragmentDdFullStatementBalanceBinding? = null
    private val binding get() = _binding!!

    private lateinit var viewModel: DirectDebitViewModel

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDdFullStatementBalanceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initViews() {
        activity?.let { activity ->
            viewModel = ViewModelProvider(activity).get(DirectDebitViewModel::class.java)
        }
    }

    override fun setupBackHandling() {
        // Sets the starting look of Next from the checkbox before any click.
        updateNextButton(binding.footerLayout.selectionCheckBox.isChecked, binding.nextButton)

        binding.nextButton.setOnClickListener {
            analytics.trackEvent("Full", "Continue")
            viewModel.setResultCode(5)
        }

        binding.footerLayout.selectionCheckBox.setOnClickListener {
            updateNextButton(binding.footerLayout.selectionCheckBox.isChecked, binding.nextButton)
        }
    }

    override fun popChildFragment(): Boolean {
        analytics.trackEvent("Full", "Back")
        return super.popChildFragment()
    }

    override fun onResume() {
        // Re-applies the state so Next matches the checkbox whenever the fragment resumes.
        updateNextButton(binding.footerLayout.selectionCheckBox.isChecked, binding.nextButton)
        super.onResume()
    }

    private fun updateNextButton(isEnabled: Boolean, nextButton: ButtonPrimary) {
        // Rather than toggling isEnabled, Next is dimmed with an alpha read from a float dimen
        // resource, made non-clickable and given a spoken description saying it is dimmed.
        // getValue with resolveRefs true follows resource references to the final value.
        val alphaValue = TypedValue()
        resources.getValue(
                if (!isEnabled) R.dimen.login_disabled_alpha else R.dimen.login_enabled_alpha,
                alphaValue,
                true)
        nextButton.alpha = alphaValue.float
        nextButton.isClickable = isEnabled
        nextButton.contentDescription =
                if (!isEnabled) "Next, dimmed"
                else "Next"
    }
}
