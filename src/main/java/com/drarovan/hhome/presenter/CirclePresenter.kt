package com.drarovan.hhome.presenter

import android.content.Context
import com.ixtatix.baselibrary.utils.AppUtils
import com.drarovan.hhome.model.ApplyMemberModel
import com.drarovan.hhome.model.CircleModel
import com.drarovan.hhome.model.CircleNotifyModel
import com.drarovan.hhome.model.CircleTypeModel
import com.drarovan.hhome.model.CommentModel
import com.drarovan.hhome.model.DynamicModel
import com.drarovan.hhome.model.UserModel
import com.drarovan.hhome.model.response.ListData
import com.drarovan.hhome.utils.Urls
import io.reactivex.Observable

/** Circles on the family app's server: their kinds, creating one, listing, applying to join and the applications, members, the user's home circle. */
class CirclePresenter(context: Context) : BasePresenter(context) {

    fun createCircle(img: String, circleTypeId: String, circleName: String, description: String): Observable<Any> =
        post(Urls.CIRCLE_CREATE, mapOf("img" to img, "circleTypeId" to circleTypeId, "circleName" to circleName, "description" to description))

    /** Every kind of circle, with whether the user follows it. */
    fun getCircleTypeList(): Observable<List<CircleTypeModel>> = post(Urls.CIRCLE_TYPE_LIST)

    fun addCircleType(circleTypeIds: List<String>): Observable<Any> = post(Urls.CIRCLE_TYPE_ADD, mapOf("circleTypeIds" to circleTypeIds))

    fun deleteCircleType(circleTypeId: String): Observable<Any> = post(Urls.CIRCLE_TYPE_DELETE, mapOf("circleTypeId" to circleTypeId))

    /** The circles the user created, passed. */
    fun getCreateCircleList(): Observable<List<CircleModel>> = post(Urls.CIRCLE_CREATED, mapOf("status" to 1))

    /** The circles the user created, still under review. */
    fun getApplyCircleList(): Observable<List<CircleModel>> = post(Urls.CIRCLE_CREATED, mapOf("status" to 0))

    fun applyCircle(circleId: String, content: String): Observable<Any> =
        post(Urls.CIRCLE_APPLY, mapOf("circleId" to circleId, "content" to content))

    private var page = 1

    /** A page of the circles of a kind ([circleTypeId] null: of every kind); [isRefresh] starts at the first page. */
    fun fetchCircles(isRefresh: Boolean, circleTypeId: String?): Observable<ListData<CircleModel>> =
        page(isRefresh, mapOf("circleTypeId" to circleTypeId))

    /** A page of the circles whose name holds [search]. */
    fun searchCircles(isRefresh: Boolean, search: String?): Observable<ListData<CircleModel>> =
        page(isRefresh, mapOf("search" to search))

    private fun page(isRefresh: Boolean, query: Map<String, Any?>): Observable<ListData<CircleModel>> {
        if (isRefresh) page = 1
        return post<ListData<CircleModel>>(Urls.CIRCLE_PAGE, query + mapOf("page" to page, "size" to 20)).doOnNext { page++ }
    }

    /** Changes the circle's fields that are not null. */
    fun updateCircle(circleId: String, img: String?, circleName: String?, description: String?, background: String?): Observable<Any> =
        post(Urls.CIRCLE_UPDATE, mapOf("circleId" to circleId, "img" to img, "circleName" to circleName, "description" to description, "background" to background))

    /** The circles the user is in. */
    fun getJoinCircle(): Observable<List<CircleModel>> = post(Urls.CIRCLE_JOINED)

    fun setHomeCircle(circleId: String): Observable<Any> = post(Urls.CIRCLE_HOME_SET, mapOf("circleId" to circleId))

    fun cancelHomeCircle(circleId: String): Observable<Any> = post(Urls.CIRCLE_HOME_CANCEL, mapOf("circleId" to circleId))

    /** A page of the applications to join the circle (its manager's). */
    fun getCircleApplyMembers(isRefresh: Boolean, circleId: String?): Observable<ListData<ApplyMemberModel>> {
        if (isRefresh) page = 1
        return post<ListData<ApplyMemberModel>>(Urls.CIRCLE_APPLY_PAGE, mapOf("circleId" to circleId, "page" to page, "size" to 20)).doOnNext { page++ }
    }

    fun passCircleApply(circleApplyId: String): Observable<Any> = post(Urls.CIRCLE_APPLY_PASS, mapOf("circleApplyId" to circleApplyId))

    fun refuseCircleApply(circleApplyId: String): Observable<Any> = post(Urls.CIRCLE_APPLY_REFUSE, mapOf("circleApplyId" to circleApplyId))

    /** A page of the circle's members other than its manager. */
    fun fetchMembers(isRefresh: Boolean, circleId: String?): Observable<ListData<UserModel>> {
        if (isRefresh) page = 1
        return post<ListData<UserModel>>(Urls.CIRCLE_MEMBER_PAGE, mapOf("circleId" to circleId, "page" to page, "size" to 20)).doOnNext { page++ }
    }

    /** The circle's manager(s). */
    fun fetchAdmins(circleId: String?): Observable<List<UserModel>> = post(Urls.CIRCLE_ADMINS, mapOf("circleId" to circleId))

    fun removeMember(circleId: String?, userId: String): Observable<Any> =
        post(Urls.CIRCLE_MEMBER_REMOVE, mapOf("circleId" to circleId, "userId" to userId))

    /** Posts a dynamic with the uploaded [fileNames] to the circle; answers its id. */
    fun addDynamic(circleId: String?, content: String, fileNames: List<String>): Observable<String> =
        post(Urls.DYNAMIC_ADD, mapOf("circleId" to circleId, "content" to content, "fileNames" to fileNames))

    fun getDynamicDetail(dynamicId: String?): Observable<DynamicModel> = post(Urls.DYNAMIC_DETAIL, mapOf("dynamicId" to dynamicId))

    fun deleteDynamic(dynamicId: String): Observable<Any> = post(Urls.DYNAMIC_DELETE, mapOf("dynamicId" to dynamicId))

    fun like(dynamicId: String?): Observable<Any> = post(Urls.DYNAMIC_LIKE, mapOf("dynamicId" to dynamicId))

    fun cancelLike(dynamicId: String?): Observable<Any> = post(Urls.DYNAMIC_LIKE_CANCEL, mapOf("dynamicId" to dynamicId))

    /** Comments on the dynamic ([topCommentId] "0") or replies under a comment, to [replyUserId] ("0": to the comment). */
    fun addComment(dynamicId: String?, content: String, topCommentId: String, replyUserId: String): Observable<Any> =
        post(Urls.DYNAMIC_COMMENT_ADD, mapOf("dynamicId" to dynamicId, "content" to content, "topCommentId" to topCommentId, "replyUserId" to replyUserId))

    fun deleteComment(dynamicId: String?, commentId: String): Observable<Any> =
        post(Urls.DYNAMIC_COMMENT_DELETE, mapOf("dynamicId" to dynamicId, "commentId" to commentId))

    /** A page of the dynamic's comments, each with its first replies. */
    fun getComments(isRefresh: Boolean, dynamicId: String?): Observable<ListData<CommentModel>> {
        if (isRefresh) page = 1
        return post<ListData<CommentModel>>(Urls.DYNAMIC_COMMENT_PAGE, mapOf("dynamicId" to dynamicId, "page" to page, "size" to 20)).doOnNext { page++ }
    }

    /** A page of the replies under the comment. */
    fun getCommentReplies(isRefresh: Boolean, dynamicId: String?, commentId: String): Observable<ListData<CommentModel>> {
        if (isRefresh) page = 1
        return post<ListData<CommentModel>>(Urls.DYNAMIC_COMMENT_REPLY_PAGE, mapOf("dynamicId" to dynamicId, "commentId" to commentId, "page" to page, "size" to 20)).doOnNext { page++ }
    }

    /** A page of the signed-in user's dynamics, newest first. */
    fun getMyDynamicList(isRefresh: Boolean): Observable<ListData<DynamicModel>> {
        if (isRefresh) page = 1
        return post<ListData<DynamicModel>>(Urls.DYNAMIC_MINE, mapOf("page" to page, "size" to 20)).doOnNext { page++ }
    }

    /**
     * A page of dynamics in [sortType] order: the circle's ([circleId]), else the square's by
     * [circleTypeId] ("-1": the circles the user joined, "0": the dynamics recommended to the square,
     * else the circles of that kind).
     */
    fun getDynamicList(isRefresh: Boolean, sortType: SortType, circleId: String?, circleTypeId: String?): Observable<ListData<DynamicModel>> {
        if (isRefresh) page = 1
        return post<ListData<DynamicModel>>(Urls.DYNAMIC_PAGE, mapOf("sortType" to sortType.code, "circleId" to circleId, "circleTypeId" to circleTypeId, "page" to page, "size" to 20)).doOnNext { page++ }
    }

    /** The circle's manager recommends the dynamic to the square ([recommend] true) or takes it back. */
    fun recommendDynamic(dynamicId: String, recommend: Boolean): Observable<Any> =
        post(Urls.DYNAMIC_RECOMMEND, mapOf("dynamicId" to dynamicId, "recommendFlag" to if (recommend) 1 else 0))

    /** A page of the dynamics whose text holds [search], in the circle [circleId] or (null) in every circle. */
    fun searchDynamics(isRefresh: Boolean, search: String, circleId: String?): Observable<ListData<DynamicModel>> {
        if (isRefresh) page = 1
        return post<ListData<DynamicModel>>(Urls.DYNAMIC_SEARCH, mapOf("search" to search, "circleId" to circleId, "page" to page, "size" to 20)).doOnNext { page++ }
    }

    /** A page of the likes and comments the user gave on the circles' dynamics, newest first. */
    fun getMyCircleMessage(isRefresh: Boolean): Observable<ListData<CircleNotifyModel>> {
        if (isRefresh) page = 1
        return post<ListData<CircleNotifyModel>>(Urls.CIRCLE_NOTIFY_MINE, mapOf("page" to page, "size" to 20)).doOnNext { page++ }
    }

    /** On the application's context. */
    constructor() : this(AppUtils.getApp())

    /** The circle as the signed-in user sees it (adminFlag, homeFlag, joinCircleTime). */
    fun getCircleDetail(circleId: String?): Observable<CircleModel> = post(Urls.CIRCLE_DETAIL, mapOf("circleId" to circleId))

    /** How many applications to join the circle wait for its manager. */
    fun getApplyUnreadCount(circleId: String): Observable<Int> = post(Urls.CIRCLE_APPLY_UNREAD, mapOf("circleId" to circleId))

    /** A member leaves the circle. */
    fun quitCircle(circleId: String): Observable<Any> = post(Urls.CIRCLE_QUIT, mapOf("circleId" to circleId))

    /** The manager dissolves the circle. */
    fun deleteCircle(circleId: String): Observable<Any> = post(Urls.CIRCLE_DELETE, mapOf("circleId" to circleId))
}
