/*
 * Shows the accepted-application screen. On view creation it asks the view model to load the
 * cached credit offer, then renders the offer, a loading spinner and errors from the view model's
 * LiveData. The continue button is wired only once content is ready. Its first tap starts the
 * legal-document download; a tap after the documents are ready moves onboarding to the
 * account-details state. Dismissing the host opens a two-button dialog, and both that dialog and
 * the error dialog report back through onActivityResult, keyed by request code.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.application_accepted

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.lifecycle.ViewModelProvider
import binding.CardAcquisitionBinding
import app.error.ErrorDialogFragment
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.core.MissingParameterException
import uk.co.alviro.creditcard.core.model.data.CreditOffer
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.utils.buttonClickedKey
import uk.co.alviro.creditcard.core.utils.isAccessibilityServiceEnabled
import uk.co.alviro.creditcard.core.utils.requestAccessibilityFocus
import uk.co.alviro.creditcard.core.utils.setVisibilityFromNullable
import uk.co.alviro.creditcard.feature_acquisition.base.BaseOnboardingFragment
import uk.co.alviro.creditcard.feature_acquisition.utils.ErrorDialogHandler
import uk.co.alviro.creditcard.feature_acquisition.utils.isContentShorterThanScroll
import uk.co.alviro.creditcard.feature_acquisition.utils.isScrolledToBottom
import uk.co.alviro.ico_consent.events.OnboardingEventTracker

class ApplicationAcceptedFragment : BaseOnboardingFragment() {

    private lateinit var viewModel: ApplicationAcceptedViewModel
    /**
     * Non-null only between onCreateView and onDestroyView; every view access goes through
     * getBinding, which relies on that window.
     */
    private var binding: CardAcquisitionBinding? = null

    override val orionState = OrionState.ACCEPTED
    override val trackingId = ""
    override val trackingSource = "ApplicationOutcomes"
    override val contentView: View get() = getBinding().titleText

    /**
     * Throws NullPointerException if called outside the view lifecycle, for example after
     * onDestroyView has cleared binding.
     */
    private fun getBinding(): CardAcquisitionBinding = binding!!

    /**
     * Logout is launched in the view model's scope, so the switch to WELCOME does not wait for it
     * to complete.
     */
    private fun navigateToWelcome() {
        viewModel.logout()
        onboardingView?.switchToOnboardingState(OrionState.WELCOME)
    }

    /**
     * onActivityResult matches this same request code and compares the returned button extra
     * against the acknowledged string id passed here.
     */
    private fun showTwoButtonDialog() {
        // 20200618 is the request code of the two button dialog
        ErrorDialogFragment.newInstance(
            this,
            20200618,
            R.string.two_button_dialog_title,
            R.string.two_button_dialog_message,
            null,
            R.string.fw_logout_title,
            "EXTRA_TWO_BUTTON_STYLE",
            R.string.two_button_dialog_acknowledged,
        ).show(parentFragmentManager, ErrorDialogFragment.TAG)
    }

    private fun continueApplication() {
        // A null value also counts as not ready. documentsReady turns true only after all
        // downloads succeed, so after a successful fetch the next tap takes the else branch.
        if (viewModel.documentsReady.value != true) {
            viewModel.getLegalDocuments(view?.isAccessibilityServiceEnabled() ?: false)
        } else {
            analytics.trackEvent(
                "Application",
                "ContinueToCheckIDs",
            )
            onboardingView?.switchToOnboardingState(
                OrionState.AML_GET_ACCOUNT_DETAILS,
            )
        }
    }

    private fun showCreditOffer(offer: CreditOffer) {
        // The title is built by formatting offer.apr into the string resource.
        getBinding().titleText.text = getString(R.string.error_carddetails_blurb, offer.apr)
        // Footer visibility follows isDownSell, and the tracked event name below also switches on
        // it.
        getBinding().footerText.setVisibilityFromNullable(offer.isDownSell)

        analytics.trackEventForScreen(
            if (offer.isDownSell) "ApprovedForBipDownsell" else "ApprovedForBipHeadline",
            "ApplicationOutcomes"
        )

        eventTracker.track(OnboardingEventTracker.Event.HARD_CHECK_APPROVED)
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop before onDestroyView clears binding
     * and getBinding cannot be hit from them afterwards.
     */
    private fun observeViewModel() = with(viewModel) {
        creditOffer.observe(viewLifecycleOwner) {
            showCreditOffer(it)
        }
        isLoading.observe(viewLifecycleOwner) {
            if (it)
                getBinding().loadingSpinner.showLoading(R.string.loading_spinner_text)
            else
                getBinding().loadingSpinner.hideSpinner()
        }
        error.observe(viewLifecycleOwner) {
            // A missing offer leaves nothing to show, so the user is logged out and sent back to
            // the welcome state instead of seeing a dialog.
            if (it is MissingParameterException)
                navigateToWelcome()
            else
                ErrorDialogHandler(this@ApplicationAcceptedFragment).showError(it)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The ViewModel is scoped to this fragment and created in onAttach, so it exists before
        // onViewCreated uses it.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ApplicationAcceptedViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CardAcquisitionBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        // Clearing binding before super releases the view hierarchy that the fragment would
        // otherwise keep past its view lifecycle.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics.trackScreen("HCApplicationAccepted")

        // If a cached offer exists, this also starts the document download immediately.
        viewModel.loadCreditOffer(view.isAccessibilityServiceEnabled())

        // rootView is shown only while there is unseen content below; the scroll listener then
        // hides it once the user reaches the bottom.
        getBinding().rootView.setVisibilityFromNullable(!getBinding().scrollView.isContentShorterThanScroll())
        getBinding().scrollView.setOnScrollChangeListener { v: View?, _, _, _, _ ->
            if (v is ScrollView) {
                getBinding().rootView.setVisibilityFromNullable(!v.isScrolledToBottom())
            }
        }

        // LiveData hands its latest value to a new observer, so values posted by loadCreditOffer
        // above are not lost.
        observeViewModel()
        contentView.requestAccessibilityFocus()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or other non-OK results are ignored for both dialogs.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // refresh dialog
                ErrorDialogHandler.REQUEST_CODE_ERROR_DIALOG -> {
                    // A missing extra yields -1 and null data yields null; neither matches the
                    // positive button id.
                    val buttonClicked = data?.getIntExtra(buttonClickedKey, -1)
                    if (buttonClicked == R.string.error_dialog_positive) {
                        viewModel.getLegalDocuments(view?.isAccessibilityServiceEnabled() ?: false)
                    }
                }

                // two button dialog
                20200618 -> {
                    val buttonClicked = data?.getIntExtra(buttonClickedKey, -1)
                    if (buttonClicked == R.string.two_button_dialog_acknowledged) {
                        navigateToWelcome()
                    }
                }
            }
        }
    }

    /**
     * Clicks are enabled only when the base class signals content ready, so continueApplication
     * cannot run earlier.
     */
    override fun onContentReady() {
        getBinding().continueButton.setOnClickListener {
            continueApplication()
        }
    }

    override fun dismissHost() {
        showTwoButtonDialog()
    }
}
