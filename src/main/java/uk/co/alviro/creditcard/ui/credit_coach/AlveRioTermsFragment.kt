/*
 * Shows the terms and conditions as a full-screen, non-cancellable dialog where the user accepts
 * or declines registration. It shares AlveRioViewModel with its activity. The buttons send accept
 * or decline to the view model, and observers on state, error and loading close the dialog,
 * re-enable the buttons or change the footer and title. The body text gets two clickable
 * privacy-policy links that open a web dialog. The binding exists only between onCreateView and
 * onDestroyView, and the view model must be set in onAttach before onViewCreated registers
 * observers.
 */
package uk.co.alviro.creditcard.ui.credit_coach

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.TermsConditionsBinding
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.core.ui.base.BaseDialogFragment
import uk.co.alviro.creditcard.core.ui.webview.WebDialogFragment
import uk.co.alviro.creditcard.core.utils.setVisibilityFromNullable

class AlveRioTermsFragment : BaseDialogFragment() {
    private lateinit var viewModel: AlveRioViewModel
    /**
     * Copied from the loading LiveData; when true, the back button skips onClosed.
     */
    private var hasConsented = false

    private var binding: TermsConditionsBinding? = null
    /**
     * Throws if read outside the view's lifetime, since onDestroyView sets binding to null.
     */
    private val dataBinding get() = binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.setCancelable(false)
        observeViewModel()
        setupViews()

        analytics.trackScreen("CCTerms")
    }

    private fun setupViews() {
        with(dataBinding) {
            backButton.setOnClickListener {
                if (!hasConsented) {
                    viewModel.onClosed()
                }
                this@AlveRioTermsFragment.dismiss()
            }
            acceptButton.setOnClickListener {
                analytics.trackEvent("CCTerms", "Accept")
                // Both buttons stay disabled until the view model answers, so a second tap can't
                // send another request; the error observer enables them again.
                dataBinding.acceptButton.isEnabled = false
                dataBinding.declineButton.isEnabled = false
                viewModel.updateUserRegistrationWhenAcceptTCs()
            }
            declineButton.setOnClickListener {
                analytics.trackEvent("CCTerms", "Decline")
                dataBinding.acceptButton.isEnabled = false
                dataBinding.declineButton.isEnabled = false
                viewModel.updateUserRegistrationWhenDeclineTCs()
            }
            (getString(R.string.credit_coach_register_terms_and_conditions_main_body)).also {
                setupTermsText(it)
            }
        }
    }




    private fun setupTermsText(text: String) {
        val tuPrivacyPolicy = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val title = getString(R.string.credit_coach_privacy_policy_title)
                showWebPopup("https://www.transunion.co.uk/legal/privacy-centre", title)
            }
        }
        val ownPrivacyPolicy = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val title = getString(R.string.credit_coach_privacy_policy_title)
                showWebPopup("https://www.cardprovider.example/privacy-policy", title)
            }
        }
        val ss = SpannableString(text)
        val privacyLink = getString(R.string.view_privacy_policy)
        // The first occurrence of the link phrase gets the own-policy span and the last occurrence
        // gets the other one. For example, a phrase of length 14 at 40 and 120 gives ranges 40-54
        // and 120-134; if the phrase appears only once, both spans cover the same range.
        val firstcCommonIndex = text.indexOf(privacyLink)
        ss.setSpan(ownPrivacyPolicy, firstcCommonIndex, firstcCommonIndex + privacyLink.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Set second link
        val tuFirstcCommonIndex = text.lastIndexOf(privacyLink)
        ss.setSpan(tuPrivacyPolicy, tuFirstcCommonIndex, tuFirstcCommonIndex + privacyLink.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod is what makes the ClickableSpans respond to taps.
        dataBinding.bodyText.movementMethod = LinkMovementMethod.getInstance()
        dataBinding.bodyText.text = ss
    }

    private fun observeViewModel() {
        viewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                AlveRioViewModel.AlveRioState.ERROR_REGISTERING,
                AlveRioViewModel.AlveRioState.LOADING,
                AlveRioViewModel.AlveRioState.NO_CONSENT,
                AlveRioViewModel.AlveRioState.DATA_RECEIVED -> {
                    // Any open alert is closed first so it doesn't outlive the dialog; each of
                    // these four states ends this screen.
                    alertDialog?.takeIf { it.isShowing }?.run { dismiss() }
                    dismiss()
                }
                else -> {
                    // don't need to handle other states
                }
            }
        }
        viewModel.error.observe(viewLifecycleOwner) { error ->
            error ?: return@observe
            with(dataBinding) {
                acceptButton.isEnabled = true
                declineButton.isEnabled = true
            }
            val message = getString(R.string.error_generic_message)
            showAlertDialog(message, null, R.string.label_ok)
        }
        viewModel.loading.observe(viewLifecycleOwner) { consented ->
            dataBinding.bottomFooter.setVisibilityFromNullable(!consented)
            dataBinding.titleText.setVisibilityFromNullable(!consented)
            hasConsented = consented
        }
    }

    private fun showWebPopup(url: String, inTitle: String) {
        val webFragment = WebDialogFragment.newInstance(url, true, inTitle, true, false)
        val fragmentManager = parentFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // An existing dialog with the same tag is removed in the same transaction, so only one web
        // popup is shown at a time; the back-stack entry lets popping the stack undo the show.
        fragmentManager.findFragmentByTag("POPUP_DIALOG_TAG")?.let { transaction.remove(it) }
        transaction.addToBackStack(null)
        webFragment.show(transaction, "POPUP_DIALOG_TAG")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Scoped to the activity, so the view model instance is shared with the activity and with
        // any other fragment that requests it the same way.
        activity?.let {
            viewModel = ViewModelProvider(it, viewModelFactory).get(AlveRioViewModel::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.FullScreenDialogAlveRioStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TermsConditionsBinding.inflate(inflater, container, false)
        return dataBinding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        val className = AlveRioTermsFragment::class.java.name
    }
}
