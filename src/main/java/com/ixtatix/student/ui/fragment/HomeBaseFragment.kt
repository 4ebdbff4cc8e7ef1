/*
 * Shows a student's basic archive records in one of two styles: a paged horizontal gallery with a
 * seek bar (style 0) or a vertical list inflated on demand from a ViewStub. refreshData resets
 * paging in mViewModel and requests the list for the current child, and the studentListState
 * observer fills whichever adapter matches the selected style. HomeStyleVm holds the shared state:
 * selectedPosition picks the layout, currentPosition drives the gallery page, and titleText feeds
 * both date labels. The seek bar, page taps and the left control all change currentPosition, and
 * its observer scrolls the gallery. Results from the add and settings screens come back through
 * one launcher and end in a data refresh.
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
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.velritor.commonlibrary.model.entity.student.StudentBaseListItem
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.commonlibrary.utils.WebViewRouter
import com.ixtatix.baselibrary.app.extension.addItemDecoration
import com.ixtatix.baselibrary.app.extension.bindLoadResult
import com.ixtatix.baselibrary.app.extension.disableItemAnimations
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.app.extension.setupRecyclerView
import com.ixtatix.baselibrary.app.extension.showLoading
import com.ixtatix.baselibrary.base.BaseFragment
import com.ixtatix.student.adapter.StudentBaseAdapter
import com.ixtatix.student.adapter.StudentBaseHomeAdapter
import com.ixtatix.student.databinding.FragmentHomeBaseBinding
import com.ixtatix.student.ui.activity.AddBaseActivity
import com.ixtatix.student.ui.activity.ArchivesSettingsActivity
import com.ixtatix.student.ui.fragment.vm.HomeBaseVm
import com.ixtatix.student.ui.fragment.vm.HomeStyleVm
import com.ixtatix.student.utils.ArchiveViewHelper
import com.ixtatix.student.utils.StudentUtils
import app.adapter.ImageUtils.setThrottledChildClickListener
import app.common.ClickGuard
import app.common.GsonHolder
import app.common.ToastUtils2
import app.resources2.ColorRes
import app.resources2.DimenIds
import app.resources2.DrawableResources
import app.resources2.LayoutIds
import app.resources2.ViewIds
import app.student.StudentListBuilder

/**
 * 基础档案首页板块
 * */
@Route(path = "/student/HomeBaseFragment")
class HomeBaseFragment : BaseFragment<HomeBaseVm, FragmentHomeBaseBinding>(), View.OnClickListener {
    /**
     * Layout that holds the horizontal gallery group, the seek bar and the stub for the vertical
     * list.
     */
    override fun layoutId() = LayoutIds.fragment_home_base

    //region Fields
    private val styleViewModelLazy by viewModels<HomeStyleVm>()

    /**
     * Assigned in initView and shared by the add and settings buttons; onDestroy unregisters it.
     */
    private lateinit var launcherResult: ActivityResultLauncher<Intent>
    /**
     * Assigned only by the vertical stub's inflate listener, so code that may run before the stub
     * is inflated checks isInitialized first.
     */
    lateinit var recyclerView: RecyclerView
    /**
     * Date label of the vertical layout; it exists only after the stub is inflated, which is why
     * the titleText observer guards it.
     */
    lateinit var tvVDate: TextView

    /**
     * Assigned in the same inflate listener and hidden or shown when the style changes.
     */
    lateinit var scrollVertical: NestedScrollView // 垂直布局滚动容器
    /**
     * Adapter for the vertical list, created on first use.
     */
    private val studentAdapterLazy by lazy {
        StudentBaseAdapter()
    }
    /**
     * Adapter for the horizontal gallery, where each item is one page.
     */
    private val studentHomeAdapterLazy by lazy {
        StudentBaseHomeAdapter()
    }

    /**
     * Hands each returned result, with the style view model, to StudentUtils.handleStyleResult and
     * passes refreshData as the callback.
     */
    private fun createLauncher(): ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // 委托剩余逻辑给 Util
            StudentUtils.handleStyleResult(styleViewModel, result) {
                refreshData() // Fragment 自己的逻辑：刷新数据
            }
        }

    /**
     * Fragment-scoped view model shared by the observers, the click handlers and the StudentUtils
     * helpers.
     */
    private val styleViewModel: HomeStyleVm get() = styleViewModelLazy

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The vertical list may never have been inflated, so its scroll position is saved only
        // when it exists.
        if (this::recyclerView.isInitialized) {
            StudentUtils.saveScrollPosition(recyclerView, outState)
        }
    }
    //endregion
    //region Data
    private fun loadData() {
        // The loading overlay appears only for the first page, so loading later pages does not
        // cover rows already shown.
        if (mViewModel.isFirstPage())
            loadsir.showLoading()
        // The child id comes from AppKvStore.getChildItemOrLogin, so the request always targets
        // the current child.
        mViewModel.getStudentBaseList(
            mViewModel.isFirstPage(),
            AppKvStore.getChildItemOrLogin().childId
        )
    }

    override fun refreshData() {
        // Reset must come first so that loadData sees the first page and shows the loading
        // overlay.
        mViewModel.reset()
        loadData()
    }
    //endregion

    private val studentAdapter get() = studentAdapterLazy
    private val studentHomeAdapter get() = studentHomeAdapterLazy
    //region Init
    override fun initView(savedInstanceState: Bundle?) {
        // A saved state means the fragment was recreated, so the gallery returns to
        // currentPositionValue kept in the view model.
        if (savedInstanceState != null) {
            //回显
            //恢复大图适配器滑动位置
            mDatabind.pageRecyclerView.scrollToPosition(
                styleViewModel.currentPositionValue
            )

            // Bundle.getInt returns 0 when a key is missing, so both values fall back to 0.
            styleViewModel.maxValue = savedInstanceState.getInt("leavePosition")
            styleViewModel.minValue = savedInstanceState.getInt("offset")
            // The views below are touched only if the vertical list view already exists.
            if (this::recyclerView.isInitialized) {
                // Style 0 hides the vertical container if it was inflated; any other style shows
                // loading and hides the gallery group.
                if (styleViewModel.selectedPositionValue == 0) {
                    if (mDatabind.verticalStub.isInflated) scrollVertical.visibility = View.GONE
                } else {
                    loadsir.showLoading()
                    mDatabind.horizontalGroup.visibility = View.GONE

                }
            }


        }

        // The launcher and the load service must exist before the listeners are bound and before
        // any click; retrying from the load service runs refreshData.
        launcherResult = createLauncher()
        mDatabind.setClickListener(this)
        loadsir = registerLoadService(mDatabind.constraintLayout) {
            refreshData()
        }
        initListeners()
    }

    override fun initData() {
        mDatabind.layoutSetLeft.secondImage.visibility = View.GONE
        mDatabind.layoutSetLeft.firstImage.setImageResource(DrawableResources.icon_h_edit)

        // Animations and nested scrolling are turned off, so moving between pages is driven only
        // by the scroll calls in the currentPosition observer.
        mDatabind.pageRecyclerView.apply {
            disableItemAnimations(this)
            isNestedScrollingEnabled = false
            this.adapter = studentHomeAdapter
        }
    }

    //endregion

    //region OnClick
    override fun onClick(v: View?) {
        // Repeated taps are filtered using the host activity's class name as the key.
        if (ClickGuard.isDoubleClick(requireActivity().localClassName)) return
        when (v?.id) {
            // The gallery and the vertical layout each have an add button, and both open the same
            // screen.
            ViewIds.iv_add, ViewIds.iv_v_add -> {
                launcherResult.launch(Intent(requireContext(), AddBaseActivity::class.java))
            }

            ViewIds.iv_set, ViewIds.iv_v_set -> {
                openSettings()
            }

            // Pages never go below 0: at position 0 a tap does nothing, and at position 2 it moves
            // to 1.
            ViewIds.left_cl -> {
                // 不在第一页时回退到上一页
                if (styleViewModel.currentPositionValue > 0) {
                    styleViewModel.currentPosition.value = styleViewModel.currentPositionValue - 1
                }
            }
        }
    }

    private fun openSettings() {
        val intent = Intent(
            requireContext(),
            ArchivesSettingsActivity::class.java
        )
        // The settings screen receives the current style under "style", and its result returns
        // through the shared launcher.
        intent.putExtra("style", styleViewModel.selectedPositionValue)
        launcherResult.launch(intent)
    }
    //endregion

    //region Other
    private fun initListeners() {
        studentHomeAdapter.apply {

            // Tapping a page moves forward one page, up to the last page of the adapter.
            addChildClickViewIds(ViewIds.v_page)
            setThrottledChildClickListener { _, view, position ->
                when (view.id) {
                    ViewIds.v_page -> {
                        // 未到最后一页时翻到下一页
                        if (styleViewModel.currentPositionValue + 1 < studentHomeAdapter.data.size) {
                            styleViewModel.currentPosition.value =
                                styleViewModel.currentPositionValue + 1
                        }
                    }
                }
            }
        }

        // The seek bar and currentPosition are kept in step by StudentUtils.
        StudentUtils.bindSeekBar(styleViewModel, mDatabind.seekBar)
    }

    private fun setupVerticalListener() {
        studentAdapter.apply {
            // The child clicks are registered here, and the click listener is attached from
            // updateStyleLayout once the list exists.
            addChildClickViewIds(ViewIds.iv_edit, ViewIds.iv_generate)

            setThrottledChildClickListener { _, view, position ->
                when (view.id) {
                    ViewIds.iv_generate -> {
                        val data = getItem(position)
                        // The item's name is replaced with the current child's name before it is
                        // serialized, so the JSON sent to the web page carries that name.
                        data.name = AppKvStore.getChildItemOrLogin().childName

                        val templateId = data.templateId
                        val schoolId = data.schoolId
                        val studentBase = data
                        val json = GsonHolder.getGson().toJson(studentBase)

                        // Opens the archive web page with the template and school of the tapped
                        // record, the fixed mode value 2 and the record as JSON.
                        WebViewRouter.openAddArchives(
                            templateId,
                            2,
                            schoolId,
                            json,
                            "基础档案"
                        )
                    }
                }
            }
        }
    }
    //endregion

    override fun lazyLoadData() {

        // Every style change rebuilds the layout; LiveData also delivers the current value when
        // observation starts.
        styleViewModel.selectedPosition.observe(viewLifecycleOwner) { newStyle ->
            updateStyleLayout()
        }
    }

    /**
     * Switches between gallery and list by style and then asks StudentUtils.initStyleData to
     * reload data and resize the seek bar.
     */
    private fun updateStyleLayout() {
        // 根据风格切换横向画廊与垂直列表的显隐
        when (styleViewModel.selectedPositionValue) {
            0 -> {
                mDatabind.horizontalGroup.visibility = View.VISIBLE
                if (mDatabind.verticalStub.isInflated) {
                    scrollVertical.visibility = View.GONE
                }

            }
            else -> {
                mDatabind.horizontalGroup.visibility = View.GONE

                // The stub is inflated only once; later switches just show the existing container
                // again.
                if (mDatabind.verticalStub.isInflated.not()) {
                    // The listener must be set before inflate so that the lateinit views are
                    // assigned before the lines below use them.
                    mDatabind.verticalStub.setOnInflateListener { _, inflated ->
                        scrollVertical = inflated.findViewById(ViewIds.scroll_vertical)
                        recyclerView = inflated.findViewById<RecyclerView>(ViewIds.rv)
                        tvVDate = inflated.findViewById(ViewIds.tv_v_date)
                        val ivVAdd = inflated.findViewById<AppCompatImageView>(ViewIds.iv_v_add)
                        inflated.findViewById<View>(ViewIds.iv_select).visibility = View.GONE
                        ivVAdd.setImageResource(DrawableResources.icon_h_edit)
                        tvVDate.text = styleViewModel.titleText.value
                    }

                    mDatabind.verticalStub.viewStub?.inflate()

                    // Vertical layout with item animations disabled and a white divider 16dp
                    // thick.
                    recyclerView.setupRecyclerView(
                        LinearLayoutManager(requireContext()),
                        studentAdapter,
                        isNestedScrollingEnabled = false
                    ).also {
                            recyclerView ->

                        disableItemAnimations(recyclerView)

                        recyclerView.addItemDecoration(
                            requireContext(),
                            ContextCompat.getColor(requireContext(), ColorRes.white),
                            recyclerView.resources.getDimension(DimenIds.dp_16).toInt()
                        )
                    }
                    // The child-click listener is attached only after the saved scroll position
                    // has been restored.
                    StudentUtils.restoreScrollPosition(styleViewModel, recyclerView) {

                        setupVerticalListener()
                    }

                    // The loading overlay from initView is cleared once the list is in place.
                    loadsir.showSuccess()
                } else {
                    scrollVertical.visibility = View.VISIBLE

                }
            }
        }

        StudentUtils.initStyleData(
            styleViewModel, { refreshData() },
            initSeekBar = {
                mDatabind.seekBar.max = studentHomeAdapter.data.size - 1
            }
        )
    }

    override fun createObserver() {
        // The same title goes to the gallery header and, if it exists, the vertical date label.
        styleViewModel.titleText.observe(viewLifecycleOwner) {
            mDatabind.layoutSetLeft.dateText.text = it
            if (this::tvVDate.isInitialized) tvVDate.text = it
        }

        // The seek bar is synced first, then the gallery scrolls: smoothly only when the view
        // model reports both expanded and near the anchor, otherwise at once.
        styleViewModel.currentPosition.observe(viewLifecycleOwner) { position ->
            mDatabind.seekBar.progress = styleViewModel.currentPositionValue

            // 只有在展开状态且靠近锚点附近时才使用平滑滚动
            if (styleViewModel.isNearAnchor && styleViewModel.isExpanded) {
                // 平滑滚动到目标位置
                mDatabind.pageRecyclerView.smoothScrollToPosition(styleViewModel.currentPositionValue)
            } else {
                // 立即滚动到目标位置（不使用动画）
                mDatabind.pageRecyclerView.scrollToPosition(styleViewModel.currentPositionValue)
            }
        }

        mViewModel.studentListState.observe(viewLifecycleOwner) { state ->
            loadsir.showSuccess()
            // The same result is rendered in a different way depending on the selected style.
            when (styleViewModel.selectedPositionValue) {
                0 -> {

                    if (state.isSuccess) {
                        if (state.listData.isNotEmpty()) {
                            // 超过4项时拆分为多页
                            if ((state.listData[0].jsonArray?.size ?: 0) > 4) {
                                val splitList = StudentListBuilder.buildPagedLists(state.listData[0])
                                mDatabind.seekBar.max = splitList.size - 1

                                studentHomeAdapter.setList(splitList)
                            } else {

                                val listData = state.listData[0]
                                // Otherwise a header page showing the first record's createTime
                                // plus " 更新" is placed before the records: 2 records give 3 pages
                                // and a seek bar max of 2.
                                val item = StudentBaseListItem(
                                    updateTime = listData.createTime + " 更新"
                                )
                                val pages = listOf(item) + state.listData
                                mDatabind.seekBar.max = pages.size - 1
                                studentHomeAdapter.setList(pages)
                            }

                        } else {
                            // With no data there are two placeholder pages, the second marked
                            // isEmpty, so the seek bar max is 1.
                            val item = StudentBaseListItem(
                                updateTime = "暂无数据"
                            )
                            val pages = listOf(
                                item,
                                StudentBaseListItem(updateTime = "暂无数据", isEmpty = true)
                            )

                            mDatabind.seekBar.max = pages.size - 1
                            studentHomeAdapter.setList(pages)
                        }

                    } else {
                        // On failure the gallery shows an error layout in place of pages.
                        studentHomeAdapter.setEmptyView(LayoutIds.base_layout_error3)
                    }
                }

                else -> {

                    if (state.isSuccess) {
                        // The date label shows "暂无数据" for an empty list, otherwise the first
                        // record's update time as formatted by StudentUtils.
                        tvVDate.text =
                            if (state.listData.isEmpty()) "暂无数据" else StudentUtils.formatUpdateTime(
                                state.listData[0].updateTime
                            )
                        // bindLoadResult fills studentAdapter and updates the load state.
                        bindLoadResult(
                            state,
                            studentAdapter,
                            loadsir,
                            null,
                            false
                        )
                        // The custom empty view is created only once, when the adapter has none
                        // yet.
                        if (studentAdapter.emptyLayout == null)
                            studentAdapter.setEmptyView(
                                ArchiveViewHelper.createEmptyView(
                                    this,
                                    recyclerView,
                                    8
                                )
                            )
                    } else {
                        // On failure the error message is shown as a toast and the list gets the
                        // small error layout.
                        ToastUtils2.showResult(state.errorMsg, false)
                        studentAdapter.setEmptyView(LayoutIds.base_layout_error_small)
                    }
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Unregistering the launcher frees its registration when the fragment is destroyed.
        launcherResult.unregister()
    }
}
