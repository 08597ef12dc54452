/*
 * Shows the credit agreement HTML read from private storage and guides the user through scrolling,
 * e-signing and accepting. The user reaches the bottom, taps to e-sign and then accepts, which
 * starts boarding in the shared view model. View-model results then switch the onboarding state to
 * success, activation or decline. The fields maxScrollY, eSignClicked and eSignCompleted carry the
 * user's progress between the click and scroll listeners. Listeners and observers are wired only
 * in onContentReady, not in onViewCreated.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.boarding

import account.DocumentType
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.fragment.app.activityViewModels
import binding.LoadingWebBinding
import com.google.android.material.textview.MaterialTextView
import javax.inject.Inject
import com.fd.accessplusecs.aqua.R
import storage.ApplicationKeyStorage
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.utils.decodeWithPoundSign
import uk.co.alviro.creditcard.core.utils.joinNonEmpty
import uk.co.alviro.creditcard.core.utils.setVisible
import uk.co.alviro.creditcard.core.utils.setVisibleOrGone
import uk.co.alviro.creditcard.feature_acquisition.base.BaseOnboardingFragment
import uk.co.alviro.creditcard.feature_acquisition.utils.isScrolledToBottom
import uk.co.alviro.ico_consent.events.OnboardingEventTracker

class BoardingTCsFragment : BaseOnboardingFragment() {

    @Inject
    lateinit var privateStore: ApplicationKeyStorage

    override val orionState: OrionState
        get() = OrionState.BOARDINGTCS

    override val trackingId: String
        get() = "CCAgreement_TermsAndConditions2"

    override val trackingSource: String
        get() = "OfferAcceptedSignAgreement"

    /**
     * The view model is activity-scoped and shared with any fragment of the same activity that
     * requests this type.
     */
    private val viewModel by activityViewModels<BoardingTCsViewModel> { viewModelFactory }
    /**
     * This is non-null only between onCreateView and onDestroyView.
     */
    private var binding: LoadingWebBinding? = null

    override val contentView: MaterialTextView
        get() = binding!!.tagCreditAgreementHeader

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LoadingWebBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the stored file is absent, the web view is given an empty document.
        loadHtml(privateStore.readFile(DocumentType.Cca1to9HtmlDocument.fileName)?.decodeWithPoundSign() ?: "")
    }

    private fun loadHtml(html: String) {
        // The null base URL means the HTML is loaded inline, with no origin for relative links.
        binding!!.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }

    private fun scrollToBottom() {
        // Scrolling to the bottom fires the scroll listener, which reveals the signature UI there.
        binding!!.scrollView.fullScroll(View.FOCUS_DOWN)
    }

    private fun observeViewModel() {
        viewModel.boardingInProgress.observe(viewLifecycleOwner) { isInProgress ->
            if (isInProgress) {
                binding!!.spinner.showLoading(R.string.progressSpinnerSubmitting)
            } else {
                binding!!.spinner.hideSpinner()
            }
        }

        viewModel.completedApplicant.observe(viewLifecycleOwner) { application ->
            binding!!.tagCcaSignatureBox.text =
                arrayOf(application.firstName, application.lastName).joinNonEmpty()
        }

        viewModel.failure.observe(viewLifecycleOwner) { showError() }

        // Any emission counts as a successful boarding, and the emitted value is ignored.
        viewModel.continueEnabled.observe(viewLifecycleOwner) {
            // User has successfully boarded
            val state = if (viewModel.isPushPermissionNeeded()) {
                OrionState.ACTIVATE_WITH_GPAY
            } else {
                OrionState.BOARDING_SUCCESS_UAT_TEMP
            }
            eventTracker.track(OnboardingEventTracker.Event.SIGNED_ACCEPT)
            onboardingView?.switchToOnboardingState(state)
        }

        viewModel.declineReason.observe(viewLifecycleOwner) { reason ->
            reason?.let {
                if (it is DeclineReason.DocRequired) {
                    onboardingView?.switchToOnboardingState(OrionState.BOARDING_DECLINED_DOC_REQUIRED)
                } else {
                    onboardingView?.switchToOnboardingState(OrionState.BOARDING_DECLINED)
                }
            }
        }
    }

    private fun showSignatureField() {
        binding!!.tagCcaSignatureBox.visibility = View.VISIBLE
        binding!!.buttonTapToEsign.visibility = View.GONE
        // Accept is enabled here only if the applicant name has already arrived and filled the
        // signature box.
        binding!!.acceptButton.isEnabled = binding!!.tagCcaSignatureBox.text.isNotEmpty()
    }

    private fun showError() {
        onboardingView?.openRoute(getString(R.string.there_was_an_error))
    }

    private var maxScrollY = 0
    private var eSignClicked = false
    private var eSignCompleted = false

    private fun updateSignatureUi() {
        binding!!.scrollToSignButton.visibility = View.GONE
        binding!!.scrollToSignText.visibility = View.GONE
        binding!!.tagCcaSignatureBox.setVisibleOrGone(eSignCompleted)
        binding!!.buttonTapToEsign.setVisibleOrGone(!eSignCompleted)
        binding!!.acceptButton.visibility = View.VISIBLE
        // Accept requires both a name in the box and a completed e-sign tap.
        binding!!.acceptButton.isEnabled = binding!!.tagCcaSignatureBox.text.isNotEmpty() && eSignCompleted
    }

    private fun updateMaxScroll(scrollY: Int, eSignClicked: Boolean) {
        // Depth is recorded only before scroll-to-sign is tapped. For example, if the user
        // scrolled to 800 and then tapped, the automatic scroll to 3000 leaves maxScrollY at 800.
        if (scrollY > maxScrollY && !eSignClicked) {
            maxScrollY = scrollY
        }
    }

    private fun downloadAgreement() {
        val fileName = DocumentType.Cca1to9PdfDocument.fileName
        val data = privateStore.readFile(fileName)
        // The read result is passed on unchanged, even when no file was found.
        onboardingView?.saveBinaryData(fileName, data)
    }

    override fun onContentReady() {
        binding!!.downloadButton.setOnClickListener {
            analytics.trackEvent("SignDocuments", "DownloadDocument")
            downloadAgreement()
        }
        binding!!.scrollToSignButton.setOnClickListener {
            // Scroll depth is reported only on the first tap, because later taps find eSignClicked
            // already set.
            if (!eSignClicked) analytics.trackScrollDepth(maxScrollY, binding!!.scrollView, "SignDocuments")
            eSignClicked = true
            analytics.trackEvent("SignDocuments", "ESign")
            scrollToBottom()
        }
        binding!!.buttonTapToEsign.setOnClickListener {
            analytics.trackEvent("SignDocuments", "ESign")
            eSignCompleted = true
            showSignatureField()
        }
        binding!!.acceptButton.setOnClickListener {
            analytics.trackEvent("SignDocuments", "AcceptOffer")
            analytics.endSection("SignDocuments")
            viewModel.startBoarding()
        }
        binding!!.scrollView.setOnScrollChangeListener { view, _, scrollY, _, _ ->
            updateMaxScroll(scrollY, eSignClicked)
            // Reaching the bottom reveals the signing UI. Scrolling back up only restores the
            // divider and does not hide the signing UI again.
            if (view is ScrollView && view.isScrolledToBottom()) {
                binding!!.divider.visibility = View.GONE
                updateSignatureUi()
            } else {
                binding!!.divider.visibility = View.VISIBLE
            }
        }
        // Observers are registered only once the content is ready, so boarding results cannot
        // arrive before the listeners exist.
        observeViewModel()
    }
}
