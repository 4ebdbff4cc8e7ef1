/*
 * Shows a class- or school-scoped feed of posts under a header strip of topics, and keeps both
 * lists in step with the screens it opens. initView reads the type argument, registers one result
 * launcher and builds the adapter; it adds the topic header only when a child record exists.
 * lazyLoadData then resets paging and requests topics and the first page, or shows a join-class
 * prompt when there is no child record. createObserver feeds view-model LiveData into both
 * adapters, while the fields position and likePosition carry the tapped row from click handlers to
 * the later activity result, delete result or like result. A main-thread event bus message for a
 * new post scrolls the feed to the top and reloads it.
 */
package com.velritor.dynamic.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.velritor.commonlibrary.adapter.DynamicChildAdapter
import com.velritor.commonlibrary.databinding.EmptyClassBinding
import com.velritor.commonlibrary.event.EventType
import com.velritor.commonlibrary.extension.singleMenuItems as menuItems
import com.velritor.commonlibrary.extension.showBottomMenu
import com.velritor.commonlibrary.extension.messageDialogShow as showConfirmDialog
import com.velritor.commonlibrary.model.entity.dynamic.DynamicListItem
import com.velritor.commonlibrary.model.entity.dynamic.TagItem
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.commonlibrary.utils.ShareHelper
import com.velritor.commonlibrary.vm.DynamicLikeViewModel
import com.velritor.dynamic.adapter.DynamicTopicAdapter
import com.velritor.dynamic.databinding.FragDynamicChildBinding
import com.velritor.dynamic.ui.activity.AllTopicsActivity
import com.velritor.dynamic.ui.activity.DynamicDetailsActivity
import com.velritor.dynamic.ui.activity.TopicsDetailsActivity
import com.velritor.dynamic.ui.fragment.vm.DynamicChildFragVm
import com.ixtatix.baselibrary.app.extension.addItemDecoration
import com.ixtatix.baselibrary.app.extension.bindLoadResult
import com.ixtatix.baselibrary.app.extension.disableItemAnimations
import com.ixtatix.baselibrary.app.extension.setupSwipeRefresh
import com.ixtatix.baselibrary.base.BaseFragment
import app.event.EventMessage
import app.adapter.ImageUtils.setThrottledItemClickListener
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.res.ColorRes
import res.DimenRes
import app.res.LayoutIds
import app.res.ViewIds
import app.route.RouterNavigator
import app.common.ToastUtils2

/**
 * The type field picks the feed scope: 1 means class and any other value means school; it stays
 * fixed once initView has read the arguments.
 */
class DynamicChildFrag : BaseFragment<DynamicChildFragVm, FragDynamicChildBinding>() {
    /**
     * Defaults to 1 when the fragment has no arguments or no type entry.
     */
    private var type = 1
    /**
     * Data index of the last tapped post row, with the header not counted; the result launcher and
     * the delete observer read it later. It is -1 until the first tap.
     */
    private var position = -1
    /**
     * Data index of the row whose like was toggled; the like observer updates that row when the
     * server answers.
     */
    private var likePosition = -1
    private lateinit var launcherResult: ActivityResultLauncher<Intent>
    private lateinit var allTopic: TextView
    private lateinit var rvTopic: RecyclerView
    private lateinit var dynamicAdapter: DynamicChildAdapter
    private val likeViewModel: DynamicLikeViewModel by viewModels()
    /**
     * 注册通用的 Launcher
     */
    private fun registerResultLauncher(): ActivityResultLauncher<Intent> {
        // Called from initView, before the fragment is started, as the Activity Result API
        // requires. RESULT_OK reloads topics; 100 carries an edited topic that replaces the entry
        // with the same id; 300 means the post at position was deleted elsewhere; 200 carries an
        // edited post that replaces the one at position.
        return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            when (result.resultCode) {
                Activity.RESULT_OK -> requestTopics()
                100 -> { // 处理话题（Tag）
                    val tagItem = result.data?.getParcelableExtra<TagItem>("tagItem")
                    tagItem?.let { newItem ->
                        // 遍历寻找匹配 id 的 item
                        topicAdapter.data.forEachIndexed { index, item ->
                            if (item.id == newItem.id) {
                                topicAdapter.setData(index, newItem)
                                // This label returns from the whole result callback, so only the
                                // first topic with a matching id is replaced.
                                return@registerForActivityResult // 找到后直接退出，不再遍历
                            }
                        }
                    }
                }

                300 -> { // 处理动态列表
                    // Removal uses the data index kept in position; when the last row goes, the
                    // empty layout is shown under the header.
                    dynamicAdapter.removeAt(position)
                    if (dynamicAdapter.data.size == 0) {
                        dynamicAdapter.setEmptyView(LayoutIds.base_layout_empty2)
                    }
                }
                200 -> { // 处理动态列表 更新 的数据
                    val dynamicItem =
                        result.data?.getParcelableExtra<DynamicListItem>("dynamicData")
                    // The data list has no header while adapter positions include it, so data
                    // index 3 is redrawn at adapter position 4.
                    dynamicItem?.let { newItem ->
                        dynamicAdapter.data[position] = newItem
                        dynamicAdapter.notifyItemChanged(position + 1) // +1 是因为 header
                    }
                }
            }
        }
    }

    /** 话题列表适配器 */
    private val topicAdapter by lazy { DynamicTopicAdapter() }
    /** 创建话题头部 */
    private fun createHeaderView(): View {
        // Inflated against the feed list without attaching, so the adapter can add it as a header;
        // it also fills allTopic and rvTopic, which initView reads right after.
        val header = layoutInflater.inflate(LayoutIds.head_dynamic, mDatabind.rvDynamic, false)
        allTopic = header.findViewById(ViewIds.all_topic)
        rvTopic = header.findViewById(ViewIds.rv_topic)
        // 防重复点击，跳转全部话题
        setOnclickNoRepeat(allTopic) {
            val intent = Intent(requireContext(), AllTopicsActivity::class.java)
                .putExtra("type", type)
            launcherResult.launch(intent)
        }
        return header
    }

    /** 请求动态列表 */
    private fun requestDynamicList() {
        // Type 1 sends classId with no schoolId and the kind "2"; any other type sends schoolId
        // with no classId and "1". The first argument lets the view model tell a first-page load
        // from a load-more.
        mViewModel.getDynamicList(
            mViewModel.isFirstPage(),
            if (type == 1) null else AppKvStore.getChildItemOrLogin().schoolId,
            if (type == 1) AppKvStore.getChildItemOrLogin().classId else null,
            if (type == 1) "2" else "1"
        )
    }

    /** 请求话题列表 */
    private fun requestTopics() {
        // Unlike the feed request, both ids are always sent, and the type goes as its decimal
        // text.
        mViewModel.getTagData(
            AppKvStore.getChildItemOrLogin().classId,
            AppKvStore.getChildItemOrLogin().schoolId,
            type.toString()
        )
    }

    /** 初始化事件监听 */
    private fun initListeners() {
        // 话题点击事件
        topicAdapter.setThrottledItemClickListener { _, _, position ->
            val intent = Intent(requireContext(), TopicsDetailsActivity::class.java).apply {
                // The chosen topic is sent so that a result of 100 can return an edited copy
                // matched by id.
                putExtra("tagItem", topicAdapter.getItem(position))
                putExtra("type", type)
            }
            launcherResult.launch(intent)
        }
        // 加载更多
        dynamicAdapter.loadMoreModule.setOnLoadMoreListener {
            // Each load-more asks for the next page; reset() in lazyLoadData and onMainEvent sends
            // paging back to the first page.
            requestDynamicList()
        }
        // Records the tapped row before opening details, since the 200 and 300 results act on
        // position.
        dynamicAdapter.setThrottledItemClickListener { _, _, position ->
            this.position = position
            val intent = Intent(requireContext(), DynamicDetailsActivity::class.java).apply {
                putExtra("dynamicData", dynamicAdapter.getItem(position))
                putExtra("type", type)
            }
            launcherResult.launch(intent)
        }
        // 子控件点击事件
        dynamicAdapter.addChildClickViewIds(ViewIds.iv_menu, ViewIds.tv_share, ViewIds.ll_like, ViewIds.child_rv)
        // The position passed here goes to getItem, so it is treated as a data index; it is stored
        // for the delete observer.
        dynamicAdapter.setOnItemChildClickListener { _, view, layoutPosition ->
            position = layoutPosition
            when (view.id) {
                ViewIds.iv_menu -> {
                    // The menu callback acts only on index 2, which opens a confirmation dialog;
                    // confirming shows a loading dialog that the delete observer dismisses.
                    showBottomMenu(requireContext(), menuItems("删除")) { index: Int ->
                        when (index) {
                            2 -> {// 删除
                                showConfirmDialog(
                                    requireContext(),
                                    "确定删除?",
                                ) {
                                    showLoading("正在删除")
                                    likeViewModel.deleteEvent(dynamicAdapter.getItem(layoutPosition).id)
                                }
                            }
                        }
                    }
                }

                ViewIds.tv_share -> {
                    val shareUrl = "https://share.example/"
                    val shareTitle = "我是标题"
                    val shareContent = "我是内容"
                    ShareHelper.showShareDialog(
                        requireContext(),
                        shareUrl,
                        shareTitle,
                        shareContent
                    )
                }

                ViewIds.ll_like -> { // 点赞
                    // Stored so the like observer knows which row to update when the toggle result
                    // arrives.
                    likePosition = layoutPosition
                    likeViewModel.updateLike(dynamicAdapter.getItem(layoutPosition).id)
                }

                ViewIds.child_rv -> {
                    // Opens the same details screen as a row tap but without the type extra; its
                    // result still goes through the shared launcher and acts on position set
                    // above.
                    val intent = Intent(requireContext(), DynamicDetailsActivity::class.java)
                    intent.putExtra("dynamicData", dynamicAdapter.getItem(layoutPosition))
                    launcherResult.launch(intent)
                }
            }
        }
    }

    /**
     * Every stream is observed with viewLifecycleOwner, so updates stop when the view is
     * destroyed.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        // 话题结果监听
        mViewModel.getTagData().observe(viewLifecycleOwner) { it ->
            bindLoadResult(it, topicAdapter, null, null)
        }
        // 动态列表结果监听
        mViewModel.getDynamicListData().observe(viewLifecycleOwner) { page ->
            bindLoadResult(page, dynamicAdapter, null, mDatabind.swipeDynamic, hasHeader = true)
            // bindLoadResult handles the usual cases with the header offset; this branch adds the
            // empty layout when the first page comes back with no posts.
            if (page.isFirstPageEmpty) {
                if (page.isEmpty) {
                    dynamicAdapter.data.clear()
                    dynamicAdapter.setEmptyView(LayoutIds.base_layout_empty2)
                }
            } else if (page.isError) {
                // On error the rows are cleared and the whole list redrawn before the error layout
                // is set, so stale posts do not stay under it.
                dynamicAdapter.data.clear()
                dynamicAdapter.notifyDataSetChanged()
                dynamicAdapter.setEmptyView(LayoutIds.base_layout_error2)
            }
        }
        //  点赞结果监听
        likeViewModel.likeState.observe(viewLifecycleOwner) { state ->
            parseState(
                state,
                { resultDesc ->
                    if (resultDesc.contains("点赞成功")) { // 点赞
                        // The reply text decides the direction: text containing the like-success
                        // phrase sets hasLike to 1 and adds one to likeNum, and any other success
                        // text sets hasLike to 0 and subtracts one, so 5 likes become 6 or 4.
                        dynamicAdapter.getItem(likePosition).hasLike = 1
                        dynamicAdapter.getItem(likePosition).likeNum =
                            dynamicAdapter.getItem(likePosition).likeNum + 1
                    } else { // 取消点赞
                        dynamicAdapter.getItem(likePosition).hasLike = 0
                        dynamicAdapter.getItem(likePosition).likeNum =
                            dynamicAdapter.getItem(likePosition).likeNum - 1
                    }
                    // Plus one for the header, as with the 200 result.
                    dynamicAdapter.notifyItemChanged(likePosition + 1)
                },
                { error ->
                    ToastUtils2.showResult(error.errorMsg, false)
                }
            )
        }
        //  删除结果监听
        likeViewModel.deleteEventResult.observe(viewLifecycleOwner) { state ->
            if (state == null) {
                // A null result is shown as a failed delete.
                ToastUtils2.showResult("删除失败", false)
            } else {
                // Success is judged only by the message containing the success word; the row at
                // position is then removed, and if none remain the empty layout appears.
                if (state.message?.contains("成功") == true) {
                    ToastUtils2.showResult("删除成功", true)
                    dynamicAdapter.removeAt(position)
                    if (dynamicAdapter.data.size == 0) {
                        dynamicAdapter.setEmptyView(LayoutIds.base_layout_empty2)
                    }
                } else {
                    ToastUtils2.showResult(state.message, false)
                }
            }
            // Runs on every outcome, closing the loading dialog opened before deleteEvent.
            dismissLoading()
        }
    }

    /**
     * Order matters: the type is read before the adapter is built with it, and the launcher exists
     * before initListeners attaches handlers that launch it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // EventBus throws when the same subscriber registers twice, so the check covers initView
        // running again for a new view.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        arguments?.let {
            type = it.getInt("type", 1)
        }
        launcherResult = registerResultLauncher()
        mDatabind.swipeDynamic.setupSwipeRefresh {
            lazyLoadData()
        }
        dynamicAdapter = DynamicChildAdapter(type)
        mDatabind.rvDynamic.apply {
            disableItemAnimations(this)
            adapter = dynamicAdapter
            // 调用通用分割线方法
            addItemDecoration(
                requireContext(),
                ContextCompat.getColor(
                    requireContext(),
                    ColorRes.color_f6f6f6
                ),
                resources.getDimension(DimenRes.dp_8).toInt(),
            )
        }
        // The header and topic list are set up only when a child record is stored; otherwise
        // rvTopic is never assigned and pull-to-refresh is turned off.
        if (AppKvStore.getChildItem() != null) {
            dynamicAdapter.apply {
                // Keeps the topic header visible while the empty or error layout is shown.
                headerWithEmptyEnable = true
                addHeaderView(createHeaderView())
            }
            rvTopic.apply {
                adapter = topicAdapter
                isNestedScrollingEnabled = false
            }
        } else {
            mDatabind.swipeDynamic.isEnabled = false
            mDatabind.rootLayout.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    ColorRes.white
                )
            )
        }
        initListeners()
    }

    override fun layoutId(): Int = LayoutIds.frag_dynamic_child

    /**
     * Also called from pull-to-refresh. Without a child record it shows a join-class layout as the
     * empty view, whose button routes to the join screen; otherwise it resets paging, shows the
     * spinner and requests topics and the first page.
     */
    override fun lazyLoadData() {
        if (AppKvStore.getChildItem() == null) {
            // 使用 DataBindingUtil 加载数据绑定的 '加入班级布局' 子布局
            val emptyClassBinding = DataBindingUtil.inflate<EmptyClassBinding>(
                LayoutInflater.from(requireContext()),
                LayoutIds.empty_class,
                mDatabind.rvDynamic,
                false
            )
            dynamicAdapter.setEmptyView(emptyClassBinding.root)
            // 设置按钮的点击事件
            setOnclickNoRepeat(emptyClassBinding.button) {
                RouterNavigator.navigateTo("/organization/JoinClassActivity")
            }
        } else {
            mViewModel.reset()
            mDatabind.swipeDynamic.isRefreshing = true
            // 请求话题
            requestTopics()
            // 请求动态列表
            requestDynamicList()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView; the launcher is unregistered too, releasing its
        // callback.
        EventBus.getDefault().unregister(this)
        launcherResult.unregister()
    }

    /**
     * Delivered on the main thread, so the views can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainEvent(event: EventMessage) {
        when (event.value) {
            EventType.DYNAMIC_SUCCESS.value -> { // 发布动态成功
                // Set before the request so the spinner shows while the first page reloads; the
                // list scrolls only if it is not already at the top.
                mDatabind.swipeDynamic.isRefreshing = true  // 先设置为true，确保刷新状态
                if (mDatabind.rvDynamic.canScrollVertically(-1)) { // 检查是否可以向上滚动
                    mDatabind.rvDynamic.smoothScrollToPosition(0)
                }
                mViewModel.reset() // 重置分页状态
                requestDynamicList() // 请求动态列表数据
            }
        }
    }
}
