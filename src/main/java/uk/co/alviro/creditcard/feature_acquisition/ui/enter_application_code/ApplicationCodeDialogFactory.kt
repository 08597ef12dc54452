/*
 * Builds the error dialogs for the application-code screen. Each builder passes the caller's
 * target fragment and request code, plus a fixed title, body and positive-button string resource,
 * to ErrorDialogFragment.newInstance. The fifth argument is always null, and a style key string is
 * passed last. The class holds no state, so callers create a new instance for each dialog, and the
 * request code is how the target fragment later tells which dialog returned a result.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.enter_application_code

import androidx.fragment.app.Fragment

import app.error.ErrorDialogFragment

import com.fd.accessplusecs.aqua.R

class ApplicationCodeDialogFactory {

    /**
     * Only this builder passes the two-button style key. Its positive-button text is shared with
     * the too-many-attempts dialog.
     */
    fun newExpiredDialog(targetFragment: Fragment, requestCode: Int): ErrorDialogFragment {
        return ErrorDialogFragment.newInstance(
            targetFragment,
            requestCode,
            R.string.error_application_expired_title,
            R.string.error_application_expired_body,
            null,
            R.string.error_application_expired_positive_btn,
            "EXTRA_TWO_BUTTON_STYLE"
        )
    }


    /**
     * EnterApplicationCodeFragment compares the returned button id against this dialog's
     * positive-button resource to decide whether to restart at the welcome state.
     */
    fun newForgottenPasscodeDialog(targetFragment: Fragment, requestCode: Int): ErrorDialogFragment {
        return ErrorDialogFragment.newInstance(
            targetFragment,
            requestCode,
            R.string.error_forgotten_passcode_title,
            R.string.error_forgotten_passcode_body,
            null,
            R.string.error_button_review_application,
            "EXTRA_BUTTON_STYLE_CONTAINED"
        )
    }

    /**
     * Uses the same title and button as the details-incorrect dialog, with a different body.
     */
    fun newPasscodeIncorrectDialog(targetFragment: Fragment, requestCode: Int): ErrorDialogFragment {
        return ErrorDialogFragment.newInstance(
            targetFragment,
            requestCode,
            R.string.error_generic_incorrect,
            R.string.error_application_passcode_incorrect_body,
            null,
            R.string.error_app_incorrect_btn,
            "EXTRA_BUTTON_STYLE_CONTAINED"
        )
    }


    fun newApplicationDetailsIncorrectDialog(targetFragment: Fragment, requestCode: Int): ErrorDialogFragment {
        return ErrorDialogFragment.newInstance(
            targetFragment,
            requestCode,
            R.string.error_generic_incorrect,
            R.string.error_application_details_incorrect_body,
            null,
            R.string.error_app_incorrect_btn,
            "EXTRA_BUTTON_STYLE_CONTAINED"
        )
    }

    /**
     * Reuses the expired dialog's positive-button text under its own "unable to load application"
     * title and body.
     */
    fun newTooManyAttemptsDialog(targetFragment: Fragment, requestCode: Int): ErrorDialogFragment {
        return ErrorDialogFragment.newInstance(
            targetFragment,
            requestCode,
            R.string.error_unable_to_load_application_title,
            R.string.error_unable_to_load_application,
            null,
            R.string.error_application_expired_positive_btn,
            "EXTRA_BUTTON_STYLE_CONTAINED"
        )
    }

}
