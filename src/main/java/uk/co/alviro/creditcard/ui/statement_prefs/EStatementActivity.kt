/*
 * Runs the statement delivery preference screen by binding its layout to an EStatementViewModel
 * and turning that view model's LiveData events into dialogs, snackbars and the activity result.
 * User actions in the bound layout go to the view model, which answers through exitEvent,
 * loadError, saveError, confirmEvent and infoEvent, all observed here. A back press also goes
 * through the view model, so the shown exits end in finishWithResult. onCreate has to assign the
 * view model before observeViewModel registers its observers.
 */
package uk.co.alviro.creditcard.ui.statement_prefs

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.fd.accessplusecs.aqua.R
import app.ui.binding.StatementPrefsBinding
import uk.co.alviro.creditcard.core.Connection
import uk.co.alviro.creditcard.core.NewDayException
import uk.co.alviro.creditcard.core.ui.base.BaseActivity
import uk.co.alviro.creditcard.core.utils.SnackBarType
import uk.co.alviro.creditcard.core.utils.showSnackBar
import uk.co.alviro.creditcard.ui.widgets.InfoDialogFragment

class EStatementActivity : BaseActivity() {

    private lateinit var binding: StatementPrefsBinding
    private lateinit var viewModel: EStatementViewModel

    /**
     * Plays the slide-back animation after every finish, including the one that finishWithResult
     * triggers.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
    }

    /**
     * Super is not called, so the activity does not close here; the view model emits
     * CancelledResult and logs the back tap, and the exitEvent observer then sets RESULT_CANCELED
     * and finishes.
     */
    override fun onBackPressed() {
        viewModel.exitScreen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider hands back the same instance after a configuration change, which the
        // start guard below relies on.
        viewModel = ViewModelProvider(this, viewModelFactory).get(EStatementViewModel::class.java)

        binding = StatementPrefsBinding.inflate(layoutInflater)
        binding.setViewModel(viewModel)
        // With a lifecycle owner set, the binding's LiveData expressions update while the activity
        // is active.
        binding.lifecycleOwner = this
        setContentView(binding.root)

        observeViewModel()
        // A view model retained across a configuration change keeps its loaded and edited state.
        if (lastNonConfigurationInstance == null) {
            viewModel.start()
        }
    }

    fun observeViewModel() {
        viewModel.apply {
            exitEvent.observe(this@EStatementActivity) { exitResult -> finishWithResult(exitResult) }
            loadError.observe(this@EStatementActivity) { ex -> onLoadError(ex) }
            saveError.observe(this@EStatementActivity) { ex -> onSaveError(ex) }
            confirmEvent.observe(this@EStatementActivity) { showConfirmationDialog() }
            infoEvent.observe(this@EStatementActivity) {
                onInfoRequested()
            }
        }
    }

    /**
     * Only SavedResult gives RESULT_OK, while CancelledResult or null gives RESULT_CANCELED, and
     * the empty intent carries no extras.
     */
    private fun finishWithResult(result: EStatementViewModel.ExitResult?) {
        val intent = Intent()

        when (result) {
            EStatementViewModel.ExitResult.SavedResult -> setResult(RESULT_OK, intent)
            else -> setResult(RESULT_CANCELED, intent)
        }

        finish()
    }

    /**
     * A connection failure shows a dialog whose OK leaves the screen with a cancelled result, and
     * any other NewDayException only shows a generic snackbar, which keeps the screen open.
     */
    private fun onLoadError(ex: NewDayException) {
        when (ex) {
            is Connection -> showAlertDialogRes(
                titleRes = R.string.error_no_internet_title,
                messageRes = R.string.error_no_internet_description,
                posLabelRes = R.string.label_ok,
                posButton = { viewModel.exitScreen() }
            )

            else -> binding.container.showSnackBar(
                SnackBarType.ERROR,
                R.string.error_generic_message
            )
        }
    }

    /**
     * Before this is reported, the view model has already put model.state back to the chosen
     * delivery, so Retry repeats the same choice, and for paper that means the confirmation dialog
     * again.
     */
    private fun onSaveError(ex: NewDayException) {
        when (ex) {
            is Connection -> showAlertDialogRes(
                titleRes = R.string.error_no_internet_title,
                messageRes = R.string.error_no_internet_description,
                posLabelRes = R.string.label_retry,
                posButton = {
                    // Retry only when no save is in progress
                    if (binding.progressBar.visibility == View.GONE) {
                        viewModel.confirmOrSave()
                    }
                }
            )

            else -> binding.container.showSnackBar(
                SnackBarType.ERROR,
                R.string.error_generic_message
            )
        }
    }

    /**
     * Asks for confirmation of paper statements: the positive button saves paper, and the negative
     * button switches the choice to digital before saving.
     */
    private fun showConfirmationDialog() {
        showAlertDialogRes(
            titleRes = R.string.statement_pref_confirmation_title,
            messageRes = null,
            posLabelRes = R.string.statement_pref_confirmation_pos,
            negLabelRes = R.string.statement_pref_confirmation_neg,
            posButton = { viewModel.saveNewDeliveryPref() },
            negButton = {
                viewModel.setDigitalState()
                viewModel.saveNewDeliveryPref()
            })
    }

    private fun onInfoRequested() {
        showInfoDialog()
    }

    /**
     * The info dialog is added under the "dialog" tag, and show commits the transaction.
     */
    private fun showInfoDialog() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        val titleRes = getString(R.string.statement_pref_info_title)
        val layoutRes = R.layout.info_statement_preferences
        InfoDialogFragment.newInstance(
            title = titleRes,
            layout = layoutRes
        ).show(fragmentTransaction, "dialog")
    }
}
