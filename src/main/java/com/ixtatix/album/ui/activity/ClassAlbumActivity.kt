/*
 * Shows the albums of the current class in a list that can be refreshed, opens a chosen album in
 * ClassPhotoAlbumActivity, and creates new albums through a dialog. Loading goes through
 * ClassAlbumVm: initData shows the refresh spinner and requests the list, and the albumResult
 * observer fills the adapter or switches the load page to its empty or error state. The tapped
 * row's index is kept in selectedPosition so that the result from the album screen can edit or
 * remove that same row. After an album is added, the addResult observer reloads the whole list.
 */
package com.ixtatix.album.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.adapter.ImageUtils.setThrottledItemClickListener
import app.common.ClickGuard
import app.common.ToastUtils2
import com.alibaba.android.arouter.facade.annotation.Route
import com.velritor.commonlibrary.adapter.PhotoClassAdapter
import com.velritor.commonlibrary.utils.AppKvStore
import com.ixtatix.album.R
import com.ixtatix.album.databinding.ActivityClassAlbumBinding
import com.ixtatix.album.dialog.NewAlbumDialog
import com.ixtatix.album.ui.activity.vm.ClassAlbumVm
import com.ixtatix.baselibrary.app.extension.addItemDecoration
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.app.extension.setupSwipeRefresh
import com.ixtatix.baselibrary.app.extension.showEmpty
import com.ixtatix.baselibrary.app.extension.showError
import com.ixtatix.baselibrary.app.extension.stopRefreshDelayed
import com.ixtatix.baselibrary.base.BaseActivity
import me.hgj.jetpackmvvm.ext.parseState

@Route(path = "/album/ClassAlbumActivity")
class ClassAlbumActivity : BaseActivity<ClassAlbumVm, ActivityClassAlbumBinding>(), View.OnClickListener {
    /**
     * Set in initView and unregistered in onDestroy; clicking a row before initView runs would hit
     * an uninitialised property.
     */
    private lateinit var launcherResult: ActivityResultLauncher<Intent>
    private val photoClassAdapter by lazy {
        PhotoClassAdapter()
    }
    /**
     * Stays -1 until a row is tapped, and the result callback does nothing while it is -1.
     */
    private var selectedPosition = -1
    private fun registerResultLauncher(): ActivityResultLauncher<Intent> {

        return registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            when (result.resultCode) {
                // Both new texts come from the returned intent, but they are applied only when an
                // albumName extra is present; after that just the edited row is redrawn.
                Activity.RESULT_OK -> {
                    // 处理成功结果
                    if (selectedPosition != -1) {
                        if (result.data?.getStringExtra("albumName") != null) {

                            photoClassAdapter.getItem(selectedPosition).albumName =
                                result.data?.getStringExtra("albumName")!!
                            photoClassAdapter.getItem(selectedPosition).albumDescription =
                                result.data?.getStringExtra("albumDescription")!!
                            photoClassAdapter.notifyItemChanged(selectedPosition)
                        }

                    }

                }
                // Result code 100 drops the opened row; if that leaves the adapter empty, the
                // empty page is shown, e.g. one album deleted means size 0.
                100 -> if (selectedPosition != -1) {
                    photoClassAdapter.removeAt(selectedPosition)
                    if (photoClassAdapter.data.size == 0) {
                        loadsir.showEmpty()
                    }

                }
            }
        }
    }

    private fun initItemClickListener() {
        // Every extra is read from the tapped item, and the index is stored first so the result
        // callback knows which row to change.
        photoClassAdapter.setThrottledItemClickListener { _, _, position ->
            selectedPosition = position
            val intent = Intent(this, ClassPhotoAlbumActivity::class.java)
            intent.putExtra("albumId", photoClassAdapter.getItem(position).albumId)
            intent.putExtra("albumName", photoClassAdapter.getItem(position).albumName)
            intent.putExtra("albumDescription", photoClassAdapter.getItem(position).albumDescription)
            intent.putExtra("albumIsDelete", photoClassAdapter.getItem(position).isDelete)
            launcherResult.launch(intent)
        }
    }

    override fun createObserver() {
        mViewModel.albumResult.observe(this) { resultState ->
            stopRefreshDelayed(mDatabind.albumSwipeRefresh)
            // The refresh stops before parseState branches, so the spinner ends on both success
            // and error.
            parseState(resultState, { result ->
            loadsir.showSuccess()
            photoClassAdapter.setList(result.classAlbumVoList)
                // setList has already run, so an empty response clears old rows and then shows the
                // empty page.
                if (result.classAlbumVoList.isEmpty()){
                    loadsir.showEmpty()
                }
            }, { errorMsg ->
                ToastUtils2.showResult(errorMsg.errorMsg, false)
                loadsir.showError()
            })
        }



        mViewModel.addResult.observe(this) { resultState ->
            parseState(resultState, { result ->
                if (result.contains("成功")) {
                    mDatabind.albumSwipeRefresh.isRefreshing=true
                    mViewModel.getAlbumList()
                    ToastUtils2.showResult("添加成功", true)
                } else ToastUtils2.showResult("添加失败", false)

            }, { errorMsg ->
                ToastUtils2.showResult(errorMsg.errorMsg, false)
            })
        }


    }

    override fun initData() {
        // Every reload shows the spinner first, whether it comes from the first load, a swipe, an
        // error retry or a new album; the albumResult observer turns it off again.
        mDatabind.albumSwipeRefresh.isRefreshing = true
        mViewModel.getAlbumList()
    }


    override fun initView(savedInstanceState: Bundle?) {
        // registerForActivityResult has to be called before the activity is started, so the
        // launcher is created here and not when a row is clicked.
        launcherResult = registerResultLauncher()
        // The retry action of the load page runs initData again.
        this.loadsir = registerLoadService(mDatabind.albumRecyclerView) {
            initData()
        }
        mDatabind.setClickListener(this)
        mDatabind.setTitle(AppKvStore.getChildItemOrLogin().className)
        mDatabind.albumSwipeRefresh.setupSwipeRefresh() {
            initData()
        }
        mDatabind.albumRecyclerView.adapter = photoClassAdapter
        mDatabind.albumRecyclerView.addItemDecoration(
            this,
            ContextCompat.getColor(this, R.color.white),
            resources.getDimension(R.dimen.dp_16).toInt(),
            isDrawFront = true,
            isDrawEnd = true
        )
        initItemClickListener()
    }

    override fun layoutId(): Int = R.layout.activity_class_album


    override fun onClick(v: View?) {
        // Taps that ClickGuard reports as double clicks for this activity's class name are
        // ignored.
        if(ClickGuard.isDoubleClick(this.localClassName)) return

        when (v?.id) {
            R.id.toolbar_iv -> {
                // The text entered in the dialog goes to addClassAlbum, and its outcome arrives
                // through the addResult observer.
                NewAlbumDialog(this) {
                    mViewModel.addClassAlbum(it)
                }.show()

            }
            R.id.iv_back -> {
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        launcherResult.unregister()
    }
}
