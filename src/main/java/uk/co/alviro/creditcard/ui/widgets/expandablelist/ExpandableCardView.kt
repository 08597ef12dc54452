/*
 * A collapsible card that inflates CardWidgetBinding into itself, reads title, colour,
 * description, content and starting state from XML attributes, and applies them through the same
 * setters callers use. A click on binding.cardView notifies the optional ExpandableCardListener,
 * then flips the card through setCardExpandedCollapsed, which swaps the indicator drawable and
 * slides contentGroup in or out. Inflation comes first in init because every setter goes through
 * binding.
 */
package uk.co.alviro.creditcard.ui.widgets.expandablelist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.TranslateAnimation
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import app.binding.CardWidgetBinding
import app.ui.expandable.ExpandableCardListener
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.ui.widgets.WidgetDrawableIds
import uk.co.alviro.creditcard.ui.widgets.WidgetStyleableIds

class ExpandableCardView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    CardView(context, attributeSet, defStyleAttr) {


    private var listener: ExpandableCardListener? = null
    /**
     * Fallback for titleColor when the attribute is absent; property initialisers run before init,
     * so it is ready when the attributes are read.
     */
    private var defaultColor = resources.getColor(R.color.colorCardDefault, null)
    private var titleColor = defaultColor
    private var title = ""
    private var titleDescription = ""
    private var expandedContent = ""
    private var _binding: CardWidgetBinding? = null
    private val binding get() = _binding!!
    private var expandedByDefault = false

    init {
        _binding = CardWidgetBinding.inflate(LayoutInflater.from(context), this, true)
        context.theme.obtainStyledAttributes(
            attributeSet, WidgetStyleableIds.expandableCardView,
            0, 0
        ).apply {
            try {
                title = getString(WidgetStyleableIds.expandableCardViewTitle) ?: ""
                titleColor = getColor(WidgetStyleableIds.expandableCardViewTitleColor, defaultColor)
                titleDescription = getString(WidgetStyleableIds.expandableCardViewDescription) ?: ""
                expandedContent = getString(WidgetStyleableIds.expandableCardViewContent) ?: ""
                expandedByDefault = getBoolean(WidgetStyleableIds.expandableCardViewExpanded,false)
            } catch (exception: Exception) {
                // attributes that fail to load keep their defaults
            } finally {
                setTitle(title)
                setTitleTextColor(titleColor)
                setTitleDescription(titleDescription)
                setExpandedContent(expandedContent)
                setCardExpandedCollapsed(expandedByDefault)
                recycle()
            }

        }

    }


    /**
     * The listener hears every header click, whether the card is expanding or collapsing, before
     * the state changes. The new state is the opposite of titleText's visibility: GONE means
     * expand, anything else means collapse.
     */
    private fun onHeaderClick(view: ExpandableCardView, rootView: View) {
        view.listener.run { this?.onCardExpanded(view) }
        if (view.binding.titleText.visibility == View.GONE)
            view.setCardExpandedCollapsed(true)
        else
            view.setCardExpandedCollapsed(false)
    }

    private fun showContent(v: View) {
        v.visibility = View.VISIBLE
        // Slides from minus the view's own height to 0 over 1000 ms. fillAfter keeps the end
        // position after the animation finishes.
        val translationAnimationY = TranslateAnimation(0F, 0F, -v.height.toFloat(), 0F)
        translationAnimationY.duration = 1000
        translationAnimationY.fillAfter = true
        v.startAnimation(translationAnimationY)
    }

    private fun hideContent(v: View) {
        // Visibility goes to GONE before the slide starts. The translation runs from v.height
        // below its place back to 0, for example from 200 px to 0 over 1000 ms.
        v.visibility = View.GONE


        val translationAnimationY = TranslateAnimation(0F, 0F, v.height.toFloat(), 0f)

        translationAnimationY.duration =  1000
        translationAnimationY.fillAfter = true
        v.startAnimation(translationAnimationY)

    }

    /**
     * The expanded content is shown in titleText, the same view onHeaderClick checks to choose the
     * next state.
     */
    private fun setExpandedContent(expandedContent: String) {
        this.binding.titleText.text = expandedContent
    }

    private fun setTitleDescription(titleDescription: String) {
        this.binding.amountText.text = titleDescription
    }

    /**
     * After this, header clicks still toggle the card but notify no one.
     */
    fun clearListener() {
        this.listener = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Header clicks are wired only here, and the framework calls this once the view has been
        // inflated from XML.
        binding.cardView.setOnClickListener { onHeaderClick(this, it) }
    }

    /**
     * true shows the expanded indicator and slides contentGroup into place; false shows the
     * collapsed indicator and hides it. When init calls this, the view has no height yet, so that
     * first slide covers 0 px.
     */
    fun setCardExpandedCollapsed(visible: Boolean) {
        if (visible) {
            this.binding.iconImage.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    WidgetDrawableIds.expandedIndicator,
                    null
                )
            )
            showContent(this.binding.contentGroup)
        } else {
            this.binding.iconImage.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    WidgetDrawableIds.collapsedIndicator,
                    null
                )
            )
            hideContent(binding.contentGroup)
        }
        postInvalidate()
    }

    /**
     * An optional listener for any view or click events in this view set.
     *
     * @param listener A callback to return click events to.
     */
    fun setListener(listener: ExpandableCardListener) {
        this.listener = listener
    }

    fun setTitle(title: String) {
        this.binding.descriptionText.text = title
    }

    /**
     * Colours only the title and description views; the expanded content keeps its own colour.
     */
    fun setTitleTextColor(textColor: Int) {
        this.binding.apply {
            descriptionText.setTextColor(textColor)
            amountText.setTextColor(textColor)
        }

        postInvalidate()
    }
}
