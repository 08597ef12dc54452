/*
 * Pair of confirm and cancel buttons with a message chosen by the offerType attribute; clicks call
 * whichever listener lambdas the caller has assigned.
 */
package uk.co.alviro.creditcard.feature_acquisition.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import binding.ButtonPairBinding
import com.fd.accessplusecs.aqua.R

class OfferBiometricsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding = ButtonPairBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Both listeners default to no-ops and are read at click time, so they can be assigned any
     * time after construction.
     */
    var positiveButtonListener: () -> Unit = {}
    var negativeButtonListener: () -> Unit = {}

    init {
        val a =
            attrs?.let {
                context.theme.obtainStyledAttributes(
                    it,
                    R.styleable.OfferBiometricsStyleable,
                    0,
                    0
                )
            }

        // Values 0, 1 and 2 pick the message, and an absent attribute reads as 0. With no
        // attribute set the result is null, and as with any other number, messageText2 keeps the
        // text from the layout.
        when (a?.getInt(R.styleable.OfferBiometricsStyleable_offerType, 0)) {
            0 -> binding.messageText2.setText(context.getString(R.string.offerTypeZeroMessage))
            1 -> binding.messageText2.setText(context.getString(R.string.offerTypeOneMessage))
            2 -> binding.messageText2.setText(context.getString(R.string.offerTypeTwoMessage))
        }
        a?.recycle()
        binding.buttonCancel.setOnClickListener { negativeButtonListener.invoke() }
        binding.buttonConfirm.setOnClickListener { positiveButtonListener.invoke() }
    }
}
