/*
 * Starts coroutines through the kotlinx dispatcher and reports start-up failures to a
 * continuation. Both start methods intercept a continuation and resume it with
 * UnitSingleton.INSTANCE through resumeCancellableWith. If that throws, resumeWithException
 * resumes the callback with a failed Result and then rethrows the same throwable to the caller.
 */
package app.coroutine;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

import app.util.UnitSingleton;

/**
 * <pre>
 *     desc  : 协程扩展类
 *
 * </pre>
 */

public final class CoroutinesKt {
    // 以失败结果恢复协程后，再把异常原样抛出
    public static final void resumeWithException(Continuation<?> continuation, Throwable e) {
        Result.Companion companion = Result.Companion;
        Object failure = ResultKt.createFailure(e);
        continuation.resumeWith(failure);
        // Rethrowing after the resume means the caller also sees the failure, not only the
        // callback.
        throw sneakyThrow(e);
    }

    public static final void startCoroutineSafely(Continuation<? super UnitSingleton> completion, Continuation<?> callback) {
        try {
            Continuation intercepted = IntrinsicsKt.intercepted(completion);
            Result.Companion companion = Result.Companion;
            Object object = UnitSingleton.INSTANCE;
            DispatchedContinuationKt.resumeCancellableWith(intercepted, object, null);
        } catch (Throwable e) {
            resumeWithException(callback, e);
        }
    }

    public static final <R, T> void startCoroutine(Function2<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver, Continuation<? super T> callback, Function1<? super Throwable, Unit> onCancellation) {
        try {
            // The coroutine built here runs block with receiver and completes into callback, but
            // does not start until it is resumed below.
            Continuation intercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, callback));
            Result.Companion companion = Result.Companion;
            // Resuming with UnitSingleton.INSTANCE starts the body, and onCancellation (which may
            // be null) goes to the dispatcher.
            DispatchedContinuationKt.resumeCancellableWith(intercepted, UnitSingleton.INSTANCE, onCancellation);
        } catch (Throwable e) {
            resumeWithException(callback, e);
        }
    }

    // 默认参数版本：掩码第 3 位置位时不传 onCancellation
    public static void startCoroutine$default(Function2 block, Object receiver, Continuation callback, Function1 onCancellation, int mask, Object unused) {
        // Example: mask 4 or 5 drops the passed onCancellation, while mask 0 or 3 keeps it.
        if ((mask & 4) != 0) {
            onCancellation = null;
        }

        CoroutinesKt.startCoroutine(block, receiver, callback, onCancellation);
    }

    // 绕过受检异常声明，直接抛出任意 Throwable
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // E is inferred at the call site, so any Throwable leaves without a throws clause, and the
        // return type lets callers write throw sneakyThrow(e).
        throw (E) thrown;
    }
}
