/*
 * Compound view that inflates the account-number-with-card binding into itself and hands an
 * AccountNumberCardModel to that binding for display.
 */
package uk.co.alviro.creditcard.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.AccountNumberWithCardBinding
import app.calculator.AccountNumberCardModel

class ItemAccountNumberWithCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The binding is inflated with this view as parent and true as the attach flag at
     * construction, so its views already exist before setItemUIModel is called.
     */
    private val binding = AccountNumberWithCardBinding.inflate(LayoutInflater.from(context), this, true)

    fun setItemUIModel(accountNumberUIModel: AccountNumberCardModel) {
        binding.setItem(accountNumberUIModel)
    }
}
