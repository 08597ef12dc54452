/*
 * Wraps a transaction list and copies it, in order, into a new mutable ArrayList.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionsList(
    val list: List<Transaction>
) {
    fun toArrayList(): ArrayList<Transaction> {
        val arrayList = ArrayList<Transaction>()

        // The size guard skips the do-while for an empty list, which would otherwise read list[0]
        // and throw; a list of size 3 copies indexes 0, 1 and 2.
        list.size.takeIf { it > 0 }?.let { listSize ->
            var i = 0
            do {
                val j = i + 1
                arrayList.add(list[i])
                i = j
            } while (i < listSize)
        }

        return arrayList
    }
}
