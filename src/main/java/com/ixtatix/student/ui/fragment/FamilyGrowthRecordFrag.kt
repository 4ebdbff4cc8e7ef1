/*
 * Shows a child's growth-record archive in one of two styles, picked by
 * homeStyleVm.selectedPosition. Style 0 is a horizontal paged list driven by a seek bar and
 * currentPosition. Any other value shows a two-column grid that is inflated lazily from a
 * ViewStub, with load-more and a batch-delete edit mode. initView reads childId and registers the
 * result launcher and the load service; lazyLoadData then observes the style and calls
 * updateStyleView, which swaps visibility and hands refreshData to StudentUtils.initStyleData. The
 * studentArchives observer sends each result to the adapter of the current style, while edit mode
 * and delete requests arrive through the activity-scoped HomeBgVm.
 */
package com.ixtatix.student.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velritor.commonlibrary.extension.messageDialogShow as showConfirmDialog
import com.velritor.commonlibrary.model.entity.template.ArchiveByChildItem
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.commonlibrary.utils.WebViewRouter
import com.velritor.commonlibrary.vm.HomeBgVm
import com.ixtatix.baselibrary.app.extension.bindLoadResult
import com.ixtatix.baselibrary.app.extension.addGridItemDecoration
import com.ixtatix.baselibrary.app.extension.disableItemAnimations
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.app.extension.setupRecyclerView
import com.ixtatix.baselibrary.app.extension.showEmpty
import com.ixtatix.baselibrary.app.extension.showLoading
import com.ixtatix.baselibrary.base.BaseFragment
import com.ixtatix.student.adapter.StudentArchiveAdapter
import com.ixtatix.student.adapter.StudentArchiveHomeAdapter
import com.ixtatix.student.databinding.FragHomeGrowthRecordBinding
import com.ixtatix.student.ui.activity.ArchivesSettingsActivity
import com.ixtatix.student.ui.fragment.vm.FamilyGrowthRecordVm
import com.ixtatix.student.ui.fragment.vm.HomeStyleVm
import com.ixtatix.student.utils.ArchiveViewHelper
import com.ixtatix.student.utils.StudentUtils
import app.adapter.ImageUtils.setThrottledChildClickListener
import app.common.ClickGuard
import app.common.ToastUtils2
import app.resources2.DimenIds
import app.resources2.LayoutIds
import app.resources2.ViewIds
import app.route.RouterNavigator
import kotlinx.coroutines.launch

//成长档案
class FamilyGrowthRecordFrag : BaseFragment<FamilyGrowthRecordVm, FragHomeGrowthRecordBinding>(),
    View.OnClickListener {

    /**
     * Read from the "childId" argument in initView. When it is absent, the load view shows empty,
     * and fetchData requires it to be non-null.
     */
    private var childId: String? = null
    /**
     * Scoped to the activity, so edit-mode and delete events set by the host activity reach this
     * fragment through the same instance.
     */
    private val homeBgVm by activityViewModels<HomeBgVm>()
    /**
     * Holds the style, the month title and the current page position for this fragment; the
     * StudentUtils helpers read and write it.
     */
    private val homeStyleVm: HomeStyleVm by viewModels<HomeStyleVm>()

    //调转二级路径的档案样式
    private lateinit var launcherResult: ActivityResultLauncher<Intent>
    /**
     * Date label of the vertical layout. It stays null until the ViewStub inflates, which is why
     * every use is a safe call.
     */
    private var tvVDate: TextView? = null

    //滚动布局
    private lateinit var scrollVertical: NestedScrollView

    //样式一
    private val archiveHomeAdapter: StudentArchiveHomeAdapter by lazy { StudentArchiveHomeAdapter() }

    //样式二
    private val studentArchiveAdapter: StudentArchiveAdapter by lazy { StudentArchiveAdapter() }

    /**
     * Last tapped position in either adapter. Only the item click handlers write it.
     */
    private var clickedPosition = -1
    /**
     * Assigned only by the ViewStub inflate listener, so other code checks isInitialized or runs
     * after inflation.
     */
    private lateinit var recyclerView: RecyclerView

    override fun layoutId(): Int {
        return LayoutIds.frag_home_growth_record
    }

    //点击跳转打开单据的路由
    private fun openSendPictures() {
        val routePath = "/publish/SendPicturesTabActivity"

        // The childId extra packs the id and the child's name separated by a comma. If
        // buildPostcard returns null, the safe-call chain skips navigation.
        RouterNavigator.buildPostcard(routePath)
            ?.withString(
                "childId",
                "$childId,${AppKvStore.getChildItemOrLogin().childName}"
            )
            ?.navigation()
    }

    //清空所有选中的单据
    private fun clearSelection() {
        // Runs when edit mode is switched off, so that no stale checks survive into the next edit
        // session.
        uncheckAll()
    }

    // 注册Activity结果处理器
    private fun registerResultLauncher(): ActivityResultLauncher<Intent> {
        // Registered from initView, before the fragment starts, as the Activity Result API
        // requires. The settings screen's result is passed to StudentUtils.handleStyleResult,
        // which updates homeStyleVm.
        return registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            //页面调转处理
            StudentUtils.handleStyleResult(homeStyleVm, result)
        }
    }

    //通用的数据获取
    private fun fetchData() {
        // The loading overlay appears only for the first page, so load-more appends do not cover
        // the list already shown.
        if (mViewModel.isFirstPage()) {
            loadsir.showLoading()
        }
        // The view model tracks paging; each request also carries the subtitle text and the
        // current style index.
        mViewModel.loadStudentArchive(
            mViewModel.isFirstPage(),
            childId!!,
            homeStyleVm.subtitleText.value,
            homeStyleVm.selectedPositionValue
        )
    }

    /**
     * Wires the style-one listeners and the seek bar once, from initView.
     */
    private fun bindListeners() {
        // 样式一
        archiveHomeAdapter.setOnItemClickListener { _, _, position ->
            if (position != 0) {
                // Position 0 is the header row that the studentArchives observer inserts, so it is
                // skipped. Items flagged isEmpty are placeholders and do not open anything.
                if (!archiveHomeAdapter.getItem(position).isEmpty) {
                    clickedPosition = position
                    // clickedPosition is recorded before the double-click check, so it updates
                    // even when opening the detail is suppressed.
                    if (ClickGuard.isDoubleClick(requireActivity().localClassName)) {
                        return@setOnItemClickListener
                    }
                    // 十二宫格点击事件
                    WebViewRouter.openInfoDetail(
                        requireActivity(),
                        archiveHomeAdapter.getItem(position).type,
                        this.childId,
                        archiveHomeAdapter.getItem(position).infoId,
                        archiveHomeAdapter.getItem(position).id,
                        isDynamic = true
                    )
                }
            }
        }
        // v_page must be registered as a child-click id, or the child click listener never
        // receives it.
        archiveHomeAdapter.addChildClickViewIds(ViewIds.v_page)
        archiveHomeAdapter.setThrottledChildClickListener { _, view, _ ->
            if (view.id == ViewIds.v_page) {
                // Advances one page only while a next item exists. At position 3 with 5 items it
                // moves to 4; at 4 nothing happens. The currentPosition observer then scrolls the
                // list.
                if (homeStyleVm.currentPositionValue + 1 < archiveHomeAdapter.data.size) {
                    homeStyleVm.currentPosition.value = homeStyleVm.currentPositionValue + 1
                }
            }
        }
        //seekBar放在外面（不需要整个布局渲染后在创建）
        StudentUtils.bindSeekBar(homeStyleVm, mDatabind.seekBar)
    }

    /**
     * Style-two listeners. They run from the restoreScrollPosition callback once the grid is set
     * up.
     */
    private fun setupAdapterListeners() {
        // 样式二
        studentArchiveAdapter.loadMoreModule.apply {
            // Load-more calls fetchData without a reset, so the view model continues from its
            // current page.
            setOnLoadMoreListener {
                fetchData()
            }
        }
        studentArchiveAdapter.setOnItemClickListener { _, _, position ->
            clickedPosition = position
            // In edit mode a tap toggles the item's check instead of opening the detail. The
            // deleteIndex observer later collects the checked ids.
            if (studentArchiveAdapter.getEditMode()) {
                // 切换选中状态
                studentArchiveAdapter.getItem(position).isChecked =
                    !studentArchiveAdapter.getItem(position).isChecked
                studentArchiveAdapter.notifyItemChanged(position)
            } else {
                // 十二宫格点击事件
                if (ClickGuard.isDoubleClick(requireActivity().localClassName)) {
                    return@setOnItemClickListener
                }
                WebViewRouter.openInfoDetail(
                    requireActivity(),
                    studentArchiveAdapter.getItem(position).type,
                    this.childId,
                    studentArchiveAdapter.getItem(position).infoId,
                    studentArchiveAdapter.getItem(position).id,
                    isDynamic = true
                )
            }
        }
    }

    override fun createObserver() {
        // The month title goes to both the horizontal header and the vertical label; the label is
        // updated only if it has been inflated.
        homeStyleVm.titleText.observe(viewLifecycleOwner) { text ->
            mDatabind.layoutSetLeft.dateText.text = text
            tvVDate?.text = text
        }
        // The seek bar follows the page. The list scrolls smoothly only when near the anchor and
        // expanded, and jumps otherwise.
        homeStyleVm.currentPosition.observe(viewLifecycleOwner) { _ ->
            mDatabind.seekBar.progress = homeStyleVm.currentPositionValue
            if (homeStyleVm.isNearAnchor && homeStyleVm.isExpanded) {
                mDatabind.pageRecyclerView.smoothScrollToPosition(homeStyleVm.currentPositionValue)
            } else {
                mDatabind.pageRecyclerView.scrollToPosition(homeStyleVm.currentPositionValue)
            }
        }
        // showSuccess runs before the success check, so a failure appears as the adapter's error
        // view rather than the load-service page.
        mViewModel.studentArchives.observe(viewLifecycleOwner) { result ->
            loadsir.showSuccess()
            if (result.isSuccess) {
                val selectedPosition = homeStyleVm.selectedPositionValue
                // Style 0 puts a header row first. With 3 items the list becomes the header
                // "<first createTime> 更新" plus 3 rows, and the seek bar max is 3. With no items it
                // becomes the "暂无更新" header plus a placeholder ArchiveByChildItem("0", true), and
                // the max is 1.
                if (selectedPosition == 0) {
                    //追加
                    val pages = result.listData.toMutableList()
                    if (pages.isNotEmpty()) {
                        val updateTime = pages[0].createTime + " 更新"
                        pages.add(0, ArchiveByChildItem(updateTime))
                    } else {
                        pages.add(0, ArchiveByChildItem("暂无更新"))
                        pages.add(1, ArchiveByChildItem("0", true))
                    }
                    // The max is the last index, so seek bar progress maps directly to adapter
                    // positions.
                    mDatabind.seekBar.max = pages.size - 1
                    archiveHomeAdapter.setList(pages)
                } else {
                    //追加
                    bindLoadResult(result, studentArchiveAdapter, null, null, false, true)
                    studentArchiveAdapter.setEmptyView(
                        ArchiveViewHelper.createEmptyView(this, recyclerView, 1)
                    )
                }
            } else {
                // On failure, the error layout is put on the adapter of whichever style is active.
                if (homeStyleVm.selectedPositionValue == 0) {
                    archiveHomeAdapter.setEmptyView(LayoutIds.base_layout_error3)
                } else {
                    studentArchiveAdapter.setEmptyView(LayoutIds.base_layout_error3)
                }
            }
        }
        //单机后显示选框创建删除
        homeBgVm.backPressEnabled
            .observe(viewLifecycleOwner) {
                // Edit mode shows the grid's checkboxes and sets the binding's record flag.
                // Leaving edit mode clears every check.
                studentArchiveAdapter.setEditMode(it)
                mDatabind.setRecordEnabled(it)
                if (!it) {
                    clearSelection()
                }
            }
        //删除事件
        homeBgVm.deleteIndex
            .observe(viewLifecycleOwner) {
                // Only the value 0 starts a delete; any other value is ignored.
                if (it == 0) {
                    // 获取选中的图片ID
                    val selectedIds = arrayListOf<String>()
                    studentArchiveAdapter.data.forEach { item ->
                        if (item.isChecked) {
                            selectedIds.add(item.id)
                        }
                    }
                    //需要删除的id
                    if (selectedIds.size == 0) {
                        ToastUtils2.showResult("必须选择一条档案", false)
                        return@observe
                    }
                    // The lambda runs only when the user confirms. The loading dialog stays up
                    // until the deleteResult observer dismisses it.
                    showConfirmDialog(
                        requireContext(),
                        "删除后，该图册会从档案内\n彻底清除且无法恢复",
                        "再想想"
                    ) {
                        showLoading("正在删除")
                        // 执行删除操作
                        mViewModel.deleteArchives(selectedIds)
                    }
                }
            }
        //删除结果
        mViewModel.deleteResult.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                // A delete counts as successful only when the message contains "成功". A null
                // message counts as a failure.
                if (result.message?.contains("成功") == true) {
                    //关闭弹窗 刷新数据  隐藏单选按钮
                    refreshData()
                    // Setting the shared flag to false triggers the backPressEnabled observer,
                    // which leaves edit mode and clears the checks.
                    homeBgVm.backPressEnabled.value = false
                } else {
                    ToastUtils2.showResult("删除失败", false)
                }
            } else {
                ToastUtils2.showResult("删除失败", false)
            }
            // Runs in every branch, so the "正在删除" loading dialog always closes.
            dismissLoading()
        }
    }

    //取消所有选中
    @SuppressLint("NotifyDataSetChanged")
    private fun uncheckAll() {
        // notifyDataSetChanged is used because any item may have been checked.
        studentArchiveAdapter.data.forEach { it.isChecked = false }
        studentArchiveAdapter.notifyDataSetChanged()
    }

    //点击跳转设置
    private fun openSettings() {
        // The settings screen receives the current style and the isFamily flag; its result comes
        // back through launcherResult.
        val intent = Intent(requireContext(), ArchivesSettingsActivity::class.java)
        intent.putExtra("style", homeStyleVm.selectedPositionValue)
        intent.putExtra("isFamily", true)
        launcherResult.launch(intent)
    }

    override fun initData() {
        // Sets up the month before the horizontal list gets its adapter.
        StudentUtils.refreshMonth(homeStyleVm)
        mDatabind.pageRecyclerView.apply {
            disableItemAnimations(this)  // 禁用动画
            // Nested scrolling is turned off on the horizontal page list.
            isNestedScrollingEnabled = false
            adapter = archiveHomeAdapter
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 恢复数据
        savedInstanceState?.let { bundle ->
            mDatabind.pageRecyclerView.scrollToPosition(homeStyleVm.currentPositionValue)
            // The saved values are applied only when the grid was inflated in this instance; they
            // are read into maxValue and minValue.
            if (::recyclerView.isInitialized) {
                    homeStyleVm.maxValue = bundle.getInt("leavePosition")
                    homeStyleVm.minValue = bundle.getInt("offset")
                    if (homeStyleVm.selectedPositionValue == 0) {
                        if (mDatabind.verticalStub.isInflated) {
                            scrollVertical.visibility = View.GONE
                        }
                    } else {
                        loadsir.showLoading()
                        mDatabind.horizontalGroup.visibility = View.GONE
                    }
            }
        }
        // childId is read after the restore branch and before the load service is created.
        childId = arguments?.getString("childId")
        launcherResult = registerResultLauncher()
        mDatabind.setClickListener(this@FamilyGrowthRecordFrag)
        // Retry goes through refreshData, so paging restarts from the first page.
        loadsir = registerLoadService(mDatabind.constraintLayout) {
            // 重试加载逻辑
            refreshData()
        }

        // Without a childId the empty state is shown, but the listeners are still bound.
        if (childId == null) {
            loadsir.showEmpty()
        }
        bindListeners()
    }

    override fun lazyLoadData() {
        // 观察 selectedPosition 并通过协程更新视图
        homeStyleVm.selectedPosition.observe(viewLifecycleOwner) {
            // Each style change rebuilds the view inside the view lifecycle scope, so the work
            // stops when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                updateStyleView()
            }
        }
    }

    override fun onClick(v: View?) {
        // A single double-click guard covers every click handled here.
        if (ClickGuard.isDoubleClick(requireActivity().localClassName)) {
            return
        }
        when (v?.id) {
            ViewIds.iv_date, ViewIds.iv_v_date -> showMonthDialog()
            ViewIds.iv_add, ViewIds.iv_v_add -> {
                // 添加上传
                openSendPictures()
            }

            ViewIds.iv_set, ViewIds.iv_v_set -> openSettings()

            // 批量管理
            ViewIds.iv_v_select -> {
                // Toggles edit mode. A null value counts as off, so the first tap turns it on.
                homeBgVm.backPressEnabled.value = homeBgVm.backPressEnabled.value != true
            }

            ViewIds.left_cl -> {
                // Steps back one page and stops at position 0.
                if (homeStyleVm.currentPositionValue > 0) {
                    homeStyleVm.currentPosition.value = homeStyleVm.currentPositionValue - 1
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The launcher registered in initView is released here.
        launcherResult.unregister()
    }

// ------------------- 样式切换逻辑 -------------------

    /**
     * 更新视图样式（切换横向/网格布局）
     */
    private fun updateStyleView() {
        val selectedPosition = homeStyleVm.selectedPositionValue
        // Style 0 shows the horizontal group and hides the vertical layout only if the stub has
        // already been inflated.
        if (selectedPosition == 0) {
            mDatabind.horizontalGroup.visibility = View.VISIBLE
            // 隐藏垂直布局
            if (mDatabind.verticalStub.isInflated) {
                scrollVertical.visibility = View.GONE
            }
        } else {
            mDatabind.horizontalGroup.visibility = View.GONE

            // 垂直布局 解析
            if (!mDatabind.verticalStub.isInflated) {
                // The listener is set before inflate(), so recyclerView and the other fields are
                // assigned before they are used below.
                mDatabind.verticalStub.setOnInflateListener { _, inflated ->
                    scrollVertical = inflated.findViewById(ViewIds.scroll_vertical)
                    recyclerView = inflated.findViewById(ViewIds.rv)
                    tvVDate = inflated.findViewById(ViewIds.tv_v_date)
                    tvVDate?.text = homeStyleVm.titleText.value
                }
                if (!mDatabind.verticalStub.isInflated) {
                    mDatabind.verticalStub.viewStub?.inflate()
                }
                // 获取调整后的 RecyclerView（已在 OnInflateListener 中初始化）
                recyclerView.setupRecyclerView(
                    GridLayoutManager(requireContext(), 2),
                    studentArchiveAdapter
                ).apply {
                    // Adds the two-column spacing of dp_16 between grid cells, with no spacing at
                    // the edges.
                    addGridItemDecoration(
                        mSpanCount = 2,
                        // 间距
                        spacing = resources.getDimension(DimenIds.dp_16).toInt(),
                        includeEdge = false
                    )
                }
                // 垂直滚动
                StudentUtils.restoreScrollPosition(homeStyleVm, recyclerView) {
                    // Adapter listeners are attached only after the scroll position has been
                    // restored.
                    setupAdapterListeners()
                }
                // 显示ui
                loadsir.showSuccess()
            } else {
                // 显示滚动布局
                scrollVertical.visibility = View.VISIBLE
            }
        }
        // initStyleData receives refreshData plus a callback that resets the seek bar max to the
        // horizontal adapter's last index.
        StudentUtils.initStyleData(homeStyleVm, { refreshData() }, {
            mDatabind.seekBar.max = archiveHomeAdapter.data.size - 1
        })
    }

    //展示日历弹窗
    private fun showMonthDialog() {
        // When a month is picked, the list returns to its first page and the data is refreshed.
        StudentUtils.showMonthDialog(requireContext(), homeStyleVm, {
            // 到顶部
            mDatabind.pageRecyclerView.scrollToPosition(0)
            refreshData()
        })
    }

    override fun refreshData() {
        // Resetting first makes isFirstPage true, so fetchData shows loading and requests the
        // first page.
        mViewModel.reset()
        fetchData()
    }

    /**
     * 保存 RecyclerView 滚动位置
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the grid's scroll position is saved, and only if the grid was inflated.
        if (::recyclerView.isInitialized) {
            StudentUtils.saveScrollPosition(recyclerView, outState)
        }
    }
}
