/*
 * Finds where one byte array first occurs inside another. It tries each start offset in turn and
 * compares byte by byte.
 */
package com.google.common.primitives;

import util.Checks;

public final class b_2 {

    // Index of the first occurrence of sequenceBytes in datasetBytes, or -1 if absent.
    public static int a(byte[] datasetBytes, byte[] sequenceBytes) {
        Checks.checkNotNull(datasetBytes, "array");
        Checks.checkNotNull(sequenceBytes, "target");
        // An empty target matches at offset 0 even when the dataset is also empty, so this returns
        // before the scan.
        if (sequenceBytes.length == 0) {
            return 0;
        }
        outer:
        for (int i = 0; i < datasetBytes.length - sequenceBytes.length + 1; i++) {
            for (int j = 0; j < sequenceBytes.length; j++) {
                if (datasetBytes[i + j] != sequenceBytes[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

}
