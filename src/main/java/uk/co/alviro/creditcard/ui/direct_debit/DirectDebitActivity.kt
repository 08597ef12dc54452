/*
 * Runs a multi-step direct debit flow inside one activity, swapping screens in a single container
 * as the view model emits integer step codes. In onCreate, the binding is inflated, then
 * observeViewModel creates the view model and registers its observers, setUpUI wires the toolbar
 * back button, and finally the submit permission is passed on and the flow is started.
 * observeViewModel assigns the lateinit viewModel, so it has to run before the view model is used
 * at the end of onCreate. Step codes open a screen, an info dialog or an alert and also record the
 * chosen amount type. Navigation events set the activity result and finish.
 */
package uk.co.alviro.creditcard.ui.direct_debit

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import app.ui.binding.DirectDebitBinding

import directdebit.DirectDebitConfirmFragment
import directdebit.DirectDebitFixedPlusFragment
import directdebit.DirectDebitFullFragment
import directdebit.DirectDebitManageFragment
import directdebit.DirectDebitMenuFragment
import directdebit.DirectDebitRequestedFragment
import directdebit.DirectDebitResultFragment
import directdebit.DirectDebitResultFragment2
import directdebit.DirectDebitSelectFragment
import directdebit.DirectDebitSetupFragment
import directdebit.BoostedPaymentFragment

import uk.co.alviro.android.dataclasses.AmountType
import uk.co.alviro.creditcard.core.Connection
import uk.co.alviro.creditcard.core.NewDayException
import uk.co.alviro.creditcard.core.ui.base.BaseActivity
import uk.co.alviro.creditcard.core.utils.SnackBarType
import uk.co.alviro.creditcard.core.utils.showSnackBar
import uk.co.alviro.creditcard.ui.widgets.InfoDialogFragment
import com.fd.accessplusecs.aqua.R

class DirectDebitActivity : BaseActivity() {

    private lateinit var binding: DirectDebitBinding
    private lateinit var viewModel: DirectDebitViewModel

    /**
     * Every screen is pushed onto the back stack under its class name, so the stack count grows by
     * one per step, and both back handlers depend on that count; the last two animations play when
     * the entry is popped.
     */
    private fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                        R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right
                )
                .addToBackStack(fragment.javaClass.name)
                .replace(R.id.dd_fragment_container, fragment)
                .commit()
    }

    private fun setUpUI() {
        binding.backButton.setOnClickListener {
            // More than one entry means there is an earlier screen to return to; with one entry
            // the first screen is showing.
            if (supportFragmentManager.backStackEntryCount > 1) {
                // Exactly two entries means a pop returns to the first screen; when the view model
                // reports validation, the pop waits for the user to press Continue, and Cancel
                // leaves the stack unchanged.
                if (supportFragmentManager.backStackEntryCount == 2 && viewModel.isValidated()) {
                    showAlertDialogRes(
                        titleRes = R.string.error_leaving_dd_Edit_page_title,
                        messageRes = R.string.error_leaving_dd_Edit_page_message,
                        posLabelRes = R.string.label_continue,
                        negLabelRes = R.string.label_cancel,
                        posButton = {
                            supportFragmentManager.popBackStack()
                        },
                    )
                } else {
                    supportFragmentManager.popBackStack()
                }
            } else {
                // On the first screen, an open cancel view is closed first; only when none is open
                // does the view model take over leaving the flow.
                if (viewModel.isCancelDDOpen()){
                    viewModel.setCancelDDOpen(false)
                }else{
                    viewModel.navigateForward()
                }

            }
        }
    }

    private fun observeViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(DirectDebitViewModel::class.java)
        // The lambda captures this variable, so it keeps its value between emissions, starting as
        // fixedPayment. Codes that do not set it resend the last value. For example, code 1 then
        // code 5 calls chooseAmountType(boostedPayment) twice.
        var amountType = AmountType.fixedPayment
        // Each step code from the view model opens a screen or an info dialog
        viewModel.resultCodeData.observe(this) {
            when (it) {
                1 -> {
                    analytics.trackScreen("Boosted")
                    amountType = AmountType.boostedPayment
                    replaceFragment(BoostedPaymentFragment())
                }
                2 -> {
                    analytics.trackScreen("Requested")
                    amountType = AmountType.minimumPayment
                    replaceFragment(DirectDebitRequestedFragment())
                }
                3 -> {
                    analytics.trackScreen("Full")
                    replaceFragment(DirectDebitFullFragment())
                    amountType = AmountType.fullBalance
                }
                4 -> {
                    analytics.trackScreen("DDSelect_FixedPlus")
                    replaceFragment(DirectDebitFixedPlusFragment())
                    amountType = AmountType.fixedPayment
                }
                5 -> {
                    analytics.trackScreen("DDSetup")
                    replaceFragment(DirectDebitSetupFragment())
                }
                6 -> {
                    analytics.trackScreen("DDConfirm")
                    replaceFragment(DirectDebitConfirmFragment())
                }
                8 -> {
                    analytics.trackScreen("DDWarning")
                    // Result screens hide the back button, which is also done for code 7 and for a
                    // cancelled direct debit.
                    binding.backButton.visibility = View.GONE
                    replaceFragment(DirectDebitResultFragment2.create(isWarning = true))
                }
                13 -> {
                    // The select and manage screens also hide the progress bar as they appear.
                    binding.progressBar.visibility = View.GONE
                    replaceFragment(DirectDebitManageFragment.create())
                }
                7 -> {
                    analytics.trackScreen("DDSuccess")
                    binding.backButton.visibility = View.GONE
                    // A validated flow gets the first result screen with no warning and not
                    // cancelled; otherwise the second result screen is shown without a warning.
                    if (viewModel.isValidated()) {
                        replaceFragment(
                            DirectDebitResultFragment.newInstance(showWarning = false, cancelled = false)
                        )
                    } else {
                        replaceFragment(DirectDebitResultFragment2.create(isWarning = false))
                    }
                }
                9 -> {
                    // Codes 9 to 11 show dialogs through show(), not replaceFragment, so the back
                    // stack count does not change.
                    val title = getString(R.string.dd_guarantee_title)
                    showInfoDialog(title, R.layout.fragment_dd_popup_guarantee, R.drawable.ic_logo_dd_guarantee)
                }
                10 -> {
                    val title = getString(R.string.dd_boosted_info_title)
                    showInfoDialog(title, R.layout.fragment_dd_popup_boosted_payment)
                }
                11 -> {
                    val title = getString(R.string.dd_requested_info_title)
                    showInfoDialog(title, R.layout.fragment_dd_popup_contractual_min_payment)
                }
                12 -> {
                    analytics.trackScreen("DDSelect")
                    binding.progressBar.visibility = View.GONE
                    replaceFragment(DirectDebitSelectFragment.create())
                }
                14 -> {
                    showAlertDialogRes(
                        titleRes = R.string.dd_fixed_plus_rep_popup_title,
                        messageRes = R.string.dd_fixed_plus_rep_popup_desc,
                        posLabelRes = R.string.label_ok,
                    )
                }

            }
            // Boosted, requested and full reset the other amount to 0.0; fixed-plus (4) leaves it
            // as it is.
            if (it == 1 || it == 2 || it == 3) {
                viewModel.setOtherAmount(0.0)
            }

            // This runs for every emitted code, including dialog codes and codes with no branch,
            // passing whatever amountType last held.
            viewModel.chooseAmountType(amountType)
        }
        viewModel.navigationData.observe(this) {
            // GoBack yields RESULT_OK and any other event yields RESULT_CANCELED, each with an
            // empty Intent, before the activity closes.
            setResult(if (it == DirectDebitViewModel.NavigationEvent.GoBack) AppCompatActivity.RESULT_OK else AppCompatActivity.RESULT_CANCELED, Intent())
            finish()
        }
        // Connection errors get a dialog, while any other value, null included, gets a generic
        // snackbar; loading is switched off in both cases.
        viewModel.exceptionData.observe(this) { error: NewDayException? ->
            when (error) {
                is Connection -> {
                    showAlertDialogRes(
                        titleRes = R.string.error_no_internet_title,
                        messageRes = R.string.error_no_internet_description,
                        posLabelRes = R.string.label_ok,
                    )
                }
                else -> {
                    binding.rootLayout.showSnackBar(SnackBarType.ERROR, R.string.error_generic_message)
                }
            }
            viewModel.setLoading(false)
        }
        viewModel.validatedData.observe(this) {
            // Every emission shows the same bank-details error, whatever value it carries.
            showAlertDialogRes(
                titleRes = R.string.error_title,
                messageRes = R.string.error_validate_bank_details_message,
                posLabelRes = R.string.label_ok,
            )
        }
        viewModel.cancelResultData.observe(this){
            // Cancelled hides the back button and shows the result screen marked cancelled;
            // NotCancelled returns to the menu; any other value is ignored.
            when(it) {
                is DirectDebitViewModel.CancelResult.Cancelled -> {
                    binding.backButton.visibility = View.GONE
                    replaceFragment(
                        DirectDebitResultFragment.newInstance(showWarning = false, cancelled = true)
                    )
                }
                is DirectDebitViewModel.CancelResult.NotCancelled -> {
                  replaceFragment(DirectDebitMenuFragment())
                }
                else -> {}
            }
        }
    }

    /**
     * With no image a plain info dialog is built, otherwise one with the image. Each dialog is
     * shown under the tag "dialog".
     */
    private fun showInfoDialog(title: String, layoutRes: Int, @DrawableRes imageRes: Int? = null) {
        val ft = supportFragmentManager.beginTransaction()
        val dialogFragment = if (imageRes == null) {
            InfoDialogFragment.newInstance(title, layoutRes)
        } else {
            InfoDialogFragment.newInstanceWithImage(title, imageRes, layoutRes)
        }
        dialogFragment.show(ft, "dialog")
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the closing animation matches the one used when popping a
        // screen.
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
    }

    override fun onBackPressed() {
        // System back follows the toolbar logic, except when the current step is a result screen
        // (7 or 8). There the view model's navigateBack is called instead of popping.
        if (supportFragmentManager.backStackEntryCount > 1 && viewModel.resultCodeData.value != 7 && viewModel.resultCodeData.value != 8) {
            if (supportFragmentManager.backStackEntryCount == 2 && viewModel.isValidated()) {
                showAlertDialogRes(
                    titleRes = R.string.error_leaving_dd_Edit_page_title,
                    messageRes = R.string.error_leaving_dd_Edit_page_message,
                    posLabelRes = R.string.label_continue,
                    negLabelRes = R.string.label_cancel,
                    posButton = {
                        supportFragmentManager.popBackStack()
                    },
                )
            } else {
                supportFragmentManager.popBackStack()
            }
        } else if (supportFragmentManager.backStackEntryCount > 1 && (viewModel.resultCodeData.value == 7 || viewModel.resultCodeData.value == 8)) {
            viewModel.navigateBack()
        } else {
            if (viewModel.isCancelDDOpen()){
                viewModel.setCancelDDOpen(false)
            }else{
                // Only the system back path records this analytics event before the view model
                // takes over.
                analytics.trackEvent("DDSelect", "Back")
                viewModel.navigateForward()
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DirectDebitBinding.inflate(layoutInflater)
        setContentView(binding.root)
        observeViewModel()
        setUpUI()
        // Submission is allowed only when the launch intent lacks a true welcome_portal extra
        // (default false) and the user's permissions allow submitting a direct debit.
        val canSubmit = !intent.getBooleanExtra("welcome_portal", false) && userPermissions.canSubmitDirectDebit()
        viewModel.setCanSubmit(canSubmit)
        viewModel.startDirectDebit()

    }

}
