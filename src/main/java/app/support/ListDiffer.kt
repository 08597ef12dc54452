/*
 * Wraps DiffUtil.calculateDiff for two plain lists. The caller's compare lambda decides item
 * identity, and contents are checked with equals. As a result, an item matched by identity but
 * changed in content is reported as a change rather than as a removal plus an insertion.
 */
package app.support

import androidx.recyclerview.widget.DiffUtil

object ListDiffer {

    fun <T> calculateDiff(
        oldList: List<T>,
        newList: List<T>,
        compare: (T, T) -> Boolean
    ): DiffUtil.DiffResult {

        return DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return oldList.size
            }

            override fun getNewListSize(): Int {
                return newList.size
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return compare(oldList[oldItemPosition], newList[newItemPosition])
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return oldList[oldItemPosition] == newList[newItemPosition]
            }
        })
    }
}
