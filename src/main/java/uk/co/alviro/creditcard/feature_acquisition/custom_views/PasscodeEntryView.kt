/*
 * Runs a passcode entry row of up to six single-digit fields, where the digitCount attribute
 * decides how many stay visible. Each digit has a PasscodeEntryDigit holding its enabled flag, its
 * last value and its own TextWatcher. The watcher checks the input, stores the value, notifies the
 * PasscodeListener and moves focus forward, while onCustomTextChanged from a field moves focus
 * back. Watchers are attached only when setListener gets a non-null listener, so no input is
 * tracked before that. Enabled digits decide completeness, and fields beyond digitCount are hidden
 * on the first pre-draw.
 */
package uk.co.alviro.creditcard.feature_acquisition.custom_views

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.doOnPreDraw
import binding.EditFieldsBinding
import com.google.android.material.textview.MaterialTextView
import app.logging.MultiLogger
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.core.utils.setGone
import uk.co.alviro.creditcard.core.utils.setInvisible
import uk.co.alviro.creditcard.core.utils.showKeyboard
import uk.co.alviro.creditcard.feature_acquisition.utils.isSingleDigit

class PasscodeEntryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), CustomEditTextListener {
    private val startDisabled: Boolean
    private var listener: PasscodeListener? = null
    private var showLabels: Boolean
    private val digitCount: Int
    private val backgroundResId: Int
    private val textColor: Int
    private val animated: Boolean
    private var labels: List<MaterialTextView>
    private var fields: List<CustomEditText>
    private var digits: List<PasscodeEntryDigit>
    /**
     * Number of fields and labels in the inflated layout; a digitCount above it makes getField
     * fail with an index error once listeners are added.
     */
    private val slotCount = 6
    private val binding: EditFieldsBinding = EditFieldsBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Per-digit state: digit is 1-based, value is the last accepted text (null until set or after
     * clear), and enabled decides whether the digit counts toward completion and can take
     * scheduled focus.
     */
    data class PasscodeEntryDigit(val digit: Int, var enabled: Boolean = false, val textWatcher: TextWatcher, var value: String? = null)

    init {
        // Without attrs this is null, so every read below falls back to its default.
        val attributes = attrs?.let {
            context.theme.obtainStyledAttributes(attrs, R.styleable.PasscodeEntryView, 0, 0)
        }
        fields = with(binding) { listOf(firstInput, secondInput, thirdInput, fourthInput, fifthInput, sixthInput) }
        labels = with(binding) { listOf(labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix) }
        startDisabled = attributes?.getBoolean(R.styleable.PasscodeEntryView_startDisabled, false) ?: false
        showLabels = attributes?.getBoolean(R.styleable.PasscodeEntryView_showLabels, false) ?: false
        digitCount = attributes?.getInteger(R.styleable.PasscodeEntryView_digitCount, slotCount) ?: slotCount
        attributes?.getInteger(R.styleable.PasscodeEntryView_firstDigit, 1)
        backgroundResId = attributes?.getResourceId(R.styleable.PasscodeEntryView_fieldBackground, R.drawable.passcode_field_background) ?: R.drawable.passcode_field_background
        textColor = attributes?.getColor(R.styleable.PasscodeEntryView_textColor, Color.BLACK) ?: Color.BLACK
        animated = attributes?.getBoolean(R.styleable.PasscodeEntryView_animated, false) ?: false
        val horizontalLabels = attributes?.getBoolean(R.styleable.PasscodeEntryView_horizontalLabels, false) ?: false
        // horizontal chain style of the row of fields
        binding.inputFlow.setHorizontalStyle(if (horizontalLabels) 1 else 2)
        // Recycled only after every attribute has been read.
        attributes?.recycle()
        // create all digits but mark them as disabled for now
        digits = (1..digitCount).map { digit -> PasscodeEntryDigit(digit, textWatcher = createTextWatcher(digit)) }
        applyStyle()
        // Deferred to the first pre-draw; with digitCount 4 it hides fields and labels 5 and 6.
        doOnPreDraw { disableFrom(digitCount) }
    }

    /**
     * Sets every field and label after the given 1-based digit to GONE, up to slotCount;
     * disableFrom(6) hides nothing. Enabled flags are left as they are.
     */
    private fun disableFrom(digit: Int) {
        for (i in digit + 1 .. slotCount) {
            getField(i).setGone()
            getLabel(i).setGone()
        }
    }

    /**
     * Recovers one character when a field holds several: the first character is dropped, so typing
     * 7 into a field holding 3 gives "37" and keeps "7", while "3a" or "123" leave "a" or "23" and
     * restore the current text.
     */
    private fun pickValidDigit(current: String, new: String): String {
        // If the new value is invalid, keep the old one
        val nextRaw = if (new.length > 1) new.drop(1) else new
        return if (isValidDigit(nextRaw)) nextRaw else current
    }

    /**
     * Empty counts as valid, so clearing a field is handled as an ordinary change.
     */
    private fun isValidDigit(value: String): Boolean = value.isEmpty() || value.isSingleDigit()

    private fun createTextWatcher(digit: Int) = object : TextWatcher {
        // Last accepted text of this field, used to detect real changes and as the fallback when
        // input is rejected.
        private var previousText: String = ""
        override fun afterTextChanged(editable: Editable) {
            val newText = editable.toString().trim()
            if (!isValidDigit(newText)) {
                // not a single digit: put a valid value back into the field
                val txt = pickValidDigit(previousText, newText)
                // setText runs this watcher again with the corrected text, which then takes the
                // valid path below.
                getField(digit).setText(txt)
                return
            }
            // The echo of a correction that equals previousText is not reported, but it can still
            // move focus.
            val changed = newText != previousText
            if (changed) {
                previousText = newText
                // set the value
                digits[digit - 1].value = newText
                MultiLogger.log("Digit $digit updated")
                listener?.onDigitChanged(digit, newText)
                // Without startDisabled, the listener hears the completion state after each
                // change, plus the passcode and the digit values once complete; with startDisabled
                // only the digit values are sent on completion.
                if (!startDisabled) {
                    listener?.passcodeComplete(isComplete())
                    if (isComplete()) {
                        listener?.passcodeUpdatedTo(passcode)
                        listener?.onDigitsInput(digitValues)
                    }
                } else if (isComplete()) {
                    listener?.onDigitsInput(digitValues)
                }
            }
            // Any non-empty accepted text moves focus forward, even if it did not change.
            if (newText.isNotEmpty()) {
                focusNext(digit)
            }

        }

        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {} // not interested
        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    // get the concatenated value of all the digits
    private val passcode: String
        get() = StringBuilder().let {
            // Covers the first digitCount digits, enabled or not, and empty ones add nothing:
            // values 1, null, 3 give "13".
            for (i in 0 until digitCount) {
                it.append(digits[i].value ?: "")
            }
            it.toString()
        }

    // get all digits as a list of integers
    private val digitValues: IntArray
        get() = digits.mapNotNull { it.value?.toIntOrNull() }.toIntArray()

    /**
     * Check if the passcode is complete.
     * A passcode is considered complete if every enabled digit holds a single digit.
     * Disabled digits are ignored, so if all the digits are disabled the passcode is considered complete.
     */
    private fun isComplete(): Boolean {
        for (d in digits) {
            val value = d.value
            // disabled digits do not count
            if (!d.enabled) {
                continue
            }
            // an enabled digit that is empty or not a single digit makes it incomplete
            if (value.isNullOrEmpty() || !value.isSingleDigit()) {
                return false
            }
        }
        // every enabled digit is filled, or all the digits are disabled
        return true
    }

    private fun getLabel(digit: Int): View = labels[digit - 1]
    /**
     * Both lookups are 1-based; digit 0 or above six throws.
     */
    private fun getField(digit: Int): CustomEditText = fields[digit - 1]

    private fun removeListeners() {
        for (i in 1 .. digitCount) {
            getField(i).removeTextChangedListener(digits[i - 1].textWatcher)
            getField(i).setListener(null)
        }
    }

    /**
     * Makes this view each field's CustomEditTextListener and attaches the digit's watcher, so
     * both the forward and backward focus paths start working.
     */
    private fun addListeners() {
        for (i in 1 .. digitCount) {
            getField(i).setListener(this)
            getField(i).addTextChangedListener(digits[i - 1].textWatcher)
        }
    }

    /**
     * Maps a field to its 1-based slot; any view other than the first five, sixthInput included,
     * gives 6.
     */
    private fun indexOf(view: View): Int {
        return when(view) {
            binding.firstInput -> 1
            binding.secondInput -> 2
            binding.thirdInput -> 3
            binding.fourthInput -> 4
            binding.fifthInput -> 5
            else -> 6
        }
    }

    private fun applyStyle() {
        // Styles all six fields, including any hidden later.
        for (field in fields) {
            field.setBackgroundResource(backgroundResId)
            field.setTextColor(textColor)
        }
    }

    /**
     * Runs after init has built digits, so the enable and disable calls can index them.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        if (startDisabled) {
            disableAll()
        } else {
            enableAll()
        }
        // Runs after enabling, so the attribute sets the final label visibility: INVISIBLE keeps
        // the space, unlike the GONE that enableDigit uses.
        showLabels(showLabels)
    }


    override fun onCustomTextChanged(view: CustomEditText) {
        // Focus goes to the nearest enabled field before the one that called back.
        focusPrevious(indexOf(view))
    }

    fun clear() {
        for (field in fields) {
            // With watchers attached, each setText(null) records an empty value and notifies the
            // listener; values are set to null afterwards either way.
            field.setText(null)
        }
        for (d in digits) {
            d.value = null
        }
    }

    fun setListener(listener: PasscodeListener?) {
        this.listener = listener
        // Null detaches the watchers, so later typing updates no digit values.
        if (listener == null) {
            removeListeners()
        } else {
            addListeners()
        }
    }

    fun enableAll() {
        for (i in 1 .. digitCount) {
            enableDigit(i)
        }
    }

    private fun disableAll() {
        for (i in 1 .. digitCount) {
            disableDigit(i)
        }
    }

    private fun disableDigit(digit: Int) {
        val currentDigit = digits[digit - 1]
        if (!currentDigit.enabled) return
        currentDigit.enabled = false
        getField(digit).isEnabled = false
        getLabel(digit).setInvisible()
    }

    // enable only the given digits
    // starts from 0
    fun enableDigits(digits: IntArray?) {
        // All digits are disabled first, so a null array leaves none enabled; [0, 2] enables
        // digits 1 and 3.
        disableAll()
        digits ?: return
        for (d in digits) {
            enableDigit(d + 1)
        }
    }

    private fun showLabels(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.INVISIBLE
        for (label in labels) {
            label.visibility = visibility
            label.setTextColor(textColor)
        }
    }

    private fun enableDigit(digit: Int) {
        // Only 1..digitCount is accepted; other values are logged and skipped.
        if (digit < 1 || digit > digitCount) {
            MultiLogger.log("Could not enable digit out of range: $digit")
            return
        }
        val currentDigit = digits[digit - 1]
        if (currentDigit.enabled) return
        currentDigit.enabled = true
        getField(digit).isEnabled = true
        // Hidden labels become GONE here, not INVISIBLE.
        getLabel(digit).visibility = if (!showLabels) View.GONE else View.VISIBLE
    }


    fun focusFirstEnabled() {
        // Checks each view's enabled state, not the digit flag, and scans all six fields.
        for (field in fields) {
            if (field.isEnabled) {
                field.requestFocus()
                field.showKeyboard()
                break
            }
        }
    }

    // schedule the focus of a digit
    private fun scheduleFocus(digit: Int) {
        val digitField = getField(digit)
        val digitObj = digits[digit - 1]
        // do not focus disabled fields
        if (!digitObj.enabled) return
        // Focus is posted to the main looper, 100 ms later when animated, so it runs after the
        // current text change finishes.
        val delay = if (animated) 100L else 0L
        val runnable = Runnable { focusField(digitObj, digitField) }

        // Schedule the runnable with a delay
        Handler(Looper.getMainLooper()).postDelayed(runnable, delay)
    }

    private fun focusNext(digit: Int) {
        if (digit > digits.lastIndex) {
            if (!animated) {
                val i = (1..digit).first { digits[it].enabled }
                scheduleFocus(digit = i)
                scheduleFocus(digits.lastIndex + 1)
            }
            return
        }
        // With a 1-based digit, index digit is the next slot: after digit 2, with 3 disabled and 4
        // enabled, focus goes to digit 4.
        for (i in digit until digits.size) {
            if (digits[i].enabled) {
                scheduleFocus(i + 1)
                return
            }
        }
    }

    private fun focusPrevious(digit: Int) {
        // Index digit - 2 is the previous slot: from digit 4 it checks digits 3, 2 and 1 in turn,
        // and from digit 1 nothing moves.
        for (i in digit - 2 downTo 0) {
            if (digits[i].enabled) {
                scheduleFocus(i + 1)
                return
            }
        }
    }

    companion object {
        private fun focusField(digit: PasscodeEntryDigit, digitField: CustomEditText) {
            // The cursor goes to the end of any stored value, and the field is made focusable in
            // touch mode before focus is requested.
            digitField.setSelection(digit.value?.length ?: 0)
            digitField.isFocusableInTouchMode = true
            digitField.requestFocus()
        }
    }
}
