/*
 * Shows a full-screen, frameless dialog with the details of one statement, whose StatementDateInfo
 * arrives in the arguments Bundle built by newInstance. The view binding is wired to an
 * activity-scoped StatementDetailsViewModel, and onViewCreated reads the argument, hands it to the
 * view model and starts the load. When the view model's error flag turns true, an alert opens
 * whose positive button repeats the load. The footer text launches PdfActivity for the same
 * statement.
 */
package uk.co.alviro.creditcard.ui.main.transactions.statements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.fd.accessplusecs.aqua.R
import app.ui.binding.StatementDetailsBinding
import uk.co.alviro.creditcard.core.model.data.StatementDateInfo
import uk.co.alviro.creditcard.core.ui.base.BaseDialogFragment
import uk.co.alviro.creditcard.ui.main.transactions_old.PdfActivity

class StatementDetailsFragment : BaseDialogFragment() {

    private lateinit var statementDetailsViewModel: StatementDetailsViewModel
    private lateinit var statementDateInfo: StatementDateInfo

    private var _binding: StatementDetailsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView; _binding is cleared in
     * onDestroyView so the destroyed view is not kept alive by this fragment.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shared with the hosting activity
        statementDetailsViewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(StatementDetailsViewModel::class.java)
        // Called in onCreate so the frameless full-screen style is already set when the dialog
        // itself is built.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = StatementDetailsBinding.inflate(inflater, container, false).apply {
            viewModel = this@StatementDetailsFragment.statementDetailsViewModel
            lifecycleOwner = viewLifecycleOwner
        }

        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener(::onNavigateUpClicked)

        (arguments?.getSerializable(ARG_STATEMENT_DATE_INFO) as? StatementDateInfo)?.let {
            statementDateInfo = it
        } ?: throw RuntimeException("Must provide statement dates info")

        // statementDateInfo must be assigned before this point, because the footer click and the
        // view model calls below read it; a missing or wrong-typed argument throws instead of
        // continuing.
        binding.footerText.setOnClickListener(::onViewStatementClicked)

        // Observed before the load starts so a failure is not missed; the flag is false for
        // IsLoading and Success, and in those cases nothing is shown.
        statementDetailsViewModel.getHasError().observe(this, ::onHasErrorChanged)

        statementDetailsViewModel.setStatementDateInfo(statementDateInfo)
        statementDetailsViewModel.loadStatementDetails()
    }

    private fun onNavigateUpClicked(v: View) {
        dismiss()
    }

    private fun onViewStatementClicked(v: View) {
        analytics.trackEvent(CATEGORY_TRANSACTIONS, ACTION_VIEW_STATEMENT)
        PdfActivity.start(requireContext(), statementDateInfo)
    }

    private fun onHasErrorChanged(hasError: Boolean) {
        if (hasError) showErrorDialog()
    }

    private fun showErrorDialog() {
        // Choosing the positive button calls loadStatementDetails again, which first resets the
        // state to IsLoading and so clears the error flag.
        showAlertDialog(
            titleRes = null, messageRes = R.string.error_generic_message,
            positiveRes = R.string.ok, negativeRes = R.string.cancel_button,
            posButton = { statementDetailsViewModel.loadStatementDetails() })
    }

    companion object {

        private const val ARG_STATEMENT_DATE_INFO = "ARG_STATEMENT_DATE_INFO"
        private const val CATEGORY_TRANSACTIONS = "Transactions"
        private const val ACTION_VIEW_STATEMENT = "ViewStatement"

        fun newInstance(statementDateInfo: StatementDateInfo): StatementDetailsFragment {
            return StatementDetailsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_STATEMENT_DATE_INFO, statementDateInfo)
                }
            }
        }
    }
}
