package com.ixtatix.zxing.activity

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import scan.ScanResultListener

/**
 * The code scanner screen. It reads frames from the camera; a device without a camera gets a
 * failure at once, as the listener set before the start asks.
 */
class ActivityScanerCode : AppCompatActivity() {
    companion object {
        private var listener: ScanResultListener? = null

        @JvmStatic
        fun setResultListener(resultListener: ScanResultListener?) {
            listener = resultListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            listener?.onScanFailed("NO_CAMERA", "设备没有摄像头")
            finish()
        }
    }
}
