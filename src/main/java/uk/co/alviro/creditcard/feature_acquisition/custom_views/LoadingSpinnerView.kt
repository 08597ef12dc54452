package uk.co.alviro.creditcard.feature_acquisition.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import binding.ProgressBinding
import app.logging.MultiLogger
import resources.StringIds
import uk.co.alviro.creditcard.core.utils.setGone
import uk.co.alviro.creditcard.core.utils.setVisible

class LoadingSpinnerView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private val binding: ProgressBinding

    init {
        binding = ProgressBinding.inflate(LayoutInflater.from(context), this)
        // A click listener makes the container clickable, so taps on the overlay are consumed and
        // do not reach views behind it.
        binding.container.setOnClickListener {
            onSpinnerClick(it)
        }
    }

    private fun onSpinnerClick(it: View) {
        // Consume the event
    }

    fun hideSpinner() {
        announceForAccessibility(context.getString(StringIds.doneAnnouncement))
        setGone(this)
    }

    fun showDoneForResource(@StringRes labelRes: Int) {
        // -1 means no label. The text line is then hidden and only the done icon is shown.
        val labelString = if (labelRes == -1) null else resources.getString(labelRes)
        showDone(labelString)
    }

    fun showDone(label: String?) {
        announceForAccessibility(label)
        MultiLogger.verbose("Show done")
        setVisible(this)
        setGone(binding.progressSpinner)
        if (label != null) {
            binding.loadingSpinnerText.text = label
            setVisible(binding.loadingSpinnerText)
        } else {
            setGone(binding.loadingSpinnerText)
        }
        setVisible(binding.progressDone)
    }

    fun showLoading(@StringRes labelRes: Int) {
        val loadingString = context.getString(labelRes)
        // The suffix is skipped when the label already contains "loading" or "fetching", ignoring
        // case. For example, "Loading offers" is announced as is.
        val loadingSuffix = if (loadingString.contains("loading", true) || loadingString.contains("fetching", true)) "" else context.getString(StringIds.loadingSuffix)
        announceForAccessibility("$loadingString$loadingSuffix")
        MultiLogger.verbose("Show loading")
        setVisible(this)
        setVisible(binding.progressSpinner)
        binding.loadingSpinnerText.text = loadingString
        setVisible(binding.loadingSpinnerText)
        setGone(binding.progressDone)
    }
}
