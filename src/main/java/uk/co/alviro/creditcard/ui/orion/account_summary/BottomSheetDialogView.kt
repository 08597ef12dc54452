/*
 * Custom overlay that shows a bottom sheet over a scrim, with an image, a title, an optional
 * message, an optional primary button and a close button. show fills the content, fades the scrim
 * in and slides the sheet up; hide reverses both animations. The shown flag makes repeated show or
 * hide calls do nothing. Taps only invoke onButtonPressed or onDismissed; the view does not hide
 * itself, so the caller decides when to call hide.
 */
package uk.co.alviro.creditcard.ui.orion.account_summary

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.ui.binding.BottomSheetDialogBinding
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.core.utils.gone
import uk.co.alviro.creditcard.core.utils.invisible
import uk.co.alviro.creditcard.core.utils.visible

class BottomSheetDialogView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    private val binding = BottomSheetDialogBinding.inflate(LayoutInflater.from(context), this, true)

    var onButtonPressed: (() -> Unit)? = null
    var onDismissed: (() -> Unit)? = null

    /**
     * Set by show and cleared by hide; while it is set, a further show is ignored and does not
     * refresh the content.
     */
    private var shown = false

    init {
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.primaryButton.setOnClickListener { onPrimaryClick(this, it) }
        binding.closeButton.setOnClickListener { onDismissClick(this, it) }
    }

    private fun onPrimaryClick(dialog: BottomSheetDialogView, v: View) {
        dialog.onButtonPressed?.invoke()
    }

    private fun onDismissClick(dialog: BottomSheetDialogView, v: View) {
        dialog.onDismissed?.invoke()
    }

    fun show(
        imageRes: Int,
        titleText: String,
        messageText: String?,
        primaryButtonText: String?,
    ) {
        if (shown) {
            return
        }
        shown = true

        binding.image.setImageResource(imageRes)
        binding.title.text = titleText

        if (messageText == null) {
            binding.message.gone()
        } else {
            binding.message.text = messageText
            binding.message.visible()
        }

        // With a primary button the close button gets a white outline; without one it uses the
        // gray scaled colour.
        if (primaryButtonText != null) {
            binding.primaryButton.text = primaryButtonText
            binding.primaryButton.visible()
            binding.closeButton.setStrokeColor(ColorStateList.valueOf(Color.WHITE))
        } else {
            binding.primaryButton.gone()
            binding.closeButton.setStrokeColor(ContextCompat.getColorStateList(context, R.color.gray_scaled_color))
        }

        // Fade in the scrim and slide the sheet up from below its own height
        binding.scrim.visible()
        binding.scrim.alpha = 0f
        binding.scrim.animate().alpha(1f)
        binding.sheet.visible()
        // Before the sheet has been laid out its height is 0, so it then appears in place without
        // sliding.
        binding.sheet.translationY = binding.sheet.height.toFloat()
        binding.sheet.animate().translationY(0f)
    }

    fun hide() {
        if (!shown) {
            return
        }
        shown = false

        binding.scrim.animate()
            .alpha(0f)
            .withEndAction { binding.scrim.gone() }
        // The sheet ends invisible rather than gone, so it keeps its laid-out height for the next
        // show to slide from.
        binding.sheet.animate()
            .translationY(binding.sheet.height.toFloat())
            .withEndAction { binding.sheet.invisible() }
    }
}
