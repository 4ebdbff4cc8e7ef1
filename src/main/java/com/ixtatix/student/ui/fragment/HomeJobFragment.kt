/*
 * Shows a child's job archive as either a paged horizontal list with a seek bar (style 0) or a
 * vertical list inflated from a ViewStub (any other style), filtered by a start and end year. The
 * style view model holds the style, the year range and the page position. Its observers redraw the
 * views, and every reload goes through refreshData, which calls loadJobs and then getListJob. The
 * activity-scoped view model carries selection mode and the delete trigger, which this fragment
 * turns into a delete request. Activity results from the add and settings screens are handled by
 * StudentUtils and can trigger a reload.
 */
package com.ixtatix.student.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.student.StudentListBuilder
import com.alibaba.android.arouter.facade.annotation.Route
import com.velritor.commonlibrary.extension.messageDialogShow as showConfirmDialog
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.commonlibrary.utils.PickerUtil
import com.velritor.commonlibrary.vm.HomeBgVm
import com.velritor.widget.DrawableTextView
import com.ixtatix.baselibrary.app.extension.addItemDecoration
import com.ixtatix.baselibrary.app.extension.disableItemAnimations
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.app.extension.setupRecyclerView
import com.ixtatix.baselibrary.app.extension.showLoading
import com.ixtatix.baselibrary.base.BaseFragment
import com.ixtatix.student.R
import com.ixtatix.student.adapter.StudentJobAdapter
import com.ixtatix.student.adapter.StudentJobHomeAdapter
import com.ixtatix.student.databinding.FragmentHomeJobBinding
import com.ixtatix.student.ui.activity.AddJobActivity
import com.ixtatix.student.ui.activity.ArchivesSettingsActivity
import com.ixtatix.student.ui.fragment.vm.HomeJobVm
import com.ixtatix.student.ui.fragment.vm.HomeStyleVm
import com.ixtatix.student.utils.ArchiveViewHelper
import com.ixtatix.student.utils.StudentUtils
import app.common.ClickGuard
import app.common.DateUtil
import app.common.ToastUtils2
import app.adapter.ImageUtils.setThrottledChildClickListener
import picker.OnDateSelectedListener
import me.hgj.jetpackmvvm.ext.parseState

@Route(path = "/student/HomeJobFragment")
class HomeJobFragment : BaseFragment<HomeJobVm, FragmentHomeJobBinding>(),
    View.OnClickListener,
    OnDateSelectedListener {
    /**
     * Scoped to the host activity, so selection mode and delete requests are shared with whatever
     * else uses that activity's instance.
     */
    private val bgVm by activityViewModels<HomeBgVm>()
    private val styleVm by viewModels<HomeStyleVm>()

    private val jobAdapter by lazy { StudentJobAdapter() }
    private val jobHomeAdapter by lazy { StudentJobHomeAdapter() }
    /**
     * True after a failed load has put an error layout into the vertical adapter, so the next
     * successful load replaces it with the empty view again.
     */
    private var showingErrorView = false

    private lateinit var recyclerView: RecyclerView

    private lateinit var scrollVertical: NestedScrollView
    private lateinit var tvVDate: DrawableTextView
    private lateinit var ivSelect: AppCompatImageView

    lateinit var launcherResult: ActivityResultLauncher<Intent>

    private fun registerResultLauncher(): ActivityResultLauncher<Intent> {
        // The callback passes each result from the add and settings screens to onArchivesResult.
        return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onArchivesResult(result)
        }
    }

    private fun onArchivesResult(result: ActivityResult) {
        StudentUtils.handleStyleResult(styleVm, result) {
            refreshData()
        }
    }


    /**
     * The loading layout is shown only for a first-page load, so later pages load without covering
     * the list.
     */
    private fun loadJobs() {
        if (mViewModel.isFirstPage()) {
            loadsir.showLoading()
        }
        val childId = AppKvStore.getChildItemOrLogin().childId
        val title = styleVm.titleText.value!!
        // When the title contains "ALL", both bounds become null and the request is unfiltered.
        // Otherwise a title of "Y" and a subtitle of "Y+1" send Y and Y+1. The end bound is also
        // decided by the title, not the subtitle.
        val startYear = if (title.contains("ALL")) null else styleVm.titleText.value
        val title2 = styleVm.titleText.value!!
        val endYear = if (title2.contains("ALL")) null else styleVm.subtitleText.value
        mViewModel.getListJob(childId, startYear, endYear)
    }

    private fun initListeners() {
        jobHomeAdapter.addChildClickViewIds(R.id.v_page)
        jobHomeAdapter.setThrottledChildClickListener { _, view, _ ->
            if (view.id == R.id.v_page) {
                // Moves forward one page only while a next item exists: with 5 items, position 3
                // becomes 4, and position 4 stays put.
                if (styleVm.currentPositionValue + 1 < jobHomeAdapter.data.size) {
                    styleVm.currentPosition.value = styleVm.currentPositionValue + 1
                }

            }
        }
        StudentUtils.bindSeekBar(styleVm, mDatabind.seekBar)
    }

    // Intentionally empty: nothing extra to do once the vertical list position is restored.
    private fun onStyleChanged() {}

    private fun initDefaultStyle() {
        // Takes the current year on a fresh start, or reuses a numeric title. A title of "ALL"
        // would fail toInt, so this runs only when the title is still null.
        val years: Int? = if (styleVm.titleText.value == null) {
            DateUtil.currentYear()
        } else {
            styleVm.titleText.value!!.toInt()
        }
        // The subtitle is set before the title because the title observer reads the subtitle.
        // Setting them the other way round would render the old end year.
        styleVm.subtitleText.value = (years!! + 1).toString()
        styleVm.titleText.value = years.toString()
    }

    private fun openArchivesSettings() {
        val intent = Intent(requireContext(), ArchivesSettingsActivity::class.java)
        // The current style index is passed so the settings screen opens on the style in use.
        intent.putExtra("style", styleVm.selectedPositionValue)
        launcherResult.launch(intent)
    }

    private fun updateStyleView() {
        when (styleVm.selectedPositionValue) {
            0 -> {
                mDatabind.groupHorizontal.visibility = View.VISIBLE
                // The vertical views exist only after the stub is inflated, so scrollVertical is
                // touched only then.
                if (mDatabind.verticalStub.isInflated) {
                    scrollVertical.visibility = View.GONE
                }
            }

            else -> {
                mDatabind.groupHorizontal.visibility = View.GONE
                if (!mDatabind.verticalStub.isInflated) {
                    // The listener is set before inflate() so the lateinit views are bound by the
                    // time recyclerView is configured below.
                    mDatabind.verticalStub.setOnInflateListener { stub, view ->
                        onViewStubInflated(
                            stub,
                            view
                        )
                    }
                    mDatabind.verticalStub.viewStub?.inflate()
                    recyclerView.setupRecyclerView(
                        LinearLayoutManager(requireContext()),
                        jobAdapter,
                        hasFixedSize = false
                    ).apply {
                        disableItemAnimations(this)
                        addItemDecoration(
                            requireContext(),
                            ContextCompat.getColor(requireContext(), R.color.white),
                            resources.getDimension(R.dimen.dp_16).toInt()
                        )
                    }
                    StudentUtils.restoreScrollPosition(styleVm, recyclerView) {
                        onStyleChanged()
                    }
                    // Clears the loading layout once the vertical list exists. Data comes through
                    // the jobList observer.
                    loadsir.showSuccess()

                } else {
                    scrollVertical.visibility = View.VISIBLE
                }
            }
        }

        StudentUtils.initStyleData(styleVm, {
            refreshData()
        }, {
            // Keeps the seek bar range in step with the paged adapter: 4 items give a max of 3.
            mDatabind.seekBar.max = jobHomeAdapter.data.size - 1
        })
    }

    /**
     * Binds the inflated vertical views and shows "ALL" or the formatted year range in the date
     * label.
     */
    private fun onViewStubInflated(stub: ViewStub?, view: View) {
        scrollVertical = view.findViewById(R.id.scroll_vertical)
        recyclerView = view.findViewById(R.id.rv)
        tvVDate = view.findViewById(R.id.tv_v_date)
        ivSelect = view.findViewById(R.id.iv_select)
        if (styleVm.titleText.value.equals("ALL")) {
            tvVDate.text = "ALL"
        } else {
            val startYear = styleVm.titleText.value!!
            val endYear = styleVm.subtitleText.value!!
            tvVDate.text = StudentUtils.buildYearRangeText(requireContext(), startYear, endYear)

        }
    }

    private fun showYearPicker() {
        val activity = requireActivity()
        val yearProvider = PickerUtil.YearProvider()

        // When the filter is "ALL", the picker starts at the current year and the following year
        // instead of the stored values.
        val defaultFirst =
            if (styleVm.titleText.value.equals("ALL")) DateUtil.currentYear()
                .toString() else styleVm.titleText.value!!
        val defaultSecond =
            if (styleVm.titleText.value.equals("ALL")) (DateUtil.currentYear() + 1).toString() else styleVm.subtitleText.value!!

        val pickerDialog = PickerUtil.LinkagePickerDialog(
            activity,
            yearProvider, defaultFirst, defaultSecond, "年份选择", false
        )
        pickerDialog.setOnDateSelectedListener(this)
        pickerDialog.show()

    }

    override fun onDateSelected(first: Any?, second: Any?, third: Any?) {
        // tvVDate exists only after the vertical stub is inflated. In horizontal style, only the
        // view model is updated here.
        if (::tvVDate.isInitialized) {
            tvVDate.text = StudentUtils.buildYearRangeText(requireContext(), first.toString(), second.toString())
        }
        // Subtitle first, for the same reason as in initDefaultStyle: the title observer reads it.
        styleVm.subtitleText.value = second.toString()
        styleVm.titleText.value = first.toString()
        refreshData()
    }

    override fun createObserver() {
        styleVm.titleText.observe(viewLifecycleOwner) {
            mDatabind.layoutSetLeft.dateText.text = "YEAR"
            if (::tvVDate.isInitialized) {
                if (styleVm.titleText.value.equals("ALL")) {
                    tvVDate.text = "ALL"
                } else {
                    val startYear = styleVm.titleText.value!!
                    val endYear = styleVm.subtitleText.value!!
                    tvVDate.text = StudentUtils.buildYearRangeText(requireContext(), startYear, endYear)
                }
            }
        }
        styleVm.currentPosition.observe(viewLifecycleOwner) {
            mDatabind.seekBar.progress = styleVm.currentPositionValue

            // Smooth scrolling is used only when both flags are set. Otherwise the list jumps
            // straight to the page.
            if (styleVm.isNearAnchor && styleVm.isExpanded) {
                mDatabind.rvPage.smoothScrollToPosition(styleVm.currentPositionValue)
            } else {
                mDatabind.rvPage.scrollToPosition(styleVm.currentPositionValue)
            }
        }

        mViewModel.jobList.observe(viewLifecycleOwner) { state ->
            loadsir.showSuccess()
            parseState(state, { data ->
                if (styleVm.selectedPositionValue == 0) {
                    // In horizontal style the response is rebuilt into page items, and the seek
                    // bar max becomes the item count minus one.
                    val ls = StudentListBuilder.buildJobItems(data)
                    mDatabind.seekBar.max = ls.size - 1
                    jobHomeAdapter.setList(ls)
                } else {
                    jobAdapter.setList(data)
                    // ivSelect belongs to the inflated vertical layout, which updateStyleView
                    // creates for non-zero styles. The select button is hidden when there is
                    // nothing to select.
                    ivSelect.visibility = if (data.size == 0) View.GONE else View.VISIBLE
                    // The empty view is created once and reused by later loads, unless an error
                    // layout has replaced it.
                    if (jobAdapter.emptyLayout == null || showingErrorView)
                        jobAdapter.setEmptyView(
                            ArchiveViewHelper.createEmptyView(
                                this,
                                mDatabind.rvPage,
                                6
                            )
                        )
                    showingErrorView = false
                }
            }, { error ->
                if (styleVm.selectedPositionValue == 0) {
                    // Each style gets its own error layout. Only the vertical one sets
                    // showingErrorView, so the next success restores the empty view there.
                    jobHomeAdapter.setEmptyView(R.layout.base_layout_error3)
                } else {
                    ivSelect.visibility = View.GONE
                    jobAdapter.setEmptyView(R.layout.base_layout_error_small)
                    showingErrorView = true
                }
                ToastUtils2.showResult(error.errorMsg, false)
            })

        }
        // 观察删除状态
        mViewModel.deleteResult.observe(viewLifecycleOwner, Observer {
            // Counts as success only when the message contains the success text. That success
            // reloads the list and leaves selection mode. Loading is dismissed on both outcomes.
            if (it != null && it.message?.contains("成功") == true) {
                refreshData()
                bgVm.backPressEnabled.value = false
            } else {
                ToastUtils2.showResult("删除失败", false)
            }
            this@HomeJobFragment.dismissLoading()
            return@Observer
        })
        bgVm.backPressEnabled.observe(viewLifecycleOwner) { isOpen ->
            jobAdapter.selectMode = isOpen
            mDatabind.setSelected(isOpen)
        }
        bgVm.deleteIndex.observe(viewLifecycleOwner) { value ->
            if (value == 5) {
                val data = ArrayList<String>()
                // Collects the ids of checked items across every job's nested list, so one delete
                // can span several jobs.
                for (job in jobAdapter.data) {
                    for (item in job.list) {
                        if (item.isChecked) {
                            data.add(item.id)
                        }
                    }
                }

                // With nothing checked, a toast is shown instead of the dialog. Otherwise the
                // request is sent only after confirmation, with a loading dialog that the
                // deleteResult observer dismisses.
                if (data.isEmpty()) {
                    ToastUtils2.showResult("必须选择一条档案", false)
                } else {
                    val deleteMessage = "确定删除档案信息？"
                    showConfirmDialog(
                        requireContext(),
                        deleteMessage,
                        "再想想",
                        action = {
                            showLoading("正在删除")
                            mViewModel.jobDelete(data)
                        })
                }
            }
        }
    }


    override fun initData() {
        // The style view model outlives view recreation, so an existing year range is kept rather
        // than reset to the default.
        if (styleVm.titleText.value == null) {
            initDefaultStyle()
        }
        mDatabind.rvPage.apply {
            disableItemAnimations(this)
            // Nested scrolling is turned off on the paged list.
            isNestedScrollingEnabled = false
            adapter = jobHomeAdapter
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        // The retry action of the load layout reloads from the first page.
        loadsir = registerLoadService(mDatabind.rootLayout) {
            refreshData()
        }
        savedInstanceState?.let { bundle ->
            // 从Bundle中恢复
            mDatabind.rvPage.scrollToPosition(styleVm.currentPositionValue)
            // Restored offsets apply only when the vertical list had been set up before the
            // state was saved.
            if (bundle.containsKey("leavePosition")) {
                styleVm.maxValue = bundle.getInt("leavePosition")
                styleVm.minValue = bundle.getInt("offset")
                // For non-zero styles, the loading layout stays and the horizontal group is hidden
                // until updateStyleView rebuilds the vertical list.
                when (styleVm.selectedPositionValue) {
                    0 -> if (mDatabind.verticalStub.isInflated) {
                        scrollVertical.visibility = View.GONE
                    }

                    else -> {
                        loadsir.showLoading()
                        mDatabind.groupHorizontal.visibility = View.GONE
                    }
                }
            }
        }
        // Registered here during view setup, ahead of any click that launches it, and unregistered
        // in onDestroy.
        launcherResult = registerResultLauncher()
        mDatabind.setClickListener(this@HomeJobFragment)
        initListeners()
    }


    override fun layoutId(): Int {
        return R.layout.fragment_home_job
    }

    override fun onClick(v: View?) {
        // Taps repeated too quickly, as judged by ClickGuard for this activity's class name, are
        // dropped.
        if (ClickGuard.isDoubleClick(requireActivity().localClassName)) {
            return
        }
        when (v?.id) {
            R.id.iv_date, R.id.tv_v_date -> {
                showYearPicker()
            }

            R.id.iv_v_add, R.id.iv_add -> {
                val intent = Intent(requireContext(), AddJobActivity::class.java)
                launcherResult.launch(intent)
            }

            R.id.iv_v_set, R.id.iv_set -> {
                openArchivesSettings()
            }

            R.id.iv_select -> {
                // Toggles selection mode, with an unset value treated as off.
                bgVm.backPressEnabled.value = !(bgVm.backPressEnabled.value ?: false)
            }

            R.id.left_cl -> {
                // Steps back one page, stopping at the first.
                if (styleVm.currentPositionValue > 0){
                    styleVm.currentPosition.value = styleVm.currentPositionValue - 1
                }
            }
        }

    }

    override fun lazyLoadData() {
        // LiveData delivers an already set style as soon as this observer is active, so the
        // matching layout is built right away and again on each style change.
        styleVm.selectedPosition.observe(viewLifecycleOwner) {
            updateStyleView()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        launcherResult.unregister()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The vertical scroll position is saved only if the vertical list was ever created. This
        // matches the key check in initView.
        if (::recyclerView.isInitialized) {
            StudentUtils.saveScrollPosition(recyclerView, outState)
        }
    }

    override fun refreshData() {
        // The view model's paging is reset before the load starts again. loadJobs shows the
        // loading layout only when isFirstPage reports true.
        mViewModel.reset()
        loadJobs()
    }
}
