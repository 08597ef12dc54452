/*
 * Shows a fixed list of five tips and reports the TIPS state once views are initialised. The
 * display type read from the arguments picks the layout: onboarding shows only a primary button
 * that moves to the account summary, and any other type hides it and uses the icon button to
 * return to the previous state. Each tip row moves to the tip detail state with its tip type
 * packed into a bundle.
 */
package uk.co.alviro.creditcard.bip.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.ui.binding2.TipsLayoutBinding
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.navigation.DisplayType
import uk.co.alviro.creditcard.ui.orion.tips.TipType

internal class TipsFragment : BipBaseFragment() {

    private var _binding: TipsLayoutBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws,
     * since _binding is null there.
     */
    private val binding get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        resetToolbarState()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TipsLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun initViews() {
        navigateToState(OrionState.TIPS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tipsViewArgs = arguments?.displayTypeOf()

        // Null arguments give a null value and fall to the else branch, as do all types other than
        // ONBOARDING.
        when (tipsViewArgs) {
            DisplayType.ONBOARDING -> {
                binding.iconTextRow.iconButton.isGone = true
                binding.buttonGroup.secondaryButton.isGone = true
                binding.buttonGroup.primaryButton.isVisible = true

                binding.buttonGroup.primaryButton.setOnClickListener {
                    switchState(OrionState.ACCOUNT_SUMMARY)
                }
            }

            else -> {
                // Hide the done button
                binding.buttonGroup.primaryButton.isGone = true

                binding.iconTextRow.iconButton.setOnClickListener {
                    // Arguments are read when the click happens, not when the view is built; a
                    // missing or wrong-typed previous state falls back to HELP_AND_SUPPORT.
                    switchState(arguments?.previousStateOf() ?: OrionState.HELP_AND_SUPPORT)
                }
            }
        }
        binding.iconTextRow.labelText.text = getString(R.string.tips_title)
        binding.firstTip.setOnClickListener(tipClickListener(TipType.DIRECT_DEBIT))
        binding.secondTip.setOnClickListener(tipClickListener(TipType.ACCOUNT_SUMMARY))
        binding.thirdTip.setOnClickListener(tipClickListener(TipType.MAKING_PAYMENTS))
        binding.fourthTip.setOnClickListener(tipClickListener(TipType.MY_ACCOUNT))
        binding.fifthTip.setOnClickListener(tipClickListener(TipType.SPENDING_CAPS))
    }

    /**
     * Returns a fresh lambda per tip so each row carries its own TipType into the TIP_DETAIL
     * bundle.
     */
    private fun tipClickListener(tipType: TipType): (View) -> Unit = {
        switchState(OrionState.TIP_DETAIL, tipType.toBundle())
    }

    /**
     * A missing key or a value that is not a DisplayType yields HELP_AND_SUPPORT, so only an
     * explicit ONBOARDING takes the onboarding branch.
     */
    private fun Bundle.displayTypeOf() = getSerializable("EXTRA_DISPLAY_TYPE") as? DisplayType
        ?: DisplayType.HELP_AND_SUPPORT

    private fun Bundle.previousStateOf() = getSerializable("BaseFragment.EXTRA_PREVIOUS_STATE") as? OrionState
        ?: OrionState.HELP_AND_SUPPORT
}
