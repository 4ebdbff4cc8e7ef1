package com.velritor.commonlibrary.widget.wheelpicker

import android.content.Context
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout

/**
 * The linked year and term wheels of the app's pickers.
 */
class MyLinkageWheelLayout(context: Context) : LinkageWheelLayout(context)
