/*
 * Drives the account screen: it shows the card, copies its number, reveals the CVV on request, and
 * opens settings either as app states or as web links. A ViewCardViewModel made in onAttach feeds
 * the view through LiveData observed in initViews. User actions go back to it through calls such
 * as fetchCardDetails, onGetCvv, addToWallet and logout. Each onResume checks the wallet state and
 * reloads the details, and each onPause hides the CVV. The answers from LogoutDialogFragment and
 * from any error dialog both arrive in onActivityResult, told apart by request code.
 */
package uk.co.alviro.creditcard.ui.orion.view_card

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject

import account.CardDetails
import account.CvvDetails

import app.account.FingerprintHelper
import app.ui.binding.ViewCardBinding
import app.config.AppEnvironment
import app.logging.MultiLogger
import app.request.RequestCode

import uk.co.alviro.creditcard.bip.fragment.BipBaseFragment
import uk.co.alviro.creditcard.core.model.data.Env
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.ui.base.NavLink
import uk.co.alviro.creditcard.core.utils.OnboardingConstants.buttonClickedKey
import uk.co.alviro.creditcard.core.utils.requestAccessibilityFocus
import uk.co.alviro.creditcard.feature_acquisition.utils.ErrorDialogHandler
import uk.co.alviro.creditcard.ui.event_logs.EventLogActivity

import com.fd.accessplusecs.aqua.R

class ViewCardFragment : BipBaseFragment() {
    /**
     * Main-thread handler for the delayed spinner hide after a copy; onStop clears all of its
     * pending callbacks.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Request code of the last error dialog shown, matched in onActivityResult to spot a retry; it
     * stays null until an error occurs.
     */
    private var errorDialog: RequestCode? = null

    @Inject
    lateinit var biometricComponent: FingerprintHelper

    private var _viewBinding: ViewCardBinding? = null
    /**
     * Throws if used while _viewBinding is null, that is before onCreateView or after
     * onDestroyView.
     */
    private val viewBinding get() = _viewBinding!!

    private lateinit var viewModel: ViewCardViewModel

    private fun updateAddToGpayVisibility(isAdded: Boolean) {
        // The add button is hidden once the card is in the wallet and shown otherwise.
        viewBinding.addToGpayButton.visibility = if (isAdded) View.GONE else View.VISIBLE
    }

    private fun showAddedToGpay() {
        switchState(OrionState.ADDED_TO_GPAY)
    }

    private fun onErrorReceived(e: Throwable) {
        showError(e)
    }

    private fun onCardDetailsReceived(cardDetails: CardDetails) {
        showCardDetails(cardDetails)
    }

    private fun updateBiometricSwitch(enabled: Boolean) {
        viewBinding.biometricsStatusSwitch.isChecked = enabled
    }

    private fun updateTrustedRetailersVisibility(inWallet: Boolean) {
        viewBinding.menuButtonTrustedRetailers.visibility =
            if (inWallet) View.VISIBLE else View.GONE
    }

    private fun updateLoading(show: Boolean) {
        if (show) {
            viewBinding.loadingSpinnerView.showLoading(R.string.loading_card_to_wallet)
        } else {
            hideLoadingIndicator()
        }
    }

    private fun onMockWalletLoaded(didFinishMockWalletLoad: Boolean) {
        // Only a true value triggers a wallet check; false is ignored.
        if (didFinishMockWalletLoad) checkWalletState()
    }

    private fun onCvvReceived(cvvDetails: CvvDetails?) {
        cvvDetails?.let {
            showCvv(it.getCvv())
            // Clearing the LiveData after showing the CVV means an observer attached later, such
            // as after the view is recreated, receives null and does not show it again. A null
            // value skips this block entirely.
            viewModel.getCvvData().setValue(null)
        }
    }

    private fun showCopiedConfirmation() {
        viewBinding.loadingSpinnerView.showDoneForResource(R.string.tag_added_card_to_clipboard)
        // The done message shows for 2000 ms and then the spinner hides; if the callback is still
        // pending, onStop removes it before the binding can be cleared.
        handler.postDelayed({ hideLoadingIndicator() }, 2000L)
    }

    private fun showCardDetails(cardDetails: CardDetails) {
        val cardDetailsView = viewBinding.creditCardView
        cardDetailsView.bindCardDetails(cardDetails)
        // A long press on the card number copies it to the clipboard and shows the copied
        // confirmation; the lambda returns true.
        cardDetailsView.onCardNumberLongPressListener = { cardNumber ->
            copyToClipboard(cardNumber)
            true
        }
        // Tapping the CVV asks the view model for it, and the answer comes back through getCvvData
        // into onCvvReceived.
        cardDetailsView.onCvvClickListener = {
            viewModel.onGetCvv()
        }
    }

    private fun showLogoutDialog() {
        // This fragment is the dialog's target, so the dialog's answer reaches onActivityResult
        // under logoutRequestCode.
        LogoutDialogFragment.newInstance(this, logoutRequestCode)
            .show(parentFragmentManager, LogoutDialogFragment.fragmentTag)
    }

    private fun showCvv(cvv: String) {
        MultiLogger.log("Show CVV")
        viewBinding.creditCardView.showCvv(cvv)
    }

    private fun showError(e: Throwable) {
        hideLoadingIndicator()
        // The CVV is hidden on any error, so a failed load never leaves it visible.
        viewBinding.creditCardView.resetCvv()
        // Keeps the code returned by the handler so that onActivityResult can tell this dialog's
        // answer from others.
        errorDialog = RequestCode.of(ErrorDialogHandler(this).showError(e))
    }

    private fun handleTrustedRetailersDeeplink() {
        // The key is removed before the link opens, so a later onViewCreated with the same
        // arguments does not open it again.
        if (arguments?.containsKey("KEY_DEEPLINK_TO_TRUSTED_RETAILERS") == true) {
            arguments?.remove("KEY_DEEPLINK_TO_TRUSTED_RETAILERS")
            openWebLink(NavLink.TrustedRetailersLink(getString(R.string.title_trusted_retailers)))
        }
    }

    private fun loadCardDetails() {
        viewModel.fetchCardDetails()
    }

    private fun checkWalletState() {
        // The added-to-wallet state is shown only when an add is in progress and the wallet is
        // available; the status is refreshed either way.
        if (viewModel.isWalletAdding() && viewModel.isWalletAvailable()) {
            showAddedToGpay()
        }
        viewModel.refreshWalletStatus()
    }

    private fun hideLoadingIndicator() {
        viewBinding.loadingSpinnerView.hideSpinner()
    }

    private fun copyToClipboard(cardNumber: String) {
        // The as? cast gives null when the fragment has no activity, and setPrimaryClip is then
        // skipped, yet the prompt is still marked as shown and the confirmation still appears.
        val clipboard = activity?.getSystemService("clipboard") as? ClipboardManager
        val clip = ClipData.newPlainText("clipboard", cardNumber)
        clipboard?.setPrimaryClip(clip)
        viewModel.markPromptShown()
        showCopiedConfirmation()
    }

    private fun bindClickListeners() {
        viewBinding.addToGpayButton.setOnClickListener {
            analytics.trackEvent("MyAccount", "AddToWalletGPay")
            // addToWallet receives the current activity, which may be null.
            viewModel.addToWallet(activity)
        }
        viewBinding.backButton.setOnClickListener {
            analytics.trackEvent("MyAccount", "Back")
            switchState(OrionState.ACCOUNT_SUMMARY)
        }
        viewBinding.menuButtonSpendCaps.setOnClickListener {
            analytics.trackEvent("MyAccount", "SpendingCaps")
            switchState(OrionState.SPENDING_CAP)
        }
        viewBinding.menuButtonCreditLimitPrefs.setOnClickListener {
            analytics.trackEvent("MyAccount", "CreditLimitPreferences")
            openWebLink(NavLink.CreditLimitsLink)
        }
        viewBinding.menuButtonAlertsAndNotifications.setOnClickListener {
            analytics.trackEvent("MyAccount", "AlertsAndNotifications")
            switchState(OrionState.PREFERENCE_NOTIFICATIONS)
        }
        viewBinding.menuButtonTrustedRetailers.setOnClickListener {
            analytics.trackEvent("MyAccount", "TrustedRetailers")
            openWebLink(NavLink.TrustedRetailersLink(getString(R.string.title_trusted_retailers)))
        }
        viewBinding.menuButtonStatements.setOnClickListener {
            analytics.trackEvent("MyAccount", "Statements")
            switchState(OrionState.TRANSACTIONS)
        }
        viewBinding.menuButtonPersonalDetails.setOnClickListener {
            analytics.trackEvent("MyAccount", "PersonalDetails")
            openWebLink(NavLink.AccountDetailsLink)
        }
        viewBinding.menuButtonMarketingPrefs.setOnClickListener {
            analytics.trackEvent("MyAccount", "MarketingPreferences")
            openWebLink(NavLink.MarketingPreferencesLink)
        }
        viewBinding.menuButtonManageDirectDebit.setOnClickListener {
            analytics.trackEvent("MyAccount", "ManageDirectDebit")
            openWebLink(NavLink.DirectDebitLink)
        }
        viewBinding.menuButtonPasscode.setOnClickListener {
            analytics.trackEvent("MyAccount", "Passcode")
            openWebLink(NavLink.PasscodeChangesLink)
        }
        viewBinding.menuButtonThirdPartyPermissions.setOnClickListener {
            analytics.trackEvent("MyAccount", "ThirdPartyPermissions")
            openWebLink(NavLink.ThirdPartyPermissionsLink)
        }
        viewBinding.menuButtonDevEnvironment.setOnClickListener {
            startActivity(Intent(requireActivity(), EventLogActivity::class.java))
        }
        // This listener also fires on programmatic changes, so updateBiometricSwitch setting
        // isChecked also reaches onBiometricsOptionChanged.
        viewBinding.biometricsStatusSwitch.setOnCheckedChangeListener { _, isChecked ->
            analytics.trackEvent("MyAccount", "Biometric")
            viewModel.onBiometricsOptionChanged(isChecked)
        }
        viewBinding.buttonLogOut.setOnClickListener {
            showLogoutDialog()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Logout goes ahead only for RESULT_OK with data whose clicked id equals
        // R.id.logout_button; a missing id parses as null or 0 and does nothing.
        if (requestCode == logoutRequestCode) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val clickedId = LogoutDialogFragment.parseLogoutResult(data)
                if (clickedId == R.id.logout_button) {
                    viewModel.logout()
                }
            }
        } else {
            val dialog = errorDialog
            if (dialog != null && requestCode == dialog.value && resultCode == Activity.RESULT_OK) {
                // Defaults to -1 when the extra is missing, so no retry happens in that case.
                val clickedMessage = data?.getIntExtra(buttonClickedKey, -1)
                // Retry always reloads the card details, whichever request produced the error.
                if (clickedMessage == R.string.generic_error_try_again) {
                    loadCardDetails()
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Created in onAttach so the view model exists before initViews and onViewCreated use it;
        // the provider scopes it to this fragment.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ViewCardViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _viewBinding = ViewCardBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        _viewBinding = null
        super.onDestroyView()
    }

    override fun onPause() {
        // The CVV is hidden on every pause. onResume reloads the details through loadCardDetails.
        viewBinding.creditCardView.resetCvv()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the screen resumes, so the wallet status and card details are refreshed
        // whenever it becomes visible again.
        checkWalletState()
        loadCardDetails()
    }

    override fun onStop() {
        // A null token removes every pending callback and message on this handler, including the
        // delayed spinner hide.
        handler.removeCallbacksAndMessages(null)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()

        // The two literals differ, so the equals test is false and its negation is true.
        // Visibility therefore rests on AppEnvironment.env alone, and the button shows in any
        // environment other than PROD.
        viewBinding.menuButtonDevEnvironment.visibility =
            if (AppEnvironment.env != Env.PROD && !"releaseFD".equals("release", true)
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // The biometrics switch and its separator show only when fingerprint is available.
        val isFingerprintSupported = biometricComponent.isFingerprintAvailable(requireContext())
        viewBinding.biometricsStatusSwitch.visibility =
            if (isFingerprintSupported) View.VISIBLE else View.GONE
        viewBinding.biometricsSeparator.visibility =
            if (isFingerprintSupported) View.VISIBLE else View.GONE

        ViewCompat.setAccessibilityHeading(viewBinding.textAccountSettings, true)
        ViewCompat.setAccessibilityHeading(viewBinding.textAccountDetails, true)
        ViewCompat.setAccessibilityHeading(viewBinding.textPayments, true)
        ViewCompat.setAccessibilityHeading(viewBinding.textSecurityAndPrivacySettings, true)

        analytics.trackScreen("MyAccount")
        viewBinding.backButton.requestAccessibilityFocus()

        handleTrustedRetailersDeeplink()
    }

    override fun initViews() {
        navigateToState(OrionState.VIEW_CARD)
        resetToolbarState()

        // Each observer is tied to viewLifecycleOwner, so it is removed when the view is
        // destroyed.
        viewModel.getCardAddedData().observe(viewLifecycleOwner) { inWallet ->
            updateAddToGpayVisibility(inWallet)
        }

        viewModel.getErrorData().observe(viewLifecycleOwner) { error ->
            onErrorReceived(error)
        }

        viewModel.getCardDetailsData().observe(viewLifecycleOwner) { cardDetails ->
            onCardDetailsReceived(cardDetails)
        }

        viewModel.getBiometricsEnabledData().observe(viewLifecycleOwner) { isEnabled ->
            updateBiometricSwitch(isEnabled)
        }

        viewModel.getWalletStatusData().observe(viewLifecycleOwner) { inWallet ->
            updateTrustedRetailersVisibility(inWallet)
        }

        viewModel.getLoadingData().observe(viewLifecycleOwner) { show ->
            updateLoading(show)
        }

        viewModel.getDismissData().observe(viewLifecycleOwner) { didFinishMockWalletLoad ->
            onMockWalletLoaded(didFinishMockWalletLoad)
        }

        viewModel.getCvvData().observe(viewLifecycleOwner) { cvvDetail ->
            onCvvReceived(cvvDetail)
        }
    }

    companion object {
        /**
         * Request code used by showLogoutDialog and checked in onActivityResult to pick out the
         * logout dialog's answer.
         */
        private const val logoutRequestCode = 20200224
    }
}
