/*
 * Draws a payment-amount slider: a seekbar whose thumb position, fill tint and thumb drawable
 * reflect the selected payment, with guideline-anchored markers (minimum, boost or clear,
 * statement, past-due, today) showing key amounts along the track. Callers use one entry point per
 * view state: showSliderState, showBoostState, showRepaymentState, or a ViewController.configure
 * overload for a Collections state and its DueCycle. Each entry point sets marker tags and text
 * and calls setMarkerBiases to store marker positions as 0–1 fractions. It then turns the selected
 * amount into 0–100 progress through a calculator and calls updateThumb and updateMarkerTints,
 * which read those stored positions. While the user drags, updateThumb holds back seekbar moves
 * until the touch ends.
 */
package uk.co.alviro.creditcard.ui.orion.payment

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface.BOLD
import android.graphics.Typeface.NORMAL
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.fd.accessplusecs.aqua.R
import app.ui.binding.PaymentSeekbarBinding
import java.math.BigDecimal
import app.logging.MultiLogger
import uk.co.alviro.creditcard.core.base.Money
import uk.co.alviro.creditcard.core.base.RangePercentage
import uk.co.alviro.creditcard.core.base.ofBigDecimalPounds
import uk.co.alviro.creditcard.core.base.ofPence
import uk.co.alviro.creditcard.core.repo.BillingCycle.DueCycle.Arrears
import uk.co.alviro.creditcard.core.repo.BillingCycle.DueCycle.OverCreditLimitAndArrears
import uk.co.alviro.creditcard.core.repo.BillingCycle.DueCycle.OverCreditLimitAndOverdue
import uk.co.alviro.creditcard.core.repo.BillingCycle.DueCycle.Overdue
import uk.co.alviro.creditcard.core.repo.BillingCycle.DueCycle.PaymentPlan
import uk.co.alviro.creditcard.core.utils.formatCurrency
import uk.co.alviro.creditcard.core.utils.setGone
import uk.co.alviro.creditcard.core.utils.setInvisible
import uk.co.alviro.creditcard.core.utils.setVisible
import uk.co.alviro.creditcard.core.utils.zeroMoney
import uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorViewModel.ViewState.PaymentViewState
import uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorViewModel.ViewState.PaymentViewState.Collections
import uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorViewModel.ViewState.PaymentViewState.FirstCycle
import uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorViewModel.ViewState.PaymentViewState.StatementNotPaid
import uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorViewModel.ViewState.PaymentViewState.StatementPaid

/**
 * Inflates its own layout into itself in init, so the binding exists before onFinishInflate or any
 * show call runs.
 */
class PaymentSliderView(
    context: Context?,
    set: AttributeSet?
) : LinearLayout(context, set) {

    /**
     * Weights here are on the 0–100 progress scale; where they position guidelines they are
     * divided by 100 first.
     */
    companion object {
        private val threeStopWeights: Triple<Float, Float, Float> = Triple(10f, 50f, 90f)
        private val fourStopWeights: FourStopWeights = FourStopWeights(10f, 30f, 50f, 90f)
        private val fourStopFullWeights: FourStopWeights = FourStopWeights(10f, 50f, 90f, 100f)

        /** Five-stop slider: minimum, recommended, boost, statement, full balance */
        val stopsFull: SliderWeights = SliderWeights(10f, 30f, 50f, 90f, 100f)

        /**
         * Only the upper bound is read: showRepaymentState anchors the full balance at 80 on the
         * 0–100 progress scale.
         */
        val clearRange: Pair<Float, Float> = 0f to 80f

        /** Two-stop slider (overdue, plan) */
        val thirdsRange: Pair<Float, Float> = 33f to 66f

        /**
         * Arrears stops on the 0–100 scale: clear arrears at 25, suggested payment at 50, full
         * statement at 75; divided by 100 they become the guideline fractions.
         */
        val quartiles: Triple<Float, Float, Float> = Triple(25f, 50f, 75f)

        /**
         * Both over-limit layouts put the lower clearing amount at 10, the higher at 30, the
         * combined clearing amount at 50, the suggested payment at 70 and the full statement at
         * 90.
         */
        val evenStopsWeights: SliderWeights = SliderWeights(10f, 30f, 50f, 70f, 90f)
    }

    /**
     * Receives every progress value the seekbar reports, including values set by updateThumb,
     * since onProgressChanged does not check fromUser.
     */
    var listener: ((Int) -> Unit)? = null

    /**
     * Last computed thumb position on the 0–100 scale; each entry point overwrites it before
     * calling updateThumb.
     */
    private var progress = 0f
    /**
     * These positions are 0–1 guideline fractions written by setMarkerBiases. updateMarkerTints
     * compares each with progress / 100, and updateThumb uses the first non-null of minLimit,
     * pastDuePosition and pastDueAndOverlimitPosition, else overlimitPosition, as its fill
     * threshold. A null nullable position hides that marker.
     */
    private var pastDuePosition: Float? = null
    private var pastDueAndOverlimitPosition: Float? = null
    private var overlimitPosition: Float = 0f
    private var statementPosition: Float = 0f

    /**
     * True between onStartTrackingTouch and onStopTrackingTouch; while set, updateThumb stores its
     * values in dragProgress and dragHasBoost instead of moving the seekbar under the finger.
     */
    var currentlyDragging: Boolean = false
    /**
     * Only the latest request made during a drag is kept; onStopTrackingTouch applies it once and
     * then clears it.
     */
    private var dragProgress: Float? = null
    private var dragHasBoost: Boolean = false

    /**
     * Lower bound of the RangePercentage built in showRepaymentState.
     */
    private val zeroAmount: Money = 0.toBigDecimal().ofBigDecimalPounds()

    /**
     * Colours start at -1 and are read from resources in init, before any tint is applied.
     */
    private var darkPurpleColor = -1
    private var secondaryColor = -1
    private var primaryColor = -1
    private var defaultTint = -1
    private var alertTint = -1

    /**
     * Starts at 0f, so before setMarkerBiases runs the minimum marker counts as present at the
     * left edge; setMarkerBiases replaces it with its minMarker argument, where null drops the
     * marker.
     */
    private var minLimit: Float? = 0f

    /* Amount and slider position of each marker, used to map amounts to progress */
    private val markerValues = arrayListOf<Pair<Money, BigDecimal>>()

    private val markerAmounts: ArrayList<Money> = arrayListOf()

    /**
     * Assigned in init, so the non-null assertion in binding holds for the life of the view.
     */
    private var _binding: PaymentSeekbarBinding? = null
    private val binding: PaymentSeekbarBinding
        get() = _binding!!

    /**
     * The layout is inflated with attachToParent true, so the seekbar and markers become children
     * of this LinearLayout.
     */
    init {
        _binding = PaymentSeekbarBinding.inflate(LayoutInflater.from(this.context), this, true)
        darkPurpleColor = this.context.getColor(R.color.dark_purple)
        secondaryColor = this.context.getColor(R.color.colorSecondary)
        primaryColor = this.context.getColor(R.color.colorPrimary)
        defaultTint = this.context.getColor(R.color.black)
        alertTint = this.context.getColor(R.color.black)
    }

    /**
     * Layout for a paid statement: only the today marker is shown, labelled with amount (the full
     * balance when called from showRepaymentState). The today tag and value are bold and fully
     * opaque only when the selected payment equals the full balance, otherwise normal at half
     * alpha.
     */
    private fun bindMarkers(amount: Money, state: StatementPaid) {
        binding.apply {
            MultiLogger.log("Hiding markers")
            listOf(
                minMarkerTag, boostOrClearMarkerTag,
                boostOrClearMarker, statementMarkerTag
            ).forEach {
                it.setInvisible()
            }

            todayMarkerTag.setVisible()
            minOrOverlimitMarker.setGone()
            statementMarker.setGone()
            todayMarker.setVisible()
            todayMarkerTag.setVisible()
            todayMarkerValue.setVisible()

            /* Representative on the slider for the selected amount */
            if (state.selectedPayment == state.fullBalanceAmount) {
                todayMarkerTag.setTypeface(null, BOLD)
                todayMarkerTag.alpha = 1.0f
                todayMarkerValue.setTypeface(null, BOLD)
                todayMarkerValue.alpha = 1.0f
            } else {
                todayMarkerTag.setTypeface(null, NORMAL)
                todayMarkerTag.alpha = 0.5f
                todayMarkerValue.setTypeface(null, NORMAL)
                todayMarkerValue.alpha = 0.5f
            }

            // Clears amounts left by an earlier state so the hidden markers carry no text.
            minOrOverlimitMarkerValue.text = null
            boostOrClearMarkerValue.text = null
            statementMarkerValue.text = null

            todayMarkerValue.text = amount.toPounds().formatCurrency()
        }
    }

    /* Moves the guideline that follows the thumb */
    private fun setThumbBias(progress: Float) {
        val guideline = binding.progressGuideline
        val params = guideline.layoutParams as ConstraintLayout.LayoutParams
        // progress is on the 0–100 scale and guidePercent is a 0–1 fraction, so 45 becomes 0.45.
        params.guidePercent = progress.div(100f)
        guideline.layoutParams = params
    }

    /**
     * Colours each marker by whether the thumb has passed it: a stored position below progress /
     * 100 gets alertTint, otherwise defaultTint. With progress 50 (pos 0.5) and minLimit 0.1 the
     * minimum marker takes alertTint, while a statement marker at 0.9 keeps defaultTint. The
     * boost-or-clear and statement markers are always made visible, so any hide meant to last must
     * run after this.
     */
    private fun updateMarkerTints(progress: Float) {
        val pos = progress / 100

        minLimit?.let {
            val canRevert = it < pos
            binding.minOrOverlimitMarker.backgroundTintList = ColorStateList
                .valueOf(if (canRevert) alertTint else defaultTint)
            binding.minOrOverlimitMarker.setVisible()
        } ?: run { binding.minOrOverlimitMarker.setGone() }

        pastDuePosition?.let {
            val canRevert = it < pos
            binding.pastDueMarker.backgroundTintList = ColorStateList
                .valueOf(if (canRevert) alertTint else defaultTint)
            binding.pastDueMarker.setVisible()
        } ?: run { binding.pastDueMarker.setGone() }

        pastDueAndOverlimitPosition?.let {
            val canRevert = it < pos
            binding.pastDueAndOverlimitMarker.backgroundTintList = ColorStateList
                .valueOf(if (canRevert) alertTint else defaultTint)
            binding.pastDueAndOverlimitMarker.setVisible()
        } ?: run { binding.pastDueAndOverlimitMarker.setGone() }

        val overCanRevert = overlimitPosition < pos
        binding.boostOrClearMarker.backgroundTintList = ColorStateList
            .valueOf(if (overCanRevert) alertTint else defaultTint)
        binding.boostOrClearMarker.setVisible()

        val canRevert2 = statementPosition < pos
        binding.statementMarker.backgroundTintList = ColorStateList
            .valueOf(if (canRevert2) alertTint else defaultTint)
        binding.statementMarker.setVisible()
    }

    /**
     * Stores the positions that updateThumb and updateMarkerTints read, then moves each marker's
     * guideline; a null optional marker parks its guideline at 0. Call it before those two methods
     * so they see the new positions.
     */
    private fun setMarkerBiases(
        minMarker: Float? = null, boostMarker: Float,
        statementMarker: Float, pastDue: Float? = null,
        pastDueOverlimit: Float? = null
    ) {
        minLimit = minMarker
        overlimitPosition = boostMarker
        statementPosition = statementMarker
        pastDuePosition = pastDue
        pastDueAndOverlimitPosition = pastDueOverlimit

        binding.run {
            minOrOverlimitMarkerGuideline.run {
                val guideParams = layoutParams as ConstraintLayout.LayoutParams
                guideParams.guidePercent = minMarker ?: 0f
                layoutParams = guideParams
            }

            pastDueMarkerGuideline.run {
                val guideParams = layoutParams as ConstraintLayout.LayoutParams
                guideParams.guidePercent = pastDue ?: 0f
                layoutParams = guideParams
            }

            pastDueAndOverlimitMarkerGuideline.run {
                val guideParams = layoutParams as ConstraintLayout.LayoutParams
                guideParams.guidePercent = pastDueOverlimit ?: 0f
                layoutParams = guideParams
            }

            boostOrClearMarkerGuideline.run {
                val guideParams = layoutParams as ConstraintLayout.LayoutParams
                guideParams.guidePercent = boostMarker
                layoutParams = guideParams
            }

            statementMarkerGuideline.run {
                val guideParams = layoutParams as ConstraintLayout.LayoutParams
                guideParams.guidePercent = statementMarker
                layoutParams = guideParams
            }
        }
    }

    /**
     * Collections tags for an over-limit and overdue repayment: the min pair is bolded for the
     * lower of clearCreditLimit and clearOverdue, the boost pair for suggestedPayment, the
     * statement pair for fullStatement. Branches are checked in order, so when two amounts are
     * equal the earlier branch wins.
     */
    private fun updateMarkerTags(
        state: Collections,
        repayment: OverCreditLimitAndOverdue
    ) {
        with(binding) {
            updateMarkerTags(state) {
                when (it) {
                    // Min Marker
                    (if (repayment.clearCreditLimit < repayment.clearOverdue)
                        repayment.clearCreditLimit else repayment.clearOverdue) -> listOf(
                        minMarkerTag,
                        minOrOverlimitMarkerValue
                    )

                    // Boost Marker
                    repayment.suggestedPayment -> listOf(
                        boostOrClearMarkerTag,
                        boostOrClearMarkerValue
                    )

                    // Full Statement Marker
                    repayment.fullStatement -> listOf(
                        statementMarkerTag,
                        statementMarkerValue
                    )

                    else -> null
                }
            }
        }
    }

    /**
     * Shows the boost tags and bolds the tag and value of the marker matching the selected amount.
     */
    private fun updateBoostState(state: StatementNotPaid) {
        binding.run {
            boostOrClearMarkerTag.setText(R.string.payment_slider_boost)

            // All six tags and values are reset to normal, visible and half alpha first, so
            // bolding from a previous state does not linger.
            listOf(
                minMarkerTag, boostOrClearMarkerTag,
                statementMarkerTag, minOrOverlimitMarkerValue,
                boostOrClearMarkerValue, statementMarkerValue

            ).forEach {
                it.setTypeface(null, NORMAL)
                it.setVisible()
                it.alpha = 0.5f
            }

            /* Representative on the slider for the selected amount */
            val boldViews = when (state.selectedPayment) {
                // when takes the first equal branch, so if the selected payment equals both
                // minimum and boost, only the minimum pair is bolded.
                state.minimumPaymentAmount -> listOf(
                    minMarkerTag,
                    minOrOverlimitMarkerValue
                )

                state.boostPaymentAmount -> listOf(
                    boostOrClearMarkerTag,
                    boostOrClearMarkerValue
                )

                state.fullStatementAmount -> listOf(
                    statementMarkerTag,
                    statementMarkerValue
                )

                else -> null
            }

            MultiLogger.log("Bolding?: $boldViews")
            // A selected amount that matches no marker leaves every tag and value at half alpha.
            if (boldViews != null) {
                for (view in boldViews) {
                    view.setTypeface(null, BOLD)
                    view.alpha = 1.0f
                }
            }

            val statementFormat = context.getString(R.string.payment_slider_statement_format)
            statementMarkerTag.text = statementFormat
        }
    }

    /**
     * Writes each marker's amount as formatted pounds; a null optional amount sets that value text
     * to null, blanking it.
     */
    private fun setMarkerAmounts(
        minimumAmount: Money? = null, boostAmount: Money,
        statementAmount: Money, pastDueAmount: Money? = null,
        overlimitAmount: Money? = null
    ) {
        binding.run {
            minOrOverlimitMarkerValue.text = minimumAmount?.toPounds()?.formatCurrency()
            boostOrClearMarkerValue.text = boostAmount.toPounds().formatCurrency()
            statementMarkerValue.text = statementAmount.toPounds().formatCurrency()
            pastDueMarkerValue.text = pastDueAmount?.toPounds()?.formatCurrency()
            pastDueAndOverlimitMarkerValue.text = overlimitAmount?.toPounds()?.formatCurrency()
        }
    }

    /**
     * Moves the thumb to progress (0–100) and picks the fill tint and thumb drawable; hasBoost
     * turns on the below-minimum styling.
     */
    private fun updateThumb(
        progress: Float, hasBoost: Boolean = false,
        hasBounds: Boolean = false
    ) {
        // During a drag the seekbar is left to the finger; onStopTrackingTouch replays the stored
        // values.
        if (currentlyDragging) {
            dragProgress = progress
            dragHasBoost = hasBoost
        } else {
            binding.progressSeekbar.progress = progress.toInt()
            setThumbBias(progress)
        }

        val endProgress = progress / 100

        val nextMark = minLimit ?: pastDuePosition
        ?: pastDueAndOverlimitPosition ?: overlimitPosition

        // Example: hasBoost true, minLimit 0.1, progress 5 gives endProgress 0.05 < 0.1, so the
        // fill takes secondaryColor; at progress 10 it takes primaryColor.
        binding.progressFill.backgroundTintList = ColorStateList
            .valueOf(
                if (hasBoost && endProgress < nextMark)
                    secondaryColor
                else primaryColor
            )

        // Checked in order: below the threshold with hasBoost gives the below-min thumb; exactly
        // at minLimit with hasBoost (progress 10 against 0.1) gives the min thumb; progress 100
        // gives the max thumb; anything else the arrears thumb. Without hasBoost only the max or
        // arrears thumb can appear.
        val thumbDrawable = when {
            hasBoost && endProgress < nextMark -> R.drawable.thumb_payment_slider_below_min
            hasBoost && endProgress == minLimit -> R.drawable.thumb_payment_slider_min
            progress.toInt() == 100 -> R.drawable.thumb_payment_slider_max
            else -> R.drawable.thumb_payment_slider_arrears
        }

        binding.progressSeekbar.thumb =
            ResourcesCompat.getDrawable(resources, thumbDrawable, context.theme)
    }

    /**
     * Five-stop layout for an unpaid statement. Builds markerValues in ascending position order
     * from stopsFull (10, 30, 50, 90, 100), adding each amount only when its condition holds, then
     * hands that list to PiecewiseCalculator to turn the selected payment into progress.
     */
    private fun updateFromBoostState(state: StatementNotPaid) {
        val weights = stopsFull
        // Cleared on each call so markers from a previous state never reach the calculator.
        markerValues.clear()
        markerAmounts.clear()

        fun addMarker(amount: Money, position: Float) {
            // The position goes through toString so the BigDecimal holds the decimal as printed,
            // e.g. 30.0, not the float's binary expansion.
            markerValues.add(amount to BigDecimal(position.toString()))
            markerAmounts.add(amount)
        }

        val recommended = state.recommendedExtraPaymentAmount
        // A boost larger than the statement is replaced by zero, which then fails
        // boostAboveMinimum: a £250 boost against a £200 statement shows no boost marker.
        val refinedBoost = if (state.boostPaymentAmount > state.fullStatementAmount)
            0.ofPence() else state.boostPaymentAmount

        val minimumAboveDefault = state.minimumPaymentAmount > zeroMoney()
        // Recommended counts only when strictly between minimum and statement and above zero; with
        // minimum £25 and statement £200, £40 qualifies but £25 does not.
        val recommendedInRange = recommended != null &&
                recommended > state.minimumPaymentAmount &&
                recommended < state.fullStatementAmount &&
                recommended > zeroMoney()
        val boostAboveMinimum = refinedBoost > state.minimumPaymentAmount &&
                refinedBoost > zeroMoney()
        val fullBalanceAboveStatement = state.fullBalanceAmount > state.fullStatementAmount

        // Example: minimum £25, recommended £40, boost £60, statement £200 and full balance £500
        // give markerValues [(25, 10), (40, 30), (60, 50), (200, 90), (500, 100)].
        if (minimumAboveDefault)
            addMarker(state.minimumPaymentAmount, weights.first)

        if (recommendedInRange)
            addMarker(recommended!!, weights.second)

        if (boostAboveMinimum)
            addMarker(refinedBoost, weights.third)

        /* Statement marker only for a positive statement amount */
        if (state.fullStatementAmount > zeroMoney())
            addMarker(state.fullStatementAmount, weights.fourth)

        if (fullBalanceAboveStatement)
            addMarker(state.fullBalanceAmount, weights.fifth)

        updateBoostState(state)

        /* Marker biases depend on which markers are shown */
        if (recommendedInRange && boostAboveMinimum && fullBalanceAboveStatement) {
            setMarkerBiases(.1f, .5f, 0.9f, 0.3f)
        } else {
            if (boostAboveMinimum && fullBalanceAboveStatement) {
                setMarkerBiases(0.1f, 0.5f, 0.9f)
            } else if (fullBalanceAboveStatement) {
                setMarkerBiases(0.1f, 0.9f, 0.9f)
            } else if (recommendedInRange && boostAboveMinimum) {
                setMarkerBiases(0.1f, 0.5f, 0.9f, 0.3f)
            } else if (boostAboveMinimum) {
                setMarkerBiases(0.1f, 0.5f, 0.9f)
            } else {
                setMarkerBiases(0.1f, 0.9f, 0.9f)
            }
        }

        // The selected payment is placed against the markers in markerValues, with the full
        // balance given to the calculator's constructor.
        progress = PiecewiseCalculator(state.fullBalanceAmount)
            .percentForAmountSteps(state.selectedPayment, markerValues).toFloat()

        // hasBoost is minimumAboveDefault, so the below-minimum thumb and fill appear only when
        // there is a positive minimum.
        updateThumb(progress, minimumAboveDefault, false)
        updateMarkerTints(progress)

        /* Marker text values */
        setMarkerAmounts(
            state.minimumPaymentAmount, state.boostPaymentAmount,
            state.fullStatementAmount
        )

        // These hides run after updateMarkerTints, which shows the boost marker and, while
        // minLimit is set, the min marker; in the other order the hides would be undone. No
        // pastDue amount is passed to setMarkerAmounts, so the recommended marker's value text
        // stays null.
        if (!minimumAboveDefault)
            hideMinimumMarkers()

        if (!boostAboveMinimum)
            hideBoostMarkers()

        if (!recommendedInRange)
            hidePastDueMarkers()

        invalidate()
    }

    /**
     * Tag made invisible, marker gone and value cleared; updateMarkerTints makes this marker
     * visible again, so call it afterwards.
     */
    private fun hideBoostMarkers() {
        MultiLogger.log("Hiding boost markers")
        binding.boostOrClearMarkerTag.setInvisible()
        binding.boostOrClearMarker.setGone()
        binding.boostOrClearMarkerValue.text = null
    }

    /**
     * updateMarkerTints shows this marker again whenever minLimit is non-null, so call it
     * afterwards.
     */
    private fun hideMinimumMarkers() {
        MultiLogger.log("Hiding minimum markers")
        binding.minMarkerTag.setInvisible()
        binding.minOrOverlimitMarker.setGone()
        binding.minOrOverlimitMarkerValue.text = null
    }

    /**
     * Only the past-due-and-overlimit marker and its value are hidden; pastDueMarker keeps
     * whatever updateMarkerTints set.
     */
    private fun hidePastDueMarkers() {
        MultiLogger.log("Hiding boost markers")
        binding.pastDueAndOverlimitMarker.setGone()
        binding.pastDueAndOverlimitMarkerValue.text = null
    }

    /**
     * Hides the today and statement markers together; showSliderState pairs it with the minimum
     * and boost hides.
     */
    private fun hideTodayMarkers() {
        binding.todayMarkerTag.setInvisible()
        binding.todayMarker.setGone()
        binding.todayMarkerValue.text = null

        binding.statementMarkerTag.setInvisible()
        binding.statementMarker.setGone()
        binding.statementMarkerValue.text = null
    }

    /**
     * Shared tag setup for Collections layouts: the min tag is gone, the boost tag reads as clear,
     * and boldViewsFor maps the selected payment to the pair to bold, or null for none.
     */
    private fun updateMarkerTags(
        state: PaymentViewState,
        boldViewsFor: (Money) -> List<TextView>?
    ) {
        binding.run {
            minMarkerTag.setGone()
            boostOrClearMarkerTag.setText(R.string.payment_slider_clear)

            listOf(
                boostOrClearMarkerTag, statementMarkerTag, minOrOverlimitMarkerValue,
                boostOrClearMarkerValue, statementMarkerValue
            ).forEach {
                it.setTypeface(null, NORMAL)
                it.setVisible()
                it.alpha = 0.5f

                // Bolding runs inside the loop after each reset, so a bold view reset in its own
                // pass is bolded again at once; the end state matches resetting all five views and
                // then bolding the chosen pair.
                boldViewsFor(state.selectedPayment)?.let { boldViews ->
                    for (view in boldViews) {
                        view.setTypeface(null, BOLD)
                        view.alpha = 1.0f
                    }
                }

                statementMarkerTag.text = context.getString(R.string.payment_slider_statement_format)
            }
        }
    }

    /* Tints the track and keeps the thumb guideline in step with the seekbar */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.track.backgroundTintList = ColorStateList.valueOf(darkPurpleColor)

        // Initial thumb at 0 with no boost styling, before any state arrives.
        updateThumb(0f)

        // Removes the seekbar's default padding so its track spans the view's full width.
        binding.progressSeekbar.setPadding(0, 0, 0, 0)

        binding.progressSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Also fires for programmatic changes, so the listener sees values set by updateThumb
            // as well as drags, and the guideline follows either way.
            override fun onProgressChanged(seekBar: SeekBar, value: Int, fromUser: Boolean) {
                listener?.invoke(value)
                setThumbBias(value.toFloat())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                currentlyDragging = true
            }

            // Replays the last state update held back during the drag, so the thumb moves to where
            // the current state puts it.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                currentlyDragging = false

                dragProgress?.let {
                    updateThumb(it, dragHasBoost)
                }

                dragProgress = null
            }
        })
    }

    /**
     * First-cycle layout: progress is the plain ratio of selected payment to full balance, e.g.
     * £50 of £200 gives 25. Marker positions are not reset here; the min, boost, today and
     * statement markers are hidden.
     */
    fun showSliderState(state: FirstCycle) {
        statementPosition = 100f

        progress = state.selectedPayment.toPounds().toFloat().div(
            state.fullBalanceAmount.toPounds().toFloat()
        ).times(100f)

        updateThumb(progress)
        hideMinimumMarkers()
        hideBoostMarkers()
        hideTodayMarkers()
        invalidate()
    }

    /**
     * Delegates to updateFromBoostState, the five-stop layout.
     */
    fun showBoostState(state: StatementNotPaid) {
        updateFromBoostState(state)
    }

    /**
     * Paid-statement layout: PaymentSlider gets two amount-to-position anchors, zero at 0.01 and
     * the full balance at clearRange.second (80), and bindMarkers then shows only the today
     * marker. updateMarkerTints is not called, so the markers bindMarkers hides stay hidden.
     */
    fun showRepaymentState(state: StatementPaid) {
        val range = RangePercentage(zeroAmount, state.fullBalanceAmount)
        val clear = clearRange

        statementPosition = range.percentageOf(state.fullBalanceAmount).toFloat()

        progress = PaymentSlider(state.fullBalanceAmount).toPosition(
            state.selectedPayment,
            zeroMoney() to 0.01f, state.fullBalanceAmount to clear.second
        ).toFloat()

        updateThumb(progress)
        bindMarkers(state.fullBalanceAmount, state)
        invalidate()
    }

    /**
     * Each overload lays out markers for one repayment type on a Collections state. Tags come
     * first, then biases, then progress, thumb and tints, in that order.
     */
    class ViewController(private val view: PaymentSliderView) {

        /**
         * Arrears: biases 0.25, 0.5 and 0.75 from quartiles with no past-due markers;
         * PaymentBoundsCalculator receives each amount paired with the same stop on the 0–100
         * scale, so guidelines and progress share one layout.
         */
        fun configure(state: Collections, repayment: Arrears) {
            val weightValues = quartiles

            view.run {
                with(binding) {
                    updateMarkerTags(state) {
                        // The first equal branch wins, so if clearArrears equals suggestedPayment
                        // the min pair is bolded.
                        when (it) {
                            repayment.clearArrears -> listOf(
                                minMarkerTag,
                                minOrOverlimitMarkerValue
                            )

                            repayment.suggestedPayment -> listOf(
                                boostOrClearMarkerTag,
                                boostOrClearMarkerValue
                            )

                            repayment.fullStatement -> listOf(
                                statementMarkerTag,
                                statementMarkerValue
                            )

                            else -> null
                        }
                    }
                }

                val defaultMin = weightValues.first / 100f
                val defaultBoost = weightValues.second / 100f
                val defaultStatement = weightValues.third / 100f

                setMarkerBiases(
                    minMarker = defaultMin,
                    boostMarker = defaultBoost,
                    statementMarker = defaultStatement
                )

                val calculator = PaymentBoundsCalculator(state.fullBalanceAmount)

                progress = calculator.percentFromAmount(
                    state.selectedPayment,
                    repayment.clearArrears to weightValues.first,
                    repayment.suggestedPayment to weightValues.second,
                    repayment.fullStatement to weightValues.third
                ).toFloat()

                updateThumb(progress, hasBoost = false, hasBounds = true)
                updateMarkerTints(progress)
                //Update Amounts
                setMarkerAmounts(
                    repayment.clearArrears, repayment.suggestedPayment,
                    repayment.fullStatement
                )
            }
        }

        /**
         * Over-limit with arrears: the lower of clearCreditLimit and clearArrears sits at 0.1, the
         * higher at 0.3 as past due, the combined clearing amount at 0.5, suggested at 0.7 and
         * full statement at 0.9. Only the suggested and statement pairs can be bolded.
         */
        fun configure(state: Collections, repayment: OverCreditLimitAndArrears) {
            // Turns a 0–100 weight into a 0–1 guideline fraction, e.g. 30 becomes 0.3.
            fun Float.floatToIntFactor() = this / 100

            val weightValues = evenStopsWeights

            view.run {
                with(binding) {
                    updateMarkerTags(state) {
                        when (it) {
                            // Boost Marker
                            repayment.suggestedPayment -> listOf(
                                boostOrClearMarkerTag,
                                boostOrClearMarkerValue
                            )

                            // Full Statement Marker
                            repayment.fullStatement -> listOf(
                                statementMarkerTag,
                                statementMarkerValue
                            )

                            else -> null
                        }
                    }
                }

                setMarkerBiases(
                    weightValues.first.floatToIntFactor(),
                    weightValues.fourth.floatToIntFactor(),
                    weightValues.fifth.floatToIntFactor(),
                    pastDue = weightValues.second.floatToIntFactor(),
                    pastDueOverlimit = weightValues.third.floatToIntFactor()
                )

                /* Lower and higher of the two clearing amounts */
                fun whichCreditLimit(): Money {
                    // Example: clearCreditLimit £80 and clearArrears £120 put £80 at stop 10 and
                    // £120 at stop 30; equal amounts make both functions return clearArrears.
                    return if (repayment.clearCreditLimit < repayment.clearArrears) {
                        repayment.clearCreditLimit
                    } else repayment.clearArrears
                }

                fun whichArrears(): Money {
                    return if (repayment.clearCreditLimit > repayment.clearArrears) {
                        repayment.clearCreditLimit
                    } else repayment.clearArrears
                }

                // Each amount is paired with the same stop its marker uses, keeping thumb and
                // markers aligned.
                val calculator = OverlimitPaymentCalculator(state.fullBalanceAmount)

                progress = calculator.percentFromAmount(
                    state.selectedPayment,
                    whichCreditLimit() to weightValues.first,
                    whichArrears() to weightValues.second,
                    repayment.clearArrearsAndCreditLimit to weightValues.third,
                    repayment.suggestedPayment to weightValues.fourth,
                    repayment.fullStatement to weightValues.fifth
                ).toFloat()

                updateThumb(progress, hasBoost = false, hasBounds = true)
                updateMarkerTints(progress)

                // The past-due value shows the higher clearing amount and the
                // past-due-and-overlimit value the combined amount, matching the guidelines set
                // above.
                setMarkerAmounts(
                    whichCreditLimit(), repayment.suggestedPayment,
                    repayment.fullStatement, whichArrears(),
                    repayment.clearArrearsAndCreditLimit
                )

                invalidate()
            }

        }

        /**
         * Same five-stop layout as the arrears overload with clearOverdue in place of
         * clearArrears; tags go through the dedicated updateMarkerTags overload, which can also
         * bold the min pair for the lower clearing amount.
         */
        fun configure(state: Collections, repayment: OverCreditLimitAndOverdue) {
            fun Float.floatToIntFactor() = this / 100

            val weightValues = evenStopsWeights

            view.run {
                updateMarkerTags(state, repayment)

                setMarkerBiases(
                    weightValues.first.floatToIntFactor(),
                    weightValues.fourth.floatToIntFactor(),
                    weightValues.fifth.floatToIntFactor(),
                    pastDue = weightValues.second.floatToIntFactor(),
                    pastDueOverlimit = weightValues.third.floatToIntFactor()
                )

                /* Lower and higher of the two clearing amounts */
                fun whichCreditLimit(): Money {
                    // Equal amounts make both functions return clearOverdue.
                    return if (repayment.clearCreditLimit < repayment.clearOverdue) {
                        repayment.clearCreditLimit
                    } else repayment.clearOverdue
                }

                fun whichOverdue(): Money {
                    return if (repayment.clearCreditLimit > repayment.clearOverdue) {
                        repayment.clearCreditLimit
                    } else repayment.clearOverdue
                }

                val calculator = OverlimitPaymentCalculator(state.fullBalanceAmount)

                progress = calculator.percentFromAmount(
                    state.selectedPayment,
                    whichCreditLimit() to weightValues.first,
                    whichOverdue() to weightValues.second,
                    repayment.clearOverdueAndCreditLimit to weightValues.third,
                    repayment.suggestedPayment to weightValues.fourth,
                    repayment.fullStatement to weightValues.fifth
                ).toFloat()

                updateThumb(progress, hasBoost = false, hasBounds = true)
                updateMarkerTints(progress)

                setMarkerAmounts(
                    whichCreditLimit(), repayment.suggestedPayment,
                    repayment.fullStatement, whichOverdue(),
                    repayment.clearOverdueAndCreditLimit
                )

                invalidate()
            }

        }

        /**
         * Overdue: clearOverdue sits on the boost-or-clear guideline at 0.33 and the full
         * statement at 0.66; minMarker is null, so updateMarkerTints sets the min marker gone.
         */
        fun configure(state: Collections, repayment: Overdue) {
            // From thirdsRange, the first value, 33, anchors the clearing amount and the second,
            // 66, the statement.
            val (minimum, boost) = thirdsRange

            view.run {
                with(binding) {
                    updateMarkerTags(state) {
                        when (it) {
                            repayment.clearOverdue -> listOf(
                                boostOrClearMarkerTag,
                                boostOrClearMarkerValue
                            )

                            repayment.fullStatement -> listOf(
                                statementMarkerTag,
                                statementMarkerValue
                            )

                            else -> null
                        }

                    }
                }

                val minimumFactor = minimum / 100f
                val boostFactor = boost / 100f

                setMarkerBiases(
                    minMarker = null,
                    boostMarker = minimumFactor,
                    statementMarker = boostFactor
                )

                // Progress uses the same 33 and 66 stops as the guidelines, on the 0–100 scale.
                progress = PaymentSlider(state.fullBalanceAmount).toPosition(
                    state.selectedPayment,
                    repayment.clearOverdue to minimum,
                    repayment.fullStatement to boost
                ).toFloat()

                updateThumb(progress, hasBoost = false, hasBounds = true)
                updateMarkerTints(progress)
                // The null minimum blanks the min value text.
                setMarkerAmounts(null, repayment.clearOverdue, repayment.fullStatement)
            }

        }

        /**
         * Payment plan: the same two-marker layout as the overdue overload, with planAmount at
         * 0.33 in place of clearOverdue.
         */
        fun configure(state: Collections, repayment: PaymentPlan) {
            val (minimum, boost) = thirdsRange

            view.run {
                with(binding) {
                    updateMarkerTags(state) {
                        when (it) {
                            // The first equal branch wins, so a plan amount equal to the full
                            // statement bolds only the clear pair.
                            repayment.planAmount -> listOf(
                                boostOrClearMarkerTag,
                                boostOrClearMarkerValue
                            )

                            repayment.fullStatement -> listOf(
                                statementMarkerTag,
                                statementMarkerValue
                            )

                            else -> null
                        }

                    }
                }

                val minimumFactor = minimum / 100f
                val boostFactor = boost / 100f

                setMarkerBiases(
                    minMarker = null,
                    boostMarker = minimumFactor,
                    statementMarker = boostFactor
                )

                progress = PaymentSlider(state.fullBalanceAmount).toPosition(
                    state.selectedPayment,
                    repayment.planAmount to minimum,
                    repayment.fullStatement to boost
                ).toFloat()

                updateThumb(progress, hasBoost = false, hasBounds = true)
                updateMarkerTints(progress)
                setMarkerAmounts(null, repayment.planAmount, repayment.fullStatement)
            }
        }
    }
}
