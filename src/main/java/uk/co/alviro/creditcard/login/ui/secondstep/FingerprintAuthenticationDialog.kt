/*
 * Shows the fingerprint prompt as a non-cancellable dialog and lets its owner switch the hint
 * text, text colour and icon between success, failure, locked and retry-later states. The owner
 * sets the two listeners and shouldShowLockedViewOnStartup before the view is created.
 * onViewCreated then applies the startup state and wires the Cancel text. Every state method looks
 * up the views again and needs the view to exist. Any dismissal reaches dismissListener through
 * onDismiss, while only the Cancel tap also reaches cancelDismissListener.
 */
package uk.co.alviro.creditcard.login.ui.secondstep

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.support.annotation.RequiresApi
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentActivity
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.app.NewDayApplication
import uk.co.alviro.creditcard.app.ui.DialogFragmentDismissListener
import uk.co.alviro.creditcard.dashboard.ui.FingerprintCancelDismissListener

open class FingerprintAuthenticationDialog(

) : DialogFragment() {

    var dismissListener: DialogFragmentDismissListener? = null
    var cancelDismissListener: FingerprintCancelDismissListener? = null
    /**
     * Read only in onViewCreated, so setting it after the view exists has no effect.
     */
    var shouldShowLockedViewOnStartup: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_fingerprint_authentication, container, false)

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps cannot close the dialog, so the ways out are Cancel or the
        // owner calling dismiss.
        isCancelable = false

        if(shouldShowLockedViewOnStartup){
            showLockedViewRetryInThirtySeconds()
        }

        val dialog = this.view!!

        dialog.findViewById<TextView>(R.id.txtCancel)
            .setOnClickListener {
                // dismiss also leads to onDismiss, so a Cancel tap notifies both listeners.
                dismiss()
                cancelDismissListener?.onCancelClicked()
            }

    }

    /**
     * The view!! calls throw if used before onCreateView or after the view is destroyed; colours
     * and drawables are resolved through the application instance rather than the fragment's
     * context.
     */
    fun showSuccessView() {
        view!!.findViewById<TextView>(R.id.txtFingerprintHint)
            .text = resources.getString(R.string.fingerprintSuccess)

        view!!.findViewById<TextView>(R.id.txtFingerprintHint)
            .setTextColor(
                ContextCompat.getColor(
                    NewDayApplication.instance,
                    R.color.fingerprint_success
                )
            )

        view!!.findViewById<ImageView>(R.id.imgFingerprint)
            .background =
            ContextCompat.getDrawable(NewDayApplication.instance, R.drawable.ic_fingerprint_recognised)
    }

    /**
     * Uses the same colour and error icon as both locked states; only the hint string differs.
     */
    fun showFailView() {
        view!!.findViewById<TextView>(R.id.txtFingerprintHint)
            .text = resources.getString(R.string.fingerprintFail)

        view!!.findViewById<TextView>(R.id.txtFingerprintHint)
            .setTextColor(
                ContextCompat.getColor(
                    NewDayApplication.instance,
                    R.color.fingerprint_fail
                )
            )

        view!!.findViewById<ImageView>(R.id.imgFingerprint)
            .background =
            ContextCompat.getDrawable(
                NewDayApplication.instance,
                R.drawable.ic_fingerprint_error
            )
    }

    fun showLockedViewRetryInThirtySeconds() {
        view!!.findViewById<TextView>(R.id.txtFingerprintHint)
            .text = resources.getString(R.string.retryInThirtySeconds)

        view!!.findViewById<TextView>(R.id.txtFingerprintHint)
            .setTextColor(
                ContextCompat.getColor(
                    NewDayApplication.instance,
                    R.color.fingerprint_fail
                )
            )

        view!!.findViewById<ImageView>(R.id.imgFingerprint)
            .background =
            ContextCompat.getDrawable(
                NewDayApplication.instance,
                R.drawable.ic_fingerprint_error
            )
    }

    fun showLockedView() {
        view!!.findViewById<TextView>(R.id.txtFingerprintHint)
            .text = resources.getString(R.string.fingerprintTooManyAttempt)

        view!!.findViewById<TextView>(R.id.txtFingerprintHint)
            .setTextColor(
                ContextCompat.getColor(
                    NewDayApplication.instance,
                    R.color.fingerprint_fail
                )
            )

        view!!.findViewById<ImageView>(R.id.imgFingerprint)
            .background =
            ContextCompat.getDrawable(
                NewDayApplication.instance,
                R.drawable.ic_fingerprint_error
            )
    }

    /**
     * Shows through the activity's support fragment manager, using the fragment's current tag.
     */
    fun show(activity: FragmentActivity) {
        super.show(activity.supportFragmentManager, tag)
    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        dismissListener?.onDialogDismissed()
    }
}
