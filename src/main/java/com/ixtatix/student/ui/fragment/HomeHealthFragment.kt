/*
 * Shows a child's health archive list in one of two styles chosen through HomeStyleVm: at selected
 * position 0 it is a horizontal pager (pageRecyclerView, seekBar, healthHomeAdapter), otherwise a
 * vertical list inflated from a ViewStub (healthAdapter) that supports checking and deleting
 * items. Loading goes through refreshData, then loadHealthList and HomeHealthVm, and listState
 * results are routed to whichever adapter matches the current style. Edit mode and delete requests
 * come through the activity-scoped HomeBgVm, so they are shared with the host activity. The
 * vertical views exist only after updateStyle has inflated the stub, which is why several members
 * are lateinit or nullable.
 */
package com.ixtatix.student.ui.fragment

import app.adapter.ImageUtils.setThrottledChildClickListener
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.velritor.commonlibrary.extension.messageDialogShow as showConfirmDialog
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.commonlibrary.vm.HomeBgVm
import com.ixtatix.baselibrary.app.extension.bindLoadResult
import com.ixtatix.baselibrary.app.extension.disableItemAnimations
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.app.extension.setupRecyclerView
import com.ixtatix.baselibrary.app.extension.showLoading
import com.ixtatix.baselibrary.base.BaseFragment
import com.ixtatix.student.adapter.StudentHealthAdapter
import com.ixtatix.student.adapter.StudentHealthHomeAdapter
import com.ixtatix.student.databinding.FragmentHomeHealthBinding
import com.ixtatix.student.ui.activity.AddHealthActivity
import com.ixtatix.student.ui.activity.ArchivesSettingsActivity
import com.ixtatix.student.ui.fragment.vm.HomeHealthVm
import com.ixtatix.student.ui.fragment.vm.HomeStyleVm
import com.ixtatix.student.utils.ArchiveViewHelper
import com.ixtatix.student.utils.StudentUtils
import app.common.ClickGuard
import app.common.ToastUtils2
import app.resources2.DrawableResources
import app.resources2.LayoutIds
import app.resources2.ViewIds
import app.student.StudentListBuilder

/**
 * Registered under this path so the router can create the fragment by its path string.
 */
@Route(path = "/student/HomeHealthFragment")
class HomeHealthFragment : BaseFragment<HomeHealthVm, FragmentHomeHealthBinding>(),
    View.OnClickListener {

    /**
     * Activity-scoped: backPressEnabled is used here as the edit-mode flag and deleteIndex as the
     * delete request, both shared with the host activity.
     */
    private val bgViewModel: HomeBgVm by activityViewModels()
    /**
     * Fragment-scoped: holds the selected style, the current page position, the title and subtitle
     * texts, and the restored scroll values.
     */
    private val styleViewModel: HomeStyleVm by viewModels()
    /**
     * Adapter for the vertical list, the only one with checkable items and paged loading.
     */
    private val healthAdapter: StudentHealthAdapter by lazy { StudentHealthAdapter() }
    private val healthHomeAdapter by lazy { StudentHealthHomeAdapter() }

    /**
     * Assigned only in the vertical stub's inflate listener, so reading it before inflation
     * throws.
     */
    lateinit var scrollView: NestedScrollView

    lateinit var recyclerView: RecyclerView

    /**
     * Nullable so the title observer can write to it before the vertical stub exists.
     */
    var vDateView: TextView? = null

    lateinit var editIcon: AppCompatImageView

    /**
     * Result launcher for the add and settings screens; it is unregistered in onDestroy.
     */
    private lateinit var launcherResult: ActivityResultLauncher<Intent>

    override fun layoutId(): Int = LayoutIds.fragment_home_health

    override fun initView(savedInstanceState: Bundle?) {
        // ViewModels outlive the view, so currentPositionValue still holds the last page. getInt
        // returns 0 for any key missing from the bundle.
        savedInstanceState?.let {
            mDatabind.pageRecyclerView.scrollToPosition(styleViewModel.currentPositionValue)
            styleViewModel.maxValue = it.getInt("leavePosition")
            styleViewModel.minValue = it.getInt("offset")
            // recyclerView is set only once the vertical stub has been inflated in this instance.
            // Until then the vertical views below do not exist.
            if (this::recyclerView.isInitialized) {
                // The vertical branch shows the loading page and hides the horizontal group until
                // a new result arrives.
                if (styleViewModel.selectedPositionValue == 0) {
                    if (mDatabind.verticalStub.isInflated) {
                        scrollView.visibility = View.GONE
                    }
                } else {
                    loadsir.showLoading()
                    mDatabind.groupHorizontal.visibility = View.GONE
                }
            }
        }
        launcherResult = createActivityResultLauncher()
        mDatabind.clickListener = this
        // Retrying from the load-service page reloads the list from the first page.
        loadsir = registerLoadService(mDatabind.rootLayout) {
            refreshData()
        }
        // Hidden until listState reports a non-empty list.
        mDatabind.layoutSetLeft.firstImage.visibility = View.GONE
        initChildListeners()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        // The title goes to both headers; the vertical one is skipped until its stub is inflated.
        styleViewModel.titleText.observe(viewLifecycleOwner) {
            mDatabind.layoutSetLeft.dateText.text = it
            vDateView?.text = it
        }
        styleViewModel.currentPosition.observe(viewLifecycleOwner) {
            mDatabind.seekBar.progress = styleViewModel.currentPositionValue
            // Scrolls smoothly only when both isNearAnchor and isExpanded are true; otherwise it
            // jumps to the page straight away.
            if (styleViewModel.isNearAnchor && styleViewModel.isExpanded) {
                mDatabind.pageRecyclerView.smoothScrollToPosition(styleViewModel.currentPositionValue)
            } else {
                mDatabind.pageRecyclerView.scrollToPosition(styleViewModel.currentPositionValue)
            }
        }

        // Success results are routed by the current style. In the pager style, five built items
        // give a seekBar max of 4.
        mViewModel.listState.observe(viewLifecycleOwner, { state ->
            loadsir.showSuccess()
            if (state.isSuccess) {
                if (styleViewModel.selectedPositionValue == 0) {
                    val items = StudentListBuilder.buildHealthListItems(state.listData)
                    mDatabind.seekBar.max = items.size - 1
                    healthHomeAdapter.setList(items)
                } else {
                    // Paging, empty and finish states are handled by bindLoadResult. The empty
                    // view is built only once, from recyclerView, which updateStyle has inflated
                    // whenever the style is not 0.
                    bindLoadResult(state, healthAdapter, loadsir, null, false)
                    if (healthAdapter.emptyLayout == null) {
                        healthAdapter.setEmptyView(
                            ArchiveViewHelper.createEmptyView(
                                this@HomeHealthFragment,
                                recyclerView,
                                7
                            )
                        )
                    }
                }
            } else {
                if (styleViewModel.selectedPositionValue == 0) {
                    healthHomeAdapter.setEmptyView(LayoutIds.base_layout_error3)
                } else {
                    ToastUtils2.showResult(state.errorMsg, false)
                    healthAdapter.setEmptyView(LayoutIds.base_layout_error_small)
                }
            }
            // Shows the edit icons only for a non-empty list, which keeps listData[0] in onClick
            // valid. The vertical icon is touched only once it has been inflated.
            if (state.isEmpty) {
                mDatabind.layoutSetLeft.firstImage.visibility = View.GONE
                if (this::editIcon.isInitialized) {
                    editIcon.visibility = View.GONE
                }
            } else {
                mDatabind.layoutSetLeft.firstImage.visibility = View.VISIBLE
                if (this::editIcon.isInitialized) {
                    editIcon.visibility = View.VISIBLE
                }
            }
        })

        // Success requires a non-null response whose message contains the success text. Failure
        // leaves the list unchanged but still shows a toast and closes the loading dialog.
        mViewModel.deleteResult.observe(viewLifecycleOwner, { response ->
            val isSuccess = response != null && response.message?.contains("成功") == true
            if (isSuccess) {
                // Removes checked items through the iterator so the list can change during the
                // loop. A full refresh follows because the positions shift. Edit mode is then
                // switched off.
                val iterator = healthAdapter.data.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    if (item.isChecked) {
                        iterator.remove()
                    }
                }
                healthAdapter.notifyDataSetChanged()
                bgViewModel.backPressEnabled.value = false
            }
            val resultMessage = if (isSuccess) "删除成功" else "删除失败"
            ToastUtils2.showResult(resultMessage, isSuccess)
            dismissLoading()
        })

        // Switches checkbox mode in the adapter and the binding's enabled state together.
        bgViewModel.backPressEnabled.observe(viewLifecycleOwner) { isEdit ->
            healthAdapter.setEditMode(isEdit)
            mDatabind.setEnabled(isEdit)
        }

        bgViewModel.deleteIndex.observe(viewLifecycleOwner) { action ->
            // 6 asks to delete the checked archives
            if (action == 6) {
                // Collects the ids of checked items; each checked item must have a non-null id.
                val checkedMembers = ArrayList<String>()
                for (member in healthAdapter.data) {
                    if (member.isChecked) {
                        checkedMembers.add(member.id!!)
                    }
                }
                if (checkedMembers.size == 0) {
                    ToastUtils2.showResult("必须选择一条档案", false)
                    return@observe
                }
                // On confirm, the loading dialog is shown and the delete starts. The deleteResult
                // observer closes the dialog.
                showConfirmDialog(
                    requireContext(),
                    "确定删除档案信息？",
                    "再想想"
                ) {
                    showLoading("正在删除")
                    mViewModel.deleteHealth(checkedMembers)
                }
            }
        }
    }

    override fun initData() {
        mDatabind.layoutSetLeft.firstImage.setImageResource(DrawableResources.icon_h_edit)
        // Month titles are prepared before the pager gets its adapter.
        StudentUtils.refreshMonth(styleViewModel)
        mDatabind.pageRecyclerView.run {
            disableItemAnimations(this)
            isNestedScrollingEnabled = false
            adapter = healthHomeAdapter
        }
    }

    override fun lazyLoadData() {
        // The style observer is registered only when lazy loading starts, so the first updateStyle
        // runs then, and again on every later style change.
        styleViewModel.selectedPosition.observe(viewLifecycleOwner) {
            updateStyle()
        }
    }

    private fun createActivityResultLauncher() =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            StudentUtils.handleStyleResult(styleViewModel, result) {
            refreshData()
            }
        }

    private fun loadHealthList() {
        // The full loading page is shown only for the first page, so load-more does not cover the
        // list. The child id and the subtitle text are passed as the query.
        if (mViewModel.isFirstPage()) {
            loadsir.showLoading()
        }
        mViewModel.loadStudentList(
            mViewModel.isFirstPage(),
            AppKvStore.getChildItemOrLogin().childId,
            styleViewModel.subtitleText.value
        )
    }

    override fun onClick(v: View?) {
        // Taps that come too quickly are dropped, keyed by the host activity's class name.
        if (ClickGuard.isDoubleClick(requireActivity().localClassName)) {
            return
        }
        when (v?.id) {

            ViewIds.iv_add, ViewIds.iv_v_add -> {
                val addIntent = Intent(requireContext(), AddHealthActivity::class.java)
                // Passes the first loaded item and needs a loaded, non-empty listState. On an
                // empty list, listData[0] throws.
                launcherResult.launch(addIntent.putExtra("healthInfo", mViewModel.listState.value!!.listData[0]))
            }

            ViewIds.iv_date, ViewIds.iv_v_date -> {
                showMonthDialog()
            }

            ViewIds.iv_v_select -> {
                // A null flag counts as false, so the first tap turns edit mode on.
                bgViewModel.backPressEnabled.value = bgViewModel.backPressEnabled.value != true
            }

            ViewIds.iv_set,ViewIds.iv_v_set -> {
                openArchivesSettings()
            }

            ViewIds.left_cl -> {
                // Steps back one page and stops at page 0.
                if (styleViewModel.currentPositionValue > 0) {
                    styleViewModel.currentPosition.value =
                        styleViewModel.currentPositionValue - 1
                }
            }

            else -> {}
        }
    }

    override fun refreshData() {
        // Clears paging state so the load that follows is treated as the first page.
        mViewModel.reset()
        loadHealthList()
    }

    private fun openArchivesSettings() {
        val intent = Intent(requireContext(), ArchivesSettingsActivity::class.java)
        // Sends the current style to the settings screen; its result comes back through
        // launcherResult.
        intent.putExtra("style", styleViewModel.selectedPositionValue)
        launcherResult.launch(intent)
    }


    private fun updateStyle() {
        // Style 0 shows the horizontal group and hides the vertical scroll view if it exists. Any
        // other style hides the group and builds or shows the vertical views.
        if (styleViewModel.selectedPositionValue == 0) {
            mDatabind.groupHorizontal.visibility = View.VISIBLE
            if (mDatabind.verticalStub.isInflated) {
                scrollView.visibility = View.GONE
            }
        } else {
            mDatabind.groupHorizontal.visibility = View.GONE
            if (!mDatabind.verticalStub.isInflated) {
                // The listener must be set before inflate() so the lateinit views are assigned
                // before recyclerView is configured below.
                mDatabind.verticalStub.setOnInflateListener { _, inflated ->
                    scrollView = inflated.findViewById(ViewIds.scroll_vertical)
                    recyclerView = inflated.findViewById(ViewIds.rv)
                    vDateView = inflated.findViewById(ViewIds.tv_v_date)
                    editIcon = inflated.findViewById(ViewIds.iv_v_add)
                    editIcon.visibility = View.GONE
                    editIcon.setImageResource(DrawableResources.icon_h_edit)
                    vDateView?.text = styleViewModel.titleText.value
                }
                mDatabind.verticalStub.viewStub?.inflate()

                recyclerView.setupRecyclerView(
                    layoutManger = LinearLayoutManager(requireContext()),
                    bindAdapter = healthAdapter,
                    isNestedScrollingEnabled = false
                ).let { disableItemAnimations(it) }
                // Item and load-more listeners are attached through the restore callback, so they
                // are set up only this one time, when the list is created.
                StudentUtils.restoreScrollPosition(styleViewModel, recyclerView) {
                    setAdapterListeners()
                }
                loadsir.showSuccess()
            } else {
                scrollView.visibility = View.VISIBLE
            }
            // The vertical edit icon follows the current list: visible only when a non-empty state
            // is already loaded.
            val state = mViewModel.listState.value
            if (state != null && !state.isEmpty) {
                editIcon.visibility = View.VISIBLE
            } else {
                editIcon.visibility = View.GONE
            }
        }
        // Handed a reload callback and a callback that resets seekBar max from the pager's item
        // count.
        StudentUtils.initStyleData(
            styleViewModel,
            { refreshData() },
            { mDatabind.seekBar.max = healthHomeAdapter.data.size - 1 }
        )
    }

    private fun initChildListeners() {
        healthHomeAdapter.addChildClickViewIds(ViewIds.v_page)
        healthHomeAdapter.setThrottledChildClickListener { _, view, _ ->
            if (view.id == ViewIds.v_page) {
                // Advances one page unless it is already on the last one. For example, with 3
                // pages, position 1 moves to 2, while position 2 stays.
                if (styleViewModel.currentPositionValue + 1 < healthHomeAdapter.data.size) {
                    styleViewModel.currentPosition.value = styleViewModel.currentPositionValue + 1
                }
            }
        }
        StudentUtils.bindSeekBar(styleViewModel, mDatabind.seekBar)
    }

    private fun setAdapterListeners() {
        healthAdapter.setOnItemClickListener { _, _, position ->
            if (bgViewModel.backPressEnabled.value != true) return@setOnItemClickListener
            healthAdapter.getItem(position).isChecked = !healthAdapter.getItem(position).isChecked
            healthAdapter.notifyItemChanged(position)
        }
        // Load-more fetches the next page; loadHealthList skips the loading page because this is
        // not the first page.
        healthAdapter.loadMoreModule.setOnLoadMoreListener {
            loadHealthList()
        }
    }

    private fun showMonthDialog() {
        StudentUtils.showMonthDialog(requireContext(), styleViewModel) {
            // A new month resets the pager to the first page and reloads from page one.
            mDatabind.pageRecyclerView.scrollToPosition(0)
            refreshData()

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        launcherResult.unregister()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the vertical list's scroll position is saved, and only once it has been created.
        if (this::recyclerView.isInitialized) {
            StudentUtils.saveScrollPosition(recyclerView, outState)
        }
    }
}
