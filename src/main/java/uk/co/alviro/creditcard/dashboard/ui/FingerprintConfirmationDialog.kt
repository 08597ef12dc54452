/*
 * Confirmation variant of the fingerprint authentication dialog: it swaps in its own layout and
 * fills the description text with the app name, while the parent class supplies the rest of the
 * behaviour.
 */
package uk.co.alviro.creditcard.dashboard.ui

import android.os.Build
import android.os.Bundle
import android.support.annotation.RequiresApi
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.login.ui.secondstep.FingerprintAuthenticationDialog

/**
 * Fragment dialog shown to user when enabling fingerprint authentication.
 */
class FingerprintConfirmationDialog : FingerprintAuthenticationDialog() {

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                            savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.dialog_fingerprint_confirm, container, false)


  @RequiresApi(Build.VERSION_CODES.M)
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The view returned by onCreateView is attached to the fragment by this point, so the non-null
    // assertion holds; it is the same view as the parameter.
    val titleTV = this.view!!.findViewById<TextView>(R.id.txtFingerprintConfirmDescription)
    // The app name is substituted through getString's format argument, so the string resource
    // supplies the placeholder.
    titleTV.text = String.format(resources.getString(R.string.fingerprintConfirmDescription, resources.getString(R.string.app_name)))
  }
}
