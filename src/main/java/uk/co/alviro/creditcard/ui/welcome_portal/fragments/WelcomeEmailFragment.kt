/*
 * Binds the e-mail field of the welcome pager both ways to the shared WelcomeViewModel and shows
 * the e-mail submission result as a field error. onAttach fetches the view model with the activity
 * as owner, so the field edits the same email value that the activity's view model submits.
 */
package uk.co.alviro.creditcard.ui.welcome_portal.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.FragmentWelcomeEmailBinding
import uk.co.alviro.creditcard.core.ui.base.BaseFragment
import uk.co.alviro.creditcard.ui.welcome_portal.WelcomeViewModel

/**
 * Last page of the portal pager: the user confirms or changes the email address.
 */
class WelcomeEmailFragment : BaseFragment() {

    private var binding: FragmentWelcomeEmailBinding? = null
    private lateinit var viewModel: WelcomeViewModel
    private val getBinding get() = binding!!

    override fun initViews() {
        viewModel.email.observe(viewLifecycleOwner) {
            // Text is set only when it differs, since setText fires doAfterTextChanged, which
            // writes back to email. The check ends that loop and leaves the cursor alone while
            // typing.
            if (getBinding.emailInput.text?.toString() != it) getBinding.emailInput.setText(it)
        }
        getBinding.emailInput.doAfterTextChanged {
            // Any edit clears the shown error until the next submission result arrives.
            getBinding.emailInputLayout.error = null
            viewModel.email.value = it?.toString().orEmpty()
        }
        viewModel.emailUpdateResult().observe(viewLifecycleOwner) {
            getBinding.emailInputLayout.error = when (it) {
                WelcomeViewModel.ValidationEvent.Invalid -> getString(com.fd.accessplusecs.aqua.R.string.service_invalid_email)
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
        binding = FragmentWelcomeEmailBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        // Nulled so the view is not held after it is destroyed. getBinding throws if it is used
        // while no view exists.
        binding = null
        super.onDestroyView()
    }
}
