/*
 * Hosts the first welcome stage: a pager of greeting, phone and email pages under a tab strip,
 * with one primary button that moves through them. On the greeting page the button only advances
 * and restyles the header; on the phone and email pages it asks the shared WelcomeViewModel to
 * submit that screen. The pager moves on from phone only when the phone result reports Success,
 * and an email Success completes the contact details. The view model's loading stream toggles the
 * button's processing state and a loading overlay.
 */
package uk.co.alviro.creditcard.ui.welcome_portal.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.WelcomeStage1Binding
import uk.co.alviro.creditcard.core.ui.base.BaseFragment
import uk.co.alviro.creditcard.ui.welcome_portal.WelcomeViewModel

class WelcomePortalFragment : BaseFragment() {

    private var binding: WelcomeStage1Binding? = null
    private lateinit var viewModel: WelcomeViewModel
    private val getBinding get() = binding!!

    override fun setupBackHandling() {
        with(getBinding) {
            tabLayout.setupWithViewPager(viewPager)
            // The order pages are added in fixes the indexes 0, 1 and 2 that onContinueClicked and
            // onPhoneUpdateResult switch on.
            viewPager.adapter = FragmentListPagerAdapter(childFragmentManager).apply {
                addFragment(WelcomeGreetingFragment())
                addFragment(WelcomePhoneFragment())
                addFragment(WelcomeEmailFragment())
            }
            primaryButton.setOnClickListener {
                onContinueClicked(it)
            }
        }
    }

    override fun initViews() = with(viewModel) {
        phoneUpdateResult().observe(this@WelcomePortalFragment) {
            onPhoneUpdateResult(it)
        }
        emailUpdateResult().observe(this@WelcomePortalFragment) {
            onEmailUpdateResult(it)
        }
        showLoading().observe(this@WelcomePortalFragment) {
            onLoadingChanged(it)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.also {
            viewModel = ViewModelProvider(it, viewModelFactory).get(WelcomeViewModel::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WelcomeStage1Binding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun onContinueClicked(view: View) {
        // Any index beyond 2 does nothing.
        when (getBinding.viewPager.currentItem) {
            0 -> {
                getBinding.viewPager.setCurrentItem(1)
                // Restyles the header for the contact pages: the divider keeps its space but is
                // hidden, the logo is inverted and the content gets a coloured background.
                getBinding.divider.visibility = View.INVISIBLE
                getBinding.logoImage.setImageResource(com.fd.accessplusecs.aqua.R.drawable.brand_logo_full_inverted)
                getBinding.contentLayout.setBackgroundColor(requireContext().getColor(com.fd.accessplusecs.aqua.R.color.wp_stage1_logo_background))
                analytics.trackAction("WelcomeWelcome", "Continue")
                analytics.trackScreen("WelcomePhone")
            }
            1 -> viewModel.submitScreen(WelcomeViewModel.Screen.PHONE)
            2 -> viewModel.submitScreen(WelcomeViewModel.Screen.EMAIL)
        }
    }

    private fun onPhoneUpdateResult(event: WelcomeViewModel.ValidationEvent?) {
        // Null or non-Success events are ignored, leaving the user on the phone page; the label
        // records whether the view model saw a changed number.
        if (event == WelcomeViewModel.ValidationEvent.Success) {
            getBinding.viewPager.setCurrentItem(2)
            analytics.trackActionWithLabel(
                "WelcomePhone",
                "Continue",
                if (viewModel.isPhoneChanged()) "ChangePhone_Changed" else "ChangePhone_Same"
            )
            analytics.trackScreen("WelcomeEmail")
        }
    }

    private fun onEmailUpdateResult(event: WelcomeViewModel.ValidationEvent?) {
        if (event == WelcomeViewModel.ValidationEvent.Success) {
            analytics.trackActionWithLabel(
                "WelcomeEmail",
                "Continue",
                if (viewModel.isEmailChanged()) "ChangeEmail_Changed" else "ChangeEmail_Same"
            )
            // Reached only after an email Success, so contact details are completed once both
            // pages have validated.
            viewModel.completeContactDetails()
        }
    }

    private fun onLoadingChanged(show: Boolean) {
        // While true the button shows processing and the overlay is visible; false re-enables the
        // button and removes the overlay from layout.
        if (show) {
            getBinding.primaryButton.showProcessing()
            getBinding.loadingView.visibility = View.VISIBLE
        } else {
            getBinding.primaryButton.isEnabled = true
            getBinding.loadingView.visibility = View.GONE
        }
    }
}
