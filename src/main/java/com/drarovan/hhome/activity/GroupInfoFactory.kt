/*
 * Shared factory that builds a new ChatGroupMemberProvider on every call, so providers are never
 * reused.
 */
package com.drarovan.hhome.activity

import com.drarovan.hhome.adapter.ChatGroupMemberProvider

private class GroupInfoFactory : Function0<ChatGroupMemberProvider> {
    override fun invoke(): ChatGroupMemberProvider = ChatGroupMemberProvider()

    companion object {
        val instance = GroupInfoFactory()
    }
}
