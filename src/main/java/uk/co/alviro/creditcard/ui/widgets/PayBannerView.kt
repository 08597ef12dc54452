/*
 * Wraps a data-bound banner layout, inflated into this ConstraintLayout at construction. The
 * primary listener goes to the detail text and the secondary one to the pay button.
 */
package uk.co.alviro.creditcard.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.calculator.PayBannerModel
import app.ui.binding.PayBannerViewBinding

class PayBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = PayBannerViewBinding.inflate(
        LayoutInflater.from(context),
        this, true
    )

    fun setPrimaryButtonListener(listener: OnClickListener) {
        binding.detailText.setOnClickListener(listener)
    }

    fun setSecondaryButtonListener(listener: OnClickListener) {
        binding.payButton.setOnClickListener(listener)
    }

    fun setPayBannerUIModel(payBannerUIModel: PayBannerModel) {
        // Hands the model to the generated binding's paymentInfo variable.
        binding.setPaymentInfo(payBannerUIModel)
    }
}
