/*
 * Tells DiffUtil how to compare two snapshots of preference rows. Identity comes from the id and
 * contents come from equals, so a row whose value changes is treated as the same row with new
 * contents. It is updated in place, not removed and inserted again.
 */
package uk.co.alviro.creditcard.ui.orion.preferences.notification

import androidx.recyclerview.widget.DiffUtil
import uk.co.alviro.creditcard.ui.orion.preferences.Preference

class PreferenceDiffCallback(
    private val oldList: List<Preference>,
    private val newList: List<Preference>
) : DiffUtil.Callback() {

  /**
   * The comparison uses equals, so the result depends on how each Preference type defines
   * equality.
   */
  override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
      oldList[oldItemPosition] == newList[newItemPosition]

  override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
      oldList[oldItemPosition].id == newList[newItemPosition].id

  override fun getNewListSize() = newList.size

  override fun getOldListSize() = oldList.size
}
