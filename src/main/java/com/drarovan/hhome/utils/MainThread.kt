package com.drarovan.hhome.utils

import android.os.Handler
import android.os.Looper
import io.reactivex.schedulers.Schedulers

/** Android's main thread as an RxJava scheduler. */
object MainThread {
    private val handler = Handler(Looper.getMainLooper())
    val scheduler = Schedulers.from { handler.post(it) }
}
