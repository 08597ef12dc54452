/*
 * Base dialog fragment that gets its dependencies injected on attach and reports failures from
 * show instead of throwing them. It also keeps at most one alert dialog of its own, which it
 * dismisses on pause or before opening another.
 */
package uk.co.alviro.creditcard.core.ui.base

import app.account.ErrorCallback
import analytics.Analytics
import android.content.Context
import android.util.Log
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.ui.adapters.BuildConfigInfoProvider
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import uk.co.alviro.creditcard.core.utils.showDialogWithResources
import uk.co.alviro.creditcard.core.utils.showDialogWithText
import app.viewmodel.MapViewModelFactory

open class BaseDialogFragment : DialogFragment() {

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var buildConfigInfoProvider: BuildConfigInfoProvider
    @Inject
    lateinit var logger: ErrorCallback

    /**
     * Holds the alert opened by showAlertDialog. Subclasses can read it, but only this class
     * replaces it, and it is null once the alert has been dismissed.
     */
    protected var alertDialog: AlertDialog? = null
        private set

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    override fun onPause() {
        // Dismissing before super.onPause stops an alert from staying on screen while this dialog
        // is paused.
        dismissAlertDialog()
        super.onPause()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            // logger is set only in onAttach, so show can fail before injection; the isInitialized
            // check then falls back to Log rather than throwing
            // UninitializedPropertyAccessException.
            if (::logger.isInitialized) logger.onError(e) else Log.e(javaClass.simpleName, "Unable to show dialog", e)
        }
    }

    fun showAlertDialog(
        @StringRes titleRes: Int?,
        @StringRes messageRes: Int?,
        @StringRes positiveRes: Int? = null,
        @StringRes negativeRes: Int? = null,
        posButton: () -> Unit = {},
        negButton: () -> Unit = {},
        cancellable: Boolean = true
    ) {
        // Closing the previous alert first means a second call replaces the first rather than
        // stacking two dialogs.
        dismissAlertDialog()
        alertDialog = requireContext().showDialogWithResources(titleRes, messageRes, positiveRes, negativeRes, posButton, negButton, cancellable)
    }

    protected fun showAlertDialog(
        title: String?,
        message: String?,
        @StringRes positiveRes: Int? = null,
        @StringRes negativeRes: Int? = null,
        posButton: () -> Unit = {},
        negButton: () -> Unit = {},
        cancellable: Boolean = true
    ) {
        dismissAlertDialog()
        alertDialog = requireContext().showDialogWithText(title, message, positiveRes, negativeRes, posButton, negButton, cancellable)
    }

    /**
     * When no alert exists or it is already hidden, this only clears the field.
     */
    private fun dismissAlertDialog() {
        alertDialog?.let { dialog ->
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
        alertDialog = null
    }
}
