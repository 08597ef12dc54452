/*
 * Shows the statement dates screen. The view model is obtained on attach, and the layout and
 * adapter are built when the view is created. Loading starts from setupBackHandling once the list
 * has its layout manager. Tapping a row opens a StatementDetailsFragment dialog for that
 * statement's date info, and the dialog is dismissed when the fragment pauses. The view model's
 * entry list feeds the adapter, and its error flag opens an alert that can trigger a reload.
 */
package uk.co.alviro.creditcard.ui.main.transactions.statements

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.StatementsBinding
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.core.model.data.StatementDateInfo
import uk.co.alviro.creditcard.core.ui.base.BaseDialogFragment
import uk.co.alviro.creditcard.core.ui.base.BaseFragment

class StatementsFragment : BaseFragment() {
    private lateinit var statementViewModel: StatementsViewModel
    private var _binding: StatementsBinding? = null
    /**
     * Only usable once onCreateView has set _binding; before that it throws.
     */
    private val binding: StatementsBinding get() = _binding!!
    private lateinit var statementsAdapter: StatementsAdapter
    private var detailsFragment: BaseDialogFragment? = null

    private fun showStatementDetails(info: StatementDateInfo) {
        detailsFragment = StatementDetailsFragment.newInstance(info)
        val transaction = parentFragmentManager.beginTransaction()
        detailsFragment?.show(transaction, null)
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(requireContext())
        binding.statementsList.layoutManager = layoutManager
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Obtained in onAttach so it already exists when onCreateView hands it to the binding.
        statementViewModel = ViewModelProvider(this, viewModelFactory)[StatementsViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        StatementsBinding.inflate(inflater, container, false).also {
            it.viewModel = statementViewModel
            // Layout LiveData bindings follow the view's lifecycle rather than the fragment's.
            it.lifecycleOwner = viewLifecycleOwner
            statementsAdapter = StatementsAdapter { item -> showStatementDetails(item.statementDataInfo) }
            it.statementsList.adapter = statementsAdapter
            _binding = it
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        // Closes any open details dialog when the screen pauses and drops the reference, so the
        // next tap creates a fresh one.
        detailsFragment?.dismiss()
        detailsFragment = null
        super.onPause()
    }

    override fun setupBackHandling() {
        super.setupBackHandling()
        if (isServiceAvailable()) {
            clearBackStack()
        }
        setupRecyclerView()
        // Runs after setupRecyclerView, so the list has a layout manager before entries arrive.
        statementViewModel.loadStatementDates()
    }

    override fun initViews() {
        statementViewModel.statementList.observe(this, ::onStatementsChanged)
        statementViewModel.hasError.observe(this, ::onErrorChanged)
    }

    private fun onStatementsChanged(statementsItems: List<StatementsItem>) {
        statementsAdapter.setItems(statementsItems)
    }

    private fun onErrorChanged(hasError: Boolean) {
        if (hasError) {
            showErrorDialog()
        }
    }

    private fun showErrorDialog() {
        // The last argument reloads the statement dates, so the alert offers a retry.
        showAlertDialog(
            null, R.string.error_generic_message, R.string.label_ok, R.string.cancel_button,
            { statementViewModel.loadStatementDates() }
        )
    }
}
