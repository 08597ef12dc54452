/*
 * Text input field that reports a backspace pressed while it is already empty to a registered
 * CustomEditTextListener, and can optionally pin the cursor to the end of its text. The keyboard
 * talks to the view through DeleteKeyInputConnection. That connection turns single-character
 * deletions into DEL key events and swallows those events when the text is empty, calling
 * notifyDeleteOnEmpty on release. The moveCursorToEnd flag is read once from XML attributes at
 * construction. The listener is set by callers and cleared on detach, so it must be set again if
 * the view is reattached.
 */
package uk.co.alviro.creditcard.feature_acquisition.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import com.google.android.material.textfield.TextInputEditText
import app.logging.MultiLogger
import com.fd.accessplusecs.aqua.R

class CustomEditText(context: Context, attributeSet: AttributeSet?) : TextInputEditText(context, attributeSet) {

    /**
     * Cleared in onDetachedFromWindow; while null, delete presses on empty text are still consumed
     * but reported to no one.
     */
    private var listener: CustomEditTextListener? = null
    private var moveCursorToEnd = false

    init {
        readAttributes(attributeSet)
    }

    private fun readAttributes(attributeSet: AttributeSet?) {
        // Without attributes the flag keeps its default of false.
        if (attributeSet == null) return
        val typedArray =
            context.theme.obtainStyledAttributes(
                attributeSet,
                R.styleable.CustomEditText,
                0,
                0
            )

        try {
            moveCursorToEnd = typedArray.getBoolean(R.styleable.CustomEditText_moveCursorToEnd, false)
        } catch (e: Exception) {
            MultiLogger.debug("Error: ${e.message}")
        } finally {
            // Recycled in finally so the typed array is released even if reading the boolean
            // throws.
            typedArray.recycle()
        }
    }

    fun notifyDeleteOnEmpty() {
        listener?.onCustomTextChanged(this)
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        // When the superclass gives no connection, null is returned instead of wrapping null.
        val inputConnection = super.onCreateInputConnection(outAttrs) ?: return null
        return DeleteKeyInputConnection(inputConnection, true, this)
    }

    override fun onDetachedFromWindow() {
        listener = null
        super.onDetachedFromWindow()
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // Any selection change, including a tap inside the text, is moved back to the end: with
        // text "1234" and a tap after the first digit the cursor ends at 4, and a range selection
        // collapses to that point.
        if (moveCursorToEnd) {
            setSelection(text?.length ?: 0)
        }
    }

    fun setListener(listener: CustomEditTextListener?) {
        this.listener = listener
    }

    private class DeleteKeyInputConnection(
        target: InputConnection?,
        mutable: Boolean,
        private val editText: CustomEditText
    ) :
        InputConnectionWrapper(target, mutable) {
        override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
            // A single backspace is turned into DEL key events so that sendKeyEvent sees it
            if (beforeLength == 1 && afterLength == 0) {
                // The UP event is sent only if DOWN returned true, because && short-circuits; the
                // result is true only when both were handled.
                return sendKeyEvent(
                    KeyEvent(
                        KeyEvent.ACTION_DOWN,
                        KeyEvent.KEYCODE_DEL
                    )
                ) && sendKeyEvent(
                    KeyEvent(
                        KeyEvent.ACTION_UP,
                        KeyEvent.KEYCODE_DEL
                    )
                )
            }
            // Other deletions, such as several characters at once or text after the cursor, pass
            // through unchanged and so never trigger the empty-text notification.
            return super.deleteSurroundingText(beforeLength, afterLength)
        }

        override fun sendKeyEvent(event: KeyEvent): Boolean {
            MultiLogger.verbose("Got key event: ${event.action}, ${event.keyCode}")
            if (event.keyCode == KeyEvent.KEYCODE_DEL) {
                // Both DOWN and UP are consumed while empty, but the listener fires only on UP, so
                // one press gives one notification.
                if (editText.text.isNullOrEmpty()) {
                    if (event.action == KeyEvent.ACTION_UP) {
                        editText.notifyDeleteOnEmpty()
                    }
                    MultiLogger.verbose("Consuming delete key press on empty edit text")
                    return true
                }
            }

            MultiLogger.verbose("Calling super key event")
            return super.sendKeyEvent(event)
        }
    }

}
