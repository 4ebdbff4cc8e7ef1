/*
 * Shows one circle post with its comments and lets the user like, share, report or delete it, and
 * write, reply to or delete comments. A refresh fetches the post detail and the first page of
 * comments, while load-more fetches only the next comment page. Each result is stored in
 * mHeaderList or mCommentList, and handlerData rebuilds mItems as the post twice followed by the
 * comments before notifying the adapter. The reply target lives in topCommentId, replyUserId and
 * commentHint: the tap handlers set it, and addDynamicComment and showWriteCommentView read it. A
 * keyboard listener slides a bottom comment bar by animating its bottom margin, and EventBus
 * events 401, 402 and 404 reload or close the screen when they carry this post's id.
 */
package com.drarovan.hhome.activity

import android.animation.ValueAnimator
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
import com.yancy.yykit.widget.ActionSheet
import com.yancy.yykit.utils.ClickKit
import com.yancy.yykit.utils.DensityUtils
import com.yancy.yykit.utils.ToastKit
import com.drarovan.hhome.R
import com.drarovan.hhome.adapter.CircleDynamicProvider
import com.drarovan.hhome.adapter.CommentBinder
import com.drarovan.hhome.adapter.DetailStyle
import com.drarovan.hhome.adapter.DynamicBinder
import com.drarovan.hhome.dialog.ShareDialog
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.model.CommentModel
import com.drarovan.hhome.model.DynamicLikeStatus
import com.drarovan.hhome.model.DynamicModel
import com.drarovan.hhome.model.EventModel
import com.drarovan.hhome.model.JoinStatus
import com.drarovan.hhome.presenter.CirclePresenter
import com.drarovan.hhome.store.UserStore
import com.drarovan.hhome.utils.AppConfig
import com.drarovan.hhome.utils.KeyboardUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 描述：动态详情界面
 */
class DynamicDetailActivity : BaseActivity() {

    /**
     * Created on first use. Every network call on this screen goes through it, and each returned
     * disposable is passed to addSubscribe.
     */
    private val mCirclePresenter by lazy {
        CirclePresenter(this)
    }

    /**
     * 动态Id
     */
    private val mDynamicId by lazy {
        // Null when the extra is absent. It is passed unchanged to every presenter call and
        // compared against event payloads.
        intent.getStringExtra("dynamicId")
    }

    /**
     * 从属的圈子id
     */
    private val mFromCircleId by lazy {
        // Null when start is called without a circle id. It is only forwarded to
        // mCircleDynamicProvider.
        intent.getStringExtra("fromCircleId")
    }

    companion object {

        /**
         * fromCircleId is put into the intent even when null, so reading it back yields null.
         */
        fun start(context: Context, dynamicId: String, fromCircleId: String? = null) {

            val intent = Intent(context, DynamicDetailActivity::class.java)
            intent.putExtra("dynamicId", dynamicId)
            intent.putExtra("fromCircleId", fromCircleId)
            context.startActivity(intent)
        }
    }

    /**
     * Backing list of the adapter, rebuilt only in handlerData. The positions that binders and
     * providers report are indexes into this list.
     */
    private val mItems by lazy {
        ArrayList<Any>()
    }
    private val mAdapter by lazy {
        MultiTypeAdapter(mItems)
    }
    private val mCircleDynamicProvider by lazy {
        CircleDynamicProvider()
    }
    /**
     * Collects every loaded comment page. It is cleared only when a refresh response arrives.
     */
    private val mCommentList by lazy {
        ArrayList<Any>()
    }
    /**
     * Holds the post twice, filling positions 0 and 1 so the linker can draw each copy with a
     * different layout.
     */
    private val mHeaderList by lazy {
        ArrayList<Any>()
    }

    /**
     * Null until the first detail response arrives. The like handlers, the comment permission
     * checks and the comment-detail navigation read it.
     */
    private var mDynamicModel: DynamicModel? = null

    private val onKeyboardHeightListener by lazy {
        KeyboardUtils.createKeyboardListener(window, this::onSoftKeyboardStateChanged)
    }
    /**
     * Bottom margin of the comment bar that the next animation starts from. The value 0 marks the
     * hidden state, and hideWriteCommentView resets it to 0.
     */
    private var softKeyboardHeight = 0
    /**
     * 评论Id
     */
    private var topCommentId = "0"

    /**
     * A value of "0" in both this field and topCommentId sends a top-level comment on the post.
     * onAction changes both values, and tapping the comment bar resets them.
     */
    private var replyUserId = "0"

    /**
     * Applied as the input hint each time the bar is shown.
     */
    private var commentHint = "写评论"

    override fun getLayoutId(): Int {
        return R.layout.activity_dynamic_detail
    }

    /**
     * Runs after the layout is set, so the views below can be found. It wires the adapter and
     * listeners, then starts the first load.
     */
    override fun onContentChanged() {
        super.onContentChanged()

        // 设置标题
        findViewById<TextView>(R.id.tv_toolbar_title).text = "动态详情"

        mCircleDynamicProvider.setFromCircleId(mFromCircleId)
        // 设置类型
        mCircleDynamicProvider.setShowType(DetailStyle.DetailCommon)
        // 设置更多按钮监听
        mCircleDynamicProvider.setOnMoreListener(this::onMoreMethod)
        // 设置分享按钮监听
        mCircleDynamicProvider.setOnShareListener(this::onShareMethod)

        // 第二个条目用另一种布局展示
        mAdapter.register(DynamicModel::class).to(
            mCircleDynamicProvider,
            DynamicBinder()
        ).withKotlinClassLinker { position, _ ->
            if (position == 1) {
                // Position 1 is the second copy of the post and is drawn by DynamicBinder. Every
                // other DynamicModel row, which is only position 0 here, uses
                // CircleDynamicProvider.
                DynamicBinder::class
            } else {
                CircleDynamicProvider::class
            }
        }
        val commentBinder = CommentBinder()
        commentBinder.setOnActionListener(this::onAction)
        // Comment rows follow the two header rows. The binder reports taps to onAction with an
        // action string, the row position and the tapped comment.
        mAdapter.register(CommentModel::class.java, commentBinder)

        findViewById<RecyclerView>(R.id.recycler_view).adapter = mAdapter

        // Pull-to-refresh reloads both the post and the first comment page.
        findViewById<SmartRefreshLayout>(R.id.layout_refresh).setOnRefreshListener {
            loadData()
        }
        // Load-more appends the next comment page and leaves the header untouched.
        findViewById<SmartRefreshLayout>(R.id.layout_refresh).setOnLoadMoreListener {
            loadData(false)
        }


        /**
         * 点击/发表评论
         */
        ClickKit.onClick(findViewById<LinearLayout>(R.id.ll_dynamic_comment)) {

            // Resetting the target makes the send button post a top-level comment. Showing the
            // keyboard fires the keyboard listener, which raises the bar with this hint.
            topCommentId = "0"
            replyUserId = "0"
            commentHint = "写评论"
            KeyboardUtils.showKeyboard(findViewById(R.id.edit_comment))
        }

        /**
         * 向圈子动态评论
         */
        findViewById<TextView>(R.id.btn_send_comment).setOnClickListener {
            addDynamicComment()
        }

        /**
         * 分享动态
         */
        ClickKit.onClick(findViewById<LinearLayout>(R.id.ll_dynamic_share)) {

            // mItems stays empty until data arrives, so the share tap is ignored until row 0 holds
            // the post.
            if (mItems.getOrNull(0) is DynamicModel) {
                onShareMethod(0)
            }
        }

        // Each request hides the indicator in its doFinally block.
        showLoad(2)
        loadData()
    }

    /**
     * 显示动态更多菜单
     */
    private fun onMoreMethod(position: Int) {
        // The cast assumes the provider reports the position of a post row.
        val dynamicModel = mItems[position] as DynamicModel

        val userId = UserStore(this).getUser()?.id
        // For example, a user's own post gives the menu ["删除动态", "举报"]. A manager viewing another
        // user's post gets the same menu, and anyone else gets only ["举报"].
        val items = arrayListOf("举报")
        // 如果不是自己的动态
        if (dynamicModel.user?.id != userId) {

            // 如果是管理员
            if (dynamicModel.adminFlag == JoinStatus.MANAGER.code) {
                items.add(0, "删除动态")
            }
        } else {
            items.add(0, "删除动态")
        }

        // The callback receives an index into items, and the label at that index selects the
        // action.
        ActionSheet.show(supportFragmentManager, items) {
            when (items[it]) {
                "分享" -> {
                    onShareMethod(position)
                }
                "删除动态" -> {
                    val messageDialog = MessageDialog(this)
                    messageDialog.setMessage("是否删除该动态？")
                    messageDialog.setNegativeButton("取消")
                    messageDialog.setPositiveButton("确定") {
                        // On success, deleteDynamic closes this screen.
                        deleteDynamic(dynamicModel.id!!)
                        true
                    }
                    messageDialog.show()
                }
                "举报" -> {
                    // 举报
                    ReportActivity.start(
                        this, 3, 1, dynamicModel.id!!
                    )
                }
            }
        }
    }

    /**
     * 分享动态
     */
    private fun onShareMethod(position: Int) {
        val dynamicModel = mItems[position] as DynamicModel
        // Null content becomes an empty string. The cover is the first file's thumbnail, or null
        // when the post has no files.
        val content = dynamicModel.content ?: ""
        val url = AppConfig.getShareUrl(dynamicModel.id!!)

        val coverUrl = dynamicModel.fileList?.getOrNull(0)?.thumbUrl
        ShareDialog.show(
            supportFragmentManager,
            this,
            "家家",
            content,
            url,
            coverUrl
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        isClickIntercept = false
        super.onCreate(savedInstanceState)
        // 监听键盘的高度
        KeyboardUtils.addKeyboardListener(window, onKeyboardHeightListener)
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * 键盘回调监听
     */
    private fun onSoftKeyboardStateChanged(isKeyBoardShow: Boolean, keyboardHeight: Int) {

        // A keyboard that has appeared raises the bar to its height, and a keyboard that has
        // closed slides the bar away.
        if (isKeyBoardShow) {
            showWriteCommentView(keyboardHeight)
        } else {
            hideWriteCommentView()
        }
    }

    /**
     * 显示写评论view
     */
    private fun showWriteCommentView(targetHeight: Int) {
        val editText =
            findViewById<EditText>(R.id.edit_comment)
        editText.hint = commentHint
        // After a hide, the animation starts from 120dp below the bottom edge. At density 3 and a
        // keyboard height of 800px, the margin runs from -360 to 800 over 100 ms.
        if (softKeyboardHeight == 0) {
            softKeyboardHeight = -DensityUtils.dp2px(this, 120f).toInt()
        }
        val valueAnimator = ValueAnimator.ofInt(softKeyboardHeight, targetHeight)
        valueAnimator.duration = 100
        valueAnimator.addUpdateListener {
            // The start value is negative, so the bar turns visible on the first non-zero frame.
            if (it.animatedValue as Int != 0) {
                findViewById<RelativeLayout>(R.id.rl_write_comment)
                    .visibility = View.VISIBLE
            }
            val marginLayoutParams =
                findViewById<RelativeLayout>(R.id.rl_write_comment).layoutParams as ViewGroup.MarginLayoutParams
            // A negative bottom margin pushes the bar below the screen edge, and a positive one
            // lifts it above the keyboard.
            marginLayoutParams.setMargins(0, 0, 0, it.animatedValue as Int)
            findViewById<RelativeLayout>(R.id.rl_write_comment).layoutParams = marginLayoutParams
        }
        valueAnimator.start()

        // Stored so that a later height change or a hide animates from where the bar now sits.
        softKeyboardHeight = targetHeight
    }

    /**
     * 隐藏写评论view
     */
    private fun hideWriteCommentView() {

        // Animates from the current keyboard height down to 120dp below the edge.
        val valueAnimator = ValueAnimator.ofInt(
            softKeyboardHeight,
            -DensityUtils.dp2px(this, 120f).toInt()
        )
        valueAnimator.duration = 100
        valueAnimator.addUpdateListener {
            // The bar becomes GONE only on a frame whose animated value is exactly 0.
            if (it.animatedValue as Int == 0) {
                findViewById<RelativeLayout>(R.id.rl_write_comment)
                    .visibility = View.GONE
            }
            val marginLayoutParams =
                findViewById<RelativeLayout>(R.id.rl_write_comment).layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.setMargins(0, 0, 0, it.animatedValue as Int)
            findViewById<RelativeLayout>(R.id.rl_write_comment).layoutParams = marginLayoutParams
        }
        valueAnimator.start()

        // Called on every hide, including when the listener reports that the keyboard has already
        // closed.
        KeyboardUtils.hideKeyboard(findViewById(R.id.edit_comment))

        // Resetting to 0 makes the next show start from the off-screen position.
        softKeyboardHeight = 0
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Each touch is handed to handleTouch together with the comment bar first. The event is
        // then always dispatched normally.
        KeyboardUtils.handleTouch(
            ev,
            findViewById(R.id.rl_write_comment)
        )
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 评论/回复其他人
     */
    private fun addDynamicComment() {

        // Trimmed first, so input made only of whitespace counts as empty.
        val msg = findViewById<EditText>(R.id.edit_comment).text.toString().trim()

        if (msg.isEmpty()) {
            ToastKit.show("请输入内容")
            return
        }

        showLoad()
        // Sends with the current reply target. On success the input is cleared and a full reload
        // shows the new comment. The keyboard is hidden either way, which makes the listener slide
        // the bar away.
        val compositeDisposable = mCirclePresenter.addComment(
            mDynamicId, msg, topCommentId, replyUserId
        ).doFinally {
            hideLoad()
            KeyboardUtils.hideKeyboard(findViewById(R.id.edit_comment))
        }.subscribe({
            findViewById<EditText>(R.id.edit_comment).setText(null)
            ToastKit.show("发送成功")
            loadData()
        }, {
            ErrorHandler.handle(it, this)
        })

        addSubscribe(compositeDisposable)
    }

    /**
     * 处理binder
     */
    private fun onAction(action: String, position: Int, commentModel: CommentModel) {

        // 一级评论
        if (action == "ACTION_STAIR_COMMENT") {
            // Delete is offered when the current user wrote either the post or the tapped comment.
            val userId = UserStore(this).getUser()?.id
            val isAdmin =
                userId == mDynamicModel?.user?.id || userId == commentModel.user?.id

            // For the owner the menu is ["删除评论", "回复"]; for others it is ["回复"].
            val items = arrayListOf("回复")
            if (isAdmin) {
                items.add(0, "删除评论")
            }
            ActionSheet.show(supportFragmentManager, items) {

                when (items[it]) {

                    "删除评论" -> {
                        val messageDialog = MessageDialog(this)
                        messageDialog.setMessage("是否删除改评论？")
                        messageDialog.setNegativeButton("取消")
                        messageDialog.setPositiveButton(
                            "确定"
                        ) {
                            deleteDynamicComment(commentModel.id!!)
                            true
                        }
                        messageDialog.show()
                    }
                    "回复" -> {
                        // Replying to a top-level comment uses that comment's id as the thread and
                        // leaves replyUserId at "0".
                        topCommentId = commentModel.id ?: "0"
                        replyUserId = "0"
                        commentHint = "回复${commentModel.user?.nickName}："
                        // The keyboard is requested 150 ms after the sheet callback returns. The
                        // keyboard listener then shows the bar with the new hint.
                        Handler().postDelayed({
                            KeyboardUtils.showKeyboard(findViewById(R.id.edit_comment))
                        }, 150)
                    }
                }
            }
        } else if (action == "ACTION_SECOND_COMMENT") {
            // The row at position supplies the thread id, while the tapped reply, commentModel,
            // supplies the author and the delete target.
            val commentModel2 = mItems[position] as CommentModel
            val userId = UserStore(this).getUser()?.id
            val isAdmin =
                userId == mDynamicModel?.user?.id || userId == commentModel.user?.id

            val items = arrayListOf("回复")
            if (isAdmin) {
                items.add(0, "删除评论")
            }

            ActionSheet.show(supportFragmentManager, items) {

                when (items[it]) {

                    "删除评论" -> {
                        val messageDialog = MessageDialog(this)
                        messageDialog.setMessage("是否删除改评论？")
                        messageDialog.setNegativeButton("取消")
                        messageDialog.setPositiveButton(
                            "确定"
                        ) {
                            deleteDynamicComment(commentModel.id!!)
                            true
                        }
                        messageDialog.show()
                    }
                    "回复" -> {
                        topCommentId = commentModel2.id ?: "0"
                        // For example, replying to user "u7" inside thread row "c3" sends
                        // topCommentId "c3" and replyUserId "u7".
                        replyUserId = commentModel.user?.id ?: "0"
                        commentHint = "回复${commentModel.user?.nickName}："
                        Handler().postDelayed({
                            KeyboardUtils.showKeyboard(findViewById(R.id.edit_comment))
                        }, 150)
                    }
                }
            }
        } else if (action == "ACTION_COMMENT_DETAIL") {
            val commentModel2 = mItems[position] as CommentModel

            // The return expression leaves onAction when the post has not loaded yet.
            DynamicCommentDetailActivity.startWithDynamic(
                this, mDynamicModel ?: return, commentModel2
            )
        }
    }

    /**
     * On success it updates the local like flag and count, then broadcasts event 401. Because this
     * screen also receives 401 with its own id, getDynamicDetail then refetches the post.
     */
    private fun likeDynamic() {

        showLoad()
        val compositeDisposable = mCirclePresenter.like(mDynamicId)
            .doFinally {
                hideLoad()
            }.subscribe({
                mDynamicModel?.likeFlag = DynamicLikeStatus.Check.code
                mDynamicModel?.circleDynamicLikeCount =
                    (mDynamicModel?.circleDynamicLikeCount ?: 0) + 1

                EventBus.getDefault().post(EventModel(401, mDynamicModel))

                mHeaderList.clear()
                // The same two-row header as getDynamicDetail, so positions stay aligned with the
                // linker.
                mHeaderList.add(mDynamicModel!!)
                mHeaderList.add(mDynamicModel!!) // 第二项用另一种布局展示
                handlerData()
            }, {
                ErrorHandler.handle(it, this)
            })

        addSubscribe(compositeDisposable)
    }

    private fun cancelLikeDynamic() {

        showLoad()
        val compositeDisposable = mCirclePresenter.cancelLike(mDynamicId)
            .doFinally {
                hideLoad()
            }.subscribe({
                mDynamicModel?.likeFlag = DynamicLikeStatus.UnCheck.code
                mDynamicModel?.circleDynamicLikeCount =
                    (mDynamicModel?.circleDynamicLikeCount ?: 1) - 1

                EventBus.getDefault().post(EventModel(401, mDynamicModel))

                mHeaderList.clear()
                mHeaderList.add(mDynamicModel!!)
                mHeaderList.add(mDynamicModel!!) // 第二项用另一种布局展示
                handlerData()
            }, {
                ErrorHandler.handle(it, this)
            })

        addSubscribe(compositeDisposable)
    }

    /**
     * On success the screen finishes, because the post it shows no longer exists.
     */
    private fun deleteDynamic(dynamicId: String) {

        showLoad()
        val compositeDisposable = mCirclePresenter.deleteDynamic(dynamicId)
            .doFinally {
                hideLoad()
            }.subscribe({
                ToastKit.show("删除成功")
                finish()
            }, {
                ErrorHandler.handle(it, this)
            })

        addSubscribe(compositeDisposable)
    }

    /**
     * A full reload follows, so the header and the first comment page are fetched again.
     */
    private fun deleteDynamicComment(commentId: String) {

        showLoad()
        val compositeDisposable = mCirclePresenter.deleteComment(mDynamicId, commentId)
            .doFinally {
                hideLoad()
            }.subscribe({
                loadData()
            }, {
                ErrorHandler.handle(it, this)
            })

        addSubscribe(compositeDisposable)
    }


    /**
     * 获取动态评论
     */
    private fun getDynamicComment(isRefresh: Boolean = true) {

        // isRefresh is forwarded to the presenter, and here it also decides whether earlier
        // comments are cleared.
        val compositeDisposable = mCirclePresenter.getComments(isRefresh, mDynamicId)
            .doFinally {
                hideLoad()
            }
            .subscribe({
                if (isRefresh) {
                    mCommentList.clear()
                }
                // Null records add nothing, so the list keeps its previous pages.
                mCommentList.addAll(it.records ?: arrayListOf())
                handlerData()

                findViewById<SmartRefreshLayout>(R.id.layout_refresh).finishRefresh()
                // isNext decides whether the footer allows further loading.
                if (it.isNext) {
                    findViewById<SmartRefreshLayout>(R.id.layout_refresh).finishLoadMore()
                    findViewById<SmartRefreshLayout>(R.id.layout_refresh).setNoMoreData(false)
                } else {
                    findViewById<SmartRefreshLayout>(R.id.layout_refresh).finishLoadMoreWithNoMoreData()
                    findViewById<SmartRefreshLayout>(R.id.layout_refresh).setNoMoreData(true)
                }
            }, {

                // Both finish calls run because a failed request may have started from either a
                // refresh or a load-more.
                findViewById<SmartRefreshLayout>(R.id.layout_refresh).finishRefresh(false)
                findViewById<SmartRefreshLayout>(R.id.layout_refresh).finishLoadMore(false)
                ErrorHandler.handle(it, this)
            })

        addSubscribe(compositeDisposable)
    }

    /**
     * 获取圈子动态详情
     */
    private fun getDynamicDetail() {
        // Called without paging, so every success replaces the header with a fresh copy of the
        // post.
        val compositeDisposable = mCirclePresenter.getDynamicDetail(mDynamicId)
            .doFinally {
                hideLoad()
            }.subscribe({

                // Stored before the header is built so that handlerData and the like handlers see
                // the new state.
                mDynamicModel = it

                // 添加头部动态
                mHeaderList.clear()
                mHeaderList.add(it)
                mHeaderList.add(it)// 第二项用另一种布局展示
                handlerData()

                /**
                 * 点赞
                 */
                ClickKit.onClick(findViewById<LinearLayout>(R.id.ll_dynamic_like)) {
                    // The like button's click handler is installed here after each successful
                    // load. The toggle reads the flag at tap time.
                    if (mDynamicModel?.likeFlag == DynamicLikeStatus.Check.code) {
                        cancelLikeDynamic()
                    } else {
                        likeDynamic()
                    }
                }
            }, {
                ErrorHandler.handle(it, this)
            })

        addSubscribe(compositeDisposable)
    }

    /**
     * Headers come first, so the post fills positions 0 and 1 and comments start at 2. The like
     * icon follows mDynamicModel's flag.
     */
    private fun handlerData() {

        mItems.clear()
        mItems.addAll(mHeaderList)
        mItems.addAll(mCommentList)
        mAdapter.notifyDataSetChanged()

        if (mDynamicModel?.likeFlag == DynamicLikeStatus.Check.code) {
            findViewById<TextView>(R.id.tv_dynamic_like)
                .setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_circle_dynamic_like_selected, 0, 0, 0
                )
        } else {
            findViewById<TextView>(R.id.tv_dynamic_like)
                .setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_circle_dynamic_like_unselected, 0, 0, 0
                )
        }
    }


    /**
     * On refresh the detail and comment requests run side by side, and each hides the loading
     * indicator when it ends.
     */
    private fun loadData(isRefresh: Boolean = true) {

        if (isRefresh) {

            /**
             * 获取动态详情
             */
            getDynamicDetail()
        }

        // 获取动态评论
        getDynamicComment(isRefresh)
    }

    /**
     * Removes the keyboard listener and unregisters from EventBus, undoing the setup done in
     * onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        KeyboardUtils.removeKeyboardListener(
            window, onKeyboardHeightListener
        )
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBus(event: EventModel) {

        // The payload type is fixed per code: 401 carries a DynamicModel, while 402 and 404 carry
        // a post id string. Only events for this post act.
        if (event.code == 401) {
            if ((event.any as DynamicModel).id == mDynamicId) {
                // Refetches only the post, leaving the loaded comments in place.
                getDynamicDetail()
            }
            return
        }

        if (event.code == 402) {
            if (event.any as String == mDynamicId) {
                // The post was removed elsewhere, so this screen closes.
                finish()
            }
            return
        }

        if (event.code == 404) {

            if (event.any as String == mDynamicId) {
                // A full reload refreshes both the post and the first comment page.
                loadData()
            }
            return
        }
    }
}
