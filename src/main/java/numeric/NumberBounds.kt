package numeric

/** This value, or minimum when it is below it: (-3).atLeast(0) gives 0. */
fun <T : Comparable<T>> T.atLeast(minimum: T): T = if (this < minimum) minimum else this
