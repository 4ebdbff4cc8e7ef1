/*
 * Shows one comment and its replies for either a circle dynamic or a timeline entry, depending on
 * which Parcelable extra the launching intent carries. Intent extras feed the lazy fields, and
 * onContentChanged wires the list, pull-to-refresh, load-more and the send button, then loads the
 * first page. Every network call goes to TimelinePresenter when a timeline model is present and to
 * CirclePresenter otherwise. Results rebuild mItems as the head comment, a LineItem separator,
 * then the replies. The keyboard listener, added in onCreate and removed in onDestroy, animates
 * the bottom margin of the write-comment bar, while onAction and the reply bar set replyUserId and
 * commentHint for addComment and showWriteCommentView to read later.
 */
package com.drarovan.hhome.activity

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yancy.yykit.dialog.MessageDialog
import com.yancy.yykit.ui.DividerDecoration
import com.yancy.yykit.utils.ClickKit
import com.yancy.yykit.utils.DensityUtils
import com.yancy.yykit.utils.ToastKit
import com.yancy.yykit.widget.ActionSheet
import com.drarovan.hhome.R
import com.drarovan.hhome.adapter.DynamicReplyProvider
import com.drarovan.hhome.binder.LineBinder
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.model.CommentModel
import com.drarovan.hhome.model.DynamicModel
import com.drarovan.hhome.model.TimelineModel
import com.drarovan.hhome.model.item.LineItem
import com.drarovan.hhome.model.response.ListData
import com.drarovan.hhome.presenter.CirclePresenter
import com.drarovan.hhome.presenter.TimelinePresenter
import com.drarovan.hhome.store.UserStore
import com.drarovan.hhome.utils.KeyboardUtils
import io.reactivex.functions.Consumer

class DynamicCommentDetailActivity : BaseActivity() {
    companion object {
        /**
         * Sets no timeline extra, so mTimelineModel stays null and every request goes through
         * CirclePresenter.
         */
        fun startWithDynamic(context: Context, dynamic: DynamicModel, comment: CommentModel) {
            val intent = Intent(context, DynamicCommentDetailActivity::class.java)
            intent.putExtra("dynamic", dynamic)
            intent.putExtra("comment", comment)
            context.startActivity(intent)
        }

        /**
         * Sets the timeline extra, which makes every load, add and delete call go through
         * TimelinePresenter.
         */
        fun startWithTimeline(context: Context ,timeline: TimelineModel, comment: CommentModel){
            val intent = Intent(context, DynamicCommentDetailActivity::class.java)
            intent.putExtra("timeline", timeline)
            intent.putExtra("comment", comment)
            context.startActivity(intent)
        }
    }

    private val mCirclePresenter by lazy { CirclePresenter(this) }

    private val mTimelinePresenter by lazy { TimelinePresenter(this) }

    //动态模型
    private val mDynamicModel: DynamicModel? by lazy { intent.getParcelableExtra<DynamicModel>("dynamic") }

    //成长轴模型
    private val mTimelineModel: TimelineModel? by lazy { intent.getParcelableExtra<TimelineModel>("timeline") }

    //当前评论
    private val mCommentModel: CommentModel by lazy { intent.getParcelableExtra<CommentModel>("comment")!! }

    //列表数据（当前评论 + 回复评论）
    private val mItems by lazy { ArrayList<Any>() }

    //回复评论适配器
    private val mAdapter by lazy { MultiTypeAdapter(mItems) }
    private val mDynamicReplyProvider by lazy { DynamicReplyProvider() }
    /**
     * Prefers the dynamic's id, then the timeline's id, and falls back to "0" when neither is
     * present.
     */
    private val mObjectId by lazy { mDynamicModel?.id ?: mTimelineModel?.id ?: "0" }
    /**
     * Owner of the dynamic or timeline entry, with the same fallback order; onAction compares it
     * with the current user to offer deletion.
     */
    private val mObjectUserId by lazy { mDynamicModel?.user?.id ?: mTimelineModel?.user?.id ?: "0" }

    //键盘相关方法
    private var softKeyboardHeight = 0
    /**
     * Lazy, so the same listener instance is passed to addKeyboardListener and later to
     * removeKeyboardListener.
     */
    private val onKeyboardHeightListener by lazy {
        KeyboardUtils.createKeyboardListener(window) { visibility, height ->
            onSoftKeyboardStateChanged(visibility, height)
        }
    }

    /**
     * A visible keyboard slides the bar up to its height, and a hidden one slides the bar back off
     * screen.
     */
    private fun onSoftKeyboardStateChanged(visibility: Boolean, height: Int) {
        if (visibility) {
            showWriteCommentView(height)
        } else {
            hideWriteCommentView()
        }
    }

    /**
     * Animates the bar's bottom margin from the last stored keyboard height to the new one over
     * 100 ms.
     */
    private fun showWriteCommentView(height: Int) {
        val editText = findViewById<EditText>(R.id.edit_comment)
        editText.hint = commentHint

        // On the first show, and after every hide, the animation starts from the negated value of
        // DensityUtils.dp2px(this, 120f). This is the same offset hideWriteCommentView animates to.
        if (softKeyboardHeight == 0)
            softKeyboardHeight = -DensityUtils.dp2px(this, 120f).toInt()

        // For example, with a 120 dp offset of -360 px and an 800 px keyboard, the margin runs
        // from -360 to 800. A later resize to 900 runs from 800 to 900.
        val valueAnimator = ObjectAnimator.ofInt(softKeyboardHeight, height)

        valueAnimator.duration = 100.toLong()

        valueAnimator.addUpdateListener {
            val value = it.animatedValue as Int

            val rlWriteComment = findViewById<View>(R.id.rl_write_comment) as RelativeLayout
            if (value != 0) {
                rlWriteComment.visibility = View.VISIBLE
            }

            val layoutParams = rlWriteComment.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(0, 0, 0, it.animatedValue as Int)
            rlWriteComment.layoutParams = layoutParams
        }

        valueAnimator.start()

        // Storing the height means the next keyboard resize animates from the current margin
        // instead of from the off-screen offset.
        softKeyboardHeight = height
    }

    private fun hideWriteCommentView() {
        // Animates back to the same negative offset used as the show start, which pushes the bar
        // below the visible area.
        val valueAnimator = ObjectAnimator.ofInt(softKeyboardHeight, -DensityUtils.dp2px(this, 120f).toInt())

        valueAnimator.duration = 100.toLong()

        valueAnimator.addUpdateListener {
            val value = it.animatedValue as Int

            val rlWriteComment = findViewById<View>(R.id.rl_write_comment) as RelativeLayout
            if (value == 0) {
                rlWriteComment.visibility = View.GONE
            }

            val layoutParams = rlWriteComment.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(0, 0, 0, it.animatedValue as Int)
            rlWriteComment.layoutParams = layoutParams
        }

        valueAnimator.start()

        //隐藏软键盘
        val editText = findViewById<EditText>(R.id.edit_comment)
        KeyboardUtils.hideKeyboard(editText)

        // Resetting to 0 makes the next show reinitialise its start to the off-screen offset.
        softKeyboardHeight = 0
    }

    private var replyUserId = "0"
    private var commentHint = "写评论"
    /**
     * position indexes mItems. Deletion is offered when the current user owns the dynamic or
     * timeline entry, or wrote the tapped comment.
     */
    private fun onAction(position: Int) {
        val myUserId = UserStore(this).getUser()?.id
        val commentModel = mItems[position] as CommentModel

        val visibilityDel = myUserId == mObjectUserId || myUserId == commentModel.user?.id

        val actionList = ArrayList<String>()
        actionList.add("回复")
        if (visibilityDel) {
            actionList.add("删除")
        }

        // The chosen entry is matched by its label text rather than its index, because the list
        // has one or two entries.
        ActionSheet.show(supportFragmentManager, actionList) { position1 ->
            if (actionList[position1] == "删除") {
                val messageDialog = MessageDialog(this)
                messageDialog.setMessage("是否删除改评论？")
                messageDialog.setNegativeButton("取消")
                messageDialog.setPositiveButton("确定") {
                    deleteComment(commentModel.id!!)
                    true
                }
                messageDialog.show()
            } else {
                //回复
                replyUserId = if (position != 0) {
                    commentModel.user?.id ?: "0"
                } else {
                    "0"
                }
                commentHint = "回复" + commentModel.user?.nickName + "："
                Handler().postDelayed({
                    val editText = findViewById<EditText>(R.id.edit_comment)
                    KeyboardUtils.showKeyboard(editText)
                }, 150)
            }
        }
    }

    /**
     * isRefresh true replaces the list with the first page. false appends the next page for
     * load-more.
     */
    private fun getComment(isRefresh: Boolean = true) {
        if (mTimelineModel != null) {
            mTimelinePresenter.getCommentReplies(isRefresh, mObjectId, mCommentModel.id!!)
        } else {
            mCirclePresenter.getCommentReplies(isRefresh, mObjectId, mCommentModel.id!!)
        }.doFinally {
            hideLoad()
        }.subscribe(Consumer<ListData<CommentModel>> {
            // A refresh rebuilds the header: the head comment at index 0 and the separator at
            // index 1, so replies start at index 2.
            if (isRefresh) {
                mItems.clear()
                mItems.add(mCommentModel)
                mItems.add(LineItem())
            }
            // Null records are treated as an empty page.
            mItems.addAll(it.records ?: ArrayList())
            mAdapter.notifyDataSetChanged()
            findViewById<SmartRefreshLayout>(R.id.layout_refresh).finishRefresh()
            // isNext decides whether load-more stays enabled or is closed with the no-more-data
            // state.
            if (it.isNext) {
                findViewById<SmartRefreshLayout>(R.id.layout_refresh).finishLoadMore()
                findViewById<SmartRefreshLayout>(R.id.layout_refresh).setNoMoreData(false)
            } else {
                findViewById<SmartRefreshLayout>(R.id.layout_refresh).finishLoadMoreWithNoMoreData()
                findViewById<SmartRefreshLayout>(R.id.layout_refresh).setNoMoreData(true)
            }
        }, Consumer {
            // On error, both the refresh and load-more indicators finish as failed before the
            // error is handled.
            findViewById<SmartRefreshLayout>(R.id.layout_refresh).finishRefresh(false)
            findViewById<SmartRefreshLayout>(R.id.layout_refresh).finishLoadMore(false)
            ErrorHandler.handle(it, this)
        }).let {
            addSubscribe(it)
        }
    }

    /**
     * to add  comment
     */
    private fun addComment() {
        val commentEt = findViewById<EditText>(R.id.edit_comment)
        val commentContent = commentEt.text.toString().trim()
        // Input that is empty after trimming only shows a toast and sends nothing.
        if (commentContent.isEmpty()) {
            ToastKit.show("请输入内容")
            return
        }
        showLoad()
        if (mTimelineModel != null) {
            // The current comment's id is passed as the parent, together with the reply target
            // chosen in onAction or by the reply bar.
            mTimelinePresenter.addComment(mObjectId, commentContent, mCommentModel.id!!, replyUserId)
        } else {
            mCirclePresenter.addComment(mObjectId, commentContent, mCommentModel.id!!, replyUserId)
        }.doFinally {
            hideLoad()
            KeyboardUtils.hideKeyboard(findViewById(R.id.edit_comment))
        }.subscribe(Consumer {
            findViewById<EditText>(R.id.edit_comment).setText(null)
            ToastKit.show("发送成功")
            // On success the field is cleared and the list reloads from the first page, so the new
            // reply appears.
            getComment()
        }, Consumer {
            ErrorHandler.handle(it, this)
        }).let {
            addSubscribe(it)
        }
    }

    /**
     * to delete comment
     */
    private fun deleteComment(commentId: String) {
        showLoad()
        if (mTimelineModel != null) {
            mTimelinePresenter.deleteComment(mObjectId, commentId)
        } else {
            mCirclePresenter.deleteComment(mObjectId, commentId)
        }.doFinally {
            hideLoad()
        }.subscribe(Consumer {
            ToastKit.show("删除成功")
            // Deleting the head comment closes the screen, because its replies have no parent to
            // show under. Deleting a reply reloads the list.
            if (commentId == mCommentModel.id) {
                finish()
            } else {
                getComment()
            }
        }, Consumer {
            ErrorHandler.handle(it, this)
        }).let {
            addSubscribe(it)
        }

    }

    /**
     * Each touch is passed to KeyboardUtils.handleTouch with the write-comment bar before normal
     * dispatch continues.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val rlWriteComment = findViewById<RelativeLayout>(R.id.rl_write_comment)
        KeyboardUtils.handleTouch(ev, rlWriteComment)
        return super.dispatchTouchEvent(ev)
    }

    override fun onContentChanged() {
        super.onContentChanged()
        //初始化页面
        findViewById<TextView>(R.id.tv_toolbar_title).text = "评论详情"

        //初始化适配器
        mDynamicReplyProvider.setOnActionListener { onAction(it) }
        // The list mixes CommentModel rows and LineItem separators, so both types need a binder.
        mAdapter.register(CommentModel::class.java, mDynamicReplyProvider)
        mAdapter.register(LineItem::class.java, LineBinder())
        findViewById<RecyclerView>(R.id.recycler_view).adapter = mAdapter

        //设置分割线
        val divider = DividerDecoration.Builder(this).color(
                R.color
                    .color_e9e9e9
            ).height(1f)
            .build()
        findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(divider)

        findViewById<SmartRefreshLayout>(R.id.layout_refresh).setOnRefreshListener {
            getComment()
        }

        findViewById<SmartRefreshLayout>(R.id.layout_refresh).setOnLoadMoreListener {
            getComment(false)
        }
        // The reply bar always targets the head comment, resetting any reply target left from an
        // earlier onAction choice.
        ClickKit.onClick(findViewById<LinearLayout>(R.id.ll_reply_comment)) {
            replyUserId = "0"
            commentHint = "回复" + mCommentModel.user?.nickName + "："
            KeyboardUtils.showKeyboard(findViewById(R.id.edit_comment))
        }
        findViewById<TextView>(R.id.btn_send_comment).setOnClickListener {
            addComment()
        }

        // The loading indicator shown here is cleared by hideLoad in getComment's doFinally.
        showLoad()
        getComment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the base class already sees the value while it creates the
        // screen.
        isClickIntercept = false
        super.onCreate(savedInstanceState)
        KeyboardUtils.addKeyboardListener(window, onKeyboardHeightListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the same lazy listener instance that onCreate registered.
        KeyboardUtils.removeKeyboardListener(window, onKeyboardHeightListener)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_dynamic_comment_detail
    }
}
