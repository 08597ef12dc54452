/*
 * Shows a closure screen that puts the brand name into its title, subtitle and footer. Its two
 * buttons open either the store listing for another app or a help page. `onCreate` inflates the
 * binding, makes it the content view and then wires up the views.
 */
package uk.co.alviro.creditcard.ui.closure_message

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.ui.binding.ClosureBinding
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.core.ui.base.BaseActivity
import uk.co.alviro.creditcard.core.utils.splitCamelCase

class ClosureActivity : BaseActivity() {

    private lateinit var binding: ClosureBinding

    private fun setUpViews() = with(binding) {
        downloadPulseAppButton.setOnClickListener { openPlayStore(it) }
        closureNeedHelpWithAccount.setOnClickListener { openFaqs(it) }
        // Only the title passes the name through `splitCamelCase`; the subtitle and footer use it
        // unchanged.
        closureTitle.text = getString(R.string.closure_title, "Aqua".splitCamelCase())
        closureSubtitleSecondPart.text = getString(R.string.closure_sub_title_second_part, "Aqua")
        closureFooter.text = getString(R.string.closure_footer, "Aqua")
    }

    private fun openPlayStore(view: View) {
        try {
            // The `market:` link is tried first, and the web URL is used only when this throws
            // `ActivityNotFoundException`.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.newday.pulse")))
        } catch (exception: ActivityNotFoundException) {
            // No app handles market links, so open the store web page instead
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.newday.pulse")
                )
            )
        }
    }

    private fun openFaqs(view: View) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example/pulse/help/faqs")))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ClosureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This call must come after `binding` is assigned, because reading the `lateinit` property
        // earlier throws `UninitializedPropertyAccessException`.
        setUpViews()
    }
}
