/*
 * Holds one process-wide map from Integer to Money; getCache returns the map itself, so every
 * caller reads and writes the same entries.
 */
package uk.co.alviro.creditcard.ui.orion.payment;

import java.util.HashMap;

import uk.co.alviro.creditcard.core.base.Money;

public final class PaymentResultCache {
    private static final HashMap<Integer, Money> cache = new HashMap <Integer, Money> ();

    public static final HashMap<Integer, Money> getCache() {
        return cache;
    }
}
