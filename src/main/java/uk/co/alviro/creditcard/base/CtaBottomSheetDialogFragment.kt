/*
 * Shows a non-cancelable bottom sheet with an optional icon, a title, a message and two or three
 * buttons, then reports which button was pressed back to a target fragment. The newInstance method
 * packs the layout type and resource ids into the arguments bundle and shows the sheet right away.
 * The onViewCreated method reads those arguments back and picks the two-button or three-button
 * setup. Each click dismisses the sheet and calls the target's onActivityResult with the stored
 * request code, RESULT_OK and the pressed Button. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package uk.co.alviro.creditcard.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.binding.CtaBottomSheetBinding
import uk.co.alviro.creditcard.core.utils.setGone
import uk.co.alviro.creditcard.core.utils.setVisible

class CtaBottomSheetDialogFragment : BottomSheetDialogFragment() {

    companion object {
        private val TAG = CtaBottomSheetDialogFragment::class.java.name
        fun getTag(): String {
            return TAG
        }

        /**
         * Calling this both builds and shows the sheet, so callers must not call show again. The
         * value of secondaryTextId is always stored but is read only for the three-button type.
         */
        fun newInstance(
            targetFragment: Fragment,
            type: String,
            requestCode: Int,
            @DrawableRes iconId: Int?,
            @StringRes titleTextId: Int,
            @StringRes messageTextId: Int,
            @StringRes primaryTextId: Int,
            @StringRes secondaryTextId: Int = -1
        ): CtaBottomSheetDialogFragment {

            val fragment = CtaBottomSheetDialogFragment()

            val arguments = Bundle()
            arguments.putString("KEY_TYPE", type)
            arguments.putInt("KEY_REQUEST_CODE", requestCode)
            // The icon key is written only for a non-null icon; onViewCreated then reads an absent
            // key as a hidden image.
            iconId?.also { arguments.putInt("KEY_ICON_ID", iconId) }
            arguments.putInt("KEY_TITLE_TEXT_ID", titleTextId)
            arguments.putInt("KEY_MESSAGE_TEXT_ID", messageTextId)
            arguments.putInt("KEY_PRIMARY_BUTTON_TEXT_ID", primaryTextId)
            arguments.putInt("KEY_SECONDARY_BUTTON_TEXT_ID", secondaryTextId)

            fragment.arguments = arguments
            // The request code goes both to the target link and into the arguments, and sendResult
            // reads it from the arguments.
            fragment.setTargetFragment(targetFragment, requestCode)
            fragment.show(targetFragment.parentFragmentManager, getTag())

            return fragment
        }
    }

    enum class Button { PRIMARY, SECONDARY, CLOSE }

    private var binding: CtaBottomSheetBinding? = null

    /**
     * This throws if used before onCreateView or after onDestroyView.
     */
    private val requireBinding get() = binding!!

    private fun sendResult(button: Button) {
        // The Button enum travels as a Serializable extra under "KEY_CLICKED_BUTTON". If there is
        // no target fragment, no result is delivered.
        val intent = Intent().apply { putExtra("KEY_CLICKED_BUTTON", button) }
        targetFragment?.onActivityResult(requireArguments().getInt("KEY_REQUEST_CODE"), Activity.RESULT_OK, intent)
    }

    private fun setupThreeButtons(
        @DrawableRes iconId: Int?,
        @StringRes titleTextId: Int,
        @StringRes messageTextId: Int,
        @StringRes primaryTextId: Int,
        @StringRes secondaryTextId: Int
    ) {
        // Order matters here: setupTwoButtons hides the secondary button, so it must run before
        // the secondary button is set up and made visible again.
        setupTwoButtons(iconId, titleTextId, messageTextId, primaryTextId)

        with(requireBinding.secondaryButton) {
            setText(secondaryTextId)
            setOnClickListener(::onSecondaryClick)
            setVisible()
        }
    }

    private fun onSecondaryClick(view: View) {
        dismiss()
        sendResult(Button.SECONDARY)
    }

    private fun setupTwoButtons(
        @DrawableRes iconId: Int?,
        @StringRes titleTextId: Int,
        @StringRes messageTextId: Int,
        @StringRes primaryTextId: Int
    ) {
        // With a null icon the image view is hidden instead of left blank.
        iconId?.also { requireBinding.image.setImageResource(it) } ?: requireBinding.image.setGone()
        requireBinding.title.text = getText(titleTextId)
        requireBinding.message.text = getText(messageTextId)

        with(requireBinding.primaryButton) {
            setText(primaryTextId)
            setOnClickListener(::onPrimaryClick)
        }

        requireBinding.secondaryButton.setGone()

        requireBinding.closeButton.setOnClickListener(::onCloseClick)
    }

    private fun onPrimaryClick(view: View) {
        dismiss()
        sendResult(Button.PRIMARY)
    }

    private fun onCloseClick(view: View) {
        dismiss()
        sendResult(Button.CLOSE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CtaBottomSheetBinding.inflate(inflater, container, false)

        return requireBinding.root
    }

    override fun onDestroyView() {
        binding = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The sheet can't be dismissed by back or outside taps, so it closes through its buttons,
        // and each of them sends a result.
        isCancelable = false

        val arguments = requireArguments()
        // -1 marks a missing icon
        val iconId = arguments.getInt("KEY_ICON_ID", -1).takeUnless { it == -1 }
        val titleTextId = arguments.getInt("KEY_TITLE_TEXT_ID")
        val messageTextId = arguments.getInt("KEY_MESSAGE_TEXT_ID")
        val primaryTextId = arguments.getInt("KEY_PRIMARY_BUTTON_TEXT_ID")
        val secondaryTextId = arguments.getInt("KEY_SECONDARY_BUTTON_TEXT_ID")

        // Any other type, including a missing one, leaves the inflated layout as it is, with no
        // text set and no click listeners.
        when (arguments.getString("KEY_TYPE")) {
            "EXTRA_TYPE_TWO_BUTTON" -> setupTwoButtons(iconId, titleTextId, messageTextId, primaryTextId)

            "EXTRA_TYPE_THREE_BUTTON" ->
                setupThreeButtons(iconId, titleTextId, messageTextId, primaryTextId, secondaryTextId)

            else -> { }
        }
    }
}
