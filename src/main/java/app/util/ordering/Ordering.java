/*
 * Static Java-facing wrappers that forward float max and min over varargs, the comparison of two
 * comparables and a natural-order comparator to FloatMathKt and ComparableUtilsKt.
 */
package app.util.ordering;

import java.util.Comparator;

public final class Ordering {
    public static float max(float f, float... other) {
        return FloatMathKt.max(f, other);
    }

    public static float min(float f, float... other) {
        return FloatMathKt.min(f, other);
    }

    public static <T extends Comparable<?>> int compare(T t, T t2) {
        return ComparableUtilsKt.compareNullsFirst(t, t2);
    }

    public static <T extends Comparable<? super T>> Comparator<T> naturalOrder() {
        return ComparableUtilsKt.naturalOrder();
    }
}
