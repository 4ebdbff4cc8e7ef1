package com.teltetra.lychee.http.core

import java.io.File
import java.io.FileOutputStream
import java.io.RandomAccessFile

/**
 * Opens the file for writing from byte [range] on: what lies after it is cut off (a new file for
 * 0), so a download resumed at that range continues the bytes already there.
 */
fun File.k(range: Long): RangeFileOutputStream {
    val start = b(range)
    if (start > 0) {
        RandomAccessFile(this, "rw").use { it.setLength(start) }
    }
    return RangeFileOutputStream(this, start)
}

/** The offset a transfer resumes from: the range done so far, never below 0. */
fun b(range: Long): Long = range.coerceAtLeast(0L)

/** A file written from [start] on; the bytes before it are kept. */
class RangeFileOutputStream(val file: File, val start: Long) : FileOutputStream(file, start > 0)
