/*
 * A transaction row with an icon, a title, an amount and an optional description label.
 * Construction reads everything from XML attributes and hides the icon or label when its attribute
 * is absent. Afterwards the public setters replace texts, icon and fonts, and three of them
 * recolour the amount: setTransactionValue resets it to black, while setHighlighted and
 * setTransactionValueColour pick a colour resource. Because of that reset, the colour call has to
 * come after setTransactionValue.
 */
package uk.co.alviro.creditcard.ui.widgets.transactions

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.binding.ImageTextBinding
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.ui.widgets.WidgetStyleableIds

class TransactionItem @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet
) :
    ConstraintLayout(context, attributeSet) {


    private val defaultTitle: String = context.getString(R.string.transItemDefValue)
    private val defaultValue: String = context.getString(R.string.transItemDefValue)

    private val titleColor: Int = context.getColor(R.color.colorDefault)
    private val valueColor: Int = context.getColor(R.color.colorDefault)

    /**
     * Default colour of the description label when it has no colour attribute.
     */
    private val pendingColor: Int = context.getColor(R.color.colorPendingDefault)
    private lateinit var binding: ImageTextBinding

    init {
        init(context, attributeSet)
    }

    private fun init(context: Context, attributeSet: AttributeSet) {
        binding = ImageTextBinding.inflate(LayoutInflater.from(context), this, true)

        context.theme.obtainStyledAttributes(
            attributeSet, WidgetStyleableIds.transactionItem,
            0, 0
        ).apply {

            val title = getString(WidgetStyleableIds.transactionItemTitle)
            var value = getString(WidgetStyleableIds.transactionItemValue)

            val titleColour = getColor(WidgetStyleableIds.transactionItemTitleColor, titleColor)
            val valueColour = getColor(WidgetStyleableIds.transactionItemValueColor, valueColor)
            // Both fallbacks read the same string resource, so an absent title or value shows the
            // same text.
            binding.text.text = title ?: defaultValue
            binding.text.setTextColor(titleColour)

            binding.value.text = value ?: defaultTitle
            binding.value.setTextColor(valueColour)

            // 0 means there is no icon attribute. The icon then becomes INVISIBLE and keeps its
            // space in the layout, unlike the label, which collapses.
            val icon = getResourceId(WidgetStyleableIds.transactionItemIcon, 0)
            if (icon != 0)
                binding.icon.setImageResource(icon)
            else
                binding.icon.visibility = View.INVISIBLE

            if (getString(WidgetStyleableIds.transactionItemDescription) != null) {
                binding.label.visibility = View.VISIBLE
                binding.label.text = getString(WidgetStyleableIds.transactionItemDescription)
                binding.label.setTextColor(getColor(WidgetStyleableIds.transactionItemDescriptionColor, pendingColor))
            } else {
                binding.label.visibility = View.GONE
            }
            recycle()
        }
    }

    fun setHighlighted(highlighted: Boolean) {
        // When highlighted, the label shows and the amount uses colorPending; otherwise the label
        // is GONE and the amount returns to colorDefault.
        binding.label.visibility = if (highlighted) View.VISIBLE else View.GONE
        val colorId =
            if (highlighted)
                R.color.colorPending
            else
                R.color.colorDefault
        binding.value.setTextColor(ContextCompat.getColor(context, colorId))
    }

    fun setFont(newFont: Typeface) {
        binding.label.typeface = newFont
        binding.text.typeface = newFont
        binding.value.typeface = newFont
    }

    /**
     * Only the text changes; whether the label shows is decided by init or setHighlighted.
     */
    fun setTransactionDescription(description: String) {
        binding.label.text = description
    }

    /**
     * Visibility is left as it is, so an icon hidden at construction stays hidden.
     */
    fun setTransactionIcon(@DrawableRes iconDrawable: Int) {
        binding.icon.setImageResource(iconDrawable)
    }

    fun setTransactionTitle(title: String) {
        binding.text.text = title
    }

    fun setTransactionValue(value: String) {
        binding.value.text = value
        binding.value.setTextColor(Color.BLACK)
    }

    fun setTransactionValueColour(type: String) {
        // Matching ignores case, so "CREDIT" gives colorCredit, and any other string, the empty
        // one included, gives colorDefault.
        val colorId = when {
            type.equals("pending", true) -> R.color.colorPending
            type.equals("credit", true) -> R.color.colorCredit
            else -> R.color.colorDefault
        }?.let {
            val color = it
            binding.value.setTextColor(ContextCompat.getColor(context, color))

        }


    }


}
