/*
 * Supplies the BrandState as a suspend call, delivered through the Continuation.
 */
package uk.co.alviro.creditcard.repo;

import kotlin.coroutines.Continuation;

import uk.co.alviro.creditcard.ui.splash.BrandState;

public interface BrandRepository {
    Object getBrandState(Continuation<? super BrandState> continuation);
}
