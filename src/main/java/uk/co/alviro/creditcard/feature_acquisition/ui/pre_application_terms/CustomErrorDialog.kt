/*
 * Shows a dialog with an error message and one tappable text that runs a caller-supplied action
 * and then closes the dialog. Callers set errorMessage and positiveButtonListener before the view
 * is created, because onViewCreated reads them only once. These are plain fields and are not
 * saved, so a recreated dialog starts with a null message and an empty action.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.pre_application_terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import binding.CardTextBinding

@Suppress("MagicNumber")
class CustomErrorDialog : DialogFragment() {
    /**
     * Holds the inflated layout only from onCreateView to onDestroyView; reading binding outside
     * that window throws.
     */
    private var _binding: CardTextBinding? = null
    private val binding: CardTextBinding get() = _binding!!
    var errorMessage: String? = null
    var positiveButtonListener: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The title is removed here because requestFeature has to run before the window's content
        // is set.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        _binding = CardTextBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // When errorMessage is null, firstText keeps whatever the layout gives it.
            errorMessage?.let { message ->
                firstText.text = message
            }
            // thirdText works as the confirm button: the listener runs first, then the dialog
            // dismisses itself.
            thirdText.setOnClickListener {
                positiveButtonListener()
                dismiss()
            }
        }
    }

    companion object
}
