/*
 * Shows a card's transactions as a paged list with pull-to-refresh and sticky statement headers,
 * and opens dialogs for a statement group, a single transaction, a date filter and a load error.
 * The view model drives the screen. onCreateView obtains it and binds it to the layout, and
 * setupUI wires the refresh gesture, adapter, paged list and header decoration. initViews observes
 * state, filter and availability LiveData, moves the refresh spinner and calls back into the view
 * model. The binding exists only between onCreateView and onDestroyView, and alertDialog2 holds
 * whichever filter or group dialog was shown last so onPause can dismiss it.
 */
package uk.co.alviro.creditcard.ui.main.transactions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.fd.accessplusecs.aqua.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.resources2.ResourceProvider
import app.ui.binding.TransactionsGroupPopupBinding
import app.ui.binding.TransactionsListBinding
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.core.ui.base.BaseFragment
import uk.co.alviro.creditcard.core.utils.setGone
import uk.co.alviro.creditcard.core.utils.setSpannableText
import uk.co.alviro.creditcard.core.utils.setVisible
import uk.co.alviro.creditcard.core.utils.formatCurrency
import uk.co.alviro.creditcard.ui.main.transactions.TransactionsState.Complete
import uk.co.alviro.creditcard.ui.main.transactions.TransactionsState.Content
import uk.co.alviro.creditcard.ui.main.transactions.TransactionsState.Empty
import uk.co.alviro.creditcard.ui.main.transactions.TransactionsState.Error
import uk.co.alviro.creditcard.ui.main.transactions.TransactionsState.Idle
import uk.co.alviro.creditcard.ui.main.transactions.TransactionsState.Loading
import uk.co.alviro.creditcard.ui.main.transactions.TransactionsState.Refreshing
import uk.co.alviro.creditcard.ui.main.transactions.TransactionsListViewModel.DateFilter
import uk.co.alviro.creditcard.ui.widgets.StickyHeaderDecoration
import javax.inject.Inject

class TransactionsListFragment : BaseFragment() {

    private var binding: TransactionsListBinding? = null
    /**
     * Throws IllegalStateException if read while binding is null, that is before onCreateView or
     * after onDestroyView.
     */
    private val getBinding get() = checkNotNull(binding)

    /**
     * Both the filter dialog and the group popup assign this field, so each new dialog replaces
     * the reference and only the latest one is dismissed by onPause or the popup's cancel button.
     */
    private var alertDialog2: AlertDialog? = null
    private lateinit var transactionsListViewModel: TransactionsListViewModel
    private lateinit var transactionAdapter: TransactionsAdapter
    private val screenName: String = "Transactions"

    @Inject
    lateinit var injectedFactory: ResourceProvider

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The provider is scoped to this fragment, so the same view model instance is returned
        // when the view is recreated while the fragment lives.
        transactionsListViewModel =
            ViewModelProvider(this, viewModelFactory).get(TransactionsListViewModel::class.java)
        binding = TransactionsListBinding.inflate(inflater, container, false).apply {
            setViewModel(transactionsListViewModel)
            // Data binding expressions in the layout observe LiveData only while the view
            // lifecycle is active.
            lifecycleOwner = viewLifecycleOwner
        }
        return getBinding.root
    }

    override fun onDestroyView() {
        // Dropping the reference lets the destroyed view hierarchy be released; any later
        // getBinding access throws.
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        // Setting the field to null after dismissing makes the popup's cancel button do nothing if
        // it fires on a stale dialog.
        alertDialog2?.apply { if (isShowing) dismiss() }
        alertDialog2 = null
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.trackScreen(screenName)
    }

    override fun setupUI() {
        super.setupUI()
        getString(R.string.label_nav_transactions).let {
            setToolbarTitle(it)
        }
        // A pull gesture reloads through the same getActiveCards call that the Idle state makes.
        getBinding.refreshLayout.setOnRefreshListener {
            transactionsListViewModel.getActiveCards()
        }
        transactionAdapter = TransactionsAdapter(
            onClick = groupClickListener,
            onItemClick = transactionClickListener
        )
        getBinding.transactionsList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = transactionAdapter
        }

        transactionsListViewModel.transactionsPagedList.observe(this) {
            transactionAdapter.submitList(it)
        }

        // The adapter decides which positions are statement rows to pin as headers. Taps on a
        // pinned header go to the same groupClickListener as list rows, so both open the group
        // popup.
        val stickHeaderItemDecoration = StickyHeaderDecoration(getBinding.transactionsList) {
            transactionAdapter.isStatementItem(it)
        }.also {
            it.setOnGroupClickListener(groupClickListener)
        }

        getBinding.transactionsList.addItemDecoration(stickHeaderItemDecoration)
    }

    override fun initViews() {
        // Each state sets the spinner and may call back into the view model, which can then emit
        // the next state. The isRefreshing flag is set to true on Idle and to false on Refreshing.
        transactionsListViewModel.state.observe(viewLifecycleOwner) { state ->
            when {
                state == Idle -> {
                    transactionsListViewModel.getActiveCards()
                    getBinding.refreshLayout.isRefreshing = false
                    transactionsListViewModel.setRefreshing(true)
                }
                state == Loading -> {
                    getBinding.refreshLayout.isRefreshing = false
                }
                state == Empty -> {
                    getBinding.refreshLayout.isRefreshing = true
                }
                state == Refreshing -> {
                    getBinding.refreshLayout.isRefreshing = false
                    transactionsListViewModel.setRefreshing(false)
                    transactionsListViewModel.setLoadingIncomplete()
                }
                state is Error -> {
                    when {
                        // While the refreshing flag is set, the user gets a retry dialog;
                        // otherwise the throwable is handed to the view model.
                        transactionsListViewModel.isRefreshing -> {
                            transactionsListViewModel.setLoadingIncomplete()
                            showErrorDialog()
                        }
                        else -> transactionsListViewModel.onLoadError(state.throwable)
                    }
                    getBinding.refreshLayout.isRefreshing = false
                }
                // Content leaves the spinner in whatever position the previous state or
                // transactionsAvailable set.
                state is Content -> {
                }
                state == Complete -> {
                    getBinding.refreshLayout.isRefreshing = false
                    transactionsListViewModel.retry()
                }
            }
        }
        // This observer sets the spinner directly, so whichever of it and the state observer emits
        // last decides what is shown.
        transactionsListViewModel.transactionsAvailable.observe(viewLifecycleOwner) {
            getBinding.refreshLayout.isRefreshing = it
        }
        transactionsListViewModel.filterDropdownOpen.observe(viewLifecycleOwner) {
            // Only a true value opens the dialog. Cancel then calls closeFilterDropdown, and OK
            // goes through selectFilter.
            if (it) showFilterDialog()
        }

        transactionsListViewModel.selectedFilter.observe(viewLifecycleOwner) { filter ->
            getBinding.headerText.text = when (filter) {
                is DateFilter.Month -> filter.displayText
                // AllFilter has no text of its own, so it uses the shared view-all label, as the
                // filter dialog does.
                DateFilter.AllFilter -> getString(R.string.view_all)
            }
        }
    }

    private fun showTransactionDetails(transaction: StatementTransaction) {
        analytics.trackEvent(screenName, "Item")
        // The child fragment manager ties the details dialog to this fragment rather than to the
        // activity.
        childFragmentManager.beginTransaction().apply {
            val fragment = TransactionDetailsFragment.newInstance(transaction)
            fragment.show(this, fragment.tag)
        }
    }

    private fun showErrorDialog() {
        // The final lambda runs retry. This dialog is not stored in alertDialog2, so onPause does
        // not dismiss it.
        showAlertDialog(
            null,
            R.string.error_title,
            R.string.label_try_again,
            R.string.cancel_button,
            { transactionsListViewModel.retry() }
        )
    }

    private fun showFilterDialog() {
        // If monthFilters has no value yet, no dialog is shown.
        transactionsListViewModel.monthFilters.value?.run {
            val labels = map {
                when (it) {
                    is DateFilter.Month -> it.displayText
                    DateFilter.AllFilter -> getString(R.string.view_all)
                }
            }.toTypedArray()
            // The selected filter must be in the list. Otherwise indexOf gives -1, and get(-1)
            // throws IndexOutOfBoundsException.
            val currentSelectionIndex = indexOf(transactionsListViewModel.selectedFilter.value)
            // Radio taps only update this local variable; only OK passes it to selectFilter. For
            // example, with [All, March, February] and February selected, index 2 is checked,
            // tapping March sets it to index 1, and OK selects March.
            var currentSelection = get(currentSelectionIndex)
            alertDialog2 = MaterialAlertDialogBuilder(requireContext())
                .setTitle(getString(R.string.filter_by))
                .setNegativeButton(getString(R.string.label_cancel)) { _, _ ->
                    transactionsListViewModel.closeFilterDropdown()
                }.setPositiveButton(resources.getString(R.string.ok)) { _, _ ->
                    transactionsListViewModel.selectFilter(currentSelection)
                }.setSingleChoiceItems(labels, currentSelectionIndex) { _, which ->
                    currentSelection = get(which)
                }.show()
        }
    }

    private val groupClickListener = object : TransactionsAdapter.OnGroupClickListener {
        override fun onClick(data: TransactionGroupData) {
            // Clicks arriving while the fragment is not visible are ignored, so no dialog opens
            // over a hidden screen.
            if (isVisible) showGroupPopUp(data)
        }
    }

    private val transactionClickListener = object : TransactionsAdapter.OnTransactionClickListener {
        override fun onItemClick(data: StatementTransaction) {
            if (isVisible) showTransactionDetails(data)
        }
    }

    private fun showGroupPopUp(data: TransactionGroupData) {
        // Only the current month's title includes the formatted total amount; older months use a
        // fixed title.
        val popUpTitle = when {
            data.isCurrentMonth -> getString(
                R.string.transactions_list_group_pop_up_body_current_month_title, data.totalAmount.formatCurrency())
            else -> getString(R.string.transactions_list_group_pop_up_body_old_month_title)
        }

        // These are string resource ids, later formatted with the matching amount in the getString
        // calls that fill the rows.
        val item1Label = when {
            data.isCurrentMonth -> R.string.transactions_list_group_pop_up_body_current_month_item1
            else -> R.string.transactions_list_group_pop_up_body_old_month_item1
        }
        // Current month shows confirmed transactions, older months show fees. A null amount
        // becomes an empty string here, as it does for item3.
        val item1 = data.run {
            if (isCurrentMonth) confirmedTransactions else transactionsFees
        }?.formatCurrency().orEmpty()

        val item2Label = when {
            data.isCurrentMonth -> R.string.transactions_list_group_pop_up_body_current_month_item2
            else -> R.string.transactions_list_group_pop_up_body_old_month_item2
        }
        // The second row shows pending transactions for the current month and the balance for
        // older months.
        val item2 = data.run {
            if (isCurrentMonth) pendingTransactions else balance
        }?.formatCurrency().orEmpty()

        val item3Label = when {
            data.isCurrentMonth -> R.string.transactions_list_group_pop_up_body_current_month_item3
            else -> R.string.transactions_list_group_pop_up_body_old_month_item3
        }
        // The third row shows the payment credit for both kinds of month.
        val item3 = data.paymentCredit?.formatCurrency().orEmpty()
        val alertDialogBinding = TransactionsGroupPopupBinding.inflate(LayoutInflater.from(context))

        val builder = AlertDialog.Builder(requireContext())
            .setView(alertDialogBinding.root)
            .setTitle(popUpTitle)

        alertDialogBinding.transactionsInfoText.setSpannableText(getString(item1Label, item1))
        alertDialogBinding.pendingBalanceInfoText.setSpannableText(getString(item2Label, item2))
        alertDialogBinding.paymentCreditInfoText.setSpannableText(getString(item3Label, item3))
        // The row still receives text with an empty amount and is then hidden.
        if (data.paymentCredit == null) alertDialogBinding.paymentCreditInfoText.setGone()

        showPreviousBalance(data, alertDialogBinding)

        // The dialog is stored before the cancel listener is set, because the layout's own cancel
        // button dismisses through this field.
        alertDialog2 = builder.show()
        alertDialogBinding.cancelButton.setOnClickListener {
            alertDialog2?.apply {
                if (isShowing) dismiss()
            }
        }
    }

    /**
     * Shows the previous statement balance row with the formatted amount when it is present, and
     * hides the row when it is null.
     */
    private fun showPreviousBalance(data: TransactionGroupData, groupBinding: TransactionsGroupPopupBinding) {
        groupBinding.prevStatementBalanceText.apply {
            data.previousBalance?.let {
                setVisible()
                setSpannableText(
                    getString(R.string.transactions_list_group_pop_up_body_prev_statement_balance, it.formatCurrency()))
            } ?: setGone()
        }
    }
}
