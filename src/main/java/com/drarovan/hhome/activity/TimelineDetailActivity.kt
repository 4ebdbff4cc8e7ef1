/*
 * Shows one timeline entry with its comments, and lets the user like it, share it, comment on it,
 * reply to comments and delete comments. loadData fetches the entry and its comments separately
 * into timelineList and commentList, and showItems merges them into mItems, the list behind the
 * MultiTypeAdapter. The comment and reply menus set replyCommentId, replyUserId and replyHint; the
 * hint appears in the input when the keyboard opens, and the next sent comment carries the IDs and
 * then resets them. Each successful like, comment or delete reloads both lists from the presenter.
 */
package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.drarovan.hhome.adapter.CommentBinder
import com.drarovan.hhome.dialog.ShareDialog
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.model.TimelineLikeStatus
import com.drarovan.hhome.presenter.TimelinePresenter
import com.drarovan.hhome.store.UserStore
import com.drarovan.hhome.utils.Urls
import com.yancy.yykit.utils.ClickKit
import com.yancy.yykit.widget.ActionSheet
import com.yancy.yykit.dialog.MessageDialog
import com.yancy.yykit.utils.ToastKit
import com.drarovan.hhome.R
import com.drarovan.hhome.binder.TimelineCardBinder
import com.drarovan.hhome.binder.TimelineTextBinder
import com.drarovan.hhome.model.CommentModel
import com.drarovan.hhome.model.TimelineModel
import com.drarovan.hhome.utils.KeyboardUtils
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_timeline_detail.*

/**
 * 时间轴详情页
 */
class TimelineDetailActivity : PageActivity(R.layout.activity_timeline_detail, "时间轴") {

    private val commentList by lazy { ArrayList<Any>() } // 评论列表
    // Holds the same entry twice, so the linker renders it once as text (position 0) and once as a
    // card (position 1).
    private val timelineList by lazy { ArrayList<Any>() }
    private val replyList by lazy { ArrayList<Any>() }
    private val timelineTextBinder by lazy { TimelineTextBinder() }

    // 时间轴条目类型选择：位置 1 用卡片样式，其余用文本样式
    private val timelineLinker = { position: Int, _: TimelineModel ->
        if (position == 1) TimelineCardBinder::class else TimelineTextBinder::class
    }

    // "0" in replyCommentId and replyUserId means a plain comment on the entry; the menus point
    // them at a comment or reply, and sendComment resets all three after a successful send.
    private var replyCommentId = "0"
    private var replyUserId = "0"
    private var replyHint = "写评论..."

    // 键盘弹出时按当前回复对象更新输入框提示
    fun onSoftKeyboardStateChanged(shown: Boolean, height: Int) {
        // Only the shown state is handled: the hint is refreshed each time the keyboard opens, so
        // a target picked in a menu shows up once the delayed keyboard request lands.
        if (shown) {
            edit_comment.hint = replyHint
        }
    }

    // 删除评论
    private fun deleteComment(commentId: String) {
        // Only CommentModel entries are matched, and only the first one with this id is removed.
        // Nothing is removed here if none matches (a reply).
        val commentIndex = commentList.indexOfFirst { it is CommentModel && it.id == commentId }
        if (commentIndex >= 0) {
            commentList.removeAt(commentIndex)
        }
        // A reply sits inside its comment's row: the comments are loaded again once it is deleted.
        addSubscribe(mTimelinePresenter.deleteComment(timelineId, commentId).doOnNext { loadData() }.subscribe(DeleteSuccessConsumer, { ErrorHandler.handle(it, this); loadData() }))
        // The local removal is drawn at once, before the server answers; the reload on both
        // success and error then replaces commentList with the server's list.
        showItems()
    }

    //评论底部菜单点击
    inner class CommentMenuListener(private val items: ArrayList<String>, private val comment: CommentModel) : (Int) -> Unit {
        override fun invoke(position: Int) {
            // items is the same list the ActionSheet was shown with, so the tapped position maps
            // back to its label.
            when (items[position]) {
                "回复" -> {
                    replyCommentId = comment.id ?: "0"
                    // A reply to a top-level comment targets no particular user, unlike
                    // ReplyMenuListener, which passes the reply author's id.
                    replyUserId = "0"
                    replyHint = "回复${comment.user?.nickName}："
                    // Focus is requested 150 ms later on a new Handler; opening the keyboard then
                    // fires onSoftKeyboardStateChanged, which puts replyHint into the input.
                    Handler().postDelayed(FocusCommentInputRunnable(), 150L)
                }
                "删除评论" -> {
                    MessageDialog(this@TimelineDetailActivity).also {
                        it.setMessage("是否删除改评论？")
                        it.setNegativeButton("取消")
                        it.setPositiveButton("确定", DeleteCommentAction())
                        it.show()
                    }
                }
            }
        }

        //删除评论
        private inner class DeleteCommentAction : () -> Boolean {
            override fun invoke(): Boolean {
                // comment.id!! throws if the comment has no id, whereas the reply branch falls
                // back to "0".
                deleteComment(comment.id!!)
                return true
            }
        }

        //弹出键盘
        private inner class FocusCommentInputRunnable : Runnable {
            override fun run() {
                KeyboardUtils.showKeyboard(edit_comment)
            }
        }
    }

    inner class ReplyMenuListener(private val items: ArrayList<String>, private val comment: CommentModel, private val reply: CommentModel) : (Int) -> Unit {
        override fun invoke(position: Int) {
            when (items[position]) {
                "回复" -> {
                    replyCommentId = reply.id ?: "0"
                    // The reply's id becomes the comment target, and the user id and hint name
                    // come from the reply's author.
                    replyUserId = reply.user?.id ?: "0"
                    replyHint = "回复${reply.user?.nickName}："
                    Handler().postDelayed(FocusReplyInputRunnable(), 150L)
                }
                "删除评论" -> {
                    MessageDialog(this@TimelineDetailActivity).also {
                        it.setMessage("是否删除改评论？")
                        it.setNegativeButton("取消")
                        it.setPositiveButton("确定", DeleteReplyAction())
                        it.show()
                    }
                }
            }
        }


        private inner class DeleteReplyAction : () -> Boolean {
            override fun invoke(): Boolean {
                deleteComment(reply.id!!)
                return true
            }
        }


        private inner class FocusReplyInputRunnable : Runnable {
            override fun run() {
                KeyboardUtils.showKeyboard(edit_comment)
            }
        }
    }

    //软键盘状态监听
    class SoftKeyboardStateFunction(private val activity: TimelineDetailActivity) : (Boolean, Int) -> Unit {
        /**
         * Forwards every keyboard change to the activity, which reacts only when the keyboard
         * appears.
         */
        override fun invoke(shown: Boolean, height: Int) = activity.onSoftKeyboardStateChanged(shown, height)
    }

    object NoOpConsumer : Consumer<Any> {
        override fun accept(obj: Any) {}
    }

    object DeleteSuccessConsumer : Consumer<Any> {
        /**
         * Used only by deleteComment; doOnNext has already started the reload before this toast
         * shows, and errors bypass it.
         */
        override fun accept(obj: Any) {
            ToastKit.show("删除成功")
        }
    }

    // Read on first use; start() supplies it, and a missing extra throws at that point.
    private val timelineId by lazy { intent.getStringExtra("timelineId")!! }
    private val mTimelinePresenter by lazy { TimelinePresenter(this) }
    private val mItems = ArrayList<Any>()
    // mItems is the adapter's live list; showItems changes it in place and never replaces it.
    private val mAdapter by lazy { MultiTypeAdapter(mItems) }
    private var timeline: TimelineModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        isClickIntercept = false
        super.onCreate(savedInstanceState)
        // Accessing keyboardListener here creates it, and onDestroy removes this same instance.
        KeyboardUtils.addKeyboardListener(window, keyboardListener)
    }

    private val keyboardListener by lazy { KeyboardUtils.createKeyboardListener(window, SoftKeyboardStateFunction(this)) }

    override fun onDestroy() {
        KeyboardUtils.removeKeyboardListener(window, keyboardListener)
        super.onDestroy()
    }

    override fun onContentChanged() {
        // onContentChanged runs once the layout is set, so the views exist here; the binders are
        // registered before the adapter is attached and before the first load.
        super.onContentChanged()
        // The entry's text first, then its card (author, labels, pictures, likes), then its comments.
        mAdapter.register(TimelineModel::class).to(timelineTextBinder, TimelineCardBinder()).withKotlinClassLinker(timelineLinker)
        mAdapter.register(CommentModel::class.java, CommentBinder().apply { setOnActionListener(::onCommentAction) })
        findViewById<RecyclerView>(R.id.recycler_view).adapter = mAdapter
        ClickKit.onClick(findViewById(R.id.btn_send)) { sendComment() }
        ClickKit.onClick(findViewById(R.id.btn_like)) { like() }
        ClickKit.onClick(findViewById(R.id.btn_share)) {
            // Sharing does nothing until the entry has loaded; the picture is the first file's
            // thumbnail, or null when there are no files.
            timeline?.let {
                ShareDialog.show(supportFragmentManager, this, "家家", it.content ?: "", Urls.timelineShareUrl(timelineId), it.files?.getOrNull(0)?.thumbUrl)
            }
        }
        loadData()
    }

    private fun loadData() {
        // The two requests run independently and either may finish first; each calls showItems,
        // which merges whatever both lists hold at that moment.
        addSubscribe(mTimelinePresenter.getTimelineDetail(timelineId).subscribe({
            timeline = it
            timelineList.clear()
            timelineList.addAll(listOf(it, it))
            // The button's selected state mirrors likeFlag, which like() reads to choose between
            // like and cancel.
            findViewById<android.view.View>(R.id.btn_like).isSelected = it.likeFlag == TimelineLikeStatus.Check.code
            showItems()
        }, { ErrorHandler.handle(it, this) }))
        addSubscribe(mTimelinePresenter.getComments(timelineId).subscribe({
            commentList.clear()
            // A null records field leaves the comment list empty.
            commentList.addAll(it.records ?: emptyList())
            showItems()
        }, { ErrorHandler.handle(it, this) }))
    }

    private fun showItems() {
        // Rebuilt from scratch each time, entry rows first and comments after;
        // notifyDataSetChanged then redraws every row.
        mItems.clear()
        mItems.addAll(timelineList)
        mItems.addAll(commentList)
        mAdapter.notifyDataSetChanged()
    }

    private fun like() {
        // A timeline that has not loaded yet counts as not liked, so a tap before loading sends a
        // like.
        val liked = timeline?.likeFlag == TimelineLikeStatus.Check.code
        val request = if (liked) mTimelinePresenter.cancelLike(timelineId) else mTimelinePresenter.like(timelineId)
        addSubscribe(request.subscribe({ loadData() }, { ErrorHandler.handle(it, this) }))
    }

    private fun sendComment() {
        val content = edit_comment.text.toString().trim()
        // Input of only whitespace is trimmed to empty and rejected before any request.
        if (content.isEmpty()) {
            ToastKit.show("请输入内容")
            return
        }
        showLoad()
        // doFinally hides the loading view after success or error; on error the text and reply
        // target are kept, so the same send can be retried.
        addSubscribe(mTimelinePresenter.addComment(timelineId, content, replyCommentId, replyUserId).doFinally { hideLoad() }.subscribe({
            edit_comment.setText(null)
            replyCommentId = "0"
            replyUserId = "0"
            replyHint = "写评论..."
            edit_comment.hint = replyHint
            KeyboardUtils.hideKeyboard(edit_comment)
            loadData()
        }, { ErrorHandler.handle(it, this) }))
    }

    /** A comment tapped: reply to it, or delete it (its author or the entry's); its "all replies" opens them. */
    private fun onCommentAction(action: String, position: Int, comment: CommentModel) {
        val userId = UserStore(this).getUser()?.id
        val items = arrayListOf("回复")
        if (action == "ACTION_STAIR_COMMENT") {
            // Delete is offered only when the current user wrote the comment or owns the entry.
            if (userId == comment.user?.id || userId == timeline?.user?.id) items.add("删除评论")
            ActionSheet.show(supportFragmentManager, items, CommentMenuListener(items, comment))
        } else if (action == "ACTION_SECOND_COMMENT") {
            // The tapped reply's top-level comment is read from mItems at the position the binder
            // reports.
            val top = mItems[position] as CommentModel
            if (userId == comment.user?.id || userId == timeline?.user?.id) items.add("删除评论")
            ActionSheet.show(supportFragmentManager, items, ReplyMenuListener(items, top, comment))
        } else if (action == "ACTION_COMMENT_DETAIL") {
            // Ignored until the entry has loaded.
            timeline?.let { DynamicCommentDetailActivity.startWithTimeline(this, it, comment) }
        }
    }

    companion object {
        /**
         * Puts the timelineId extra that this activity reads on first use.
         */
        fun start(context: Context, timelineId: String) {
            context.startActivity(Intent(context, TimelineDetailActivity::class.java).putExtra("timelineId", timelineId))
        }
    }
}
