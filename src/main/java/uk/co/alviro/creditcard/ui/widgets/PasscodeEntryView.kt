/*
 * Shows up to six single-digit passcode boxes, all greyed out and inert until showFields enables a
 * chosen set of them. Enabling a box attaches its listeners and appends its EditText to editTexts.
 * That list, not the layout order, drives focus forward on entry, focus backward on delete, and
 * the digit order sent to the callback. When the last enabled box gets text, the digits are
 * collected and passed to onCodeEntered, but only if a callback was set through
 * setOnCodeEntryCompleteListener.
 */
package uk.co.alviro.creditcard.ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import app.ui.binding.PasscodeEntryBinding
import com.fd.accessplusecs.aqua.R
import com.google.android.material.textfield.TextInputLayout
import kotlin.math.abs
import uk.co.alviro.creditcard.core.utils.PasscodeHints
import uk.co.alviro.creditcard.core.utils.isAccessibilityEnabled
import uk.co.alviro.creditcard.core.utils.setOnTextChangedListener
import uk.co.alviro.creditcard.feature_acquisition.utils.isSingleDigit

class PasscodeEntryView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    private var binding: PasscodeEntryBinding? = null
    private var passcodeEntryCallback: PasscodeEntryCallback? = null
    /**
     * Holds all six layout and field pairs in layout order, whether or not they are enabled or
     * shown.
     */
    private val inputLayoutPairs = ArrayList<Pair<TextInputLayout, EditText>>()
    /**
     * Holds only the enabled fields, in the order showFields enabled them; navigation and the
     * submitted array both follow this order.
     */
    private val editTexts = ArrayList<EditText>()

    interface PasscodeEntryCallback {
        fun onCodeEntered(code: IntArray?)
        fun onFieldTapped(passcodeDigit: EditText?)
    }

    private fun initView(context: Context) {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER
        binding = PasscodeEntryBinding.inflate(LayoutInflater.from(context), this, true)
        applyInputType()
        inputLayoutPairs.add(Pair(getBinding().passcodeLayout1, getBinding().passcodeDigit1))
        inputLayoutPairs.add(Pair(getBinding().passcodeLayout2, getBinding().passcodeDigit2))
        inputLayoutPairs.add(Pair(getBinding().passcodeLayout3, getBinding().passcodeDigit3))
        inputLayoutPairs.add(Pair(getBinding().passcodeLayout4, getBinding().passcodeDigit4))
        inputLayoutPairs.add(Pair(getBinding().passcodeLayout5, getBinding().passcodeDigit5))
        inputLayoutPairs.add(Pair(getBinding().passcodeLayout6, getBinding().passcodeDigit6))
        for (pair in inputLayoutPairs) {
            setFieldEnabled(0, pair, false)
        }
    }

    private fun getBinding(): PasscodeEntryBinding {
        return binding!!
    }

    private fun submitIfComplete() {
        if (passcodeEntryCallback != null) {
            val digitArray = IntArray(editTexts.size)
            var currentValueStr: String
            var currentIndex = 0
            for (editText in editTexts) {
                currentValueStr = editText.text.toString()
                // Any empty or non-digit field stops the submission silently. For example, fields
                // holding 4, 7 and 2 give [4, 7, 2], while 4, empty, 2 give nothing.
                if (currentValueStr.isEmpty() || !currentValueStr.isSingleDigit()) {
                    return
                }
                digitArray[currentIndex++] = currentValueStr.toInt()
            }
            passcodeEntryCallback!!.onCodeEntered(digitArray)
        }
    }

    private fun clearTextOnFocus(editTextView: View?, hasFocus: Boolean) {
        // Gaining focus wipes the field, so when a delete moves focus back, the previous digit is
        // removed too.
        if (hasFocus) {
            (editTextView as EditText?)!!.text.clear()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun onFieldTouched(passcodeFieldView: View?, touch: MotionEvent): Boolean {
        // Reports a tap only on ACTION_DOWN, so one gesture makes one call. Returning false lets
        // the EditText still handle the touch and take focus.
        if (passcodeEntryCallback != null && touch.action == MotionEvent.ACTION_DOWN) {
            passcodeEntryCallback!!.onFieldTapped(passcodeFieldView as EditText?)
        }
        return false
    }

    private fun setFieldEnabled(hintIndex: Int, inputLayoutPair: Pair<TextInputLayout, EditText>, enabled: Boolean) {
        val inputLayout = inputLayoutPair.first
        val editText = inputLayoutPair.second
        inputLayout.isEnabled = enabled
        if (enabled) {
            inputLayout.setBoxBackgroundColor(resources.getColor(R.color.transparent, null))
            setAfterTextChangeListener(editText)
            setOnDeleteKeyListener(editText)
            // Appending here fixes the field's place in navigation. hintIndex + 1 gives a 1-based
            // position, so index 2 gets the hint for position 3.
            editTexts.add(editText)
            setClickListener(editText)
            editText.hint = PasscodeHints.format(hintIndex + 1)
        } else {
            inputLayout.setBoxBackgroundColor(resources.getColor(R.color.grey_4, null))
        }
    }

    private fun onDeleteKey(passcodeField: View?, keyCode: Int, event: KeyEvent): Boolean {
        var isConsumed = false
        if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
            val editText: EditText = (passcodeField as EditText?)!!
            // A delete on an already empty box moves focus to the previous enabled box, whose
            // focus handler then clears it. The first box has nowhere to go back to. The result is
            // always false, so the key still reaches the EditText's own handling.
            if (editText.text.isEmpty()) {
                val index = editTexts.indexOf(editText)
                if (index != 0) {
                    editTexts[index - 1].requestFocus()
                }
            }
        }
        return isConsumed
    }

    private fun applyInputType() {
        // With accessibility on, plain numeric input keeps the digits readable; otherwise the
        // password variation masks them.
        val textInputType = if (context.isAccessibilityEnabled)
            InputType.TYPE_CLASS_NUMBER
        else
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        getBinding().passcodeDigit1.inputType = textInputType
        getBinding().passcodeDigit2.inputType = textInputType
        getBinding().passcodeDigit3.inputType = textInputType
        getBinding().passcodeDigit4.inputType = textInputType
        getBinding().passcodeDigit5.inputType = textInputType
        getBinding().passcodeDigit6.inputType = textInputType
    }

    private fun setAfterTextChangeListener(editText: EditText) {
        editText.setOnTextChangedListener { s -> // Move to the next field
            if (s.isNotEmpty()) {
                val index = editTexts.indexOf(editText)
                // Only the last enabled box triggers submission; any other box moves focus to the
                // next enabled one.
                if (editTexts.size - 1 == index) {
                    submitIfComplete()
                } else {
                    editTexts[index + 1].requestFocus()
                }
            }
        }
    }

    private fun setClickListener(editText: EditText) {
        editText.setOnFocusChangeListener { passcodeFieldLayout, hasFocus -> clearTextOnFocus(passcodeFieldLayout, hasFocus) }
        editText.setOnTouchListener { passcodeField, touch -> onFieldTouched(passcodeField, touch) }
    }

    private fun setOnDeleteKeyListener(editText: EditText) {
        editText.setOnKeyListener { passcodeField, keyCode, event -> onDeleteKey(passcodeField, keyCode, event) }
    }

    fun clearFields() {
        if (editTexts.isNotEmpty()) {
            for (editText in editTexts) {
                editText.setText("")
            }
            // Focusing the first box also runs its clear-on-focus handler.
            editTexts[0].requestFocus()
        }
    }

    fun showFields(displayFieldIndices: IntArray, maxDigits: Int) {
        // For example, indices [0, 2] with maxDigits 4 enable boxes 1 and 3, hide boxes 5 and 6,
        // and leave boxes 2 and 4 visible but greyed out.
        for (index in displayFieldIndices) {
            setFieldEnabled(index, inputLayoutPairs[index], true)
        }
        var currentIndex = 1
        for (p in inputLayoutPairs) {
            if (currentIndex > maxDigits) {
                p.first.visibility = View.GONE
                p.second.visibility = View.GONE
            }
            currentIndex++
        }
        if (editTexts.size > 0) {
            editTexts[0].requestFocus()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width follows the size the parent offers and height is fixed to the passcode_view_height
        // dimension, both forced to EXACTLY whatever mode the parent asked for.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(resources.getDimensionPixelSize(R.dimen.passcode_view_height), MeasureSpec.EXACTLY)
        )
    }

    fun setFieldsLocked(locked: Boolean) {
        // Only fields enabled by showFields are affected; the other boxes stay as they were.
        for (editText in editTexts) {
            editText.isEnabled = !locked
        }
    }

    fun setOnCodeEntryCompleteListener(passcodeEntryCallback: PasscodeEntryCallback) {
        this.passcodeEntryCallback = passcodeEntryCallback
    }

    init {
        initView(context)
    }
}
