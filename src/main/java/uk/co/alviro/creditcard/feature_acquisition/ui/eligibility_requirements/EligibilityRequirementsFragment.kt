/*
 * Shows the eligibility requirements step of onboarding: a scrolling form with back, continue and
 * retry buttons, plus a panel that shows an HTML summary in a web view. The view model is created
 * in onAttach. The bindings live from onCreateView to onDestroyView. onViewCreated wires the
 * layout and the LiveData observers, then calls onContinueClicked on the view model. Summary HTML
 * flows from the view model's summaryText into loadHtml, and retry or a matching activity result
 * either reuses that cached text or asks the view model to load it. A shadow marks unseen content
 * below the scroll area, and the download icon saves a PDF once storage permission is granted.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.eligibility_requirements

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import binding.FiveButtonBinding
import binding.IdCheckHeaderBinding
import binding.ImageWebBinding
import binding.ScrollFormBinding
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.utils.buttonClickedKey
import uk.co.alviro.creditcard.core.utils.requestAccessibilityFocus
import uk.co.alviro.creditcard.core.utils.setGone
import uk.co.alviro.creditcard.core.utils.setVisibilityFromNullable
import uk.co.alviro.creditcard.core.utils.setVisible
import uk.co.alviro.creditcard.feature_acquisition.base.BaseOnboardingFragment
import uk.co.alviro.creditcard.feature_acquisition.utils.ErrorDialogHandler
import uk.co.alviro.creditcard.feature_acquisition.utils.isScrolledToBottom

class EligibilityRequirementsFragment : BaseOnboardingFragment() {

    companion object {
        /**
         * Matched in onRequestPermissionsResult, where a grant leads to savePDF.
         */
        private const val WRITE_EXTERNAL_PERMISSION_REQUEST_CODE = 2
        /**
         * onActivityResult reloads the summary only when this code arrives with RESULT_OK.
         */
        private const val ELIGIBILITY_REQUIREMENTS_INFO_REQUEST_CODE = 20191119
    }

    /**
     * Each binding is non-null only between onCreateView and onDestroyView; reading its getter
     * outside that window throws because of the !! operator.
     */
    private var _binding: ScrollFormBinding? = null
    private val binding get() = _binding!!
    private var _headerBinding: IdCheckHeaderBinding? = null
    private val headerBinding get() = _headerBinding!!
    private var _footerBinding: FiveButtonBinding? = null
    private val footerBinding get() = _footerBinding!!
    private var _webBinding: ImageWebBinding? = null
    private val webBinding get() = _webBinding!!
    /**
     * Assigned in onAttach, which runs before any view callback that reads it.
     */
    private lateinit var viewModel: EligibilityRequirementsViewModel

    private val checklistScreenName = "CheckEligibilityCriteriaChecklist"
    private val listScreenName = "CheckEligibilityCriteriaList"

    override val trackingSource: String
        get() = listScreenName

    override val trackingId: String
        get() = checklistScreenName

    override val orionState = OrionState.ELIGIBILITY_REQUIREMENTS

    override val contentView: View
        get() = headerBinding.headerTitle

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The provider is scoped to this fragment, so the same view model instance is returned for
        // as long as the fragment's scope lives.
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(EligibilityRequirementsViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = ScrollFormBinding.inflate(inflater, container, false)
        // The three child bindings come from sections of the one inflated layout, so they share
        // its lifetime.
        _headerBinding = binding.bodySection
        _footerBinding = binding.topSection
        _webBinding = binding.footerSection
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        _headerBinding = null
        _footerBinding = null
        _webBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpLayout(binding)
    }

    override fun onContentReady() {
        // Retry reuses loadOrRequestContent, so it shows cached HTML when there is some instead of
        // reloading.
        headerBinding.buttonBack.setOnClickListener { onBackClick(it) }
        footerBinding.firstButton.setOnClickListener { onContinueClick(it) }
        footerBinding.buttonSummary.setOnClickListener { onRetryClick(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For example, code 20191119 with RESULT_OK and firstActionButton in the extras reloads. A
        // missing extra yields -1 and a null intent yields null, and neither matches.
        if (resultCode == Activity.RESULT_OK && requestCode == ELIGIBILITY_REQUIREMENTS_INFO_REQUEST_CODE &&
            data?.getIntExtra(buttonClickedKey, -1) == R.id.firstActionButton
        ) {
            loadOrRequestContent()
        }
    }

    private fun setUpLayout(scrollFormBinding: ScrollFormBinding) {
        headerBinding.idCheckTracker.setVisible()
        headerBinding.headerTitle.text = getString(R.string.onb_eligibility_requirements)
        footerBinding.buttonSummary.setVisible()
        observeViewModel()
        // Only the view argument matters to the shadow; the scroll offsets are passed on but
        // ignored.
        scrollFormBinding.scrollContainer.setOnScrollChangeListener(
            fun(
                scrollView: View,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                updateScrollShadow(scrollFormBinding, scrollView, scrollX, scrollY)
            })
        val scrollView = binding.scrollContainer
        // Before the ScrollView is laid out, its bottom check cannot reflect the content height,
        // so the first check waits for a one-shot layout listener; otherwise it runs at once.
        if (!ViewCompat.isLaidOut(scrollView) || scrollView.isLayoutRequested) {
            scrollView.addOnLayoutChangeListener(ScrollShadowLayoutListener(scrollFormBinding))
        } else {
            binding.scrollViewShadow.setVisibilityFromNullable(!scrollView.isScrolledToBottom())
        }

        val scrollWebViewBinding = webBinding
        scrollWebViewBinding.infoIcon.setOnClickListener { onDownloadClick(it) }
        // Closing only hides the panel; the summary text stays in the view model for the next
        // retry.
        scrollWebViewBinding.closeIcon.setOnClickListener {
            scrollWebViewBinding.webContentScroll.setGone()
        }
    }

    // The shadow stays visible while there is still content below the visible area
    private fun updateScrollShadow(
        binding: ScrollFormBinding,
        scrollView: View,
        @Suppress("UNUSED_PARAMETER") scrollX: Int,
        @Suppress("UNUSED_PARAMETER") scrollY: Int,
    ) {
        // The listener receives a plain View, so a smart cast is needed. Any other view type
        // leaves the shadow unchanged.
        if (scrollView is ScrollView) {
            binding.scrollViewShadow.setVisibilityFromNullable(!scrollView.isScrolledToBottom())
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            WRITE_EXTERNAL_PERMISSION_REQUEST_CODE -> {
                // Only the first result, the write permission, is checked. An empty array from a
                // cancelled request gives null, so nothing is saved.
                if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                    viewModel.savePDF()
                }
            }
        }
    }

    /**
     * While the web panel is showing, a dismissal closes the panel first; only a second dismissal
     * reaches super.
     */
    override fun dismissHost() {
        val webView = webBinding.webContentScroll
        if (webView.visibility == View.VISIBLE) {
            webView.setGone()
        } else {
            super.dismissHost()
        }
    }

    private fun observeViewModel() {
        // Showing the spinner while loading and hiding it afterwards. When loading ends,
        // accessibility focus moves to the back button.
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            val spinner = binding.spinner
            if (isLoading) spinner.showLoading(R.string.onb_accessibility_loading_please_wait)
            else {
                spinner.hideSpinner()
                headerBinding.buttonBack.requestAccessibilityFocus()
            }
        }
        // A null error is ignored; anything else opens an error dialog.
        viewModel.error.observe(viewLifecycleOwner) { error ->
            error?.apply { ErrorDialogHandler(this@EligibilityRequirementsFragment).showError(this) }
        }
        // The event's value is ignored; every emission shows the same long toast.
        viewModel.navigationEvent.observe(viewLifecycleOwner) { _ ->
            Toast.makeText(requireContext(), getString(R.string.onb_CC_housekeeping_message), Toast.LENGTH_LONG).show()
        }
        // A non-null summary opens the web panel with that HTML.
        viewModel.summaryText.observe(viewLifecycleOwner) { html ->
            html?.apply {
                loadHtml(this)
            }
        }

        // Called only after all four observers are attached, so the values it triggers are
        // observed.
        viewModel.onContinueClicked()
    }

    private fun onDownloadClick(@Suppress("UNUSED_PARAMETER") view: View) {
        analytics.trackEvent(
            "CheckEligibility",
            "DownloadDocument"
        )
        // Without write permission, both write and read are requested; the answer returns through
        // onRequestPermissionsResult with code 2.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                WRITE_EXTERNAL_PERMISSION_REQUEST_CODE
            )
        } else {
            viewModel.savePDF()
        }
    }

    private fun loadHtml(html: String) {
        val scrollWebViewBinding = webBinding
        // The panel is shown and reset to the top so each new summary starts at its beginning.
        scrollWebViewBinding.webContentScroll.setVisible()
        scrollWebViewBinding.webContentScroll.scrollTo(0, 0)
        // loadData reads the text as URL-encoded, so "%" and "#" are escaped to reach the page as is.
        val escapedHtml = html.replace("%", "%25").replace("#", "%23")
        // For example, "50% #1" becomes "50%25 %231". Percent signs must be replaced first, or the
        // % in %23 would itself become %2523.
        scrollWebViewBinding.contentWebView.loadData(escapedHtml, "text/html", "UTF-8")
    }

    private fun onBackClick(@Suppress("UNUSED_PARAMETER") view: View) {
        analytics.trackEvent(
            "CheckEligibility",
            "Back"
        )
        // When onboardingView is null, the back tap is tracked but no state change happens.
        onboardingView?.switchToOnboardingState(OrionState.ELIGIBILITY_INFORMATION)
    }

    private fun onContinueClick(@Suppress("UNUSED_PARAMETER") view: View) {
        analytics.trackEvent(
            "CheckEligibility",
            "Continue"
        )
        // Continue always moves to APPLICATION. It doesn't check whether the summary was loaded or
        // read.
        onboardingView?.switchToOnboardingState(OrionState.APPLICATION)
    }

    private fun onRetryClick(@Suppress("UNUSED_PARAMETER") view: View) {
        loadOrRequestContent()
    }

    private fun loadOrRequestContent() {
        // A null value means no summary is cached yet. In that case loadSummaryBox is called, and
        // its result reaches loadHtml through the summaryText observer.
        val html = viewModel.summaryText.value
        if (html == null) {
            viewModel.loadSummaryBox()
        } else {
            loadHtml(html)
        }
    }

    /**
     * Registered once before the first layout. It removes itself on its first callback, so the
     * shadow is set exactly once from the laid-out container.
     */
    class ScrollShadowLayoutListener(private val binding: ScrollFormBinding) :
        View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // A null view leaves the listener registered and the shadow untouched.
            view?.apply {
                removeOnLayoutChangeListener(this@ScrollShadowLayoutListener)
                binding.scrollViewShadow.setVisibilityFromNullable(!binding.scrollContainer.isScrolledToBottom())
            }
        }
    }
}
