/*
 * Shows a card's embossed name, its number in groups of four, its expiry and its interest rate,
 * and controls the timing of the CvvButton. The host fills the fields with bindCardDetails and
 * assigns the two listener properties. onFinishInflate connects the inner views to those
 * properties. The properties are read only when an event fires, so a listener assigned later still
 * takes effect. After a CVV click, the host supplies the value through showCvv, which hides it
 * again two seconds later.
 */
package uk.co.alviro.creditcard.ui.orion.view_card

import account.CardDetails
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isInvisible
import app.ui.binding.CardDetailsBinding
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.core.utils.requestAccessibilityFocus
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

internal class CardDetailsView constructor(
        context: Context,
        attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val binding: CardDetailsBinding = CardDetailsBinding.inflate(LayoutInflater.from(context), this, true)

    private var cardNumberLongPressListener: ((String) -> Boolean)? = null
    /**
     * Called with the card number as displayed, spaces included; its Boolean result decides
     * whether the long click is consumed.
     */
    var onCardNumberLongPressListener: ((String) -> Boolean)?
        get() = cardNumberLongPressListener
        set(value) {
            cardNumberLongPressListener = value
        }

    private var cvvClickListener: (() -> Unit)? = null
    var onCvvClickListener: (() -> Unit)?
        get() = cvvClickListener
        set(value) {
            cvvClickListener = value
        }

    fun resetCvv() {
        binding.cvvButton.resetState()
    }

    /**
     * Every call schedules its own reset, so quick repeated calls each end with a reset after
     * their own two seconds.
     */
    fun showCvv(cvv: String) {
        binding.cvvButton.showCvv(cvv)
        val delay = TimeUnit.SECONDS.toMillis(2L)
        // hide the CVV again after the delay
        postDelayed({
            binding.cvvButton.resetState()
            // Focus returns to the restored button, so screen readers leave the cleared value.
            binding.cvvButton.requestAccessibilityFocus()
        }, delay)
    }

    fun bindCardDetails(cardDetails: CardDetails) {
        binding.cardName.text = cardDetails.embossedName
        binding.cardNumber.text = maskCardNumber(cardDetails.cardNumber)
        binding.cardExpiry.text = formatExpiryDate(cardDetails.expiry)
        binding.interestRate.text = formatInterestRate(cardDetails.interestRate)
        // BigDecimal comparison here uses compareTo, so a rate of 0.05 hides the label and a rate
        // of 0.1 or 0.10 shows it; the hidden label keeps its layout space.
        binding.interestRate.isInvisible = cardDetails.interestRate < 0.1.toBigDecimal()
        binding.cvvButton.resetState()
    }

    private fun formatExpiryDate(date: LocalDate): String = context.getString(
            R.string.tag_card_details_expiry_date_format,
            date.format(DateTimeFormatter.ofPattern("MM/yy")))

    /**
     * The format resource must contain the rate exactly as decimal.toString() renders it, followed
     * by the variable label. indexOf returns -1 for missing text, and setSpan rejects that.
     */
    private fun formatInterestRate(decimal: BigDecimal): SpannableString {
        val format = context.getString(R.string.tag_card_details_interest_rate_format, decimal)
        val labelStart = format.indexOf(decimal.toString())
        val labelEnd = format.indexOf(context.getString(R.string.tag_card_details_variable))
        val result = SpannableString(format)
        // make the rate bold
        result.setSpan(StyleSpan(Typeface.BOLD), labelStart, labelEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return result
    }

    /**
     * For example, "1234567890123456" becomes "1234 5678 9012 3456"; a shorter final chunk stays
     * as it is, and an empty string stays empty.
     */
    private fun maskCardNumber(cardNumber: String): String = cardNumber
            // break into chunks of 4
            .chunked(4)
            // join the chunks with a space
            .joinToString(" ")

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.cardNumber.setOnLongClickListener { _ ->
            cardNumberLongPressListener?.invoke(binding.cardNumber.text.toString())
                ?: false
        }

        binding.cvvButton.setOnClickListener {
            cvvClickListener?.invoke()
        }
    }
}
