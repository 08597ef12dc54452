/*
 * Shows a full-screen dialog with a title and an explanation passed in as arguments, and sets the
 * part of the explanation up to its first blank line in bold. newInstance stores both strings in
 * the fragment arguments. onCreateView sizes the window and inflates the binding, then
 * onViewCreated reads the arguments back and fills the views. The binding exists only between
 * onCreateView and onDestroyView.
 */
package uk.co.alviro.creditcard.ui.orion.payment

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.ui.binding.PaymentOptionExplanationBinding

class ExplanationDialog : DialogFragment() {
    companion object {
        val TAG: String = ExplanationDialog::class.java.name

        /**
         * The strings go into the arguments Bundle so the fragment gets them back when it is
         * recreated; the keys must match the ones read in onViewCreated.
         */
        fun newInstance(title: String, explanation: String) = ExplanationDialog().apply {
            arguments = Bundle().apply {
                putString("KEY_TITLE", title)
                putString("KEY_EXPLANATION", explanation)
            }
        }
    }

    private var _binding: PaymentOptionExplanationBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has cleared the backing field.
     */
    private val binding
        get() = _binding!!

    private fun setupFullScreenWindow() {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    private fun formatExplanation(explanation: String): SpannedString {
        // The text is split at the first "\n\n". For "Fees\n\nBody" the index is 4, so the bold
        // title is "Fees\n" (the inclusive range keeps the first newline) and the content is
        // "\nBody". With no blank line the index is -1, the title becomes empty and the whole text
        // stays plain.
        val boldEndIndex = explanation.indexOf("\n\n", 0)
        val titleValue = explanation.substring(0..boldEndIndex)
        val contentValue = explanation.substring(boldEndIndex + 1, explanation.length)

        return SpannableStringBuilder().apply {
            val span = StyleSpan(Typeface.BOLD)

            val position = length
            append(titleValue)
            // The span runs from the start of the title to the current end. Because it is
            // inclusive-exclusive, the content appended next does not become bold.
            setSpan(span, position, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            append(contentValue)
        }.run { SpannedString(this) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // requestFeature has to run before the window gets its content, so the window is set up
        // before the view is inflated and returned.
        setupFullScreenWindow()

        _binding = PaymentOptionExplanationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Clearing the reference lets the view hierarchy be released while the fragment itself may
        // live on.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            closeButton.setOnClickListener { onCloseClicked(it) }
            title.text = requireArguments().getString("KEY_TITLE")
            // The explanation argument is asserted non-null, so newInstance must always have been
            // used; the title is allowed to be null.
            explanation.text = formatExplanation(
                requireArguments().getString("KEY_EXPLANATION")!!
            )
        }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }
}
