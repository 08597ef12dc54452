package uk.co.alviro.creditcard.ui.widgets

import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import java.util.regex.Pattern

/*
    Class for using in an InputFilter to restrict the number of digits
    that can appear before and after a decimal place
 */
class DecimalDigitsInputFilter (
        digitsBeforeZero: Int,
        digitsAfterZero: Int
) : InputFilter {

    private val pattern: Pattern

    init {
        // For (5, 2) this accepts "", "12345", "12.", ".5" and "12.34", and rejects "123456" and
        // "1.234".
        pattern = Pattern.compile("(([0-9]{0," + digitsBeforeZero + "})?)?(\\.[0-9]{0," + digitsAfterZero + "})?")
    }

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        // This is the full text as it would be after the edit: the prefix of dest, the inserted
        // text, then the rest of dest.
        val result = source!!.subSequence(start, end).toString().let {
          dest!!.subSequence(0, dstart).toString() + it + dest.subSequence(dend, dest.length)
        }

        // Returning null accepts the edit unchanged.
        return if (pattern.matcher(result).matches()) {
            null
        } else {
            // A rejected deletion (empty source) returns the removed span, so it stays. A rejected
            // insert becomes "".
            if (TextUtils.isEmpty(source)) dest!!.subSequence(dstart, dend) else ""
        }
    }
}
