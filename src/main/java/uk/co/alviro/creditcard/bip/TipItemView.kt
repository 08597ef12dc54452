package uk.co.alviro.creditcard.bip

import com.fd.accessplusecs.aqua.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * View rendering a single tip with an icon, title, and description.
 *
 * Inflates the tip item layout and populates it with the title, description, and icon
 * resource provided as XML attributes.
 */
class TipItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The attributes are read first because the typed array must not be used after recycle.
     */
    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.TipView, 0, 0)
        val title = typedArray.getString(R.styleable.TipView_tip_title)
        val description = typedArray.getString(R.styleable.TipView_tip_description)
        // A missing icon gives 0, which leaves the image empty.
        val icon = typedArray.getResourceId(R.styleable.TipView_tip_icon, 0)
        typedArray.recycle()

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaching to this view puts the children directly inside it, so the lookups below find
        // them.
        inflater.inflate(R.layout.bip_ui_tip_item, this, true)
        findViewById<TextView>(R.id.title_text).text = title
        findViewById<TextView>(R.id.description_text).text = description
        findViewById<ImageView>(R.id.icon_image).setImageResource(icon)
    }
}
