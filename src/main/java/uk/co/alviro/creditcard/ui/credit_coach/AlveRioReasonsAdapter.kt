/*
 * Shows a list of score reason codes as carousel items, each with its message and a thumbs-up or
 * thumbs-down icon; the base adapter holds the list and calls bindItem for each holder built here.
 */
package uk.co.alviro.creditcard.ui.credit_coach

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AlveRioCarouselItemBinding
import carousel.BaseCarouselAdapter
import carousel.CarouselViewHolder
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.android.dataclasses.alverio.AlveRioScoreReasonCodes

class AlveRioReasonsAdapter(items: List<AlveRioScoreReasonCodes>) : BaseCarouselAdapter<AlveRioScoreReasonCodes>(items) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = AlveRioCarouselItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CarouselViewHolder(itemBinding)
    }

    /**
     * Casts the holder's binding, which onCreateViewHolder always creates as
     * AlveRioCarouselItemBinding; the icon goes on the left of the text and the other three
     * drawable slots are cleared with 0.
     */
    override fun bindItem(item: AlveRioScoreReasonCodes, holder: CarouselViewHolder) {
        val binding = holder.binding as AlveRioCarouselItemBinding
        binding.textViewLeft.text = item.message
        val icon = if (item.positive) R.drawable.ic_carousel_thumbs_up else R.drawable.ic_carousel_thumbs_down
        binding.textViewLeft.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = R.layout.credit_coach_carousel_item
}
