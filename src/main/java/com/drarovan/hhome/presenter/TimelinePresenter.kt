package com.drarovan.hhome.presenter

import android.content.Context
import com.drarovan.hhome.model.CommentModel
import com.drarovan.hhome.model.response.ListData
import com.drarovan.hhome.utils.Urls
import io.reactivex.Observable

/** The comments of a family's timeline entries on the family app's server. */
class TimelinePresenter(context: Context) : BasePresenter(context) {
    private var page = 1

    /** A page of the replies under the entry's comment. */
    fun getCommentReplies(isRefresh: Boolean, timelineId: String?, commentId: String): Observable<ListData<CommentModel>> {
        if (isRefresh) page = 1
        return post<ListData<CommentModel>>(Urls.TIMELINE_COMMENT_REPLY_PAGE, mapOf("timelineId" to timelineId, "commentId" to commentId, "page" to page, "size" to 20)).doOnNext { page++ }
    }

    fun addComment(timelineId: String?, content: String, topCommentId: String, replyUserId: String): Observable<Any> =
        post(Urls.TIMELINE_COMMENT_ADD, mapOf("timelineId" to timelineId, "content" to content, "topCommentId" to topCommentId, "replyUserId" to replyUserId))

    fun deleteComment(timelineId: String?, commentId: String): Observable<Any> =
        post(Urls.TIMELINE_COMMENT_DELETE, mapOf("timelineId" to timelineId, "commentId" to commentId))
}
