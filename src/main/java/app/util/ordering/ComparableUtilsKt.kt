/*
 * Orders nullable comparables with null before any value, and exposes the shared natural-order
 * comparator cast to the caller's type.
 */
@file:JvmName("ComparableUtilsKt")

package app.util.ordering

@Suppress("UNCHECKED_CAST")
internal fun <T : Comparable<*>> compareNullsFirst(a: T?, b: T?): Int = when {
    // The identity check makes two nulls equal before the null branches run.
    a === b -> 0
    a == null -> -1
    b == null -> 1
    else -> (a as Comparable<Any>).compareTo(b)
}

@Suppress("UNCHECKED_CAST")
internal fun <T : Comparable<T>> naturalOrder(): Comparator<T> = NaturalOrderComparator as Comparator<T>
