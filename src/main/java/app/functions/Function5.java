package app.functions;

import kotlin.Function;

/**
 * Represents a function that accepts five arguments and produces a result.
 *
 */
public interface Function5<P1, P2, P3, P4, P5, R> extends Function<R> {
    /**
     * Arguments arrive in order p1 to p5; R is also Function's type argument.
     */
    R invoke(P1 p1, P2 p2, P3 p3, P4 p4, P5 p5);
}
