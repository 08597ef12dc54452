/*
 * Shows a non-cancelable error dialog whose title, reason, optional details and action buttons all
 * come from the arguments Bundle that the companion's newInstance fills. Each named factory only
 * picks string resources and one of five button-style keys, then delegates to newInstance, which
 * also sets the caller as target fragment with the request code. onViewCreated reads the arguments
 * back, hides text views that end up empty and dispatches on the style key to one bind method,
 * which shows the buttons it needs and hides the rest. A click on any bound button goes through
 * setResultAndDismiss, which reports the clicked button's text resource id to the target fragment
 * and closes the dialog.
 */
package app.error

import com.fd.accessplusecs.aqua.R
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import binding.CardButtonsBinding
import uk.co.alviro.creditcard.core.utils.OnboardingConstants
import uk.co.alviro.creditcard.core.utils.gone
import uk.co.alviro.creditcard.core.utils.visible

open class ErrorDialogFragment : DialogFragment() {
    /**
     * Holds the view binding only between onCreateView and onDestroyView; reading binding outside
     * that window throws NullPointerException from the !! below.
     */
    private var _binding: CardButtonsBinding? = null
    private val binding get() = _binding!!

    companion object FACTORY {
        val TAG: String = ErrorDialogFragment::class.java.name

        /**
         * Argument keys are private, so only newInstance writes these entries and only
         * onViewCreated and setResultAndDismiss read them.
         */
        private const val KEY_REQUEST_CODE = "KEY_REQUEST_CODE"
        private const val KEY_TITLE_ID = "KEY_TITLE_ID"
        private const val KEY_REASON_ID = "KEY_REASON_ID"
        private const val KEY_DETAILS = "KEY_DETAILS"
        private const val KEY_BUTTON_TEXT_ID = "KEY_BUTTON_TEXT_ID"
        private const val KEY_BUTTON_STYLE = "KEY_BUTTON_STYLE"
        private const val KEY_BUTTON_2_TEXT_ID = "KEY_BUTTON_2_TEXT_ID"

        /**
         * Values stored under KEY_BUTTON_STYLE and matched by the when in onViewCreated; a style
         * string matching none of them binds no button, so the buttons keep whatever state the
         * layout gives them.
         */
        private const val EXTRA_BUTTON_STYLE_TEXT = "EXTRA_BUTTON_STYLE_TEXT"
        private const val EXTRA_BUTTON_STYLE_OUTLINE = "EXTRA_BUTTON_STYLE_OUTLINE"
        private const val EXTRA_BUTTON_STYLE_CONTAINED = "EXTRA_BUTTON_STYLE_CONTAINED"
        private const val EXTRA_TWO_BUTTON_STYLE_FILLED = "EXTRA_TWO_BUTTON_STYLE_FILLED"
        private const val EXTRA_TWO_BUTTON_STYLE = "EXTRA_TWO_BUTTON_STYLE"

        /**
         * Returns the same value as TAG.
         */
        val tag: String
            get() = TAG

        /**
         * Every shown factory ends here; details may be null, and button2TextId is only read when
         * the style is EXTRA_TWO_BUTTON_STYLE.
         */
        fun newInstance(
            targetFragment: Fragment,
            requestCode: Int,
            titleId: Int,
            reasonId: Int,
            details: String?,
            buttonTextId: Int,
            buttonStyle: String,
            // -2 means no text was given for the second button
            button2TextId: Int = -2
        ): ErrorDialogFragment {
            return ErrorDialogFragment().apply f@{
                arguments = Bundle().apply b@{
                    this@b.putInt(KEY_REQUEST_CODE, requestCode)

                    this@b.putInt(KEY_TITLE_ID, titleId)

                    this@b.putInt(KEY_REASON_ID, reasonId)

                    this@b.putString(KEY_DETAILS, details)

                    this@b.putInt(KEY_BUTTON_TEXT_ID, buttonTextId)

                    this@b.putString(KEY_BUTTON_STYLE, buttonStyle)

                    // With the default -2 the key is left out, so onViewCreated's getInt fallback
                    // of R.string.cancel applies; for example codeStillActive passes no second id
                    // and its second button shows the cancel text.
                    if (button2TextId != -2) {
                        this@b.putInt(KEY_BUTTON_2_TEXT_ID, button2TextId)
                    }
                }

                // The request code is also stored in the arguments, and setResultAndDismiss reads
                // that stored copy when reporting the result.
                setTargetFragment(targetFragment, requestCode)
            }
        }

        /**
         * Every shown factory passes null details, so the mismatchedData view is hidden in each of
         * them.
         */
        fun newContainedInstance(
            targetFragment: Fragment,
            requestCode: Int
        ): ErrorDialogFragment {
            return newInstance(
                    targetFragment,
                    requestCode,
                    R.string.default_error_dialog_title,
                    R.string.default_error_dialog_body,
                    null,
                    R.string.ok,
                    EXTRA_BUTTON_STYLE_CONTAINED
            )
        }

        fun newContainedReasonInstance(
            targetFragment: Fragment,
            requestCode: Int
        ): ErrorDialogFragment {
            return newInstance(
                targetFragment,
                requestCode,
                R.string.please_log_out_of_your_app_before_switching_to_the_web_service,
                R.string.log_out_before_using_web_service,
                null,
                R.string.go_back,
                EXTRA_BUTTON_STYLE_CONTAINED
            )
        }

        fun newContainedAltInstance(
            targetFragment: Fragment,
            requestCode: Int
        ): ErrorDialogFragment {
            return newInstance(
                    targetFragment,
                    requestCode,
                    R.string.there_has_been_a_problem,
                    R.string.there_has_been_a_problem_body,
                    null,
                    R.string.cancel_edit_try_again__use_cicip,
                    EXTRA_BUTTON_STYLE_CONTAINED
            )
        }

        /**
         * EXTRA_TWO_BUTTON_STYLE_FILLED adds a fixed cancel text button next to the filled action
         * button.
         */
        fun newFilledInstance(
            targetFragment: Fragment,
            requestCode: Int
        ): ErrorDialogFragment {
            return newInstance(
                    targetFragment,
                    requestCode,
                    R.string.two_button_error_dialog_title,
                    R.string.two_button_error_dialog_body,
                    null,
                    R.string.two_button_error_dialog_action,
                    EXTRA_TWO_BUTTON_STYLE_FILLED
            )
        }

        /**
         * Uses the outlined style, so a single outlined button is shown.
         */
        fun newOutlinedInstance(
            targetFragment: Fragment,
            requestCode: Int
        ): ErrorDialogFragment {
            return newInstance(
                    targetFragment,
                    requestCode,
                    R.string.when_you_select_scan_a_label_we_require_camera_access_to_scan_the_label,
                    R.string.schemes_ios_camera_permission_request_title,
                    null,
                    R.string.go_back,
                    EXTRA_BUTTON_STYLE_OUTLINE
                )
        }

        fun newOutlinedAltInstance(
            targetFragment: Fragment,
            requestCode: Int
        ): ErrorDialogFragment {
            return newInstance(
                targetFragment,
                requestCode,
                R.string.unlock_profile_reachmax_title,
                R.string.unlock_profile_body,
                null,
                R.string.cancel,
                EXTRA_BUTTON_STYLE_OUTLINE
            )
        }

        fun newIncorrectCodeDialog(
            targetFragment: Fragment,
            requestCode: Int
        ): ErrorDialogFragment {
            return newInstance(
                targetFragment,
                requestCode,
                R.string.penny_drop_incorrect_code_title,
                R.string.penny_drop_incorrect_code_body,
                null,
                R.string.try_again,
                EXTRA_BUTTON_STYLE_CONTAINED
            )
        }

        fun accountDetailsMismatch(
            targetFragment: Fragment,
            requestCode: Int
        ): ErrorDialogFragment {
            return newInstance(
                targetFragment,
                requestCode,
                R.string.penny_drop_details_mismatch_title,
                R.string.penny_drop_details_mismatch_body,
                null,
                R.string.penny_drop_try_another_account,
                EXTRA_BUTTON_STYLE_CONTAINED
            )
        }

        /**
         * The only shown factory using EXTRA_TWO_BUTTON_STYLE; with no button2TextId the second
         * button falls back to R.string.cancel.
         */
        fun codeStillActive(
            targetFragment: Fragment,
            requestCode: Int
        ): ErrorDialogFragment {
            return newInstance(
                targetFragment,
                requestCode,
                R.string.penny_drop_code_still_active_title,
                R.string.penny_drop_code_still_active_body,
                null,
                R.string.enterCodeButtonId,
                EXTRA_TWO_BUTTON_STYLE
            )
        }

        fun pennySentButFailure(
            targetFragment: Fragment,
            requestCode: Int
        ): ErrorDialogFragment {
            return newInstance(
                targetFragment,
                requestCode,
                R.string.penny_drop_failed_title,
                R.string.penny_drop_failed_body,
                null,
                R.string.penny_drop_try_another_account,
                EXTRA_BUTTON_STYLE_CONTAINED
            )
        }

        fun tooManyAccounts(
            targetFragment: Fragment,
            requestCode: Int
        ): ErrorDialogFragment {
            return newInstance(
                targetFragment,
                requestCode,
                R.string.penny_drop_too_many_accounts_title,
                R.string.penny_drop_too_many_accounts_body,
                null,
                R.string.close,
                EXTRA_BUTTON_STYLE_CONTAINED
            )
        }

        fun tooManyPennies(
            targetFragment: Fragment,
            requestCode: Int
        ): ErrorDialogFragment {
            return newInstance(
                targetFragment,
                requestCode,
                R.string.penny_drop_too_many_pennies_title,
                R.string.penny_drop_too_many_pennies_body,
                null,
                R.string.penny_drop_try_another_account,
                EXTRA_BUTTON_STYLE_CONTAINED
            )
        }

    }

    /**
     * Puts the clicked button's text resource id into the result Intent, so a target with several
     * buttons can tell which one was pressed; if no target fragment is set, no result is sent but
     * the dialog still closes.
     */
    private fun setResultAndDismiss(buttonTextId: Int) {
        targetFragment?.apply {
            onActivityResult(
                this@ErrorDialogFragment.requireArguments().getInt(KEY_REQUEST_CODE),
                Activity.RESULT_OK,
                Intent().apply b@{
                    this@b.putExtra(
                        OnboardingConstants.buttonClickedKey,
                        buttonTextId
                    )
                }
            )
        }
        dismiss()
    }

    /**
     * The layout holds all three buttons, so each bind method hides the ones it does not use
     * before showing and wiring its own.
     */
    private fun bindTextButton(buttonTextId: Int) {
        binding.errorActionFilledButton.gone()
        binding.errorActionOutlinedButton.gone()
        binding.errorActionTextButton.visible()
        binding.errorActionTextButton.setText(buttonTextId)
        binding.errorActionTextButton.setOnClickListener { setResultAndDismiss(buttonTextId) }
    }

    private fun bindOutlinedButton(buttonTextId: Int) {
        binding.errorActionFilledButton.gone()
        binding.errorActionTextButton.gone()
        binding.errorActionOutlinedButton.visible()
        binding.errorActionOutlinedButton.setText(buttonTextId)
        binding.errorActionOutlinedButton.setOnClickListener { setResultAndDismiss(buttonTextId) }
    }

    private fun bindContainedButton(buttonTextId: Int) {
        binding.errorActionOutlinedButton.gone()
        binding.errorActionTextButton.gone()
        binding.errorActionFilledButton.visible()
        binding.errorActionFilledButton.setText(buttonTextId)
        binding.errorActionFilledButton.setOnClickListener { setResultAndDismiss(buttonTextId) }
    }

    /**
     * The second button here is always the cancel text button, and clicking it reports
     * R.string.cancel instead of buttonTextId.
     */
    private fun bindFilledButtons(buttonTextId: Int) {
        binding.errorActionOutlinedButton.gone()

        binding.errorActionFilledButton.visible()
        binding.errorActionFilledButton.setText(buttonTextId)
        binding.errorActionFilledButton.setOnClickListener { setResultAndDismiss(buttonTextId) }

        binding.errorActionTextButton.visible()
        binding.errorActionTextButton.setText(R.string.cancel)
        binding.errorActionTextButton.setOnClickListener { setResultAndDismiss(R.string.cancel) }
    }

    /**
     * Like bindFilledButtons, but the text button shows and reports button2TextId, which defaults
     * to R.string.cancel when the argument is absent.
     */
    private fun bindTwoButtons(buttonTextId: Int, button2TextId: Int) {
        binding.errorActionOutlinedButton.gone()

        binding.errorActionFilledButton.visible()
        binding.errorActionFilledButton.setText(buttonTextId)
        binding.errorActionFilledButton.setOnClickListener { setResultAndDismiss(buttonTextId) }

        binding.errorActionTextButton.visible()
        binding.errorActionTextButton.setText(button2TextId)
        binding.errorActionTextButton.setOnClickListener { setResultAndDismiss(button2TextId) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AIComponentCardButtonsRequestDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Requesting the no-title feature has to happen before content is set on the window; the
        // safe calls skip it when no dialog exists.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Back press and outside touches do not close the dialog, so it ends only through a button
        // and setResultAndDismiss.
        isCancelable = false
        _binding = CardButtonsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment does not hold the destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireArguments().apply args@{
            // Has no fallback: a missing title key reads 0, and getString(0) throws
            // Resources.NotFoundException; every shown factory sets it.
            binding.secondText.text = getString(this@args.getInt(KEY_TITLE_ID))

            // -1 marks a missing reason and clears the text, which the visibility check below then
            // turns into GONE.
            this@args.getInt(KEY_REASON_ID, -1).apply {
                if (this == -1) {
                    binding.errorReason.text = null
                } else {
                    binding.errorReason.setText(this)
                }
            }
            // Runs after the text is set so that the emptiness check sees the final value.
            binding.errorReason.visibility =
                if (binding.errorReason.text.isEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

            // A null details string leaves the TextView empty, so the next check hides it.
            binding.mismatchedData.text = this@args.getString(KEY_DETAILS)
            binding.mismatchedData.visibility =
                if (binding.mismatchedData.text.isEmpty()) View.GONE else View.VISIBLE

            val style = this@args.getString(KEY_BUTTON_STYLE)
            val buttonTextId = this@args.getInt(KEY_BUTTON_TEXT_ID)
            // Used only by bindTwoButtons; the cancel fallback covers factories that passed no
            // second id.
            val button2TextId = this@args.getInt(KEY_BUTTON_2_TEXT_ID, R.string.cancel)

            when (style) {
                EXTRA_BUTTON_STYLE_TEXT -> bindTextButton(buttonTextId)
                EXTRA_BUTTON_STYLE_OUTLINE -> bindOutlinedButton(buttonTextId)
                EXTRA_BUTTON_STYLE_CONTAINED -> bindContainedButton(buttonTextId)
                EXTRA_TWO_BUTTON_STYLE_FILLED -> bindFilledButtons(buttonTextId)
                EXTRA_TWO_BUTTON_STYLE -> bindTwoButtons(buttonTextId, button2TextId)
            }
        }
    }
}
