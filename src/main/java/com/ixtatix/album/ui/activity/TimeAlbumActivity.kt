/*
 * Shows one year's photos for the child named by the intent's "childId" and "year" extras. Pages
 * are loaded through TimeAlbumVm, and each emitted state goes to
 * AlbumPhotoHelper.applyTimeAlbumResult, which fills the adapter, load service and refresh view.
 * Swipe refresh, load-service retry and load-more all end in resetAndLoad or loadPage, which share
 * the view model's paging state. A bottom menu toggles a multi-select mode that shows the
 * selection bar and disables swipe refresh. Back press and the cancel button leave that mode
 * through exitSelectMode.
 */
package com.ixtatix.album.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.velritor.commonlibrary.extension.showBottomMenu
import com.velritor.commonlibrary.extension.singleMenuItems
import com.ixtatix.album.R
import com.ixtatix.album.adapter.TimeAlbumMultipleAdapter
import com.ixtatix.album.databinding.ActivityClassPhotoAlbumBinding
import com.ixtatix.album.ext.AlbumPhotoHelper
import com.ixtatix.album.ui.activity.vm.TimeAlbumVm
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.app.extension.setupSwipeRefresh
import com.ixtatix.baselibrary.app.extension.showEmpty
import com.ixtatix.baselibrary.base.BaseActivity
import app.route.RouterNavigator
import app.common.ClickGuard

@Route(path = "/album/TimeAlbumActivity")
class TimeAlbumActivity : BaseActivity<TimeAlbumVm, ActivityClassPhotoAlbumBinding>(), View.OnClickListener {

    /**
     * Whether the last check_all press selected everything. It flips after each press, and
     * clearChecked sets it back to false.
     */
    private var selectAllMode = false
    /**
     * Handed to applyTimeAlbumResult on every emission. Only resetAndLoad assigns it here, always
     * to null.
     */
    private var lastId: String? = null
    /**
     * Null when the intent has no "childId". Refresh and retry then do nothing, and loadPage is
     * never reached.
     */
    private var childId: String? = null
    private val photoAlbumAdapter by lazy {
        TimeAlbumMultipleAdapter()
    }

    /** 清除选中状态 */
    @SuppressLint("NotifyDataSetChanged")
    private fun clearChecked() {
        // Resetting this makes the next check_all press select everything again.
        selectAllMode = false
        photoAlbumAdapter.selectedItems.clear()
        photoAlbumAdapter.data.run {
            forEach {
                it.isChecked = false
            }
            // Refreshes the whole list, since any item's check flag may have changed.
            photoAlbumAdapter.notifyDataSetChanged()
        }
    }

    /** 退出多选模式，隐藏选择栏 */
    private fun exitSelectMode() {
        photoAlbumAdapter.setEditMode(false)
        // Re-enables swipe refresh, which entering edit mode had disabled.
        mDatabind.bottomBinding.selectionBar.visibility = View.GONE
        mDatabind.swipeRefresh.isEnabled = true
        clearChecked()
    }

    override fun layoutId(): Int = R.layout.activity_class_photo_album

    override fun onBackPressed() {
        // The selection bar's visibility stands in for "in multi-select mode", so back first only
        // leaves that mode.
        if (mDatabind.bottomBinding.selectionBar.visibility == View.VISIBLE) {
            exitSelectMode()
        } else {
            super.onBackPressed()
        }
    }

    /** 加载按年分组的图片（当前页） */
    private fun loadPage() {
        // isFirstPage comes from the view model: right after reset() this asks for the first page,
        // and later load-more calls continue from there. Both extras are asserted non-null.
        mViewModel.getStudentImgListYear(mViewModel.isFirstPage(), childId!!, intent.getStringExtra("year")!!)
    }

    /** 重置分页并重新加载 */
    private fun resetAndLoad() {
        mDatabind.swipeRefresh.isRefreshing = true
        // Paging is cleared before loadPage, so the next request is treated as the first page.
        mViewModel.reset()
        lastId = null
        // Old selections are dropped because the list is about to be replaced.
        photoAlbumAdapter.selectedItems.clear()
        loadPage()
    }

    override fun createObserver() {
        mViewModel.albumLiveData.observe(this) { state ->
            AlbumPhotoHelper.run {
                applyTimeAlbumResult(
                    state, photoAlbumAdapter, loadsir, mDatabind.swipeRefresh, lastId
                )
            }
        }
    }

    override fun initData() {
        childId = intent.getStringExtra("childId")
        // This screen offers no delete action.
        mDatabind.bottomBinding.deleteButton.visibility = View.GONE
        // With no child there is nothing to fetch, so stop the spinner started in initView and
        // show the empty state.
        if (childId == null) {
            mDatabind.swipeRefresh.isRefreshing = false
            loadsir.showEmpty()
        } else {
            loadPage()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val recyclerView = mDatabind.photoRecyclerView
        loadsir = (
            registerLoadService(recyclerView) {
                if (childId != null) resetAndLoad()
            }
        )

        mDatabind.run {
            setSupportActionBar(toolbar)
            setClickListener(this@TimeAlbumActivity)
            bottomBinding.setClickListener(this@TimeAlbumActivity)
            setTitle("${intent.getStringExtra("year")}年")
            // The spinner runs until the first result arrives.
            swipeRefresh.isRefreshing = true
            swipeRefresh.run {
                setupSwipeRefresh {
                    if (childId != null) {
                        resetAndLoad()
                    } else {
                        mDatabind.swipeRefresh.isRefreshing = false
                    }
                }
            }
            selectAllButton.visibility = View.GONE
        }

        val adapter = photoAlbumAdapter
        AlbumPhotoHelper.run {
            setupTimeAlbumRecycler(this@TimeAlbumActivity, adapter, recyclerView)
        }

        // Load-more reuses loadPage, which continues from the view model's current page.
        photoAlbumAdapter.loadMoreModule.setOnLoadMoreListener {
            loadPage()
        }
    }

    /** 弹出选择菜单 */
    private fun showMoreDialog() {
        showBottomMenu(this, singleMenuItems("选择")) { which ->
            when (which) {
                // Only a callback index of 2 is handled; any other index does nothing.
                2 -> {
                    // 进入/退出多选模式
                    photoAlbumAdapter.setEditMode(!photoAlbumAdapter.isEditMode())
                    // Entering edit mode starts with nothing checked and blocks pull-to-refresh
                    // while items are being selected.
                    if (photoAlbumAdapter.isEditMode()) {
                        clearChecked()
                        mDatabind.swipeRefresh.isEnabled = false
                    } else {
                        mDatabind.swipeRefresh.isEnabled = true
                    }
                    // The bar is flipped separately from edit mode, so the two stay in step only
                    // if they matched before.
                    val isVisible = mDatabind.bottomBinding.selectionBar.visibility == View.VISIBLE
                    mDatabind.bottomBinding.selectionBar.visibility = if (isVisible) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // Repeated clicks are filtered per activity name, not per view.
        if (ClickGuard.isDoubleClick(localClassName)) return
        when (v?.id) {
            R.id.iv_back -> finish()
            R.id.toolbar_iv -> showMoreDialog()
            R.id.cancel -> exitSelectMode()
            R.id.record -> RouterNavigator.navigateTo("/student/SelectChildActivity")
            R.id.check_all -> {
                // Passes the new state: the first press sends true to select all, the next sends
                // false to clear. The flag is then flipped to match.
                AlbumPhotoHelper.selectAllTimePhotos(
                     selectAllMode.not(), photoAlbumAdapter
                )
                selectAllMode = selectAllMode.not()
            }
            R.id.iv_upload -> {}
        }
    }
}
