/*
 * Starts suspend blocks, with or without a receiver, on the calling thread without interception,
 * and either delivers an immediate result to the completion or leaves the completion for the block
 * to resume after it suspends. The WithContext variants install the completion's context on the
 * thread for the start call only and restore it in a finally block, so the thread's earlier state
 * comes back even if the block throws. The two internal functions on y_2 start a block the same
 * way but return COROUTINE_SUSPENDED or a final value, and throw failures. The file-level
 * suppressions let this code call declarations that are not visible outside their own modules,
 * such as updateThreadContext and CompletedExceptionally.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.c_2
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.f2_2
import kotlinx.coroutines.internal.b0_2
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.internal.y_2
import kotlinx.coroutines.r0_2

// Runs the block in the current thread with the completion's context installed
fun <T> (suspend () -> T).startCoroutineWithContext(
    completion: Continuation<T>
) {
    // From here on, every resume goes through the continuation returned by probeCoroutineCreated,
    // not through the completion that was passed in.
    val actualCompletion = probeCoroutineCreated(completion)
    val result = try {
        val context = completion.context
        // The saved value is what restoreThreadContext needs to put the thread's previous state
        // back.
        val oldValue = updateThreadContext(context, null)
        try {
            startCoroutineUninterceptedOrReturn(actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // A throw during the synchronous part of the block goes to the completion as a failure and
        // is not passed to the caller. The early return stops the completion from being resumed a
        // second time.
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    // COROUTINE_SUSPENDED means the block will resume the completion itself later. For example, a
    // block that returns 5 without suspending has success(5) delivered here, before this function
    // returns.
    if (result !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        actualCompletion.resumeWith(Result.success(result as T))
    }
}

/**
 * This works like startCoroutineWithContext but passes the receiver to the block.
 */
fun <R, T> (suspend R.() -> T).startCoroutineWithReceiverWithContext(
    receiver: R,
    completion: Continuation<T>
) {
    val actualCompletion = probeCoroutineCreated(completion)
    val result = try {
        val context = completion.context
        val oldValue = updateThreadContext(context, null)
        try {
            startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    if (result !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        actualCompletion.resumeWith(Result.success(result as T))
    }
}

/**
 * This leaves the thread context untouched. Otherwise it starts, catches and delivers results in
 * the same way as the context variants.
 */
fun <T> (suspend () -> T).startCoroutineWithoutContext(
    completion: Continuation<T>
) {
    val actualCompletion = probeCoroutineCreated(completion)
    val result = try {
        startCoroutineUninterceptedOrReturn(actualCompletion)
    } catch (e: Throwable) {
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    if (result !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        actualCompletion.resumeWith(Result.success(result as T))
    }
}

fun <R, T> (suspend R.() -> T).startCoroutineWithReceiverWithoutContext(
    receiver: R,
    completion: Continuation<T>
) {
    val actualCompletion = probeCoroutineCreated(completion)
    val result = try {
        startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
    } catch (e: Throwable) {
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    if (result !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        actualCompletion.resumeWith(Result.success(result as T))
    }
}

/**
 * A synchronous throw is wrapped in CompletedExceptionally so that it follows the same path as a
 * failed result. A suspended block returns the marker at once. Any other result passes through B0,
 * and the returned state decides whether to suspend, throw, or return f2_2.h(state).
 */
internal fun <T, R> y_2<T>.startUndispatchedOrReturn(receiver: R, block: suspend R.() -> T): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = B0(result)
    // A state identical to f2_2.b is reported to the caller as a suspension.
    if (state === f2_2.b) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) {
        val exception = state.cause
        val continuation = this.f
        // When r0_2.d() is true and the continuation is a c_2, the exception passes through b0_2.a
        // first. Otherwise the cause is thrown as it is.
        throw if (r0_2.d() && continuation is c_2) b0_2.a(exception, continuation) else exception
    }
    return f2_2.h(state)
}

internal fun <T, R> y_2<T>.startUndispatchedOrReturnIgnoringTimeout(receiver: R, block: suspend R.() -> T): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = B0(result)
    // As in startUndispatchedOrReturn, this state is reported as a suspension.
    if (state === f2_2.b) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) {
        val exception = state.cause
        // A timeout raised by this coroutine itself is not rethrown; the block's own outcome is used instead
        if (exception !is TimeoutCancellationException || exception.coroutine !== this) {
            val continuation = this.f
            throw if (r0_2.d() && continuation is c_2) b0_2.a(exception, continuation) else exception
        }
        // Only a timeout from this same coroutine gets here. A block that failed for its own
        // reason still throws its own exception.
        if (result is CompletedExceptionally) {
            val blockException = result.cause
            val continuation = this.f
            throw if (r0_2.d() && continuation is c_2) b0_2.a(blockException, continuation) else blockException
        }
        // The block's raw result is returned here, not f2_2.h(state).
        return result
    }
    return f2_2.h(state)
}
