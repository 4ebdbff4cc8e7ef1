package com.drarovan.hhome.store

import com.drarovan.hhome.model.FamilyModel
import com.tencent.imsdk.v2.V2TIMConversation

/** The families of the signed-in user, as the screens last loaded them. */
object FamilyRepository {
    private val families = ArrayList<FamilyModel>()

    fun getFamilies(): List<FamilyModel> = families

    fun setFamilies(list: List<FamilyModel>) {
        families.clear()
        families.addAll(list)
    }

    private val conversations = ArrayList<V2TIMConversation>()
    private var unreadApplyCount = 0

    /** The user's IM conversations as last loaded. */
    fun getConversations(): MutableList<V2TIMConversation> = conversations

    /** Unread applications to be friends, as the server last counted them. */
    fun getUnreadApplyCount(): Int = unreadApplyCount

    fun setUnreadApplyCount(count: Int) {
        unreadApplyCount = count
    }
}
