package app.functions;

import kotlin.Function;

/**
 * Represents a function that accepts three arguments and produces a result.
 *
 */
public interface Function3<P1, P2, P3, R> extends Function<R> {
    /**
     * Arguments arrive in order p1 to p3; R is also Function's type argument.
     */
    R invoke(P1 p1, P2 p2, P3 p3);
}
