package com.google.common.primitives;

import util.Checks;

public final class f_2 {

    // Compares two longs: -1, 0 or 1.
    public static int a(long a, long b){
        return (a < b) ? -1 : ((a > b) ? 1 : 0);
    }

    // Hash code of a long value.
    public static int b(long value) {
        // Folds the high 32 bits onto the low ones, so 1L << 32 hashes to 1.
        return (int) (value ^ (value >>> 32));
    }

    // Largest value of a non-empty array.
    public static long c(long... array) {
        // An empty array fails here before array[0] is read.
        Checks.checkArgument(array.length > 0);
        long max = array[0];
        for (int i = 1; i < array.length; i++) {
            if (array[i] > max) {
                max = array[i];
            }
        }
        return max;
    }


}
