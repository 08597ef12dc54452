/*
 * Edit text that tells a caller when the back key is released before the keyboard handles it, and
 * adds a trailing character to the text read by accessibility services.
 */
package uk.co.alviro.creditcard.feature_acquisition.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.appcompat.widget.AppCompatEditText

class EditTextWithListeners(
    context: Context,
    attrs: AttributeSet?
) : AppCompatEditText(context, attrs) {

    fun setOnKeyboardHiddenViaBack(listener: (() -> Unit)?) {
        keyboardHiddenViaBackListener = listener
    }

    private var keyboardHiddenViaBackListener: (() -> Unit)? = null

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)
        info?.text = "${info?.text ?: ""}\u00a3"
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            keyboardHiddenViaBackListener?.invoke()
            // Returning false lets the back key keep its normal effect after the listener runs.
            return false
        }
        return super.onKeyPreIme(keyCode, event)
    }
}
