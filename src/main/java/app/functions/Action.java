package app.functions;

import kotlin.Function;

/**
 * Represents a function that accepts no arguments and produces a result.
 *
 */
public interface Action<R> extends Function<R> {
    /**
     * Takes no arguments; R is also the type argument given to Function.
     */
    R invoke();
}
