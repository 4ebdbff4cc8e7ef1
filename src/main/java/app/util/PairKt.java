/*
 * Static helper that wraps two values in a kotlin.Pair, keeping the argument order.
 */
package app.util;

import kotlin.Pair;

/**
 * 创建 Pair
 */
public final class PairKt {

    public static final <A, B> Pair<A, B> pairOf(A first, B second) {
        return new Pair<>(first, second);
    }
}
