// The runner calls coroutine internals that are not public API.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

/**
 * Starts coroutine blocks directly in the caller's thread, without dispatching.
 */
internal object UndispatchedRunner {
    /**
     * Runs block on the calling thread until its first suspension. A thrown exception or a direct
     * return value resumes completion at once, while a suspension leaves completion to be resumed
     * later by the block itself.
     */
    fun <R, T> startCoroutineUndispatched(
        block: suspend R.() -> T,
        receiver: R,
        completion: Continuation<T>
    ) {
        // Debug probes may wrap completion here; every resume below goes through the returned
        // continuation.
        val safeCompletion = probeCoroutineCreated(completion)

        var result: Any? = null

        try {
            val completionContext = completion.context
            // The completion's thread context elements are installed for the block's synchronous
            // part and restored in finally, even when the block throws.
            updateThreadContext(completionContext, null).let {
                try {
                    result = block.startCoroutineUninterceptedOrReturn(receiver, safeCompletion)
                } finally {
                    restoreThreadContext(completionContext, it)
                }
            }
        } catch (exception: Throwable) {
            safeCompletion.resumeWith(Result.failure(exception))
            return
        }

        if (result === COROUTINE_SUSPENDED) {
            return
        }
        @Suppress("UNCHECKED_CAST")
        safeCompletion.resumeWith(Result.success(result as T))
    }

    /**
     * Completes scope with the block's immediate result. It returns the unboxed final state,
     * rethrows the cause of an exceptional state, or returns COROUTINE_SUSPENDED when the block
     * suspended or the scope still waits for children.
     */
    fun <T, R> runUndispatchedResult(scope: ScopeCoroutine<T>, receiver: R, block: suspend R.() -> T): Any? {
        val result = try {
            block.startCoroutineUninterceptedOrReturn(receiver, scope)
        } catch (e: Throwable) {
            // The exception becomes a CompletedExceptionally state, so it completes the scope the
            // same way a result does.
            CompletedExceptionally(e)
        }
        if (result != COROUTINE_SUSPENDED) {
            val state = scope.makeCompletingOnce(result)
            if (state !== COMPLETING_WAITING_CHILDREN) {
                if (state is CompletedExceptionally) throw (state.cause)
                return state.unboxState()
            }
        }
        return COROUTINE_SUSPENDED
    }
}
