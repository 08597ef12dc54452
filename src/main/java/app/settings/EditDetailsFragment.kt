/*
 * Shows the selected environment's endpoint values, which are editable only for the custom
 * environment, and lets the user apply or save them through the activity-scoped SettingsViewModel.
 * setupBackHandling fills the fields from currentConfig and wires the buttons, so
 * selectEnvironment must run before this screen's view is set up. Apply writes URLs into the
 * custom entry, and save persists currentConfig and the remote key. Both end with goBack, except
 * apply on the custom environment.
 */
package app.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.EnvironmentSettingsDetailsBinding
import uk.co.alviro.creditcard.core.ui.base.BaseFragment

class EditDetailsFragment : BaseFragment() {

    private var _binding: EnvironmentSettingsDetailsBinding? = null
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so it is the same instance EnvironmentFragment used to choose the
     * environment.
     */
    private lateinit var viewModel: SettingsViewModel

    override fun initViews() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With no activity attached, viewModel stays uninitialized and any later access throws.
        activity?.let {
            viewModel = ViewModelProvider(it, viewModelFactory)[SettingsViewModel::class.java]
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = EnvironmentSettingsDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun setupBackHandling() {
        super.setupBackHandling()
        with(binding) {
            currentValue.setText(viewModel.currentConfig.env.name)
            baseApiValue.setText(viewModel.currentConfig.mobileAPIBaseURL)
            versionApiValue.setText(viewModel.currentConfig.mobileAPIVersion)
            baseWebValue.setText(viewModel.currentConfig.webBaseURL)
            acquisitionApiValue.setText(viewModel.currentConfig.acquisitionAPIBaseURL)
            acquisitionVersionApiValue.setText(viewModel.currentConfig.acquisitionAPIVersion)
            sandboxTestIdValue.setText(viewModel.remoteKey)

            // The environment name is always read-only; the URL and version fields open for
            // editing only when the custom entry is selected.
            currentValue.isEnabled = false
            baseApiValue.isEnabled = viewModel.isCustomEnvironment
            versionApiValue.isEnabled = viewModel.isCustomEnvironment
            baseWebValue.isEnabled = viewModel.isCustomEnvironment
            acquisitionApiValue.isEnabled = viewModel.isCustomEnvironment
            acquisitionVersionApiValue.isEnabled = viewModel.isCustomEnvironment

            // selectThisButton saves, confirmButton applies, and cancelButton only navigates back.
            selectThisButton.setOnClickListener(::onSaveDetailsClicked)
            confirmButton.setOnClickListener(::onApplyClicked)
            cancelButton.setOnClickListener(::onCancelClicked)

            if (viewModel.isCustomEnvironment) {
                confirmButton.setText("Save details")
            }
        }
    }

    private fun onCancelClicked(view: View) {
        goBack()
    }

    private fun onApplyClicked(view: View) {
        submitDetails()
    }

    private fun onSaveDetailsClicked(view: View) {
        savePhoneAndContinue()
    }

    private fun savePhoneAndContinue() {
        val sandboxTestId = binding.sandboxTestIdValue.text.toString()
        // An empty field becomes null rather than an empty key.
        viewModel.remoteKey = sandboxTestId.takeIf { it.isNotEmpty() }
        viewModel.saveConfig()
        goBack()
    }

    private fun submitDetails() {
        // The custom branch stores the typed values but stays on screen. Other environments copy
        // the preset into the custom entry and go back.
        if (viewModel.isCustomEnvironment) {
            with(binding) {
                val sandboxTestId = sandboxTestIdValue.text.toString()
                viewModel.updateCustomUrls(
                    mobileAPIBaseURL = baseApiValue.text.toString(),
                    webBaseURL = baseWebValue.text.toString(),
                    mobileAPIVersion = versionApiValue.text.toString(),
                    acquisitionAPIBaseURL = acquisitionApiValue.text.toString(),
                    acquisitionAPIVersion = acquisitionVersionApiValue.text.toString(),
                    sandboxTestId = sandboxTestId.takeIf { it.isNotEmpty() }
                )
            }
        } else {
            viewModel.applySelected()
            goBack()
        }
    }
}
