/*
 * Shows the greeting page of the welcome flow, whose title carries the account holder's first name
 * read from the activity-scoped WelcomeViewModel. onAttach fetches the shared view model,
 * onCreateView inflates the binding, setupBackHandling fills the title, and onDestroyView drops
 * the binding.
 */
package uk.co.alviro.creditcard.ui.welcome_portal.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.FragmentWelcomeWelcomeBinding
import java.util.Locale
import uk.co.alviro.creditcard.core.ui.base.BaseFragment
import uk.co.alviro.creditcard.ui.welcome_portal.WelcomeViewModel

class WelcomeGreetingFragment : BaseFragment() {

    private var binding: FragmentWelcomeWelcomeBinding? = null
    private lateinit var welcomeViewModel: WelcomeViewModel
    /**
     * Throws if read before onCreateView or after onDestroyView, because binding is null outside
     * that span.
     */
    private val getBinding get() = binding!!

    override fun setupBackHandling() {
        super.setupBackHandling()
        with(getBinding) {
            // Normalises case, e.g. "ALEX" becomes "Alex"; a missing summary or name puts an empty
            // string into the title.
            val firstName = welcomeViewModel.accountSummary().value?.getFirstName2()
                ?.lowercase(Locale.ROOT)
                ?.capitalize(Locale.ROOT)
                ?: ""
            titleText.text = getString(com.fd.accessplusecs.aqua.R.string.welcome_welcome_title, firstName)
        }
    }

    override fun initViews() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.also {
            // Scoped to the host activity so every welcome fragment shares one WelcomeViewModel;
            // if activity is null here the lateinit field stays unset and any later read throws.
            welcomeViewModel = ViewModelProvider(it, viewModelFactory).get(WelcomeViewModel::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWelcomeWelcomeBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
