package app.coroutine;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt__IntrinsicsJvmKt;

import app.util.CoroutineResultKt;
import app.util.UnitSingleton;

import z5.l_2;
import z5.p_2;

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
        Object failure = Result.a(CoroutineResultKt.createFailure(e));
        continuation.resumeWith(failure);
        // sneakyThrow never returns. The outer throw only marks this path as ending, and the
        // caller receives e unchanged.
        throw sneakyThrow(e);
    }

    public static final void startCoroutineSafely(Continuation<? super UnitSingleton> completion, Continuation<?> callback) {
        // Any throwable while starting resumes the callback with a failure and is then rethrown,
        // so it reaches both the callback and this caller.
        try {
            Continuation intercepted = IntrinsicsKt__IntrinsicsJvmKt.b(completion);
            Result.Companion companion = Result.Companion;
            Object object = Result.a(UnitSingleton.INSTANCE);
            kotlinx.coroutines.internal.g_2.c(intercepted, object, null, 2, null);
        } catch (Throwable e) {
            resumeWithException(callback, e);
        }
    }

    public static final <R, T> void startCoroutine(p_2<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver, Continuation<? super T> callback, l_2<? super Throwable, UnitSingleton> onCancellation) {
        // The callback receives start failures before they are rethrown. Exceptions raised later
        // inside the block do not pass through this catch.
        try {
            Continuation intercepted = IntrinsicsKt__IntrinsicsJvmKt.b(IntrinsicsKt__IntrinsicsJvmKt.a(block, receiver, callback));
            Result.Companion companion = Result.Companion;
            kotlinx.coroutines.internal.g_2.b(intercepted, Result.a(UnitSingleton.INSTANCE), onCancellation);
        } catch (Throwable e) {
            resumeWithException(callback, e);
        }
    }

    // 默认参数版本：掩码第 3 位置位时不传 onCancellation
    public static void startCoroutine$default(p_2 block, Object receiver, Continuation callback, l_2 onCancellation, int mask, Object unused) {
        // Bit value 4 is set when the argument was omitted. For example, mask 4 drops
        // onCancellation, and mask 0 passes it on as given.
        if ((mask & 4) != 0) {
            onCancellation = null;
        }

        CoroutinesKt.startCoroutine(block, receiver, callback, onCancellation);
    }

    // 绕过受检异常声明，直接抛出任意 Throwable
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
