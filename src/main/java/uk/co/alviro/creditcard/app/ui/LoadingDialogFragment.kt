/*
 * Shows a loading dialog whose message is passed in the arguments by newInstance and set on the
 * text view in onViewCreated. onCreateView turns off cancel-on-outside-touch and makes the window
 * background transparent before inflating the layout.
 */
package uk.co.alviro.creditcard.app.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.fd.accessplusecs.aqua.R

class LoadingDialogFragment : DialogFragment() {
    companion object {
        private const val MESSAGE_BUNDLE = "MESSAGE_BUNDLE"

        fun newInstance(message: String): LoadingDialogFragment {
            val loadingDialogFragment = LoadingDialogFragment()

            val bundle = Bundle()
            // Stored with putSerializable but read with getString, which works because a String is
            // Serializable and comes back as a String.
            bundle.putSerializable(MESSAGE_BUNDLE, message)
            loadingDialogFragment.arguments = bundle

            return loadingDialogFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return activity?.layoutInflater?.inflate(R.layout.dialog_loading, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val txtLoading = this.view!!.findViewById<TextView>(R.id.txtLoading)
        txtLoading.text = arguments?.getString(MESSAGE_BUNDLE)
        super.onViewCreated(view, savedInstanceState)
    }

    fun show(fragmentManager: FragmentManager) {
        // Uses the fragment's own tag, which is null for an instance not yet added.
        show(fragmentManager, tag)
    }
}
