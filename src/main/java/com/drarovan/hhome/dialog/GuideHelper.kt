package com.drarovan.hhome.dialog

import android.content.Context
import com.drarovan.hhome.activity.BrowserActivity
import com.drarovan.hhome.utils.Urls

object GuideHelper {
    /** The guide to the app, a page of its server. */
    fun show(context: Context) {
        BrowserActivity.start(context, Urls.BASE_URL + Urls.GUIDE, "使用指南")
    }
}
