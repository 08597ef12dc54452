package app.functions;

import kotlin.Function;

/**
 * Represents a function that accepts a single input argument and produces a result.
 *
 */
public interface Consumer<P1, R> extends Function<R> {
    /**
     * Takes one argument and returns R, which is also Function's type argument.
     */
    R invoke(P1 p);
}
