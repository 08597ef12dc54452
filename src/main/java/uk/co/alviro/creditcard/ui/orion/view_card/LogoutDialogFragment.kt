/*
 * Shows a logout confirmation dialog with no title that the user cannot cancel, and reports the
 * choice to the fragment that opened it. newInstance records that fragment and a request code.
 * When the logout button is pressed, the dialog dismisses itself and calls the target's
 * onActivityResult with RESULT_OK and the button's view id under buttonClickedKey. The close
 * button only dismisses, so it sends no result.
 */
package uk.co.alviro.creditcard.ui.orion.view_card

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import app.ui.binding.LogoutDialogBinding

import uk.co.alviro.creditcard.core.utils.OnboardingConstants.buttonClickedKey

import com.fd.accessplusecs.aqua.R

class LogoutDialogFragment : DialogFragment() {
    private var _binding: LogoutDialogBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, while _binding is null.
     */
    private val binding get() = _binding!!

    companion object {
        val fragmentTag: String = LogoutDialogFragment::class.java.name

        fun newInstance(targetFragment: Fragment, requestCode: Int) = LogoutDialogFragment().apply {
            setTargetFragment(targetFragment, requestCode)
        }

        fun parseLogoutResult(intent: Intent): Int? {
            // Yields null when the intent has no extras, and 0 when extras exist but lack the key.
            return intent.extras?.getInt(buttonClickedKey)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogTheme_transparent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.let {
            it.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }

        // Back presses and outside taps leave the dialog open, so only its two buttons can close
        // it.
        isCancelable = false

        _binding = LogoutDialogBinding.inflate(inflater, container, false)

        return binding.root
    }

    private fun onConfirmClicked(view: View) {
        dismiss()
        targetFragment?.let {
            val requestCode = targetRequestCode
            val intent = Intent()
            intent.putExtra(buttonClickedKey, binding.logoutButton.id)
            it.onActivityResult(requestCode, Activity.RESULT_OK, intent)
        }
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.logoutButton.setOnClickListener { onConfirmClicked(it) }
        binding.closeButton.setOnClickListener { onCancelClicked(it) }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
