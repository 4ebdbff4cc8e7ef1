/*
 * Lets the fullscreen button rotate or toggle fullscreen through the player's OrientationUtils.
 */
package com.drarovan.hhome.activity

import android.view.View

import com.shuyu.gsyvideoplayer.utils.OrientationUtils

internal class FullscreenClickListener(
        private val orientationUtils: OrientationUtils) : View.OnClickListener {

    override fun onClick(v: View) {
        orientationUtils.resolveByClick()
    }
}
