/*
 * Runs the card management screen: a pager of card mini-fragments, a freeze switch, rows that open
 * web pages in a child container, and an add-to-Google-Pay button. Data comes from MyCardViewModel
 * through LiveData observers registered in initViews. The sections list reveals rows, the card
 * list builds a fresh pager adapter, and freeze results are written back into the current card
 * fragment. setupBackHandling first hides everything through showInactiveLayout, then resetLayout
 * calls loadCards so the observers can fill the screen again. The view model's selectedCardIndex
 * is state shared by pager page changes, the freeze switch and its actions.
 */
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
import uk.co.alviro.creditcard.ui.widgets.MyCardMini
import app.ui.binding.MyCardBinding

class MyCardFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. Every view access uses !!, so it may only
     * run between those two callbacks.
     */
    private var binding: MyCardBinding? = null
    /**
     * Used as the analytics screen name and as the category for every event this screen tracks.
     */
    private val tag = "MyCard"

    /**
     * Assigned in onAttach, so it exists before any view callback reads it.
     */
    private lateinit var viewModel: MyCardViewModel

    companion object {
        /**
         * A null item leaves the bundle empty, so openSectionFromArguments opens nothing.
         */
        fun create(pendingNavItem: SectionItem?) = MyCardFragment().apply {
            val args = Bundle().apply {
                pendingNavItem?.let {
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
        // Drops the reference to the destroyed view hierarchy; the fragment itself may live on
        // without a view.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.trackScreen(tag)
        // buildSections emits the list that the sections observer turns into visible rows; any
        // pending section is opened after that.
        viewModel.buildSections()
        openSectionFromArguments()
    }

    override fun onResume() {
        super.onResume()
        // The confirmation shows only when a wallet add was in progress and the wallet is
        // available. resetAddingToWallet runs every time, so each add shows the confirmation at
        // most once.
        clearBackStack()
        if (viewModel.addingToWallet && viewModel.isWalletAvailable()) {
            showAddedToGpayDisplay()
        }
        viewModel.resetAddingToWallet()
    }

    /**
     * All observers use viewLifecycleOwner, so they stop with the view and are registered again
     * when it is recreated.
     */
    override fun initViews() {
        binding!!.itemNeedHelp.setOnClickListener {
            openWebView("FAQ", remoteConfig.getUrl("faqs"))
        }

        // Rows stay hidden after showInactiveLayout until their section arrives here.
        // ADD_TO_GOOGLE_PAY starts the wallet add at once and reveals no row; other sections are
        // ignored.
        viewModel.sectionsLiveData.observe(viewLifecycleOwner) { sectionItems ->
            sectionItems.forEach { item ->
                when (item.section) {
                    Section.CREDIT_LIMIT_INCREASE -> {
                        binding!!.itemCli.setLayoutClickListener { openWebView(item.getLabel(resources), item.url) }
                        binding!!.itemCli.setVisible()
                    }
                    Section.CARD_ACTIVATION -> {
                        binding!!.itemActivateCard.setLayoutClickListener { openWebView(item.getLabel(resources), item.url) }
                        binding!!.itemActivateCard.setVisible()
                    }
                    Section.LOST_OR_STOLEN -> {
                        binding!!.itemLostStolen.setLayoutClickListener { openWebView(item.getLabel(resources), item.url) }
                        binding!!.itemLostStolen.setVisible()
                    }
                    Section.VIEW_MY_PIN -> {
                        binding!!.itemViewPin.setLayoutClickListener { openWebView(item.getLabel(resources), item.url) }
                        binding!!.itemViewPin.setVisible()
                    }
                    Section.ADDITIONAL_CARD_HOLDERS -> {
                        binding!!.itemAddCardholder.setLayoutClickListener { openWebView(item.getLabel(resources), item.url) }
                        binding!!.itemAddCardholder.setVisible()
                    }
                    Section.MY_REWARDS -> {
                        binding!!.itemMyRewards.setLayoutClickListener { openWebView(item.getLabel(resources), item.url) }
                        binding!!.itemMyRewards.setVisible()
                    }
                    Section.ADD_TO_GOOGLE_PAY -> viewModel.addToWallet(activity)
                    else -> {}
                }
            }
        }

        // Runs only for a non-empty list once cardsFetched is set. Each emission builds a new
        // adapter, restores selectedCardIndex and refreshes the freeze switch before the pager
        // replaces the placeholder. One card hides the dots; two or more show them.
        viewModel.cardsLiveData.observe(viewLifecycleOwner) { cards ->
            if (cards.isNotEmpty() && viewModel.cardsFetched) {
                val pagerAdapter = CardPagerAdapter(childFragmentManager)

                cards.forEach {
                    pagerAdapter.addCard(MyCardMini.newInstance(it, viewModel.cardNumberPair))
                }
                binding!!.viewPager.adapter = pagerAdapter
                binding!!.viewPager.currentItem = viewModel.selectedCardIndex
                updateFreezeState()
                binding!!.viewPager.setVisible()
                binding!!.viewPagerReplacer.setGone()
                if (cards.size <= 1) {
                    binding!!.tabDots.setGone()
                } else {
                    binding!!.tabDots.setVisible()
                }
            }
        }

        // Success stores the frozen flag in the current card fragment, which updateFreezeState
        // then prefers over the view model.
        viewModel.freezeStateLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is MyCardViewModel.FreezeState.Success -> {
                    setLoading(false)
                    getCurrentCardFragment()?.frozen?.value = it.isFrozen
                }

                is MyCardViewModel.FreezeState.Loading -> setLoading(true)

                is MyCardViewModel.FreezeState.Error -> {
                    showSomethingWrongDialog()
                    // The user's tap has already flipped the switch, so an error flips it back.
                    // For example, on → failed freeze → off again.
                    binding!!.itemFreeze.setChecked(!binding!!.itemFreeze.isChecked)
                    setLoading(false)
                }
            }
        }

        // Connection errors get the no-internet dialog and all others get the generic one; the
        // loader is cleared in both cases.
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            if (it is Connection) {
                showAlertDialog(R.string.error_no_internet_title, R.string.error_no_internet_description, R.string.label_ok)
            } else {
                showSomethingWrongDialog()
            }
            setLoading(false)
        }

        viewModel.addToWalletInProgress.observe(viewLifecycleOwner) { loading ->
            binding!!.gpaySpinner.setVisibilityFromNullable(loading)
            val canAdd = viewModel.canAddToWallet()
            // With canAdd true, the button is VISIBLE when idle and INVISIBLE while loading, so it
            // keeps its space while the spinner shows. Without canAdd it is GONE.
            binding!!.addToGpayButton.root.visibility = when {
                canAdd && !loading -> View.VISIBLE
                canAdd -> if (loading) View.INVISIBLE else View.GONE
                else -> View.GONE
            }
        }

        // The emitted value is ignored; both observers recompute the button from canAddToWallet.
        viewModel.googlePayAvailable.observe(viewLifecycleOwner) {
            binding!!.addToGpayButton.root.setVisibilityFromNullable(viewModel.canAddToWallet())
        }

        viewModel.googlePayButtonVisible.observe(viewLifecycleOwner) {
            binding!!.addToGpayButton.root.setVisibilityFromNullable(viewModel.canAddToWallet())
        }
    }

    /**
     * The loader and the touch interceptor are always shown and hidden together.
     */
    private fun setLoading(loading: Boolean) {
        binding!!.loader.setVisibilityFromNullable(loading)
        binding!!.touchInterceptor.setVisibilityFromNullable(loading)
    }

    /**
     * The key is removed after opening, so a recreated view does not open the same page again.
     */
    private fun openSectionFromArguments() {
        arguments?.getParcelable<SectionItem>("section_item_to_open")?.let {
            it.url = it.url
            openWebView(it.getLabel(resources), it.url)
            arguments?.remove("section_item_to_open")
        }
    }

    /**
     * Wiring order matters: hide everything, set up the pager and switch, then let resetLayout
     * start loading cards before attaching the button listeners.
     */
    override fun setupBackHandling() {
        super.setupBackHandling()
        showInactiveLayout()
        setupViewPager()
        setupFreezeCheck()
        resetLayout()
        binding!!.addToGpayButton.root.setOnClickListener {
            analytics.trackEvent(tag, "AddToGooglePay")
            viewModel.addToWallet(activity)
        }

        binding!!.addedToGpayDisplay.btnDone.setOnClickListener {
            analytics.trackEvent(tag, "GooglePayConfirmationDone")
            hideAddedToGpayDisplay()
        }

        // Puts the view model's product name into the confirmation text.
        binding!!.addedToGpayDisplay.tagAddedCardBody.text = getString(
            R.string.added_card_text_long,
            viewModel.productName)
    }

    override fun getToolbarTitle() = getString(R.string.label_nav_my_card)

    override fun getRootView(): View = binding!!.touchInterceptor

    /**
     * After a web page is popped, the layout is hidden and cards are reloaded. The result from
     * super is returned unchanged.
     */
    override fun popChildFragment(): Boolean {
        val popped = super.popChildFragment()
        resetLayout()
        return popped
    }

    /**
     * Baseline state: only the pager placeholder is visible. The observers reveal rows, the pager
     * and the switch as data arrives.
     */
    private fun showInactiveLayout() {
        with(binding!!) {
            viewPager.setGone()
            viewPagerReplacer.setVisible()
            itemFreeze.setGone()
            itemFreeze.setInfoButtonVisible(false)
            itemActivateCard.setGone()
            itemLostStolen.setGone()
            itemViewPin.setGone()
            itemMyRewards.setGone()
            itemAddCardholder.setGone()
            itemCli.setGone()
            addToGpayButton.root.setGone()
        }
    }

    /**
     * Only an activated card shows the switch and the wallet button. The frozen flag comes from
     * the current card fragment, falling back to the view model when that fragment is missing or
     * has no value yet.
     */
    private fun updateFreezeState() {
        if (viewModel.isCardActivated()) {
            binding!!.itemFreeze.setVisible()
            val isFrozen = getCurrentCardFragment()?.frozen?.value ?: viewModel.isCardFrozen()
            binding!!.itemFreeze.setChecked(isFrozen)
            binding!!.addToGpayButton.root.setVisibilityFromNullable(viewModel.canAddToWallet())
        } else {
            binding!!.itemFreeze.setGone()
            binding!!.addToGpayButton.root.setGone()
        }
    }

    /**
     * Shows the placeholder until cardsLiveData delivers and the cards observer swaps the pager
     * back in.
     */
    private fun resetLayout() {
        binding!!.addToGpayButton.root.setGone()
        binding!!.viewPager.setGone()
        binding!!.viewPagerReplacer.setVisible()
        viewModel.loadCards()
    }

    /**
     * This returns null when no adapter is set yet, or when the item at the index is not a
     * MyCardMini.
     */
    private fun getCurrentCardFragment() = (binding!!.viewPager.adapter as? CardPagerAdapter)
            ?.getItem(viewModel.selectedCardIndex) as? MyCardMini

    /**
     * On a page change, the index is stored first so that updateFreezeState reads the newly
     * selected card. offscreenPageLimit keeps up to three pages alive on each side of the current
     * one.
     */
    private fun setupViewPager() {
        val transformer = ZoomOutPageTransformer(binding!!.viewPager)

        val pageListener = PageSelectedListener { index ->
            viewModel.selectedCardIndex = index
            updateFreezeState()
        }

        with(binding!!.viewPager) {
            offscreenPageLimit = 3
            setPageTransformer(false, transformer)
            addOnPageChangeListener(pageListener)
        }

        binding!!.tabDots.setupWithViewPager(binding!!.viewPager)
    }

    /**
     * The checked listener updates the label and info button on any change. The click listener
     * acts only on user taps and reads the state after the tap: checked means freeze, unchecked
     * means unfreeze. Without a current card fragment nothing is sent.
     */
    private fun setupFreezeCheck() {
        binding!!.itemFreeze.setSwitchCheckedChangeListener { _, isChecked ->
            binding!!.itemFreeze.setInfoButtonVisible(isChecked)
            binding!!.itemFreeze.setText(getString(when (isChecked) {
                true -> R.string.my_card_defrost_card
                else -> R.string.my_card_freeze_card
            }))
        }
        binding!!.itemFreeze.setSwitchOnClickListener {
            val fragment = getCurrentCardFragment() ?: return@setSwitchOnClickListener
            if (binding!!.itemFreeze.isChecked) {
                viewModel.freezeCard(fragment.cardNumber, fragment.isPrimary)
            } else {
                viewModel.unfreezeCard(fragment.cardNumber, fragment.isPrimary)
            }
        }

        binding!!.itemFreeze.setInfoButtonListener {
            showAlertDialog(
                R.string.my_card_info_frozen_title,
                R.string.my_card_info_frozen_message,
                R.string.label_ok,
                posButton = {})
        }
    }

    /**
     * Replaces the container's content with a WebViewFragment and adds it to the back stack, so
     * back or popChildFragment returns here. The label becomes both the toolbar title and the
     * analytics event name with spaces removed.
     */
    private fun openWebView(label: String, url: String) {
        analytics.trackEvent(tag, label.removeSpaces())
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
        // Makes the container focusable and announces focus, so accessibility services move to the
        // opened page.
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
        showAlertDialog(R.string.my_card_something_wrong, null, R.string.label_ok)
    }
}
