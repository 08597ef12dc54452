/*
 * Shows the credit card account summary screen: available-to-spend, balance and limit figures, a
 * spending-cap bar or a frozen-card layout, banners, toasters and a grouped transaction list.
 * Three view models are obtained in onAttach. initViews observes their LiveData and the chat
 * unread count, and sends each emission to a small handler that writes into the view binding.
 * Button, banner, toaster and list taps go back to the view models or become switchState
 * navigation. The binding exists only between onCreateView and onDestroyView, and
 * setupTransactionsList must run before transactions arrive because the list and adapter are
 * lateinit. Results from the card-not-in-wallet and paid dialogs come back through
 * onActivityResult, matched by request code.
 */
package uk.co.alviro.creditcard.ui.orion.account_summary

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.garderio.FeatureToggleStore
import com.fd.accessplusecs.aqua.R
import app.ui.binding.OrionAccountSummaryBinding
import javax.inject.Inject
import app.account.FormatConfig
import app.logging.MultiLogger
import storage.ApplicationKeyStorage
import app.support.AppRater
import app.uimodels.PSD2TransactionPendingUIModel

import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.TextStyle

import uk.co.alviro.android.ApiService
import uk.co.alviro.creditcard.bip.fragment.BipBaseFragment
import uk.co.alviro.creditcard.core.base.Money
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.repo.PaymentState
import uk.co.alviro.creditcard.core.ui.base.NavLink
import uk.co.alviro.creditcard.core.utils.OnboardingConstants
import uk.co.alviro.creditcard.core.utils.reformatDate
import uk.co.alviro.creditcard.core.utils.setGone
import uk.co.alviro.creditcard.core.utils.setVisible
import uk.co.alviro.creditcard.core.utils.setVisibleOrInvisible
import uk.co.alviro.creditcard.core.utils.setVisibilityFromNullable
import uk.co.alviro.creditcard.core.utils.chat.ChatManager
import uk.co.alviro.creditcard.ui.orion.account_summary.BillPresenterViewModel.BillPresenterViewState
import uk.co.alviro.creditcard.ui.orion.account_summary.OrionAccountSummaryViewModel.AccountSummaryAction
import uk.co.alviro.creditcard.ui.orion.account_summary.OrionAccountSummaryViewModel.AccountSummaryViewState
import uk.co.alviro.creditcard.ui.orion.account_summary.OrionAccountSummaryViewModel.ToasterType
import uk.co.alviro.creditcard.ui.orion.card_not_in_wallet.CardNotInWalletDialogFragment
import uk.co.alviro.creditcard.ui.orion.payment.PaidDialogFragment
import uk.co.alviro.creditcard.ui.psd2_spend_auth.JaltaRixActivity

class OrionAccountSummaryFragment : BipBaseFragment() {

    private lateinit var orionAccountSummaryViewModel: OrionAccountSummaryViewModel
    private lateinit var billPresenterViewModel: BillPresenterViewModel
    private lateinit var walletPresenterViewModel: WalletPresenterViewModel
    /**
     * Latest error dialog, kept so onDestroyView and the retry button can dismiss it; both of
     * those reset it to null.
     */
    private var errorDialog: AlertDialog? = null

    private lateinit var transactionsAdapter: TransactionsRecyclerAdapter
    /**
     * Backing list shared with transactionsAdapter; replaced by a fresh ArrayList each time
     * setupTransactionsList runs and refilled through groupTransactions.
     */
    private lateinit var transactionsDisplay: ArrayList<TransactionDisplay>
    /**
     * Non-null only from onCreateView until onDestroyView; requireBinding throws outside that
     * window, so callbacks that can run late use binding?. instead.
     */
    private var binding: OrionAccountSummaryBinding? = null
    /**
     * Set from the fragment arguments in onAttach and consumed by hideToaster, which opens bill
     * payment on the first summary that has no toaster; openBillPayment clears it, so each true
     * value triggers at most one payment.
     */
    private var deepLinkToPayment = false

    @Inject
    lateinit var featureConfig: FeatureToggleStore

    @Inject
    lateinit var chatManager: ChatManager

    @Inject
    lateinit var settings: ApplicationKeyStorage

    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var appRater: AppRater

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // ViewModelProvider(this) keys each view model to this fragment's ViewModelStore, so the
        // same instances come back after view recreation and configuration changes.
        billPresenterViewModel =
            ViewModelProvider(this, viewModelFactory).get(BillPresenterViewModel::class.java)
        walletPresenterViewModel =
            ViewModelProvider(this, viewModelFactory).get(WalletPresenterViewModel::class.java)
        orionAccountSummaryViewModel =
            ViewModelProvider(this, viewModelFactory)
                .get(OrionAccountSummaryViewModel::class.java)

        // Registers the summary view model with the fragment's own lifecycle, not the view
        // lifecycle, so it sees fragment lifecycle events.
        lifecycle.addObserver(orionAccountSummaryViewModel)

        val arguments = arguments
        // Example: arguments holding KEY_DEEPLINK_TO_PAYMENT=true set the flag; missing arguments
        // or a missing key give false.
        deepLinkToPayment = if (arguments != null) {
            arguments.getBoolean("KEY_DEEPLINK_TO_PAYMENT", false)
        } else {
            false
        }

        // Removing the key means a later onAttach with the same arguments bundle reads false, so
        // the payment deep link is not replayed.
        if (arguments != null) {
            arguments.remove("KEY_DEEPLINK_TO_PAYMENT")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = OrionAccountSummaryBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissing here keeps the dialog from outliving the view it was built for; binding is
        // nulled last so no view reference is held afterwards.
        errorDialog?.dismiss()
        errorDialog = null
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the wallet check and the summary view model's resume hook are
        // repeated each time the screen becomes visible.
        refreshWalletState()
    }

    override fun setupBackHandling() {
        super.setupBackHandling()
        // List and click listeners are installed here. setupTransactionsList must come before any
        // transactions emission because onTransactionsChanged reads the lateinit list and adapter.
        resetToolbarState()
        setupTransactionsList()
        setupButtonListeners()

        requireBinding().accountSummaryMotionLayout.setTransitionListener(object :
            MotionLayout.TransitionListener {
            override fun onTransitionChange(
                layout: MotionLayout?,
                startId: Int,
                endId: Int,
                progress: Float
            ) {
            }

            override fun onTransitionStarted(layout: MotionLayout?, startId: Int, endId: Int) {
            }

            override fun onTransitionTrigger(
                layout: MotionLayout?,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {
            }

            override fun onTransitionCompleted(layout: MotionLayout?, currentId: Int) {
                // Pull-to-refresh is enabled in every state except the collapsed one, while the
                // collapsed unfreeze button is enabled only there. For example, finishing the
                // transition into orion_account_summary_collapsed disables refresh and enables
                // that button. Safe calls cover a callback arriving after onDestroyView.
                binding?.refreshLayout?.isEnabled =
                    currentId != R.id.orion_account_summary_collapsed
                binding?.unfreezeCardCollapsedButton?.isEnabled =
                    currentId == R.id.orion_account_summary_collapsed
            }
        })

        // appRater decides whether a prompt actually appears; this only gives it the chance each
        // time setup runs.
        requestAppRating()
    }

    override fun initViews() {
        navigateToState(OrionState.ACCOUNT_SUMMARY)
        // All observers use viewLifecycleOwner, so they are dropped in onDestroyView and re-added
        // with the next view, and never write into a nulled binding.
        chatManager.unreadCount.observe(viewLifecycleOwner, { messageCount ->
            updateCountBadge(messageCount)
        })
        orionAccountSummaryViewModel.isLoading.observe(viewLifecycleOwner, { updateLoadingState(it) })
        orionAccountSummaryViewModel.isRefreshing.observe(viewLifecycleOwner, { updateRefreshing(it) })
        orionAccountSummaryViewModel.action.observe(viewLifecycleOwner, { onSummaryAction(it) })
        orionAccountSummaryViewModel.viewState.observe(viewLifecycleOwner, { onSummaryUpdated(it) })
        orionAccountSummaryViewModel.transactions.observe(viewLifecycleOwner, { onTransactionsChanged(it) })
        orionAccountSummaryViewModel.error.observe(viewLifecycleOwner, { onErrorMessage(it) })
        billPresenterViewModel.viewState.observe(viewLifecycleOwner, { handleBillState(it) })
        walletPresenterViewModel.loading.observe(viewLifecycleOwner, { updateAddingState(it) })
        walletPresenterViewModel.remindMeVisible.observe(viewLifecycleOwner, { onCardMissing(it) })
        walletPresenterViewModel.walletAdded.observe(viewLifecycleOwner, { onWalletMockLoaded(it) })
        orionAccountSummaryViewModel.pendingAuthorisation.observe(
            viewLifecycleOwner,
            { openJaltaRix(it) }
        )
        // isPayEnabled drives the set-spending-cap button, not the pay button.
        orionAccountSummaryViewModel.isPayEnabled.observe(viewLifecycleOwner, { updateSetSpendingCapButton(it) })

        // Explicit first fetch; swipe-to-refresh and the error dialog's retry button request later
        // ones.
        orionAccountSummaryViewModel.refreshSummary() // initial update
    }

    /**
     * Throws NullPointerException if called before onCreateView or after onDestroyView.
     */
    private fun requireBinding(): OrionAccountSummaryBinding = binding!!

    private fun updateCountBadge(messageCount: Int) {
        // INVISIBLE rather than GONE keeps the badge's space in the layout; zero or negative
        // counts hide it.
        requireBinding().indicatorMessageReceived.visibility = when (messageCount > 0) {
            true -> View.VISIBLE
            false -> View.INVISIBLE
        }
    }

    /**
     * updateLoadingState and updateAddingState drive the same spinner, so the most recent emission
     * from either view model decides whether it shows.
     */
    private fun updateLoadingState(loading: Boolean) = when (loading) {
        true -> requireBinding().loadingSpinnerView.showLoading(R.string.content_loading)
        else -> requireBinding().loadingSpinnerView.hideSpinner()
    }

    private fun handleBillState(billPresenterViewState: BillPresenterViewState?) {
        // Handles a bill state once, then writes null back. The value LiveData redelivers to a new
        // observer, for example after view recreation, is then null and is skipped here.
        billPresenterViewState?.let {
            handleBillPaymentState(billPresenterViewState)
            billPresenterViewModel.viewState.setValue(null)
        }
    }

    private fun updateAddingState(loading: Boolean) = when (loading) {
        true -> requireBinding().loadingSpinnerView.showLoading(R.string.content_loading)
        else -> requireBinding().loadingSpinnerView.hideSpinner()
    }

    /**
     * Only true opens the dialog; false leaves any dialog already open as it is.
     */
    private fun onCardMissing(visible: Boolean) {
        when (visible) {
            true -> showCardNotInWalletDialog()
            false -> Unit
        }
    }

    /**
     * A finished mock wallet load repeats the same wallet check done on resume.
     */
    private fun onWalletMockLoaded(didFinishMockWalletLoad: Boolean) {
        when (didFinishMockWalletLoad) {
            true -> {
                refreshWalletState()
            }
            false -> Unit
        }
    }

    private fun openJaltaRix(psd2TransactionPendingUIModel: PSD2TransactionPendingUIModel) {
        // Each value comes from the model's getters and is stored under its own EXTRA_ key;
        // bundleOf picks the Bundle put method from each value's runtime type.
        val intent = Intent(context, JaltaRixActivity::class.java)

        intent.putExtras(
            bundleOf(
                "EXTRA_TRANSACTION_ID" to psd2TransactionPendingUIModel.getId(),
                "EXTRA_MERCHANT_NAME" to psd2TransactionPendingUIModel.getMerchantName(),
                "EXTRA_CARD_LAST_DIGITS" to psd2TransactionPendingUIModel.getCardLastDigits(),
                "EXTRA_TRANSACTION_VALUE" to psd2TransactionPendingUIModel.getTransactionValue(),
                "EXTRA_TRANSACTION_INT_VALUE" to psd2TransactionPendingUIModel.getTransactionValueAsInteger(),
                "EXTRA_TRANSACTION_CURRENCY" to psd2TransactionPendingUIModel.getTransactionCurrency(),
                "EXTRA_TRANSACTION_DATE" to psd2TransactionPendingUIModel.getTransactionDate(),
                "EXTRA_CARD_ART_UI_MODEL" to psd2TransactionPendingUIModel.getCardArtUIModel()
            )
        )
        startActivity(intent)
    }

    private fun updateSetSpendingCapButton(visible: Boolean) {
        // Uses invisible rather than gone so the button keeps its space; showSpendingSection
        // applies the same rule from isPayEnabled's current value.
        requireBinding().setSpendingCapButton.setVisibleOrInvisible(visible)
    }

    private fun updateRefreshing(loading: Boolean) {
        // Mirrors the view model's refresh flag into the swipe indicator, so the spinner stops
        // only when the view model reports false.
        requireBinding().refreshLayout.isRefreshing = loading
    }

    private fun onSummaryAction(action: AccountSummaryAction?) {
        action?.let {
            handleSummaryAction(it)
        }
    }

    private fun onSummaryUpdated(summaryViewState: AccountSummaryViewState?) {
        summaryViewState?.let {
            updateSummary(summaryViewState)
        }
    }

    private fun onTransactionsChanged(statementTransactions: List<StatementTransaction>?) {
        // groupTransactions is given the adapter's own list, so refreshTransactions only has to
        // notify; a null list is passed through to the view model unchanged.
        orionAccountSummaryViewModel.groupTransactions(statementTransactions, transactionsDisplay)
        refreshTransactions()
    }

    private fun onErrorMessage(error: String?) {
        // A null error restores both labels to the normal caption. A non-null error shows the
        // retry dialog and swaps both labels for the pull-to-refresh failure text, which stays
        // until the next null error or summary update.
        if (error == null) {
            requireBinding().availableToSpendText.text =
                getString(R.string.available_to_spend)
            requireBinding().availableToSpendCollapsedText.text =
                getString(R.string.available_to_spend)
        } else {
            showErrorDialog(error)
            requireBinding().availableToSpendText.text =
                getString(R.string.error_failure_to_update_pull_to_refresh)
            requireBinding().availableToSpendCollapsedText.text =
                getString(R.string.error_failure_to_update_pull_to_refresh)
        }
    }

    private fun handleSummaryAction(accountSummaryAction: AccountSummaryAction) {
        // ShowFreezeCapInfo and ShowWarningInfo both open the spending cap screen, ShowFrozenInfo
        // starts bill payment and DismissAction opens transactions. The else branch acts only on
        // TransactionDetailsAction, since that variant carries a transaction; other variants are
        // ignored.
        when (accountSummaryAction) {
            AccountSummaryAction.ShowFreezeCapInfo -> {
                navigateToSpendingCap()
            }

            AccountSummaryAction.ShowWarningInfo -> {
                navigateToSpendingCap()
            }

            AccountSummaryAction.ShowFrozenInfo -> {
                openBillPayment()
            }

            AccountSummaryAction.DismissAction -> {
                navigateToTransactions()
            }

            AccountSummaryAction.ShowTipsInfo -> {
                navigateToTips()
            }

            else -> {
                if (accountSummaryAction is AccountSummaryAction.TransactionDetailsAction) {
                    navigateToTransactionDetails(accountSummaryAction.transaction)
                }
            }
        }
        // Runs after every branch, including ignored variants, so each action is acknowledged once
        // it has been seen.
        orionAccountSummaryViewModel.clearAction()
    }

    /**
     * Each tap is tracked under the AccountSummary screen name before its action runs. Taps that
     * need a decision go to the view model; my-account, pay and help navigate or start payment
     * directly.
     */
    fun setupButtonListeners() {
        requireBinding().apply {
            myAccountButton.setOnClickListener {
                analytics.trackButtonClick("AccountSummary", "MyAccount")
                navigateToViewCard()
            }
            payButton.setOnClickListener {
                analytics.trackButtonClick("AccountSummary", "Pay")
                openBillPayment()
            }
            helpButton.setOnClickListener {
                analytics.trackButtonClick("AccountSummary", "NeedHelp")
                switchState(OrionState.HELP_AND_SUPPORT)
            }
            setSpendingCapButton.setOnClickListener {
                analytics.trackButtonClick("AccountSummary", "SetupSpendingCap")
                orionAccountSummaryViewModel.onFreezeBannerTapped()
            }
            // Both unfreeze buttons share one handler; the MotionLayout listener enables the
            // collapsed one only in the collapsed state.
            unfreezeCardCollapsedButton.setOnClickListener {
                analytics.trackButtonClick("AccountSummary", "UnfreezeCard")
                orionAccountSummaryViewModel.onFreezeActionTapped()
            }
            unfreezeCardButton.setOnClickListener {
                analytics.trackButtonClick("AccountSummary", "UnfreezeCard")
                orionAccountSummaryViewModel.onFreezeActionTapped()
            }
            // Same onDismissAction as the list's view-statement row.
            viewOlderTransactionsButton.setOnClickListener {
                analytics.trackButtonClick("AccountSummary", "ViewOlderTransactions")
                orionAccountSummaryViewModel.onDismissAction()
            }
            toaster.onDismissed = {
                orionAccountSummaryViewModel.onToasterDismissed()
            }
            toaster.onButtonPressed = {
                orionAccountSummaryViewModel.onToasterButtonTapped()
            }
            refreshLayout.setOnRefreshListener {
                // isSwipeAction marks this refresh as coming from the swipe gesture, unlike the
                // initial call in initViews and the retry call.
                orionAccountSummaryViewModel.refreshSummary(isSwipeAction = true)
            }
        }
    }

    private fun setupTransactionsList() {
        // A new list on each call; the adapter below holds this same instance, so the list must
        // not be reassigned elsewhere without rebuilding the adapter.
        transactionsDisplay = ArrayList()
        val context = activity
        // The adapter, layout manager and decoration are created only when an activity is
        // attached.
        if (context != null) {
            transactionsAdapter = TransactionsRecyclerAdapter(transactionsDisplay)
                .apply {
                    setClickListener(object : TransactionsRecyclerAdapter.TransactionClickListener {
                        override fun onTransactionClick(statementTransaction: StatementTransaction) {
                            orionAccountSummaryViewModel.onTransactionTapped(statementTransaction)
                        }

                        override fun onViewStatementClick() {
                            orionAccountSummaryViewModel.onDismissAction()
                        }
                    })
                }
            requireBinding().transactionsRecyclerView.adapter = transactionsAdapter
            val linearLayoutManager = LinearLayoutManager(context)
            requireBinding().transactionsRecyclerView.layoutManager = linearLayoutManager
            // The sticky header decoration is built on the same adapter instance the list uses.
            requireBinding().transactionsRecyclerView.addItemDecoration(
                StickyHeaderDecoration(transactionsAdapter)
            )
        }
    }

    private fun showBanner(banner: OrionAccountSummaryViewModel.AccountSummaryBanner) {
        // Resets alpha because fadeOutBanner leaves the card at 0; without this a later banner
        // would stay invisible.
        requireBinding().accountSummaryBanner.cardView.alpha = 1F

        requireBinding().accountSummaryBanner.textBannerTitle.setText(banner.title)

        // The subtitle is optional; null removes its view with GONE so no empty line is left under
        // the title.
        if (banner.subtitle != null) {
            requireBinding().accountSummaryBanner.textBannerSubtitle.setVisible()
            requireBinding().accountSummaryBanner.textBannerSubtitle.text = banner.subtitle
        } else {
            requireBinding().accountSummaryBanner.textBannerSubtitle.setGone()
        }

        requireBinding().accountSummaryBanner.bannerMain.setBackgroundResource(banner.drawableRes)

        // Both taps pass the banner type to the view model and then fade the card out; the card
        // stays in the layout at alpha 0 until the next showBanner.
        requireBinding().accountSummaryBanner.bannerMain.setOnClickListener {
            orionAccountSummaryViewModel.onBannerAction(banner.type)
            fadeOutBanner()
        }

        requireBinding().accountSummaryBanner.buttonDismiss.setOnClickListener {
            orionAccountSummaryViewModel.dismissBanner(banner.type)
            fadeOutBanner()
        }
    }

    /**
     * Unpadded day number plus short month name in FormatConfig.locale; for example, 5 March in an
     * English locale gives "5 Mar".
     */
    private fun formatDueDate(dueDate: ZonedDateTime): String {
        val month =
            dueDate.month.getDisplayName(TextStyle.SHORT, FormatConfig.locale)
        return "${dueDate.dayOfMonth} $month"
    }

    private fun fadeOutBanner() {
        // Fades to fully transparent over 500 ms, speeding up towards the end; only alpha changes,
        // so visibility and layout are untouched.
        requireBinding().accountSummaryBanner.cardView.animate()
            ?.alpha(0F)
            ?.setDuration(500L)
            ?.setInterpolator(AccelerateInterpolator())
            ?.start()
    }

    private fun showToaster(
        type: ToasterType,
        accountSummaryViewState: AccountSummaryViewState
    ) {
        // Each type maps to an icon, title, message and button text;
        // STATEMENT_AVAILABLE_WITHOUT_DD passes no message and UNFROZEN no button. Types not
        // listed reach the empty else and leave the toaster unchanged.
        when (type) {
            ToasterType.FROZEN_LATE_PAYMENT -> {
                requireBinding().toaster.show(
                    R.drawable.ic_frozen,
                    resources.getString(R.string.my_account_bit_toaster_frozen_late_title),
                    resources.getString(R.string.my_account_bit_toaster_frozen_late_message),
                    resources.getString(R.string.my_account_bit_toaster_frozen_late_button)
                )
            }

            ToasterType.FROZEN_OVERLIMIT -> {
                requireBinding().toaster.show(
                    R.drawable.ic_frozen,
                    resources.getString(R.string.my_account_bit_toaster_frozen_overlimit_title),
                    resources.getString(R.string.my_account_bit_toaster_frozen_overlimit_message),
                    resources.getString(R.string.my_account_bit_toaster_frozen_overlimit_button)
                )
            }

            ToasterType.STATEMENT_AVAILABLE_WITH_DD -> {
                requireBinding().toaster.show(
                    R.drawable.ic_calendar,
                    resources.getString(
                        R.string.my_account_bit_toaster_statement_ready_with_dd_title,
                        accountSummaryViewState.paymentDueDate?.reformatDate(
                            "yyyy-MM-dd'T'HH:mm:ss'+'SS:SS",
                            "dd MMM yyyy"
                        )
                    ),
                    resources.getString(R.string.my_account_bit_toaster_statement_ready_with_dd_message),
                    resources.getString(R.string.my_account_bit_toaster_statement_ready_with_dd_button)
                )
            }

            ToasterType.STATEMENT_AVAILABLE_WITHOUT_DD -> {
                requireBinding().toaster.show(
                    R.drawable.ic_calendar,
                    resources.getString(
                        R.string.my_account_bit_toaster_statement_ready_without_dd_title,
                        accountSummaryViewState.paymentDueDate?.reformatDate(
                            "yyyy-MM-dd'T'HH:mm:ss'+'SS:SS",
                            "dd MMM yyyy"
                        )
                    ),
                    null,
                    resources.getString(R.string.my_account_bit_toaster_statement_ready_without_dd_button)
                )
            }

            ToasterType.PAYMENT_DUE_TOMORROW -> {
                requireBinding().toaster.show(
                    R.drawable.ic_frozen,
                    resources.getString(R.string.my_account_bit_toaster_payment_due_tomorrow_title),
                    resources.getString(R.string.my_account_bit_toaster_payment_due_tomorrow_message),
                    resources.getString(R.string.my_account_bit_toaster_payment_due_tomorrow_button)
                )
            }

            ToasterType.PAYMENT_DUE_TODAY -> {
                requireBinding().toaster.show(
                    R.drawable.ic_frozen,
                    resources.getString(R.string.my_account_bit_toaster_payment_due_today_title),
                    resources.getString(R.string.my_account_bit_toaster_payment_due_today_message),
                    resources.getString(R.string.my_account_bit_toaster_payment_due_today_button)
                )
            }

            ToasterType.UNFROZEN -> {
                requireBinding().toaster.show(
                    R.drawable.ic_frozen,
                    resources.getString(R.string.my_account_bit_toaster_unfrozen_title),
                    resources.getString(R.string.my_account_bit_toaster_unfrozen_message),
                    null
                )
            }

            ToasterType.FREEZE_CAP_TRIGGERED_REAL_TIME -> {
                requireBinding().toaster.show(
                    R.drawable.ic_frozen,
                    resources.getString(R.string.my_account_bit_toaster_freezecap_title),
                    resources.getString(R.string.my_account_bit_toaster_freezecap_message),
                    resources.getString(R.string.my_account_bit_toaster_freezecap_button)
                )
            }

            else -> {
            }
        }
    }

    /**
     * Each amount is also placed into a formatted content description so screen readers announce
     * it with its label; the expanded and collapsed available-to-spend views get the same value.
     */
    private fun updateSummaryViews(vs: AccountSummaryViewState) {

        requireBinding().availableToSpendAmountText.text = vs.availableToSpendAmount
        requireBinding().availableToSpendAmountText.contentDescription =
            getString(R.string.available_to_spend_accessibility, vs.availableToSpendAmount)

        requireBinding().availableToSpendAmountCollapsedText.text = vs.availableToSpendAmount
        requireBinding().availableToSpendAmountCollapsedText.contentDescription =
            getString(R.string.available_to_spend_accessibility, vs.availableToSpendAmount)

        requireBinding().creditLimitAmountText.text = vs.creditLimitAmountText
        requireBinding().creditLimitAmountText.contentDescription =
            getString(R.string.credit_limit_accessibility, vs.creditLimitAmountText)

        requireBinding().balanceAmountText.text = vs.balanceAmountText
        requireBinding().balanceAmountText.contentDescription =
            getString(R.string.balance_accessibility, vs.balanceAmountText)

        requireBinding().payText.text = vs.paymentText
        // Pay button colours change only when the state supplies them; a null colour keeps
        // whatever tint was set last.
        vs.payButtonColor?.let {
            requireBinding().payButton.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), it)
        }
        vs.payButtonTextColor?.let {
            requireBinding().payButton.setTextColor(
                ContextCompat.getColorStateList(
                    requireContext(),
                    it
                )
            )
        }
    }

    /**
     * Non-frozen layout: removes the unfreeze buttons, restores the spending section and redraws
     * the bar.
     */
    private fun updateSpendingCapState(balanceAmount: Float, creditLimitAmount: Float) {
        hideUnfreezeButtons()
        showSpendingSection()
        updateSpendingCapBar(balanceAmount, creditLimitAmount)
    }

    private fun updateSummary(vs: AccountSummaryViewState) {
        // Labels are reset first because onErrorMessage may have replaced them with failure text.
        requireBinding().availableToSpendText.text = getString(R.string.available_to_spend)
        requireBinding().availableToSpendCollapsedText.text = getString(R.string.available_to_spend)

        updateSummaryViews(vs)

        // Shown when the flag is true; a false flag does not hide an offer already on screen,
        // which only its own buttons hide.
        if (vs.showBiometricsPrompt) {
            showBiometricsOffer()
        }
        // freeze picks one of two exclusive layouts: non-null shows the frozen layout, null the
        // spending cap. The let block returns Unit, so the elvis branch runs only when freeze is
        // null.
        vs.freeze?.let {
            showCardFrozenLayout()
        }
            ?: updateSpendingCapState(vs.balanceAmount, vs.creditLimitAmount)
        // A null banner makes no change here; a banner leaves the screen only through its own
        // fade-out.
        vs.banner?.let {
            showBanner(it)
        }
        // A null toaster hides it, and hideToaster is also where a pending payment deep link is
        // acted on.
        vs.currentToaster?.let {
            showToaster(it, vs)
        } ?: hideToaster()
    }

    private fun showCardFrozenLayout() {
        hideSpendingSection()
        showUnfreezeButtons()
    }

    private fun showSpendingSection() {
        requireBinding().availableToSpendText.setVisible()
        requireBinding().availableToSpendAmountText.setVisible()
        requireBinding().spendingCapBarBinding.containerLayout.setVisible()
        // isPayEnabled may not have emitted yet; a null value counts as false and hides the button
        // while keeping its space.
        requireBinding().setSpendingCapButton.setVisibleOrInvisible(
            orionAccountSummaryViewModel.isPayEnabled.value == true
        )
        requireBinding().availableToSpendCollapsedText.setVisible()
        requireBinding().availableToSpendAmountCollapsedText.setVisible()
    }

    private fun hideSpendingSection() {
        requireBinding().availableToSpendText.setGone()
        requireBinding().availableToSpendAmountText.setGone()
        requireBinding().spendingCapBarBinding.containerLayout.setGone()
        requireBinding().setSpendingCapButton.setGone()
        requireBinding().availableToSpendCollapsedText.setGone()
        requireBinding().availableToSpendAmountCollapsedText.setGone()
    }

    private fun hideToaster() {
        requireBinding().toaster.hide()
        // The deep-linked payment opens only on a summary that shows no toaster; openBillPayment
        // clears the flag so later updates don't reopen it.
        if (deepLinkToPayment) openBillPayment()
    }

    private fun openBillPayment() {
        // Cleared on every path into payment, including the pay button and frozen info, so a
        // manual payment also cancels a pending deep link.
        deepLinkToPayment = false
        billPresenterViewModel.onPayBill()
    }

    private fun hideUnfreezeButtons() {
        requireBinding().unfreezeCardCollapsedButton.setGone()
        requireBinding().unfreezeCardButton.setGone()
    }

    private fun showUnfreezeButtons() {
        requireBinding().unfreezeCardCollapsedButton.setVisible()
        requireBinding().unfreezeCardButton.setVisible()
    }

    private fun handleBillPaymentState(
        billViewState: BillPresenterViewState
    ) {
        // Fully paid states show the paid dialog, with direct debit details when there is one; any
        // other state opens the payment calculator.
        when (billViewState.paymentState) {
            PaymentState.FULLY_PAID_WITH_NO_DIRECT_DEBIT -> {
                MultiLogger.log("Showing fully paid with no direct debit")
                fragmentPayDueDate(billViewState.paymentDueDate, false)
            }
            PaymentState.FULLY_PAID_WITH_DIRECT_DEBIT -> {
                MultiLogger.log("Showing fully paid with direct debit")
                fragmentPayDueDate(
                    billViewState.paymentDueDate,
                    true,
                    billViewState.directDebitAmount
                )
            }
            else -> {
                MultiLogger.log(
                    "Showing select payment screen because payment state is: " +
                            billViewState.paymentState
                )
                switchState(OrionState.PAYMENT_CALCULATOR)
            }
        }
    }

    private fun fragmentPayDueDate(
        paymentDueDate: ZonedDateTime?,
        hasDirectDebit: Boolean = false,
        directDebitAmount: Money? = null
    ) {
        if (hasDirectDebit) {
            // onActivityResult matches request code 20200123 to handle this dialog's button.
            // directDebitAmount must be non-null on this branch; it is converted to pounds and
            // formatted with FormatConfig.currencyFormat. A null due date is passed on as null.
            PaidDialogFragment.newDirectDebitInstance(
                this,
                20200123,
                paymentDueDate?.let { formatDueDate(it) },
                FormatConfig.currencyFormat.format(directDebitAmount!!.toPounds())
            ).show(parentFragmentManager, PaidDialogFragment.TAG)
        } else {
            PaidDialogFragment.newNoDirectDebitInstance(
                this,
                20200123,
                paymentDueDate?.let { formatDueDate(it) }
            ).show(parentFragmentManager, PaidDialogFragment.TAG)
        }
    }

    private fun showBiometricsOffer() {
        // Listeners are reassigned on every show; each tells the view model the choice and then
        // hides the offer.
        requireBinding().offerBiometricsView.let { it.setVisible() }
        requireBinding().offerBiometricsView.positiveButtonListener = {
            orionAccountSummaryViewModel.storeBoundTokenWhenBioEnabled()
            hideBiometricsOffer()
        }
        requireBinding().offerBiometricsView.negativeButtonListener = {
            orionAccountSummaryViewModel.onBiometricCancelled()
            hideBiometricsOffer()
        }
    }

    private fun hideBiometricsOffer() {
        // Uses safe calls, so this does nothing once the binding is gone.
        binding?.offerBiometricsView?.let { it.setGone() }
    }

    private fun updateSpendingCapBar(balanceAmount: Float, creditLimitAmount: Float) {
        val background: ImageView = requireBinding().spendingCapBarBinding.barBackground

        // Fraction of the limit still available. Example: limit 1000 and balance 250 give 0.75, so
        // on a 400 px background the fill is 300 px wide. A balance over the limit gives a
        // negative fraction, clamped to 0; a negative balance gives more than 1, clamped to 1.
        val amountLeftDec = (creditLimitAmount - balanceAmount) / creditLimitAmount
        val amountLeftClamped = amountLeftDec.coerceAtLeast(0F).coerceAtMost(1F)

        // Below 3% (balance 980 of 1000 leaves 0.02) the grey empty image is shown and the bar and
        // gradient are hidden; otherwise the reverse.
        if (amountLeftClamped < 0.03) {
            requireBinding().spendingCapBarBinding.availableEmptyGrey.visibility = View.VISIBLE
            requireBinding().spendingCapBarBinding.barBackground.visibility = View.INVISIBLE
            requireBinding().spendingCapBarBinding.availableGradientIndicator.visibility = View.INVISIBLE
        } else {
            requireBinding().spendingCapBarBinding.availableEmptyGrey.visibility = View.INVISIBLE
            requireBinding().spendingCapBarBinding.barBackground.visibility = View.VISIBLE
            requireBinding().spendingCapBarBinding.availableGradientIndicator.visibility = View.VISIBLE
        }

        // Uses the background's laid-out width, which is 0 before the first layout pass, giving a
        // zero-width fill then.
        val width = (amountLeftClamped * requireBinding().spendingCapBarBinding.barBackground.width).toInt()
        // Height 0 with top and bottom tied to the background means match-constraint, so the fill
        // takes the background's height and grows from its start edge.
        val fillLayoutParams = ConstraintLayout.LayoutParams(width, 0).apply {
            startToStart = background.id
            topToTop = background.id
            bottomToBottom = background.id
        }
        requireBinding().spendingCapBarBinding.availableGradientIndicator.layoutParams = fillLayoutParams
    }

    private fun refreshTransactions() {
        // The empty-state layout follows whether the grouped list is empty; notifyDataSetChanged
        // redraws everything because no per-item change information is kept here.
        requireBinding().noTransactionsLayout.setVisibilityFromNullable(
            transactionsDisplay.isEmpty()
        )
        transactionsAdapter.notifyDataSetChanged()
    }

    private fun refreshWalletState() {
        // Each wallet check first lets the summary view model react to the resume.
        orionAccountSummaryViewModel.onScreenResumed()
        // If an add was in progress and a wallet now exists, the added-to-wallet screen opens; in
        // every other case the reminder check runs instead. resetAddState runs in all cases, so
        // the same add is not evaluated twice.
        if (walletPresenterViewModel.isAdding) {
            if (walletPresenterViewModel.hasWallet()) {
                navigateToAddToGpay()
            } else {
                walletPresenterViewModel.checkIfWalletReminderShouldShow()
            }
        } else walletPresenterViewModel.checkIfWalletReminderShouldShow()
        walletPresenterViewModel.resetAddState()
    }

    private fun showCardNotInWalletDialog() {
        val fragmentManager = this.parentFragmentManager
        val fragmentTag = CardNotInWalletDialogFragment.className
        // The tag lookup stops a second dialog being stacked when remindMeVisible emits true again
        // while one is still shown; the request code routes its result to onActivityResult.
        if (fragmentManager.findFragmentByTag(fragmentTag) == null) {
            CardNotInWalletDialogFragment
                .newInstance(this, requestCode = CARD_NOT_IN_WALLET_DIALOG_REQUEST_CODE)
                .show(fragmentManager, CardNotInWalletDialogFragment.className)
        }
    }

    private fun navigateToSpendingCap() {
        switchState(OrionState.SPENDING_CAP)
    }

    private fun navigateToViewCard() {
        switchState(OrionState.VIEW_CARD)
    }

    private fun navigateToTransactions() {
        switchState(OrionState.TRANSACTIONS)
    }

    private fun navigateToTips() {
        val extras = Bundle()
        // Passes ACCOUNT_SUMMARY to the tips screen as the previous state.
        extras.putSerializable("BaseFragment.EXTRA_PREVIOUS_STATE", OrionState.ACCOUNT_SUMMARY)
        switchState(OrionState.TIPS, extras)
    }

    private fun navigateToTransactionDetails(transaction: StatementTransaction) {
        val extras = Bundle().apply {
            // A transaction whose type equals PSD2_AUTHORISATION_TYPE is flagged as pending;
            // reference, description, amount and date are passed as plain extras.
            putBoolean(
                "ARG_IS_PENDING",
                transaction.type == PSD2_AUTHORISATION_TYPE
            )
            putString("ARG_REFERENCE", transaction.refNo)
            putString("ARG_TITLE", transaction.description)
            putDouble("ARG_AMOUNT", transaction.amount)
            putString("ARG_DATE", transaction.date)
        }
        switchState(OrionState.TRANSACTION_DETAILS, extras)
    }

    private fun navigateToAddToGpay() {
        switchState(OrionState.ADDED_TO_GPAY)
    }

    private fun showErrorDialog(error: String) {
        context?.let {
            // Each call inflates a new view with no parent and builds a new dialog that replaces
            // errorDialog; the retry button leads to onErrorRetryClicked.
            val view = layoutInflater.inflate(R.layout.dialog_account_summary_error, null)
            errorDialog = AlertDialog.Builder(it)
                .setView(view)
                .create()

            view?.findViewById<TextView>(R.id.text_error)?.apply {
                text = error
            }
            view?.findViewById<Button>(R.id.button_retry)?.apply {
                setOnClickListener { clicked -> onErrorRetryClicked(clicked) }
            }

            when (errorDialog) {
                null -> Unit
                else -> errorDialog?.show()
            }
        }
    }

    private fun onErrorRetryClicked(view: View) {
        // Order: clear the view model error, dismiss and drop the dialog, then fetch again, so a
        // new failure can show a fresh dialog.
        orionAccountSummaryViewModel.clearError()
        errorDialog?.dismiss()
        errorDialog = null
        orionAccountSummaryViewModel.refreshSummary()
    }

    fun requestAppRating() {
        // appRater decides whether to show anything; requireActivity throws if the fragment is not
        // attached.
        appRater.maybeShowRatingOnLogin(requireActivity())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // Requests are told apart by code: CARD_NOT_IN_WALLET_DIALOG_REQUEST_CODE for the wallet
        // dialog and 20200123 for PaidDialogFragment, the codes each dialog was created with.
        when (requestCode) {
            CARD_NOT_IN_WALLET_DIALOG_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    val button =
                        CardNotInWalletDialogFragment.getButtonFromIntent(
                            intent
                        )
                    // Any recognised button counts as one prompt. ADD_TO_GPAY marks a summary
                    // reload pending before calling addToWallet with the host activity,
                    // REMIND_ME_LATER goes to onRemindMeLater, and any other button is only
                    // counted.
                    button?.let {
                        walletPresenterViewModel.incrementPromptCount()
                        if (button == CardNotInWalletDialogFragment.Companion.Button.ADD_TO_GPAY) {
                            orionAccountSummaryViewModel.markReloadPending()
                            walletPresenterViewModel.addToWallet(activity)
                        } else if (button == CardNotInWalletDialogFragment.Companion.Button.REMIND_ME_LATER) {
                            walletPresenterViewModel.onRemindMeLater()
                        }
                    }
                }
            }

            20200123 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // -1 is the default for a missing extra and is mapped to null. Only the
                    // setup_or_view_direct_debit_button id opens the direct debit web link; other
                    // ids and results other than RESULT_OK do nothing.
                    var chosenButton: Int? =
                        intent?.getIntExtra(OnboardingConstants.buttonClickedKey, -1)
                    chosenButton =
                        if (chosenButton == -1) null else chosenButton
                    val setupLoadBalance = chosenButton
                    if (setupLoadBalance != null) {
                        if (setupLoadBalance == R.id.setup_or_view_direct_debit_button) {
                            openWebLink(NavLink.DirectDebitLink)
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Request code passed to CardNotInWalletDialogFragment and matched in onActivityResult.
         */
        const val CARD_NOT_IN_WALLET_DIALOG_REQUEST_CODE = 20200113
        /**
         * Transaction type value that navigateToTransactionDetails treats as a pending
         * authorisation.
         */
        private const val PSD2_AUTHORISATION_TYPE = 3
    }
}
