/*
 * Lets the user pick which phone, mobile or landline, receives the login code, and keeps the
 * choice in a LoginPSD2ViewModel shared through the hosting activity. onAttach fetches that view
 * model and initViews observes its page state. Each onResume redraws the screen from
 * numberTypeState, pageState and phoneType inside setupBackHandling. Tapping an option restyles it
 * and writes the chosen PhoneType back, while the call-me button switches numberTypeState to
 * Disabled and redraws.
 */
package uk.co.alviro.creditcard.ui.login_psd2.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.FragmentLoginPsd2ChooseNumberBinding
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.android.dataclasses.PhoneType
import uk.co.alviro.creditcard.core.ui.base.BaseFragment
import uk.co.alviro.creditcard.ui.login_psd2.LoginPSD2ViewModel

class LoginPSD2PhoneSelectFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; getBinding throws a
     * NullPointerException outside that window, so every view update must run while the view
     * exists.
     */
    private var binding: FragmentLoginPsd2ChooseNumberBinding? = null
    private fun getBinding() = binding!!

    private lateinit var viewModel: LoginPSD2ViewModel

    companion object {}

    override fun initViews() {
        viewModel.pageState.observe(this) { updateViewsByLoginState(it) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Scoping the provider to the activity gives this fragment the same view model instance as
        // the activity's other fragments, so states and selections set there are seen here.
        activity?.let { viewModel = ViewModelProvider(it, viewModelFactory).get(LoginPSD2ViewModel::class.java) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLoginPsd2ChooseNumberBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        binding = null

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        setupBackHandling()
    }

    override fun setupBackHandling() {
        super.setupBackHandling()

        // Incomplete shows only the mobile option titled with usernameValue and Ready adds the
        // use-my-home-number button. Disabled shows only the landline option titled with
        // emailValue, but only while pageState is AuthPage. Any other value, including null,
        // leaves the views unchanged.
        when (viewModel.numberTypeState.value) {
            is LoginPSD2ViewModel.NumberType.Incomplete -> {
                with(getBinding()) {
                    mobileTitle.text = getString(R.string.login_psd2_choose_text_me)
                    descText.text = getString(R.string.login_psd2_choose_desc_mobile)
                    landlineGroup.visibility = View.GONE
                    mobileOption.setTitle(viewModel.usernameValue)
                    mobileOption.accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE
                }
            }
            is LoginPSD2ViewModel.NumberType.Ready -> {
                with(getBinding()) {
                    mobileTitle.text = getString(R.string.login_psd2_choose_text_me)
                    descText.text = getString(R.string.login_psd2_choose_desc_mobile)
                    useMyHomeNumberButton.visibility = View.VISIBLE
                    wrongNumberGroup.visibility = View.GONE
                    mobileOption.setTitle(viewModel.usernameValue)
                    mobileOption.accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE
                }
            }
            is LoginPSD2ViewModel.NumberType.Disabled -> {
                if (viewModel.pageState.value is LoginPSD2ViewModel.LoginPage.AuthPage) {
                    with(getBinding()) {
                        landlineTitle.text = getString(R.string.login_psd2_choose_call_me)
                        descText.text = getString(R.string.login_psd2_choose_desc_landline)
                        mobileGroup.visibility = View.GONE
                        landlineGroup.visibility = View.VISIBLE
                        landlineOption.setTitle(viewModel.emailValue)
                        landlineOption.accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE
                    }
                }
            }
            else -> {
            }
        }

        // Restores the highlighted option from the stored phoneType, so coming back to the screen
        // keeps the earlier choice; with no stored type both options are shown unselected.
        when (viewModel.phoneType) {
            PhoneType.mobile -> updateMobileOption(true)
            PhoneType.landline -> updateLandlineOption(true)
            else -> {
                updateMobileOption(false)
                updateLandlineOption(false)
            }
        }

        // Only Ready shows the home-number button; every other state hides it and shows the
        // wrong-number group instead, overriding what the branches above set.
        toggleOptionsVisibility(viewModel.numberTypeState.value is LoginPSD2ViewModel.NumberType.Ready)

        with(getBinding()) {
            mobileOption.setOnClickListener { onMobileOptionClick(it) }
            landlineOption.setOnClickListener { onLandlineOptionClick(it) }
            wrongNumberLink.setOnClickListener { onUpdateNumberClick(it) }
            useMyHomeNumberButton.setOnClickListener { onCallMeClick(it) }
        }
    }

    private fun onMobileOptionClick(view: View) {
        updateMobileOption(true)
    }

    private fun onLandlineOptionClick(view: View) {
        updateLandlineOption(true)
    }

    private fun onUpdateNumberClick(view: View) {
        viewModel.showWarning(LoginPSD2ViewModel.WarningType.UpdateRequired())
    }

    /**
     * Clears the stored phone type before switching to Disabled so no mobile choice carries over,
     * then redraws: under AuthPage the landline option appears unselected and the wrong-number
     * group replaces the home-number button.
     */
    private fun onCallMeClick(view: View) {
        with(viewModel) {
            selectPhoneType(null)
            numberTypeState.value = LoginPSD2ViewModel.NumberType.Disabled()
        }

        setupBackHandling()
    }

    /**
     * Reacts only to PasscodePage by showing mobile unselected; the stored phoneType is kept
     * because updateMobileOption writes back only when selected is true.
     */
    private fun updateViewsByLoginState(state: LoginPSD2ViewModel.LoginPage?) {
        with(state) {
            if (this is LoginPSD2ViewModel.LoginPage.PasscodePage) {
                updateMobileOption(false)
            }
        }
    }

    private fun toggleOptionsVisibility(visible: Boolean) {
        with(getBinding()) {
            wrongNumberGroup.visibility = if (visible) View.GONE else View.VISIBLE
            useMyHomeNumberButton.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * The spoken label joins the ending-in text, the view model's passwordHint and the checked or
     * unchecked word with spaces. Passing false only restyles the option and never clears the
     * stored phone type.
     */
    private fun updateMobileOption(selected: Boolean) {
        val numberText = getString(R.string.mobile_number_ending_in)

        val state = getString(if (selected) R.string.radio_button_checked else R.string.radio_button_unchecked)
        getBinding().mobileOption.contentDescription = "$numberText ${viewModel.passwordHint} $state"

        getBinding().mobileOption.accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE

        getBinding().mobileOption.setCompleted(selected)
        getBinding().mobileOption.setTitleBold(selected)

        if (selected) viewModel.selectPhoneType(PhoneType.mobile)
    }

    /**
     * Same steps as updateMobileOption for the landline option, using signUpHint in the spoken
     * label and storing PhoneType.landline when selected.
     */
    private fun updateLandlineOption(selected: Boolean) {
        val numberText = getString(R.string.landline_number_ending_in)
        val state = getString(if (selected) R.string.radio_button_checked else R.string.radio_button_unchecked)
        getBinding().landlineOption.contentDescription = "$numberText ${viewModel.signUpHint} $state"

        getBinding().landlineOption.setCompleted(selected)
        getBinding().landlineOption.accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE
        getBinding().landlineOption.setTitleBold(selected)

        if (selected) viewModel.selectPhoneType(PhoneType.landline)
    }
}
