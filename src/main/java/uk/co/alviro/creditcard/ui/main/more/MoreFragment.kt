/*
 * Shows the More menu and opens the chosen section inside its own child container. The view model
 * loads the menu, which reaches the adapter through menuItems. Clicks come back through the
 * sectionItems LiveData shared with the adapter. onSectionClicked then starts another screen,
 * shows a sheet, or calls openSection to replace more_container and push onto the child back
 * stack. A section passed in the arguments opens once, on the first menu emission. Credit coach
 * goes through the view model's interstitial check and returns via onAlveRioStateChanged. Other
 * view model streams toggle the account, account number and chat controls.
 */
package uk.co.alviro.creditcard.ui.main.more

import uk.co.alviro.creditcard.ui.main.transactions.ListItemTransactions as ListItem
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.MoreFragmentBinding
import app.garderio.FeatureFlagResolver
import com.fd.accessplusecs.aqua.R
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import javax.inject.Inject
import uk.co.alviro.creditcard.app.MoreFragmentFactory
import uk.co.alviro.creditcard.chat.unauthenticated_chat.UnAuthenticatedChatFragment
import uk.co.alviro.creditcard.core.ui.base.BaseActivity
import uk.co.alviro.creditcard.core.ui.base.BaseFragment
import uk.co.alviro.creditcard.core.utils.removeSpaces
import uk.co.alviro.creditcard.core.utils.setVisibilityFromBoolean
import uk.co.alviro.creditcard.feature_inbox.InboxFragment
import uk.co.alviro.creditcard.model.data.SectionItem
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.ui.credit_coach.AlveRioEntryFragment
import uk.co.alviro.creditcard.ui.credit_coach.AlveRioInterstitialActivity
import uk.co.alviro.creditcard.ui.main.more.review_card.ReviewAmazonCardBottomSheetFragment
import uk.co.alviro.creditcard.ui.webview.WebViewFragment
import uk.co.alviro.creditcard.ui.widgets.StickyHeaderDecoration

class MoreFragment : BaseFragment() {
    companion object {
        /**
         * The chat attribute is always stored, even as null; the section is stored only when
         * given, so findSectionToOpen sees null for a plain menu.
         */
        fun newInstance(sectionToOpen: SectionItem?, chatEngagementAttribute: String? = null): MoreFragment {
            return MoreFragment().apply {
                arguments = Bundle().also {
                    it.putString("ArgChatEngagementAttribute", chatEngagementAttribute)

                    if (sectionToOpen != null) it.putParcelable("section_item_to_open", sectionToOpen)
                }
            }
        }
    }

    @Inject lateinit var userPermissions: FeatureFlagResolver
    @Inject lateinit var environmentConfiguration: MoreFragmentFactory
    @Inject lateinit var navigator: AppNavigator

    private var binding: MoreFragmentBinding? = null
    private lateinit var viewModel: MoreViewModel

    private val chatEngagementAttribute: String? by lazy {
        requireArguments().getString("ArgChatEngagementAttribute")
    }
    /**
     * Shared with the adapter; every value set on it is handled by onSectionClicked as a click on
     * that section.
     */
    private val sectionItems: MutableLiveData<SectionItem> = MutableLiveData()
    private val adapter = MoreMenuAdapter(sectionItems)

    override fun getToolbarTitle(): String {
        return getString(R.string.label_nav_more)
    }

    override fun getRootView(): View {
        // Valid only between onCreateView and onDestroyView; outside that window binding is null
        // and this throws.
        return binding!!.touchInterceptor
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Created in onAttach so the view model exists before any view callback reads it; it is
        // scoped to this fragment and survives view recreation.
        viewModel = ViewModelProvider(this, viewModelFactory).get(MoreViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MoreFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including returns from the activities this fragment starts.
        clearBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Requested each time the view is created; the result arrives through menuItems, observed
        // in initViews.
        viewModel.loadMenu(resources)
    }

    override fun setupUI() {
        super.setupUI()

        val context = binding!!.menuItemsList.context

        // Observe section clicks
        if (!sectionItems.hasObservers()) {
            // Observed with the fragment's own lifecycle, not the view's, so it outlives view
            // recreation; the hasObservers check keeps a second setupUI call from adding a
            // duplicate observer and handling each click twice.
            sectionItems.observe(this, Observer { li -> onSectionClicked(context, li)})
        }

        // Bind the account number view
        binding!!.accountNumberView.setItemUIModel(viewModel.accountDetails)

        // Setup the list of sections
        val layoutManager = LinearLayoutManager(context)
        binding!!.menuItemsList.layoutManager = layoutManager
        binding!!.menuItemsList.adapter = adapter
        // adapter::isHeaderAt tells the decoration which positions are headers to pin while
        // scrolling.
        binding!!.menuItemsList.addItemDecoration(StickyHeaderDecoration(binding!!.menuItemsList, adapter::isHeaderAt))

        // Setup account buttons
        binding!!.logoutButton.setOnClickListener(this::onLogoutClicked)
        binding!!.switchUserButton.setOnClickListener(this::onSwitchUserClicked)
        binding!!.unauthChatButton.setOnClickListener(this::onUnauthChatClicked)
        binding!!.chatButton.setOnClickListener(this::onChatClicked)
    }

    override fun initViews() {
        // Observe the list of sections
        viewModel.menuItems.observe(viewLifecycleOwner, Observer { li -> onSectionItemsChanged(li!!) })
        viewModel.authenticated.observe(viewLifecycleOwner, Observer { b -> setAccountButtonsVisible(b) })
        viewModel.loading.observe(viewLifecycleOwner, Observer { b -> setAccountNumberVisible(b) })
        viewModel.chatEnabled.observe(viewLifecycleOwner, Observer { b -> setUnauthChatLayoutVisible(b) })
        viewModel.alveRioInterstitial.observe(viewLifecycleOwner, Observer { b -> onAlveRioStateChanged(b) })
        viewModel.authUnreadChatState.observe(viewLifecycleOwner, Observer { b -> setChatButtonVisible(b) })
        viewModel.unreadChat.observe(viewLifecycleOwner, Observer { b -> updateChatButton(b) })
    }

    private fun onSectionClicked(context: Context, item: SectionItem) {
        // The label has its spaces removed before mapping, so "Aqua Coach" becomes "AquaCoach" and
        // is then tracked as "AlveRio".
        val filteredName = mapSectionName(item.getLabel(resources).removeSpaces())

        viewModel.trackFilteredTitle(filteredName)

        when (item.section) {
            // Credit coach is not opened directly. The view model's answer arrives through
            // alveRioInterstitial and is handled in onAlveRioStateChanged.
            SectionItem.Companion.Section.CREDIT_COACH -> {
                viewModel.checkAlveRioInterstitial()
            }
            SectionItem.Companion.Section.REVIEW_YOUR_CARD_ON_AMAZON -> {
                // Shown as a child of this fragment, under this fragment's own tag.
                ReviewAmazonCardBottomSheetFragment.newInstance().show(childFragmentManager, tag)
            }
            SectionItem.Companion.Section.PAYMENTS -> {
                navigator.navigateTo(requireContext(), AppNavigator.Destination.PAYMENTS_ACTIVITY)
            }
            SectionItem.Companion.Section.DEV_LIBRARIES -> {
                val intent = Intent(context, OssLicensesMenuActivity::class.java)
                startActivity(intent)
            }
            else -> {
                // Every section without its own branch above, including INBOX and web pages, goes
                // through openSection.
                openSection(item)
            }
        }
    }

    private fun onLogoutClicked(view: View) {
        showAlertDialog(
            null,
            getString(R.string.message_logout_confirmation),
            R.string.label_log_out,
            R.string.label_cancel,
            { viewModel.logout() })
    }

    private fun onSwitchUserClicked(view: View) {
        showAlertDialog(
            null,
            getString(R.string.message_switch_user_confirmation),
            R.string.label_switch_user,
            R.string.label_cancel,
            { viewModel.switchUser() })
    }

    private fun onUnauthChatClicked(view: View) {
        viewModel.clearChatState()

        // Chat state is cleared before the unauthenticated chat dialog opens, and the dialog
        // receives the attribute from the arguments.
        UnAuthenticatedChatFragment.newInstance(chatEngagementAttribute).show(childFragmentManager, tag)
    }

    private fun onChatClicked(view: View) {
        // Read now, so tracking reflects the unread state at the moment of the click; null counts
        // as not unread.
        val unreadMessages = viewModel.unreadChat.value

        // track
        openChat(unreadMessages)

        (activity as BaseActivity).startChatSession()
    }

    private fun openSection(item: SectionItem) {
        // CREDIT_COACH and INBOX map to fixed fragments. Other sections use the injected factory
        // when it supports them, and otherwise fall back to a web view of the item's url.
        val sectionFragment: Fragment = when (item.section) {
            SectionItem.Companion.Section.CREDIT_COACH -> {
                AlveRioEntryFragment()
            }
            SectionItem.Companion.Section.INBOX -> {
                InboxFragment()
            }
            else -> {
                if (environmentConfiguration.isSupported(item)) {
                    environmentConfiguration.createFragment(item)
                } else {
                    createWebViewFragment(item)
                }
            }
        }

        val enterAnimation = R.animator.slide_in_left
        // For credit coach both exit animations are 0: the menu leaves without animation when it
        // opens, and it disappears without animation when popped.
        val exitAnimation = if (item.section == SectionItem.Companion.Section.CREDIT_COACH) 0 else R.animator.slide_out_right
        val popEnterAnimation = R.animator.slide_in_right
        val popExitAnimation = if (item.section == SectionItem.Companion.Section.CREDIT_COACH) 0 else R.animator.slide_out_left

        // Credit coach is skipped unless isAlveRio() is true; the fragment is already built but
        // never committed, and the title stays unchanged.
        val isAbsentAlveRio = item.section == SectionItem.Companion.Section.CREDIT_COACH
                && !userPermissions.isAlveRio()

        if (isAbsentAlveRio) {
            return
        }

        // addToBackStack lets back remove the section and show the menu again.
        childFragmentManager.beginTransaction()
            .setCustomAnimations(
                enterAnimation,
                exitAnimation,
                popEnterAnimation,
                popExitAnimation
            )
            .replace(R.id.more_container, sectionFragment)
            .addToBackStack(null)
            .commit()

        // Set toolbar title from section
        setToolbarTitle(item.getLabel(resources))
    }

    /**
     * Runs on every menu emission. The requested section is opened once and the argument is then
     * removed.
     */
    private fun onSectionItemsChanged(items: List<ListItem<SectionItem>>) {
        // update UI
        adapter.replaceItems(items)

        // open a section requested through the arguments
        val sectionToOpen = findSectionToOpen(items)

        // The argument is removed before opening, so later emissions of menuItems do not open the
        // section again.
        if (sectionToOpen != null) {
            arguments?.remove("section_item_to_open")
            openSection(sectionToOpen)
        }
    }

    private fun findSectionToOpen(items: List<ListItem<SectionItem>> ): SectionItem? {
        val item: SectionItem? = arguments?.getParcelable("section_item_to_open")

        if (item != null) {
            // Takes the url from the first menu entry with the same section and a non-null url.
            // For example, if the argument item has url A and the menu holds that section with url
            // B, the section opens with B. With no such entry the item keeps A.
            val itemUrl = items.firstOrNull { d -> d.data?.section == item.section && d.data?.url != null }?.data?.url

            if (itemUrl != null) {
                item.url = itemUrl
            }
        }

        return item
    }

    private fun setAccountButtonsVisible(value: Boolean?) {
        binding!!.switchUserButton.setVisibilityFromBoolean(value)
        binding!!.logoutButton.setVisibilityFromBoolean(value)
    }

    private fun setAccountNumberVisible(value: Boolean?) {
        binding!!.accountNumberView.setVisibilityFromBoolean(value)
    }

    private fun setChatButtonVisible(value: Boolean?) {
        binding!!.chatButton.setVisibilityFromBoolean(value)
    }

    private fun setUnauthChatLayoutVisible(value: Boolean?) {
        binding!!.unauthChatLayout.setVisibilityFromBoolean(value)
    }

    private fun updateChatButton(unreadMessages: Boolean) {
        val drawableResid = if (unreadMessages) R.drawable.chat_icon_unread else R.drawable.chat_icon_read
        val labelResid = if (unreadMessages) R.string.chat_unread else R.string.chat_read

        setLabelWithIcon(binding!!.chatButton, drawableResid, getString(labelResid))
    }

    private fun onAlveRioStateChanged(showInterstitial: Boolean?) {
        val interstitialType = AlveRioInterstitialActivity.Companion.InterstitialType.SECOND

        // A null value does nothing; only true or false lead to a screen.
        if (showInterstitial == true) {
            startActivity(
                AlveRioInterstitialActivity.createIntent(
                    requireContext(),
                    interstitialType
                )
            )
        } else if (showInterstitial == false) {
            // The url is empty because the credit coach section always maps to
            // AlveRioEntryFragment and does not use a url.
            val section = SectionItem(SectionItem.Companion.Section.CREDIT_COACH, "")
            // This path bypasses onSectionClicked, so no title is tracked for it.
            openSection(section)
        }
    }

    private fun createWebViewFragment(item: SectionItem): WebViewFragment {
        val url = item.url
        val title = item.getLabel(resources)
        // Until authenticated has a value, the web view is told to use cookies.
        val useCookies = viewModel.authenticated.value ?: true

        return WebViewFragment.newInstance(url, title, useCookies)
    }

    private fun setLabelWithIcon(textView: AppCompatTextView, drawableResId: Int, label: String) {
        textView.text = label

        // When the fragment is detached, context is null and both drawables are null, so only the
        // label is set.
        val drawable = context?.let { ContextCompat.getDrawable(it, drawableResId) }
        val chevron = context?.let { ContextCompat.getDrawable(it, R.drawable.ic_chevron_arrow_right) }

        // The state icon goes on the left and the chevron on the right.
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, chevron, null)
    }

    private fun mapSectionName(name: String): String {
        // Matching ignores case. For example, "Aqua Coach" becomes "AquaCoach" and is tracked as
        // "AlveRio". Names that do not match are returned unchanged.
        if (name.equals("AquaCoach", true)) {
            return "AlveRio"
        } else if (name.equals("ReviewyourcardonAmazon", true)) {
            return "StarRating"
        }

        return name
    }

    /**
     * A false or null unread state is tracked as "ChatNew"; only true is tracked as "ChatUnread".
     */
    private fun openChat(unreadMessages: Boolean?) {
        // track the chat screen
        analytics.trackScreen("Chat")

        // track unread or new chat state
        if (unreadMessages == true) {
            analytics.trackEvent("More", "ChatUnread")
        } else {
            analytics.trackEvent("More", "ChatNew")
        }
    }
}
