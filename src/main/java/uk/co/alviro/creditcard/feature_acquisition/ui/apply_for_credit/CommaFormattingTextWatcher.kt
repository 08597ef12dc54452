/*
 * Reformats an EditText's content with thousands separators after each edit. The text is stripped
 * of commas, parsed as a Long and written back, so "12345" becomes "12,345". That write-back fires
 * afterTextChanged again; the ignoreChange flag makes the repeat call only move the cursor to the
 * end.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.apply_for_credit

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.util.Locale
import app.logging.MultiLogger

class CommaFormattingTextWatcher(private val editText: EditText?) : TextWatcher {

    // Set while the formatted text is written back, so that change is not formatted again
    private var ignoreChange = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (ignoreChange) {
            ignoreChange = false
            // The cursor goes after the last character, since setText would otherwise leave it at
            // the start.
            editText?.setSelection(s?.length ?: 0)
            return
        }
        try {
            val input = s.toString()
            val numberWithoutCommas = input.replace(",", "")

            // Empty input, non-digits or values beyond the Long range throw NumberFormatException
            // here, and the text is left as typed.
            val formatted = String.format(Locale.US, "%,d", numberWithoutCommas.toLong())
            ignoreChange = true
            editText?.setText(formatted)
        } catch (e: NumberFormatException) {
            MultiLogger.debug("RIP number ${editText?.hint}")
        }
    }
}
