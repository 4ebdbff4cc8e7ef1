/*
 * Shows a paged list of dynamic posts, either the signed-in user's own list or one user's list,
 * chosen by the "type" extra, and lets the viewer like, unlike, share, report or delete entries.
 * onContentChanged wires the refresh layout and the item provider's callbacks to this activity,
 * then starts the first load through loadData, which picks the presenter call by mType. Each page
 * lands in mItems, the list behind the MultiTypeAdapter. Like and delete results are posted as
 * EventModel 401 and 402 on EventBus, and this activity's own subscriber applies them to mItems.
 * The EventBus registration made in onCreate is dropped in onDestroy.
 */
package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yancy.yykit.dialog.MessageDialog
import com.yancy.yykit.ui.DividerDecoration
import com.yancy.yykit.utils.ToastKit
import com.yancy.yykit.widget.ActionSheet
import com.drarovan.hhome.R
import com.drarovan.hhome.adapter.CircleDynamicProvider
import com.drarovan.hhome.dialog.ShareDialog
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.model.DynamicLikeStatus
import com.drarovan.hhome.model.DynamicModel
import com.drarovan.hhome.model.EventModel
import com.drarovan.hhome.model.JoinStatus
import com.drarovan.hhome.presenter.ChatPresenter
import com.drarovan.hhome.presenter.CirclePresenter
import com.drarovan.hhome.store.UserStore
import com.drarovan.hhome.utils.AppConfig
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserDynamicActivity : BaseActivity() {
    private val mCirclePresenter by lazy { CirclePresenter(this) }

    private val mChatPresenter by lazy { ChatPresenter(this) }

    /**
     * Backing list shared with mAdapter; every change to it must be followed by
     * notifyDataSetChanged for the list view to match.
     */
    private val mItems by lazy { arrayListOf<DynamicModel>() }

    private val mAdapter by lazy { MultiTypeAdapter(mItems) }

    private val mCircleDynamicProvider by lazy { CircleDynamicProvider() }

    /**
     * Falls back to TYPE_MY_DYNAMIC when the extra is missing, so a bare Intent opens the own-list
     * mode.
     */
    private val mType by lazy { intent.getIntExtra("type", TYPE_MY_DYNAMIC) }

    /**
     * Null when started without a userId; it is passed as-is to getCommonDynamicList.
     */
    private val mUserId by lazy { intent.getStringExtra("userId") }

    companion object {
        /** 我的动态 */
        private const val TYPE_MY_DYNAMIC = 0

        /** 普通用户动态 */
        const val TYPE_COMMON_DYNAMIC = 1

        /**
         * Any type other than TYPE_COMMON_DYNAMIC ends up in the own-list branch of loadData,
         * whatever userId is given.
         */
        fun start(context: Context, type: Int = TYPE_MY_DYNAMIC, userId: String? = null) {
            val intent = Intent(context, UserDynamicActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("userId", userId)
            context.startActivity(intent)
        }
    }

    /**
     * Builds the action sheet labels for one item: "举报" is always there, and "删除动态" is put in
     * front when the viewer owns the item or, for someone else's item, when adminFlag equals the
     * manager code. The two conditions exclude each other, so at most one delete entry appears;
     * for an owned item the list is ["删除动态", "举报"].
     */
    private fun onMoreMethod(position: Int) {
        val model = mItems[position]
        val user = UserStore(this).getUser()

        val list = arrayListOf("举报")

        if (model.user?.id != user?.id && model.adminFlag == JoinStatus.MANAGER.code) list.add(
            0,
            "删除动态"
        )

        if (model.user?.id == user?.id) list.add(0, "删除动态")
        ActionSheet.show(supportFragmentManager, list) {
            // The tapped index is mapped back to its label text, so the labels here must match the
            // strings added above exactly.
            when (list[it]) {
                "举报" -> {
                    // Needs a non-null model id; a null id throws here.
                    ReportActivity.start(this, 3, 1, model.id!!)
                }
                "分享" -> {
                    onShareMethod(position)
                }
                "删除动态" -> {
                    val dialog = MessageDialog(this)
                    dialog.setMessage("是否删除该动态？")
                    dialog.setNegativeButton("取消")
                    // Deletion only starts after the user confirms in this dialog.
                    dialog.setPositiveButton("确定") {
                        deleteDynamic(model.id!!)
                        true
                    }
                    dialog.show()
                }
            }
        }
    }

    /**
     * 分享动态
     *
     * @param position 位置
     */
    private fun onShareMethod(position: Int) {
        val model = mItems[position]
        // The share text falls back to an empty string when content is null, and the image is the
        // first file's thumbnail, or null when there are no files.
        ShareDialog.show(
                supportFragmentManager
                , this
                , "家家"
                , model.content ?: ""
                , AppConfig.getShareUrl(model.id!!)
                , model.fileList?.getOrNull(0)?.thumbUrl
        )
    }

    /**
     * The flag and count are changed on the shared model object only after the server call
     * succeeds. A null count is treated as 1, so it becomes 0, not -1. The loader is hidden in
     * doFinally whether the call succeeds or fails.
     */
    private fun cancelLikeDynamic(model: DynamicModel) {
        showLoad()
        addSubscribe(
                mCirclePresenter.cancelLike(model.id!!)
                        .doFinally { hideLoad() }
                        .subscribe(
                                {
                                    model.likeFlag = DynamicLikeStatus.UnCheck.code
                                    model.circleDynamicLikeCount =
                                        (model.circleDynamicLikeCount ?: 1) - 1
                                    // Code 401 reaches eventBus below, which redraws the list, and
                                    // reaches any other subscriber showing the same post.
                                    EventBus.getDefault().post(EventModel(401, model))
                                },
                                {
                                    ErrorHandler.handle(it, this)
                                }
                        )
        )
    }

    /**
     * 删除动态
     *
     * @param dynamicId 动态Id
     */
    private fun deleteDynamic(dynamicId: String) {
        showLoad()
        addSubscribe(
                mCirclePresenter.deleteDynamic(dynamicId)
                        .doFinally { hideLoad() }
                        .subscribe(
                                {
                                    ToastKit.show("删除成功")
                                    // Code 402 carries only the id; eventBus removes every item
                                    // with that id.
                                    EventBus.getDefault().post(EventModel(402, dynamicId))
                                },
                                {
                                    ErrorHandler.handle(it, this)
                                }
                        )
        )
    }

    /**
     * 通用用户动态列表
     *
     * @param isRefresh 是否刷新
     */
    private fun getCommonDynamicList(isRefresh: Boolean) {
        // Loads one page of the chosen user's posts. With isRefresh true the list is cleared
        // before the new records are added, while a load-more appends to it. The empty view is
        // toggled in doFinally, which RxJava runs after the subscriber callbacks, so the check
        // sees the records just added.
        addSubscribe(
                mChatPresenter.getCommonDynamicList(isRefresh, mUserId)
                        .doFinally {
                            hideLoad()
                            if (mItems.isEmpty()) {
                                findViewById<TextView>(R.id.tv_empty).visibility = View.VISIBLE
                                findViewById<RecyclerView>(R.id.recycler_view).visibility = View.GONE
                            } else {
                                findViewById<TextView>(R.id.tv_empty).visibility = View.GONE
                                findViewById<RecyclerView>(R.id.recycler_view).visibility = View.VISIBLE
                            }
                        }
                        .subscribe(
                                {
                                    // Clearing only on success keeps the old items visible when a
                                    // refresh fails.
                                    if (isRefresh) mItems.clear()
                                    // A null records field adds nothing but still finishes the
                                    // refresh.
                                    mItems.addAll(it.records ?: arrayListOf())
                                    mAdapter.notifyDataSetChanged()

                                    findViewById<SmartRefreshLayout>(R.id.layout_refresh).finishRefresh()
                                    // isNext decides whether load-more stays enabled; when false,
                                    // further pulls show the no-more-data footer.
                                    if (it.isNext) {
                                        findViewById<SmartRefreshLayout>(R.id.layout_refresh).finishLoadMore()
                                        findViewById<SmartRefreshLayout>(R.id.layout_refresh).setNoMoreData(false)
                                    } else {
                                        findViewById<SmartRefreshLayout>(R.id.layout_refresh).finishLoadMoreWithNoMoreData()
                                        findViewById<SmartRefreshLayout>(R.id.layout_refresh).setNoMoreData(true)
                                    }
                                },
                                {
                                    // Both indicators are stopped as failed, since the same
                                    // handler serves refresh and load-more.
                                    findViewById<SmartRefreshLayout>(R.id.layout_refresh).finishRefresh(false)
                                    findViewById<SmartRefreshLayout>(R.id.layout_refresh).finishLoadMore(false)
                                    ErrorHandler.handle(it, this)
                                }
                        )
        )
    }

    /**
     * 获取我的动态
     *
     * @param isRefresh 是否刷新
     */
    private fun getMyDynamic(isRefresh: Boolean) {
        // Same flow as getCommonDynamicList, but it loads the signed-in user's posts without a
        // userId.
        addSubscribe(
                mCirclePresenter.getMyDynamicList(isRefresh)
                        .doFinally {
                            hideLoad()
                            if (mItems.isEmpty()) {
                                findViewById<TextView>(R.id.tv_empty).visibility = View.VISIBLE
                                findViewById<RecyclerView>(R.id.recycler_view).visibility = View.GONE
                            } else {
                                findViewById<TextView>(R.id.tv_empty).visibility = View.GONE
                                findViewById<RecyclerView>(R.id.recycler_view).visibility = View.VISIBLE
                            }
                        }
                        .subscribe(
                                {
                                    if (isRefresh) mItems.clear()
                                    mItems.addAll(it.records ?: arrayListOf())
                                    mAdapter.notifyDataSetChanged()

                                    findViewById<SmartRefreshLayout>(R.id.layout_refresh).finishRefresh()
                                    if (it.isNext) {
                                        findViewById<SmartRefreshLayout>(R.id.layout_refresh).finishLoadMore()
                                        findViewById<SmartRefreshLayout>(R.id.layout_refresh).setNoMoreData(false)
                                    } else {
                                        findViewById<SmartRefreshLayout>(R.id.layout_refresh).finishLoadMoreWithNoMoreData()
                                        findViewById<SmartRefreshLayout>(R.id.layout_refresh).setNoMoreData(true)
                                    }
                                },
                                {
                                    findViewById<SmartRefreshLayout>(R.id.layout_refresh).finishRefresh(false)
                                    findViewById<SmartRefreshLayout>(R.id.layout_refresh).finishLoadMore(false)
                                    ErrorHandler.handle(it, this)
                                }
                        )
        )
    }

    /**
     * A null like count is treated as 0, so the first like makes it 1.
     */
    private fun likeDynamic(model: DynamicModel) {
        showLoad()
        addSubscribe(
                mCirclePresenter.like(model.id!!)
                        .doFinally { hideLoad() }
                        .subscribe(
                                {
                                    model.likeFlag = DynamicLikeStatus.Check.code
                                    model.circleDynamicLikeCount =
                                        (model.circleDynamicLikeCount ?: 0) + 1
                                    EventBus.getDefault().post(EventModel(401, model))
                                },
                                {
                                    ErrorHandler.handle(it, this)
                                }
                        )
        )
    }

    /**
     * Both the pull-to-refresh and load-more listeners go through here, so mType alone picks which
     * endpoint pages the list.
     */
    private fun loadData(isRefresh: Boolean) {
        if (mType == TYPE_COMMON_DYNAMIC) {
            getCommonDynamicList(isRefresh)
        } else {
            getMyDynamic(isRefresh)
        }
    }

    /**
     * Any flag other than the Check code, null included, counts as not liked, so a tap sends a
     * like.
     */
    private fun onLikeMethod(position: Int) {
        val model = mItems[position]
        if (model.likeFlag != DynamicLikeStatus.Check.code) {
            likeDynamic(model)
        } else {
            cancelLikeDynamic(model)
        }
    }

    // 401：动态更新  402：动态删除
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBus(event: EventModel) {
        // Delivered on the main thread, so mItems and the adapter are changed from the UI thread.
        if (event.code == 401) {
            // Code 401 must carry a DynamicModel; any other payload throws a ClassCastException
            // here.
            val model = event.any as DynamicModel
            // Every item with a matching id is replaced, and the list is redrawn once for each
            // match.
            mItems.forEachIndexed { index, any ->
                if (any.id == model.id) {
                    mItems[index] = model
                    mAdapter.notifyDataSetChanged()
                }
            }
        } else if (event.code == 402) {
            val dynamicId = event.any as String
            // removeAll returns true only when something was removed, so the list is redrawn only
            // when it changed.
            if (mItems.removeAll { it.id == dynamicId }) {
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Runs once the content view is set, so the view lookups below find the layout's views; it
     * sets the title, wires the listeners and starts the first load.
     */
    override fun onContentChanged() {
        super.onContentChanged()
        if (mType == TYPE_COMMON_DYNAMIC) {
            findViewById<TextView>(R.id.tv_toolbar_title).text = "用户动态"
        } else {
            findViewById<TextView>(R.id.tv_toolbar_title).text = "我的动态"
        }

        findViewById<SmartRefreshLayout>(R.id.layout_refresh).setOnRefreshListener({
            loadData(true)
        })

        findViewById<SmartRefreshLayout>(R.id.layout_refresh).setOnLoadMoreListener({
            loadData(false)
        })

        mCircleDynamicProvider.setOnMoreListener {
            onMoreMethod(it)
        }

        mCircleDynamicProvider.setOnLikeListener {
            onLikeMethod(it)
        }

        mCircleDynamicProvider.setOnShareListener {
            onShareMethod(it)
        }


        // The provider has to be registered for DynamicModel before the adapter binds any items,
        // or those items have no view type.
        mAdapter.register(DynamicModel::class.java, mCircleDynamicProvider)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = mAdapter
        val spaceDecoration = DividerDecoration.Builder(this)
                .height(8F)
                .color(R.color.color_fafafa)
                .build()
        findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(spaceDecoration)

        // The loader is shown only for this first load; the later pull loads rely on the refresh
        // header, though they still call hideLoad in doFinally.
        showLoad()
        loadData(true)
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_my_dynamic
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus throws when the same subscriber registers twice, so registration is skipped if
        // this instance is already registered.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here stops events from reaching the destroyed activity and its views.
        EventBus.getDefault().unregister(this)
    }
}
