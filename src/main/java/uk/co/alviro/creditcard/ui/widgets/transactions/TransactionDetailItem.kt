/*
 * A key-and-value row that inflates TwoTextViewBinding and fills title (the key) and value from
 * XML text and colour attributes. After construction, only the value text can change from code.
 */
package uk.co.alviro.creditcard.ui.widgets.transactions

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.TwoTextViewBinding
import uk.co.alviro.creditcard.ui.widgets.WidgetStyleableIds

class TransactionDetailItem @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attributeSet, defStyleAttr) {


    private val defaultValue: String = ""
    private var binding: TwoTextViewBinding

    init {
        // Inflation comes first because the setters below write through binding.
        binding = TwoTextViewBinding.inflate(LayoutInflater.from(context), this, true)

        context.theme.obtainStyledAttributes(
            attributeSet, WidgetStyleableIds.transactionDetailItem,
            0, 0
        ).apply {

            val textKey = getString(WidgetStyleableIds.transactionDetailItemKeyText)?:""
            val textValue = getString(WidgetStyleableIds.transactionDetailItemValueText)?:""
            // Missing colours fall back to black for the key and gray for the value; missing text
            // becomes empty.
            val textKeyColour = getColor(WidgetStyleableIds.transactionDetailItemKeyTextColor, Color.BLACK)
            val textValueColour = getColor(WidgetStyleableIds.transactionDetailItemValueTextColor, Color.GRAY)

            setKeyText(textKey)
            setKeyTextColor(textKeyColour)
            setValueText(textValue)
            setValueTextColor(textValueColour)
            // recycle releases the attribute array, and nothing reads it after this.
            recycle()
        }
    }


    private fun setKeyText(text: String) {
        binding.title.text = text
    }

    private fun setKeyTextColor(textColour: Int) {
        binding.title.setTextColor(textColour)
    }

    private fun setValueTextColor(textColour: Int) {
        binding.value.setTextColor(textColour)
    }

    /**
     * This is the only public setter; the key text and both colours stay as set from XML.
     */
    fun setValueText(text: String) {
        binding.value.text = text
    }

}
