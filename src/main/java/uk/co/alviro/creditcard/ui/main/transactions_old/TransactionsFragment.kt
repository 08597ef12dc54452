/*
 * Shows a card's statements and transactions, with one tab per statement date plus a trailing
 * recent tab, a summary of balances and a list with sticky headers. When the view is created it
 * asks the view model for statement dates, and initViews turns the resulting states into loading,
 * error or tab updates. Once tabs exist, a delayed step registers the tab listener and selects the
 * recent tab, and each tab choice asks the view model for that period's transactions. Those
 * results drive the visibility of views, the balance texts and the list items. The adapter reports
 * taps through two shared MutableLiveData fields, which the fragment observes to open a PDF or
 * transaction details.
 */
package uk.co.alviro.creditcard.ui.main.transactions_old

import uk.co.alviro.creditcard.ui.main.transactions.ListItemTransactions as ListItem
import account.StatementInfo
import account.StatementSummary
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentTransactionsOldBinding
import app.garderio.FeatureFlagResolver
import com.fd.accessplusecs.aqua.R
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject
import app.support.formatCurrencyGbp
import uk.co.alviro.creditcard.core.Connection
import uk.co.alviro.creditcard.core.NewDayException
import uk.co.alviro.creditcard.core.model.data.StatementDateInfo
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.ui.base.BaseStateFragment
import uk.co.alviro.creditcard.core.utils.SnackBarType
import uk.co.alviro.creditcard.core.utils.formatDateUpperCase
import uk.co.alviro.creditcard.core.utils.openExternalBrowser
import uk.co.alviro.creditcard.core.utils.setVisibilityFromBoolean
import uk.co.alviro.creditcard.core.utils.showSnackBar
import uk.co.alviro.creditcard.ui.main.transactions.TransactionDetailsFragment
import uk.co.alviro.creditcard.ui.main.transactions.TransactionDetailsViewModel
import uk.co.alviro.creditcard.ui.webview.WebViewFragment
import uk.co.alviro.creditcard.ui.welcome_portal.WelcomeActivity
import uk.co.alviro.creditcard.ui.widgets.StickyHeaderDecoration

/**
 * Screen state lives in the two view models. The fragment holds the view binding and the delayed
 * tab setup, and turns observed states into view changes.
 */
class TransactionsFragment : BaseStateFragment() {

    /**
     * isTransactionDetails decides whether a tapped transaction opens TransactionDetailsFragment
     * or the inline dialog built by showTransactionDialog.
     */
    @Inject
    lateinit var userPermissions: FeatureFlagResolver

    private val screenName = "Transactions"
    override fun getToolbarTitle(): String = getString(R.string.label_nav_transactions)

    /**
     * Written by the adapter when a statement-date row is tapped and observed in setupUI to open
     * the PDF for that date.
     */
    private val selectedDate: MutableLiveData<StatementDateInfo> = MutableLiveData()
    /**
     * Written by the adapter when a transaction row is tapped and observed in setupUI to show its
     * details.
     */
    private val selectedTransaction: MutableLiveData<StatementTransaction> = MutableLiveData()
    private lateinit var viewModel: TransactionsViewModel
    private lateinit var detailsViewModel: TransactionDetailsViewModel

    /**
     * Built with the fragment rather than the view, so the same adapter and its items are reused
     * if the view is recreated.
     */
    private val transactionsAdapter =
        StatementTransactionAdapter(selectedDate, selectedTransaction)

    /**
     * Non-null only between onCreateView and onDestroyView, so getBinding is valid only in that
     * window.
     */
    private var binding: FragmentTransactionsOldBinding? = null

    /**
     * Runs the delayed tab setup from showDates on the main thread, and is cleared when the view
     * is destroyed.
     */
    private val tabHandler = Handler(Looper.getMainLooper())

    /**
     * The non-null assertion throws if this is called while no view exists.
     */
    private fun getBinding(): FragmentTransactionsOldBinding {
        return binding!!
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fragment-scoped, so its states survive configuration changes but not removal of this
        // fragment.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(TransactionsViewModel::class.java)
        // Activity-scoped, so any fragment of the same activity that asks for
        // TransactionDetailsViewModel gets this instance, including the one that receives
        // bindTransaction below.
        detailsViewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(TransactionDetailsViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTransactionsOldBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        // Drops a still-pending tab setup so it cannot call getBinding after the binding below is
        // cleared, which would throw.
        tabHandler.removeCallbacksAndMessages(null)
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { analytics.trackScreen(it, screenName) }
        // Starts the date request; the result comes back through getStatementDatesState, observed
        // in initViews.
        viewModel.getStatementDates()
    }

    override fun setupUI() {
        super.setupUI()
        with(getBinding()) {
            val mLayoutManager = LinearLayoutManager(context)
            transactionsList.layoutManager = mLayoutManager
            transactionsList.adapter = transactionsAdapter

            val dividerDecoration = DividerItemDecoration(context, mLayoutManager.orientation)
            transactionsList.addItemDecoration(dividerDecoration)
            // The predicate tells the decoration which adapter positions are statement-date items,
            // which are the rows it treats as headers.
            transactionsList.addItemDecoration(
                StickyHeaderDecoration(transactionsList) { position: Int ->
                    transactionsAdapter.isDateInfoItem(position)
                },
            )

            // Observed with the fragment itself as owner rather than the view lifecycle. A null
            // value is skipped by the safe call.
            selectedDate.observe(this@TransactionsFragment) { statementDateInfo ->
                statementDateInfo?.apply {
                    analytics.trackEvent(screenName, "ViewStatement")
                    PdfActivity.start(transactionsList.context, this)
                }
            }
            selectedTransaction.observe(this@TransactionsFragment) { transaction ->
                analytics.trackEvent(screenName, "Item")
                if (userPermissions.isTransactionDetails()) {
                    detailsViewModel.bindTransaction(transaction)
                    val fragment: DialogFragment = TransactionDetailsFragment.newInstance(transaction)
                    // Shown through the parent's fragment manager with no tag; the transaction was
                    // bound to the shared details view model first.
                    fragment.show(parentFragmentManager.beginTransaction(), null)
                } else {
                    showTransactionDialog(transaction)
                }
            }
            tryAgainButton.setOnClickListener {
                analytics.trackEvent(screenName, "TryAgain")
                // showDates only adds tabs, so the old ones are removed before fetching again;
                // otherwise a retry would duplicate every tab.
                dateTabs.removeAllTabs()
                viewModel.getStatementDates()
            }
        }
    }

    override fun initViews() {
        switchBipState(OrionState.TRANSACTIONS)
        clearBackStack()
        // Loading toggles the spinner, Error goes to onDatesError and Success builds the tabs.
        viewModel.getStatementDatesState.observe(this) { state ->
            when (state) {
                is TransactionsViewModel.StatementDatesState.Loading -> showLoading(
                    state.isLoading,
                )
                is TransactionsViewModel.StatementDatesState.Error -> onDatesError(
                    state.error,
                )
                is TransactionsViewModel.StatementDatesState.Success -> showDates(
                    state.dates,
                )
            }
        }

        // Loading sets visibility for the recent or monthly layout, Error offers a retry for the
        // same period and Success binds balances and items.
        viewModel.getTransactionsState.observe(this) { state ->
            when (state) {
                is TransactionsViewModel.TransactionsState.Loading -> applyViewState(
                    state.isLoading,
                    state.isRecent,
                )
                is TransactionsViewModel.TransactionsState.Error -> onTransactionsError(
                    state.error,
                    state.statementInfoInput,
                )
                is TransactionsViewModel.TransactionsState.Success -> showStatementState(
                    state.statementInfo,
                    state.isRecent,
                    state.isEmpty,
                )
            }
        }

        // Only a true value shows the generic error snack bar. The host must be a WelcomeActivity,
        // or the cast throws ClassCastException.
        viewModel.loadingState.observe(this) { showError ->
            if (showError) {
                val activity = activity as WelcomeActivity
                val root = activity.binding.root
                root.showSnackBar(
                    snackBarType = SnackBarType.ERROR,
                    message = R.string.error_generic_message,
                )
            }
        }
    }

    /**
     * Only onTabSelected does anything; reselecting or leaving a tab is ignored.
     */
    private fun registerTabListener() {
        getBinding().dateTabs.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    onDateTabSelected(tab)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }
            },
        )
    }

    /**
     * Date tabs carry their StatementDateInfo as the tag, while the recent tab has no tag. A null
     * tab or tag therefore loads the most recent transactions.
     */
    private fun onDateTabSelected(tab: TabLayout.Tab?) {
        if (tab?.tag != null) {
            viewModel.getStatementInfoForDate(tab.tag as StatementDateInfo)
        } else {
            viewModel.getMostRecentTransactions()
        }
    }

    /**
     * A Connection error offers a retry dialog that fetches the dates again. Any other error shows
     * the error layout, whose try-again button also clears the tabs.
     */
    private fun onDatesError(error: NewDayException) {
        if (error is Connection) {
            showAlertDialog(
                titleRes = R.string.error_no_internet_title,
                messageRes = R.string.error_no_internet_description,
                positiveRes = R.string.label_retry,
                posButton = {
                    viewModel.getStatementDates()
                },
            )
        } else {
            getBinding().transactionsErrorLayout.setVisibilityFromBoolean(true)
        }
    }

    private fun showLoading(loading: Boolean) {
        with(getBinding()) {
            // Each loading update also hides the error layout, so a retry removes an earlier
            // error.
            transactionsErrorLayout.setVisibilityFromBoolean(false)
            progressBar.setVisibilityFromBoolean(loading)
        }
    }

    /**
     * Date tabs are added in list order and labelled with the date as "dd MMM" in upper case. For
     * two dates the layout ends with three tabs: both dates, then Recent.
     */
    private fun showDates(dates: List<StatementDateInfo>) {
        val tabLayout = getBinding().dateTabs
        if (dates.isNotEmpty()) {
            dates.forEach { info ->
                val tab = tabLayout.newTab()
                tab.text = info.date.formatDateUpperCase("dd MMM")
                tab.tag = info
                tabLayout.addTab(tab)
            }
        }

        // The recent tab is always added last and has no tag, which is how onDateTabSelected
        // recognises it.
        val tab = tabLayout.newTab()
        tab.text = getString(R.string.label_recent)
        tabLayout.addTab(tab)

        // Attach the tab listener after a short delay, then select the recent tab
        tabHandler.postDelayed(
            {
                registerTabListener()
                // TabLayout auto-selects the first tab added, so with no dates the recent tab is
                // already selected. Calling select() again would only count as a reselect, so the
                // load is started directly. With dates, select() moves from the first date tab and
                // fires onTabSelected through the new listener.
                if (tab.isSelected) {
                    onDateTabSelected(tab)
                } else {
                    tab.select()
                }
            },
            150,
        )
    }

    /**
     * A null statementInfo means the failed request was for recent transactions, so the retry
     * repeats whichever request failed.
     */
    private fun onTransactionsError(error: NewDayException, statementInfo: StatementDateInfo?) {
        if (error is Connection) {
            if (statementInfo == null) {
                showAlertDialog(
                    titleRes = R.string.error_no_internet_title,
                    messageRes = R.string.error_no_internet_description,
                    positiveRes = R.string.label_retry,
                    posButton = {
                        viewModel.getMostRecentTransactions()
                    },
                )
            } else {
                showAlertDialog(
                    titleRes = R.string.error_no_internet_title,
                    messageRes = R.string.error_no_internet_description,
                    positiveRes = R.string.label_retry,
                    posButton = {
                        viewModel.getStatementInfoForDate(statementInfo)
                    },
                )
            }
        } else {
            getBinding().transactionsErrorLayout.setVisibilityFromBoolean(true)
        }
    }

    /**
     * While loading, the list and both summary groups are hidden. After loading, recent=true shows
     * only the three recent views and recent=false shows only the eight monthly views. For
     * example, loading=false and recent=true shows recentTitle, recentValue and recentInfo.
     */
    private fun applyViewState(loading: Boolean, recent: Boolean) {
        with(getBinding()) {
            noTransactionsLayout.setVisibilityFromBoolean(false)
            progressBar.setVisibilityFromBoolean(loading)
            transactionsList.setVisible(!loading)
            // month overview
            balanceTitle.setVisible(!loading && !recent)
            balanceValue.setVisible(!loading && !recent)
            creditTitle.setVisible(!loading && !recent)
            creditValue.setVisible(!loading && !recent)
            debitsTitle.setVisible(!loading && !recent)
            debitsValue.setVisible(!loading && !recent)
            dateTitle.setVisible(!loading && !recent)
            dateValue.setVisible(!loading && !recent)
            // most recent
            recentTitle.setVisible(!loading && recent)
            recentValue.setVisible(!loading && recent)
            recentInfo.setVisible(!loading && recent)
        }
    }

    /**
     * Balances are bound first, then the empty state decides between clearing the list and
     * rebuilding its items.
     */
    private fun showStatementState(statementInfo: StatementInfo, recent: Boolean, empty: Boolean) {
        bindBalances(statementInfo.monthOverview, recent)
        with(getBinding()) {
            noTransactionsLayout.setVisibilityFromBoolean(empty)
            if (empty) {
                // The cast holds because setupUI always installs transactionsAdapter.
                transactionsList.adapter.run {
                    (this as StatementTransactionAdapter).clearItems()
                }
            } else {
                submitTransactions(statementInfo)
            }
        }
    }

    /**
     * All amounts go through formatCurrencyGbp. recentValue reuses the statement balance and
     * changes only for the recent view.
     */
    private fun bindBalances(statementSummary: StatementSummary, showRecent: Boolean) {
        with(getBinding()) {
            balanceValue.text = formatCurrencyGbp(statementSummary.statementBalance)
            creditValue.text = formatCurrencyGbp(statementSummary.paymentsAndCredits)
            debitsValue.text = formatCurrencyGbp(statementSummary.newTransactionsAndCharges)

            if (showRecent) {
                recentValue.text = formatCurrencyGbp(statementSummary.statementBalance)
            }

            // The recent tab has no tag, so on that tab the cast gives null and dateValue keeps
            // its previous text.
            val selectedDate =
                dateTabs.getTabAt(dateTabs.selectedTabPosition)?.tag as StatementDateInfo?

            if (selectedDate != null) {
                dateValue.text = getString(
                    R.string.transactions_date_range,
                    selectedDate.startDate.formatDateUpperCase("dd MMM yyyy"),
                    selectedDate.date.formatDateUpperCase("dd MMM yyyy"),
                )
            }
        }
    }

    /**
     * Items come in this order: a pending header and the pending rows, then a transactions header,
     * an optional type-2 PDF row and the posted rows. For example, one pending and two posted
     * transactions with a PDF statement give 1+1+1+1+2 = 6 items. An empty group adds no header.
     */
    private fun submitTransactions(statementInfo: StatementInfo) {
        val transactions = statementInfo.transactions
        val pendingTransactions = statementInfo.pending
        val items = mutableListOf<ListItem<StatementTransaction>>()
        if (pendingTransactions.isNotEmpty()) {
            // Type 0 marks a section header row.
            items += ListItem(text = getString(R.string.label_pending_transactions), type = 0)
            items += pendingTransactions.map { ListItem(it) }
        }
        if (transactions.isNotEmpty()) {
            val summary = statementInfo.monthOverview
            items += ListItem(text = getString(R.string.label_your_transactions), type = 0)

            if (summary.hasPdfStatement) {
                items += ListItem(type = 2)
            }

            items += transactions.map { ListItem(it) }
        }

        // Null on the recent tab; the adapter receives it together with the items.
        val selectedDate = getBinding().dateTabs.run {
            getTabAt(selectedTabPosition)
        }?.tag as StatementDateInfo?
        transactionsAdapter.setItems(items, selectedDate)
    }

    /**
     * Shown when the transaction-details flag is off. It fills an inflated layout by hand and
     * wires its buttons.
     */
    @SuppressLint("InflateParams")
    private fun showTransactionDialog(transaction: StatementTransaction) {
        val inflater = LayoutInflater.from(getBinding().transactionsList.context)
        val dialogView = inflater.inflate(R.layout.dialog_transaction_info, null)

        val titleView = dialogView.findViewById<TextView>(R.id.textview_transaction_title)
        val amountView = dialogView.findViewById<TextView>(R.id.textview_transaction_amount)
        val refTextView = dialogView.findViewById<TextView>(R.id.textview_transaction_reference)
        val dateView = dialogView.findViewById<TextView>(R.id.textview_transaction_date)
        val postDateTitleTextView =
            dialogView.findViewById<TextView>(R.id.textview_transaction_post_date_title)
        val postDateTextView = dialogView.findViewById<TextView>(R.id.textview_transaction_post_date)
        val fxRateTitleTextView =
            dialogView.findViewById<TextView>(R.id.textview_transaction_fx_rate_title)
        val fxRateTextView = dialogView.findViewById<TextView>(R.id.textview_transaction_fx_rate)
        val buttonUnrecognised = dialogView.findViewById<View>(R.id.button_transaction_info_unrecognised)
        val closeButton = dialogView.findViewById<View>(R.id.button_transaction_info_close)
        val errorWithTransactionTextView =
            dialogView.findViewById<TextView>(R.id.textview_transaction_error_something_wrong)
        val buttonGoToBrowser = dialogView.findViewById<View>(R.id.button_go_to_browser)

        // A null or empty post date hides both post-date rows.
        val hasPostDate = !transaction.postDate.isNullOrEmpty()

        postDateTitleTextView.setVisibilityFromBoolean(hasPostDate)
        postDateTextView.setVisibilityFromBoolean(hasPostDate)
        // Formatted as "dd MMMM yyyy", and only when a post date is present.
        postDateTextView.text = transaction.postDate.takeIf { hasPostDate }?.formatDateUpperCase("dd MMMM yyyy")

        // A null, zero or negative exchange rate hides both FX rows. The text is still set from
        // the raw value.
        val hasFXData = transaction.exchangeRate?.let { it > 0.0 } ?: false

        fxRateTitleTextView.setVisibilityFromBoolean(hasFXData)
        fxRateTextView.setVisibilityFromBoolean(hasFXData)
        fxRateTextView.text = transaction.exchangeRate?.toString()
        // Transaction type 2 shows the unrecognised-transaction button, its message and the
        // browser button together.
        val unrecognisedTransactionVisible = transaction.type == 2
        buttonUnrecognised.setVisibilityFromBoolean(unrecognisedTransactionVisible)
        errorWithTransactionTextView.setVisibilityFromBoolean(unrecognisedTransactionVisible)
        buttonGoToBrowser.setVisibilityFromBoolean(unrecognisedTransactionVisible)
        // A null, empty or whitespace-only reference hides the reference row.
        val hasReference =
            !transaction.refNo.isNullOrBlank()
        refTextView.setVisibilityFromBoolean(hasReference)
        refTextView.text = getString(R.string.label_reference, transaction.refNo)

        titleView.text = transaction.description
        amountView.text = formatCurrencyGbp(transaction.amount)
        dateView.text = transaction.date.formatDateUpperCase("dd MMMM yyyy")

        val dialog = AlertDialog.Builder(getBinding().transactionsList.context)
            .setView(dialogView)
            .create()

        closeButton.setOnClickListener { dialog.dismiss() }
        // Replaces the transactions container with a web view of the logged-in contact URL from
        // remote config. The back stack entry lets Back return to the list, and the toolbar title
        // changes to match.
        buttonUnrecognised.setOnClickListener {
            childFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.animator.alpha_in,
                    R.animator.alpha_out,
                    R.animator.alpha_in,
                    R.animator.alpha_out,
                )
                .replace(
                    R.id.transactions_container,
                    WebViewFragment.Factory.newInstance(
                        url = remoteConfig.getUrl("contact_us_logged_in"),
                        displayName = "",
                    ),
                )
                .addToBackStack(null)
                .commit()

            val title = getString(R.string.label_contact_us)
            setToolbarTitle(title)
            dialog.dismiss()
        }
        // Opens the login URL in an external browser and leaves the dialog open.
        buttonGoToBrowser.setOnClickListener {
            val url = remoteConfig.getLoginUrl()
            requireContext().openExternalBrowser(url)
        }
        activity?.let { analytics.trackScreen(it, "TransactionsDetails") }
        dialog.show()
    }

    /**
     * A false value is passed on as null and a true value as true, so hidden views go through the
     * helper's null branch.
     */
    private fun View.setVisible(visible: Boolean) {
        setVisibilityFromBoolean(if (!visible) null else visible)
    }

    companion object {

        /**
         * Takes no arguments; all data is loaded through the view models once the view exists.
         */
        fun newInstance(): TransactionsFragment {
            return TransactionsFragment()
        }
    }
}
