/*
 * ARouter provider base that keeps init's Context exactly as given; context is unset until init
 * runs.
 */
package com.ixtatix.baselibrary.arouter.provider

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

abstract class RouterApplicationProvider : IProvider {

    lateinit var context: Context

    override fun init(context: Context) {
        this.context = context
    }

}
