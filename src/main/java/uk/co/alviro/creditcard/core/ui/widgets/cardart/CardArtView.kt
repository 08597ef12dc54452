/*
 * A FrameLayout that inflates the card art binding layout into itself, sets the card background
 * drawable, and passes a CardArtUIModel to the binding so the bound views follow that model's
 * properties.
 */
package uk.co.alviro.creditcard.core.ui.widgets.cardart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import databinding.CardArtViewBinding
import app.viewmodel.CardArtDrawables

class CardArtView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Passing true attaches the inflated layout as a child of this view.
     */
    private val binding: CardArtViewBinding = CardArtViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setBackground(ContextCompat.getDrawable(context, CardArtDrawables.CARD_BACKGROUND))
    }

    fun setCardArtUIModel(cardArtUIModel: CardArtUIModel) {
        binding.cardArtUIModel = cardArtUIModel
    }
}
