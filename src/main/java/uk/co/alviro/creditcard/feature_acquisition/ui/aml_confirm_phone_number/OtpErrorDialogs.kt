/*
 * Builds the error dialogs for the phone-number OTP screen. Each method passes the caller's
 * fragment and request code to a dialog factory, so the dialog's result goes back to that fragment
 * under that code, where the caller tells the cases apart. Four methods use
 * ErrorDialogFragment.FACTORY with a header, a message and a button label taken from string
 * resources, plus a button style string. The last method hands off to AMLOTPErrorDialogFragment.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.aml_confirm_phone_number

import androidx.fragment.app.Fragment
import app.error.ErrorDialogFragment
import com.fd.accessplusecs.aqua.R

/**
 * Holds no state, so callers can create a fresh instance for each dialog.
 */
class OtpErrorDialogs {

    fun createOtpResendDialog(
        targetFragment: Fragment,
        requestCode: Int
    ): ErrorDialogFragment {
        return ErrorDialogFragment.FACTORY.newInstance(
            targetFragment, requestCode,
            R.string.techAdditionFundingDefaultErrorHeader,
            R.string.aml_identification_otpcodeexpiredfirsitmessage,
            null, R.string.modelCheckDefaultErrorResend,
            "EXTRA_TWO_BUTTON_STYLE_FILLED"
        )
    }

    /**
     * Differs from createOtpResendDialog only in its message string; the header, button label and
     * filled style are the same.
     */
    fun createExpiredCodeDialog(
        targetFragment: Fragment,
        requestCode: Int
    ): ErrorDialogFragment {
        return ErrorDialogFragment.FACTORY.newInstance(
            targetFragment, requestCode,
            R.string.techAdditionFundingDefaultErrorHeader,
            R.string.aml_identification_otpcodeexpiredsecondmessage,
            null, R.string.modelCheckDefaultErrorResend,
            "EXTRA_TWO_BUTTON_STYLE_FILLED"
        )
    }

    fun createIncorrectCodeDialog(
        targetFragment: Fragment,
        requestCode: Int
    ): ErrorDialogFragment {
        return ErrorDialogFragment.FACTORY.newInstance(
            targetFragment, requestCode,
            R.string.accountSetupIncorrectCredsHeader, R.string.accountSetupIncorrectCredsContent,
            null, R.string.accountSetupIncorrectCredsTryAgainCta,
            "EXTRA_TWO_BUTTON_STYLE_FILLED"
        )
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun createTooManyAttemptsDialog(
        targetFragment: Fragment,
        requestCode: Int
    ): ErrorDialogFragment {
        // Unlike the other ErrorDialogFragment builders, this one uses the outline button style
        // and its own header, message and button label.
        return ErrorDialogFragment.FACTORY.newInstance(
            targetFragment, requestCode,
            R.string.aml_identification_otptoomanyattemptsheader,
            R.string.aml_identification_otptoomanyattemptsmessage,
            null, R.string.assist_dialog_CTA,
            "EXTRA_BUTTON_STYLE_OUTLINE"
        )
    }

    fun createApplicationCancelledDialog(
        targetFragment: Fragment,
        requestCode: Int
    ): AMLOTPErrorDialogFragment {
        return AMLOTPErrorDialogFragment.newInstance(targetFragment, requestCode)
    }

}
