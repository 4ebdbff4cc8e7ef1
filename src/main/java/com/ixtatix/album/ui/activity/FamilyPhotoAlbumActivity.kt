package com.ixtatix.album.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.common.ClickGuard
import app.common.SpanBuilder
import app.common.ToastUtils2
import app.event.EventMessage
import app.resource.LayoutIds
import app.resource.ViewIds
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixtatix.album.adapter.FamilyAlbumMultipleAdapter
import com.ixtatix.album.databinding.ActivityClassPhotoAlbumBinding
import com.ixtatix.album.ext.AddUpload
import com.ixtatix.album.ext.bindPhotoList
import com.ixtatix.album.ext.confirmDelete
import com.ixtatix.album.ext.deletePhoto
import com.ixtatix.album.ext.selectAll
import com.ixtatix.album.ext.setupRecycler
import com.ixtatix.album.ui.activity.vm.DeleteAlbumPhotoVm
import com.ixtatix.album.ui.activity.vm.FamilyPhotoAlbumVm
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.app.extension.setupSwipeRefresh
import com.ixtatix.baselibrary.app.extension.showEmpty
import com.ixtatix.baselibrary.base.BaseActivity
import com.luck.picture.lib.PictureSelector
import com.velritor.commonlibrary.event.EventType
import com.velritor.commonlibrary.extension.messageDialogShow
import com.velritor.commonlibrary.extension.showBottomMenu
import com.velritor.commonlibrary.file.FileTransferActivity
import com.velritor.commonlibrary.file.FilesVm
import com.velritor.commonlibrary.file.FilesVmFactory
import com.velritor.commonlibrary.init.MyApp
import com.velritor.commonlibrary.model.entity.BottomMenuItem
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.commonlibrary.utils.MediaPickerUtils
import me.hgj.jetpackmvvm.ext.parseState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

/**
 * A child's family album (growth album): its photos by day, uploads into it, selecting and
 * deleting photos, the album's settings and deleting the album. Opened by route path with the
 * "childId", "albumId", "albumName", "albumDescription" and "albumIsDelete" extras.
 */
@Route(path = "/album/FamilyPhotoAlbumActivity")
class FamilyPhotoAlbumActivity :
    BaseActivity<FamilyPhotoAlbumVm, ActivityClassPhotoAlbumBinding>(), View.OnClickListener {

    private var childId: String? = null
    private var albumId: String? = null
    private var allChecked = false
    private var lastPictureTime: String? = null
    private lateinit var launcherResult: ActivityResultLauncher<Intent>

    private val photoAlbumAdapter by lazy { FamilyAlbumMultipleAdapter() }
    private val deleteVm: DeleteAlbumPhotoVm by viewModels()
    private val filesVm: FilesVm by viewModels {
        FilesVmFactory((application as MyApp).repository)
    }

    override fun layoutId() = LayoutIds.activity_class_photo_album

    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        launcherResult = registerResultLauncher()
        childId = intent.getStringExtra("childId")
        albumId = intent.getStringExtra("albumId")
        loadsir = registerLoadService(mDatabind.photoRecyclerView) {
            if (albumId != null) refreshData()
        }
        setSupportActionBar(mDatabind.toolbar)
        mDatabind.setClickListener(this)
        mDatabind.bottomBinding.setClickListener(this)
        mDatabind.setTitle(intent.getStringExtra("albumName"))
        // A family album's photos are not recorded to a student.
        mDatabind.bottomBinding.recordButton.visibility = View.GONE
        mDatabind.swipeRefresh.isRefreshing = true
        mDatabind.swipeRefresh.setupSwipeRefresh {
            if (albumId != null) refreshData() else mDatabind.swipeRefresh.isRefreshing = false
        }
        setupRecycler(this, photoAlbumAdapter, mDatabind.photoRecyclerView)
        photoAlbumAdapter.loadMoreModule.setOnLoadMoreListener { loadPictures() }
        AddUpload.bindUploadAnimation(this, filesVm, mDatabind.loadingAnimation)
    }

    override fun initData() {
        if (childId == null || albumId == null) {
            mDatabind.swipeRefresh.isRefreshing = false
            loadsir.showEmpty()
            return
        }
        loadPictures()
    }

    private fun loadPictures() {
        mViewModel.getList(mViewModel.isFirstPage(), childId!!, albumId!!)
    }

    private fun refreshData() {
        mDatabind.swipeRefresh.isRefreshing = true
        mViewModel.reset()
        lastPictureTime = null
        allChecked = false
        photoAlbumAdapter.selectedItems.clear()
        loadPictures()
    }

    override fun createObserver() {
        mViewModel.albumList.observe(this) { state ->
            bindPhotoList(state, photoAlbumAdapter, loadsir, mDatabind.swipeRefresh, lastPictureTime)
            if (state.isSuccess && photoAlbumAdapter.data.isNotEmpty()) {
                lastPictureTime = photoAlbumAdapter.data.last().createTime
            }
        }
        mViewModel.deleteResult.observe(this) {
            parseState(it, { result ->
                if (result.contains("成功")) {
                    ToastUtils2.showResult("删除成功", true)
                    setResult(100)
                    finish()
                } else {
                    ToastUtils2.showResult("删除失败", false)
                }
            }, { error ->
                ToastUtils2.showResult(error.errorMsg, false)
            })
        }
        mViewModel.addResult.observe(this) {
            parseState(it, { result ->
                if (result.contains("成功")) {
                    refreshData()
                    ToastUtils2.showResult("添加成功", true)
                } else {
                    ToastUtils2.showResult("添加失败", false)
                }
            }, { error ->
                ToastUtils2.showResult(error.errorMsg, false)
            })
        }
        deleteVm.familyResult.observe(this) {
            parseState(it, {
                exitSelectionMode()
                refreshData()
                ToastUtils2.showResult("删除成功", true)
            }, { error ->
                ToastUtils2.showResult(error.errorMsg, false)
            })
        }
    }

    private fun registerResultLauncher() = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            RESULT_OK -> {
                val files = arrayListOf<File>()
                var isVideo = false
                PictureSelector.obtainMultipleResult(result.data).forEach { media ->
                    isVideo = MediaPickerUtils.isVideoUrl(media.mimeType)
                    files.add(File(MediaPickerUtils.getEffectivePath(media)))
                }
                if (files.isNotEmpty()) {
                    AddUpload.uploadFiles(
                        files, isVideo, filesVm, albumId!!,
                        AppKvStore.getChildItemOrLogin().schoolId,
                        AppKvStore.getChildItemOrLogin().classId,
                        4, false, childId
                    )
                }
            }
            100 -> {
                intent.putExtra("albumName", result.data?.getStringExtra("albumName"))
                intent.putExtra("albumDescription", result.data?.getStringExtra("albumDescription"))
                mDatabind.setTitle(result.data?.getStringExtra("albumName"))
            }
        }
    }

    private fun showMoreMenu() {
        val menuItems = arrayListOf(BottomMenuItem("选择", 1), BottomMenuItem("相册设置", 2))
        if (intent.getIntExtra("albumIsDelete", 1) != 0) {
            menuItems.add(BottomMenuItem("相册删除", 3))
        }
        showBottomMenu(this, menuItems) {
            when (it) {
                1 -> {
                    photoAlbumAdapter.setEditMode(!photoAlbumAdapter.isEditMode())
                    if (photoAlbumAdapter.isEditMode()) uncheckAllPictures()
                    mDatabind.swipeRefresh.isEnabled = !photoAlbumAdapter.isEditMode()
                    mDatabind.bottomBinding.selectionBar.visibility =
                        if (photoAlbumAdapter.isEditMode()) View.VISIBLE else View.GONE
                }
                2 -> {
                    val settingIntent = Intent(this, PhotoAlbumSettingActivity::class.java)
                    settingIntent.putExtra("albumId", albumId)
                    settingIntent.putExtra("albumName", intent.getStringExtra("albumName"))
                    settingIntent.putExtra("albumDescription", intent.getStringExtra("albumDescription"))
                    settingIntent.putExtra("albumIsDelete", intent.getIntExtra("albumIsDelete", 1))
                    settingIntent.putExtra("family", true)
                    launcherResult.launch(settingIntent)
                }
                3 -> {
                    val message = SpanBuilder.of("确定删除此相册？").bold()
                        .setText("\n此相册中的图片将会一并删除").build()
                    messageDialogShow(this, message) {
                        mViewModel.deleteClassAlbum(albumId!!)
                    }
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun uncheckAllPictures() {
        allChecked = false
        photoAlbumAdapter.data.forEach { it.isChecked = false }
        photoAlbumAdapter.selectedItems.clear()
        photoAlbumAdapter.notifyDataSetChanged()
    }

    private fun exitSelectionMode() {
        photoAlbumAdapter.setEditMode(false)
        mDatabind.bottomBinding.selectionBar.visibility = View.GONE
        mDatabind.swipeRefresh.isEnabled = true
        uncheckAllPictures()
    }

    override fun onBackPressed() {
        if (mDatabind.bottomBinding.selectionBar.visibility == View.VISIBLE) {
            exitSelectionMode()
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(v: View?) {
        if (ClickGuard.isDoubleClick(localClassName)) return
        when (v?.id) {
            ViewIds.iv_back -> finish()
            ViewIds.toolbar_iv -> showMoreMenu()
            ViewIds.lottie_view -> startActivity(Intent(this, FileTransferActivity::class.java))
            ViewIds.iv_upload -> {
                showBottomMenu(this, arrayListOf(BottomMenuItem("选择照片", 0), BottomMenuItem("选择视频", 1))) {
                    when (it) {
                        0 -> MediaPickerUtils.checkPermissionsThenPick(this, launcherResult, 9)
                        1 -> MediaPickerUtils.checkPermissionsThenPick(this, launcherResult, 1, true)
                    }
                }
            }
            ViewIds.cancel -> exitSelectionMode()
            ViewIds.check_all -> {
                selectAll(!allChecked, photoAlbumAdapter)
                allChecked = !allChecked
            }
            ViewIds.delete -> confirmDelete(this, photoAlbumAdapter.selectedItems, deleteVm)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainEvent(event: EventMessage) {
        if (event.type == EventType.DELETE_PHOTO.value) {
            deletePhoto(event.data as? String ?: return, deleteVm)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        launcherResult.unregister()
        EventBus.getDefault().unregister(this)
    }
}
