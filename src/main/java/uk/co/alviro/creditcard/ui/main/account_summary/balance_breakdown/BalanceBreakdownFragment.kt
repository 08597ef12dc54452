/*
 * Shows the balance breakdown as a full-screen, frameless dialog. The view model is created in
 * onCreate, and the binding is inflated in onCreateView with the view model and the view's
 * lifecycle attached. Once the view exists, the toolbar's back button is wired to dismiss the
 * dialog and loading is started.
 */
package uk.co.alviro.creditcard.ui.main.account_summary.balance_breakdown

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.BalanceBreakdownBinding
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.core.ui.base.BaseDialogFragment

class BalanceBreakdownFragment : BaseDialogFragment() {

    private lateinit var balanceBreakdownViewModel: BalanceBreakdownViewModel
    private var _binding: BalanceBreakdownBinding? = null
    /**
     * This is only valid between onCreateView and onDestroyView. Outside that window it throws.
     */
    private val binding get() = _binding!!

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        balanceBreakdownViewModel =
            ViewModelProvider(this, viewModelFactory).get(BalanceBreakdownViewModel::class.java)
        setStyle(STYLE_NO_FRAME, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = BalanceBreakdownBinding.inflate(inflater, container, false).apply {
            viewModel = this@BalanceBreakdownFragment.balanceBreakdownViewModel
            // Using the view's lifecycle stops the bound LiveData updates once the view is
            // destroyed.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { onBackClick(it) }
        // The request runs on every view creation, so a recreated view loads the data again.
        balanceBreakdownViewModel.getBalanceAndPendingTransactions()
    }

    private fun onBackClick(view: View) {
        dismiss()
    }
}
