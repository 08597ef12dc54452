/*
 * A function object whose invocation does nothing and returns Unit.
 */
package uk.co.alviro.creditcard.base

internal object ConsumableEventIfNotConsumed: () -> Unit {
    override operator fun invoke() { }
}
