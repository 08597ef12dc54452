package app.functions;

import kotlin.Function;

/**
 * Represents a function that accepts ten arguments and produces a result.
 *
 */
public interface Function10<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, R> extends Function<R> {
    /**
     * Arguments arrive in order p1 to p10; R is also Function's type argument.
     */
    R invoke(P1 p1, P2 p2, P3 p3, P4 p4, P5 p5, P6 p6, P7 p7, P8 p8, P9 p9, P10 p10);
}
