/*
 * Hosts a two-tab repayment calculator, with a monthly-payment page and an end-date page in a
 * ViewPager linked to tabs. A shared AlveRioCalculatorViewModel drives the screen. It is created
 * and starts loading in onCreate before the pager is wired, and the pager's page changes tell it
 * to hide or show info. Its observed flags open a help dialog and show a loading overlay that
 * blocks clicks.
 */
package uk.co.alviro.creditcard.ui.credit_coach

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.ui.binding.RepaymentCalculatorBinding
import com.fd.accessplusecs.aqua.R
import com.google.android.material.tabs.TabLayout
import alverio.AlveRioCalculatorFragment
import alverio.AlveRioMonthlyPaymentFragment
import alverio.AlveRioPagerAdapter
import uk.co.alviro.creditcard.core.ui.base.BaseActivity
import uk.co.alviro.creditcard.ui.widgets.InfoDialogFragment

class AlveRioRepaymentCalculatorActivity : BaseActivity() {

    private lateinit var binding: RepaymentCalculatorBinding
    private lateinit var viewModel: AlveRioCalculatorViewModel

    private fun setupViewPager() {
        val monthlyPaymentFragment = AlveRioMonthlyPaymentFragment()
        val endDateFragment = AlveRioCalculatorFragment()
        val pagerAdapter = AlveRioPagerAdapter(this, supportFragmentManager, monthlyPaymentFragment, endDateFragment)
        val viewPager : ViewPager = findViewById(R.id.view_pager_repayment_calc)
        viewPager.adapter = pagerAdapter
        val tabLayout: TabLayout = findViewById(R.id.tabs_repayment_calc)
        tabLayout.setupWithViewPager(viewPager)
        viewPager.addOnPageChangeListener(
            object: ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // Left these blank on purpose
                }
                // Page 0 hides the info and any other page shows it, so of the two pages only the
                // second (index 1) has the info shown.
                override fun onPageSelected(position: Int) {
                    if (position == 0) {
                        viewModel.hideInfo()
                    } else {
                        viewModel.showInfo()
                    }
                }
                override fun onPageScrollStateChanged(state: Int) {
                    // Left these blank on purpose
                }
            }
        )
        binding.backButton.setOnClickListener{
            onBackPressed()
        }
        // Stop clicks while background is visible
        binding.loadingBackground.setOnClickListener {
            // Blank OnClick
        }
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(AlveRioCalculatorViewModel::class.java)
        // Runs for each emitted value, but only true opens the help dialog; a false value leaves
        // any open dialog as it is.
        viewModel.getIsPaymentSelectionVisible().observe(this){ showHelp ->
            if (showHelp) {
                showDialog(getString(R.string.credit_coach_repay_calc_popup_title_text), R.layout.fragment_cc_popup_repayment_calculator)
            }
        }

        viewModel.getIsLoading().observe(this) { isLoading ->
            binding.loadingBackground.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
        viewModel.loadDetails()
    }

    private fun showDialog(title: String, contentId: Int, image: Int? = null) {
        val fragTransaction = supportFragmentManager.beginTransaction()
        // Without an image the plain dialog factory is used; the only call in this activity passes
        // no image.
        val infoDialog = if (image == null) {
            InfoDialogFragment.newInstance(title, contentId)
        } else {
            InfoDialogFragment.newInstanceWithImage(title, image, contentId)
        }
        infoDialog.show(fragTransaction, "dialog")

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RepaymentCalculatorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The view model must exist before setupViewPager, whose page listener calls it, and
        // loadDetails runs here before the pager has an adapter.
        initViewModel()
        setupViewPager()
    }

    override fun onResume() {
        super.onResume()
        // Posts refreshAuthState to the main thread 50 ms after each resume rather than calling it
        // inline.
        Handler(Looper.getMainLooper()).postDelayed(
            { refreshAuthState() },
            50
        )
    }
}
