/*
 * Binding adapters that let layout XML set margins, backgrounds, text, colours and visibility on
 * views; each is static so generated binding code calls it directly, and the resource-id adapters
 * treat null as leave the view unchanged.
 */
package app.ui.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import uk.co.alviro.creditcard.core.utils.setVisibleOrGone
import uk.co.alviro.creditcard.core.utils.toSpanned

object ViewBindings {
    @BindingAdapter("leftMarginRes")
    @JvmStatic
    fun resetLeftMargin(view: View, visible: Boolean) {
        // Only true clears the left margin; false keeps whatever margin the layout set, and the
        // cast throws if the view's params carry no margins.
        if (visible) {
            (view.layoutParams as ViewGroup.MarginLayoutParams).let {
                it.leftMargin = 0
            }
        }
    }

    @BindingAdapter("backgroundRes")
    @JvmStatic
    fun setBackgroundRes(iv: ImageView, res: Int?) {
        res?.let { iv.setBackgroundResource(it) }
    }

    @BindingAdapter("enabled")
    @JvmStatic
    fun setViewEnabled(view: View, enabled: Boolean) {
        view.setVisibleOrGone(enabled)
    }

    @BindingAdapter("goneIfEmpty")
    @JvmStatic
    fun setGoneIfEmpty(view: View, s: String?) {
        // Null, empty and whitespace-only strings such as "  " all hide the view and free its
        // space.
        view.visibility = if (s == null || s.isBlank()) View.GONE else View.VISIBLE
    }

    @BindingAdapter("htmlText")
    @JvmStatic
    fun setHtmlText(tv: TextView, htmlText: String?) {
        tv.text = htmlText?.toSpanned()
    }

    @BindingAdapter("visibleOrInvisible")
    @JvmStatic
    fun setVisibleOrInvisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    @BindingAdapter("textRes")
    @JvmStatic
    fun setTextRes(tv: TextView, res: Int?) {
        // A null id keeps the current text instead of clearing it.
        res?.let { tv.text = tv.context.getString(res) }
    }

    @BindingAdapter("textColorRes")
    @JvmStatic
    fun setTextColorRes(tv: TextView, res: Int?) {
        res?.let { tv.setTextColor(ContextCompat.getColor(tv.context, res)) }
    }

    @BindingAdapter("goneWhen")
    @JvmStatic
    fun setGoneWhen(view: View, gone: Boolean) {
        view.visibility = if (gone) View.GONE else View.VISIBLE
    }
}
