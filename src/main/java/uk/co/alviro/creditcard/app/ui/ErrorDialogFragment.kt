/*
 * Shows a non-cancelable alert whose title, message and ErrorAction travel in the fragment
 * arguments built by newInstance. onCreateDialog reads the action back, falling back to a dismiss
 * action, and picks the positive button's text and behaviour by action type. Only a WebErrorAction
 * can add a negative button, and it is skipped when its text id equals GONE. Every dismissal,
 * whichever button caused it, reaches the optional listener through onDismiss.
 */
package uk.co.alviro.creditcard.app.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.support.annotation.StringRes
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentManager
import android.support.v7.app.AlertDialog

import uk.co.alviro.creditcard.webview.WebViewActivity

class ErrorDialogFragment : DialogFragment() {

    companion object {
        private const val TITLE_KEY = "title"
        private const val MESSAGE_KEY = "message"
        private const val ACTION = "error_action"
        /**
         * Value for WebErrorAction.negativeButtonTextId meaning the negative button is left out.
         */
        const val GONE = -1

        fun newInstance(@StringRes title: Int, @StringRes message: Int, action: ErrorAction = DismissErrorAction()): ErrorDialogFragment {
            val args = Bundle()
            args.putInt(TITLE_KEY, title)
            args.putInt(MESSAGE_KEY, message)
            args.putParcelable(ACTION, action)
            return ErrorDialogFragment().apply { arguments = args }
        }
    }

    /**
     * A plain field, not kept in arguments, so a recreated fragment has no listener until one is
     * set again.
     */
    var dialogFragmentDismissListener: DialogFragmentDismissListener? = null


    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, tag())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val action: ErrorAction = arguments?.getParcelable(ACTION) ?: DismissErrorAction()

        // Both the builder and the fragment are made non-cancelable, so back presses and outside
        // touches cannot close the dialog; only the buttons dismiss it.
        val builder = AlertDialog.Builder(activity!!)
            .setTitle(title())
            .setMessage(message())
            .setPositiveButton(positiveButtonText(action), positiveButtonAction(action))
            .setCancelable(false)
            .also {
                isCancelable = false
            }

        if (action is WebErrorAction) {
            if (negativeButtonText(action) != GONE) {
                builder.setNegativeButton(negativeButtonText(action), negativeButtonAction())
            }
        }


        return builder.create()

    }

    @StringRes
    private fun positiveButtonText(action: ErrorAction): Int =
        action.positiveButtonTextId

    /**
     * For retry and redirect, the listener is called first, and the dismiss that follows also
     * triggers onDialogDismissed, so the listener receives both calls.
     */
    private fun positiveButtonAction(action: ErrorAction): (DialogInterface, Int) -> Unit = { _, _ ->
        when (action) {
            is DismissErrorAction -> dismiss()
            is RetryErrorAction -> {
                dialogFragmentDismissListener?.onRetryAgainClicked()
                dismiss()
            }
            is WebErrorAction -> {
                activity?.let {
                    WebViewActivity.start(it, action.title, action.url, action.key)
                }
                dismiss()

            }
            is RedirectToLoginErrorAction -> {
                dialogFragmentDismissListener?.onContinueClick()
                dismiss()
            }
        }
    }

    @StringRes
    private fun negativeButtonText(action: WebErrorAction): Int = action.negativeButtonTextId

    private fun negativeButtonAction(): (DialogInterface, Int) -> Unit = { _, _ -> dismiss() }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        dialogFragmentDismissListener?.onDialogDismissed()
    }

    @StringRes
    private fun title() = arguments?.getInt(TITLE_KEY) ?: 0

    @StringRes
    private fun message() = arguments?.getInt(MESSAGE_KEY) ?: 0

    /**
     * Dialogs with the same title and message ids get the same tag.
     */
    private fun tag() = "errorDialog${title()}${message()}".hashCode().toString()
}
