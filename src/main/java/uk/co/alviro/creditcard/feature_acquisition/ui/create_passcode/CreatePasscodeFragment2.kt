/*
 * Runs one passcode entry step and hands the entered passcode back to whichever parent fragment
 * hosts it. The caller passes a request code and four string resource ids as arguments. While the
 * fragment is resumed, the passcode entry view reports completeness and each change to
 * CreatePasscodeViewModel2. That view model's canRequest value enables the continue button.
 * Tapping continue sets isSubmitted; the fragment then resets the flag, hides the keyboard and
 * posts the request code with the passcode to a PasscodeResultViewModel scoped to the parent
 * fragment.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.create_passcode

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import binding.IdCheckBinding
import uk.co.alviro.creditcard.core.ui.base.BaseFragment
import uk.co.alviro.creditcard.core.utils.hideKeyboard
import uk.co.alviro.creditcard.core.utils.requestAccessibilityFocus

/**
 * Keys for the arguments Bundle: newInstance writes them, and bindArgumentTexts and
 * onSubmittedStateChanged read them.
 */
private const val KEY_EXTRA_REQUEST_CODE = "KEY_EXTRA_REQUEST_CODE"
private const val KEY_EXTRA_TITLE = "KEY_EXTRA_TITLE"
private const val KEY_EXTRA_EXPLANATION = "KEY_EXTRA_EXPLANATION"
private const val KEY_EXTRA_LABEL = "KEY_EXTRA_LABEL"
private const val KEY_EXTRA_BUTTON = "KEY_EXTRA_BUTTON"

class CreatePasscodeFragment2 : BaseFragment() {

    private var _binding: IdCheckBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException because _binding is null.
     */
    private val binding: IdCheckBinding get() = _binding!!

    private lateinit var viewModel: CreatePasscodeViewModel2

    companion object {
        /**
         * The text parameters are string resource ids, not text, because bindArgumentTexts passes
         * them straight to setText(Int).
         */
        fun newInstance(
            requestCode: Int,
            @StringRes titleText: Int,
            @StringRes explanationText: Int,
            @StringRes passcodeHeader: Int,
            @StringRes buttonText: Int
        ) = CreatePasscodeFragment2().apply {
            arguments = bundleOf(
                KEY_EXTRA_REQUEST_CODE to requestCode,
                KEY_EXTRA_TITLE to titleText,
                KEY_EXTRA_EXPLANATION to explanationText,
                KEY_EXTRA_LABEL to passcodeHeader,
                KEY_EXTRA_BUTTON to buttonText,
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Scoped to this fragment's own ViewModelStore and built with the viewModelFactory
        // provided by BaseFragment, so it is separate from the parent-scoped result view model.
        viewModel =
            ViewModelProvider(
                this,
                viewModelFactory
            ).get(CreatePasscodeViewModel2::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return IdCheckBinding.inflate(inflater, container, false).also {
            _binding = it
        }.root
    }

    override fun onDestroyView() {
        // Dropping the binding stops the fragment from holding the destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        // Detaching the listener means the view model gets no passcode events while the fragment
        // is paused; onResume attaches it again.
        binding.passcodeEntry.setListener(null)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.passcodeEntry.setListener(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindArgumentTexts()
        initViews()

        binding.continueButton.setOnClickListener { onContinueButtonClicked(it) }

        binding.titleText.requestAccessibilityFocus()
    }

    override fun initViews() {
        with(viewModel) {
            // The observers are tied to viewLifecycleOwner, so a recreated view registers fresh
            // ones and the old ones are removed when the view is destroyed.
            canRequest.observe(viewLifecycleOwner) {
                onRequestStateUpdated(it)
            }

            isSubmitted.observe(viewLifecycleOwner) {
                onSubmittedStateChanged(it)
            }
        }
    }

    private fun onContinueButtonClicked(view: View) {
        viewModel.submit()
    }

    private fun onRequestStateUpdated(canRequest: Boolean) {
        binding.continueButton.isEnabled = canRequest
    }

    private fun onSubmittedStateChanged(isSubmitted: Boolean) {
        if (isSubmitted) {
            // Reset before posting so that the true value is handled once; LiveData replays its
            // latest value to new observers, so leaving it true would post the result again when
            // the view is recreated. The passcode read below uses !!, so a submit before any
            // passcodeUpdatedTo call throws.
            viewModel.clearSubmitted()
            binding.continueButton.hideKeyboard()
            // hand the entered passcode to the parent fragment's result view model
            ViewModelProvider(requireParentFragment()).get(PasscodeResultViewModel::class.java)
                .postResult(requireArguments().getInt(KEY_EXTRA_REQUEST_CODE),
                    viewModel.enteredPasscode.value!!
                )
        }
    }

    private fun bindArgumentTexts() {
        with(requireArguments()) {
            binding.titleText.setText(getInt(KEY_EXTRA_TITLE))
            binding.subtitleText.setText(getInt(KEY_EXTRA_EXPLANATION))
            binding.footerText.setText(getInt(KEY_EXTRA_LABEL))
            binding.continueButton.setText(getInt(KEY_EXTRA_BUTTON))
        }
    }

    /**
     * Obtained with the parent fragment as owner, so the parent and every child passcode step
     * share one instance. The request code tells the parent which step produced the passcode.
     */
    class PasscodeResultViewModel : ViewModel() {

        private val _result = MutableLiveData<Pair<Int, String>>()
        val result: LiveData<Pair<Int, String>> = _result

        fun postResult(requestCode: Int, passcode: String) {
            // setValue must be called on the main thread, and each call replaces the previous
            // pair.
            _result.value = Pair(requestCode, passcode)
        }
    }
}
