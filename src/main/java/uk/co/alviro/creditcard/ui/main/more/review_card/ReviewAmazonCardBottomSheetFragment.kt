/*
 * Shows a bottom sheet asking the user to review their card. When the view is created, it asks the
 * view model to resolve the card type and observes the result to fill in the body text. On
 * Continue, it opens the matching product page in an external browser and closes itself.
 */
package uk.co.alviro.creditcard.ui.main.more.review_card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.binding.ReviewCardBottomSheetBinding
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.core.ui.base.BaseBottomSheetDialogFragment
import uk.co.alviro.creditcard.core.utils.openExternalBrowser

class ReviewAmazonCardBottomSheetFragment : BaseBottomSheetDialogFragment() {

    private val viewModel: ReviewAmazonCardViewModel by viewModels { viewModelFactory }

    private var binding: ReviewCardBottomSheetBinding? = null

    /**
     * Non-null accessor over binding; valid only between onCreateView and onDestroyView, and
     * throws if used outside that window.
     */
    private val getBinding get() = binding!!

    private fun showCardName(value: ReviewAmazonCardViewModel.CardType?) {
        // Null and Unknown both fall through to Classic, so the text reads Classic until a type
        // arrives and stays so if the lookup fails.
        val card = if (value == ReviewAmazonCardViewModel.CardType.Platinum) "Platinum" else "Classic"
        getBinding.bodyText.text = getString(R.string.review_your_card_on_amazon_body_bottom_sheet, card)
    }

    private fun onCloseClicked() {
        dismiss()
    }

    private fun onContinueClicked() {
        analytics.trackEvent("StarRating", "Continue")
        // Reads the current value instead of observing it, so a tap before the lookup finishes
        // opens the Classic page.
        val url = when (viewModel.cardType.value) {
            ReviewAmazonCardViewModel.CardType.Platinum -> {
                "https://www.amazon.co.uk/Amazon-Platinum-Mastercard/dp/B01LSOD0ZI"
            }
            else -> {
                "https://www.amazon.co.uk/Amazon-Classic-Mastercard/dp/B076KRFCPJ"
            }
        }
        requireContext().openExternalBrowser(url = url)
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ReviewCardBottomSheetBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.trackScreen("StarRating")
        viewModel.checkCardType()
        // checkCardType works asynchronously, so the first delivered value may be the initial
        // null, followed by another call once the type is set.
        viewModel.cardType.observe(viewLifecycleOwner, ::showCardName)
        getBinding.closeButton.setOnClickListener { onCloseClicked() }
        getBinding.button.setOnClickListener { onContinueClicked() }
    }

    companion object {
        fun newInstance(): ReviewAmazonCardBottomSheetFragment {
            return ReviewAmazonCardBottomSheetFragment()
        }
    }
}
