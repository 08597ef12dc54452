/*
 * Wraps a view binding so carousel adapters can reach its views.
 */
package carousel

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class CarouselViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
