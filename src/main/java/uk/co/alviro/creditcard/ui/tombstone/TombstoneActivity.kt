/*
 * Shows a blocking screen whose only action is the update button. That button opens a dialog that
 * cannot be cancelled and, on OK, sends the user to the app's store page in the browser. The
 * dialog is kept in a field so it can be dismissed when the activity pauses. Back presses are
 * ignored, so back navigation cannot leave the screen.
 */
package uk.co.alviro.creditcard.ui.tombstone

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import base.BaseAppActivity
import com.fd.accessplusecs.aqua.R
import app.ui.binding.ActivityTombstoneBinding
import uk.co.alviro.creditcard.core.utils.openExternalBrowser
import uk.co.alviro.creditcard.core.utils.showDialogWithResources

class TombstoneActivity : BaseAppActivity() {
    private var binding: ActivityTombstoneBinding? = null
    private val getBinding: ActivityTombstoneBinding
        get() = binding!!

    private var tombstoneDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTombstoneBinding.inflate(layoutInflater)
        setContentView(getBinding.root)

        getBinding.updateNowButton.setOnClickListener {
            showTombstoneDialog()
        }
    }

    private fun showTombstoneDialog() {
        tombstoneDialog = showDialogWithResources(
            R.string.error_tombstone_title,
            R.string.error_tombstone_message,
            android.R.string.ok,
            android.R.string.cancel,
            posButton = {
                openPlayStore()
            },
            cancelable = false
        )
    }

    private fun openPlayStore() {
        openExternalBrowser("https://play.google.com/store/apps/details?id=com.fd.accessplusecs.aqua")
    }

    /**
     * Only a dialog that is still showing is dismissed, and the field is cleared so the next tap
     * on the button builds a new one.
     */
    override fun onPause() {
        tombstoneDialog?.takeIf { it.isShowing }?.dismiss()
        tombstoneDialog = null
        super.onPause()
    }

    override fun onBackPressed() {
        // Do nothing
    }
}
