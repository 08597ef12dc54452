package uk.co.alviro.creditcard.ui.main.mycard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.lifecycle.ViewModelProvider
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.core.Connection
import uk.co.alviro.creditcard.core.ui.base.BaseFragment
import uk.co.alviro.creditcard.core.utils.removeSpaces
import uk.co.alviro.creditcard.core.utils.setGone
import uk.co.alviro.creditcard.core.utils.setVisibilityFromNullable
import uk.co.alviro.creditcard.core.utils.setVisible
import uk.co.alviro.creditcard.model.data.SectionItem
import uk.co.alviro.creditcard.model.data.SectionItem.Companion.Section
import uk.co.alviro.creditcard.ui.webview.WebViewFragment
import uk.co.alviro.creditcard.ui.widgets.MyCardMiniFragment
import app.ui.binding.MyCardBinding

class MyCardFragment : BaseFragment() {

    private var binding: MyCardBinding? = null
    private val tag = "MyCard"

    private lateinit var viewModel: MyCardViewModel

    companion object {
        fun create(pendingNavItem: SectionItem?) = MyCardFragment().apply {
            val args = Bundle().apply {
                pendingNavItem?.let {
                    // This key must match the one read and removed in openSectionFromArguments.
                    putParcelable("section_item_to_open", it)
                }
            }
            arguments = args
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModelProvider(this, viewModelFactory)[MyCardViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MyCardBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Clearing the binding here stops the fragment from holding views after they are
        // destroyed. Any binding!! use after this point throws.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { it -> analytics.setCurrentScreen(it, tag) }
        viewModel.buildSections()
        openSectionFromArguments()
    }

    override fun onResume() {
        super.onResume()
        clearBackStack()
        if (viewModel.isAddingToWallet() && viewModel.isWalletAvailable()) {
            showAddedToGpayDisplay()
        }
        // The flag is cleared on every resume, so the confirmation shows at most once after
        // returning from the wallet flow.
        viewModel.resetAddingToWallet()
    }

    override fun initViews() {
        binding!!.myCardItemNeedHelp.setOnClickListener {
            openWebView("FAQ", remoteConfig.getString("faqs"))
        }

        viewModel.sectionsLiveData.observe(this) { sectionItems ->
            sectionItems.forEach { item ->
                when (item.section) {
                    Section.CREDIT_LIMIT_INCREASE -> {
                        binding!!.myCardItemCli.setLayoutClickListener { openWebView(item.getLabel(resources), item.url) }
                        binding!!.myCardItemCli.setVisible()
                    }
                    Section.CARD_ACTIVATION -> {
                        binding!!.myCardItemActivateCard.setLayoutClickListener { openWebView(item.getLabel(resources), item.url) }
                        binding!!.myCardItemActivateCard.setVisible()
                    }
                    Section.LOST_OR_STOLEN -> {
                        binding!!.myCardItemLostStolen.setLayoutClickListener { openWebView(item.getLabel(resources), item.url) }
                        binding!!.myCardItemLostStolen.setVisible()
                    }
                    Section.VIEW_MY_PIN -> {
                        binding!!.myCardItemViewPin.setLayoutClickListener { openWebView(item.getLabel(resources), item.url) }
                        binding!!.myCardItemViewPin.setVisible()
                    }
                    Section.ADDITIONAL_CARD_HOLDERS -> {
                        binding!!.myCardItemAddCardholder.setLayoutClickListener { openWebView(item.getLabel(resources), item.url) }
                        binding!!.myCardItemAddCardholder.setVisible()
                    }
                    Section.MY_REWARDS -> {
                        binding!!.myCardItemMyRewards.setLayoutClickListener { openWebView(item.getLabel(resources), item.url) }
                        binding!!.myCardItemMyRewards.setVisible()
                    }
                    // This section has no row of its own. Its presence starts the add-to-wallet
                    // flow straight away.
                    Section.ADD_TO_GOOGLE_PAY -> viewModel.addToWallet(activity)
                    else -> {}
                }
            }
        }

        viewModel.cardsLiveData.observe(this) { cards ->
            if (cards.isNotEmpty() && viewModel.isCardsFetched()) {
                val pagerAdapter = CardPagerAdapter(childFragmentManager)

                cards.forEach {
                    pagerAdapter.addCard(MyCardMiniFragment.newInstance(it, viewModel.cardNumberPair))
                }
                binding!!.myCardViewpager.adapter = pagerAdapter
                // The view model keeps the selected index, so a rebuilt pager returns to the card
                // the user last viewed.
                binding!!.myCardViewpager.currentItem = viewModel.selectedCardIndex
                updateFreezeState()
                binding!!.myCardViewpager.setVisible()
                binding!!.myCardViewpagerReplacer.setGone()
                // The tab dots are hidden when there is only one card, since there is nothing to
                // swipe to.
                if (cards.size <= 1) {
                    binding!!.myCardTabDots.setGone()
                } else {
                    binding!!.myCardTabDots.setVisible()
                }
            }
        }

        viewModel.freezeStateLiveData.observe(this) {
            when (it) {
                is MyCardViewModel.FreezeState.Success -> {
                    setLoading(false)
                    getCurrentCardFragment()?.frozen?.value = it.frozen
                }

                is MyCardViewModel.FreezeState.Loading -> setLoading(true)

                is MyCardViewModel.FreezeState.Failure -> {
                    showSomethingWrongDialog()
                    // The tap has already flipped the switch before the request fails, so it is
                    // flipped back to show the card's real state. This fires the checked-change
                    // listener again, which restores the matching label and info button.
                    binding!!.myCardItemFreeze.setChecked(!binding!!.myCardItemFreeze.isChecked())
                    setLoading(false)
                }
            }
        }

        viewModel.errorLiveData.observe(this) {
            if (it is Connection) {
                showDialog(R.string.error_no_internet_title, R.string.error_no_internet_description, R.string.label_ok)
            } else {
                showSomethingWrongDialog()
            }
            setLoading(false)
        }

        viewModel.addToWalletInProgress.observe(this) { loading ->
            binding!!.progressBarMyCardGpaySpinner.setVisibilityFromNullable(loading)
            val canAdd = viewModel.canAddToWallet()
            binding!!.addToGpayButtonMyCard.root.visibility = when {
                canAdd && !loading -> View.VISIBLE
                // While an add is in progress, the button stays INVISIBLE rather than GONE. It
                // keeps its space in the layout while the spinner shows.
                canAdd -> if (loading) View.INVISIBLE else View.GONE
                else -> View.GONE
            }
        }

        viewModel.googlePayAvailable.observe(this) {
            binding!!.addToGpayButtonMyCard.root.setVisibilityFromNullable(viewModel.canAddToWallet())
        }

        viewModel.googlePayButtonVisible.observe(this) {
            binding!!.addToGpayButtonMyCard.root.setVisibilityFromNullable(viewModel.canAddToWallet())
        }
    }

    /**
     * The touch interceptor is shown together with the loader, so the screen ignores input while a
     * request runs.
     */
    private fun setLoading(loading: Boolean) {
        binding!!.myCardLoader.setVisibilityFromNullable(loading)
        binding!!.viewMyCardTouchInterceptor.setVisibilityFromNullable(loading)
    }

    private fun openSectionFromArguments() {
        arguments?.getParcelable<SectionItem>("section_item_to_open")?.let {
            it.url = it.url
            openWebView(it.getLabel(resources), it.url)
            // The argument survives recreation of the fragment. Removing it stops the same web
            // view from opening again on the next onViewCreated.
            arguments?.remove("section_item_to_open")
        }
    }

    /**
     * Every row starts hidden. resetLayout then loads the cards, and the observers reveal what
     * applies.
     */
    override fun setupBackHandling() {
        super.setupBackHandling()
        showInactiveLayout()
        setupViewPager()
        setupFreezeCheck()
        resetLayout()
        binding!!.addToGpayButtonMyCard.root.setOnClickListener {
            analytics.trackEvent(tag, "AddToGooglePay")
            viewModel.addToWallet(activity)
        }

        binding!!.addedToGpayDisplay.buttonDone.setOnClickListener {
            analytics.trackEvent(tag, "GooglePayConfirmationDone")
            hideAddedToGpayDisplay()
        }

        binding!!.addedToGpayDisplay.textAddedCard.text = getString(
            R.string.added_card_text_long,
            viewModel.getProductName())
    }

    override fun getToolbarTitle() = getString(R.string.label_nav_my_card)

    override fun getRootView(): View = binding!!.viewMyCardTouchInterceptor

    override fun popChildFragment(): Boolean {
        val popped = super.popChildFragment()
        // After a web view is popped, the pager is hidden and the cards are loaded again. The
        // cards observer then shows the pager once more.
        resetLayout()
        return popped
    }

    private fun showInactiveLayout() {
        with(binding!!) {
            myCardViewpager.setGone()
            myCardViewpagerReplacer.setVisible()
            myCardItemFreeze.setGone()
            myCardItemFreeze.setInfoButtonVisible(false)
            myCardItemActivateCard.setGone()
            myCardItemLostStolen.setGone()
            myCardItemViewPin.setGone()
            myCardItemMyRewards.setGone()
            myCardItemAddCardholder.setGone()
            myCardItemCli.setGone()
            addToGpayButtonMyCard.root.setGone()
        }
    }

    private fun updateFreezeState() {
        if (viewModel.isCardActivated()) {
            binding!!.myCardItemFreeze.setVisible()
            // This prefers the frozen value held by the visible card page. It falls back to the
            // view model's state when that page has no value yet.
            val isFrozen = getCurrentCardFragment()?.frozen?.value ?: viewModel.isCardFrozen()
            binding!!.myCardItemFreeze.setChecked(isFrozen)
            binding!!.addToGpayButtonMyCard.root.setVisibilityFromNullable(viewModel.canAddToWallet())
        } else {
            binding!!.myCardItemFreeze.setGone()
            binding!!.addToGpayButtonMyCard.root.setGone()
        }
    }

    private fun resetLayout() {
        binding!!.addToGpayButtonMyCard.root.setGone()
        binding!!.myCardViewpager.setGone()
        binding!!.myCardViewpagerReplacer.setVisible()
        viewModel.loadCards()
    }

    /**
     * This returns null when no adapter is set yet, or when the item at the index is not a
     * MyCardMiniFragment.
     */
    private fun getCurrentCardFragment() = (binding!!.myCardViewpager.adapter as? CardPagerAdapter)
            ?.getItem(viewModel.selectedCardIndex) as? MyCardMiniFragment

    private fun setupViewPager() {
        val transformer = ZoomOutPageTransformer(binding!!.myCardViewpager)

        // The index is stored before the freeze switch is refreshed, because updateFreezeState
        // reads the page at that index.
        val pageListener = PageSelectedListener { index ->
            viewModel.selectedCardIndex = index
            updateFreezeState()
        }

        with(binding!!.myCardViewpager) {
            // Up to three pages on each side of the current one are kept alive. Their frozen
            // values can then still be read when the user swipes back.
            offscreenPageLimit = 3
            setPageTransformer(false, transformer)
            addOnPageChangeListener(pageListener)
        }

        binding!!.myCardTabDots.setupWithViewPager(binding!!.myCardViewpager)
    }

    private fun setupFreezeCheck() {
        binding!!.myCardItemFreeze.setSwitchCheckedChangeListener { _, isChecked ->
            binding!!.myCardItemFreeze.setInfoButtonVisible(isChecked)
            binding!!.myCardItemFreeze.setText(getString(when (isChecked) {
                true -> R.string.my_card_defrost_card
                else -> R.string.my_card_freeze_card
            }))
        }
        binding!!.myCardItemFreeze.setSwitchOnClickListener {
            // There is no card to act on until the pager adapter is set, so the tap sends no
            // request. The switch keeps whatever state the tap gave it.
            val fragment = getCurrentCardFragment() ?: return@setSwitchOnClickListener
            if (binding!!.myCardItemFreeze.isChecked()) {
                viewModel.freezeCard(fragment.cardNumber, fragment.isPrimary)
            } else {
                viewModel.unfreezeCard(fragment.cardNumber, fragment.isPrimary)
            }
        }

        binding!!.myCardItemFreeze.setInfoButtonListener {
            showDialog(
                R.string.my_card_info_frozen_title,
                R.string.my_card_info_frozen_message,
                R.string.label_ok,
                positiveAction = {})
        }
    }

    private fun openWebView(label: String, url: String) {
        analytics.trackEvent(tag, label.removeSpaces())
        // Adding to the back stack is what lets popChildFragment return from the web view to the
        // card list.
        childFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.animator.slide_in_left, R.animator.slide_out_right,
                R.animator.slide_in_right, R.animator.slide_out_left)
            .replace(
                R.id.my_card_container,
                WebViewFragment.newInstance(url, label))
            .addToBackStack(null)
            .commit()
        setToolbarTitle(label)
        // Focus moves to the new content so that accessibility services announce the opened page.
        with(binding!!.myCardContainer) {
            isFocusable = true
            isFocusableInTouchMode = true
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    private fun showAddedToGpayDisplay() {
        binding!!.addedToGpayDisplay.root.setVisible()
    }

    private fun hideAddedToGpayDisplay() {
        binding!!.addedToGpayDisplay.root.setGone()
    }

    private fun showSomethingWrongDialog() {
        showDialog(R.string.my_card_something_wrong, null, R.string.label_ok)
    }
}
