/*
 * Shows the important information before an application is submitted and handles the submit call
 * and its outcome. An apply tap calls the view model, whose LiveData outputs are observed against
 * the view lifecycle. They toggle a loading spinner, start a timed accept transition, or map an
 * error type to a decline, referral or docs-required onboarding state; any other error goes to a
 * generic error dialog. Three document buttons ask the view model for HTML, shown in an overlay
 * web view inside the header that the close icon or a dismiss request hides first. Downloading a
 * document needs storage permission. The permission result and the error dialog's activity result
 * both lead back into the view model to start or retry the download.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.pre_application_terms

import android.Manifest
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import androidx.transition.Transition as ScreenAnimation

import binding.ContentCardDetailsBinding

import com.fd.accessplusecs.aqua.R

import uk.co.alviro.creditcard.core.ApplicationDeclined
import uk.co.alviro.creditcard.core.ApplicationDeclinedDuplicate
import uk.co.alviro.creditcard.core.ApplicationReferral
import uk.co.alviro.creditcard.core.ApplicationReferralDocsRequired
import uk.co.alviro.creditcard.core.ApplicationTechnicalReferral
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.utils.OnboardingConstants
import uk.co.alviro.creditcard.core.utils.requestAccessibilityFocus
import uk.co.alviro.creditcard.core.utils.setGone
import uk.co.alviro.creditcard.core.utils.setVisibilityFromNullable
import uk.co.alviro.creditcard.core.utils.setVisible
import uk.co.alviro.creditcard.core.utils.toSpanned
import uk.co.alviro.creditcard.feature_acquisition.base.BaseOnboardingFragment
import uk.co.alviro.creditcard.feature_acquisition.utils.ErrorDialogHandler
import uk.co.alviro.creditcard.feature_acquisition.utils.isScrolledToBottom

class PreApplicationTermsFragment : BaseOnboardingFragment() {

    private lateinit var viewModel: PreApplicationTermsViewModel
    private var binding: ContentCardDetailsBinding? = null
    /**
     * Non-null accessor for binding, valid only between onCreateView and onDestroyView, because
     * the !! throws a NullPointerException once the field is cleared. contentView, the click
     * handlers and the observers all depend on it.
     */
    private val getBinding
        get() = binding!!

    override val trackingSource: String
        get() = "PreApplicationTerms"

    override val trackingId: String
        get() = "ImportantInformationForApplication"

    override val orionState = OrionState.PRE_APPLICATION_TERMS

    override val contentView: View?
        get() = getBinding.tagCreditLimitCheck

    override val enterAnimation: ScreenAnimation?
        get() = null

    override val exitAnimation: ScreenAnimation?
        get() = null

    /**
     * While a document overlay is visible, a dismiss only closes that overlay. The screen itself
     * is dismissed through the base class only when the overlay is already hidden.
     */
    override fun dismissHost() {
        getBinding.headerBinding.webContentScroll.let { view ->
            if (view.visibility == View.VISIBLE) {
                view.setGone()
            } else {
                super.dismissHost()
            }
        }
    }

    override fun onContentReady() {
        getBinding.primaryButton.setOnClickListener {
            analytics.trackClick("Application", "ApplyNow")
            analytics.trackStart("Application")
            viewModel.apply()
        }

        getBinding.headerBinding.let { header ->
            header.infoIcon.setOnClickListener {
                analytics.trackClick("Application", "DownloadDocument")
                // With permission already granted, the download starts at once. Otherwise both
                // storage permissions are requested under code 2, and onRequestPermissionsResult
                // resumes the download.
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    viewModel.downloadSelected()
                } else {
                    requestPermissions(
                        arrayOf(
                            WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ), 2
                    )
                }
            }
            header.closeIcon.setOnClickListener {
                analytics.trackClick("Application", "Close")
                header.webContentScroll.setGone()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        viewModel = ViewModelProvider(this, viewModelFactory).get(PreApplicationTermsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ContentCardDetailsBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is checked, which is the write permission because it is
        // listed first. An empty result array, as when the request is cancelled, yields null and
        // skips the download.
        if (requestCode == 2 && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            viewModel.downloadSelected()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Retries the download only for a RESULT_OK result on request 20191119 whose button extra
        // equals R.id.secretMenuOptionId. A missing extra is read as -1.
        if (resultCode == Activity.RESULT_OK && requestCode == ErrorDialogHandler.REQUEST_CODE_ERROR_DIALOG) {
            // A null intent makes the safe call yield null, which never equals the id, so no retry
            // happens.
            if (data?.getIntExtra(
                    OnboardingConstants.buttonClickedKey,
                    -1
                ) == R.id.secretMenuOptionId
            ) {
                viewModel.retryDownload()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        with(getBinding) {
            descriptionText.apply {
                val url = "https://portal.example/bip/privacy-policy"
                // The same link fills all four placeholders of the string resource. The result is
                // parsed from HTML into spans, and LinkMovementMethod makes those links respond to
                // taps.
                text = getString(R.string.pre_application_terms_embedded_html, url, url, url, url).toSpanned()
                movementMethod = LinkMovementMethod.getInstance()
            }
            scrollView.setOnScrollChangeListener { v: View, _: Int, _: Int, _: Int, _: Int ->
                if (v is ScrollView) {
                    // The scroll shadow receives true while the view is not at the bottom and
                    // false once it is.
                    scrollShadow.setVisibilityFromNullable(!v.let { isScrolledToBottom(it) })
                }
            }
        }

        // contentView is the credit limit check tag, so screen-reader focus starts there.
        contentView?.requestAccessibilityFocus()
    }

    private fun observeViewModel() {
        with(viewModel) {
            with(getBinding) {
                // Observers are bound to viewLifecycleOwner, and this method runs from
                // onViewCreated. Each new view therefore registers fresh observers, and the old
                // ones stop when their view is destroyed.
                loadingState2.observe(viewLifecycleOwner) {
                    if (it) loadingSpinner.showLoading(R.string.please_wait)
                    else loadingSpinner.hideSpinner()
                }
                appliedState.observe(viewLifecycleOwner) {
                    if (it) startAcceptFlow()
                }
                errorData.observe(viewLifecycleOwner) {
                    // Branches are tried in order and the first matching type wins. Technical
                    // referrals pass true, while duplicate declines and plain referrals pass
                    // false; all three go to DECLINED_COMPLEX.
                    when (it) {
                        is ApplicationTechnicalReferral -> navigateToReferral(true)
                        is ApplicationDeclinedDuplicate -> navigateToReferral(false)
                        is ApplicationReferral -> navigateToReferral(false)
                        is ApplicationDeclined -> navigateToDeclined()
                        is ApplicationReferralDocsRequired -> navigateToDocsRequired()
                        else -> ErrorDialogHandler(this@PreApplicationTermsFragment).showError(it)
                    }
                }

                closeButton.setOnClickListener {
                    analytics.trackClick("Application", "ShowPreSecci")
                    onPreContractClicked()
                }

                tertiaryButton.setOnClickListener {
                    analytics.trackClick("Application", "ShowPreAe")
                    onExplanationClicked()
                }

                secondaryButton.setOnClickListener {
                    analytics.trackClick("Application", "ShowDraftCCA")
                    onDraftAgreementClicked()
                }
                htmlData.observe(viewLifecycleOwner) {
                    with(headerBinding) {
                        webContentScroll.setVisible()
                        // Resetting the scroll means each newly loaded document opens at its start
                        // rather than where the previous one was left.
                        webContentScroll.scrollTo(0, 0)
                        // No base URL is given, so the HTML string is loaded on its own with UTF-8
                        // encoding.
                        contentWebView.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null)
                    }
                }
                dismissEvent.observe(viewLifecycleOwner) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.onb_CC_housekeeping_message),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    private fun startAcceptFlow() {
        analytics.trackSubmit("Application", "Accept")
        with(getBinding.loadingSpinner) {
            showDone(null)
            // Posted on the main looper so the spinner and state switch run on the main thread.
            // The 2000 ms delay keeps the done state on screen before the switch to ACCEPTED.
            Handler(Looper.getMainLooper()).postDelayed({
                hideSpinner()
                onboardingView?.switchToOnboardingState(OrionState.ACCEPTED)
            }, 2000)
        }
    }

    private fun navigateToReferral(tehnicalError: Boolean) {
        analytics.trackSubmit("Application", "Refer")
        val bundle = Bundle().apply {
            // The flag travels with the state switch under the key Extra_tech_error and is true
            // only for technical referrals.
            putBoolean("Extra_tech_error", tehnicalError)
        }
        onboardingView?.switchToOnboardingState(OrionState.DECLINED_COMPLEX, bundle)
    }

    private fun navigateToDeclined() {
        analytics.trackSubmit("Application", "Decline")
        onboardingView?.switchToOnboardingState(OrionState.DECLINED)
    }

    private fun navigateToDocsRequired() {
        analytics.trackSubmit("Application", "Refer")
        // Shares the Refer submit event with referrals but switches to its own docs-required state
        // without a bundle.
        onboardingView?.switchToOnboardingState(OrionState.BOARDING_DECLINED_DOC_REQUIRED)
    }

}
