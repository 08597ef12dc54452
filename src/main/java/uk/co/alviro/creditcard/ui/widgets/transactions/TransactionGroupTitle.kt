/*
 * A heading row with two text views. At construction it reads text and colour attributes into
 * binding.value and binding.label, falling back to resource strings and colours, and it exposes
 * setters for the texts and fonts. The constructor needs a non-null AttributeSet, so the view is
 * built from XML or with explicit attributes.
 */
package uk.co.alviro.creditcard.ui.widgets.transactions

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.MaterialTextBinding
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.ui.widgets.WidgetStyleableIds

class TransactionGroupTitle @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet
) :
    ConstraintLayout(context, attributeSet) {


    private val defaultTitle: String = context.getString(R.string.transItemDefValue)
    private val titleColor: Int = context.getColor(R.color.colorDefault)
    private val defaultValue: String = context.getString(R.string.transItemDefValue)
    /**
     * These initialisers run before the init block below, which reads them as fallbacks; placing
     * init above them would leave them unset at that point.
     */
    private val valueColor: Int = context.getColor(R.color.colorValueDefault)
    private lateinit var binding: MaterialTextBinding

    init {
        init(context, attributeSet)
    }

    private fun init(context: Context, attributeSet: AttributeSet) {
        binding = MaterialTextBinding.inflate(LayoutInflater.from(context), this, true)

        context.theme.obtainStyledAttributes(
            attributeSet, WidgetStyleableIds.transactionGroupTitle,
            0, 0
        ).apply {

            val title = getString(WidgetStyleableIds.transactionGroupTitleValueText)
            var value = getString(WidgetStyleableIds.transactionGroupTitleLabelText)

            // The local colours shadow the fields, so the fields are reached through
            // this@TransactionGroupTitle.
            val titleColor = getColor(WidgetStyleableIds.transactionGroupTitleValueTextColor, this@TransactionGroupTitle.titleColor)
            val valueColor = getColor(WidgetStyleableIds.transactionGroupTitleLabelTextColor, this@TransactionGroupTitle.valueColor)

            // The value attributes go to binding.value and the label attributes go to
            // binding.label. defaultTitle and defaultValue come from the same string resource.
            binding.value.text = title ?: defaultTitle
            binding.value.setTextColor(titleColor)
            binding.label.text = value ?: defaultValue
            binding.label.setTextColor(valueColor)

            recycle()
        }
    }

    fun setFontTitle(newFont: Typeface) {
        binding.value.typeface = newFont
    }

    fun setFontValue(newFont: Typeface) {
        binding.label.typeface = newFont
    }


    /**
     * Writes binding.label, while setTransactionGroupValue writes binding.value.
     */
    fun setTransactionGroupTitle(text: String) {
        binding.label.text = text
    }


    fun setTransactionGroupValue(text: String) {
        binding.value.text = text
    }


}
