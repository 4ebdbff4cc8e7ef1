/*
 * Shows one topic: a header with its cover, title and an expandable description, above a paged
 * list of posts tagged with it. The intent gives either a full tag, or an id that is fetched first
 * through getTagData before the list loads. Clicking a post opens another screen through one
 * shared result launcher, and the row is remembered in position so the returned result can update
 * or remove it. Likes and deletes go through a second view model, and its observers patch the
 * clicked row in place.
 */
package com.velritor.dynamic.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.ctetin.expandabletextviewlibrary.app.StatusType
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.velritor.commonlibrary.adapter.DynamicChildAdapter
import com.velritor.commonlibrary.extension.singleMenuItems as dialogItems
import com.velritor.commonlibrary.extension.showBottomMenu as showBottomDialog
import com.velritor.commonlibrary.extension.messageDialogShow as updateGreeting
import com.velritor.commonlibrary.model.entity.dynamic.DynamicListItem
import com.velritor.commonlibrary.model.entity.dynamic.TagItem
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.commonlibrary.utils.ShareHelper
import com.velritor.commonlibrary.vm.DynamicLikeViewModel
import com.velritor.dynamic.R
import com.velritor.dynamic.databinding.ActivityTopicsDetailsBinding
import com.velritor.dynamic.ui.activity.vm.TopicsDetailsVm
import com.ixtatix.baselibrary.app.extension.addItemDecorationDefaults
import com.ixtatix.baselibrary.app.extension.bindLoadResultDefaults
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.app.extension.setupSwipeRefresh
import com.ixtatix.baselibrary.base.BaseActivity
import app.adapter.ImageUtils
import app.adapter.ImageUtils.setThrottledItemClickListener
import app.common.ClickGuard
import app.common.ToastUtils2
import me.hgj.jetpackmvvm.ext.parseState

@Route(path = "/dynamic/TopicsDetailsActivity")
class TopicsDetailsActivity : BaseActivity<TopicsDetailsVm, ActivityTopicsDetailsBinding>(),
    View.OnClickListener {

    /**
     * Current topic; the list is only requested while this is non-null.
     */
    private var tagItem: TagItem? = null

    /**
     * Sent on to child screens and turned into the isShow filter in initData; defaults to 1 when
     * the intent omits it.
     */
    private var type = 1
    /**
     * When set, the header and list wait for the fetched tag instead of the tagItem extra.
     */
    private var topicId: String? = null
    private lateinit var launcherResult: ActivityResultLauncher<Intent>
    private val likeViewModel: DynamicLikeViewModel by viewModels()
    private val dynamicAdapter: DynamicChildAdapter by lazy {
        DynamicChildAdapter()
    }

    /**
     * Data index of the last clicked post; read later by the delete observer and the activity
     * result handler.
     */
    private var position = -1
    /**
     * Row whose like request is in flight; kept apart from position so the like observer updates
     * the row that was tapped.
     */
    private var likePosition = -1
    /**
     * Pull-to-refresh is enabled only at offset 0, with the app bar fully expanded, so a downward
     * swipe inside the list scrolls the header instead of refreshing.
     */
    private val offsetListener =
        AppBarLayout.OnOffsetChangedListener { layout, i ->
            mDatabind.swipeTopics.isEnabled = i == 0
        }
    override fun isFitsSystemWindowsEnabled(): Boolean = false

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        mViewModel.getEventList().observe(this) {
            bindLoadResultDefaults(
                it,
                dynamicAdapter,
                null,
                mDatabind.swipeTopics,
                showToastOnError = true
            )
            // Runs after the shared binding, so these branches override how it handled an empty
            // first page or an error.
            if (it.isSuccess) {
                // 成功：isFirstPageEmpty 时清空旧数据并显示 empty
                if (it.isFirstPageEmpty) {
                    dynamicAdapter.data.clear()
                    dynamicAdapter.setEmptyView(createEmptyView())
                }
            } else if (it.isError) {
                // 错误：清空列表并显示 error
                dynamicAdapter.data.clear()
                dynamicAdapter.notifyDataSetChanged()
                dynamicAdapter.setEmptyView(R.layout.base_layout_error2)
            }
        }

        // 点赞状态监听
        likeViewModel.likeState.observe(this) { result ->
            parseState(result, { message ->
                if (message.contains("点赞成功")) {
                    (dynamicAdapter.getItem(likePosition) as DynamicListItem).hasLike = 1

                    (dynamicAdapter.getItem(likePosition) as DynamicListItem).likeNum =
                        (dynamicAdapter.getItem(likePosition) as DynamicListItem).likeNum + 1
                } else {
                    (dynamicAdapter.getItem(likePosition) as DynamicListItem).hasLike = 0
                    // Keeps the count at zero or above: an unlike at 0 leaves 0, and at 5 gives 4.
                    if ((dynamicAdapter.getItem(likePosition) as DynamicListItem).likeNum > 0) {
                        (dynamicAdapter.getItem(likePosition) as DynamicListItem).likeNum =
                            (dynamicAdapter.getItem(likePosition) as DynamicListItem).likeNum - 1
                    }
                }
                // Adapter position is the data index plus one, the same offset used after a 200
                // result.
                dynamicAdapter.notifyItemChanged(likePosition + 1)
            }, { error ->
                ToastUtils2.showResult(error.errorMsg, false)
            })
        }

        // 删除动态监听
        likeViewModel.deleteEventResult.observe(this) { response ->
            if (response == null) {
                ToastUtils2.showResult("删除失败", false)
            } else if (response.message?.contains("成功") == true) {
                ToastUtils2.showResult("删除成功", true)
                // Uses position saved by the child click that opened the delete menu.
                dynamicAdapter.removeAt(position)
                if (dynamicAdapter.data.size == 0) dynamicAdapter.setEmptyView(R.layout.base_layout_empty3)
            } else {
                ToastUtils2.showResult(response.message, false)
            }
            dismissLoading()
        }

        // Only reached when topicId was given: stores the fetched tag, fills the header, then
        // requests the first list page.
        mViewModel.getTagData().observe(this) { state ->
            parseState(state, {
                tagItem = it
                refreshData()
                initData()
            }, { error ->
                ToastUtils2.showResult(error.errorMsg, false)
            })
        }
    }

    override fun initData() {
        // Without a tag there is no tagId to query, so paging and retry calls do nothing until one
        // arrives.
        if (tagItem != null)
            mViewModel.getEventListByTag(
                isRefresh = mViewModel.isFirstPage(),
                schoolId = AppKvStore.getChildItemOrLogin().schoolId,
                tagId = tagItem!!.id,
                isShow = if (type == 1) "2" else "1"
            )
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.setStatusBarView(this@TopicsDetailsActivity, mDatabind.statusBarView)
        // Registered during setup, because AndroidX requires result launchers to be registered
        // before the activity is started.
        launcherResult = registerResultLauncher()
        // Must come before loadTopicData, which branches on topicId and tagItem.
        parseIntent(intent)
        mDatabind.setClickListener(this@TopicsDetailsActivity)
        mDatabind.head.setClickListener(this@TopicsDetailsActivity)
        // The retry action restarts paging from the first page.
        loadsir = registerLoadService(mDatabind.rvTopics) {
            mViewModel.reset()
            initData()
        }
        mDatabind.swipeTopics.setupSwipeRefresh {
            mViewModel.reset()
            loadTopicData()
            // With a topicId the list reloads through the getTagData observer, so it is not
            // requested here as well.
            if (topicId == null) initData()
        }
        mDatabind.swipeTopics.isRefreshing = true
        mDatabind.rvTopics.run {
            adapter = dynamicAdapter
            addItemDecorationDefaults(
                context = this@TopicsDetailsActivity,
                backgroundColor = ContextCompat.getColor(this@TopicsDetailsActivity, R.color.color_f6f6f6),
                space = resources.getDimension(R.dimen.dp_8).toInt(),
                isCardStyle = true
            )

        }

        loadTopicData()
        initListeners()
    }

    // 注册结果监听，处理编辑话题、动态更新与删除后的返回结果
    private fun registerResultLauncher(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> handleActivityResult(result) }
    }

    /**
     * 100 returns an edited tag, 200 returns an updated post, and 300 means the post at position
     * was removed; other codes are ignored.
     */
    private fun handleActivityResult(result: ActivityResult) {
        when (result.resultCode) {
            100 -> {
                // The extra is asserted non-null, so a 100 result without a tagItem extra throws
                // here.
                tagItem = result.data?.getParcelableExtra<TagItem>("tagItem")!!
                intent.putExtra("tagItem", tagItem)
                mDatabind.head.setTagItem(tagItem)
                // Writes the edited tag back into this activity's intent and passes it on, so
                // whoever opened this screen also gets the new tag.
                setResult(100, intent)
            }

            200 -> {
                val item = result.data?.getParcelableExtra<DynamicListItem>("dynamicData")
                if (item != null) {
                    dynamicAdapter.data[position] = item
                    dynamicAdapter.notifyItemChanged(position + 1)
                }
            }

            300 -> {
                dynamicAdapter.removeAt(position)
                if (dynamicAdapter.data.size == 0) {
                    dynamicAdapter.setEmptyView(createEmptyView())
                }
            }
        }
    }


    override fun layoutId(): Int = R.layout.activity_topics_details

    override fun onClick(v: View?) {
        // Repeated clicks within the guard's window, keyed by this activity's class name, are
        // dropped.
        if (ClickGuard.isDoubleClick(localClassName)) return
        when (v?.id) {
            R.id.iv_back -> finish()

            R.id.tv_edit -> {
                val editIntent = Intent(this, CreateTopicsActivity::class.java)
                editIntent.putExtra("tagItem", tagItem)
                editIntent.putExtra("type", type)
                // Opens the editor with the same launcher, so its code 100 result is handled in
                // handleActivityResult.
                launcherResult.launch(editIntent)
            }

            R.id.expand -> toggleDescription(expand = true)

            R.id.pack -> toggleDescription(expand = false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The launcher is released here since every child screen goes through it.
        launcherResult.unregister()
    }

    /**
     * Reuses this instance for a new topic: re-reads extras, scrolls to the top and reloads from
     * the first page, as in swipe refresh.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        mDatabind.swipeTopics.isRefreshing = true
        parseIntent(intent)
        mDatabind.rvTopics.smoothScrollToPosition(0)
        mViewModel.reset()
        loadTopicData()
        if (topicId == null) {
            initData()
        }
    }

    override fun onPause() {
        super.onPause()
        // Attached only while resumed, with the matching add in onResume, so the listener is never
        // registered twice.
        mDatabind.appBar.removeOnOffsetChangedListener(offsetListener)
    }

    override fun onResume() {
        super.onResume()
        mDatabind.appBar.addOnOffsetChangedListener(offsetListener)
    }

    /**
     * 切换标签描述的展开/收起状态及对应按钮的显示。
     */
    private fun toggleDescription(expand: Boolean) {
        val binder = mDatabind.head.tvDescription
        if (expand) {
            // Posted to the view's queue so the status change runs later on the UI thread, not in
            // the middle of the click.
            binder.post { binder.setCurrStatus(StatusType.STATUS_EXPAND) }
            mDatabind.head.expandView.isVisible = true
            mDatabind.head.collapseView.isVisible = false
        } else {
            binder.post { binder.setCurrStatus(StatusType.STATUS_CONTRACT) }
            mDatabind.head.expandView.isVisible = false
            mDatabind.head.collapseView.isVisible = true
        }
    }

    /**
     * 刷新头部的标签、描述与封面。
     */
    private fun refreshData() {
        mDatabind.head.setTagItem(tagItem)
        mDatabind.head.tvDescription.setContent(
            tagItem?.content?.trim()
        )
        if (tagItem?.coverUrl.isNullOrEmpty()) {
            ImageUtils.setImageResource(mDatabind.head.ivCover, R.drawable.icon_banner)
        } else {
            ImageUtils.loadImage(mDatabind.head.ivCover, tagItem?.coverUrl)
        }
    }

    /**
     * Reuses the error layout, swapping in the empty image and message so it can act as the list's
     * empty view.
     */
    private fun createEmptyView(): View {
        val errorView = layoutInflater.inflate(
            R.layout.base_layout_error2,
            mDatabind.rvTopics,
            false
        )
        errorView.findViewById<AppCompatImageView>(R.id.iv_error)
            .setImageResource(R.drawable.base_empty2)
        errorView.findViewById<TextView>(R.id.tv_error).text = "哎呀，这里是空的哦"
        return errorView
    }

    // 解析 Intent 入参并缓存
    private fun parseIntent(intent: Intent) {
        // type falls back to 1; id and tagItem stay null when missing.
        type = intent.getIntExtra("type", 1)
        topicId = intent.getStringExtra("id")
        tagItem = intent.getParcelableExtra("tagItem")
    }

    /**
     * A given id always wins: even if tagItem was passed too, the header waits for the fetched
     * tag.
     */
    private fun loadTopicData() {
        if (topicId == null) {
            refreshData()
        } else {
            mViewModel.getTagData(id = topicId!!)
        }
    }

    private fun initListeners() {
        // Shows the collapse control when the description has two or more lines, then removes the
        // listener so this check runs once.
        mDatabind.head.tvDescription.setOnGetLineCountListener { count, isOverFlow ->
            mDatabind.head.collapseView.isVisible = count >= 2
            mDatabind.head.tvDescription.setOnGetLineCountListener(null)
        }

        dynamicAdapter.loadMoreModule.setOnLoadMoreListener {
            // Later pages go through initData too, with isRefresh coming from the view model's
            // page state.
            initData()
        }

        dynamicAdapter.setThrottledItemClickListener { _, _, position ->
            this.position = position
            val detailsIntent = Intent(this, DynamicDetailsActivity::class.java)
            detailsIntent.putExtra("dynamicData", dynamicAdapter.getItem(position))
            detailsIntent.putExtra("type", type)
            launcherResult.launch(detailsIntent)
        }

        // 注册 item 子 View 点击（点赞、菜单、分享）
        dynamicAdapter.addChildClickViewIds(R.id.iv_menu, R.id.tv_share, R.id.ll_like)
        // Each child click records position first; a delete's outcome then reaches the
        // deleteEventResult observer, which removes that row.
        dynamicAdapter.setOnItemChildClickListener { _, view, position ->
            this.position = position
            if (view.id == R.id.iv_menu) {
                showBottomDialog(this, dialogItems("删除")) {
                    if (it == 2) {
                        updateGreeting(this, "确定删除?") {
                            // The loading dialog shown here is dismissed by the deleteEventResult
                            // observer.
                            showLoading("正在删除")
                            likeViewModel.deleteEvent((dynamicAdapter.getItem(position) as DynamicListItem).id)
                        }
                    }
                }
            } else if (view.id == R.id.tv_share) {
                //分享
                ShareHelper.showShareDialog(
                    this,
                    "https://app.example/",
                    "我是标题",
                    "我是内容"
                )
            } else if (view.id == R.id.ll_like) {
                //点赞
                likePosition = position
                val item = dynamicAdapter.getItem(position) as DynamicListItem
                // The outcome reaches the likeState observer, which flips hasLike and adjusts
                // likeNum for likePosition.
                likeViewModel.updateLike(item.id)
            }
        }

    }
}
