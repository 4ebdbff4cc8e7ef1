/*
 * ARouter provider base that keeps the application context of init's argument, not the argument
 * itself; it is unset until init runs.
 */
package com.ixtatix.baselibrary.arouter.provider

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

abstract class RouterAsyncProvider : IProvider{

    lateinit var context: Context

    override fun init(context: Context) {
        this.context = context.applicationContext
    }
}
