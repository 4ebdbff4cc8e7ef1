/*
 * Factory giving a new empty MessageInfo ArrayList on every call, so no two callers share a list.
 */
package com.drarovan.hhome.activity

import com.drarovan.hhome.model.MessageInfo

private class MessageListFactory : Function0<ArrayList<MessageInfo>> {
    override fun invoke(): ArrayList<MessageInfo> = arrayListOf()

    companion object {
        val instance = MessageListFactory()
    }
}
