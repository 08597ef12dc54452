/*
 * Shows the account summary screen: balance header, pay banner, a carousel of banners and a paged
 * list of recent transactions. onCreateView gets a fragment-scoped AccountSummaryViewModel and an
 * activity-scoped MainTabsViewModel and inflates the binding. onViewCreated starts loading,
 * initViews observes the view model's LiveData, and setupUI builds the adapters and click
 * listeners. Each observer and listener passes the fragment to a companion handler, which reads
 * its fields and binding directly. The binding exists only between onCreateView and onDestroyView,
 * and transactionAdapter must be assigned in setupUI before the paged-list observer delivers, or
 * the lateinit access throws.
 */
package uk.co.alviro.creditcard.ui.main.account_summary

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentAccountSummaryBinding
import app.uimodels.PSD2TransactionPendingUIModel
import com.fd.accessplusecs.aqua.R
import domain.banner.ActionNotification
import inbox.UnreadContent
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.core.ui.base.BaseFragment
import uk.co.alviro.creditcard.deeplink.NewDayDeepLinkActivity
import uk.co.alviro.creditcard.model.AppState
import uk.co.alviro.creditcard.ui.main.MainTabsActivity
import uk.co.alviro.creditcard.ui.main.MainTabsViewModel
import uk.co.alviro.creditcard.ui.main.account_summary.adapter.CarouselBannerAdapter
import uk.co.alviro.creditcard.ui.main.account_summary.balance_breakdown.BalanceBreakdownFragment
import uk.co.alviro.creditcard.ui.main.account_summary.cashback.CashbackInterstitialDialogFragment
import uk.co.alviro.creditcard.ui.main.account_summary.model.TransactionsUIModel
import uk.co.alviro.creditcard.ui.main.account_summary.pay_breakdown.PayBreakdownInterstitialFragment
import uk.co.alviro.creditcard.ui.main.transactions.TransactionDetailsFragment
import uk.co.alviro.creditcard.ui.main.transactions.ListItemTransactions
import uk.co.alviro.creditcard.ui.main.transactions.TransactionGroupData
import uk.co.alviro.creditcard.ui.main.transactions.TransactionsItems
import uk.co.alviro.creditcard.ui.main.transactions.TransactionsAdapter
import uk.co.alviro.creditcard.ui.main.transactions.TransactionsState
import uk.co.alviro.creditcard.ui.psd2_spend_auth.JaltaRixActivity
import uk.co.alviro.creditcard.ui.widgets.LevelBarDrawable
import uk.co.alviro.creditcard.ui.widgets.carousel.CarouselView

class AccountSummaryFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var accountSummaryViewModel: AccountSummaryViewModel
    /**
     * Scoped to the host activity, so the activity and its other fragments see the same instance.
     */
    private lateinit var mainTabsViewModel: MainTabsViewModel
    lateinit var appState: AppState
    private lateinit var transactionAdapter: TransactionsAdapter
    /**
     * Created once per fragment instance, so it outlives view recreation, while its events are
     * observed per view lifecycle in initViews.
     */
    private val carouselBannerAdapter = CarouselBannerAdapter()

    /**
     * Cleared in onDestroyView; requireBinding throws NullPointerException if a callback reaches
     * it while no view exists.
     */
    private var binding: FragmentAccountSummaryBinding? = null
    private val requireBinding get() = binding!!

    companion object {

        /**
         * These argument keys are read back in onViewCreated ("openCashback") and onLoadedChanged
         * ("is_opening_from_log_in").
         */
        fun newInstance(openCashback: Boolean, isOpeningFromLogIn: Boolean): AccountSummaryFragment {
            return AccountSummaryFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("openCashback", openCashback)
                    putBoolean("is_opening_from_log_in", isOpeningFromLogIn)
                }
            }
        }

        private fun submitTransactions(
            fragment: AccountSummaryFragment,
            transactions: PagedList<ListItemTransactions<TransactionsItems>>?
        ) {
            fragment.transactionAdapter.submitList(transactions)
        }

        /**
         * Maps each banner state to a view-model call: Idle reports no transactions, Refreshing
         * marks the list loaded, Error passes its throwable along, Content fills the carousel, and
         * Loading, Empty and Complete change nothing.
         */
        private fun handleTransactionsState(
            fragment: AccountSummaryFragment,
            state: TransactionsState
        ) {
            when (state) {
                TransactionsState.Idle -> fragment.accountSummaryViewModel.handleNoTransactions()
                TransactionsState.Loading,
                TransactionsState.Empty,
                TransactionsState.Complete -> {
                }
                TransactionsState.Refreshing -> {
                    fragment.accountSummaryViewModel.setTransactionsState(TransactionsUIModel.State.LOADED)
                }
                is TransactionsState.Error -> {
                    fragment.accountSummaryViewModel.setTransactionsState(
                        TransactionsUIModel.State.ERROR,
                        state.throwable
                    )
                }
                is TransactionsState.Content -> {
                    // On every Content emission the items are replaced, the adapter is bound again
                    // and the scroll listener is replaced, so only one listener is active at a
                    // time.
                    fragment.carouselBannerAdapter.updateItems(state.transactions)
                    fragment.requireBinding.carouselView.bindAdapter(fragment.carouselBannerAdapter)
                    fragment.requireBinding.carouselView.setOnItemScrolledListener(object :
                        CarouselView.OnItemScrolledListener {

                        override fun onItemScrolled() {
                            // Records that the user scrolled the banners.
                            fragment.accountSummaryViewModel.setAccountSummaryBannerScrolled(true)
                        }
                    })

                    // The hint scroll runs only when isBannerAnimated() is false. Afterwards it is
                    // recorded as animated for this session.
                    if (!fragment.accountSummaryViewModel.isBannerAnimated()) {
                        fragment.requireBinding.carouselView.autoScroll(duration = 300)
                        fragment.accountSummaryViewModel.setAccountSummaryBannerAnimatedInSession(
                            true
                        )
                    }
                }
            }
        }

        /**
         * Arrears or promo plans take priority over navigation. For example, hasArrears false and
         * hasPromoPlans true shows the breakdown dialog, and no "pay" event is tracked.
         */
        private fun onPayClicked(fragment: AccountSummaryFragment, view: View) {
            val vm = fragment.accountSummaryViewModel
            if (vm.hasArrears || vm.hasPromoPlans) {
                fragment.showDialogFragment(PayBreakdownInterstitialFragment())
            } else {
                vm.trackEvent("pay", null)
                fragment.navigateToMainTab(MainTabsActivity.Companion.MainTab.KEY_TAB_PAY)
            }
        }

        /**
         * Unlike onPayClicked, this shows the breakdown whatever the arrears or promo state.
         */
        private fun onPayBreakdownClicked(fragment: AccountSummaryFragment, view: View) {
            fragment.showDialogFragment(PayBreakdownInterstitialFragment())
        }

        private fun onShowMoreClicked(fragment: AccountSummaryFragment, view: View) {
            fragment.accountSummaryViewModel.trackEvent("show_more", null)
            fragment.navigateToMainTab(MainTabsActivity.Companion.MainTab.KEY_TAB_TRANSACTIONS)
        }

        private fun onBalanceClicked(fragment: AccountSummaryFragment, view: View) {
            fragment.accountSummaryViewModel.trackEvent("balance", null)
            fragment.showDialogFragment(BalanceBreakdownFragment())
        }

        private fun onSwipeRefresh(fragment: AccountSummaryFragment) {
            fragment.accountSummaryViewModel.run {
                // A swipe refresh only reloads, silently, when there are no banners. Otherwise the
                // refresh indicator is stopped.
                if (!hasBanners()) {
                    getAccountSummary(refresh = true)
                } else {
                    fragment.requireBinding.swipeRefreshLayout.isRefreshing = false
                }
            }
        }

        /**
         * Retry reloads only the banner list, not the whole account summary.
         */
        private fun onRetryClicked(fragment: AccountSummaryFragment, view: View) {
            fragment.accountSummaryViewModel.getBannersList()
        }

        /**
         * A selected banner is tracked and then opens its action link; a removed banner is tracked
         * and dismissed.
         */
        private fun handleCarouselAction(
            fragment: AccountSummaryFragment,
            action: CarouselBannerAdapter.Event
        ) {
            when (action) {
                is CarouselBannerAdapter.Event.ItemSelected -> {
                    val ampEventLabel = action.data.bannerId
                    fragment.accountSummaryViewModel.trackEvent(
                        "item_clicked",
                        ampEventLabel
                    )
                    // openDeepLink does nothing when the action link is null.
                    fragment.openDeepLink(action.data.actionLink)
                }
                is CarouselBannerAdapter.Event.ItemRemoved -> {
                    val ampEventLabel = action.data.bannerId
                    fragment.accountSummaryViewModel.trackEvent(
                        "item_dismissed",
                        ampEventLabel
                    )
                    // The banner id serves as both the dismissal key and the analytics label.
                    fragment.accountSummaryViewModel.dismissBanner(action.data.bannerId)
                }
            }
        }

        /**
         * Acts only on a true value. The log-in flag is never removed from the arguments, so the
         * fade-in runs on every true emission, including after the view is recreated.
         */
        private fun onLoadedChanged(fragment: AccountSummaryFragment, isLoaded: Boolean) {
            if (isLoaded) {
                // getBoolean returns false when the key is missing, and the null-safe comparison
                // is false when there are no arguments, so either case counts as not logging in.
                val isLoggingIn = fragment.arguments?.getBoolean("is_opening_from_log_in") == true

                if (isLoggingIn) {
                    fragment.mainTabsViewModel.setOnBoardingShown(false)
                    fragment.view?.startAnimation(
                        AnimationUtils.loadAnimation(fragment.context, R.anim.alpha_in)
                    )
                }

                // The usage percentage is refreshed only after content is ready.
                fragment.accountSummaryViewModel.updateUsagePercent()
            }
        }

        /**
         * Swipe-to-refresh is disabled while the observed value is true. onTransitionCompleted
         * also writes isEnabled, so whichever runs last decides.
         */
        private fun onRefreshingChanged(fragment: AccountSummaryFragment, isRefreshing: Boolean) {
            fragment.requireBinding.swipeRefreshLayout.isEnabled = !isRefreshing
        }

        /**
         * Each getter's value goes under its own string key. bundleOf throws
         * IllegalArgumentException for a value type a Bundle cannot hold.
         */
        private fun openJaltaRix(fragment: AccountSummaryFragment, item: PSD2TransactionPendingUIModel) {
            val intent = Intent(fragment.context, JaltaRixActivity::class.java)
            intent.putExtras(
                bundleOf(
                    "EXTRA_TRANSACTION_ID" to item.getId(),
                    "EXTRA_MERCHANT_NAME" to item.getMerchantName(),
                    "EXTRA_CARD_LAST_DIGITS" to item.getCardLastDigits(),
                    "EXTRA_TRANSACTION_VALUE" to item.getTransactionValue(),
                    "EXTRA_TRANSACTION_INT_VALUE" to item.getTransactionValueAsInteger(),
                    "EXTRA_TRANSACTION_CURRENCY" to item.getTransactionCurrency(),
                    "EXTRA_TRANSACTION_DATE" to item.getTransactionDate(),
                    "EXTRA_CARD_ART_UI_MODEL" to item.getCardArtUIModel()
                )
            )
            fragment.startActivity(intent)
        }

        private fun showUnreadContent(fragment: AccountSummaryFragment, unreadContent: UnreadContent) {
            // Passes the value to the activity-scoped view model rather than handling it here.
            fragment.mainTabsViewModel.onUnreadContentUpdated(unreadContent)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Fragment-scoped, so it is kept across configuration changes for as long as this fragment
        // lives.
        accountSummaryViewModel =
            ViewModelProvider(this, viewModelFactory)[AccountSummaryViewModel::class.java]

        mainTabsViewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        )[MainTabsViewModel::class.java]

        binding = FragmentAccountSummaryBinding.inflate(inflater, container, false)
        requireBinding.apply {
            setViewModel(accountSummaryViewModel)
            // With a lifecycle owner set, LiveData expressions in the layout update while the view
            // is alive and stop when it is destroyed.
            lifecycleOwner = viewLifecycleOwner
        }

        return requireBinding.root
    }

    override fun onDestroyView() {
        // Cleared so the fragment holds no reference to the destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the toolbar is reset each time the screen returns to the
        // foreground.
        resetToolbarState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cashback dialog is handled before loading starts.
        super.onViewCreated(view, savedInstanceState)

        // The flag is cleared from the arguments once the dialog is shown, so it does not show
        // again when the view is recreated.
        if (arguments?.getBoolean("openCashback") == true) {
            arguments?.remove("openCashback")
            showDialogFragment(CashbackInterstitialDialogFragment())
        }

        // Loading restarts every time the view is created, including after the view is recreated.
        accountSummaryViewModel.getAccountSummary()
        accountSummaryViewModel.checkUserHasPromoPlans()
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so observers are removed in onDestroyView and
     * are not added twice when the view is recreated.
     */
    override fun initViews() {
        accountSummaryViewModel.transactionsPagedList.observe(viewLifecycleOwner) {
            submitTransactions(
                this,
                it
            )
        }
        accountSummaryViewModel.bannerItemsLive.observe(viewLifecycleOwner) {
            handleTransactionsState(
                this,
                it
            )
        }
        carouselBannerAdapter.events.observe(viewLifecycleOwner) { handleCarouselAction(this, it) }
        accountSummaryViewModel.contentReadyLive.observe(viewLifecycleOwner) {
            onLoadedChanged(
                this,
                it
            )
        }
        accountSummaryViewModel.bannersVisibleLive.observe(viewLifecycleOwner) {
            onRefreshingChanged(
                this,
                it
            )
        }
        // Each value from accountHeaderLive starts the activity through openJaltaRix.
        accountSummaryViewModel.accountHeaderLive.observe(viewLifecycleOwner) {
            openJaltaRix(
                this,
                it
            )
        }
        accountSummaryViewModel.paymentSummaryLive.observe(viewLifecycleOwner) {
            showUnreadContent(this, it)
        }
    }

    /**
     * The cast yields null when the fragment is detached or the host is not a MainTabsActivity,
     * and the call is then skipped.
     */
    private fun navigateToMainTab(tab: MainTabsActivity.Companion.MainTab) {
        (activity as? MainTabsActivity)?.selectBottomNavTab(tab)
    }

    // Deep link handling
    private fun openDeepLink(action: ActionNotification?) {
        action?.let {
            NewDayDeepLinkActivity.launch(requireContext(), it.deepLink)
        }
    }

    private fun showDialogFragment(dialog: DialogFragment) {
        // Goes through parentFragmentManager, so the dialog is added beside this fragment, not as
        // its child. No tag is given.
        val transaction = parentFragmentManager.beginTransaction()
        dialog.show(transaction, null)
    }

    /**
     * Transaction group clicks are accepted by the adapter but have no effect.
     */
    class IgnoringTransactionListener : TransactionsAdapter.OnGroupClickListener {

        override fun onClick(data: TransactionGroupData) {
            // Do nothing
        }
    }

    override fun setupUI() {
        super.setupUI()
        // Must run before initViews submits a paged list, since submitTransactions reads this
        // lateinit field.
        transactionAdapter = TransactionsAdapter(
            onClick = IgnoringTransactionListener(),
            onItemClick = object : TransactionsAdapter.OnTransactionClickListener {

                override fun onItemClick(data: StatementTransaction) {
                    // Tapping a single transaction opens its details as a dialog.
                    showDialogFragment(TransactionDetailsFragment.newInstance(data))
                }
            }
        )

        requireBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        requireBinding.recyclerView.adapter = transactionAdapter
        // The progress bar draws through LevelBarDrawable using the primary, error and background
        // colours.
        requireBinding.progressBar.progressDrawable = LevelBarDrawable(
            ContextCompat.getColor(requireContext(), R.color.colorPrimary),
            ContextCompat.getColor(requireContext(), R.color.progressError),
            ContextCompat.getColor(requireContext(), R.color.progressBackground)
        )

        // The pay banner and card art are bound to view-model models once per view.
        requireBinding.payBannerView.setPayBannerUIModel(accountSummaryViewModel.paymentDetails)
        requireBinding.cardArtView.setCardArtUIModel(accountSummaryViewModel.cardArt)

        requireBinding.statusText.setOnClickListener {
            onShowMoreClicked(
                this,
                it
            )
        }
        requireBinding.payBannerView.setSecondaryButtonListener {
            onPayClicked(
                this,
                it
            )
        }
        requireBinding.payBannerView.setPrimaryButtonListener {
            onPayBreakdownClicked(
                this,
                it
            )
        }
        // Only onTransitionCompleted does anything; the other callbacks are empty because the
        // interface requires them.
        requireBinding.motionLayout.setTransitionListener(object :
            MotionLayout.TransitionListener {
            override fun onTransitionTrigger(
                motionLayout: MotionLayout?,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {
            }

            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
            }

            override fun onTransitionChange(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int,
                progress: Float
            ) {
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                // Pull-to-refresh is allowed everywhere except the collapsed state. For example,
                // finishing at R.id.collapsed sets isEnabled to false, and any other end state
                // sets it to true.
                requireBinding.swipeRefreshLayout.isEnabled =
                    currentId != R.id.collapsed
            }
        })
        requireBinding.swipeRefreshLayout.setOnRefreshListener {
            onSwipeRefresh(this)
        }

        requireBinding.logoImage.setOnClickListener { onBalanceClicked(this, it) }

        // The header's action text serves as the retry control for the banners.
        requireBinding.headerView.actionText.setOnClickListener { onRetryClicked(this, it) }
    }
}
