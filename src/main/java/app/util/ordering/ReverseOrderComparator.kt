/*
 * Compares in descending order by swapping the arguments; reversing it returns the shared
 * ascending comparator.
 */
package app.util.ordering

internal object ReverseOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)

    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrderComparator
}
