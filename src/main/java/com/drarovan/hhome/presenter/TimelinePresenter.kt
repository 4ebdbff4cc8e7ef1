/*
 * Wraps the timeline endpoints in Urls, one post per method, each returning the decoded answer as
 * an Observable. The two paged lists share one page counter, which a refresh resets and each
 * received page advances. A caller switching between comment replies and timeline entries must
 * refresh first, or it continues the other list's count.
 */
package com.drarovan.hhome.presenter

import android.content.Context
import com.drarovan.hhome.model.CommentModel
import com.drarovan.hhome.model.LabelModel
import com.drarovan.hhome.model.TimelineModel
import com.drarovan.hhome.model.response.ListData
import com.drarovan.hhome.utils.Urls
import io.reactivex.Observable

/** A family's timeline entries, their labels, likes and comments on the family app's server. */
class TimelinePresenter(context: Context) : BasePresenter(context) {
    /**
     * Shared by getCommentReplies and getTimelineList. After three timeline pages it is 4, so a
     * non-refresh reply request asks for page 4.
     */
    private var page = 1

    /** A page of the replies under the entry's comment. */
    fun getCommentReplies(isRefresh: Boolean, timelineId: String?, commentId: String): Observable<ListData<CommentModel>> {
        if (isRefresh) page = 1
        // The map is built when the method is called, so two calls made before the first page
        // arrives both ask for the same page. If a request fails, doOnNext does not run, so a
        // retry asks for the same page again.
        return post<ListData<CommentModel>>(Urls.TIMELINE_COMMENT_REPLY_PAGE, mapOf("timelineId" to timelineId, "commentId" to commentId, "page" to page, "size" to 20)).doOnNext { page++ }
    }

    /**
     * topCommentId and replyUserId are required, non-null strings.
     */
    fun addComment(timelineId: String?, content: String, topCommentId: String, replyUserId: String): Observable<Any> =
        post(Urls.TIMELINE_COMMENT_ADD, mapOf("timelineId" to timelineId, "content" to content, "topCommentId" to topCommentId, "replyUserId" to replyUserId))

    fun deleteComment(timelineId: String?, commentId: String): Observable<Any> =
        post(Urls.TIMELINE_COMMENT_DELETE, mapOf("timelineId" to timelineId, "commentId" to commentId))

    /** A page of the family's entries, newest first; a label's id ("" for all) narrows them to that label. */
    fun getTimelineList(isRefresh: Boolean, familyId: String, labelId: String): Observable<ListData<TimelineModel>> {
        if (isRefresh) page = 1
        // The page counter advances only after a page arrives. A refresh resets it to 1 and then
        // requests page 1, leaving the counter at 2.
        return post<ListData<TimelineModel>>(Urls.TIMELINE_PAGE, mapOf("familyId" to familyId, "labelId" to labelId, "page" to page, "size" to 20)).doOnNext { page++ }
    }

    /** Posts an entry with text, the uploaded files' urls and labels. */
    fun addTimeline(familyId: String?, content: String? = null, fileUrls: List<String> = emptyList(), labelIds: List<String> = emptyList()): Observable<Any> =
        post(Urls.TIMELINE_ADD, mapOf("familyId" to familyId, "content" to content, "fileUrls" to fileUrls, "labelIds" to labelIds))

    fun getTimelineDetail(timelineId: String): Observable<TimelineModel> = post(Urls.TIMELINE_DETAIL, mapOf("timelineId" to timelineId))

    fun deleteTimeline(timelineId: String): Observable<Any> = post(Urls.TIMELINE_DELETE, mapOf("timelineId" to timelineId))

    /**
     * No liked state is kept here. The caller decides whether to call like or cancelLike.
     */
    fun like(timelineId: String): Observable<Any> = post(Urls.TIMELINE_LIKE, mapOf("timelineId" to timelineId))

    fun cancelLike(timelineId: String): Observable<Any> = post(Urls.TIMELINE_LIKE_CANCEL, mapOf("timelineId" to timelineId))

    /** The entry's comments, each with its replies. */
    fun getComments(timelineId: String): Observable<ListData<CommentModel>> =
        post(Urls.TIMELINE_COMMENT_PAGE, mapOf("timelineId" to timelineId, "page" to 1, "size" to 100))

    fun getLabelList(familyId: String?): Observable<List<LabelModel>> = post(Urls.LABEL_LIST, mapOf("familyId" to familyId))

    /**
     * Returns the new label as a LabelModel, while deleteLabel's answer is untyped.
     */
    fun addLabel(familyId: String?, labelName: String): Observable<LabelModel> = post(Urls.LABEL_ADD, mapOf("familyId" to familyId, "labelName" to labelName))

    fun deleteLabel(labelId: String): Observable<Any> = post(Urls.LABEL_DELETE, mapOf("labelId" to labelId))
}
