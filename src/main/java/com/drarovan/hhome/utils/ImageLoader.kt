package com.drarovan.hhome.utils

import android.app.Activity
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/** Loads pictures into the screens' views (Glide). */
object ImageLoader {
    fun with(activity: Activity): RequestManager = Glide.with(activity)

    fun with(view: View): RequestManager = Glide.with(view)
}
