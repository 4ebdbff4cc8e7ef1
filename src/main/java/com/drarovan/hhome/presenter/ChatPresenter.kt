package com.drarovan.hhome.presenter

import android.content.Context
import com.drarovan.hhome.model.ApplyUserModel
import com.drarovan.hhome.model.ChatRecordModel
import com.drarovan.hhome.model.ChatSearchModel
import com.drarovan.hhome.model.DynamicModel
import com.drarovan.hhome.model.EventModel
import com.drarovan.hhome.model.FriendDetailModel
import com.drarovan.hhome.model.GroupChatModel
import com.drarovan.hhome.model.UserModel
import com.drarovan.hhome.model.response.ListData
import com.drarovan.hhome.store.FamilyRepository
import com.drarovan.hhome.utils.Urls
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus

/** Chats and contacts on the family app's server: friends and applications, group chats, chat records, a contact's dynamics. */
class ChatPresenter(context: Context) : BasePresenter(context) {
    private var page = 1

    /** A page of the dynamics the user [userId] posted, newest first. */
    fun getCommonDynamicList(isRefresh: Boolean, userId: String?): Observable<ListData<DynamicModel>> {
        if (isRefresh) page = 1
        return post<ListData<DynamicModel>>(Urls.USER_DYNAMIC_PAGE, mapOf("userId" to userId, "page" to page, "size" to 20)).doOnNext { page++ }
    }

    private var applyPage = 1
    private var memberPage = 1
    private var recordUserPage = 1
    private var recordSearchPage = 1
    private var recordMediaPage = 1

    /** The signed-in user's friends. */
    fun fetchFriendList(): Observable<List<UserModel>> = post(Urls.CHAT_FRIEND_LIST)

    /** How many applications to be friends the user has not read (kept in [FamilyRepository]). */
    fun unreadCount(): Observable<Int> =
        post<Int>(Urls.CHAT_FRIEND_APPLY_UNREAD).doOnNext { FamilyRepository.setUnreadApplyCount(it) }

    /** The user [userId] as the signed-in user sees them; with [groupId], also as a member of that group. */
    fun getFriendDetail(userId: String?, groupId: String? = null): Observable<FriendDetailModel> =
        post(Urls.CHAT_FRIEND_DETAIL, mapOf("userId" to userId, "groupId" to groupId))

    /** Ends the friendship; the screens hear it as event 620 with the user's id. */
    fun deleteFriend(userId: String?): Observable<Any> =
        post<Any>(Urls.CHAT_FRIEND_DELETE, mapOf("userId" to userId)).doOnNext { EventBus.getDefault().post(EventModel(620, userId)) }

    /** Asks [beApplyUserId] to be friends, with a reason and where the user found them ([com.drarovan.hhome.model.FriendSource]). */
    fun applyFriend(beApplyUserId: String?, applyReason: String, friendSource: Int): Observable<Any> =
        post(Urls.CHAT_FRIEND_APPLY, mapOf("beApplyUserId" to beApplyUserId, "applyReason" to applyReason, "friendSource" to friendSource))

    /** A page of the applications to be friends sent to the user, newest first. */
    fun getApplyList(isRefresh: Boolean): Observable<ListData<ApplyUserModel>> {
        if (isRefresh) applyPage = 1
        return post<ListData<ApplyUserModel>>(Urls.CHAT_FRIEND_APPLY_PAGE, mapOf("page" to applyPage, "size" to 20)).doOnNext { applyPage++ }
    }

    /** Marks the user's applications read. */
    fun readApplyMessage(): Observable<Any> =
        post<Any>(Urls.CHAT_FRIEND_APPLY_READ).doOnNext { FamilyRepository.setUnreadApplyCount(0) }

    /** Passes an application: the two are friends; the screens hear it as event 621. */
    fun passApply(applyId: String): Observable<Any> =
        post<Any>(Urls.CHAT_FRIEND_APPLY_PASS, mapOf("applyId" to applyId)).doOnNext { EventBus.getDefault().post(EventModel(621)) }

    /** The id of the user of [mobile], 0 when there is none. */
    fun getUserIdByMobile(mobile: String): Observable<Int> = post(Urls.CHAT_USER_MOBILE, mapOf("mobile" to mobile))

    /** The group chats the user is in. */
    fun getGroupList(): Observable<List<GroupChatModel>> = post(Urls.CHAT_GROUP_LIST)

    fun getGroupInfo(groupId: String?): Observable<GroupChatModel> = post(Urls.CHAT_GROUP_INFO, mapOf("groupId" to groupId))

    /** A page of [size] members of the group, its owner first. */
    fun getGroupMembers(isRefresh: Boolean, groupId: String?, size: Int): Observable<ListData<UserModel>> {
        if (isRefresh) memberPage = 1
        return post<ListData<UserModel>>(Urls.CHAT_GROUP_MEMBER_PAGE, mapOf("groupId" to groupId, "page" to memberPage, "size" to size)).doOnNext { memberPage++ }
    }

    /**
     * Chat records of a conversation (the user [objectId] or, [isGroup], the group) from [msgTime]:
     * orderType 1 the records up to it, newest first; 0 those after it, oldest first.
     */
    fun getChatRecords(isGroup: Boolean, objectId: String?, msgTime: Long?, orderType: Int): Observable<List<ChatRecordModel>> =
        post(Urls.CHAT_RECORD_LIST, mapOf("isGroup" to isGroup, "objectId" to objectId, "msgTime" to msgTime, "orderType" to orderType, "size" to 20))

    /** A page of what the member [userId] said in the group, newest first. */
    fun getChatRecordsByUser(isRefresh: Boolean, groupId: String?, userId: String?): Observable<ListData<ChatRecordModel>> {
        if (isRefresh) recordUserPage = 1
        return post<ListData<ChatRecordModel>>(Urls.CHAT_RECORD_USER_PAGE, mapOf("groupId" to groupId, "userId" to userId, "page" to recordUserPage, "size" to 20)).doOnNext { recordUserPage++ }
    }

    /** A page of a conversation's text records holding [search], newest first. */
    fun searchChatRecord(isRefresh: Boolean, isGroup: Boolean, objectId: String?, search: String): Observable<ListData<ChatRecordModel>> {
        if (isRefresh) recordSearchPage = 1
        return post<ListData<ChatRecordModel>>(Urls.CHAT_RECORD_SEARCH, mapOf("isGroup" to isGroup, "objectId" to objectId, "search" to search, "page" to recordSearchPage, "size" to 20)).doOnNext { recordSearchPage++ }
    }

    /** The friends, group chats and chat records matching [search]. */
    fun searchConversation(search: String): Observable<ChatSearchModel> = post(Urls.CHAT_SEARCH, mapOf("search" to search))

    /** A page of a conversation's records of one kind ([com.drarovan.hhome.model.MsgTypeNum]), newest first. */
    fun getChatRecordMedia(isRefresh: Boolean, isGroup: Boolean, objectId: String?, msgType: Int): Observable<ListData<ChatRecordModel>> {
        if (isRefresh) recordMediaPage = 1
        return post<ListData<ChatRecordModel>>(Urls.CHAT_RECORD_MEDIA_PAGE, mapOf("isGroup" to isGroup, "objectId" to objectId, "msgType" to msgType, "page" to recordMediaPage, "size" to 20)).doOnNext { recordMediaPage++ }
    }
}
