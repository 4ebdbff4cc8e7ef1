package com.drarovan.hhome.activity

import android.os.Handler
import com.yancy.yykit.dialog.MessageDialog
import com.yancy.yykit.util.ToastKit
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
    private val timelineList by lazy { ArrayList<Any>() }
    private val replyList by lazy { ArrayList<Any>() }
    private val timelineTextBinder by lazy { TimelineTextBinder() }

    // 时间轴条目类型选择：位置 1 用卡片样式，其余用文本样式
    private val timelineLinker = { position: Int, _: TimelineModel ->
        if (position == 1) TimelineCardBinder::class else TimelineTextBinder::class
    }

    private var replyCommentId = "0"
    private var replyUserId = "0"
    private var replyHint = "写评论..."

    // 键盘弹出时按当前回复对象更新输入框提示
    fun onSoftKeyboardStateChanged(shown: Boolean, height: Int) {
        // A hidden keyboard leaves the last hint in place.
        if (shown) {
            edit_comment.hint = replyHint
        }
    }

    // 删除评论
    private fun deleteComment(commentId: String) {
        // Only CommentModel entries are matched, and only the first one with this id is removed.
        // Nothing happens if none matches.
        val commentIndex = commentList.indexOfFirst { it is CommentModel && it.id == commentId }
        if (commentIndex >= 0) {
            commentList.removeAt(commentIndex)
        }
    }

    //评论底部菜单点击
    inner class CommentMenuListener(private val items: ArrayList<String>, private val comment: CommentModel) : (Int) -> Unit {
        override fun invoke(position: Int) {
            // Labels other than the two below are ignored, and position must index into items.
            when (items[position]) {
                "回复" -> {
                    // "0" is the fallback when there is no id, matching the initial values.
                    replyCommentId = comment.id ?: "0"
                    replyUserId = "0"
                    // A null nickName is rendered as the text "null".
                    replyHint = "回复${comment.user?.nickName}："
                    // The reply target and hint must be set before this post, because the hint is
                    // applied only when the keyboard shows. Handler() binds to the calling
                    // thread's Looper, so this must run on a Looper thread.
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
                // This throws if the comment has no id.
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
                    // The reply's id becomes the comment target, while the user id and hint name
                    // come from the parent comment's author.
                    replyUserId = comment.user?.id ?: "0"
                    replyHint = "回复${comment.user?.nickName}："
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
                deleteComment(comment.id!!)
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
        override fun invoke(shown: Boolean, height: Int) = activity.onSoftKeyboardStateChanged(shown, height)
    }

    // This consumer discards the emitted value.
    object NoOpConsumer : Consumer<Any> {
        override fun accept(obj: Any) {}
    }

    object DeleteSuccessConsumer : Consumer<Any> {
        override fun accept(obj: Any) {
            ToastKit.show("删除成功")
        }
    }

}
