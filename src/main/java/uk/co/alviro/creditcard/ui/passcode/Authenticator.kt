/*
 * Shows a biometric prompt bound to a cipher and maps each outcome to an AuthResult passed to the
 * callback. authenticate builds the prompt text and wraps the helper's default cipher in a
 * CryptoObject. The prompt delivers its callbacks through an executor that posts to the main
 * looper. Cancellations become Reset, other errors become Error, and success becomes Success only
 * when a crypto object is present. cancel ends a prompt in progress.
 */
package uk.co.alviro.creditcard.ui.passcode

import android.os.Handler
import android.os.Looper
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import app.account.FingerprintHelper
import app.functions.Consumer
import com.fd.accessplusecs.aqua.R
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Authenticator(
		private val activity: FragmentActivity,
		private val component: FingerprintHelper,
		private val callback: Consumer<AuthResult, Unit>) {

	private val authCallback = object : BiometricPrompt.AuthenticationCallback() {
		override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
			super.onAuthenticationError(errorCode, errString)
			// Dismissal by the user or the system resets instead of reporting an error
			if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON || errorCode == BiometricPrompt.ERROR_USER_CANCELED || errorCode == BiometricPrompt.ERROR_CANCELED) {
				CoroutineScope(Dispatchers.Main).launch {
					callback.invoke(AuthResult.Reset)
				}
			} else {
				CoroutineScope(Dispatchers.Main).launch {
					callback.invoke(AuthResult.Error(errorCode, errString))
				}
			}
		}

		override fun onAuthenticationFailed() {
			super.onAuthenticationFailed()
			// Called for a rejected biometric reading while the prompt stays open, so Cancelled
			// may arrive more than once per attempt.
			callback.invoke(AuthResult.Cancelled)
		}

		override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
			super.onAuthenticationSucceeded(result)
			CoroutineScope(Dispatchers.Main).launch {
				// A success that carries no crypto object is reported as Cancelled rather than
				// Success.
				if (result.cryptoObject != null) {
					callback.invoke(AuthResult.Success(result.cryptoObject!!))
				} else {
					callback.invoke(AuthResult.Cancelled)
				}
			}
		}
	}

	private val handler = Handler(Looper.getMainLooper())
	private val biometricPrompt = BiometricPrompt(
			activity,
			Executor { runnable -> handler.post(runnable) },
			authCallback)

	fun authenticate() {
		val resources = activity.resources
		val promptInfo = BiometricPrompt.PromptInfo.Builder()
				.setTitle(resources.getString(R.string.label_confirm_biometrics))
				.setNegativeButtonText(resources.getString(R.string.label_use_passcode))
				.setConfirmationRequired(false)
				.build()

		// This cipher travels in the CryptoObject and comes back in the success result.
		val cipher = component.getDefaultCipher()
		biometricPrompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher))
	}

	fun cancel() {
		biometricPrompt.cancelAuthentication()
	}
}
