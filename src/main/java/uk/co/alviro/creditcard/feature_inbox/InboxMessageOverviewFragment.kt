/*
 * Shows one inbox message from its arguments: a header, a body rendered as spanned text and, when
 * both a document type and a document id are present, a button that opens the document. The
 * binding lives from onCreateView to onDestroyView. If ARG_READ is false, the message is marked
 * read in a coroutine that runs once the fragment is started, and any failure is only reported.
 * Opening the PDF tracks an event and navigates to the PDF screen with the document id, type and
 * date.
 */
package uk.co.alviro.creditcard.feature_inbox

import com.fd.accessplusecs.aqua.R
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import reporting.ErrorReporting
import inboxbinding.FragmentInboxMessageOverviewBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.ui.base.BaseStateFragment
import uk.co.alviro.creditcard.core.utils.setVisible
import uk.co.alviro.creditcard.core.utils.toSpanned
import uk.co.alviro.creditcard.navigation.AppNavigator

class InboxMessageOverviewFragment : BaseStateFragment() {

    // view binding
    private var _binding: FragmentInboxMessageOverviewBinding? = null
    /**
     * The getter throws if it is used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var markMessageAsReadUseCase: InboxReadRepository

    @Inject
    lateinit var errorReporting: ErrorReporting

    @Inject
    lateinit var navigator: AppNavigator

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields are filled as early as
        // possible.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // inflate layout first
        _binding = FragmentInboxMessageOverviewBinding.inflate(inflater, container, false)

        // return view
        return binding.root
    }

    override fun onDestroyView() {
        // clear view binding
        _binding = null
        super.onDestroyView()
    }

    override fun setupUI() {

        super.setupUI()
        clearBackStack()

        // Missing arguments show as empty text rather than failing.
        binding.header.text = arguments?.getString(ARG_HEADER) ?: ""
        binding.body.text = arguments?.getString(ARG_BODY)?.toSpanned() ?: ""

        // The PDF button is only shown when the message carries a document
        val documentType = arguments?.getString(ARG_DOCUMENT_TYPE)

        if (documentType != null) {

            val documentId = arguments?.getString(ARG_DOCUMENT_ID)

            // A type with no id leaves the button and the read marking untouched.
            if (documentId != null) {

                binding.buttonOpenPdf.setText(getString(R.string.open_pdf))
                binding.buttonOpenPdf.setVisible()
                binding.buttonOpenPdf.setOnClickListener {
                    openDocumentPdf(documentId, documentType, it)
                }

                // requireArguments throws when there is no bundle, and getBoolean returns false
                // when the key is absent, so a message without ARG_READ is treated as unread.
                if (!requireArguments().getBoolean(ARG_READ)) {

                    // The block waits until the fragment reaches STARTED and is cancelled with the
                    // fragment's lifecycle.
                    lifecycleScope.launchWhenStarted {
                        try {
                            // The document id doubles as the message id sent to the repository.
                            markMessageAsReadUseCase.markMessageRead(messageId = documentId)
                        } catch (e: Exception) {
                            // A failed mark is reported but leaves the screen as it is.
                            errorReporting.report(e)
                        }
                    }
                }
            }
        }
    }

    override fun initViews() {
        switchBipState(OrionState.INBOX_MESSAGE_OVERVIEW)
    }


    private fun openDocumentPdf(documentId: String, docType: String, view:View) {

        analytics.trackEvent("OpenInboxPDF")

        val bundleData = bundleOf(
            "EXTRA_DOCUMENT_ID" to documentId,
            "EXTRA_DOCUMENT_TYPE" to docType,
            "EXTRA_ATTACHMENT_DATE" to (arguments?.getString(ARG_DATE)?:""),
            "EXTRA_IS_TRANSACTION_STATEMENT" to false
        )
        navigator.navigateTo(
            requireContext(),
            AppNavigator.Destination.PDF_ACTIVITY,
            bundleData
        )
    }

    companion object {

        // message information
        const val ARG_DOCUMENT_ID = "ARG_DOCUMENT_ID"
        const val ARG_DOCUMENT_TYPE = "ARG_DOCUMENT_TYPE"
        const val ARG_HEADER = "ARG_HEADER"
        const val ARG_BODY = "ARG_BODY"
        const val ARG_READ = "ARG_READ"
        const val ARG_DATE = "ARG_DATE"
    }
}
