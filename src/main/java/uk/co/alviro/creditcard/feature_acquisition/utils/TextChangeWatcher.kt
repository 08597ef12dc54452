package uk.co.alviro.creditcard.feature_acquisition.utils

import android.text.Editable
import android.text.TextWatcher

/**
 * A TextWatcher that hands each finished change of the text to [onChanged].
 */
class TextChangeWatcher(private val onChanged: (Editable?) -> Unit) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) = onChanged(editable)

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
}
