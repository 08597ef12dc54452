/*
 * Shows an HTML document in a web view and lets the user either save a matching PDF or move on to
 * the next onboarding state. The presenter is built in onAttach and attached in onResume, which
 * pushes the HTML through showHtml. It is detached in onPause, so presenter callbacks only reach
 * this fragment while it is resumed. A scroll listener records the deepest scroll offset until the
 * first "next" click reports it to analytics, and hides the divider once the scroll view reaches
 * the bottom. The binding only exists between onCreateView and onDestroyView.
 */
package app.torvavo

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView

import binding.FragmentSignDocumentsBinding

import javax.inject.Inject

import storage.ApplicationKeyStorage

import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.utils.setVisibilityFromNullable
import uk.co.alviro.creditcard.feature_acquisition.base.BaseOnboardingFragment
import uk.co.alviro.creditcard.feature_acquisition.utils.isContentShorterThanScroll
import uk.co.alviro.creditcard.feature_acquisition.utils.isScrolledToBottom

class SignDocumentsFragment : BaseOnboardingFragment(), SignDocumentsView{

    /**
     * Must already hold a value when onAttach runs, because the presenter constructor reads a file
     * from it at once; an uninitialised lateinit throws.
     */
    @Inject
    lateinit var privateStore: ApplicationKeyStorage

    private val screenName = "YourAccount_TermsAndConditions1"
    private val eventName = "OfferAcceptedSignAgreement"
    private lateinit var presenter: SignDocumentsPresenter

    private var maxScrollY = 0
    private var analyticsSent = false
    private var _binding: FragmentSignDocumentsBinding? = null

    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, because
     * _binding is null then.
     */
    private val binding get() = _binding!!

    /**
     * Only ever raises the recorded maximum, and freezes it once analytics has been sent. For
     * example, offsets 120, 400 and 250 leave 400.
     */
    private fun updateMaxScroll(scrollY: Int, sent: Boolean) {
        if (scrollY > maxScrollY && !sent) maxScrollY = scrollY
    }

    override fun showHtml(html: String) {
        binding.idCheckProgress.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }

    /**
     * The bytes come straight from the key storage. If onboardingView is null, nothing is saved.
     */
    override fun savePdf(filename: String) {
        val fileContent = privateStore.readFile(filename)
        onboardingView?.saveBinaryData(filename, fileContent)
    }

    override val trackingSource: String get() = eventName

    override val trackingId: String get() = screenName

    override fun openBoardingTcs() {
        onboardingView?.switchToOnboardingState(OrionState.BOARDINGTCS)
    }

    override val contentView: View get() = binding.titleText

    override val orionState: OrionState get() = OrionState.TERMS_AND_CONDITIONS_TWO

    override fun onContentReady() {
        binding.run {
            // actions
            buttonYes.setOnClickListener {
                analytics.trackEvent("SignDocuments", "DownloadDocument")
                presenter.onDownloadClicked()
            }

            // The scroll depth is reported at most once per fragment instance. analyticsSent is
            // set after the first click, and that also stops updateMaxScroll from changing
            // maxScrollY.
            buttonNo.setOnClickListener {
                analytics.trackEvent("SignDocuments", "NextDocument")
                if (!analyticsSent) {
                    analytics.trackScrollDepth(maxScrollY, mainScrollView, "SignDocuments")
                }

                analyticsSent = true
                presenter.onNextClicked()
            }

            // Only the new vertical offset is used; the horizontal and old offsets are ignored.
            mainScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { view: View, _: Int, scrollY: Int, _: Int, _: Int ->
                updateMaxScroll(scrollY, analyticsSent)

                // The type check is needed because the listener receives a plain View, while
                // isScrolledToBottom is an extension on ScrollView.
                if (view is ScrollView && view.isScrolledToBottom()) {
                    dividerView.visibility = View.GONE
                } else {
                    dividerView.visibility = View.VISIBLE
                }
            })
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A new presenter is created on every attach, so the HTML file is read again each time.
        presenter = SignDocumentsPresenterImpl(privateStore)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentSignDocumentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment drops its view references as soon as its view is
        // destroyed.
        _binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        presenter.detachView()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Attaching after super makes the presenter call showHtml again on every resume, so the
        // web view is reloaded each time the screen returns.
        presenter.attachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // Waits 300 ms before measuring, so the content has time to lay out. It then passes
            // whether the content does not fit in the scroll view.
            Handler(Looper.getMainLooper()).postDelayed({
                dividerView.setVisibilityFromNullable(!mainScrollView.isContentShorterThanScroll())
            }, 300)
        }
    }
}
