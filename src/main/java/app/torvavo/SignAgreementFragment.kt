/*
 * Drives a two-panel agreement screen: an introduction panel (signBinding) and a document panel
 * (tagBinding) with a web view. Both panels are inflated together and shown or hidden by
 * visibility. A presenter created in onAttach is attached in onResume and detached in onPause. On
 * attach it pushes the agreement HTML to showHtml. Button clicks go to the presenter, which calls
 * back showTagIntro, saveDocument or goToNextStep. Each panel's divider is shown only while its
 * scroll view is not at the bottom, and the help link's dialog answers through onActivityResult,
 * which may open the dialler.
 */
package app.torvavo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.view.ViewCompat
import binding.ActionScrollBinding
import binding.CompositeBinding
import binding.ScrollFormBinding
import com.fd.accessplusecs.aqua.R
import storage.ApplicationKeyStorage
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.utils.SnackBarType
import uk.co.alviro.creditcard.core.utils.requestAccessibilityFocus
import uk.co.alviro.creditcard.core.utils.setGone
import uk.co.alviro.creditcard.core.utils.setVisible
import uk.co.alviro.creditcard.core.utils.setVisibilityFromNullable
import uk.co.alviro.creditcard.core.utils.showSnackBar
import uk.co.alviro.creditcard.core.utils.toSpanned
import uk.co.alviro.creditcard.feature_acquisition.base.BaseOnboardingFragment
import uk.co.alviro.creditcard.feature_acquisition.utils.isScrolledToBottom
import javax.inject.Inject

/**
 * Fragment for signing the agreement.
 */
class SignAgreementFragment : BaseOnboardingFragment(), SignAgreementView {

    /**
     * Private store the documents are read from.
     */
    @Inject
    lateinit var privateStore: ApplicationKeyStorage

    /**
     * Assigned in onAttach, so it exists before onResume attaches it.
     */
    private lateinit var presenter: SignAgreementPresenter

    /**
     * Both bindings are non-null only from onCreateView to onDestroyView. The callbacks below
     * check for null, so a presenter call after the view is gone does nothing.
     */
    private var signBinding: ActionScrollBinding? = null
    private var tagBinding: ScrollFormBinding? = null

    /**
     * Holds the deepest scrollY seen. It is reported as scroll depth on the first next-document
     * click and is reset to 0 when the document panel appears.
     */
    private var maxScrollY = 0
    /**
     * Set to true on the first next-document click and never cleared. After that, maxScrollY stops
     * growing and depth is not reported again.
     */
    private var scrolledToEnd = false

    override val contentView: View? get() = null
    override val trackingSource: String get() = ""
    override val orionState: OrionState get() = OrionState.TERMS_AND_CONDITIONS_ONE
    override val trackingId: String get() = "OfferAcceptedSignAgreement"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Building the presenter here also reads the agreement HTML from privateStore, because the
        // presenter reads it in its constructor.
        presenter = SignAgreementPresenterImpl(privateStore)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Both panels come from one layout; showIntroduction and showTagIntro decide which one is
        // visible.
        val binding = CompositeBinding.inflate(inflater, container, false)
        signBinding = binding.actionScrollLayout
        tagBinding = binding.scrollFormLayout
        return binding.root
    }

    /**
     * A panel whose binding is null simply gets no listeners.
     */
    override fun onContentReady() {
        val sign = signBinding
        if (sign != null) {
            with(sign) {
                button.setOnClickListener { onContinueClick(it) }
                subtitleText.setOnClickListener { onHelpClick(it) }
                scrollView.setOnScrollChangeListener { clickedView, scrollX, scrollY, oldScrollX, oldScrollY ->
                    onSignScrollChanged(
                        sign,
                        clickedView,
                        scrollX,
                        scrollY,
                        oldScrollX,
                        oldScrollY
                    )
                }
            }
        }
        val tag = tagBinding
        if (tag != null) {
            with(tag) {
                submitButton.setOnClickListener { onDownloadClick(it) }
                // The document panel's cancel button acts as the next-document action and receives
                // the binding so it can report scroll depth.
                cancelButton.setOnClickListener { onNextDocumentClick(tag, it) }
                scrollView.setOnScrollChangeListener { clickedView, scrollX, scrollY, oldScrollX, oldScrollY ->
                    onTagScrollChanged(
                        tag,
                        clickedView,
                        scrollX,
                        scrollY,
                        oldScrollX,
                        oldScrollY
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        signBinding = null
        tagBinding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        presenter.attach(this)
    }

    override fun onPause() {
        presenter.detach()
        super.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both dialog buttons return RESULT_OK, so the request code alone separates confirm from
        // cancel. ONBOARDING_HELP is tracked and opens the dialler, while CLOSE_HELP is only
        // tracked.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                ONBOARDING_HELP -> {
                    analytics.trackClick(SIGN_DOCUMENTS, ITEM_CALL_HELPLINE)
                    callHelpCenter()
                }
                CLOSE_HELP -> analytics.trackClick(SIGN_DOCUMENTS, ITEM_CLOSE_HELP)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new view starts on the introduction panel, with the document panel gone.
        showIntroduction()
        val sign = signBinding
        if (sign != null) {
            with(sign) {
                subtitleText.text = getString(R.string.terms_introduction_help).toSpanned()
                val scrollView = scrollView
                // Update the shadow now if the scroll view is already laid out, otherwise after its layout
                if (ViewCompat.isLaidOut(scrollView) && !scrollView.isLayoutRequested) {
                    divider.setVisibilityFromNullable(!scrollView.isScrolledToBottom())
                } else {
                    // The listener removes itself on its first call, so this deferred check runs
                    // only once.
                    scrollView.addOnLayoutChangeListener(SignAgreementShadowListener(this, scrollView))
                }
                ViewCompat.setAccessibilityHeading(titleText, true)
                titleText.requestAccessibilityFocus()
            }
        }
        val tag = tagBinding
        if (tag != null) {
            ViewCompat.setAccessibilityHeading(tag.titleText, true)
        }
        analytics.trackScreen(SIGN_AGREEMENT, OFFER_ACCEPTED_SIGN_AGREEMENT)
    }

    override fun showHtml(html: String) {
        val tag = tagBinding ?: return
        // The HTML is passed as a string, with no base URL and no history URL, and is read as
        // text/html in UTF-8.
        tag.webView.loadDataWithBaseURL(null, html, TEXT_HTML, UTF8, null)
    }

    override fun saveDocument(filename: String) {
        // The bytes are read from privateStore at the moment of saving and passed on exactly as
        // returned, with the same filename.
        val data = privateStore.readFile(filename)
        onboardingView?.saveBinaryData(filename, data)
    }

    override fun goToNextStep() {
        onboardingView?.switchToOnboardingState(OrionState.TERMS_AND_CONDITIONS_TWO)
    }

    override fun showTagIntro() {
        analytics.trackScreen(PRE_CONTRACT_BOARDING_TCS, OFFER_ACCEPTED_SIGN_AGREEMENT)
        signBinding?.contentLayout?.setGone()
        // Resetting here means the depth later reported covers only scrolling in the document
        // panel.
        maxScrollY = 0
        val tag = tagBinding ?: return
        tag.contentLayout.setVisible()
        val scrollView = tag.scrollView
        if (ViewCompat.isLaidOut(scrollView) && !scrollView.isLayoutRequested) {
            tag.divider.setVisibilityFromNullable(!scrollView.isScrolledToBottom())
        } else {
            // This listener is the same kind of deferred one-shot divider update as the one used
            // for the introduction panel.
            scrollView.addOnLayoutChangeListener(TagPostShadowListener(tag, scrollView))
        }
    }

    private fun onTagScrollChanged(
        binding: ScrollFormBinding,
        view: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Scrolling in either panel feeds the same maxScrollY, which is why showTagIntro resets
        // it.
        updateMaxScroll(scrollY, scrolledToEnd)
        if (view is ScrollView) {
            binding.divider.setVisibilityFromNullable(!view.isScrolledToBottom())
        }
    }

    private fun onSignScrollChanged(
        binding: ActionScrollBinding,
        view: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        updateMaxScroll(scrollY, scrolledToEnd)
        if (view is ScrollView) {
            binding.divider.setVisibilityFromNullable(!view.isScrolledToBottom())
        }
    }

    private fun updateMaxScroll(scrollY: Int, scrolledToEnd: Boolean) {
        // Example: with maxScrollY at 120, a scrollY of 300 raises it to 300, and a later 200
        // leaves it unchanged. Once scrolledToEnd is true, no value changes it.
        if (scrollY > maxScrollY && !scrolledToEnd) {
            maxScrollY = scrollY
        }
    }

    private fun callHelpCenter() {
        try {
            val phoneNumber = getString(R.string.bip_help_center_number)
            // Builds a "tel:" URI. ACTION_DIAL opens the dialler with the number filled in but
            // does not place the call.
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("$TEL:$phoneNumber")))
        } catch (error: Exception) {
            tagBinding?.let {
                it.root.showSnackBar(SnackBarType.ERROR, R.string.call_help_center_error)
            } ?: signBinding?.let {
                it.root.showSnackBar(SnackBarType.ERROR, R.string.call_help_center_error)
            }
        }
    }

    private fun showNeedHelpDialog() {
        // Passing this as the target makes the dialog's buttons answer through this fragment's
        // onActivityResult with ONBOARDING_HELP or CLOSE_HELP.
        NeedHelpDialogFragment.newInstance(this, ONBOARDING_HELP)
            .show(parentFragmentManager, NeedHelpDialogFragment.tag)
    }

    private fun showIntroduction() {
        signBinding?.contentLayout?.setVisible()
        tagBinding?.contentLayout?.setGone()
    }

    private fun onContinueClick(view: View) {
        analytics.trackEvent(SIGN_DOCUMENTS, ITEM_CONTINUE)
        analytics.trackClick(SIGN_DOCUMENTS, ITEM_CONTINUE)
        presenter.onContinue()
    }

    private fun onHelpClick(view: View) {
        showNeedHelpDialog()
    }

    private fun onDownloadClick(view: View) {
        analytics.trackClick(SIGN_DOCUMENTS, ITEM_DOWNLOAD_DOCUMENT)
        presenter.onDownload()
    }

    private fun onNextDocumentClick(binding: ScrollFormBinding, view: View) {
        analytics.trackClick(SIGN_DOCUMENTS, ITEM_NEXT_DOCUMENT)
        // Depth is reported only on the first click, before the flag below is set.
        if (!scrolledToEnd) {
            analytics.trackScrollDepth(maxScrollY, binding.scrollView, SIGN_DOCUMENTS)
        }
        scrolledToEnd = true
        // The presenter responds with goToNextStep, which moves onboarding to
        // TERMS_AND_CONDITIONS_TWO.
        presenter.onNextDocument()
    }

    /**
     * Updates the scroll shadow once the scroll view has been laid out.
     */
    class SignAgreementShadowListener(
        private val binding: ActionScrollBinding,
        private val scrollView: ScrollView
    ) : View.OnLayoutChangeListener {
        /**
         * Removing itself first means the divider is set once, on the first layout after
         * registration, and not on later layouts.
         */
        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            view.removeOnLayoutChangeListener(this)
            binding.divider.setVisibilityFromNullable(!scrollView.isScrolledToBottom())
        }
    }

    /**
     * Updates the scroll shadow once the scroll view has been laid out.
     */
    class TagPostShadowListener(
        private val binding: ScrollFormBinding,
        private val scrollView: ScrollView
    ) : View.OnLayoutChangeListener {
        /**
         * Removes itself on the first layout and then sets the document panel's divider, just as
         * SignAgreementShadowListener does for the introduction panel.
         */
        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            view.removeOnLayoutChangeListener(this)
            binding.divider.setVisibilityFromNullable(!scrollView.isScrolledToBottom())
        }
    }

    companion object {
        /**
         * Used as the dialog's request code, so its confirm button returns this value.
         */
        private const val ONBOARDING_HELP = 1100123
        /**
         * Has to equal CLOSE_HELP in NeedHelpDialogFragment, since that dialog sends its own copy
         * of the value.
         */
        private const val CLOSE_HELP = 1100124
        private const val SIGN_DOCUMENTS = "SignDocuments"
        private const val SIGN_AGREEMENT = "SignAgreement"
        private const val PRE_CONTRACT_BOARDING_TCS = "PreContract_BoardingTCs"
        private const val OFFER_ACCEPTED_SIGN_AGREEMENT = "OfferAcceptedSignAgreement"
        private const val ITEM_CONTINUE = "Continue"
        private const val ITEM_DOWNLOAD_DOCUMENT = "DownloadDocument"
        private const val ITEM_NEXT_DOCUMENT = "NextDocument"
        private const val ITEM_CALL_HELPLINE = "CallHelpCenter"
        private const val ITEM_CLOSE_HELP = "CloseHelp"
        private const val TEXT_HTML = "text/html"
        private const val UTF8 = "UTF-8"
        private const val TEL = "tel"
    }
}
