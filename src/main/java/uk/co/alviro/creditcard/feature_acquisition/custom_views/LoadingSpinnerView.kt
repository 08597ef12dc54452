/*
 * Overlay that shows either a progress spinner with a label or a done icon with an optional label,
 * announcing each change to accessibility services. Callers drive it through showLoading, showDone
 * or showDoneForResource and hideSpinner. Each show call makes the whole view visible and toggles
 * the spinner, label and icon itself.
 */
package uk.co.alviro.creditcard.feature_acquisition.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import binding.ProgressBinding
import app.logging.MultiLogger
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.core.utils.setGone
import uk.co.alviro.creditcard.core.utils.setVisible

class LoadingSpinnerView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private val binding: ProgressBinding

    init {
        binding = ProgressBinding.inflateInto(LayoutInflater.from(context), this)
        // The empty handler makes the container clickable, so taps are consumed here instead of
        // reaching views underneath.
        binding.container.setOnClickListener {
            onSpinnerClick(it)
        }
    }

    private fun onSpinnerClick(it: View) {
        // Consume the event
    }

    fun hideSpinner() {
        // The done announcement is made before the view is hidden.
        announceForAccessibility(context.getString(R.string.doneAnnouncement))
        this.setGone()
    }

    fun showDoneForResource(@StringRes labelRes: Int) {
        // -1 means no label, so the done state shows only the icon.
        val labelString = if (labelRes == -1) null else resources.getString(labelRes)
        showDone(labelString)
    }

    fun showDone(label: String?) {
        announceForAccessibility(label)
        MultiLogger.verbose("Show done")
        this.setVisible()
        binding.progressBar.setGone()
        if (label != null) {
            binding.label.text = label
            binding.label.setVisible()
        } else {
            binding.label.setGone()
        }
        binding.icon.setVisible()
    }

    fun showLoading(@StringRes labelRes: Int) {
        val loadingString = context.getString(labelRes)
        // The suffix goes only into the announcement, not the label. A string containing "loading"
        // or "fetching" in any case is announced as is; any other string has the suffix added.
        val loadingSuffix = if (loadingString.contains("loading", true) || loadingString.contains("fetching", true)) "" else context.getString(R.string.loadingSuffix)
        announceForAccessibility("$loadingString$loadingSuffix")
        MultiLogger.verbose("Show loading")
        this.setVisible()
        binding.progressBar.setVisible()
        binding.label.text = loadingString
        binding.label.setVisible()
        binding.icon.setGone()
    }
}
