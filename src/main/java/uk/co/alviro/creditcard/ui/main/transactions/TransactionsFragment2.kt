/*
 * Hosts the transactions and statements tabs in a ViewPager2 inside a view-bound container. The
 * binding lives from onCreateView until onDestroyView. onStart and onStop adjust the back stack
 * and toolbar depending on isServiceAvailable, and setupBackHandling wires up the pager and tabs.
 */
package uk.co.alviro.creditcard.ui.main.transactions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayoutMediator
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.ui.base.BaseStateFragment
import app.ui.binding.TransactionsContainerBinding

class TransactionsFragment2 : BaseStateFragment() {

    private var binding: TransactionsContainerBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, while binding is null.
     */
    private val binder get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TransactionsContainerBinding.inflate(inflater, container, false)
        return binder.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        if (isServiceAvailable()) {
            // When the service is available, the back stack is cleared on every start. Otherwise
            // only the toolbar is reset.
            clearBackStack()
        } else {
            resetToolbarState()
        }
    }

    override fun onStop() {
        super.onStop()
        if (isServiceAvailable()) resetToolbarState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        switchBipState(OrionState.TRANSACTIONS)
    }

    override fun initViews() {
    }

    override fun setupBackHandling(): Unit {
        super.setupBackHandling()
        val adapter = TransactionsPagerAdapter(requireActivity())
        binder.viewPager.adapter = adapter
        // Swiping is turned off, so pages change only through the tabs.
        binder.viewPager.isUserInputEnabled = false

        // This runs after the adapter is set because TabLayoutMediator throws if the pager has no
        // adapter when attached. Each position indexes the shared title array.
        TabLayoutMediator(binder.tabs, binder.viewPager) { tab, position ->
            tab.text =
                requireContext().resources.getString(TransactionsPagerAdapter.getTabTitles()[position])
        }.attach()
    }
}
