/*
 * A card-styled menu row inflated from layout_rich_menu_item, with a title, an optional
 * description, a tick box and a next arrow. The XML constructor inflates the layout, looks up the
 * child views, then applies the RichMenuItem styleable attributes, and the public setters change
 * the same views later. The arrow depends on both arrowVisible and completed, so setArrowVisible
 * and setCompleted each work out its visibility from the two fields.
 */
package uk.co.alviro.creditcard.ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.fd.accessplusecs.aqua.R

@SuppressLint("SetTextI18n")
class RichMenuItem : CardView {

    /**
     * The arrow is shown only when this is true and completed is false.
     */
    private var arrowVisible: Boolean = true
    private var completed: Boolean = false

    private lateinit var layout: View
    private lateinit var title: TextView
    private lateinit var desc: TextView
    private lateinit var tickBox: ImageView
    private lateinit var nextArrow: ImageView

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        inflate(context, R.layout.layout_rich_menu_item, this)
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))

        layout = findViewById(R.id.welcome_menu_item_layout)

        title = findViewById(R.id.text_title)
        desc = findViewById(R.id.text_desc)
        tickBox = findViewById(R.id.image_completed_tickbox)
        nextArrow = findViewById(R.id.image_arrow)

        attrs?.let { attributeSet ->
            val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.RichMenuItem)
            // Attributes are read by index in the styleable array: 3 is the title, 2 the
            // description, 0 the completed status and 1 the arrow visibility.
            val title = typedArray.getString(3)
            val desc = typedArray.getString(2)
            val status = typedArray.getBoolean(0, false)
            // This must be assigned before setCompleted below, which reads it to decide the arrow.
            arrowVisible = typedArray.getBoolean(1, true)

            if (!title.isNullOrBlank()) {
                this.title.text = title
            }
            if (!desc.isNullOrBlank()) {
                this.desc.text = desc
            } else {
                // A missing or blank description hides the view with GONE, so it takes no space;
                // setDescription changes only the text, not this visibility.
                setDescriptionVisible(false)
            }

            this.setCompleted(status)

            // Every attribute is read before the TypedArray is recycled, because it must not be
            // used afterwards.
            typedArray.recycle()
        }
    }

    private fun setDescriptionVisible(visibility: Boolean) {
        desc.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    fun setArrowVisible(arrowVisible: Boolean) {
        this.arrowVisible = arrowVisible
        nextArrow.visibility = if (!completed && arrowVisible) View.VISIBLE else View.GONE
    }

    fun setCompleted(completed: Boolean) {
        this.completed = completed
        tickBox.setImageResource(if (completed) R.drawable.ic_checkbox_done else R.drawable.ic_checkbox_empty)
        nextArrow.visibility = if (!completed && arrowVisible) View.VISIBLE else View.GONE
        // The inner layout is marked clickable only while the item is completed.
        layout.isClickable = completed
    }

    fun setDescription(description: String?) {
        desc.text = description
    }

    fun setTitle(title: String) {
        this.title.text = title
        // The content description is the title followed by " radiobutton"; for example, "Profile"
        // gives "Profile radiobutton".
        this.title.contentDescription = "$title radiobutton"
    }

    fun setTitleBold(boldTitle: Boolean) {
        this.title.setTypeface(null, if (boldTitle) Typeface.BOLD else Typeface.NORMAL)
    }
}
