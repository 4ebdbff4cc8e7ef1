/*
 * Shows a sideways gallery of family members and, below it, a paged three-column grid of records
 * for the member selected in the gallery. initData requests the member list. Its observer fills
 * the gallery, selects the logged-in user on first load, then calls loadRecords, whose page
 * results arrive through archiveItems. Changing the selection restarts paging, and scrolling to
 * the end loads more. selectedUserId and isRefresh are shared by the observers and listeners.
 * selectedPosition remembers the tapped record so it can be removed after a detail screen or a
 * delete call reports success.
 */
package com.velritor.publish.ui.activity.released

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.velritor.commonlibrary.adapter.SmartAlbumParentsAdapter
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.commonlibrary.utils.WebViewRouter
import com.velritor.commonlibrary.vm.FamilyMemberVm
import com.velritor.publish.R
import com.velritor.publish.adapter.PersonRecordAdapter
import com.velritor.publish.databinding.ActivityPersonRecordBinding
import com.velritor.publish.ui.fragment.released.PersonRecordVm
import com.velritor.publish.ui.vm.DeleteTemplateVm
import com.ixtatix.baselibrary.app.extension.addGridItemDecoration
import com.ixtatix.baselibrary.app.extension.addItemDecoration
import com.ixtatix.baselibrary.app.extension.bindLoadResultDefaults
import com.ixtatix.baselibrary.app.extension.disableItemAnimations
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.app.extension.setupSwipeRefresh
import com.ixtatix.baselibrary.app.extension.showEmpty
import com.ixtatix.baselibrary.app.extension.showError
import com.ixtatix.baselibrary.app.extension.stopRefreshDelayed
import com.ixtatix.baselibrary.base.BaseActivity
import com.ixtatix.baselibrary.weight.gallery.GalleryLayoutManager
import com.ixtatix.baselibrary.weight.gallery.GalleryScrollListener
import app.adapter.ImageUtils.setThrottledItemClickListener as setItemThrottledClickListener
import app.common.Logger
import app.common.ToastUtils2
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

/**
 * 功能：发布模块-人员记录
 */
@Route(path = "/publish/PersonRecordActivity")
class PersonRecordActivity : BaseActivity<PersonRecordVm, ActivityPersonRecordBinding>(){

    override fun isFitsSystemWindowsEnabled() = false
    /**
     * Assigned in initRecyclerView and re-attached by the member observer, so initView must run
     * before member data is delivered.
     */
    private lateinit var galleryLayoutManager: GalleryLayoutManager
    private val familyMemberVm: FamilyMemberVm by viewModels()
    private val parentsAdapter: SmartAlbumParentsAdapter by lazy { SmartAlbumParentsAdapter() }
    /**
     * Stays null until a member is chosen; while null, the member observer searches for the
     * logged-in user, and loadRecords unwraps it with !!.
     */
    private var selectedUserId: String? = null
    /**
     * Index in albumAdapter of the last tapped record, used to remove that item once a deletion is
     * reported.
     */
    private var selectedPosition: Int? = null
    private val albumAdapter: PersonRecordAdapter by lazy { PersonRecordAdapter() }
    private val deleteTemplateVm: DeleteTemplateVm by viewModels()
    /**
     * Passed to getArchiveByChildList: true for a fresh load after a refresh or selection change,
     * false only for load-more requests.
     */
    private var isRefresh = true

    override fun createObserver() {
        // 监听家长列表数据
        familyMemberVm.memberListState.observe(this) { state ->
            stopRefreshDelayed(mDatabind.swipe)
            // Every result, success or failure, ends the pull-to-refresh indicator.
            if (state.isSuccess) {
                loadsir.showSuccess()
                // An empty member list shows the empty state and requests no records.
                if (state.listData.isEmpty()) {
                    loadsir.showEmpty()
                } else {
                    parentsAdapter.setList(state.listData)
                    // The search runs only when nothing is selected yet; later refreshes keep the
                    // current member and go straight to loadRecords.
                    if (selectedUserId == null){
                        var matched = false
                        // Each member's userId is compared with the stored user's; if that user is
                        // the third entry, index 2 is attached, highlighted and becomes
                        // selectedUserId.
                        for ((index, item) in state.listData.withIndex()) {
                            // 找到我的
                            if (item.userId == AppKvStore.getUserDataOrLogin()?.userId){
                                // 设置选中位置并滚动
                                galleryLayoutManager.attach(mDatabind.sampleRecyclerView, index)
                                parentsAdapter.setSelectedPosition(index)
                                selectedUserId = item.userId
                                isRefresh = true
                                mDatabind.swipe.isRefreshing = true
                                matched = true
                                break
                            }
                        }
                        // 没有找到自己时不加载记录
                        if (!matched) return@observe
                    }
                    // Reached after a match or with an existing selection; isRefresh is true here
                    // because initData or the match set it.
                    loadRecords()
                }
            } else {
                loadsir.showError()
                ToastUtils2.showResult(state.errorMsg, false)
            }
        }
        // 监听数据列表
        mViewModel.archiveItems.observe(this){
            // loadMoreEnabled lets albumAdapter's load-more listener call onLoadMore.
            bindLoadResultDefaults(it, albumAdapter, loadsir, mDatabind.swipe, loadMoreEnabled = true)
        }

        deleteTemplateVm.diaryResult.observe(this){ resultState ->
            parseState(resultState, {
                // Success is judged only by the returned text containing "成功"; any other text or a
                // failed request shows "删除失败".
                when {
                    it.contains("成功") -> {
                        ToastUtils2.showResult("删除成功", true)
                        removeCurrentItem()
                    }
                    else -> ToastUtils2.showResult("删除失败", false)
                }
            }, {
                ToastUtils2.showResult("删除失败", false)
            })
        }

        // Handled the same way as diaryResult, and also removes the item at selectedPosition.
        deleteTemplateVm.albumResult.observe(this){ resultState ->
            parseState(resultState, {
                when {
                    it.contains("成功") -> {
                        ToastUtils2.showResult("删除成功", true)
                        removeCurrentItem()
                    }
                    else -> ToastUtils2.showResult("删除失败", false)
                }
            }, {
                ToastUtils2.showResult("删除失败", false)
            })
        }
    }

    override fun initData() {
        isRefresh = true
        mDatabind.swipe.isRefreshing = true
        // The argument "2" is passed through unchanged to FamilyMemberVm.
        familyMemberVm.loadFamilyMembers("2")
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.setStatusBarView(this, mDatabind.statusBarView)
        // Retrying from the error or empty state reruns initData, so the member list is fetched
        // again before any records.
        loadsir = registerLoadService(mDatabind.rv) { initData() }
        setSupportActionBar(mDatabind.toolbar)
        // Pull-to-refresh also restarts from the member list; selectedUserId is kept, so the same
        // member's records are reloaded.
        mDatabind.swipe.setupSwipeRefresh { initData() }
        initRecyclerView()
        initListeners()
    }

    override fun layoutId(): Int {
        return R.layout.activity_person_record
    }

    private fun loadRecords() {
        val userId = selectedUserId!!
        val cid = AppKvStore.getChildItemOrLogin().classId
        // The third argument is always 0; whether this is a fresh load or the next page is
        // signalled only through isRefresh.
        mViewModel.getArchiveByChildList(isRefresh, 0, userId, cid)
    }

    private fun onLoadMore() {
        // Only this path sends false; the next selection change or refresh sets it back to true.
        isRefresh = false
        loadRecords()
    }

    private fun initListeners() {
        albumAdapter.setItemThrottledClickListener { _, _, pos ->
            selectedPosition = pos
            // selectedPosition is saved before the detail screen opens so onActivityResult can
            // remove this record; the call passes the record's type, infoId and id, the selected
            // member, and the constant 2.
            WebViewRouter.openInfoDetail(this@PersonRecordActivity, albumAdapter.getItem(pos).type, selectedUserId, albumAdapter.getItem(pos).infoId, albumAdapter.getItem(pos).id, 2)
        }
        albumAdapter.loadMoreModule.setOnLoadMoreListener {
            onLoadMore()
        }
        setOnclickNoRepeat(mDatabind.toolbar) {
            // finishAfterTransition requires API 21, so older devices fall back to finish.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                finishAfterTransition()
            } else {
                finish()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 100 with RESULT_OK means the opened record should go; when none remain, the
        // adapter's own empty view is used rather than loadsir.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (selectedPosition != null){
                albumAdapter.removeAt(selectedPosition!!)
            }
            if (albumAdapter.data.size == 0){
                //没有数据显示空布局
                albumAdapter.setEmptyView(R.layout.base_layout_empty2)
            }
        }
    }

    private fun initRecyclerView() {
        val recyclerView = mDatabind.sampleRecyclerView
        disableItemAnimations(recyclerView)
        // 设置 LayoutManager
        galleryLayoutManager = GalleryLayoutManager(0)
        // Starts at index 0; the member observer re-attaches at the logged-in user's index once
        // the list arrives.
        galleryLayoutManager.attach(recyclerView ,0)
        galleryLayoutManager.setScrollListener(GalleryScrollListener())
        recyclerView.layoutManager = galleryLayoutManager
        recyclerView.addItemDecoration(recyclerView.context, 0, 0)
        recyclerView.adapter = parentsAdapter
        // 监听选中
        var lastPosition = 0
        // lastPosition is captured by this lambda and starts at 0, so a callback for the already
        // selected index updates selectedUserId without reloading records.
        galleryLayoutManager.setOnItemSelectedListener { _, _, position ->
            selectedUserId = parentsAdapter.getItem(position).userId
            if (lastPosition != position) {
                parentsAdapter.setSelectedPosition(position)
                isRefresh = true
                mDatabind.swipe.isRefreshing = true
                loadRecords()
            }
            lastPosition = position
        }
        parentsAdapter.setItemThrottledClickListener { _, _, pos ->
            if (galleryLayoutManager.getSelectedPosition() == pos) {
                Logger.debug("aaa", "重复选中")
            } else {
                recyclerView.smoothScrollToPosition(pos)
            }
        }
        val cRecyclerView = mDatabind.rv
        cRecyclerView.adapter = albumAdapter
        // Three columns with dp_2 spacing between cells and none at the outer edges.
        cRecyclerView.addGridItemDecoration(3, includeEdge = false,
            spacing = cRecyclerView.resources.getDimension(R.dimen.dp_2).toInt())
    }

    private fun removeCurrentItem() {
        // Unlike onActivityResult, removing the last record here switches loadsir to its empty
        // state.
        albumAdapter.removeAt(selectedPosition!!)
        if (albumAdapter.data.size == 0){
            //没有数据显示空布局
            loadsir.showEmpty()
        }
    }

}
