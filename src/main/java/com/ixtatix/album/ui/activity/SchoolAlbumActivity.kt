/*
 * Shows a school's album list in a swipe-refreshable recycler, driven by the view model's
 * albumList and addState live data, which set the list, the load-state page and toasts. Tapping an
 * album remembers its row and opens SchoolPhotoAlbumActivity through a result launcher. The
 * returned code either removes that row or rewrites its name and description in place. The toolbar
 * action opens NewAlbumDialog, and a successful add reloads the whole list.
 */
package com.ixtatix.album.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.velritor.commonlibrary.utils.AppKvStore
import com.ixtatix.album.R
import com.ixtatix.album.adapter.PhotoSchoolAdapter
import com.ixtatix.album.databinding.ActivitySchoolAlbumBinding
import com.ixtatix.album.dialog.NewAlbumDialog
import com.ixtatix.album.ui.activity.vm.SchoolAlbumVm
import com.ixtatix.baselibrary.app.extension.addItemDecoration
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.app.extension.setupSwipeRefresh
import com.ixtatix.baselibrary.app.extension.showEmpty
import com.ixtatix.baselibrary.app.extension.showError
import com.ixtatix.baselibrary.app.extension.stopRefreshDelayed
import com.ixtatix.baselibrary.base.BaseActivity
import app.adapter.ImageUtils.setThrottledItemClickListener
import app.common.ClickGuard
import app.common.ToastUtils2
import me.hgj.jetpackmvvm.ext.parseState

@Route(path = "/album/SchoolAlbumActivity")
class SchoolAlbumActivity : BaseActivity<SchoolAlbumVm, ActivitySchoolAlbumBinding>(), View.OnClickListener {

    private val photoSchoolAdapter: PhotoSchoolAdapter by lazy { PhotoSchoolAdapter() }
    private lateinit var launcherResult: ActivityResultLauncher<Intent>
    /**
     * Set on every item click and never reset, so any later result applies to the last clicked
     * row.
     */
    private var selectedPosition: Int = -1 // 记录选中的项的位置

    /**
     * The Activity Result API needs this registration before the activity is started, which is why
     * initView calls it.
     */
    private fun registerResultLauncher(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onAlbumResult(result)
        }
    }

    private fun onAlbumResult(result: ActivityResult) {
        when (result.resultCode) {
            // 相册已被删除
            100 -> if (selectedPosition != -1) {
                // Later rows shift up, but selectedPosition keeps its value, so it now points at
                // the row that followed.
                photoSchoolAdapter.removeAt(selectedPosition)
                // Removing the last album switches the page to the empty state instead of a blank
                // list.
                if (photoSchoolAdapter.data.size == 0) {
                    loadsir.showEmpty()
                }
            }

            RESULT_OK -> {
                if (selectedPosition != -1) { // 检查位置是否有效
                    // 更新被选中项的数据
                    result.data?.getStringExtra("albumName")?.let {
                        photoSchoolAdapter.getItem(selectedPosition).albumName = it
                        photoSchoolAdapter.getItem(selectedPosition).albumDescription = result.data!!.getStringExtra("albumDescription")!!
                        photoSchoolAdapter.notifyItemChanged(selectedPosition)
                    }
                }
            }
        }
    }

    private fun initItemClick() {
        // The position is captured at click time and reused in onAlbumResult when the launched
        // screen returns.
        photoSchoolAdapter.setThrottledItemClickListener { _, _, position ->
            selectedPosition = position
            val intent = Intent(this, SchoolPhotoAlbumActivity::class.java).apply {
                putExtra("albumId", photoSchoolAdapter.getItem(position).albumId)
                putExtra("albumName", photoSchoolAdapter.getItem(position).albumName)
                putExtra("albumDescription", photoSchoolAdapter.getItem(position).albumDescription)
                putExtra("albumIsDelete", photoSchoolAdapter.getItem(position).isDelete)
            }
            // 使用ActivityResultLauncher启动Activity
            launcherResult.launch(intent)
        }
    }

    override fun createObserver() {
        mViewModel.albumList.observe(this) { state ->
            // 停止刷新动画
            stopRefreshDelayed(mDatabind.swipeRefresh)
            // showSuccess runs first, and an empty list then overrides it with the empty page, so
            // a zero-item load never shows a bare recycler.
            parseState(state, {
                loadsir.showSuccess()
                photoSchoolAdapter.setList(it.schoolAlbumVoList)
                if (it.schoolAlbumVoList.isEmpty()) {
                    loadsir.showEmpty()
                }
            }, {
                ToastUtils2.showResult(it.errorMsg, false)
                loadsir.showError()
            })
        }
        mViewModel.addState.observe(this) { state ->
            parseState(state, {
                // Success is judged by the returned text containing "成功"; the spinner is set
                // before reloading so albumList's observer can stop it.
                if (it.contains("成功")) {
                    mDatabind.swipeRefresh.isRefreshing = true
                    mViewModel.loadAlbumList()
                    ToastUtils2.showResult("添加成功", true)
                } else {
                    ToastUtils2.showResult("添加失败", false)
                }
            }, {
                ToastUtils2.showResult(it.errorMsg, false)
            })
        }
    }

    /**
     * Also serves as the retry and pull-to-refresh action, so every reload goes through this one
     * path.
     */
    override fun initData() {
        mDatabind.swipeRefresh.isRefreshing = true
        mViewModel.loadAlbumList()
    }

    override fun initView(savedInstanceState: Bundle?) {
        launcherResult = registerResultLauncher()
        setSupportActionBar(mDatabind.toolbar)
        mDatabind.toolbarText.text = AppKvStore.getChildItemOrLogin().schoolName

        // The load service wraps the recycler; its retry callback sets the spinner and reloads,
        // replacing the error or empty page.
        loadsir = registerLoadService(mDatabind.classRecycler) {
            mDatabind.swipeRefresh.isRefreshing = true
            initData()
        }
        mDatabind.setClickListener(this@SchoolAlbumActivity)

        mDatabind.swipeRefresh.setupSwipeRefresh {
            initData()
        }
        mDatabind.classRecycler.apply {
            adapter = photoSchoolAdapter
            addItemDecoration(this@SchoolAlbumActivity, ContextCompat.getColor(this@SchoolAlbumActivity, R.color.white), resources.getDimension(R.dimen.dp_16).toInt(), isDrawEnd = true)
        }
        initItemClick()
    }

    override fun layoutId(): Int {
        return R.layout.activity_school_album
    }

    override fun onClick(v: View?) {
        // The guard is keyed by this activity's class name, so a fast second tap on either button
        // is dropped.
        if (ClickGuard.isDoubleClick(localClassName)) return
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }

            R.id.toolbar_iv -> {
                // The entered text goes to addClassAlbum, and its outcome arrives later through
                // the addState observer.
                NewAlbumDialog(this) { text ->
                    mViewModel.addClassAlbum(text)
                }.show()

            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        launcherResult.unregister()
    }
}
