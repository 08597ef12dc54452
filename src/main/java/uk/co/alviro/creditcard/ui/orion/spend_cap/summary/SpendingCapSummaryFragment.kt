/*
 * Shows the user's spending cap as two tabbed pages in a horizontal pager, with the warning page
 * first and the freeze page second, and lets the user disable the cap or open the adjust screen.
 * The view model is fetched in onAttach, which runs before any view callback. The binding, adapter
 * and tabs are built in onViewCreated. initViews subscribes to the loading, disabling, error and
 * spend cap data and then asks the view model to load. Each loaded cap is stored in the adapter,
 * which also supplies the current amount passed on when the user adjusts the cap.
 */
package uk.co.alviro.creditcard.ui.orion.spend_cap.summary

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.fd.accessplusecs.aqua.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import account.SpendCap

import app.ui.binding.SpendCapSummaryBinding

import uk.co.alviro.creditcard.bip.fragment.BipBaseFragment
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.utils.requestAccessibilityFocus
import uk.co.alviro.creditcard.feature_acquisition.utils.ErrorDialogHandler

class SpendingCapSummaryFragment : BipBaseFragment() {
    private var _binding: SpendCapSummaryBinding? = null
    /**
     * The non-null accessor throws if it is used before onCreateView or after onDestroyView, so it
     * may only be read while the view exists.
     */
    private val binding get() = _binding!!
    private lateinit var spendingCapTypeAdapter: SpendingCapSummaryAdapter
    private lateinit var viewModel: SpendingCapSummaryViewModel

    override fun initViews() {
        navigateToState(OrionState.SPENDING_CAP)
        resetToolbarState()

        // The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and never reach a cleared binding.
        viewModel.loading.observe(viewLifecycleOwner) {
            handleLoading(it)
        }
        viewModel.disabling.observe(viewLifecycleOwner) {
            handleDisablingCap(it)
        }
        viewModel.error.observe(viewLifecycleOwner) {
            handleError(it)
        }
        viewModel.spendCap.observe(viewLifecycleOwner) {
            updateSpendCaps(it)
        }

        // The load is requested only after all four observers are registered.
        viewModel.loadSpendingCap()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<BipBaseFragment>.onViewCreated(view, savedInstanceState)
        // A PrimaryClick disables the cap, and a SecondaryClick opens the adjust flow for the
        // freeze or warning type based on isFreezeCap. Any other action is ignored.
        val actionListener: (SpendingCapAction) -> Unit = {
            if (it is SpendingCapAction.PrimaryClick) {
                viewModel.disableSpendingCap()
            } else if (it is SpendingCapAction.SecondaryClick) {
                when {
                    it.isFreezeCap -> onAdjustFreezeCap()
                    !it.isFreezeCap -> onAdjustWarningCap()
                }
            }
        }

        // Passing true enables auto refresh, so the tabs are rebuilt through configureTab whenever
        // the adapter's data changes.
        val tabLayoutMediator = TabLayoutMediator(
            binding.spendingCapTabs,
            binding.capsViewPager,
            true
        ) { tab, position ->
            configureTab(tab = tab, position = position)
        }

        binding.capsBackButton.setOnClickListener {
            onBackClick(it)
        }
        // The adapter starts with an empty SpendCap until the view model delivers the real one
        // through updateSpendCaps.
        spendingCapTypeAdapter = SpendingCapSummaryAdapter(
            actionListener = actionListener,
            currentSpendingCap = SpendCap()
        )
        binding.capsViewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.capsViewPager.adapter = spendingCapTypeAdapter
        // The mediator needs the pager's adapter to be set before attach, which is why it is
        // assigned on the line above.
        tabLayoutMediator.attach()

        analytics.logScreen("SpendCapSummary")

        binding.capsBackButton.requestAccessibilityFocus()
        ViewCompat.setAccessibilityHeading(binding.headerTitle, true)
    }

    override fun onAttach(context: Context) {
        super<BipBaseFragment>.onAttach(context)

        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(SpendingCapSummaryViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SpendCapSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The binding is released before the superclass tears the view down, so later binding
        // access fails fast.
        _binding = null
        super<BipBaseFragment>.onDestroyView()
    }

    private fun onAdjustFreezeCap() {
        analytics.logEvent(
            "SpendCapSummary",
            "AdjustFreezeCap"
        )
        // The amount comes from the adapter's current cap. If no load has finished yet, this is
        // the empty initial cap.
        val amount = spendingCapTypeAdapter.currentSpendingCap.getWholeAmount()
        navigateToAdjustCap(isFreezeCap = true, currentAmount = amount, totalAmount = viewModel.capAmount)
    }

    private fun onAdjustWarningCap() {
        analytics.logEvent(
            "SpendCapSummary",
            "AdjustWarningCap"
        )
        val amount = spendingCapTypeAdapter.currentSpendingCap.getWholeAmount()
        navigateToAdjustCap(isFreezeCap = false, currentAmount = amount, totalAmount = viewModel.capAmount)
    }

    private fun hideLoading() {
        binding.loadingSpinnerView.hideSpinner()
    }

    /**
     * Position 0 is the warning tab and any other position is the freeze tab, which matches the
     * page that updateSpendCaps selects.
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        if (position == 0) {
            tab.setText(getString(R.string.spend_cap_tab_warning_menu_item))
            tab.setIcon(R.drawable.ic_clock)
        } else {
            tab.setText(getString(R.string.spend_cap_tab_freeze_menu_item))
            tab.setIcon(R.drawable.ic_frozen)
        }
    }

    private fun onBackClick(view: View) {
        goBack()
    }

    private fun handleLoading(isLoading: Boolean) {
        if (isLoading) {
            showProgress(isRemoving = false)
        } else {
            hideLoading()
        }
    }

    /**
     * This handler shares the spinner with handleLoading, so a false from either flag hides it
     * even while the other is still true.
     */
    private fun handleDisablingCap(disablingCap: Boolean) {
        if (disablingCap) {
            showProgress(isRemoving = true)
        } else {
            hideLoading()
        }
    }

    private fun handleError(e: Throwable?) {
        // Null emissions show nothing, so only an actual Throwable opens the error dialog.
        e?.let {
            showError(it)
        }
    }

    private fun navigateToAdjustCap(isFreezeCap: Boolean, currentAmount: Int, totalAmount: Int) {
        val data = Bundle().apply {
            // The cap type, the current whole amount and the maximum are passed under fixed keys
            // with the switch to the adjust state.
            putBoolean("FREEZE_CAP_TYPE", isFreezeCap)
            putInt("CAP_AMOUNT", currentAmount)
            putInt("MAX_CAP", totalAmount)
        }
        viewModel.clearErrors()
        switchState(OrionState.ADJUST_SPENDING_CAP, data)
    }

    private fun showError(e: Throwable) {
        ErrorDialogHandler(this).showError(e)
    }

    private fun showProgress(isRemoving: Boolean) {
        val message = if (isRemoving) R.string.spend_cap_progress_removing_cap else R.string.content_loading
        binding.loadingSpinnerView.showLoading(message)
    }

    private fun updateSpendCaps(spendCap: SpendCap) {
        spendingCapTypeAdapter.currentSpendingCap = spendCap
        spendingCapTypeAdapter.notifyDataSetChanged()
        // A hard cap selects page 1, the freeze tab. Any other cap selects page 0, the warning
        // tab.
        val position = if (spendCap.isHardCap()) 1 else 0
        binding.capsViewPager.setCurrentItem(position)
    }
}
