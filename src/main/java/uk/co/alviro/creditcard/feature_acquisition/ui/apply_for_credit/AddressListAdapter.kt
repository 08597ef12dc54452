/*
 * Shows a fixed list of address summaries as single-text rows. Tapping a row passes that row's
 * summary to the given click listener.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.apply_for_credit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import binding.ItemSingleTextBinding
import uk.co.alviro.android.dataclasses.AddressSummary

class AddressListAdapter(
    private val addressList: List<AddressSummary>,
    private val clickListener: (AddressSummary) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AddressViewHolder(
            ItemSingleTextBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates AddressViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AddressViewHolder).bind(addressList[position], clickListener)
    }

    /**
     * The list comes from the constructor and is never changed here, so the count stays fixed.
     */
    override fun getItemCount(): Int {
        return addressList.size
    }

    class AddressViewHolder(private val binding: ItemSingleTextBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(address: AddressSummary, clickListener: (AddressSummary) -> Unit) {
            (binding.messageText).text = address.address
            // The listener is set on every bind, so a recycled row reports the summary it now
            // shows.
            binding.root.setOnClickListener { clickListener(address) }
        }
    }
}
