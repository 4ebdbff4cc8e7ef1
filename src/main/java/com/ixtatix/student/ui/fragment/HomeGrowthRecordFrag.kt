/*
 * Shows a child's archive records in one of two styles: a horizontal paged list driven by a seek
 * bar (style 0), or a two-column vertical grid inside a ViewStub that is inflated on first use.
 * When the style selection changes, applyStyle switches layouts and hands refreshData to
 * StudentUtils.initStyleData. refreshData resets the view model's paging and calls loadData, and
 * the archiveList observer then fills whichever adapter matches the current style. The
 * fragment-scoped styleVm holds the style, position and month, while the activity-scoped bgVm
 * carries edit mode and delete requests. openSettings relies on launcherResult, which is assigned
 * in initView.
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
import com.alibaba.android.arouter.facade.annotation.Route
import com.velritor.commonlibrary.extension.messageDialogShow as showConfirmDialog
import com.velritor.commonlibrary.model.entity.template.ArchiveByChildItem
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.commonlibrary.utils.WebViewRouter
import com.velritor.commonlibrary.vm.HomeBgVm
import com.ixtatix.baselibrary.app.extension.addGridItemDecoration
import com.ixtatix.baselibrary.app.extension.bindLoadResult
import com.ixtatix.baselibrary.app.extension.disableItemAnimations
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.app.extension.setupRecyclerView
import com.ixtatix.baselibrary.app.extension.showLoading
import com.ixtatix.baselibrary.base.BaseFragment
import com.ixtatix.student.R
import com.ixtatix.student.adapter.StudentArchiveAdapter
import com.ixtatix.student.adapter.StudentArchiveHomeAdapter
import com.ixtatix.student.databinding.FragHomeGrowthRecordBinding
import com.ixtatix.student.ui.activity.ArchivesSettingsActivity
import com.ixtatix.student.ui.fragment.vm.HomeGrowthRecordVm
import com.ixtatix.student.ui.fragment.vm.HomeStyleVm
import com.ixtatix.student.utils.ArchiveViewHelper
import com.ixtatix.student.utils.StudentUtils
import app.adapter.ImageUtils.setThrottledChildClickListener
import app.adapter.ImageUtils.setThrottledItemClickListener
import app.common.ClickGuard
import app.common.ToastUtils2
import app.route.RouterNavigator
import kotlinx.coroutines.launch

@Route(path = "/student/HomeGrowthRecordFrag")
class HomeGrowthRecordFrag :
    BaseFragment<HomeGrowthRecordVm, FragHomeGrowthRecordBinding>(),
    View.OnClickListener {
    /**
     * Scoped to the activity, so the host can set its values. backPressEnabled serves as the
     * edit-mode flag, and deleteIndex value 0 requests deletion of the checked grid items.
     */
    private val bgVm by activityViewModels<HomeBgVm>()
    private val styleVm by viewModels<HomeStyleVm>()
    /**
     * Adapter for the horizontal list, whose position 0 is always a header row that the
     * archiveList observer inserts.
     */
    private val archiveHomeAdapter by lazy { StudentArchiveHomeAdapter() }
    /**
     * Adapter for the vertical grid, which supports load-more paging and an edit mode where taps
     * toggle isChecked.
     */
    private val studentArchiveAdapter by lazy { StudentArchiveAdapter() }
    /**
     * Assigned only when the vertical stub inflates, so initView and onSaveInstanceState check
     * isInitialized before using it.
     */
    private lateinit var recyclerView: RecyclerView
    private lateinit var scrollVertical: NestedScrollView // 滚动控制
    /**
     * Stays null until the vertical layout is inflated, which is why it is updated with safe
     * calls.
     */
    private var vDateText: TextView? = null
    /**
     * Set in initView from the "childId" argument, or from the stored child item when that
     * argument is missing.
     */
    private var childId: String? = null
    private var selectedPosition = -1
    private lateinit var launcherResult: ActivityResultLauncher<Intent>

    /**
     * The "childId" extra packs the id and the child's name as "id,name", for example "c1,name".
     */
    fun openPublish() {
        // 跳转发布页面
        RouterNavigator.buildPostcard(
            "/publish/SendPicturesTabActivity",
        )?.withString("childId", "${childId},${AppKvStore.getChildItemOrLogin().childName}")?.navigation()
    }

    fun clearChecked() {
        clearSelection()
    }

    /**
     * Registered from initView during view setup, before the fragment is started. Results are
     * passed to StudentUtils.handleStyleResult to update styleVm.
     */
    fun registerResultLauncher(): ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        StudentUtils.handleStyleResult(styleVm, result)
    }

    /**
     * Shows the loading page only for the first page, so load-more does not cover rows already
     * shown. isRefresh lets the view model replace the list rather than append to it. The month
     * comes from subtitleText, and pageMode is the style index.
     */
    fun loadData() {
        if (mViewModel.isFirstPage()) loadsir.showLoading()
        mViewModel.loadStudentArchive(
            isRefresh = mViewModel.isFirstPage(),
            childId = childId,
            yearMonth = styleVm.subtitleText.value,
            pageMode = styleVm.selectedPositionValue,
        )
    }

    fun initListeners() {
        // Position 0 is the inserted header and items flagged isEmpty are placeholders, so neither
        // opens a detail page. ClickGuard is keyed by the activity class name.
        archiveHomeAdapter.setThrottledItemClickListener { adapter, view, position ->
            if (position != 0 && !archiveHomeAdapter.getItem(position).isEmpty) {
                selectedPosition = position
                // 跳转
                if (ClickGuard.isDoubleClick(this@HomeGrowthRecordFrag.requireActivity().localClassName)) {
                    return@setThrottledItemClickListener
                }
                WebViewRouter.openInfoDetail(
                    activity = this@HomeGrowthRecordFrag.requireActivity(),
                    type = archiveHomeAdapter.getItem(position).type,
                    childId = childId,
                    infoId = archiveHomeAdapter.getItem(position).infoId, // 业务ID
                    id = archiveHomeAdapter.getItem(position).id, // 档案ID
                    isDynamic = true,
                )
            }
        }

        // Tapping v_page advances one page while a next item exists. For example, with 5 items the
        // position stops at 4, because 4 + 1 < 5 is false.
        archiveHomeAdapter.addChildClickViewIds(R.id.v_page)
        archiveHomeAdapter.setThrottledChildClickListener { adapter, view, position ->
            if (view.id == R.id.v_page && styleVm.currentPositionValue + 1 < this@HomeGrowthRecordFrag.archiveHomeAdapter.data.size) {
                styleVm.currentPosition.value = styleVm.currentPositionValue + 1
            }
        }

        StudentUtils.bindSeekBar(styleVm, mDatabind.seekBar)
    }

    /**
     * Called from the restoreScrollPosition callback in applyStyle. Load-more calls loadData
     * without reset, so the next page is requested.
     */
    fun bindListeners() {
        studentArchiveAdapter.loadMoreModule.setOnLoadMoreListener {
            loadData()
        }
        studentArchiveAdapter.setOnItemClickListener { adapter, view, position ->
            selectedPosition = position
            // In edit mode, a tap only flips the item's checked state and redraws that row; it
            // does not navigate.
            if (studentArchiveAdapter.getEditMode()) {
                studentArchiveAdapter.getItem(position).isChecked = !studentArchiveAdapter.getItem(position).isChecked
                studentArchiveAdapter.notifyItemChanged(position)
            } else {
                // 跳转
                if (ClickGuard.isDoubleClick(this@HomeGrowthRecordFrag.requireActivity().localClassName)) {
                    return@setOnItemClickListener
                }
                WebViewRouter.openInfoDetail(
                    activity = this@HomeGrowthRecordFrag.requireActivity(),
                    type = studentArchiveAdapter.getItem(position).type,
                    childId = childId,
                    infoId = studentArchiveAdapter.getItem(position).infoId, // 业务ID
                    id = studentArchiveAdapter.getItem(position).id, // 档案ID
                    isDynamic = true,
                )
            }
        }
    }

    override fun createObserver() {
        // Writes the title to both date labels. The vertical label is null until inflation, and it
        // copies the current title when it is inflated.
        styleVm.titleText.observe(viewLifecycleOwner) {
            mDatabind.layoutSetLeft.dateText.text = it
            vDateText?.text = it
        }
        // Syncs the seek bar and the horizontal list to the position. It animates only when near
        // the anchor and expanded, and otherwise jumps.
        styleVm.currentPosition.observe(viewLifecycleOwner) {
            mDatabind.seekBar.progress = styleVm.currentPositionValue
            if (styleVm.isNearAnchor && styleVm.isExpanded) {
                mDatabind.pageRecyclerView.smoothScrollToPosition(styleVm.currentPositionValue)
            } else {
                mDatabind.pageRecyclerView.scrollToPosition(styleVm.currentPositionValue)
            }
        }

        // 档案列表数据
        mViewModel.archiveList.observe(viewLifecycleOwner) { state ->
            loadsir.showSuccess()
            if (state.isSuccess) {
                val data = state.listData.toMutableList()
                // In style 0, a header row is put first. With 3 records the list becomes 4 items
                // and seekBar.max becomes 3. With no records it becomes a "no updates" header plus
                // one placeholder, so max becomes 1.
                if (styleVm.selectedPositionValue == 0) {
                    if (data.isNotEmpty()) {
                        val first = data[0]
                        // 首位插入更新时间
                        data.add(0, ArchiveByChildItem("${first.createTime} 更新"))
                    } else {
                        data.add(0, ArchiveByChildItem("暂无更新"))
                        data.add(1, ArchiveByChildItem("0", true))
                    }
                    // The maximum is size - 1 so that seek bar progress values match adapter
                    // positions, header included.
                    mDatabind.seekBar.max = data.size - 1
                    archiveHomeAdapter.setList(data)
                } else {
                    // For the grid, bindLoadResult applies the page to studentArchiveAdapter, and
                    // then the empty view is set.
                    bindLoadResult(state, studentArchiveAdapter, null, null, false, true)
                    studentArchiveAdapter.setEmptyView(ArchiveViewHelper.createEmptyView(this, recyclerView, 1))
                }
            } else {
                // On failure, the horizontal style shows an error layout; the grid shows a toast
                // plus a smaller error layout.
                if (styleVm.selectedPositionValue == 0) {
                    archiveHomeAdapter.setEmptyView(R.layout.base_layout_error3)
                } else {
                    ToastUtils2.showResult(state.errorMsg, false)
                    studentArchiveAdapter.setEmptyView(R.layout.base_layout_error_small)
                }
            }
        }

        // 观察编辑模式状态
        bgVm.backPressEnabled.observe(viewLifecycleOwner) { editMode ->
            studentArchiveAdapter.setEditMode(editMode)
            mDatabind.setRecordEnabled(editMode)
            // Leaving edit mode unchecks every grid item.
            if (!editMode) {
                clearChecked()
            }
        }
        // Only value 0 is handled. It gathers the ids of checked grid items and, when none are
        // checked, shows a toast and returns before the dialog.
        bgVm.deleteIndex.observe(viewLifecycleOwner) {
            when (it) {
                0 -> {
                    // 删除
                    val selectedIds = ArrayList<String>()
                    for (item in studentArchiveAdapter.data) {
                        if (item.isChecked) selectedIds.add(item.id)
                    }
                    if (selectedIds.size == 0) {
                        ToastUtils2.showResult("必须选择一条档案", false)
                        return@observe
                    }
                    // The trailing lambda runs when the user confirms. It shows a loading state
                    // and calls deleteArchive, which requires childId to be non-null.
                    showConfirmDialog(
                        requireContext(),
                        "删除后，该图册会从档案内\n彻底清除且无法恢复",
                        "再想想",
                    ) {
                        showLoading("正在删除")
                        mViewModel.deleteArchive(selectedIds, childId!!)
                    }
                }
            }
        }

        // 删除结果观察
        mViewModel.archiveDeleteResult.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                // Success is judged by whether the returned message contains "成功". A success
                // refreshes the list and turns off edit mode, whose observer then clears the
                // checks. dismissLoading runs on every path.
                val msg = result.message.orEmpty()
                if (msg.contains("成功")) {
                    refreshData() // 刷新数据
                    bgVm.backPressEnabled.value = false
                } else {
                    ToastUtils2.showResult("删除失败", false)
                }
            } else {
                ToastUtils2.showResult("删除失败", false)
            }
            dismissLoading()
        }
    }

    /**
     * ✅ 清除所有选中状态（取消编辑后调用）
     */
    @SuppressLint("NotifyDataSetChanged")
    fun clearSelection() {
        studentArchiveAdapter.data.forEach { it.isChecked = false }
        // A full refresh is used because any row's checked state may have changed.
        studentArchiveAdapter.notifyDataSetChanged()
    }

    /**
     * 打开设置页（ArchivesSettingsActivity）。
     */
    fun openSettings() {
        val intent = Intent(requireContext(), ArchivesSettingsActivity::class.java)
        // The current style index is sent to the settings page, and its result comes back through
        // launcherResult.
        intent.putExtra("style", styleVm.selectedPositionValue)
        launcherResult.launch(intent)
    }

    /**
     * Style 0 shows the horizontal group and hides the vertical scroll view if it was ever
     * inflated. Any other value hides the horizontal group.
     */
    fun applyStyle() {
        when (styleVm.selectedPositionValue) {
            0 -> {
                // 横版
                mDatabind.horizontalGroup.visibility = View.VISIBLE
                if (mDatabind.verticalStub.isInflated) scrollVertical.visibility = View.GONE
            }
            else -> {
                // 竖版
                mDatabind.horizontalGroup.visibility = View.GONE
                if (!mDatabind.verticalStub.isInflated) {
                    // The listener is set before inflate so that recyclerView, scrollVertical and
                    // vDateText are assigned before recyclerView.apply reads them.
                    mDatabind.verticalStub.setOnInflateListener { _, inflated ->
                        // 获取竖版布局控件
                        scrollVertical = inflated.findViewById(R.id.scroll_vertical)
                        recyclerView = inflated.findViewById(R.id.rv)
                        vDateText = inflated.findViewById(R.id.tv_v_date)
                        vDateText?.text = styleVm.titleText.value
                    }
                    if (!mDatabind.verticalStub.isInflated) mDatabind.verticalStub.viewStub?.inflate()
                    recyclerView.apply {
                        // 网格列表
                        val builder = recyclerView.setupRecyclerView(
                            GridLayoutManager(requireContext(), 2),
                            studentArchiveAdapter,
                        )
                        // 分割线
                        builder.addGridItemDecoration(
                            2,
                            builder.resources.getDimension(R.dimen.dp_16).toInt(),
                            includeEdge = false,
                        )
                        // Grid listeners are bound only after the saved scroll position has been
                        // restored.
                        StudentUtils.restoreScrollPosition(styleVm, recyclerView)
                        {
                            bindListeners()
                        }
                        loadsir.showSuccess()
                    }
                } else {
                    // On later switches to the vertical style the stub is already inflated, so it
                    // is just shown again.
                    scrollVertical.visibility = View.VISIBLE
                }
            }
        }
        // initStyleData receives refreshData for loading data, plus a callback that sets the seek
        // bar maximum from the horizontal adapter's size.
        StudentUtils.initStyleData(styleVm, ::refreshData, initSeekBar = {
            mDatabind.seekBar.max = archiveHomeAdapter.data.size - 1
        })
    }

    /**
     * After a month is picked, the horizontal list returns to position 0 and the data is reloaded
     * for the new month.
     */
    fun showMonthDialog() {
        StudentUtils.showMonthDialog(requireContext(), styleVm) {
            mDatabind.pageRecyclerView.scrollToPosition(0)
            refreshData()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 恢复保存的滑动位置
        if (savedInstanceState != null) {
            // 对应横向列表的刻度
            mDatabind.pageRecyclerView.scrollToPosition(styleVm.currentPositionValue)
            // 对应竖向列表的刻度
            // These values are read back from the state bundle. A missing key keeps the current
            // value.
            styleVm.maxValue = savedInstanceState.getInt("leavePosition", styleVm.maxValue)
            // These values are restored for the vertical list's scroll position.
            styleVm.minValue = savedInstanceState.getInt("offset", styleVm.minValue)
            if (this::recyclerView.isInitialized) {
                if (styleVm.selectedPositionValue == 0) {
                    if (mDatabind.verticalStub.isInflated) scrollVertical.visibility = View.GONE
                } else {
                    loadsir.showLoading()
                    mDatabind.horizontalGroup.visibility = View.GONE
                }
            }
        }

        // An explicit "childId" argument takes precedence; otherwise the stored child's id is
        // used.
        childId = if (arguments?.getString("childId") == null) {
            AppKvStore.getChildItemOrLogin().childId
        } else {
            arguments?.getString("childId")
        }

        // 注册回调
        launcherResult = registerResultLauncher()
        mDatabind.setClickListener(this)
        // 加载状态页
        loadsir = registerLoadService(mDatabind.constraintLayout) {
            refreshData()
        }
        // 绑定方法
        initListeners()
    }

    override fun initData() {
        // 初始化月份数据
        StudentUtils.refreshMonth(styleVm)
        // 横向列表
        mDatabind.pageRecyclerView.apply {
            // Key: 禁止动画
            disableItemAnimations(this)
            // Nested scrolling is disabled on the horizontal list.
            isNestedScrollingEnabled = false
            adapter = archiveHomeAdapter
        }
    }

    override fun layoutId() = R.layout.frag_home_growth_record

    override fun lazyLoadData() {
        // Each style change re-runs applyStyle in the view lifecycle scope. applyStyle then loads
        // data through initStyleData.
        styleVm.selectedPosition.observe(viewLifecycleOwner) {
            // 异步切换样式
            viewLifecycleOwner.lifecycleScope.launch {
                applyStyle()
            }
        }
    }

    override fun onClick(v: View?) {
        // 防抖
        if (ClickGuard.isDoubleClick(requireActivity().localClassName)) return
        // Each action has a horizontal id and a vertical id ("_v_"), so both layouts share one
        // handler.
        when (v?.id) {
            R.id.iv_date, R.id.iv_v_date -> showMonthDialog() // 切换月份
            R.id.iv_add, R.id.iv_v_add -> openPublish() // 跳转发布页面
            R.id.iv_set, R.id.iv_v_set -> openSettings()
            // Toggles edit mode, treating a null value as off.
            R.id.iv_v_select -> {
                // 切换管理模式
                bgVm.backPressEnabled.value = (bgVm.backPressEnabled.value != true)
            }
            // Steps back one page and stops at position 0.
            R.id.left_cl -> {
                if (styleVm.currentPositionValue <= 0) return
                styleVm.currentPosition.value = styleVm.currentPositionValue - 1
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 解绑
        launcherResult.unregister()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // 保存滚动位置
        if (this::recyclerView.isInitialized) StudentUtils.saveScrollPosition(recyclerView, outState)
    }

    override fun refreshData() {
        // Resets paging so that loadData requests the first page and shows the loading page.
        mViewModel.reset()
        loadData()
    }
}
