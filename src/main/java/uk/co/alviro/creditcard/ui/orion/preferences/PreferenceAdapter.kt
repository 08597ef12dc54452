/*
 * A RecyclerView adapter that hands row creation and binding to a delegate chosen by each item's
 * view type. Each item's viewType ordinal is used both as the RecyclerView view type and as the
 * key into the delegate map. Listeners added through addListener receive every preference reported
 * by the toggle and link delegates, in the order they were added.
 */
package uk.co.alviro.creditcard.ui.orion.preferences

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import helpsupport.HelpLinkPreference
import ui.helpsupport.LinkPreferenceAdapter
import ui.helpsupport.TitlePreferenceAdapter

class PreferenceAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  private val items = mutableListOf<Preference>()
  private val listeners = mutableListOf<(Preference) -> Unit>()
  /**
   * Keys are enum ordinals, so a Preference whose viewType is not one of these four makes getValue
   * throw. The lambdas read the listeners list when a row reports an event, so listeners added
   * after construction are still called.
   */
  private val delegates: Map<Int, PreferenceAdapterDelegate> =
      mapOf(
          ViewType.TOGGLE.ordinal to
              TogglePreferenceDelegate { info -> listeners.forEach { it(info) } },
          ViewType.LINK_W_SUBTITLE.ordinal to
              LinkPreferenceDelegate { info -> listeners.forEach { it(info) } },
          ViewType.TITLE.ordinal to TitlePreferenceAdapter(),
          ViewType.LINK.ordinal to LinkPreferenceAdapter { info: HelpLinkPreference -> listeners.forEach { it(info) } })

  override fun getItemViewType(position: Int) = items[position].viewType.ordinal

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val item = items[position]
    delegates.getValue(item.viewType.ordinal).onBindViewHolder(item, position, holder)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
      delegates.getValue(viewType).onCreateViewHolder(parent)

  fun addListener(listener: (Preference) -> Unit) {
    listeners.add(listener)
  }

  /**
   * This returns the live backing list, not a copy. Callers that change it must tell the adapter
   * afterwards, as renderState does through DiffUtil.
   */
  fun getItems() = items

  override fun getItemCount() = items.size
}
