/*
 * Two-argument function type: invoke(p1, p2) returns R and extends kotlin.Function.
 */
package app.functions;

import kotlin.Function;

public interface CoroutineBlock<P1, P2, R> extends Function<R> {
    R invoke(P1 p1, P2 p2);
}
