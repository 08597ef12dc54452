/*
 * A compound view that lets the user pick a spend cap with a SeekArc or by typing into a text
 * field, within a range set by setCapRange. User drags on the arc go out as raw progress through
 * onProgressChangedListener. Typed values, submitted by enter or by hiding the keyboard with back,
 * are parsed, clamped and passed as Money to onCapManuallyEnteredListener, and the min and max
 * buttons pass the exact bounds the same way. None of these paths updates the display, so the
 * owner must call setCap to show the chosen value. Focus on the text field swaps the arc for the
 * min and max buttons.
 */
package uk.co.alviro.creditcard.ui.orion.spend_cap.adjust

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.fd.accessplusecs.aqua.R
import com.triggertrap.seekarc.SeekArc
import app.ui.binding.SpendCapSliderBinding
import app.account.FormatConfig
import java.math.BigDecimal
import uk.co.alviro.creditcard.core.base.CurrencyUnit
import uk.co.alviro.creditcard.core.base.Money
import uk.co.alviro.creditcard.core.base.RangePercentage
import uk.co.alviro.creditcard.core.base.parse
import uk.co.alviro.creditcard.core.utils.setInvisible
import uk.co.alviro.creditcard.core.utils.setVisible

class SpendingCapSliderView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs),
    View.OnFocusChangeListener {

    private var progressChangedListener: ((Int) -> Unit)? = null

    private var capManuallyEnteredListener: ((Money) -> Unit)? = null

    /**
     * These default bounds apply until setCapRange is called, and they drive clamping, button
     * labels and progress conversion.
     */
    private var minimumCap = Money(0, CurrencyUnit.POUNDS)

    private var maximumCap = Money(100, CurrencyUnit.POUNDS)

    private val binding =
        SpendCapSliderBinding.inflate(LayoutInflater.from(context), this, true)

    var onProgressChangedListener: ((Int) -> Unit)?
        get() = progressChangedListener
        set(value) {
            progressChangedListener = value
        }

    var onCapManuallyEnteredListener: ((Money) -> Unit)?
        get() = capManuallyEnteredListener
        set(value) {
            capManuallyEnteredListener = value
        }

    private fun handleKeyEvent(view: View, keyCode: Int, event: KeyEvent): Boolean {
        when {
            // Only an enter key release submits; the result is always false, so the key event is
            // never consumed.
            event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER -> {
                return submitCapInput()
            }
        }
        return false
    }

    private fun onMinimumCapClick(view: View) {
        // Clearing focus fires onFocusChange, which puts the arc back before the listener receives
        // the minimum.
        binding.spendingCapSeekValue.clearFocus()
        capManuallyEnteredListener?.invoke(minimumCap)
    }

    private fun onMaximumCapClick(view: View) {
        binding.spendingCapSeekValue.clearFocus()
        capManuallyEnteredListener?.invoke(maximumCap)
    }

    private fun setSliderCap(cap: Money) {
        binding.spendingCapSeekArc.setCapSetToFill(capToProgress(cap))
    }

    private fun capToProgress(cap: Money): Int {
        // The percentage from RangePercentage is truncated toward zero by toInt.
        return RangePercentage(minimumCap, maximumCap).percentageOf(cap).toInt()
    }

    private fun formatCap(cap: Money): String {
        // Everything from the first "." onward is cut off, so the labels show no pence.
        return String.format(
            FormatConfig.locale,
            "%s",
            FormatConfig.currencyFormat.format(cap.toPounds())
        ).substringBefore(".")
    }

    private fun submitCapInput(): Boolean {
        val cap =
            binding.spendingCapSeekValue.text.toString().replace(",", "").let { candidateCap ->
                if (binding.spendingCapSeekValue.inputType == 8194) {
                    candidateCap.parse()
                } else {
                    Money(
                        candidateCap.toBigDecimalOrNull() ?: BigDecimal.valueOf(0),
                        CurrencyUnit.POUNDS
                    )
                }
            }.let { candidateCap ->
                when {
                    minimumCap.toPounds() > candidateCap.toPounds() -> minimumCap
                    candidateCap.toPounds() > maximumCap.toPounds() -> maximumCap
                    else -> candidateCap
                }
            }
        capManuallyEnteredListener?.invoke(cap)
        return false
    }

    /**
     * Set this before setCap so progress is computed against the new range.
     */
    fun setCapRange(minimumSpendingCap: Money, maximumSpendingCap: Money) {
        minimumCap = minimumSpendingCap
        maximumCap = maximumSpendingCap
        val min = formatCap(minimumSpendingCap)
        val max = formatCap(maximumCap)
        binding.minCapButton.text = context.getString(R.string.spend_cap_button_choose_min_cap, min)
        binding.maxCapButton.text = context.getString(R.string.spend_cap_button_choose_max_cap, max)
    }

    fun setCap(currency: Money) {
        binding.spendingCapSeekArc.progress = capToProgress(currency)
        // The text shows whole pounds, truncated, so £162.50 displays as "162".
        binding.spendingCapSeekValue.setText(currency.toPounds().toInt().toString())
        setSliderCap(currency)
    }

    /**
     * The default cap is set before any listeners are attached, so it triggers no callbacks.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Set default Cap
        setSliderCap(defaultCap)
        setCap(defaultCap)

        // Monitor seek changes.
        binding.spendingCapSeekArc.bindSeekArcChanges {
            // Only user-originated changes are forwarded, so progress set in setCap does not echo
            // back to the listener.
            onProgressChangedListener?.invoke(it)
        }

        // Hide the arc and progress colours.
        binding.spendingCapSeekArc.progressColor = android.R.color.transparent
        binding.spendingCapSeekArc.arcColor = android.R.color.transparent

        // Monitor any key events.
        binding.spendingCapSeekValue.setOnKeyboardHiddenViaBack {
            // Dismissing the keyboard with back submits the text just as enter does.
            submitCapInput()
        }
        binding.spendingCapSeekValue.setOnKeyListener { v, keyCode, event ->
            handleKeyEvent(v, keyCode, event)
        }
        binding.spendingCapSeekValue.onFocusChangeListener = this

        binding.minCapButton.setOnClickListener { onMinimumCapClick(it) }

        binding.maxCapButton.setOnClickListener { onMaximumCapClick(it) }
    }

    /**
     * While the text field is being edited the min and max buttons replace the arc, and losing
     * focus reverses the swap.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when {
            hasFocus -> {
                binding.spendCapButtons.setVisible()
                binding.spendingCapSeekArc.setInvisible()
            }
            else -> {
                binding.spendCapButtons.setInvisible()
                binding.spendingCapSeekArc.setVisible()
            }
        }
    }
}

/**
 * A zero amount that is shown until the owner supplies a real cap.
 */
private val defaultCap = Money(0, CurrencyUnit.PENCE)

/**
 * Bind Seek arc changes to request callback.
 */
private fun SeekArc.bindSeekArcChanges(
    listener: (progress: Int) -> Unit
) {
    // Only progress changes matter here, and the touch start and stop callbacks are deliberately
    // ignored.
    setOnSeekArcChangeListener(object : SeekArc.OnSeekArcChangeListener {
        override fun onProgressChanged(seekArc: SeekArc, progress: Int, fromUser: Boolean) {
            if (fromUser) listener(progress)
        }

        override fun onStartTrackingTouch(seekArc: SeekArc) {
            // ignored
        }

        override fun onStopTrackingTouch(seekArc: SeekArc) {
            // ignored
        }
    })
}
