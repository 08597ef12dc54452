/*
 * Four-step progress tracker whose rows are inflated from GuidelineLayoutBinding and styled once,
 * at construction, according to the stage attribute. Each row has an image set by setAsCompleted,
 * setAsCurrentStep or setAsUnchecked, a text and, for the first three rows, a trailing icon. Rows
 * before the current step are completed. The current row gets the current-step image with
 * completed text colour and an inactive icon, and later rows are unchecked and inactive. The
 * showBackground flag is also read at construction but applied later, in onFinishInflate.
 */
package uk.co.alviro.creditcard.feature_acquisition.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import binding.GuidelineLayoutBinding
import com.fd.accessplusecs.aqua.R

class IDCheckTracker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val completedIcon: Int = R.color.completedIconRes
    private val inactiveIcon: Int = R.color.inactiveIconRes
    private val completedTextColor: Int
    private val inactiveTextColor: Int
    private var binding: GuidelineLayoutBinding
    private val showBackground: Boolean

    init {
        completedTextColor =
            context.resources.getColor(
                R.color.completedColor,
                null
            )
        inactiveTextColor =
            context.resources.getColor(
                R.color.inactiveColor,
                null
            )

        // Inflated with attachToParent true, so the rows are children of this FrameLayout before
        // any step styling runs below.
        binding = GuidelineLayoutBinding.inflate(LayoutInflater.from(context), this, true)

        val typedArray =
            attrs?.let {
                context.theme.obtainStyledAttributes(
                    it,
                    R.styleable.IDCheckTracker,
                    0,
                    0
                )
            }

        // With no attributes the background is kept; the flag is only stored here because
        // onFinishInflate acts on it.
        showBackground = typedArray?.getBoolean(R.styleable.IDCheckTracker_showBackground, true) ?: true

        // The stage attribute selects which of the four steps is the current one
        val step = typedArray?.getInt(R.styleable.IDCheckTracker_stage, 0)
        // Stage values map as 0 to step one, 1 to step two, 2 to step three, 3 to step four and 4
        // to all completed. A missing attribute set makes step null, which falls to step one like
        // any other value such as 7.
        when (step) {
            1 -> showStepTwoActive()
            2 -> showStepThreeActive()
            3 -> showStepFourActive()
            4 -> showAllCompleted()
            else -> showStepOneActive()
        }

        typedArray?.recycle()
    }

    /**
     * Same as step four except that the bottom row is completed rather than current.
     */
    private fun showAllCompleted() {
        setAsCompleted(binding.leftImage)
        binding.titleText.setTextColor(completedTextColor)
        binding.endIcon.setImageResource(completedIcon)

        setAsCompleted(binding.rightImage)
        binding.subtitleText.setTextColor(completedTextColor)
        binding.startIcon.setImageResource(completedIcon)

        setAsCompleted(binding.topImage)
        binding.valueText.setTextColor(completedTextColor)
        binding.closeIcon.setImageResource(completedIcon)

        setAsCompleted(binding.bottomImage)
        binding.captionText.setTextColor(completedTextColor)
    }

    /**
     * Only the first row is current, and its text already uses the completed colour; every other
     * row is unchecked with inactive text and icons.
     */
    private fun showStepOneActive() {
        setAsCurrentStep(binding.leftImage)
        binding.titleText.setTextColor(completedTextColor)
        binding.endIcon.setImageResource(inactiveIcon)

        binding.subtitleText.setTextColor(inactiveTextColor)
        setAsUnchecked(binding.rightImage)
        binding.startIcon.setImageResource(inactiveIcon)

        setAsUnchecked(binding.topImage)
        binding.valueText.setTextColor(inactiveTextColor)
        binding.closeIcon.setImageResource(inactiveIcon)

        setAsUnchecked(binding.bottomImage)
        binding.captionText.setTextColor(inactiveTextColor)
    }

    /**
     * First three rows are completed with completed icons; the bottom row, which has no icon, is
     * current.
     */
    private fun showStepFourActive() {
        setAsCompleted(binding.leftImage)
        binding.titleText.setTextColor(completedTextColor)
        binding.endIcon.setImageResource(completedIcon)

        setAsCompleted(binding.rightImage)
        binding.subtitleText.setTextColor(completedTextColor)
        binding.startIcon.setImageResource(completedIcon)

        setAsCompleted(binding.topImage)
        binding.valueText.setTextColor(completedTextColor)
        binding.closeIcon.setImageResource(completedIcon)

        setAsCurrentStep(binding.bottomImage)
        binding.captionText.setTextColor(completedTextColor)
    }

    /**
     * Left row completed, right row current with its icon still inactive, top and bottom rows
     * unchecked.
     */
    private fun showStepTwoActive() {
        setAsCompleted(binding.leftImage)
        binding.titleText.setTextColor(completedTextColor)
        binding.endIcon.setImageResource(completedIcon)

        setAsCurrentStep(binding.rightImage)
        binding.subtitleText.setTextColor(completedTextColor)
        binding.startIcon.setImageResource(inactiveIcon)

        setAsUnchecked(binding.topImage)
        binding.valueText.setTextColor(inactiveTextColor)
        binding.closeIcon.setImageResource(inactiveIcon)

        setAsUnchecked(binding.bottomImage)
        binding.captionText.setTextColor(inactiveTextColor)
    }

    /**
     * Left and right rows completed, top row current with an inactive icon, bottom row unchecked.
     */
    private fun showStepThreeActive() {
        setAsCompleted(binding.leftImage)
        binding.titleText.setTextColor(completedTextColor)
        binding.endIcon.setImageResource(completedIcon)

        setAsCompleted(binding.rightImage)
        binding.subtitleText.setTextColor(completedTextColor)
        binding.startIcon.setImageResource(completedIcon)

        setAsCurrentStep(binding.topImage)
        binding.valueText.setTextColor(completedTextColor)
        binding.closeIcon.setImageResource(inactiveIcon)

        setAsUnchecked(binding.bottomImage)
        binding.captionText.setTextColor(inactiveTextColor)
    }


    /**
     * Appends the completed wording to whatever description the image already has, so the
     * announced text is the layout's description followed by the state. Each call adds another
     * suffix, and each show method sets every image exactly once.
     */
    private fun setAsCompleted(imageView: ImageView) {
        imageView.setImageResource(R.drawable.completed)
        imageView.contentDescription =
            "${imageView.contentDescription}${imageView.context.getString(
                R.string.completedDescription
            )}"
    }

    /**
     * Same appending pattern as setAsCompleted, with the current-step image and wording.
     */
    private fun setAsCurrentStep(imageView: ImageView) {
        imageView.setImageResource(R.drawable.current_step)
        imageView.contentDescription =
            "${imageView.contentDescription}${imageView.context.getString(
                R.string.currentStepDescription
            )}"
    }

    private fun setAsUnchecked(imageView: ImageView) {
        imageView.setImageResource(R.drawable.unchecked)
        imageView.contentDescription =
            "${imageView.contentDescription}${imageView.context.getString(
                R.string.uncheckedDescription
            )}"
    }

    /**
     * Runs when the view is inflated from XML, after its children exist; only then is the
     * container background removed for showBackground false.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        if (!showBackground) {
            binding.container.background = null
        }
    }
}
