/*
 * Shows the splash screen, waits for the view model to fetch configuration, and then sends the
 * user to one of the login steps. onCreate injects dependencies, builds the view model from the
 * injected factory and observes its configuration state. On success the view model is asked for a
 * navigation target; on error a non-cancelable retry dialog is shown. Injection must run before
 * setUpViewModel, because the lateinit factory field is only assigned by AndroidInjection.inject.
 */
package uk.co.alviro.creditcard.splash.ui

import android.arch.lifecycle.Observer
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import dagger.android.AndroidInjection
import javax.inject.Inject
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.app.ui.AsyncOperationUiState
import uk.co.alviro.creditcard.app.ui.ErrorAsyncOperationUiState
import uk.co.alviro.creditcard.app.ui.SuccessAsyncOperationUiState
import uk.co.alviro.creditcard.login.ui.firststep.LoginFirstStepActivity
import uk.co.alviro.creditcard.login.ui.secondstep.LoginSecondStepActivity
import uk.co.alviro.creditcard.splash.LoginNavigationTarget
import uk.co.alviro.creditcard.splash.SplashViewModel

class SplashActivity : AppCompatActivity() {
    /**
     * Stops several error dialogs from stacking up when repeated error states arrive. Only the
     * retry button clears it.
     */
    private var isErrorDialogShown = false

    @Inject
    internal lateinit var splashViewModelFactory: SplashViewModel.Factory

    private lateinit var viewModel: SplashViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_splash)
        setUpViewModel()
        // With the activity as lifecycle owner, states are delivered only while the activity is
        // active. A null state matches neither branch and is ignored.
        viewModel.configOperationAsyncState.observe(this, Observer { handleConfigState(it) })
    }

    private fun handleConfigState(uiState: AsyncOperationUiState?) {
        when {
            uiState == SuccessAsyncOperationUiState -> {
                // Success is a single object, so it is matched by equality. Each success delivery
                // starts a new target lookup.
                viewModel.checkDestinationTarget().subscribe { target ->
                    navigateToLogin(target)
                }
            }
            uiState is ErrorAsyncOperationUiState -> {
                showError()
            }
        }
    }

    private fun showError() {
        if (!isErrorDialogShown) {
            isErrorDialogShown = true
            AlertDialog.Builder(this)
                    .setTitle(getString(R.string.serverIssueTitle))
                    .setMessage(getString(R.string.serverIssueMessage))
                    .setPositiveButton(getString(R.string.generic_error_try_again)) { _, _ ->
                        viewModel.triggerFetchConfiguration()
                        // Cleared after a new fetch is requested, so a further failure can show
                        // the dialog again.
                        isErrorDialogShown = false
                    }
                    .setCancelable(false).create().show()
        }
    }

    private fun navigateToLogin(loginNavigationTarget: LoginNavigationTarget) {
        when (loginNavigationTarget) {
            LoginNavigationTarget.LOGIN_FIRST_STEP -> LoginFirstStepActivity.start(this)
            LoginNavigationTarget.LOGIN_SECOND_STEP -> LoginSecondStepActivity.start(this)
            // This target does not navigate directly; showApologyDialog first decides whether a
            // dialog is needed.
            LoginNavigationTarget.LOGIN_FIRST_STEP_WITH_APOLOGY_DIALOG -> showApologyDialog()
        }
    }

    private fun showApologyDialog() {
        val dialog: AlertDialog = AlertDialog.Builder(this).create()
        dialog.setMessage(getString(R.string.dialog_apology_description))
        dialog.setCanceledOnTouchOutside(false)
        // The neutral button opens the first login step without the extra flag that is passed when
        // the dialog is skipped.
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.dialog_apology_continue)) { di, _ ->
            di.dismiss()
            LoginFirstStepActivity.start(this)
        }

        // Without a stored first-step session key there is nothing to apologise for: go straight to login.
        val sharedPreferences = getSharedPreferences("PrefsFirstStepSessionKeyStore", Context.MODE_PRIVATE)
        // Either stored entry counts as a saved key, so the dialog is skipped only when both the
        // encrypted key and the initialization vector are missing.
        if (!(sharedPreferences.contains("ENCRYPTED_SESSION_KEY") || sharedPreferences.contains("INITIALIZATION_VECTOR_KEY"))) {
            LoginFirstStepActivity.start(this, true)
        } else {
            dialog.show()
        }
    }

    private fun setUpViewModel() {
        viewModel = splashViewModelFactory.create(SplashViewModel::class.java)
    }
}
