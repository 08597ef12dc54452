/*
 * Renders one promo page chosen by the index in its arguments. The view binding is created in
 * onCreateView and dropped in onDestroyView, so binding is valid only between those calls.
 * onViewCreated reads the index and fills the title, subtitle and image, and sets separate
 * accessibility strings as content descriptions. An index of 0 to 3 picks a page. A missing key or
 * any other value leaves the layout exactly as inflated.
 */
package uk.co.alviro.creditcard.ui.main.account_summary.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import app.ui.binding.OnBoardingAsPromoBinding
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.core.ui.base.BaseFragment

class OnBoardingASPromoPageFragment : BaseFragment() {

    /**
     * Non-null only while the fragment's view exists. It is cleared in onDestroyView so the
     * fragment stops referencing the destroyed view hierarchy.
     */
    private var _binding: OnBoardingAsPromoBinding? = null

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, so it must
     * only be used during the view's lifetime.
     */
    private val binding: OnBoardingAsPromoBinding
        get() = _binding!!

    /**
     * Loads the drawable with a null theme and sets it on the page image.
     */
    private fun setPageImage(@DrawableRes resId: Int) {
        binding.promoImage.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                resId,
                null
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = OnBoardingAsPromoBinding.inflate(
            inflater,
            container,
            false
        )

        val root: ConstraintLayout = binding.root
        return root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // TAB_POSITION_KEY resolves to this class's companion constant, which matches the
        // adapter's string, so the index the adapter wrote is found. With no arguments or no key,
        // nothing is set.
        arguments?.takeIf { it.containsKey(TAB_POSITION_KEY) }
            ?.let { bundle ->
                when (bundle.getInt(TAB_POSITION_KEY)) {
                    0 -> {
                        binding.promoTitle.text = getString(R.string.on_boarding_as_promo_title_page1)
                        binding.promoSubTitle.text = getString(R.string.on_boarding_as_promo_sub_title_page1)
                        setPageImage(R.drawable.on_boarding_as_promo1)
                        // The _nft strings become what screen readers announce, so the spoken
                        // wording can differ from the visible title and subtitle.
                        binding.promoTitle.contentDescription = getString(R.string.on_boarding_as_promo_title_page1_nft)
                        binding.promoSubTitle.contentDescription =
                            getString(R.string.on_boarding_as_promo_sub_title_page1_nft)
                    }
                    1 -> {
                        binding.promoTitle.text = getString(R.string.on_boarding_as_promo_title_page2)
                        binding.promoSubTitle.text = getString(R.string.on_boarding_as_promo_sub_title_page2)
                        setPageImage(R.drawable.on_boarding_as_promo2)
                        binding.promoTitle.contentDescription = getString(R.string.on_boarding_as_promo_title_page2_nft)
                        binding.promoSubTitle.contentDescription =
                            getString(R.string.on_boarding_as_promo_sub_title_page2_nft)
                    }
                    2 -> {
                        binding.promoTitle.text = getString(R.string.on_boarding_as_promo_title_page3)
                        binding.promoSubTitle.text = getString(R.string.on_boarding_as_promo_sub_title_page3)
                        setPageImage(R.drawable.on_boarding_as_promo3)
                        binding.promoTitle.contentDescription = getString(R.string.on_boarding_as_promo_title_page3_nft)
                        binding.promoSubTitle.contentDescription =
                            getString(R.string.on_boarding_as_promo_sub_title_page3_nft)
                    }
                    3 -> {
                        binding.promoTitle.text = getString(R.string.on_boarding_as_promo_title_page4)
                        binding.promoSubTitle.text = getString(R.string.on_boarding_as_promo_sub_title_page4)
                        setPageImage(R.drawable.on_boarding_as_promo4)
                        binding.promoTitle.contentDescription = getString(R.string.on_boarding_as_promo_title_page4_nft)
                        binding.promoSubTitle.contentDescription =
                            getString(R.string.on_boarding_as_promo_sub_title_page4_nft)
                    }
                }
            }
    }

    override fun initViews() {
    }

    companion object {
        const val TAB_POSITION_KEY = "tab_position"
    }
}
