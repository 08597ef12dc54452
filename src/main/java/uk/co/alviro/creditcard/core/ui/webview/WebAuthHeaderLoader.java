/*
 * Declares one coroutine-style method that loads headers and completes with no value through the
 * continuation.
 */
package uk.co.alviro.creditcard.core.ui.webview;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface WebAuthHeaderLoader {
    Object loadHeaders(Continuation<? super Unit> continuation);
}
