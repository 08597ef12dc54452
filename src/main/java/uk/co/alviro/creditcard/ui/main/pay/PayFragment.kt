/*
 * Builds the Pay screen from the view model's section list, which decides which of four buttons
 * get click listeners. Each listener opens a web page in a child WebViewFragment inside
 * pay_container, goes to the payments activity, or starts the native direct debit activity. A
 * section passed through newInstance is opened once, after the first list is wired, and is then
 * removed from the arguments. The pay online button starts FasterPaymentActivity, and its info
 * control shows FasterPaymentsDialogFragment. Web page opens and both pay online taps are logged
 * through the view model.
 */
package uk.co.alviro.creditcard.ui.main.pay

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.fragment.app.viewModels
import app.ui.binding.FragmentPayBinding
import com.fd.accessplusecs.aqua.R
import app.entitlements.PermissionsProvider
import javax.inject.Inject
import uk.co.alviro.creditcard.core.ui.base.BaseFragment
import uk.co.alviro.creditcard.core.utils.removeSpaces
import uk.co.alviro.creditcard.model.data.SectionItem
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.ui.direct_debit.DirectDebitActivity
import uk.co.alviro.creditcard.ui.faster_payments.FasterPaymentActivity
import uk.co.alviro.creditcard.ui.webview.WebViewFragment

class PayFragment : BaseFragment() {
    @Inject lateinit var navigator: AppNavigator
    @Inject lateinit var factory: PermissionsProvider
    private val payViewModel: PayViewModel by viewModels { viewModelFactory }
    private var binding: FragmentPayBinding? = null
    private val safeBinding
        get() = binding!!

    override fun getToolbarTitle(): String = getString(R.string.label_nav_pay)

    /**
     * Returns the touch interceptor inside the layout, not the layout root, and returns null if
     * that id is absent.
     */
    override fun getRootView(): View? = safeBinding.root.findViewById(R.id.view_pay_touch_interceptor)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding =
            FragmentPayBinding.inflate(inflater, container, false).apply {
                // Lets the layout's data binding expressions read payViewModel.
                setViewModel(payViewModel)
                // The view's lifecycle is used so LiveData bound in the layout stops updating once
                // the view is destroyed.
                lifecycleOwner = viewLifecycleOwner
            }
        return safeBinding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the activities this screen starts.
        clearBackStack()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // load sets sections on each view creation. Because LiveData hands its latest value to an
        // observer once it becomes active, initViews receives the list whichever of the two runs
        // first.
        payViewModel.load()
    }

    override fun setupBackHandling() {
        super.setupBackHandling()
        // Wired here rather than in initViews; tracking is logged before the activity starts.
        safeBinding.payReferenceButton.setOnClickListener {
            payViewModel.trackPayOnlineClick()
            // faster payment integration
            startActivity(
                Intent(context, FasterPaymentActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION),
            )
        }
        // The info control only logs the tap and opens the explanation dialog; it does not
        // navigate.
        safeBinding.payReferenceButton.setInfoClickListener {
            payViewModel.trackPayOnlineInfoClick()
            showPayOnlineDialog()
        }
    }

    override fun initViews() {
        // Each emission sets the listeners again, and setOnClickListener replaces any earlier
        // listener on the same button.
        payViewModel.sections.observe(
            this,
        ) { sections ->
            sections.forEach { sectionItem ->
                when (sectionItem.section) {
                    // Each section wires one fixed button. A button whose section is not in the
                    // list gets no click listener. MANAGE_NATIVE_DD comes last, so with native
                    // direct debit on, the direct debit button opens the native screens.
                    SectionItem.Companion.Section.MAKE_A_PAYMENT -> {
                        safeBinding.payDateButton.setOnClickListener {
                            // Read when the button is tapped. It is set only by updateMenuState,
                            // which load calls only when faster payments is on, so otherwise it
                            // keeps PayUiModel's initial value.
                            if (payViewModel.menuState.shouldShowPayByCard) {
                                navigator.navigateTo(requireContext(), AppNavigator.Destination.PAYMENTS_ACTIVITY, null, null, null)
                            } else {
                                openWebView(
                                    label = sectionItem.getLabel(resources),
                                    url = sectionItem.url,
                                )
                            }
                        }
                    }

                    SectionItem.Companion.Section.SET_UP_DD -> {
                        safeBinding.payToButton.setOnClickListener {
                            openWebView(
                                label = sectionItem.getLabel(resources),
                                url = sectionItem.url,
                            )
                        }
                    }

                    SectionItem.Companion.Section.BALANCE_TRANSFER -> {
                        safeBinding.payFromButton.setOnClickListener {
                            openWebView(
                                label = sectionItem.getLabel(resources),
                                url = sectionItem.url,
                            )
                        }
                    }

                    SectionItem.Companion.Section.MONEY_TRANSFER -> {
                        safeBinding.payAmountButton.setOnClickListener {
                            openWebView(
                                label = sectionItem.getLabel(resources),
                                url = sectionItem.url,
                            )
                        }
                    }

                    SectionItem.Companion.Section.MANAGE_NATIVE_DD -> {
                        safeBinding.payToButton.setOnClickListener {
                            startActivity(Intent(context, DirectDebitActivity::class.java))
                        }
                    }

                    else -> {}
                }
            }
            // Runs after the listeners are wired, so a section requested through newInstance opens
            // on top of a ready screen.
            consumeSectionItem()
        }
    }

    /**
     * Called inside with(payViewModel), so trackPayButtonClick resolves to the view model's
     * method. The tracked name is the label passed through removeSpaces.
     */
    private fun openWebView(
        label: String,
        url: String,
    ) = with(payViewModel) {
        trackPayButtonClick(button = label.removeSpaces())
        // The animations are given in the order enter, exit, pop enter, pop exit. Adding the
        // transaction to the back stack lets back pop the web page and return to the buttons.
        childFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.animator.slide_in_left,
                R.animator.slide_out_right,
                R.animator.slide_in_right,
                R.animator.slide_out_left,
            ).replace(
                R.id.pay_container,
                WebViewFragment.Factory.newInstance(
                    url = url,
                    displayName = label,
                ),
            ).addToBackStack(null)
            .commit()
        setToolbarTitle(label)
        // Makes the container focusable and raises a focus event, so accessibility services move
        // to the newly opened content.
        with(safeBinding.payFrameLayout) {
            isFocusable = true
            isFocusableInTouchMode = true
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    private fun consumeSectionItem() {
        arguments?.getParcelable<SectionItem>(ARG_SECTION_ITEM_TO_OPEN)
            ?.let { item ->
                arguments?.clear()
                openWebView(item.getLabel(resources), item.url)
            }
    }

    private fun showPayOnlineDialog() {
        // The tag names this dialog within the child fragment manager.
        FasterPaymentsDialogFragment().show(
            childFragmentManager,
            "PayOnlineWithPayITDialogFragment",
        )
    }

    companion object {
        private const val ARG_SECTION_ITEM_TO_OPEN = "section_item_to_open"

        /**
         * With a null item the bundle is empty, so consumeSectionItem opens nothing.
         */
        fun newInstance(item: SectionItem?): PayFragment {
            val fragment = PayFragment()
            fragment.arguments =
                Bundle().apply {
                    item?.let { putParcelable(ARG_SECTION_ITEM_TO_OPEN, it) }
                }
            return fragment
        }
    }
}
