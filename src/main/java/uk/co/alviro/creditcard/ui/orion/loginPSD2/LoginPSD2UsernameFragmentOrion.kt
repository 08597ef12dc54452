/*
 * Username step of the PSD2 login. It shares the LoginPSD2ViewModel scoped to the activity, which
 * is fetched in onAttach so that onCreateView can bind it to the layout. The listeners for back,
 * forgot and the keyboard done key are wired in setupBackHandling, along with a watcher that
 * clears the input error on any edit. Submitting goes through the host activity, which must be a
 * LoginPSD2Activity for the cast to succeed.
 */
package uk.co.alviro.creditcard.ui.orion.loginPSD2

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import uk.co.alviro.creditcard.core.ui.base.BaseFragment
import uk.co.alviro.creditcard.core.utils.hideKeyboard
import uk.co.alviro.creditcard.core.utils.setOnDoneActionListener
import uk.co.alviro.creditcard.ui.login_psd2.LoginPSD2Activity
import uk.co.alviro.creditcard.ui.login_psd2.LoginPSD2ViewModel
import app.ui.binding.LoginUsernameBinding

class LoginPSD2UsernameFragmentOrion : BaseFragment() {

  private val binding: LoginUsernameBinding
    get() = _binding!!

  /**
   * Set in onAttach only when activity is non-null; reading it before it is set throws.
   */
  private lateinit var viewModel: LoginPSD2ViewModel

  private var _binding: LoginUsernameBinding? = null

  override fun onAttach(context: Context) {
    super.onAttach(context)
    activity?.let {
      viewModel = ViewModelProvider(it, viewModelFactory)
        .get(LoginPSD2ViewModel::class.java)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = LoginUsernameBinding.inflate(inflater, container, false)
    // Exposes the view model to the layout's data binding; this relies on onAttach having run
    // first.
    binding.setViewModel(viewModel)
    return binding.root
  }

  override fun onDestroyView() {
    _binding = null
    super.onDestroyView()
  }

  /**
   * All the listeners are attached here, and initViews stays empty; binding must already exist
   * when this runs.
   */
  override fun setupBackHandling() {
    super.setupBackHandling()
    setupTextWatcher()
    setupBackButton()
    setupForgotButton()
    setupKeyboardDoneAction()
  }

  override fun initViews() {
  }

  private fun setupBackButton() {
    binding.backButton.setOnClickListener {
      activity?.onBackPressed()
    }
  }

  private fun setupForgotButton() {
    // The click on nextButton is logged as Forgot and sets forgotUsernameEvent on the shared view
    // model, where observers act on it.
    binding.nextButton.setOnClickListener {
      analytics.trackEvent("LoginPSD2Username", "Forgot")
      viewModel.forgotUsernameEvent.value = true
    }
  }

  private fun setupKeyboardDoneAction() {
    // Hides the keyboard, logs Continue, then asks the host activity to submit. The cast throws if
    // the host is any other activity.
    binding.usernameInput.setOnDoneActionListener {
      binding.usernameInput.hideKeyboard()
      analytics.trackEvent("LoginPSD2Username", "Continue")
      (activity as LoginPSD2Activity).submitUsername()
    }
  }

  private fun setupTextWatcher() {
    // The watcher keeps this binding; it is registered on the input view from the same binding, so
    // the two share one view lifetime.
    val binding = binding
    binding.usernameInput.addTextChangedListener(ErrorClearingTextWatcher(binding))
  }

  companion object

  /**
   * Only onTextChanged does any work; the other two callbacks are empty.
   */
  class ErrorClearingTextWatcher(private val binding: LoginUsernameBinding) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      // While the error is enabled, any edit clears it, and disabling it also removes the space the
      // error text takes up.
      if (binding.usernameLayout.isErrorEnabled) {
        binding.usernameLayout.apply {
          isErrorEnabled = false
          error = null
        }
      }
    }
  }
}
