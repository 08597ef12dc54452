/*
 * Builds the error dialogs shown when a passcode is rejected. Each method returns a new
 * ErrorDialogFragment with a contained Try again button and no details. Each dialog targets the
 * caller's fragment and request code, so its result goes back to that fragment. The three rule
 * dialogs share one title and differ only in their reason text, while the mismatch dialog has its
 * own title and reason.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.create_passcode

import androidx.fragment.app.Fragment
import app.error.ErrorDialogFragment
import com.fd.accessplusecs.aqua.R

class PasscodeErrorDialogs() {
    fun createBirthdayDialog(targetFragment: Fragment, requestCode: Int): ErrorDialogFragment {
        return ErrorDialogFragment.FACTORY.newInstance(
            targetFragment = targetFragment,
            requestCode = requestCode,
            titleId = R.string.cannot_use_that_passcode,
            reasonId = R.string.not_use_dob_in_passcode,
            details = null,
            buttonTextId = R.string.try_again,
            buttonStyle = "EXTRA_BUTTON_STYLE_CONTAINED"
        )
    }

    fun createRepeatingDialog(targetFragment: Fragment, requestCode: Int): ErrorDialogFragment {
        return ErrorDialogFragment.FACTORY.newInstance(
            targetFragment = targetFragment,
            requestCode = requestCode,
            titleId = R.string.cannot_use_that_passcode,
            reasonId = R.string.not_repeat_3_digits,
            details = null,
            buttonTextId = R.string.try_again,
            buttonStyle = "EXTRA_BUTTON_STYLE_CONTAINED"
        )
    }

    fun createSequentialDialog(targetFragment: Fragment, requestCode: Int): ErrorDialogFragment {
        return ErrorDialogFragment.FACTORY.newInstance(
            targetFragment = targetFragment,
            requestCode = requestCode,
            titleId = R.string.cannot_use_that_passcode,
            reasonId = R.string.not_sequential_digits,
            details = null,
            buttonTextId = R.string.try_again,
            buttonStyle = "EXTRA_BUTTON_STYLE_CONTAINED"
        )
    }

    /**
     * Built the same way as the other dialogs apart from its texts. The caller passes the shared
     * error request code, so its Try again is handled like the rule errors.
     */
    fun createMismatchDialog(targetFragment: Fragment, @Suppress("SameParameterValue") requestCode: Int): ErrorDialogFragment {
        return ErrorDialogFragment.FACTORY.newInstance(
            targetFragment = targetFragment,
            requestCode = requestCode,
            titleId = R.string.passcode_did_not_match,
            reasonId = R.string.try_again_if_passcode,
            details = null,
            buttonTextId = R.string.try_again,
            buttonStyle = "EXTRA_BUTTON_STYLE_CONTAINED"
        )
    }
}
