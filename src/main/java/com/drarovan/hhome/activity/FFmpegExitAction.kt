/*
 * Gives one shared no-argument action that calls exit on the RxFFmpegInvoke singleton when
 * invoked.
 */
package com.drarovan.hhome.activity

import io.microshow.rxffmpeg.RxFFmpegInvoke

private class FFmpegExitAction : Function0<Unit> {
    override fun invoke() =
        RxFFmpegInvoke.getInstance().exit()

    companion object {
        val instance = FFmpegExitAction()
    }
}
