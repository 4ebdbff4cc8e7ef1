/*
 * Shows a student's honours in one of two layouts chosen by styleVm's selected position: a
 * horizontal paged list with a seek bar for position 0, or a vertical timeline in a lazily
 * inflated stub for any other position. Both layouts are filtered by a year range kept in
 * styleVm's title and subtitle. Every reload goes through refreshData into
 * HomeHonorVm.loadHonourList, and the honourState observer fills whichever adapter the current
 * style uses. The selection-mode flag and delete trigger live in the activity-scoped HomeBgVm,
 * while single deletions also arrive through EventBus. The vertical views are lateinit and are set
 * only when the stub inflates, so the code checks isInitialized or isInflated before using them.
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
import app.adapter.ImageUtils.setThrottledChildClickListener
import app.adapter.ImageUtils.setThrottledItemClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.velritor.commonlibrary.event.EventType
import com.velritor.commonlibrary.extension.messageDialogShow as showConfirmDialog
import com.velritor.commonlibrary.model.entity.student.HonourList2
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.commonlibrary.utils.MediaPickerUtils
import com.velritor.commonlibrary.utils.PickerUtil
import com.velritor.commonlibrary.vm.HomeBgVm
import com.ixtatix.baselibrary.app.extension.addItemDecoration
import com.ixtatix.baselibrary.app.extension.disableItemAnimations
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.app.extension.setupRecyclerView
import com.ixtatix.baselibrary.app.extension.showLoading
import com.ixtatix.baselibrary.base.BaseFragment
import com.ixtatix.student.R
import com.ixtatix.student.adapter.StudentHonorHomeAdapter
import com.ixtatix.student.adapter.StudentHonorTimeAdapter
import com.ixtatix.student.databinding.FragmentHomeHonorBinding
import com.ixtatix.student.ui.activity.AddHonorActivity
import com.ixtatix.student.ui.activity.ArchivesSettingsActivity
import com.ixtatix.student.ui.fragment.vm.HomeHonorVm
import com.ixtatix.student.ui.fragment.vm.HomeStyleVm
import com.ixtatix.student.utils.ArchiveViewHelper
import com.ixtatix.student.utils.StudentUtils
import app.event.EventMessage
import me.hgj.jetpackmvvm.ext.parseState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import picker.OnDateSelectedListener
import app.common.ClickGuard
import app.common.DateUtil
import app.common.ToastUtils2

/**
 * Function: 首页 - 荣誉
 */
@Route(path = "/student/HomeHonorFragment")
class HomeHonorFragment : BaseFragment<HomeHonorVm, FragmentHomeHonorBinding>(),
    View.OnClickListener, OnDateSelectedListener {

    /**
     * Registered in initView and unregistered in onDestroy; only openSettings launches it, and
     * each result is passed to StudentUtils.handleStyleResult together with styleVm.
     */
    private lateinit var launcherResult: ActivityResultLauncher<Intent>
    /**
     * This field and the three below it live inside verticalStub and are assigned only in its
     * inflate listener in updateStyleView, so they stay uninitialised while only the horizontal
     * style has been shown.
     */
    private lateinit var rv: RecyclerView
    private lateinit var scrollVertical: NestedScrollView
    private lateinit var tvVDate: TextView
    private lateinit var ivSelect: AppCompatImageView

    /**
     * Activity-scoped, so the selection flag and delete index are shared with the host activity;
     * styleVm is scoped to this fragment alone.
     */
    private val bgVm by activityViewModels<HomeBgVm>()
    private val styleVm by viewModels<HomeStyleVm>()
    /**
     * timeAdapter feeds the vertical timeline list, and homeAdapter feeds the horizontal page
     * list.
     */
    private val timeAdapter by lazy { StudentHonorTimeAdapter() }
    private val homeAdapter by lazy { StudentHonorHomeAdapter() }

    private fun registerLauncher(): ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            StudentUtils.handleStyleResult(styleVm, result)
        }

    /**
     * Request code 200 is the one openAddHonor uses, and the result code must also be 200, so a
     * cancelled add triggers no reload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 200 && resultCode == 200) {
            refreshData()
        }
    }

    override fun layoutId(): Int = R.layout.fragment_home_honor

    /**
     * Each change of the selected style rebuilds the visible layout through updateStyleView, which
     * also ends in a data refresh.
     */
    override fun lazyLoadData() {
        styleVm.selectedPosition.observe(viewLifecycleOwner) {
            updateStyleView()
        }
    }

    /**
     * 请求荣誉
     */
    private fun requestHonors() {
        // The honourState observer calls showSuccess whenever any result arrives, whether success
        // or error.
        loadsir.showLoading()
        // When the title contains "ALL", both year filters are sent as null; otherwise the title
        // is the start year and the subtitle the end year, for example "2023" and "2024".
        // titleText must be non-null here, and initData fills it through initDefaultDate when it
        // is null.
        mViewModel.loadHonourList(
            AppKvStore.getChildItemOrLogin().childId,
            if (styleVm.titleText.value!!.contains("ALL")) null else styleVm.titleText.value,
            if (styleVm.titleText.value!!.contains("ALL")) null else styleVm.subtitleText.value
        )
    }

    /**
     * rv exists only after the vertical stub has inflated, so the scroll position is saved only in
     * that case.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // 保存列表滚动位置
        if (this::rv.isInitialized) StudentUtils.saveScrollPosition(rv, outState)
    }

    /**
     * 打开添加荣誉
     */
    private fun openAddHonor() {
        // Uses request code 200 so that onActivityResult can recognise the return and reload the
        // list.
        startActivityForResult(Intent(requireContext(), AddHonorActivity::class.java).putExtra("isClass", true), 200)
    }

    /**
     * 初始化点击
     */
    private fun initClickListeners() {
        // Position 0 is the header page added in the honourState observer, and the "no data"
        // placeholder has isEmpty set to true, so neither opens a preview; every other page
        // previews its single cover image along with its id.
        homeAdapter.setThrottledItemClickListener { _, _, position ->
            if (position != 0 && !homeAdapter.getItem(position).isEmpty) {
                MediaPickerUtils.previewImages(
                    requireActivity(),
                    0,
                    arrayListOf(homeAdapter.getItem(position).cover!!),
                    true,
                    2,
                    arrayListOf(homeAdapter.getItem(position).id)
                )
            }
        }
        // 添加子View点击ID
        homeAdapter.addChildClickViewIds(R.id.v_page)

        // Tapping v_page advances one page but never past the last index of homeAdapter.data. With
        // 5 pages at position 3 it moves to 4; at position 4 it does nothing. The currentPosition
        // observer performs the actual scroll.
        homeAdapter.setThrottledChildClickListener { _, view, _ ->
            if (view.id == R.id.v_page && styleVm.currentPositionValue + 1 < homeAdapter.data.size) {
                styleVm.currentPosition.value = styleVm.currentPositionValue + 1
            }
        }

        StudentUtils.bindSeekBar(styleVm, mDatabind.seekBar)
    }

    /**
     * 垂直列表
     */
    private fun initVerticalList() {
        // Tapping a row's ll view flips that item's isShow flag and redraws only that row.
        timeAdapter.addChildClickViewIds(R.id.ll)
        timeAdapter.setThrottledChildClickListener { _, view, position ->
            if (view.id == R.id.ll) {
                val item = timeAdapter.data[position]
                item.isShow = !item.isShow
                timeAdapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * 初始化默认显示时间
     */
    private fun initDefaultDate() {
        // Keeps an existing title year or falls back to the current year, and the range always
        // spans one year: 2024 gives title "2024" and subtitle "2025".
        val currentYear = styleVm.titleText.value?.toInt() ?: DateUtil.currentYear()
        // 设置初始值
        styleVm.subtitleText.value = "${currentYear + 1}"
        // The title is written after the subtitle so that the titleText observer, which reads both
        // values, already sees the new end year.
        styleVm.titleText.value = "$currentYear"
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Registers only once; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // Scrolls back to the page held in styleVm and copies the two saved ints into the range
        // kept in styleVm.
        savedInstanceState?.let { sav ->
            mDatabind.pageRecyclerView.scrollToPosition(styleVm.currentPositionValue)
            // rv is set only once the vertical stub has been inflated, so the visibility is
            // restored only in that case; the saved range is restored always.
            styleVm.maxValue = sav.getInt("leavePosition")
            styleVm.minValue = sav.getInt("offset")
            if (this::rv.isInitialized) {
                if (styleVm.selectedPositionValue == 0) {
                    if (mDatabind.verticalStub.isInflated) scrollVertical.visibility = View.GONE
                } else {
                    // For a vertical style, the horizontal group stays hidden and loading is shown
                    // until updateStyleView runs.
                    loadsir.showLoading()
                    mDatabind.groupHorizontal.visibility = View.GONE
                }
            }
        }

        // Registered here, before any click can reach openSettings.
        launcherResult = registerLauncher()
        mDatabind.clickListener = this
        // 注册页面加载服务
        loadsir = registerLoadService(mDatabind.rootLayout) { refreshData() }

        initClickListeners()

    }

    // 日期选择回调
    override fun onDateSelected(startYear: Any?, endYear: Any?, className: Any?) {
        // 保存选择的值
        if (this::tvVDate.isInitialized) tvVDate.text = StudentUtils.buildYearRangeText(requireContext(), startYear.toString(), endYear.toString())
        // The subtitle is set first because the titleText observer rebuilds the range text from
        // both values.
        styleVm.subtitleText.value = endYear.toString()
        styleVm.titleText.value = startYear.toString()
        refreshData()
    }

    /**
     * 日期选择器
     */
    private fun showPicker() {

        // With "ALL" selected, the picker opens on the current year and the next one; otherwise it
        // opens on the stored range. The choice comes back to this fragment through
        // onDateSelected.
        val yearPickerDialog = PickerUtil.LinkagePickerDialog(
            requireActivity(),
            PickerUtil.YearProvider(),
            if (styleVm.titleText.value.equals("ALL", false)) DateUtil.currentYear().toString() else styleVm.titleText.value!!,
            if (styleVm.titleText.value.equals("ALL", false)) (DateUtil.currentYear() + 1).toString() else styleVm.subtitleText.value!!,
            "年份选择",
            false
        )
        yearPickerDialog.setOnDateSelectedListener(this)
        yearPickerDialog.show()
    }

    override fun initData() {
        // Sets the default range only when no title exists, so a range that styleVm already holds
        // is kept.
        if (styleVm.titleText.value == null) initDefaultDate()
        mDatabind.pageRecyclerView.run {
            // Page animations are off and nested scrolling is disabled, so page changes only come
            // from scrollToPosition or smoothScrollToPosition.
            disableItemAnimations(this)
            isNestedScrollingEnabled = false
            adapter = homeAdapter
        }
    }

    override fun createObserver() {
        // The vertical date label is updated only if the stub has inflated: "ALL" is shown as it
        // is, and any other value is shown as a built year range.
        styleVm.titleText.observe(viewLifecycleOwner) {
            mDatabind.layoutSetLeft.dateText.text = "YEAR"
            if (this::tvVDate.isInitialized) {
                if (styleVm.titleText.value.equals("ALL", false)) tvVDate.text = "ALL" else tvVDate.text = StudentUtils.buildYearRangeText(requireContext(), styleVm.titleText.value!!, styleVm.subtitleText.value!!)
            }
        }

        // Keeps the seek bar on the current page, scrolling smoothly only when styleVm reports it
        // is both near the anchor and expanded, and jumping otherwise.
        styleVm.currentPosition.observe(viewLifecycleOwner) {
            mDatabind.seekBar.progress = styleVm.currentPositionValue
            when {
                styleVm.isNearAnchor && styleVm.isExpanded -> {
                    mDatabind.pageRecyclerView.smoothScrollToPosition(styleVm.currentPositionValue)
                }
                else -> {
                    mDatabind.pageRecyclerView.scrollToPosition(styleVm.currentPositionValue)
                }
            }
        }

        // The selected style decides which adapter receives the result.
        mViewModel.honourState.observe(viewLifecycleOwner) { resultState ->
            loadsir.showSuccess()

            parseState(
                resultState,
                { data ->
                    data?.let {
                        if (styleVm.selectedPositionValue == 0) {
                            // Page 0 becomes a header showing the first list1 entry's time
                            // followed by "更新". If list2 is empty, a "暂无数据" header and an empty
                            // placeholder page are added instead. The seek bar max is the last
                            // index, so 3 honours plus the header give 4 pages and a max of 3.
                            val pages = data.list2.toMutableList()
                            if (pages.isNotEmpty()) {
                                val dateName = "${data.list1[0].time} 更新"
                                pages.add(0, HonourList2(dateName))
                            } else {
                                pages.add(0, HonourList2("暂无数据"))
                                pages.add(1, HonourList2("", true))
                            }
                            mDatabind.seekBar.max = pages.size - 1
                            homeAdapter.setList(pages)
                        } else {
                            when {
                                // The select icon is shown only when the timeline has entries to
                                // select.
                                data.list1.isNotEmpty() -> {
                                    ivSelect.visibility = View.VISIBLE
                                }
                                else -> {
                                    ivSelect.visibility = View.GONE
                                }
                            }
                            timeAdapter.setList(data.list1)
                            // The empty view is built against rv, so it appears when list1 is
                            // empty.
                            timeAdapter.setEmptyView(
                                ArchiveViewHelper.createEmptyView(
                                    this@HomeHonorFragment,
                                    rv,
                                    5
                                )
                            )
                        }
                    }
                },
                {
                    // On error, the horizontal style swaps in a full error layout, while the
                    // vertical style shows a toast plus a small error layout.
                    if (styleVm.selectedPositionValue == 0) {
                        homeAdapter.setEmptyView(R.layout.base_layout_error3)
                    } else {
                        ToastUtils2.showResult(it.errorMsg, false)
                        timeAdapter.setEmptyView(R.layout.base_layout_error_small)
                    }
                }
            )
        }

        mViewModel.deleteResult.observe(viewLifecycleOwner) {
            // Success means a non-null result whose message contains "成功"; anything else shows a
            // failure toast and keeps the current list.
            if (it == null || it.message?.contains("成功") != true) {
                ToastUtils2.showResult("删除失败", false)
            } else {
                refreshData()
                // After a deletion succeeds, the data is reloaded and selection mode is left by
                // clearing the shared flag.
                bgVm.backPressEnabled.value = false
            }
            // Loading is dismissed on both paths, which closes the loading shown before
            // deleteHonours.
            dismissLoading()
        }

        // One flag drives both the adapter's checkbox mode and the binding's enabled state;
        // iv_select toggles it in onClick.
        bgVm.backPressEnabled.observe(viewLifecycleOwner) {
            timeAdapter.selectMode = it
            mDatabind.setEnabled(it)
        }

        bgVm.deleteIndex.observe(viewLifecycleOwner) {
            // 使用let在null情况下不执行代码块
            it?.let {
                // Only index 4 is handled; it collects the id of every checked item across all
                // timeline groups.
                when (it) {
                    4 -> {
                        val honours = ArrayList<String>()
                        timeAdapter.data.forEach { archiveItem ->
                            archiveItem.list.forEach { item ->
                                if (item.isChecked) honours.add(item.id)
                            }
                        }
                        // With nothing checked, a toast is shown and no dialog opens.
                        if (honours.size == 0) {
                            ToastUtils2.showResult("必须选择一条档案", false)
                            return@let
                        }
                        // Deletion starts only after the user confirms; the deleteResult observer
                        // later dismisses the loading.
                        showConfirmDialog(
                            requireContext(), "确定删除档案信息？", "再想想"
                        ) {
                            this@HomeHonorFragment.showLoading("正在删除")
                            mViewModel.deleteHonours(honours)
                        }
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // Repeated taps are filtered by ClickGuard, keyed on the host activity's class name.
        if (ClickGuard.isDoubleClick(requireActivity().localClassName))
            return
        when (v?.id) {
            R.id.iv_set, R.id.iv_v_set -> openSettings()
            R.id.iv_date, R.id.tv_v_date -> showPicker()
            R.id.iv_add, R.id.iv_v_add -> openAddHonor()
            R.id.iv_select -> {
                // A null flag counts as false, so the first tap turns selection mode on.
                bgVm.backPressEnabled.value = bgVm.backPressEnabled.value != true
            }

            // Steps back one page but never below 0, mirroring the v_page forward step.
            R.id.left_cl -> if (styleVm.currentPositionValue > 0) {
                styleVm.currentPosition.value = styleVm.currentPositionValue - 1
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both registrations made in initView are released here.
        launcherResult.unregister()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 打开设置
     */
    private fun openSettings() {
        val intent = Intent(requireContext(), ArchivesSettingsActivity::class.java)
        // Passes the current style to the settings screen; its result returns through
        // launcherResult.
        intent.putExtra("style", styleVm.selectedPositionValue)
        launcherResult.launch(intent)
    }

    /**
     * 更新样式视图
     */
    private fun updateStyleView() {
        // Position 0 shows the horizontal group and hides the vertical scroll view if it exists.
        when (styleVm.selectedPositionValue) {
            0 -> {
                mDatabind.groupHorizontal.visibility = View.VISIBLE
                if (mDatabind.verticalStub.isInflated) scrollVertical.visibility = View.GONE
            }

            else -> {
                mDatabind.groupHorizontal.visibility = View.GONE
                if (!mDatabind.verticalStub.isInflated) {
                    // The listener is set before inflating because inflating invokes it, which
                    // assigns rv and the other views before setupRecyclerView uses rv below.
                    mDatabind.verticalStub.setOnInflateListener { _, inflated ->
                        scrollVertical = inflated.findViewById(R.id.scroll_vertical)
                        rv = inflated.findViewById(R.id.rv)
                        tvVDate = inflated.findViewById(R.id.tv_v_date)
                        ivSelect = inflated.findViewById(R.id.iv_select)
                        if (styleVm.titleText.value.equals("ALL", false)) tvVDate.text = "ALL" else tvVDate.text = StudentUtils.buildYearRangeText(requireContext(), styleVm.titleText.value!!, styleVm.subtitleText.value!!)
                    }
                    if (!mDatabind.verticalStub.isInflated) mDatabind.verticalStub.viewStub?.inflate()

                    val recyclerView = rv.setupRecyclerView(
                        layoutManger = LinearLayoutManager(requireContext()),
                        bindAdapter = timeAdapter,
                        isNestedScrollingEnabled = false
                    )
                    disableItemAnimations(recyclerView)
                    recyclerView.addItemDecoration(
                        requireContext(),
                        ContextCompat.getColor(requireContext(), R.color.white),
                        recyclerView.resources.getDimension(R.dimen.dp_16).toInt()
                    )

                    // initVerticalList, which binds row taps, runs as the callback of the scroll
                    // restore.
                    StudentUtils.restoreScrollPosition(styleVm, rv) {
                        initVerticalList()
                    }
                    loadsir.showSuccess()
                } else scrollVertical.visibility = View.VISIBLE
            }
        }
        // Runs for every style. The first lambda reloads data, and the second resets the seek bar
        // max to the last page index.
        StudentUtils.initStyleData(styleVm, {
            refreshData()
        }) { mDatabind.seekBar.max = homeAdapter.data.size - 1 }
    }

    /**
     * Runs on the main thread. A DELETE_HONOR_CLASS event carrying a String id deletes that one
     * honour, and an event with null data is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainEvent(event: EventMessage) {
        if (event.value == EventType.DELETE_HONOR_CLASS.value) {
            if (event.data == null) return
            mViewModel.deleteHonours(arrayListOf(event.data as String), true)
        }
    }

    /**
     * Shared reload entry used by the load-service retry, date selection, a successful add and a
     * successful deletion.
     */
    override fun refreshData() {
        requestHonors()
    }

}
