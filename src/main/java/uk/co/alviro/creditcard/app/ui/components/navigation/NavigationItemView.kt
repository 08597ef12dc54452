/*
 * A navigation cell that inflates a text-and-icon layout into itself on construction, keeps
 * handles to both child views, and claims an equal weighted share of its LinearLayout parent,
 * after which callers set the label and icon by resource id.
 */
package uk.co.alviro.creditcard.app.ui.components.navigation

import android.content.Context
import android.support.annotation.DrawableRes
import android.support.annotation.StringRes
import android.support.v7.widget.AppCompatImageView
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.fd.accessplusecs.aqua.R

class NavigationItemView : LinearLayout {

    /**
     * Null until init runs, and stays null if the inflated layout lacks the matching id, in which
     * case setText and setImage silently do nothing.
     */
    private var textView: TextView? = null
    private var iconView: AppCompatImageView? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr) {
        init()
    }

    fun setText(@StringRes textId: Int) {
        textView?.setText(textId)
    }

    fun setImage(@DrawableRes drawableId: Int) {
        iconView?.setImageResource(drawableId)
    }

    private fun init() {
        inflate(context, R.layout.item_navigation, this)
        textView = findViewById(R.id.text)
        iconView = findViewById(R.id.icon)
        forceLayoutParams()
    }

    private fun forceLayoutParams() {
        // MATCH_PARENT with weight 1 lets sibling cells split the parent's space evenly, and
        // addView without explicit params keeps these.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT,
            1.0f
        )
    }
}
