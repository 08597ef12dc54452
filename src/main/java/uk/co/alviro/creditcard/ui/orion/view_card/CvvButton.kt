/*
 * Renders one of three states in a single frame: an idle button, a loading spinner over a
 * background, or the revealed CVV value. A click passes through the overridden setOnClickListener
 * to the host's listener and then switches to loading. showCvv moves to the revealed state, and
 * resetState returns to idle.
 */
package uk.co.alviro.creditcard.ui.orion.view_card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.binding.CvvButtonBinding
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.core.utils.requestAccessibilityFocus
import uk.co.alviro.creditcard.core.utils.setGone
import uk.co.alviro.creditcard.core.utils.setInvisible
import uk.co.alviro.creditcard.core.utils.setVisible

internal class CvvButton constructor(
        context: Context,
        attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val binding: CvvButtonBinding = CvvButtonBinding.inflate(LayoutInflater.from(context), this, true)

    private fun showLoading() {
        binding.button.setInvisible()
        binding.showCvvBackground.setVisible()
        binding.progress.setVisible()
        binding.cvvValue.setGone()
    }

    fun showCvv(cvv: String) {
        binding.cvvValue.text = cvv
        binding.cvvValue.requestAccessibilityFocus()
        // The button is made invisible, not gone, so it keeps its space and the frame size does
        // not change between states.
        binding.button.setInvisible()
        binding.showCvvBackground.setVisible()
        binding.progress.setGone()
        binding.cvvValue.setVisible()
    }

    fun resetState() {
        binding.button.setText(R.string.tag_card_details_cvv)
        binding.button.setVisible()
        binding.progress.setGone()
        binding.showCvvBackground.setGone()
        binding.cvvValue.setGone()
        // The CVV text is cleared as well as hidden, so the value does not stay in the view after
        // a reset.
        binding.cvvValue.text = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // This makes every inflated button start in the idle state with its label set.
        resetState()
    }

    /**
     * The listener goes on the inner button instead of this frame. A null listener leaves clicks
     * doing nothing and shows no loading state.
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        binding.button.setOnClickListener { view ->
            listener?.let {
                it.onClick(view)
                // This runs after the host's listener returns.
                showLoading()
            }
        }
    }
}
