/*
 * Runs a four-page swipeable promo with dot tabs and a text button on each side. onCreate inflates
 * the layout, wires the pager, tabs and buttons in setupViewPager, and then fetches the view
 * model. The page-change callback stores the selected index in currentPage and relabels the side
 * buttons. Both click handlers read that index to either move one page or close the screen.
 * Leaving from the first page records a skip and leaving from the last records completion, both
 * through the view model before finish().
 */
package uk.co.alviro.creditcard.ui.main.account_summary.onboarding

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.AsPromoActivityBinding
import com.fd.accessplusecs.aqua.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import uk.co.alviro.creditcard.core.ui.base.BaseActivity
import uk.co.alviro.creditcard.core.utils.setVisibilityFromBoolean

class OnBoardingASPromoActivity :
    BaseActivity() {

    /**
     * Only the click handlers use this, and they can only run after onCreate has assigned it.
     */
    private lateinit var onBoardingASPromoViewModel: OnBoardingASPromoViewModel
    private lateinit var binding: AsPromoActivityBinding

    /**
     * Index last reported by onPageSelected. The value 3 means the last page because the adapter
     * reports four items.
     */
    private var currentPage: Int = 0

    private fun initViewModel() {
        onBoardingASPromoViewModel = ViewModelProvider(this, viewModelFactory).get(OnBoardingASPromoViewModel::class.java)
    }

    // Tabs only serve as page indicators, so nothing is configured per tab
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
    }

    private fun setupViewPager() {
        val adapter = OnBoardingASPromoAdapter(this)
        binding.viewPager.adapter = adapter

        // Link the TabLayout with the ViewPager2
        TabLayoutMediator(binding.tabDots, binding.viewPager) { tab, position ->
            configureTab(tab, position)
        }.attach()

        // Handle page change events after ViewPager2 is initialized
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                this@OnBoardingASPromoActivity.currentPage = position

                // Pages 0 and 3 change only one side and keep the other side's arrow and label as
                // the previous page left them. For example, going from page 1 to page 0 keeps Next
                // on the right and turns the left into Skip without an arrow.
                when (position) {
                    0 -> {
                        binding.leftArrow.setVisibilityFromBoolean(false)
                        binding.leftText.text = getString(R.string.on_boarding_as_promo_label_skip)
                        binding.leftText.contentDescription = getString(R.string.on_boarding_as_promo_label_skip)
                    }

                    3 -> {
                        binding.rightArrow.setVisibilityFromBoolean(false)
                        binding.rightText.text = getString(R.string.on_boarding_as_promo_label_done)
                        binding.rightText.contentDescription = getString(R.string.on_boarding_as_promo_label_done)
                    }

                    else -> {
                        binding.leftArrow.setVisibilityFromBoolean(true)
                        binding.rightArrow.setVisibilityFromBoolean(true)
                        binding.leftText.text = getString(R.string.on_boarding_as_promo_label_previous)
                        binding.rightText.text = getString(R.string.on_boarding_as_promo_label_next)
                        binding.leftText.contentDescription = getString(R.string.on_boarding_as_promo_label_previous)
                        binding.rightText.contentDescription = getString(R.string.on_boarding_as_promo_label_next)
                    }
                }
            }
        })

        // For example, a right tap on page 1 calls setCurrentItem(2), which fires
        // onPageSelected(2) and shows Previous and Next with both arrows.
        binding.rightText.setOnClickListener { onNextClick(it) }
        binding.leftText.setOnClickListener { onBackClick(it) }
    }


    private fun onNextClick(view: View) {
        // Done on the last page saves the finished flag as true, then closes the screen.
        if (currentPage == 3) {
            onBoardingASPromoViewModel.markOnBoardingDone(true)
            finish()
        } else {
            binding.viewPager.setCurrentItem(currentPage + 1)
        }
    }

    private fun onBackClick(view: View) {
        // Skip on the first page increments the stored skip count instead of marking completion.
        if (currentPage == 0) {
            onBoardingASPromoViewModel.incrementSkipCount()
            finish()
        } else {
            binding.viewPager.setCurrentItem(currentPage - 1)
        }
    }

    override fun onCreate(instance: Bundle?) {
        super.onCreate(instance)

        binding = AsPromoActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViewPager()
        initViewModel()
    }

}
