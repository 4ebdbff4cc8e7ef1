/*
 * Shows the current child's subject records in one of two layouts chosen by
 * homeStyleVm.selectedPosition: a horizontal pager (rvPage with a seek bar) when the value is 0,
 * or a vertical list inflated once from a ViewStub otherwise. lazyLoadData observes the style and
 * calls setStyle, which switches visibility and builds the vertical list on first use. refreshData
 * resets the view model's paging and calls requestPage, and results come back through subjectList,
 * routed to subjectHomeAdapter or subjectAdapter by the current style. Selection and deletion are
 * shared with the activity through HomeBgVm: backPressEnabled turns checkbox mode on or off, and a
 * deleteIndex of 3 deletes the checked records after confirmation.
 */
package com.ixtatix.student.ui.fragment

import android.annotation.SuppressLint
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
import com.alibaba.android.arouter.facade.annotation.Route
import com.velritor.commonlibrary.extension.messageDialogShow as showConfirmDialog
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.commonlibrary.utils.WebViewRouter
import com.velritor.commonlibrary.vm.HomeBgVm
import com.ixtatix.baselibrary.app.extension.addItemDecoration
import com.ixtatix.baselibrary.app.extension.bindLoadResult
import com.ixtatix.baselibrary.app.extension.disableItemAnimations
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.app.extension.setupRecyclerView
import com.ixtatix.baselibrary.app.extension.showLoading
import com.ixtatix.baselibrary.base.BaseFragment
import com.ixtatix.student.adapter.StudentSubjectAdapter
import com.ixtatix.student.adapter.StudentSubjectHomeAdapter
import com.ixtatix.student.databinding.FragmentHomeSubjectBinding
import com.ixtatix.student.ui.activity.ArchivesSettingsActivity
import com.ixtatix.student.ui.fragment.vm.HomeStyleVm
import com.ixtatix.student.ui.fragment.vm.HomeSubjectVm
import com.ixtatix.student.utils.ArchiveViewHelper
import com.ixtatix.student.utils.StudentUtils
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import app.common.ClickGuard
import app.common.GsonHolder
import app.common.ToastUtils2
import app.student.StudentListBuilder
import app.adapter.ImageUtils.setThrottledChildClickListener as setOnThrottledChildClick
import app.adapter.ImageUtils.setThrottledItemClickListener as setOnThrottledItemClick
import app.resources2.ColorRes
import app.resources2.DimenIds
import app.resources2.LayoutIds
import app.resources2.ViewIds

/** 学科档案页 */
@Route(path = "/student/HomeSubjectFragment")
class HomeSubjectFragment : BaseFragment<HomeSubjectVm, FragmentHomeSubjectBinding>(), View.OnClickListener {

    /**
     * Scoped to the activity, so selection mode and delete requests are shared with it;
     * homeStyleVm is scoped to this fragment and holds the style, the month title and the pager
     * position.
     */
    private val homeBgVm: HomeBgVm by activityViewModels()
    private val homeStyleVm: HomeStyleVm by viewModels()
    /**
     * These three views exist only after the vertical stub is inflated in setStyle, so code that
     * can run in the horizontal style checks isInitialized or verticalStub.isInflated before using
     * them.
     */
    private lateinit var scrollVertical: NestedScrollView
    private lateinit var tvVDate: TextView
    private lateinit var recyclerView: RecyclerView
    private val subjectHomeAdapter: StudentSubjectHomeAdapter by lazy { StudentSubjectHomeAdapter() }
    private val subjectAdapter: StudentSubjectAdapter by lazy { StudentSubjectAdapter() }
    /**
     * Assigned in initView and unregistered in onDestroy; openArchivesSettings relies on initView
     * having run first.
     */
    private lateinit var launcherResult: ActivityResultLauncher<Intent>

    /** 重置选择状态 */
    fun resetSelection() {
        // Unchecks every vertical item; the backPressEnabled observer calls it when selection mode
        // is switched off.
        clearSelection()
    }

    private fun registerLauncher() = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Every result from the settings activity, whatever its result code, is passed to
        // StudentUtils.handleStyleResult together with homeStyleVm.
        StudentUtils.handleStyleResult(homeStyleVm, it)
    }

    /** 请求数据 */
    fun requestPage() {
        // The loading view is shown only for the first page, so load-more requests from the
        // vertical list do not cover the screen.
        if (mViewModel.isFirstPage()) loadsir.showLoading()
        // The month filter is subtitleText's current value, passed as is even when null.
        mViewModel.getStudentSubjectList(
            mViewModel.isFirstPage(),
            AppKvStore.getChildItemOrLogin().childId,
            homeStyleVm.subtitleText.value
        )
    }

    private fun initListener() {
        subjectHomeAdapter.apply {
            addChildClickViewIds(ViewIds.v_page)
            setOnThrottledChildClick { _, view, _ ->
                if (view.id == ViewIds.v_page) {
                    // Tapping the page view moves forward one page: at position 2 with 5 items it
                    // sets 3, but at 4 nothing changes, so the position stays within data.size -
                    // 1.
                    val position = homeStyleVm.currentPositionValue + 1
                    if (position < data.size) {
                        homeStyleVm.currentPosition.value = position
                    }
                }
            }
        }
        StudentUtils.bindSeekBar(homeStyleVm, mDatabind.seekBar)

    }

    private fun initVerticalListener() {
        subjectAdapter.apply {
            // Load more calls requestPage without a reset, so paging continues; only refreshData
            // starts again from the first page.
            loadMoreModule.setOnLoadMoreListener { requestPage() }
            setOnThrottledItemClick { _, _, position ->
                if (selectMode) {
                    getItem(position).isChecked = !getItem(position).isChecked
                    notifyItemChanged(position)
                }
            }
            addChildClickViewIds(ViewIds.iv_edit, ViewIds.iv_generate)
            setOnThrottledChildClick { _, view, position ->
                when (view.id) {
                    ViewIds.iv_generate -> {
                        // The item's name is overwritten with the current child's name before it
                        // is serialized to JSON for openAddArchives, and the changed name stays on
                        // the adapter item.
                        val it = getItem(position)
                        it.name = AppKvStore.getChildItemOrLogin().childName
                        WebViewRouter.openAddArchives(
                            it.templateId,
                            2,
                            it.schoolId,
                            GsonHolder.getGson().toJson(it),
                            "学科档案"
                        )
                    }
                }
            }

        }
    }

    /** 清空选择 */
    @SuppressLint("NotifyDataSetChanged")
    private fun clearSelection() {
        // Any row may have changed, so every item is reset and the whole list redrawn.
        subjectAdapter.data.forEach { it.isChecked = false }
        subjectAdapter.notifyDataSetChanged()
    }

    private fun openArchivesSettings() {
        launcherResult.launch(
            Intent(requireContext(), ArchivesSettingsActivity::class.java).apply {
                putExtra("style", homeStyleVm.selectedPositionValue)
            })
    }

    private fun setStyle() {
        // Value 0 is the horizontal style; any other value uses the vertical list.
        when (homeStyleVm.selectedPositionValue) {
            /**横滑*/
            0 -> {
                mDatabind.groupHorizontal.visibility = View.VISIBLE
                // scrollVertical is assigned only on inflation, so it can be hidden only after
                // that.
                if (mDatabind.verticalStub.isInflated) {
                    scrollVertical.visibility = View.GONE
                }
            }
            else -> {
                mDatabind.groupHorizontal.visibility = View.GONE
                //只加载一次
                if (!mDatabind.verticalStub.isInflated) {
                    // The listener is set before inflate() so the lateinit views are assigned
                    // during inflation, and it copies the current title into the new header and
                    // hides its add button.
                    mDatabind.verticalStub.setOnInflateListener { _, inflated ->
                        scrollVertical =
                            inflated.findViewById(ViewIds.scroll_vertical)
                        recyclerView = inflated.findViewById(ViewIds.rv)
                        tvVDate = inflated.findViewById(ViewIds.tv_v_date)
                        inflated.findViewById<AppCompatImageView>(ViewIds.iv_v_add).visibility = View.GONE
                        tvVDate.text = homeStyleVm.titleText.value
                    }
                    // recyclerView is read on the next line, so this inflate must run first and
                    // fire the listener above.
                    mDatabind.verticalStub.viewStub?.inflate()
                    val apply = recyclerView.setupRecyclerView(
                        LinearLayoutManager(requireContext()),
                        subjectAdapter
                    )
                    disableItemAnimations(apply)
                    apply.addItemDecoration(
                        requireContext(),
                        ContextCompat.getColor(requireContext(), ColorRes.white),
                        apply.resources.getDimension(DimenIds.dp_16).toInt(),
                    )
                    // Uses the scroll values stored in homeStyleVm by initView, and attaches the
                    // vertical listeners in the callback.
                    StudentUtils.restoreScrollPosition(homeStyleVm, recyclerView) {
                        initVerticalListener()
                    }
                    // Clears the loading view that initView shows when restoring in the vertical
                    // style.
                    loadsir.showSuccess()
                } else {
                    scrollVertical.visibility = View.VISIBLE
                }
            }
        }
        // Runs on every style change in both branches; the second callback sets the seek bar
        // maximum to the last index, e.g. 6 pages gives 5.
        StudentUtils.initStyleData(homeStyleVm, { refreshData() }, {
            mDatabind.seekBar.max = subjectHomeAdapter.data.size - 1
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        // tvVDate is updated only once the vertical header exists; before that, the inflate
        // listener copies the title in.
        homeStyleVm.titleText.observe(viewLifecycleOwner) { title ->
            mDatabind.layoutSetLeft.dateText.text = title
            if (::tvVDate.isInitialized) tvVDate.text = title
        }
        homeStyleVm.currentPosition.observe(viewLifecycleOwner) {
            mDatabind.seekBar.progress = homeStyleVm.currentPositionValue
            // Smooth scrolling is used only when both flags are set; otherwise the pager jumps
            // straight to the page.
            if (homeStyleVm.isNearAnchor && homeStyleVm.isExpanded) {
                mDatabind.rvPage.smoothScrollToPosition(homeStyleVm.currentPositionValue)
            } else {
                mDatabind.rvPage.scrollToPosition(homeStyleVm.currentPositionValue)
            }
        }
        // The result is routed by the style selected when it arrives, not when it was requested.
        mViewModel.subjectList.observe(viewLifecycleOwner) {
            loadsir.showSuccess()
            if (it.isSuccess) {
                if (homeStyleVm.selectedPositionValue == 0) {
                    // The horizontal list is replaced in full each time; 3 pages give a seek bar
                    // range of 0 to 2, and an empty list sets the maximum to -1.
                    val list = StudentListBuilder.buildSubjectHomeItems(it.listData)
                    mDatabind.seekBar.max = list.size - 1
                    subjectHomeAdapter.setList(list)
                } else {
                    bindLoadResult(it, subjectAdapter, loadsir, null, false)
                    // The empty view is created once and reused by later loads; tapping it shows a
                    // toast saying records can only be added from the back end.
                    if (subjectAdapter.emptyLayout == null) {
                        subjectAdapter.setEmptyView(
                            ArchiveViewHelper.createEmptyView(
                                this,
                                recyclerView,
                                4
                            )
                        )
                        setOnclickNoRepeat(subjectAdapter.emptyLayout) {
                            ToastUtils2.showResult("学科档案为空，只能从后台添加信息", true)
                        }
                    }
                }
            } else {
                // On failure the horizontal style shows a full error layout, while the vertical
                // style shows the error message as a toast plus a small error layout.
                if (homeStyleVm.selectedPositionValue == 0) {
                    subjectHomeAdapter.setEmptyView(LayoutIds.base_layout_error3)

                } else {
                    ToastUtils2.showResult(it.errorMsg, false)
                    subjectAdapter.setEmptyView(LayoutIds.base_layout_error_small)
                }
            }
        }

        mViewModel.deleteResult.observe(viewLifecycleOwner) {
            if (it != null) {
                // Success is judged by the message containing "成功"; a null message counts as
                // failure.
                if (it.message?.contains("成功") == true) {
                    // 如果删除成功，移除数据并刷新 UI
                    val iterator = subjectAdapter.data.iterator()
                    while (iterator.hasNext()) {
                        val next = iterator.next()
                        if (next.isChecked) iterator.remove()
                    }
                    subjectAdapter.notifyDataSetChanged()
                    ToastUtils2.showResult("删除成功", true)
                    // Leaves selection mode after a successful delete, and the backPressEnabled
                    // observer then clears the remaining checks.
                    homeBgVm.backPressEnabled.value = false
                } else {
                    ToastUtils2.showResult("删除失败", false)
                }
            } else {
                ToastUtils2.showResult("删除失败", false)
            }
            // Runs in every branch so the "正在删除" dialog always closes.
            dismissLoading()
        }
        homeBgVm.backPressEnabled.observe(viewLifecycleOwner) {
            // This flag is the selection mode: it drives the adapter, the binding state and, when
            // turned off, clears all checks.
            subjectAdapter.selectMode = it
            mDatabind.setSelected(it)
            if (!it) resetSelection()
        }
        homeBgVm.deleteIndex.observe(viewLifecycleOwner) {
            // Only the value 3 is handled here; any other value is ignored.
            if (it == 3) {
                val selectedList = ArrayList<String>()
                subjectAdapter.data.forEach {
                    // A checked item with a null id throws here.
                    if (it.isChecked) selectedList.add(it.id!!)
                }
                if (selectedList.size == 0) {
                    ToastUtils2.showResult("必须选择一条档案", false)
                    return@observe
                }
                // The delete request is sent only after the user confirms, with a loading dialog
                // that the deleteResult observer closes.
                showConfirmDialog(requireContext(), "确定删除档案信息？", "再想想") {
                    showLoading("正在删除")
                    mViewModel.subjectDelete(selectedList)
                }
            }
        }
    }

    private fun showMonthDialog() {
        StudentUtils.showMonthDialog(requireContext(), homeStyleVm) {
            // After a month is picked, the pager goes back to its first page and data reloads from
            // page one.
            mDatabind.rvPage.scrollToPosition(0)
            refreshData()
        }
    }

    override fun initData() {
        mDatabind.layoutSetLeft.firstImage.visibility = View.GONE
        StudentUtils.refreshMonth(homeStyleVm)
        // The horizontal pager gets its adapter with item animations and nested scrolling turned
        // off.
        mDatabind.rvPage.apply {
            disableItemAnimations(this)
            isNestedScrollingEnabled = false
            adapter = subjectHomeAdapter

        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Scroll state is saved only if the vertical list was ever created.
        if (::recyclerView.isInitialized) StudentUtils.saveScrollPosition(recyclerView, outState)
    }


    override fun initView(savedInstanceState: Bundle?) {
        loadsir = registerLoadService(mDatabind.rootLayout) { refreshData() }
        // On recreation the pager position is restored and visibility is prepared before setStyle
        // runs: the vertical layout is hidden in the horizontal style, or the horizontal group is
        // hidden behind a loading view.
        savedInstanceState?.let {
            mDatabind.rvPage.scrollToPosition(homeStyleVm.currentPositionValue)
            // The saved scroll values are kept until the vertical list is restored.
            homeStyleVm.maxValue = it.getInt("leavePosition")
            homeStyleVm.minValue = it.getInt("offset")
            if (homeStyleVm.selectedPositionValue == 0) {
                if (mDatabind.verticalStub.isInflated) {
                    scrollVertical.visibility = View.GONE
                }
            } else {
                loadsir.showLoading()
                mDatabind.groupHorizontal.visibility = View.GONE
            }
        }
        launcherResult = registerLauncher()
        mDatabind.setClickListener(this)
        initListener()
    }

    override fun lazyLoadData() {
        // Each emission, including the first value delivered on observe, reruns setStyle.
        homeStyleVm.selectedPosition.observe(viewLifecycleOwner) {
            setStyle()
        }
    }

    override fun onClick(v: View?) {
        // Repeated clicks are dropped by ClickGuard, keyed on the activity's class name rather
        // than on the clicked view.
        if (ClickGuard.isDoubleClick(requireActivity().localClassName)) return
        when (v?.id) {
            ViewIds.iv_date, ViewIds.iv_v_date -> {
                showMonthDialog()
            }

            ViewIds.iv_add -> {

            }

            ViewIds.iv_set, ViewIds.iv_v_set -> {
                openArchivesSettings()
            }

            ViewIds.iv_v_add -> {

            }

            ViewIds.iv_v_select -> {
                // A null value counts as false, so the first tap turns selection mode on.
                homeBgVm.backPressEnabled.value = !(homeBgVm.backPressEnabled.value == true)
            }

            ViewIds.left_cl -> {
                // Steps back one page and never below 0, matching the upper bound in initListener.
                if (homeStyleVm.currentPositionValue > 0) {
                    homeStyleVm.currentPosition.value = homeStyleVm.currentPositionValue - 1
                }
            }

            else -> {}
        }
    }

    override fun refreshData() {
        // reset runs before requestPage, which reads isFirstPage to decide whether to show the
        // loading view.
        mViewModel.reset()
        requestPage()
    }

    override fun layoutId(): Int = LayoutIds.fragment_home_subject

    override fun onDestroy() {
        super.onDestroy()
        // Releases the launcher registered in initView.
        launcherResult.unregister()
    }
}
