/*
 * Creates and fills the rows for link-style preferences in a preferences list. Each row shows a
 * title and a type text from string resources, and a tap anywhere on the row passes that row's
 * LinkPreference to the listener given to the constructor.
 */
package uk.co.alviro.creditcard.ui.orion.preferences

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PreferenceLinkItemBinding

class LinkPreferenceDelegate(private val listener: (LinkPreference) -> Unit) :
    PreferenceAdapterDelegate {

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    val binding = PreferenceLinkItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return LinkViewHolder(binding)
  }

  override fun onBindViewHolder(
      preference: Preference,
      position: Int,
      holder: RecyclerView.ViewHolder
  ) {
    // Both casts rely on the adapter sending only this delegate's rows here, which happens when
    // the adapter maps this delegate to one view type; any other pairing throws
    // ClassCastException.
    holder as LinkViewHolder
    holder.bind(preference as LinkPreference)
  }

  inner class LinkViewHolder(private val binding: PreferenceLinkItemBinding) :
      RecyclerView.ViewHolder(binding.root) {

    fun bind(link: LinkPreference) {
      binding.preferenceTitle.setText(link.title)
      binding.preferenceType.setText(link.type)
      // The click listener is set again on every bind, so a recycled row reports the link it shows
      // now.
      binding.root.setOnClickListener { onLinkClicked(link, it) }
    }

    private fun onLinkClicked(link: LinkPreference, view: View) {
      listener(link)
    }
  }
}
