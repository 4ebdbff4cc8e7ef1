/*
 * Shows a child's family honor records in one of two layouts, chosen by the style view model: a
 * horizontal paged list driven by a seek bar (style 0) or a vertical list grouped by year (any
 * other style), which is inflated lazily from a view stub. The title and subtitle in the style
 * view model hold the year range that requestHonours sends. The honor view model's results go to
 * whichever adapter matches the current style. Edit mode and batch delete are coordinated through
 * an activity-scoped view model, while single deletions arrive as EventBus messages. The vertical
 * views exist only after the stub inflates, so every use of them is guarded by isInitialized or
 * isInflated.
 */
package com.ixtatix.student.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velritor.commonlibrary.event.EventType
import com.velritor.commonlibrary.extension.messageDialogShow as showConfirmDialog
import com.velritor.commonlibrary.model.entity.student.HonourList2
import com.velritor.commonlibrary.utils.PickerUtil
import com.velritor.commonlibrary.vm.HomeBgVm
import com.ixtatix.baselibrary.app.extension.addItemDecoration
import com.ixtatix.baselibrary.app.extension.disableItemAnimations
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.app.extension.setupRecyclerView
import com.ixtatix.baselibrary.app.extension.showEmpty
import com.ixtatix.baselibrary.app.extension.showLoading
import com.ixtatix.baselibrary.base.BaseFragment
import com.ixtatix.student.R
import com.ixtatix.student.adapter.StudentHonorHomeAdapter
import com.ixtatix.student.adapter.StudentHonorTimeAdapter
import com.ixtatix.student.databinding.FragmentHomeHonorBinding
import com.ixtatix.student.ui.activity.AddHonorActivity
import com.ixtatix.student.ui.activity.ArchivesSettingsActivity
import com.ixtatix.student.ui.fragment.vm.FamilyHonorVm
import com.ixtatix.student.ui.fragment.vm.HomeStyleVm
import com.ixtatix.student.utils.ArchiveViewHelper
import com.ixtatix.student.utils.StudentUtils
import app.adapter.ImageUtils.setThrottledChildClickListener
import me.hgj.jetpackmvvm.ext.parseState
import picker.OnDateSelectedListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.common.ClickGuard
import app.common.DateUtil
import app.common.ToastUtils2
import app.event.EventMessage

/**
 * 家庭荣誉档案
 */
class FamilyHonorFragment : BaseFragment<FamilyHonorVm, FragmentHomeHonorBinding>(), View.OnClickListener,
    OnDateSelectedListener {
    /**
     * Assigned in initView through createLauncher and unregistered in onDestroy; it opens only the
     * archive settings screen, whose result is applied to the style view model.
     */
    private lateinit var launcherResult: ActivityResultLauncher<Intent>

    /**
     * Read from the fragment arguments; when it is absent the empty state is shown, and
     * requestHonours force-unwraps it, so a refresh without it throws.
     */
    private var childId: String? = null
    /**
     * These four views live inside the vertical stub and are assigned only in its inflate listener
     * in updateStyleView; until then they must be checked with isInitialized before use.
     */
    private lateinit var recyclerView: RecyclerView
    private lateinit var scrollVertical: NestedScrollView
    private lateinit var tvVDate: TextView
    private lateinit var ivSelect: AppCompatImageView

    // Activity作用域的ViewModel
    private val homeBgVm: HomeBgVm by activityViewModels()
    /**
     * Fragment-scoped, so it outlives view recreation and keeps the selected style, the current
     * page position and the year range that drives requests.
     */
    private val styleVm: HomeStyleVm by viewModels()

    /**
     * Each adapter backs one layout: timeAdapter the vertical year-grouped list, homeAdapter the
     * horizontal pages.
     */
    private val timeAdapter: StudentHonorTimeAdapter by lazy { StudentHonorTimeAdapter() }
    private val homeAdapter: StudentHonorHomeAdapter by lazy { StudentHonorHomeAdapter() }


    /** ================= 生命周期 ================= */

    override fun layoutId(): Int = R.layout.fragment_home_honor

    /**
     * Style switching waits until the fragment is lazily loaded; each emitted style position
     * rebuilds the visible layout, and through initStyleData it may trigger a reload.
     */
    override fun lazyLoadData() {
        styleVm.selectedPosition.observe(viewLifecycleOwner) { position ->
            updateStyleView()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Guarded because initView can run again when the view is recreated while the fragment
        // instance is still registered, and EventBus rejects a second registration of the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        //异常销毁恢复数据
        if (savedInstanceState != null) {
            // Restores the horizontal page from the view model, which survives the recreated view.
            mDatabind.pageRecyclerView.scrollToPosition(styleVm.currentPositionValue)
            // recyclerView is only assigned when the vertical stub inflates. The layout changes
            // below are only applied if that has already happened in this instance.
            // These keys must match the ones written when the state was saved.
            styleVm.maxValue = savedInstanceState.getInt("leavePosition")
            styleVm.minValue = savedInstanceState.getInt("offset")
            if (::recyclerView.isInitialized) {
                if (styleVm.selectedPositionValue == 0) {
                    if (mDatabind.verticalStub.isInflated) scrollVertical.visibility = View.GONE
                } else {
                    // In the vertical style the loading state is shown and the horizontal group
                    // hidden until data arrives.
                    loadsir.showLoading()
                    mDatabind.groupHorizontal.visibility = View.GONE
                }
            }
        }
        childId = arguments?.getString("childId")
        launcherResult = createLauncher()
        mDatabind.setClickListener(this)
        // The retry action of the load service reloads through refreshData.
        loadsir = registerLoadService(mDatabind.rootLayout) {
            refreshData()
        }
        // No request is issued here, so without a child id the empty state stays on screen.
        if (childId == null) {
            loadsir.showEmpty()
        }
        initHomeListeners()
    }

    override fun initData() {
        // Runs only when no year is set yet, so a year range kept by the view model across
        // recreation is not overwritten.
        if (styleVm.titleText.value == null) {
            initDefaultStyle()
        }
        mDatabind.pageRecyclerView.run {
            // Pages are replaced wholesale through setList, so change animations are turned off.
            disableItemAnimations(this)
            isNestedScrollingEnabled = false
            adapter = homeAdapter
        }
    }

    override fun createObserver() {
        //更新标题
        styleVm.titleText.observe(viewLifecycleOwner) {
            // The left header always shows the fixed label; the vertical date text shows "ALL" or
            // the formatted range, and is set here only if the stub has already inflated,
            // otherwise by the inflate listener.
            mDatabind.layoutSetLeft.dateText.text = "YEAR"
            if (::tvVDate.isInitialized) {
                tvVDate.text =
                    if (styleVm.titleText.value.equals("ALL")) "ALL"
                    else StudentUtils.buildYearRangeText(
                        requireContext(),
                        styleVm.titleText.value!!,
                        styleVm.subtitleText.value!!
                    )
            }
        }

        // 监听样式position变化
        styleVm.currentPosition.observe(viewLifecycleOwner) { position ->
            mDatabind.seekBar.progress = styleVm.currentPositionValue
            // 靠近时平滑滚动，否则直接跳转到指定位置
            if (styleVm.isNearAnchor) {
                mDatabind.pageRecyclerView.smoothScrollToPosition(styleVm.currentPositionValue)
            } else {
                mDatabind.pageRecyclerView.scrollToPosition(styleVm.currentPositionValue)
            }
        }

        // Results go to the adapter of the style active when they arrive, not necessarily the
        // style active when the request was made.
        mViewModel.honourState.observe(viewLifecycleOwner) { result ->
            loadsir.showSuccess()
            parseState(result, { honourData ->
                honourData?.let {
                    if (styleVm.selectedPositionValue == 0) {
                        val pages = it.list2.toMutableList()
                        if (pages.isNotEmpty()) {
                            // With three pages in list2, a header page built from the time of the
                            // first list1 entry plus the update suffix is inserted at index 0,
                            // giving four pages and a seek bar max of 3; this reads list1[0]
                            // whenever list2 is non-empty.
                            pages.add(0, HonourList2(it.list1[0].time + " 更新"))
                        } else {
                            // With an empty list2, a no-data title page and a flagged blank page
                            // are inserted, so the seek bar max becomes 1.
                            pages.add(0, HonourList2("暂无数据"))
                            pages.add(1, HonourList2("", true))
                        }
                        // The seek bar range 0..size-1 maps each progress step to one page index.
                        mDatabind.seekBar.max = pages.size - 1 //设置seekBar最大值
                        homeAdapter.setList(pages)
                    } else {
                        // The select toggle is shown only when there are records to select.
                        if (it.list1.isNotEmpty()) ivSelect.visibility = View.VISIBLE
                        else {
                            ivSelect.visibility = View.GONE
                        }
                        timeAdapter.setList(it.list1)
                        // The empty view is set after the list, so it appears only when list1 is
                        // empty.
                        timeAdapter.setEmptyView(
                            ArchiveViewHelper.createEmptyView(
                                this,
                                recyclerView,
                                5
                            )
                        )
                    }

                }
            }, {
                // On failure the error layout is shown in the adapter of the active style.
                if (styleVm.selectedPositionValue == 0) {
                    homeAdapter.setEmptyView(R.layout.base_layout_error3)
                } else {
                    timeAdapter.setEmptyView(R.layout.base_layout_error3)
                }
            })
        }

        // Shared by batch deletes and event-driven deletes; success is judged only by whether the
        // returned message contains the success text, and the loading dialog is dismissed in every
        // case.
        mViewModel.deleteState.observe(viewLifecycleOwner) { entity ->
            entity?.let {
                if (it.message?.contains("成功") == true) {
                    refreshData()
                } else {
                    ToastUtils2.showResult("删除失败", false)
                }
            } ?: ToastUtils2.showResult("删除失败", false)
            dismissLoading()
        }

        //荣誉编辑状态
        homeBgVm.backPressEnabled.observe(viewLifecycleOwner) {
            // Edit mode switches the vertical adapter into selection mode and passes the same flag
            // to the binding.
            timeAdapter.selectMode = it
            mDatabind.setEnabled(it)
        }

        homeBgVm.deleteIndex.observe(viewLifecycleOwner) {
            // Only the value 2 starts a batch delete; null and any other value are ignored.
            if (it != null && it == 2) {
                val selectedIds = arrayListOf<String>()
                // Collects checked ids across each year group's nested list; for example, two
                // groups with one checked record each yield two ids.
                timeAdapter.data.forEach { dataBean ->
                    dataBean.list.forEach { student ->
                        if (student.isChecked) {
                            selectedIds.add(student.id)
                        }
                    }
                }
                if (selectedIds.size == 0) {
                    ToastUtils2.showResult("必须选择一条档案", false)
                    return@observe
                }
                // The delete request is sent only after confirmation, and its result is handled by
                // the deleteState observer.
                showConfirmDialog(requireContext(), "确定删除档案信息？", "再想想") {
                    showLoading("正在删除")
                    mViewModel.honourDelete(selectedIds)
                }
            }
        }
    }

    /** ================= 重写父类方法 ================= */

    /**
     * 保存RecyclerView当前的位置
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::recyclerView.isInitialized) {
            // Saves only when the vertical list exists; the keys read back in initView must match
            // what this helper writes.
            StudentUtils.saveScrollPosition(recyclerView, outState)
        }
    }

    /**
     * Pairs with request code 200 in openAddHonor; the add screen must also return result code 200
     * to trigger a reload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //新增档案后通知刷新
        if (requestCode == 200 && resultCode == 200) {
            refreshData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        launcherResult.unregister()
        // Balances the registration done in initView.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread; the data is cast to a single record id, so any other type throws,
     * and the extra true argument marks the delete as coming from an event rather than a batch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainEvent(event: EventMessage) {
        when (event.type) {
            //家庭档案删除
            EventType.DELETE_HONOR_FAMILY.value -> {
                event.data?.let { mViewModel.honourDelete(arrayListOf(it as String), true) }
            }
        }
    }

    /**
     * 刷新数据
     */
    override fun refreshData() {
        requestHonours()
    }

    /**
     * 样式设置页返回结果
     */
    private fun createLauncher(): ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            StudentUtils.handleStyleResult(styleVm, result)
        }

    /**
     * 新增档案
     */
    private fun openAddHonor() {
        // Uses a request code, so the result arrives in onActivityResult rather than through the
        // launcher.
        startActivityForResult(
            Intent(requireContext(), AddHonorActivity::class.java)
                .putExtra("isClass", false)
                .putExtra("childId", childId),
            200
        )
    }

    override fun onClick(v: View?) {
        // Rapid repeat taps are dropped, keyed by the activity class name.
        if (ClickGuard.isDoubleClick(requireActivity().localClassName)) return

        // The horizontal and vertical copies of each button share one handler.
        when (v?.id) {
            R.id.iv_add, R.id.iv_v_add -> openAddHonor()

            R.id.iv_set, R.id.iv_v_set -> {
                openArchivesSettings()
            }

            R.id.tv_v_date, R.id.iv_date -> {
                showYearPicker()
            }

            R.id.iv_select -> {
                // A null value counts as off, so the first tap turns edit mode on.
                homeBgVm.backPressEnabled.value = homeBgVm.backPressEnabled.value != true
            }

            R.id.left_cl -> {
                // Stepping back stops at page 0; stepping forward is done by tapping a page,
                // handled in initHomeListeners.
                if (styleVm.currentPositionValue > 0) {
                    styleVm.currentPosition.value = styleVm.currentPositionValue - 1
                }
            }

            else -> {}
        }
    }

    /**
     * 荣誉档案设置页
     */
    private fun openArchivesSettings() {
        val intent = Intent(this.requireContext(), ArchivesSettingsActivity::class.java)
        // The current style is passed so the settings screen can show it; the returned choice is
        // applied by handleStyleResult.
        intent.putExtra("style", styleVm.selectedPositionValue)
        intent.putExtra("isFamily", true)
        launcherResult.launch(intent)
    }


    /** ================= 荣誉 ================= */
    private fun requestHonours() {
        // When the title contains "ALL", both year arguments are null, which requests every year;
        // otherwise a title of "2023" and subtitle of "2024" are sent as the range.
        loadsir.showLoading()
        mViewModel.getListHonor(
            childId!!,
            if (styleVm.titleText.value!!.contains("ALL")) null else styleVm.titleText.value,
            if (styleVm.titleText.value!!.contains("ALL")) null else styleVm.subtitleText.value
        )
    }


    /** ================= 日期选择 ================= */

    /**
     * 展示日期选择弹窗
     */
    private fun showYearPicker() {
        // When the title is "ALL" the picker starts at the current year and the next one, for
        // example 2025 and 2026.
        val picker = PickerUtil.LinkagePickerDialog(
            requireActivity(),
            PickerUtil.YearProvider(),
            if (styleVm.titleText.value.equals("ALL")) DateUtil.currentYear()
                .toString() else styleVm.titleText.value!!,
            if (styleVm.titleText.value.equals("ALL")) (DateUtil.currentYear() + 1).toString()
            else styleVm.subtitleText.value!!,
            "年份选择",
            false
        )
        picker.setOnDateSelectedListener(this)
        picker.show()
    }

    override fun onDateSelected(
        startYear: Any?,
        endYear: Any?,
        endContinueYear: Any?
    ) {
        if (::tvVDate.isInitialized) {
            tvVDate.text = StudentUtils.buildYearRangeText(requireContext(), startYear.toString(), endYear.toString())
        }
        // The subtitle is set before the title because the title observer reads the subtitle;
        // reversing the order would format the text with the old end year.
        styleVm.subtitleText.value = endYear.toString()
        styleVm.titleText.value = startYear.toString()
        // Reloads right away with the newly chosen range.
        refreshData()
    }


    /** ================= 样式 UI ================= */
    /**
     * 根据样式切换横向/竖向布局
     */
    private fun updateStyleView() {
        when (styleVm.selectedPositionValue) {
            0 -> {
                mDatabind.groupHorizontal.visibility = View.VISIBLE
                if (mDatabind.verticalStub.isInflated) {
                    scrollVertical.visibility = View.GONE
                }
            }
            else -> {
                mDatabind.groupHorizontal.visibility = View.GONE
                // The listener is attached before inflating so the lateinit views are assigned
                // during inflate(), which the RecyclerView setup below depends on.
                if (!mDatabind.verticalStub.isInflated) {
                    mDatabind.verticalStub.setOnInflateListener { _, inflated ->
                        scrollVertical = inflated.findViewById(R.id.scroll_vertical)
                        recyclerView = inflated.findViewById(R.id.rv)
                        tvVDate = inflated.findViewById(R.id.tv_v_date)
                        ivSelect = inflated.findViewById(R.id.iv_select)
                        tvVDate.text = if (styleVm.titleText.value.equals("ALL")) "ALL" else StudentUtils.buildYearRangeText(
                            requireContext(),
                            styleVm.titleText.value!!,
                            styleVm.subtitleText.value!!
                        )
                    }

                    if (!mDatabind.verticalStub.isInflated) {
                        mDatabind.verticalStub.viewStub?.inflate()
                    }
                    // Setup runs only on first inflation; later switches to the vertical style
                    // just reveal the scroll view, so the adapter and item decoration are not
                    // added twice.
                    recyclerView.setupRecyclerView(
                        layoutManger = LinearLayoutManager(requireContext()),
                        bindAdapter = timeAdapter,
                        hasFixedSize = false
                    ).apply {
                        disableItemAnimations(this)
                        addItemDecoration(
                            requireContext(),
                            ContextCompat.getColor(requireContext(), R.color.white),
                            resources.getDimension(R.dimen.dp_16).toInt()
                        )
                    }
                    // The scroll position is restored from the view model values, and the click
                    // listener is installed afterwards.
                    StudentUtils.restoreScrollPosition(styleVm, recyclerView) {
                        initVerticalListener()
                    }
                    loadsir.showSuccess()
                } else {
                    scrollVertical.visibility = View.VISIBLE
                }
            }
        }
        // Runs after every style change for both layouts; the first callback reloads data and the
        // second resizes the seek bar to the current page count.
        StudentUtils.initStyleData(
            styleVm,
            { refreshData() },
            { mDatabind.seekBar.max = homeAdapter.data.size - 1 }
        )
    }

    /**
     * 初始化默认年份
     */
    private fun initDefaultStyle() {
        // Its only caller runs it when the title is null, so the year comes from the current date;
        // for 2024 the range becomes 2024 to 2025.
        val year = styleVm.titleText.value?.toInt() ?: DateUtil.currentYear()
        // The subtitle is set first for the same reason as in onDateSelected.
        styleVm.subtitleText.value = (year + 1).toString()
        styleVm.titleText.value = year.toString()
    }

    /**
     * 初始化竖向监听
     */
    private fun initVerticalListener() {
        timeAdapter.addChildClickViewIds(R.id.ll)
        timeAdapter.setThrottledChildClickListener { _, view, position ->
            when (view.id) {
                R.id.ll -> {
                    // Toggles the expanded state of one year group and redraws only that row.
                    timeAdapter.data[position].isShow = !timeAdapter.data[position].isShow
                    timeAdapter.notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * 初始化首页监听
     */
    private fun initHomeListeners() {
        homeAdapter.addChildClickViewIds(R.id.v_page)
        homeAdapter.setThrottledChildClickListener { _, view, _ ->
            if (view.id == R.id.v_page && styleVm.currentPositionValue + 1 < homeAdapter.data.size) {
                styleVm.currentPosition.value = styleVm.currentPositionValue + 1
            }
        }
        //监听seekBar拖动
        StudentUtils.bindSeekBar(styleVm, mDatabind.seekBar)
    }

}
