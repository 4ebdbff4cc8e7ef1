package com.drarovan.hhome.activity

import android.view.View

import com.shuyu.gsyvideoplayer.utils.OrientationUtils

/**
 * Delegates every fullscreen-button click to the shared OrientationUtils instance.
 */
class FullscreenClickListener(private val utils: OrientationUtils) : View.OnClickListener {

    override fun onClick(v: View) {
        utils.resolveByClick()
    }
}
