/*
 * Folds one or more floats with java.lang.Math max or min; with no extra arguments the first is
 * returned, and any NaN yields NaN.
 */
@file:JvmName("FloatMathKt")

package app.util.ordering

internal fun max(a: Float, vararg other: Float): Float {
    var max = a
    other.forEach {
        max = java.lang.Math.max(max, it)
    }
    return max
}

internal fun min(a: Float, vararg other: Float): Float {
    var min = a
    other.forEach {
        min = java.lang.Math.min(min, it)
    }
    return min
}
