/*
 * Compares in ascending natural order; reversing it returns the shared descending comparator
 * instead of wrapping this one.
 */
package app.util.ordering

internal object NaturalOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)

    override fun reversed(): Comparator<Comparable<Any>> = ReverseOrderComparator
}
