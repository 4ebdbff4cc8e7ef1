package com.velritor.commonlibrary.widget

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * A tab navigator whose tabs share the whole width by their adapter weights.
 */
class CommonNavigator2(context: Context) : CommonNavigator(context) {
    init {
        adjustMode = true
    }
}
