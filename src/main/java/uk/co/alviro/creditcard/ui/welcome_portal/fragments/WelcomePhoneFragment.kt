/*
 * Keeps the mobile number field and WelcomeViewModel.phone in step in both directions and shows
 * phone submission results as field errors. onAttach takes the view model from the activity's
 * provider, so this page works on the same phone value that submitScreen validates and saves.
 */
package uk.co.alviro.creditcard.ui.welcome_portal.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.WelcomePhoneBinding
import uk.co.alviro.creditcard.core.ui.base.BaseFragment
import uk.co.alviro.creditcard.ui.welcome_portal.WelcomeViewModel

/**
 * Second page of the portal pager: the user confirms or changes the mobile number.
 */
class WelcomePhoneFragment : BaseFragment() {

    private var binding: WelcomePhoneBinding? = null
    private lateinit var viewModel: WelcomeViewModel
    private val getBinding get() = binding!!

    override fun initViews() {
        viewModel.phone.observe(viewLifecycleOwner) {
            // The guard stops the round trip where setText triggers doAfterTextChanged, which sets
            // phone to the same text. It also avoids resetting the field while the user types.
            if (getBinding.phoneInput.text?.toString() != it) getBinding.phoneInput.setText(it)
        }
        getBinding.phoneInput.doAfterTextChanged {
            // Editing removes an old Invalid or Error message straight away.
            getBinding.phoneInputLayout.error = null
            viewModel.phone.value = it?.toString().orEmpty()
        }
        viewModel.phoneUpdateResult().observe(viewLifecycleOwner) {
            getBinding.phoneInputLayout.error = when (it) {
                WelcomeViewModel.ValidationEvent.Invalid -> getString(com.fd.accessplusecs.aqua.R.string.welcome_phone_invalid)
                is WelcomeViewModel.ValidationEvent.Error -> getString(com.fd.accessplusecs.aqua.R.string.error_generic_message)
                else -> null
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.also {
            viewModel = ViewModelProvider(it, viewModelFactory).get(WelcomeViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WelcomePhoneBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        // Cleared before the superclass call, so the binding never outlives the view. Any
        // getBinding access after this throws.
        binding = null
        super.onDestroyView()
    }
}
