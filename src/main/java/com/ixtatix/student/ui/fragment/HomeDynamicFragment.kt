/*
 * Shows a student's dynamic posts in one of two styles: a horizontal paged list with a seek bar
 * when the selected style is 0, and a vertical list with load-more for any other value.
 * HomeStyleVm holds the shared style, page position, title and month state. HomeDynamicVm loads,
 * pages and deletes posts, and DynamicLikeViewModel toggles likes. Click handlers store the tapped
 * row in selectedPosition or likePosition, and the observers in createObserver later read those
 * fields to patch or remove that row when a result arrives. Picking a month, a retry, and a return
 * with RESULT_OK for request code 100 all end in refreshData, which resets paging and requests
 * again; a style change goes through applyStyle and StudentUtils.initStyleData.
 */
package com.ixtatix.student.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velritor.commonlibrary.adapter.DynamicChildAdapter
import com.velritor.commonlibrary.adapter.DynamicHomeAdapter
import com.velritor.commonlibrary.extension.singleMenuItems
import com.velritor.commonlibrary.extension.messageDialogShow as showConfirmDialog
import com.velritor.commonlibrary.extension.showBottomMenu
import com.velritor.commonlibrary.model.entity.dynamic.DynamicListItem
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.commonlibrary.utils.ShareHelper
import com.velritor.commonlibrary.vm.DynamicLikeViewModel
import com.ixtatix.baselibrary.app.extension.bindLoadResult
import com.ixtatix.baselibrary.app.extension.disableItemAnimations
import com.ixtatix.baselibrary.app.extension.addItemDecoration
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.app.extension.setupRecyclerView
import com.ixtatix.baselibrary.app.extension.showLoading
import com.ixtatix.baselibrary.base.BaseFragment
import com.ixtatix.student.R
import com.ixtatix.student.databinding.FragmentHomeDynamicBinding
import com.ixtatix.student.ui.activity.ArchivesSettingsActivity
import com.ixtatix.student.ui.fragment.vm.HomeDynamicVm
import com.ixtatix.student.ui.fragment.vm.HomeStyleVm
import com.ixtatix.student.utils.ArchiveViewHelper
import com.ixtatix.student.utils.StudentUtils
import app.common.ClickGuard
import app.common.ToastUtils2
import app.route.RouterNavigator
import app.route.navigation
import app.adapter.ImageUtils.setThrottledChildClickListener
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.ext.parseState

/**
 * Registers the fragment under a router path, so other modules can open it by that path instead of
 * by class.
 */
@Route(path = "/student/HomeDynamicFragment")
class HomeDynamicFragment :
    BaseFragment<HomeDynamicVm, FragmentHomeDynamicBinding>(),
    View.OnClickListener {

    /**
     * Shared style state: selectedPositionValue 0 means the horizontal layout and any other value
     * means the vertical one. It also carries the current page, the title and the subtitle used in
     * requests.
     */
    private val homeStyleVm: HomeStyleVm by viewModels()
    /**
     * Its result is passed to StudentUtils.handleStyleResult, so changes made on the settings
     * screen reach the shared style state.
     */
    private lateinit var launcherResult: ActivityResultLauncher<Intent>
    /**
     * These three views are assigned only inside the vertical stub's inflate listener, so code
     * that touches them first checks isInitialized or isInflated.
     */
    private lateinit var scrollVertical: NestedScrollView
    private lateinit var recyclerView: RecyclerView
    private lateinit var tvVDate: TextView
    /**
     * Adapter for the horizontal pages; besides posts, it holds the header row and the empty-page
     * row that the list observer adds.
     */
    private val dynamicHomeAdapter by lazy { DynamicHomeAdapter() }
    private val dynamicAdapter by lazy { DynamicChildAdapter() }
    private lateinit var likeViewModel: DynamicLikeViewModel
    /**
     * Row of the last tap on either list, read later by the delete dialog and the delete observer;
     * it stays -1 until a row is tapped.
     */
    private var selectedPosition = -1
    /**
     * Row whose like request is pending; the like observer ignores a result when this index is
     * outside the current adapter's data.
     */
    private var likePosition = -1

    override fun initView(savedInstanceState: Bundle?) {
        savedInstanceState?.apply {
            // Jumps the horizontal pager to the page held in the shared state, which outlives the
            // view.
            mDatabind.pageRecyclerView.scrollToPosition(homeStyleVm.currentPositionValue)
            // 返回时恢复上次滚动的位置
            homeStyleVm.maxValue = getInt("leavePosition")
            homeStyleVm.minValue = getInt("offset")
            // recyclerView is set only after the vertical stub inflates, so the layout state below
            // is applied only when that list exists in this instance.
            if (::recyclerView.isInitialized) {
                // In the horizontal style only the vertical container is hidden; in the vertical
                // style a loading page covers the screen and the horizontal group stays hidden
                // until applyStyle runs.
                if (homeStyleVm.selectedPositionValue == 0) {
                    if (mDatabind.verticalStub.isInflated)
                        scrollVertical.visibility = View.GONE
                } else {
                    loadsir.showLoading()
                    mDatabind.groupHorizontal.visibility = View.GONE
                }
            }
        }
        launcherResult = registerLauncher()
        // Sends every click declared in the binding layout to onClick.
        mDatabind.setClickListener(this)
        // Wraps the root layout in a load-state service whose retry action reloads from the first
        // page.
        loadsir = registerLoadService(mDatabind.rootLayout) {
            refreshData()
        }
        // 初始化viewModel
        likeViewModel = ViewModelProvider(this)[DynamicLikeViewModel::class.java]
        // Wires the horizontal adapter's child clicks and the seek bar here; the vertical list
        // gets its listeners only after its stub inflates.
        initListener()
    }

    override fun lazyLoadData() {
        // Each change of the selected style re-applies the layout in a coroutine on the view
        // lifecycle scope, so the work is cancelled when the view is destroyed.
        homeStyleVm.selectedPosition.observe(viewLifecycleOwner) {
            viewLifecycleOwner.lifecycleScope.launch {
                applyStyle()
            }
        }
    }

    override fun initData() {
        // Brings the month state in homeStyleVm up to date before the pager is set up.
        StudentUtils.refreshMonth(homeStyleVm)
        mDatabind.pageRecyclerView.apply {
            disableItemAnimations(this)
            // 防止嵌套的滑动冲突
            isNestedScrollingEnabled = false
            adapter = dynamicHomeAdapter
        }
    }

    override fun createObserver() {
        // 标题
        homeStyleVm.titleText.observe(viewLifecycleOwner) {
            mDatabind.layoutSetLeft.dateText.text = it
            // The vertical header's date label exists only after the stub inflates, so it is
            // updated only in that case.
            if (::tvVDate.isInitialized)
                tvVDate.text = it
        }

        // 当前页
        homeStyleVm.currentPosition.observe(viewLifecycleOwner) {
            // The seek bar and the pager both follow the current page. The scroll is smooth only
            // when isNearAnchor and isExpanded both hold; otherwise the pager jumps.
            mDatabind.seekBar.progress = homeStyleVm.currentPositionValue
            if (homeStyleVm.isNearAnchor && homeStyleVm.isExpanded) {
                mDatabind.pageRecyclerView.smoothScrollToPosition(homeStyleVm.currentPositionValue)
            } else {
                mDatabind.pageRecyclerView.scrollToPosition(homeStyleVm.currentPositionValue)
            }
        }

        // 请求数据
        mViewModel.dynamicList.observe(viewLifecycleOwner) { state ->
            loadsir.showSuccess()
            if (state.isSuccess) {
                // Horizontal style: the list is rebuilt with a header row first. For example,
                // three posts give four rows and a seek bar max of 3, while no posts give a "no
                // updates" header plus one empty page with isEmpty true, so the max is 1.
                if (homeStyleVm.selectedPositionValue == 0) {
                    // 最前面插入一条展示更新时间的条目，无数据时再插入一条空页
                    val pages = state.listData.toMutableList()
                    if (pages.isNotEmpty())
                        // The header text is the first post's createTime followed by an "updated"
                        // suffix.
                        pages.add(0, createListItem("${pages[0].createTime} 更新", false))
                    else {
                        pages.add(0, createListItem("暂无更新", false))
                        pages.add(1, createListItem("", true))
                    }

                    mDatabind.seekBar.max = pages.size - 1
                    dynamicHomeAdapter.setList(pages)

                } else {
                    // Vertical style: bindLoadResult puts the page into dynamicAdapter with the
                    // flags shown, and an empty view built for this list is set again on every
                    // success.
                    bindLoadResult(state, dynamicAdapter, null, null, false, true)
                    dynamicAdapter.setEmptyView(
                        ArchiveViewHelper.createEmptyView(
                            this@HomeDynamicFragment,
                            recyclerView,
                            3
                        )
                    )
                }
            } else {
                // On failure the horizontal list shows a full error layout, while the vertical
                // list shows a toast and a small error layout.
                if (homeStyleVm.selectedPositionValue == 0)
                    dynamicHomeAdapter.setEmptyView(R.layout.base_layout_error3)
                else {
                    ToastUtils2.showResult(state.errorMsg, false)
                    dynamicAdapter.setEmptyView(R.layout.base_layout_error_small)
                }
            }
        }

        // 点赞
        likeViewModel.likeState.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, {
                // Copies likePosition into a local that shadows the selectedPosition field, so the
                // field itself is left untouched here.
                val selectedPosition = likePosition
                // The adapter is chosen by the style at the moment the result arrives, not by the
                // style in effect when the like was tapped.
                val adapter =
                    if (homeStyleVm.selectedPositionValue == 0) dynamicHomeAdapter else dynamicAdapter
                // likePosition is -1 after the screen is rebuilt and the last result is replayed.
                if (selectedPosition !in adapter.data.indices) return@parseState
                // A result text containing the like-success marker means the post is now liked:
                // hasLike becomes 1 and likeNum goes up by one.
                if (it.contains("点赞成功")) {
                    if (homeStyleVm.selectedPositionValue == 0) {
                        (dynamicHomeAdapter.getItem(selectedPosition) as DynamicListItem).hasLike = 1
                    } else {
                        (dynamicAdapter.getItem(selectedPosition) as DynamicListItem).hasLike = 1
                    }
                    (adapter.getItem(selectedPosition) as DynamicListItem).likeNum =
                        (adapter.getItem(selectedPosition) as DynamicListItem).likeNum + 1
                } else {
                    if (homeStyleVm.selectedPositionValue == 0) {
                        (dynamicHomeAdapter.getItem(selectedPosition) as DynamicListItem).hasLike = 0
                        // Any other success text counts as an unlike: hasLike becomes 0 and
                        // likeNum drops by one, but never below zero, so 0 stays 0.
                        if ((dynamicHomeAdapter.getItem(selectedPosition) as DynamicListItem).likeNum > 0) {
                            (dynamicHomeAdapter.getItem(selectedPosition) as DynamicListItem).likeNum =
                                (dynamicHomeAdapter.getItem(selectedPosition) as DynamicListItem).likeNum - 1
                        }
                    } else {
                        (dynamicAdapter.getItem(selectedPosition) as DynamicListItem).hasLike = 0
                        if ((dynamicAdapter.getItem(selectedPosition) as DynamicListItem).likeNum > 0) {
                            (dynamicAdapter.getItem(selectedPosition) as DynamicListItem).likeNum =
                                (dynamicAdapter.getItem(selectedPosition) as DynamicListItem).likeNum - 1
                        }
                    }
                }
                // The like result is applied to the row stored in likePosition when its like
                // was tapped.
                adapter.notifyItemChanged(selectedPosition)
            }, {
                // On failure only an error toast is shown, and the row keeps its previous like
                // state.
                ToastUtils2.showResult(it.errorMsg, false)
            })
        }

        // 删除
        mViewModel.deleteResult.observe(viewLifecycleOwner) { result ->
            if (result == null) ToastUtils2.showResult("删除失败", false)
            else {
                // Success is judged by the message containing the success word. A null message
                // also takes this branch and is passed to the toast as it is.
                if (result.message?.contains("成功") != true) {
                    ToastUtils2.showResult(result.message, false)
                } else {
                    if (homeStyleVm.selectedPositionValue == 0) {
                        // Removes the row tapped last and lowers the seek bar max by one, so it
                        // still equals the last row index.
                        dynamicHomeAdapter.removeAt(selectedPosition)
                        mDatabind.seekBar.max -= 1
                    } else {
                        dynamicAdapter.removeAt(selectedPosition)
                    }
                    ToastUtils2.showResult("删除成功", true)
                }
            }
            // Dismisses the loading dialog opened by showDeleteDialog on every outcome, including
            // a null result.
            dismissLoading()
        }
    }

    override fun refreshData() {
        // Paging is reset first, so requestData treats the call as a first page and shows the
        // loading page.
        mViewModel.reset()
        requestData()
    }

    override fun onClick(v: View?) {
        // Taps that ClickGuard reports as a double click, keyed by the host activity's class name,
        // are dropped.
        if (ClickGuard.isDoubleClick(requireActivity().localClassName)) return
        when (v?.id) {
            // Each action has two ids, one plain and one with a v_ prefix, and both are handled
            // the same way.
            R.id.iv_add, R.id.iv_v_add -> {
                openPublishPage()
            }
            // 档案设置
            R.id.iv_v_set, R.id.iv_set -> {
                openArchivesSettings()
            }
            // 标题
            R.id.iv_v_date, R.id.iv_date -> {
                showMonthPicker()
            }
            // 左边点击
            R.id.left_cl -> {
                // Steps back one page but never below 0; the currentPosition observer then moves
                // the pager and the seek bar.
                if (homeStyleVm.currentPositionValue > 0) {
                    homeStyleVm.currentPosition.value = (homeStyleVm.currentPositionValue - 1)
                }
            }
        }
    }

    override fun layoutId() = R.layout.fragment_home_dynamic

    /**
     * 水平布局列表的点击监听，并绑定进度条
     */
    private fun initListener() {
        // 水平滚动的adapter点击事件
        dynamicHomeAdapter.apply {
            // Only clicks on these child views reach the listener below.
            addChildClickViewIds(
                R.id.cl,
                R.id.iv_menu,
                R.id.ll_like,
                R.id.child_rv,
                R.id.v_page
            )
            // Every child click first stores the row in selectedPosition, which the menu and
            // delete flow depend on.
            setThrottledChildClickListener { _, view, position ->
                selectedPosition = position
                when (view.id) {
                    R.id.cl -> {
                        if (ClickGuard.isDoubleClick(requireActivity().localClassName)) return@setThrottledChildClickListener

                        // Opens the detail screen with the row as a parcelable under request code
                        // 100, the code that onActivityResult checks before reloading.
                        RouterNavigator.buildPostcard("/dynamic/DynamicDetailsActivity")
                            ?.withParcelable(
                                "dynamicData",
                                getItem(position) as Parcelable
                            )
                            ?.navigation(this@HomeDynamicFragment, 100)
                    }
                    // 右上角点击
                    R.id.iv_menu -> {
                        // Shows a one-item menu; only action 2 leads to the delete confirmation.
                        showBottomMenu(requireContext(), singleMenuItems("删除")) { action ->
                            when (action) {
                                2 -> {
                                    showDeleteDialog()
                                }
                            }
                        }

                    }
                    // 点赞
                    R.id.ll_like -> {
                        likePosition = position
                        // Stores the row so the like observer can patch it later; eventId must be
                        // non-null here, or the !! throws.
                        likeViewModel.updateLike((getItem(position) as DynamicListItem).eventId!!)
                    }
                    // 分组
                    R.id.child_rv -> {
                        RouterNavigator.buildPostcard("/dynamic/DynamicDetailsActivity")
                            ?.withParcelable(
                                "dynamicData",
                                getItem(position) as Parcelable
                            )
                            ?.navigation(this@HomeDynamicFragment, 100)
                    }

                    // 水平切换图
                    R.id.v_page -> {
                        // Advances one page only while a next row exists. With 4 rows, for
                        // example, page 3 is the last one and a tap there does nothing.
                        if (homeStyleVm.currentPositionValue + 1 < data.size) {
                            homeStyleVm.currentPosition.value = (homeStyleVm.currentPositionValue + 1)
                        }
                    }
                }
            }
        }
        // Ties the seek bar to the page position in homeStyleVm.
        StudentUtils.bindSeekBar(homeStyleVm, mDatabind.seekBar)
    }

    /**
     * 垂直布局列表的加载更多与点击监听
     */
    private fun initVerticalListener() {
        // 垂直
        dynamicAdapter.apply {
            // Load-more calls requestData without a reset, so paging continues from the view
            // model's current page.
            loadMoreModule.setOnLoadMoreListener {
                requestData()
            }
            setOnItemClickListener { _, _, position ->
                selectedPosition = position
                // selectedPosition is set before the double-click check, so even a tap that is
                // dropped still updates it.
                if (ClickGuard.isDoubleClick(requireActivity().localClassName)) return@setOnItemClickListener

                RouterNavigator.buildPostcard("/dynamic/DynamicDetailsActivity")
                    ?.withParcelable("dynamicData", getItem(position) as Parcelable)
                    ?.navigation(this@HomeDynamicFragment, 100)
            }
            addChildClickViewIds(R.id.iv_menu, R.id.tv_share, R.id.ll_like, R.id.child_rv)
            setThrottledChildClickListener { _, view, position ->
                selectedPosition = position
                when (view.id) {
                    // 右上角点击
                    R.id.iv_menu -> {
                        showBottomMenu(requireContext(), singleMenuItems("删除")) {
                            when (it) {
                                2 -> {
                                    showDeleteDialog()
                                }
                            }
                        }
                    }
                    // 分享弹窗不需要回调
                    R.id.tv_share -> {
                        // Opens the share dialog with fixed values; nothing is read back from it.
                        ShareHelper.showShareDialog(
                            requireContext(),
                            webpageUrl = "https://share.example/",
                            title = "我是标题",
                            description = "我是内容",
                        )
                    }

                    R.id.ll_like -> {
                        likePosition = position
                        // Same like flow as the horizontal list: the row is stored for the
                        // observer, and eventId must be non-null.
                        likeViewModel.updateLike((getItem(position) as DynamicListItem).eventId!!)
                    }
                    // 分组
                    R.id.child_rv -> {
                        RouterNavigator.buildPostcard("/dynamic/DynamicDetailsActivity")
                            ?.withParcelable("dynamicData", getItem(position) as Parcelable)
                            ?.navigation(this@HomeDynamicFragment, 100)
                    }
                }
            }
        }
    }

    /**
     * 请求网络数据
     */
    private fun requestData() {
        // The full loading page is shown only for the first page; later pages show no loading page
        // here.
        if (mViewModel.isFirstPage())
            loadsir.showLoading()
        // The request carries the paging flag, the current child's id from the key-value store,
        // the subtitle text and the selected style.
        mViewModel.loadDynamicList(
            mViewModel.isFirstPage(),
            AppKvStore.getChildItemOrLogin().childId,
            homeStyleVm.subtitleText.value,
            homeStyleVm.selectedPositionValue
        )
    }

    /**
     * Builds a placeholder row with blank fields and zero counts; flag becomes isEmpty, which
     * marks the empty page used when there are no posts.
     */
    private fun createListItem(text: String, flag: Boolean) = DynamicListItem(
        content = text, createTime = "", discussNum = 0, hasLike = 0, id = 0, likeNum = 0, name = "",
        isEmpty = flag,
    )

    private fun registerLauncher() =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            StudentUtils.handleStyleResult(homeStyleVm, result)
        }

    /**
     * 删除提示
     */
    private fun showDeleteDialog() {
        // On confirm, marks the tapped row as checked, shows a loading dialog and asks the view
        // model to delete that row's id as a one-item list; the deleteResult observer then removes
        // the row.
        showConfirmDialog(requireContext(), 
            "删除后，该图册会从档案内\n彻底清除且无法恢复",
            "再想想",
        ) {
            showLoading("正在删除")
            val eventIds = ArrayList<Long>()
            // The adapter is chosen by the current style, so selectedPosition is read against the
            // list that is on screen.
            val adapter: BaseQuickAdapter<*, *>
            if (homeStyleVm.selectedPositionValue == 0) {
                (dynamicHomeAdapter.getItem(selectedPosition) as DynamicListItem).isChecked = true
                adapter = dynamicHomeAdapter
            } else {
                (dynamicAdapter.getItem(selectedPosition) as DynamicListItem).isChecked = true
                adapter = dynamicAdapter
            }
            eventIds.add((adapter.getItem(selectedPosition) as DynamicListItem).id)
            mViewModel.deleteEvent(eventIds)
        }
    }

    /**
     * 跳转到档案库设置,并刷新数据
     */
    private fun openArchivesSettings() {
        val intent = Intent(requireContext(), ArchivesSettingsActivity::class.java)
        // Passes the current style so the settings screen starts from it; the result comes back
        // through launcherResult.
        intent.putExtra("style", homeStyleVm.selectedPositionValue)
        launcherResult.launch(intent)
    }

    /**
     * 发布动态
     */
    private fun openPublishPage() {
        // Passes the current child's id to the publish screen under request code 100, so a return
        // with RESULT_OK triggers a reload.
        RouterNavigator.buildPostcard("/publish/PublishDynamicActivity")
            ?.withString("childId", AppKvStore.getChildItemOrLogin().childId)
            ?.navigation(this@HomeDynamicFragment, 100)
    }

    /**
     * 加载水平垂直布局 并且恢复滚动位置
     */
    private fun applyStyle() {
        if (homeStyleVm.selectedPositionValue == 0) {
            // 显示水平的布局，隐藏垂直的布局
            mDatabind.groupHorizontal.visibility = View.VISIBLE
            if (mDatabind.verticalStub.isInflated)
                scrollVertical.visibility = View.GONE
        } else {
            // 显示垂直的布局，隐藏水平的布局
            mDatabind.groupHorizontal.visibility = View.GONE
            // First switch to the vertical style: the inflate listener is set before inflate()
            // runs, so the lateinit views are assigned before the code just below uses
            // recyclerView.
            if (!mDatabind.verticalStub.isInflated) {
                mDatabind.verticalStub.setOnInflateListener { _, inflated ->
                    scrollVertical = inflated.findViewById(R.id.scroll_vertical)
                    recyclerView = inflated.findViewById(R.id.rv)
                    tvVDate = inflated.findViewById(R.id.tv_v_date)
                    // Hides the select icon inside the vertical header.
                    inflated.findViewById<AppCompatImageView>(R.id.iv_v_select).visibility = View.GONE
                    // Seeds the date label from the title, because the title observer may have
                    // fired before this label existed.
                    tvVDate.text = homeStyleVm.titleText.value
                }
                mDatabind.verticalStub.viewStub?.inflate()
                val layoutManager = LinearLayoutManager(
                    requireContext()
                )

                val rv = recyclerView.setupRecyclerView(layoutManager, dynamicAdapter)
                disableItemAnimations(rv)
                // Adds item spacing drawn with a color resource and the 16dp dimension converted
                // to pixels.
                rv.addItemDecoration(
                    requireContext(), ContextCompat.getColor(
                        requireContext(),
                        R.color.color_f6f6f6
                    ), (rv.resources.getDimension(R.dimen.dp_16).toInt())
                )
                // Restores the saved scroll position and attaches the vertical listeners in the
                // callback, so they are wired only once, on the first inflate.
                StudentUtils.restoreScrollPosition(homeStyleVm, recyclerView) {
                    initVerticalListener()
                }
                // Clears the loading page that initView shows when the screen is restored into the
                // vertical style.
                loadsir.showSuccess()
            } else {
                // The stub is already inflated, so the vertical container only needs to be shown
                // again.
                scrollVertical.visibility = View.VISIBLE
            }
        }

        // Hands the style state to StudentUtils.initStyleData with two callbacks: one reloads the
        // data, and the other resizes the seek bar to the current horizontal rows. Which one runs
        // is decided inside initStyleData.
        StudentUtils.initStyleData(homeStyleVm, {
            refreshData()
        }) {
            mDatabind.seekBar.max = dynamicHomeAdapter.data.size - 1
        }
    }

    private fun showMonthPicker() {
        // After a month is picked, the pager goes back to its first page and the data reloads.
        StudentUtils.showMonthDialog(requireContext(), homeStyleVm) {
            // 点击日期后重置页码，选择的时刷新
            mDatabind.pageRecyclerView.scrollToPosition(0)
            refreshData()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the vertical list's scroll position is saved, and only when that list has been
        // inflated.
        if (::recyclerView.isInitialized) {
            StudentUtils.saveScrollPosition(recyclerView, outState)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the settings launcher when the fragment is destroyed.
        launcherResult.unregister()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 100 is used by the detail and publish navigations; any return with
        // RESULT_OK reloads from the first page.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK)
            refreshData()
    }

}
