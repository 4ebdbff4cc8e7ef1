package com.drarovan.hhome.utils

import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/** Timers on the main thread. */
object RxTimer {
    /** Counts down from seconds to 1, one a second, then completes. */
    fun countDown(seconds: Int): Observable<Int> =
        Observable.interval(0, 1, TimeUnit.SECONDS, MainThread.scheduler)
            .take(seconds.toLong())
            .map { seconds - it.toInt() }
}
