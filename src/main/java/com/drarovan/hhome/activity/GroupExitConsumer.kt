/*
 * For every value received, discards it, shows a fixed toast text and then posts the TYPE_CHAT
 * event.
 */
package com.drarovan.hhome.activity

import com.yancy.yykit.utils.ToastKit
import com.drarovan.hhome.utils.EventBus
import io.reactivex.functions.Consumer

private class GroupExitConsumer<T> : Consumer<T> {
    override fun accept(p0: T) {
        ToastKit.show("退出群聊成功")
        EventBus.post("TYPE_CHAT")
    }

    companion object {
        val instance = GroupExitConsumer<Any>()
    }
}
