/*
 * Picks an error dialog for a thrown error and shows it over the wrapped fragment, then returns a
 * value derived from the dialog request code. The companion builds every dialog through one
 * private factory call with the same title, button, button style and request code. The three
 * public builders differ only in name, because each passes the same message string. showError maps
 * the throwable's type to a builder and shows the result.
 */
package uk.co.alviro.creditcard.feature_acquisition.utils

import androidx.fragment.app.Fragment
import app.error.ErrorDialogFragment
import app.request.RequestCode
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.feature_acquisition.temporary.NetworkRequestError
import uk.co.alviro.creditcard.feature_acquisition.temporary.NetworkResponseError

class ErrorDialogHandler(private val fragment: Fragment) {

    companion object {
        /**
         * Every dialog built here carries this code, so a result delivered under it cannot tell
         * which builder made the dialog.
         */
        const val REQUEST_CODE_ERROR_DIALOG = 20191119

        fun createGenericErrorDialog(targetFragment: Fragment) = createDialog(targetFragment, R.string.errorDialogMessage)
        fun createNetworkRequestErrorDialog(targetFragment: Fragment) = createDialog(targetFragment, R.string.errorDialogMessage)
        fun createNetworkResponseErrorDialog(targetFragment: Fragment) = createDialog(targetFragment, R.string.errorDialogMessage)

        private fun createDialog(fragment: Fragment, message: Int) = ErrorDialogFragment.FACTORY.newInstance(
            targetFragment = fragment,
            requestCode = REQUEST_CODE_ERROR_DIALOG,
            titleId = R.string.errorDialogTitle,
            reasonId = message,
            details = null,
            buttonTextId = R.string.errorDialogButton,
            buttonStyle = "EXTRA_TWO_BUTTON_STYLE"
        )
    }

    /**
     * show a generic dialog based on different error types.
     */
    fun showError(throwable: Throwable): Int {
        val dialog = when (throwable) {
            is NetworkRequestError -> createNetworkRequestErrorDialog(fragment)
            is NetworkResponseError -> createNetworkResponseErrorDialog(fragment)
            else -> createGenericErrorDialog(fragment)
        }
        // The parent fragment manager is the one that holds the wrapped fragment, so the dialog
        // sits alongside it.
        dialog.show(fragment.parentFragmentManager, ErrorDialogFragment.FACTORY.tag)
        return RequestCode.requireValue(REQUEST_CODE_ERROR_DIALOG)
    }
}
