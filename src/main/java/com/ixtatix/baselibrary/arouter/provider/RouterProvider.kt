/*
 * ARouter provider base that stores init's Context exactly as given; reading context before init
 * throws.
 */
package com.ixtatix.baselibrary.arouter.provider

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

abstract class RouterProvider : IProvider {

    lateinit var context: Context

    override fun init(context: Context) {
        this.context = context
    }
}
