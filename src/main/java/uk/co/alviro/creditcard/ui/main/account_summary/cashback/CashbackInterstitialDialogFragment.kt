/*
 * Shows a full-screen, frameless dialog of cashback figures, with its layout data-bound to
 * CashbackInterstitialViewModel. The view model is created in onCreate from the inherited factory,
 * so it already exists when onCreateView binds it to the layout with the view lifecycle as owner.
 * Once the view exists, onViewCreated wires three click handlers and asks the view model to load
 * data. The handlers dismiss the dialog, open the FAQ URL from remote config in
 * NewDayDeepLinkActivity, or show an alert.
 */
package uk.co.alviro.creditcard.ui.main.account_summary.cashback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.garderio.BrandRemoteConfig
import app.ui.binding.CashbackInterstitialBinding
import com.fd.accessplusecs.aqua.R
import javax.inject.Inject
import uk.co.alviro.creditcard.core.ui.base.BaseDialogFragment
import uk.co.alviro.creditcard.deeplink.NewDayDeepLinkActivity

class CashbackInterstitialDialogFragment : BaseDialogFragment() {

    private lateinit var cashbackInterstitialViewModel: CashbackInterstitialViewModel
    private var _binding: CashbackInterstitialBinding? = null
    @Inject lateinit var remoteConfig: BrandRemoteConfig

    /**
     * Non-null access to _binding, valid only between onCreateView and onDestroyView; it throws
     * outside that window.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cashbackInterstitialViewModel =
            ViewModelProvider(this, viewModelFactory)[CashbackInterstitialViewModel::class.java]
        // Sets the frameless full-screen style in onCreate, before the dialog itself is built.
        setStyle(STYLE_NO_FRAME, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = DataBindingUtil.inflate<CashbackInterstitialBinding>(
            inflater,
            R.layout.dialog_fragment_cashback,
            container,
            false
        ).also {
            it.viewModel = cashbackInterstitialViewModel
            // Ties binding updates to the view lifecycle, not the fragment's, so they stop when
            // the view is destroyed.
            it.lifecycleOwner = viewLifecycleOwner
        }

        return binding.root
    }

    override fun onDestroyView() {
        // Drops the binding so the destroyed view hierarchy is not held while the fragment itself
        // stays alive.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { onNavigationClicked() }
        cashbackInterstitialViewModel.loadCashbackData()

        binding.titleText.setOnClickListener { onFaqClicked() }
        binding.closeIcon.setOnClickListener { onCurrentCashbackInfoClicked() }
    }

    private fun onNavigationClicked() {
        dismiss()
    }

    private fun onFaqClicked() {
        // Looks up the URL by the "faqs" key at click time rather than caching it.
        NewDayDeepLinkActivity.launch(requireContext(), remoteConfig.getUrl("faqs"))
    }

    private fun onCurrentCashbackInfoClicked() {
        showAlertDialog(
            titleRes = R.string.label_current_cashback,
            messageRes = R.string.current_cashback_body_popup,
            negativeRes = R.string.label_cancel,
            cancellable = false
        )
    }
}
