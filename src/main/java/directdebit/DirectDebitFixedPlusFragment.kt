/*
 * Collects a fixed direct-debit amount and hands it to the activity-scoped DirectDebitViewModel.
 * setupBackHandling wires every listener. The Next button formats the typed amount, stores it with
 * setOtherAmount and posts a result code, while the footer checkbox decides whether Next is
 * enabled. A TextWatcher shows error colours for text starting with '0' or '.' and clears such
 * text. After other edits it rewrites the text with itself detached, then puts the cursor back by
 * counting the digits that followed the edit. The binding exists only between onCreateView and
 * onDestroyView.
 */
package directdebit

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.fd.accessplusecs.aqua.R

import java.util.regex.Pattern

import uk.co.alviro.creditcard.core.ui.base.BaseFragment
import uk.co.alviro.creditcard.ui.direct_debit.DirectDebitViewModel
import uk.co.alviro.creditcard.ui.widgets.DecimalDigitsInputFilter
import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary

import app.ui.binding.FragmentDdFixedAmountBinding


class DirectDebitFixedPlusFragment : BaseFragment() {

    private var _binding: FragmentDdFixedAmountBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so listeners must not run outside
     * that window.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: DirectDebitViewModel

    override fun onDestroyView() {
        // Drops the binding so the fragment, which outlives its view, stops holding the destroyed
        // view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDdFixedAmountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initViews() {
        // Scoped to the activity, so the direct-debit fragments that do the same get this same
        // instance. If activity is null the lateinit stays unset and the first listener that uses
        // it throws.
        activity?.let { activity ->
            viewModel = ViewModelProvider(activity).get(DirectDebitViewModel::class.java)
        }
    }

    override fun setupBackHandling() {

        setDescriptionText()

        binding.fixedAmountLearnMore.setOnClickListener {
            viewModel.setResultCode(14)
        }

        binding.nextButton.setOnClickListener {
            if (!binding.fixedAmountEdit.text.isNullOrBlank()) {
                analytics.trackEvent("DDFixedPlus", "Continue")
                // formatAmount may rewrite the field, so the text is read again on the next line
                // and the stored double is whatever the field holds after formatting.
                formatAmount(binding.fixedAmountEdit.text.toString())
                viewModel.setOtherAmount(binding.fixedAmountEdit.text.toString().trim().toDouble())
                viewModel.setResultCode(5)
            } else {
                // A blank amount only moves focus to the field; nothing is stored and no result
                // code is posted.
                binding.fixedAmountEdit.requestFocus()
            }
        }

        binding.footer.selectionCheckBox.setOnClickListener {
            // With a blank amount a checkbox click leaves Next in whatever enabled state it
            // already had.
            if (!binding.fixedAmountEdit.text.isNullOrBlank()) {
                formatAmount(binding.fixedAmountEdit.text.toString())
                setNextEnabled(binding.footer.selectionCheckBox.isChecked, binding.nextButton)
            }
        }

        // Initial state follows the checkbox; the TextWatcher, the checkbox listener and onResume
        // keep it in step afterwards.
        setNextEnabled(binding.footer.selectionCheckBox.isChecked, binding.nextButton)

        binding.fixedAmountEdit.filters =
                arrayOf<InputFilter>(DecimalDigitsInputFilter(100, 2))

        binding.fixedAmountEdit.setOnEditorActionListener { _, actionId, _ ->

            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (!binding.fixedAmountEdit.text.isNullOrBlank()) {
                    formatAmount(binding.fixedAmountEdit.text.toString())
                }
            }
            // Returning false leaves the action unconsumed, so the editor's default Done handling
            // still runs after formatting.
            false
        }

        // value holds the text before each edit and digits the count of digits after the edited
        // range. Both are shared by the watcher callbacks, set before and during the change and
        // read in afterTextChanged.
        var value = ""

        var digits = 0

        binding.fixedAmountEdit.addTextChangedListener(object : TextWatcher {

            // Position of '.' in the text before the edit, or -1 when there is none; it is never
            // actually null.
            var dotIndex: Int? = 0
                private set


            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                value = s.toString()
                dotIndex = s!!.indexOf('.')
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!s.isNullOrEmpty()) {
                    // Number of digits that follow the edited range in the previous text
                    val typed = value.substring(start + before, value.length)
                    // E.g. old text "12.5" with "7" typed at index 3 (start 3, before 0): the tail
                    // is "5", so digits is 1.
                    digits = countDigits(typed)
                    // A leading '0' or '.' shows the notice and error colours; any other first
                    // character restores the normal colours. Empty text changes neither.
                    if (s[0].toString() == "0" || s[0].toString() == ".") {
                        binding.errorMsgNotice.visibility = View.VISIBLE
                        binding.fixedAmountEdit.backgroundTintList =
                                ContextCompat.getColorStateList(context!!, R.color.error_missing_value)
                        binding.headerEAmount.setTextColor(ContextCompat.getColor(
                                context!!, R.color.error_missing_value))
                    } else {
                        binding.headerEAmount.setTextColor(ContextCompat.getColor(
                                context!!, R.color.hyperlink))
                        binding.fixedAmountEdit.backgroundTintList =
                                ContextCompat.getColorStateList(context!!, R.color.hyperlink)
                        binding.errorMsgNotice.visibility = View.GONE
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    // Detached while the text is rewritten so setText does not re-enter this
                    // callback; it is re-attached at the end on every path.
                    binding.fixedAmountEdit.removeTextChangedListener(this)
                    // Text must be non-empty and start with neither '0' nor '.'; anything else is
                    // cleared below.
                    if ((s.isNotEmpty() && s[0].toString() != "0") && s.toString() != ".0" && s[0].toString() != ".") {
                        // Values outside 1.00 to 999999.99 keep their text and leave Next as it
                        // was.
                        if (s.toString().toDouble() in 1.0..999999.99) {
                            setNextEnabled(binding.footer.selectionCheckBox.isChecked, binding.nextButton)
                            // Setting the text again moves the cursor, so it is restored from
                            // digits straight after.
                            binding.fixedAmountEdit.setText(s.toString())
                            binding.fixedAmountEdit.setSelection(indexAfterDigits(digits, s.toString()))

                            val currentDotIndex = s.indexOf('.')
                            val digitIndex = indexAfterDigits(digits, s.toString())

                            // When the cursor would land just after the dot with digits behind it,
                            // whether the dot moved decides. Old "12.5" with "3" typed at index 2
                            // gives "123.5", digitIndex 4 and a dot that moved from 2 to 3, so the
                            // cursor goes to 3, before the dot. Old "12.57" with "5" deleted gives
                            // "12.7" with the dot still at 2, so the cursor stays at 3.
                            if (currentDotIndex in 1 until digitIndex
                                    && digitIndex - currentDotIndex == 1 && s.length - currentDotIndex > 1) {
                                if (dotIndex != null && dotIndex == currentDotIndex) {
                                    binding.fixedAmountEdit.setSelection(digitIndex)
                                } else {
                                    binding.fixedAmountEdit.setSelection(digitIndex - 1)
                                }
                            } else {
                                binding.fixedAmountEdit.setSelection(digitIndex)
                            }
                        }
                    } else {
                        // Clearing runs with the watcher detached, so it does not fire again; Next
                        // is forced off whatever the checkbox says.
                        binding.fixedAmountEdit.setText("")
                        setNextEnabled(false, binding.nextButton)
                    }
                    binding.fixedAmountEdit.addTextChangedListener(this)
                }
            }
        })
    }

    override fun popChildFragment(): Boolean {
        // Logs the back event before the base class handles the pop.
        analytics.trackEvent("DDFixedPlus", "Back")
        return super.popChildFragment()
    }

    override fun onResume() {
        // Re-syncs Next with the checkbox each time the fragment resumes.
        setNextEnabled(binding.footer.selectionCheckBox.isChecked, binding.nextButton)
        super.onResume()
    }

    // Cursor position that leaves the given number of digits after it
    private fun indexAfterDigits(digits: Int, string: String): Int {
        // Walks the trimmed text from the end, counting characters until the requested digits are
        // passed, with non-digits between them included. E.g. digits 2 on "12.50" counts "0" and
        // "5" and returns 3, just after the dot; digits 0 returns the full length.
        var count = 0
        var digitsRemaining = digits
        string.trim().reversed().forEach {
            if (digitsRemaining == 0) return@forEach
            if (it.isDigit()) digitsRemaining--
            count++
        }
        return string.length - count
    }

    private fun countDigits(string: String): Int {
        return string.count { it.isDigit() }
    }

    private fun setNextEnabled(isEnabled: Boolean, button: ButtonPrimary) {
        button.isEnabled = isEnabled
    }

    /**
     * Builds the description from dd_fixed_desc_plus, filling it with one of two extra strings
     * picked by a brand comparison.
     */
    private fun setDescriptionText() {
        // The brand of this build is fixed
        val instalmentExtraText = if ("Aqua".equals("Amazon", ignoreCase = true)) {
            getString(R.string.dd_fixed_plus_extra_text_amazon_instalment)
        } else {
            getString(R.string.dd_fixed_plus_extra_text_without_instalment)
        }
        binding.fixedAmountDesc.text = getString(R.string.dd_fixed_desc_plus, instalmentExtraText)
    }

    private fun formatAmount(string: String?) {
        if (!string.isNullOrBlank()) {
            // Rewrites the field only when it is not digits, a dot and exactly two decimals: "12"
            // or "12.5" are reformatted, "12.50" is left alone. The setText passes through the
            // TextWatcher like any edit.
            if (!Pattern.matches("([0-9]*)\\.([0-9]{2})", string)) {
                binding.fixedAmountEdit.setText(String.format(getString(R.string.double_decimal_format), string.toDouble()))
            }
        }
    }

}
