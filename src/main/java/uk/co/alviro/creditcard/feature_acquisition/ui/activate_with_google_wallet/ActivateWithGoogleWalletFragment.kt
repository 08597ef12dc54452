/*
 * Screen that offers to add the card to the wallet, driven by LiveData from
 * ActivateWithGoogleWalletViewModel that toggles a biometrics prompt, a loading spinner and an
 * error action button. The view model is obtained in onAttach and the binding is inflated in
 * onCreateView. Observers are registered in onViewCreated, and click handlers are attached in
 * onContentReady. The screen moves to the account summary when the offline status reports the card
 * as added or when the action button is tapped.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.activate_with_google_wallet

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import binding.OfferSpinnerBinding
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.utils.setGone
import uk.co.alviro.creditcard.core.utils.setVisible
import uk.co.alviro.creditcard.core.utils.setVisibilityFromNullable
import uk.co.alviro.creditcard.feature_acquisition.base.BaseOnboardingFragment
import uk.co.alviro.creditcard.navigation.DisplayType

class ActivateWithGoogleWalletFragment : BaseOnboardingFragment() {

    private lateinit var viewModel: ActivateWithGoogleWalletViewModel

    private var _binding: OfferSpinnerBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it at any other time throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override val orionState = OrionState.ACTIVATE_WITH_GPAY
    override val trackingId: String = "AddToWalletGPay"
    override val trackingSource: String = "LoadToWallet"

    override val contentView: View get() = binding.titleText

    private fun showOfferBiometrics() = binding.biometricsView.setVisible()
    private fun hideOfferBiometrics() = binding.biometricsView.setGone()

    private fun showSpinner(message: Int) =
        binding.spinner.showLoading(message)

    private fun hideSpinner() {
        binding.spinner.hideSpinner()
    }

    private fun navigateToAccountSummary() {
        val bundle = DisplayType.ONBOARDING.toBundle()
        onboardingView?.switchToOnboardingState(OrionState.ACCOUNT_SUMMARY, bundle)
    }

    private fun observeViewModel() {
        // Each observer is tied to viewLifecycleOwner, so it stops before the binding is nulled in
        // onDestroyView.
        viewModel.getBiometricPrompt().observe(viewLifecycleOwner) { showOffer ->
            if (showOffer) showOfferBiometrics()
            else hideOfferBiometrics()
        }

        // Only a true value acts; false leaves the screen in place.
        viewModel.getOfflineStatus().observe(viewLifecycleOwner) { addedToWallet ->
            if (addedToWallet) navigateToAccountSummary()
        }

        viewModel.getAddingToWallet().observe(viewLifecycleOwner) { adding ->
            if (adding) showSpinner(R.string.activateWithGWallet_continueStatus)
            else hideSpinner()
        }

        viewModel.getHasError().observe(viewLifecycleOwner) {
            binding.actionButton.setVisibilityFromNullable(it)
        }

        // Runs on each view creation, after all observers are registered.
        viewModel.checkBiometricPrompt()
    }

    override fun onContentReady() {
        binding.biometricsView.positiveButtonListener = {
            viewModel.onBiometricResult(true)
        }

        binding.biometricsView.negativeButtonListener = {
            viewModel.onBiometricResult(false)
        }

        // Passes the host activity, which is null if the fragment is not attached.
        binding.header.root.setOnClickListener {
            viewModel.addToWallet(activity)
        }

        // Refreshes the wallet and then navigates to the account summary without waiting on any
        // refresh outcome.
        binding.actionButton.setOnClickListener {
            viewModel.refreshWallet()
            navigateToAccountSummary()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Adding the card to the wallet did not complete
        if (requestCode == 1005 && resultCode != Activity.RESULT_OK) {
            // The error flag drives the action button's visibility through the getHasError
            // observer.
            viewModel.setHasError(true)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Scoped to this fragment, so the view model outlives view recreation but not the fragment
        // itself.
        viewModel =
            ViewModelProvider(this, viewModelFactory)[ActivateWithGoogleWalletViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = OfferSpinnerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so the binding does not hold views past the view's lifetime.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }
}
