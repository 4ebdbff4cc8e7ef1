/*
 * Shows one child's photos for the year given in the "childId" and "year" intent extras, loaded in
 * pages through the view model with pull-to-refresh and load-more. initView wires the load
 * service, swipe refresh and recycler; initData then starts the first load, or shows the empty
 * state when no child id was passed. Each albumList emission goes to bindPhotoList together with
 * the adapter, load service, refresh layout and lastPictureId. Selection mode is opened from the
 * toolbar menu. Its state is spread over the adapter's edit mode, its selectedItems, each item's
 * isChecked, the allChecked flag and the selection bar's visibility, so these must change
 * together.
 */
package com.ixtatix.album.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.velritor.commonlibrary.extension.showBottomMenu
import com.velritor.commonlibrary.extension.singleMenuItems
import com.ixtatix.album.adapter.FamilyAlbumMultipleAdapter
import com.ixtatix.album.databinding.ActivityClassPhotoAlbumBinding
import com.ixtatix.album.ext.bindPhotoList
import com.ixtatix.album.ext.selectAll
import com.ixtatix.album.ext.setupRecycler
import com.ixtatix.album.ui.activity.vm.FamilyTimeAlbumVm
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.app.extension.setupSwipeRefresh
import com.ixtatix.baselibrary.app.extension.showEmpty
import com.ixtatix.baselibrary.base.BaseActivity
import app.common.ClickGuard
import app.resource.LayoutIds
import app.resource.ViewIds
import app.route.RouterNavigator

@Route(path = "/album/FamilyTimeAlbumActivity")
class FamilyTimeAlbumActivity :
    BaseActivity<FamilyTimeAlbumVm, ActivityClassPhotoAlbumBinding>(), View.OnClickListener {

    /**
     * Stays null when no "childId" extra was passed; loads are only started when it is set,
     * because loadPictures dereferences it with !!.
     */
    private var childId: String? = null

    private val photoAlbumAdapter by lazy {
        FamilyAlbumMultipleAdapter()
    }

    override fun layoutId() = LayoutIds.activity_class_photo_album

    /**
     * Drives the check_all toggle; uncheckAllPictures resets it to false, so the next tap after a
     * clear selects everything.
     */
    private var allChecked: Boolean = false


    /**
     * 取消选择全部
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun uncheckAllPictures() {
        allChecked = false
        // Clears the per-item flags and the adapter's selected set together so they cannot
        // disagree; the full notify then redraws every checkbox.
        photoAlbumAdapter.data.forEach { it.isChecked = false }
        photoAlbumAdapter.selectedItems.clear()
        photoAlbumAdapter.notifyDataSetChanged()
    }

    /**
     * Passed to bindPhotoList on every emission; refreshData sets it back to null and nothing here
     * assigns it otherwise.
     */
    private var lastPictureId: String? = null

    private fun loadPictures() {
        // isFirstPage() tells the view model whether this request restarts paging; the !! on
        // childId and on the "year" extra throw if either is missing.
        mViewModel.getStudentImgListYear(
            mViewModel.isFirstPage(),
            childId!!,
            intent.getStringExtra("year")!!
        )
    }

    private fun refreshData() {
        mDatabind.swipeRefresh.setRefreshing(true)
        // Paging is reset before loadPictures so isFirstPage reports a restart; selections are
        // cleared because the list is about to be replaced.
        mViewModel.reset()
        lastPictureId = null
        photoAlbumAdapter.selectedItems.clear()
        loadPictures()
    }

    private fun showMoreDialog() {
        showBottomMenu(this, singleMenuItems("选择")) {
            when (it) {
                2 -> {
                    // Entering edit mode clears earlier checks and disables pull-to-refresh so a
                    // swipe cannot reload the list mid-selection.
                    val from = photoAlbumAdapter.isEditMode()
                    photoAlbumAdapter.setEditMode(!from)
                    if (photoAlbumAdapter.isEditMode()) {
                        uncheckAllPictures()//取消选择全部
                        mDatabind.swipeRefresh.setEnabled(false)//禁用下拉刷新
                    } else {
                        mDatabind.swipeRefresh.setEnabled(true)//启用下拉刷新
                    }
                    // The bar flips from its own current visibility rather than from the edit
                    // mode, so both stay aligned only while exitSelectionMode also changes them
                    // together.
                    mDatabind.bottomBinding.selectionBar.visibility =
                        if (mDatabind.bottomBinding.selectionBar.visibility != View.VISIBLE) View.VISIBLE else View.GONE

                }
            }
        }
    }

    /**
     * 退出选择模式
     */
    private fun exitSelectionMode() {
        photoAlbumAdapter.setEditMode(false)
        mDatabind.bottomBinding.selectionBar.visibility = View.GONE
        mDatabind.swipeRefresh.setEnabled(true)
        uncheckAllPictures()
    }

    override fun createObserver() {
        mViewModel.albumList.observe(this) { state ->
            bindPhotoList(
                state,
                photoAlbumAdapter,
                loadsir,
                mDatabind.swipeRefresh,
                lastPictureId
            )
        }
    }

    override fun onBackPressed() {
        // A visible selection bar marks selection mode, so the first back press leaves that mode
        // and a second one closes the screen.
        if (mDatabind.bottomBinding.selectionBar.visibility == View.VISIBLE) {
            exitSelectionMode()
        } else {
            super.onBackPressed()
        }
    }

    override fun initData() {
        childId = intent.getStringExtra("childId")
        mDatabind.bottomBinding.deleteButton.visibility = View.GONE
        // Without a child id no request is made; the spinner is stopped and the empty state is
        // shown instead.
        if (childId == null) {
            mDatabind.swipeRefresh.isRefreshing = false
            loadsir.showEmpty()
        } else {
            loadPictures()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        // A retry from the load service reloads from the first page, but only when a child is
        // known.
        loadsir = registerLoadService(mDatabind.photoRecyclerView) {
            if (childId != null) {
                refreshData()
            }
        }

        setSupportActionBar(mDatabind.toolbar)
        mDatabind.setClickListener(this)
        mDatabind.bottomBinding.setClickListener(this)

        mDatabind.setTitle(intent.getStringExtra("year") + "年")

        // The spinner is shown at once for the initial load that initData starts.
        mDatabind.swipeRefresh.setRefreshing(true)

        mDatabind.swipeRefresh.setupSwipeRefresh {
            if (childId != null) {
                refreshData()
            } else {
                mDatabind.swipeRefresh.isRefreshing = false//结束刷新
            }
        }

        mDatabind.selectAllButton.visibility = View.GONE
        setupRecycler(this, photoAlbumAdapter, mDatabind.photoRecyclerView)
        // Load-more calls loadPictures without a reset, so the view model continues from its
        // current page.
        photoAlbumAdapter.loadMoreModule.setOnLoadMoreListener { loadPictures() }
    }

    override fun onClick(v: View?) {

        // Taps that follow too closely on a previous one, keyed on this class name, are dropped.
        if (ClickGuard.isDoubleClick(localClassName)) return
        when (v?.id) {
            //返回
            ViewIds.iv_back -> {
                finish()
            }
            ViewIds.iv_upload -> {
            }
            ViewIds.toolbar_iv -> {
                showMoreDialog()
            }
            ViewIds.cancel -> {
                exitSelectionMode()
            }
            ViewIds.check_all -> {
                // Applies the flipped state to every item and then stores it, so taps alternate
                // between select-all and clear-all.
                selectAll(allChecked.not(), photoAlbumAdapter)
                allChecked = !allChecked
            }
            ViewIds.record -> {
                RouterNavigator.navigateTo("/student/SelectChildActivity")
            }
        }
    }
}
