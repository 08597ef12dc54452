/*
 * Shows one statement transaction in a full-screen dialog and offers help about it. newInstance
 * stores the transaction in the arguments, and onViewCreated reads it back and hands it to the
 * view model that onCreateView attached to the binding. The info click branches on brand support.
 * It either closes the dialog and moves the host activity to help and support, or opens a bottom
 * sheet. The sheet offers a confirm dialog that opens the login URL in a browser, and a contact-us
 * deep link. The binding exists only between onCreateView and onDestroyView.
 */
package uk.co.alviro.creditcard.ui.main.transactions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.garderio.BrandRemoteConfig
import app.ui.binding.TransactionDetailsBinding
import app.ui.binding.TransactionGetHelpBottomSheetBinding
import com.fd.accessplusecs.aqua.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import uk.co.alviro.creditcard.bip.OrionServicingActivity
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.ui.base.BaseDialogFragment
import uk.co.alviro.creditcard.core.utils.openExternalBrowser
import uk.co.alviro.creditcard.deeplink.NewDayDeepLinkActivity
import uk.co.alviro.creditcard.model.AppState

class TransactionDetailsFragment : BaseDialogFragment() {

    companion object {
        /**
         * The argument key must match the one read in onViewCreated.
         */
        fun newInstance(statementTransaction: StatementTransaction): TransactionDetailsFragment {
            val fragment = TransactionDetailsFragment()
            fragment.arguments = Bundle().apply {
                putSerializable("ARG_STATEMENT_TRANSACTION_INFO", statementTransaction)
            }
            return fragment
        }
    }
    @Inject
    lateinit var remoteConfig: BrandRemoteConfig

    @Inject
    lateinit var appState: AppState

    private var viewBinding: TransactionDetailsBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = viewBinding!!
    private val screenName = "TransactionsDetails"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the style is set before the dialog is created.
        setStyle(STYLE_NO_FRAME, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = TransactionDetailsBinding.inflate(inflater, container, false)
        // The view model is scoped to this fragment, and the bottom sheet reuses the same
        // instance.
        v.viewModel = ViewModelProvider(this, viewModelFactory).get(TransactionDetailsViewModel::class.java)
        v.clickListener = View.OnClickListener { handleInfoClick() }
        viewBinding = v
        return binding.root
    }

    override fun onDestroyView() {
        // Drops the binding so the destroyed view is not held while the fragment lives on.
        viewBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { analytics.trackScreen(it, screenName) }
        binding.toolbar.setNavigationOnClickListener {
            // Dismissing after the state is saved would fail, so the tap is ignored then.
            if(!isStateSaved) {
                dismiss()
            }
        }
        // A missing argument throws at once, and the cast below assumes it is a
        // StatementTransaction.
        val statementTransaction = arguments?.getSerializable("ARG_STATEMENT_TRANSACTION_INFO") ?:
                                    throw RuntimeException("Must provide statement dates info")

        binding.viewModel?.bindTransaction(statementTransaction as StatementTransaction)
    }

    private fun handleInfoClick() {
        if (appState.isBrandSupported()) {
            openHelpAndSupport()
        } else {
            showOptionsSheet()
        }
    }

    private fun openHelpAndSupport() {
        // The dialog closes first, and the state change applies only when the host is an
        // OrionServicingActivity; any other host gets no navigation.
        dismiss()
        analytics.trackEvent("TransactionsDetails", "NeedHelp")
        (activity as? OrionServicingActivity)?.showState(OrionState.HELP_AND_SUPPORT)
    }

    private fun showOptionsSheet() {
        // Inflated with no parent because the sheet dialog supplies its own container.
        val sheet = TransactionGetHelpBottomSheetBinding.inflate(LayoutInflater.from(context), null, false)
        val sheetDialog = BottomSheetDialog(requireContext())
        sheet.viewModel = binding.viewModel

        sheet.primaryText.setOnClickListener {
            openDontRecogniseDialog()
            sheetDialog.dismiss()
        }

        sheet.secondaryText.setOnClickListener {
            openContactUs()
            sheetDialog.dismiss()
        }

        sheetDialog.setContentView(sheet.root)
        sheetDialog.show()
    }

    private fun openDontRecogniseDialog() {
        // The URL is read when the dialog is built but opened only on OK, and cancellable false
        // forces a button choice.
        val url = remoteConfig.getLoginUrl()

        showAlertDialog(R.string.trans_dont_recognise_pop_title, R.string.trans_dont_recognise_pop_desc, R.string.ok, R.string.cancel_button, {
            requireContext().openExternalBrowser(url)
        }, cancellable = false)
    }

    private fun openContactUs() {
        // Looks up the remote URL by the "contact_us_logged_in" key and opens it through the
        // deep-link activity.
        NewDayDeepLinkActivity.launch(requireContext(), remoteConfig.getUrl("contact_us_logged_in"))
    }
}
