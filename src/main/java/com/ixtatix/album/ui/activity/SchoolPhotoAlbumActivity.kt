/*
 * Shows the photos and videos of one school album, named by the "albumId" extra, and lets the user
 * page through them, refresh, multi-select and delete, change album settings, delete the album,
 * and upload new media. Page requests go out through loadPhotos, and each page state comes back to
 * the pageState observer, which hands it to AlbumPhotoHelper together with the adapter and cursor.
 * Upload results, album deletion, photo addition and photo deletion all return through observers
 * set up in createObserver, and most successes end in resetAndReload. One result launcher carries
 * both the media picker and the settings screen, and its result code tells the two apart.
 */
package com.ixtatix.album.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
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
import app.route.RouterNavigator
import app.weburl.AlbumTypes
import com.velritor.commonlibrary.dialog.UploadProgressDialog
import com.velritor.commonlibrary.event.EventType
import com.velritor.commonlibrary.extension.messageDialogShow
import com.velritor.commonlibrary.extension.showBottomMenu
import com.velritor.commonlibrary.file.FileTransferActivity
import com.velritor.commonlibrary.file.FilesVm
import com.velritor.commonlibrary.file.FilesVmFactory
import com.velritor.commonlibrary.init.MyApp
import com.velritor.commonlibrary.model.entity.BottomMenuItem
import com.velritor.commonlibrary.model.entity.SelectImageData
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.commonlibrary.utils.MediaPickerUtils
import com.velritor.commonlibrary.vm.UploadPicturesVm
import com.luck.picture.lib.PictureSelector
import com.ixtatix.album.adapter.SchoolAlbumMultipleAdapter
import com.ixtatix.album.databinding.ActivityClassPhotoAlbumBinding
import com.ixtatix.album.ext.AddUpload
import com.ixtatix.album.ext.AlbumPhotoHelper
import com.ixtatix.album.ui.activity.vm.DeleteAlbumPhotoVm
import com.ixtatix.album.ui.activity.vm.SchoolPhotoAlbumVm
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.app.extension.setupSwipeRefresh
import com.ixtatix.baselibrary.app.extension.showError
import com.ixtatix.baselibrary.base.BaseActivity
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.network.progress.ProgressRequestListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

/**
 * 功能：相册图片预览
 */
class SchoolPhotoAlbumActivity : BaseActivity<SchoolPhotoAlbumVm, ActivityClassPhotoAlbumBinding>(), View.OnClickListener {
    /**
     * Drives the direct-upload branch of startUpload; its uploadResult observer turns uploaded
     * file ids into an addAlbumPhoto request.
     */
    private val uploadPicturesVm: UploadPicturesVm by viewModels()
    /**
     * Set for each picked item, so the last item decides the flag for the whole batch; it selects
     * the album type and whether upload waits for video compression.
     */
    private var isVideo: Boolean = false
    /**
     * Rebuilt by startUpload before each upload; the uploadResult observer compares its size with
     * the returned list to detect partial uploads.
     */
    private lateinit var files: MutableList<File>
    /**
     * Cleared when the picker returns and set again when an uploadResult arrives; the upload
     * button checks it only when useAddUpload is false.
     */
    private var uploadFinished: Boolean = true
    /**
     * Created for video compression, then reused for direct-upload progress; dismissed on destroy.
     */
    private var progressDialog: UploadProgressDialog? = null
    private var allSelected = false

    /**
     * Shared by the media picker and the settings screen; registerResultLauncher tells them apart
     * by result code (RESULT_OK from the picker, 100 from settings).
     */
    private lateinit var launcherResult: ActivityResultLauncher<Intent>
    private val photoAlbumAdapter: SchoolAlbumMultipleAdapter by lazy { SchoolAlbumMultipleAdapter() }

    // 相册id
    private var albumId: String? = null
    /**
     * Cleared on each reload and passed to applySchoolAlbumResult with every page result.
     */
    private var cursor: String? = null

    /**
     * Unchecks every loaded item, empties the selection and resets the select-all toggle, then
     * redraws every row because any of them may have changed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun clearSelection() {
        for (photo in photoAlbumAdapter.data) {
            photo.isChecked = false
        }
        photoAlbumAdapter.selectedItems.clear()
        allSelected = false
        photoAlbumAdapter.notifyDataSetChanged()

    }

    /**
     * Pull-to-refresh is disabled while selecting, so leaving select mode turns it back on.
     */
    fun exitSelectMode() {
        photoAlbumAdapter.setEditMode(false)
        mDatabind.bottomBinding.selectionBar.visibility = View.GONE
        mDatabind.swipeRefresh.isEnabled = true
        clearSelection()
    }

    /**
     * reset runs before loadPhotos so that the isFirstPage value passed to getList is read after
     * the reset.
     */
    fun resetAndReload() {
        mDatabind.swipeRefresh.isRefreshing = true
        mViewModel.reset()
        cursor = null
        photoAlbumAdapter.selectedItems.clear()
        loadPhotos()
    }

    // 上传图片列表
    private val selectedImages = ArrayList<SelectImageData>()

    fun showMoreMenu() {
        val menuItems = arrayListOf<BottomMenuItem>()
        menuItems.add(BottomMenuItem("选择", 1))
        menuItems.add(BottomMenuItem("相册设置", 2))
        // 为0时不可删除相册
        if (intent.getIntExtra("albumIsDelete", 1) != 0) {
            menuItems.add(BottomMenuItem("相册删除", 3))
        }
        showBottomMenu(this, menuItems) {
            when (it) {
                1 -> {
                    // Toggles edit mode and flips the selection bar from its own current
                    // visibility; entering edit mode starts with nothing selected.
                    photoAlbumAdapter.setEditMode(!photoAlbumAdapter.isEditMode())
                    if (photoAlbumAdapter.isEditMode()) {
                        clearSelection()
                        mDatabind.swipeRefresh.isEnabled = false
                    } else {
                        mDatabind.swipeRefresh.isEnabled = true
                    }
                    mDatabind.bottomBinding.selectionBar.visibility =
                        if (mDatabind.bottomBinding.selectionBar.visibility != View.VISIBLE) View.VISIBLE else View.GONE
                }

                2 -> {
                    val settingIntent =
                        Intent(this@SchoolPhotoAlbumActivity, PhotoAlbumSettingActivity::class.java)
                    settingIntent.putExtra("albumId", albumId)
                    settingIntent.putExtra("albumName", intent.getStringExtra("albumName"))
                    settingIntent.putExtra(
                        "albumDescription", intent.getStringExtra("albumDescription")
                    )
                    // The settings screen reports back with result code 100, which
                    // registerResultLauncher handles.
                    settingIntent.putExtra("albumIsDelete", intent.getIntExtra("albumIsDelete", 1))
                    settingIntent.putExtra("type", 2)
                    launcherResult.launch(settingIntent)
                }

                3 -> {
                    val builder = SpanBuilder.of("确定删除此相册？").bold()
                        .setText("\n此相册中的图片将会一并删除").build()
                    messageDialogShow(this@SchoolPhotoAlbumActivity, builder) {
                        mViewModel.deleteSchoolAlbum(albumId!!)
                    }
                }
            }
        }
    }

    override fun createObserver() {
        pageState_observe()
        mViewModel.deleteResult.observe(this) {
            // Success is detected by the result text containing "成功"; on success the activity
            // returns code 100 to its caller and closes.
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
        uploadPicturesVm.uploadResult.observe(this) {
            parseState(it, { uploaded ->
                if (files.size == uploaded.size) {
                    val fileIds = ArrayList<String>()
                    for (item in uploaded) {
                        fileIds.add(item.fileId)
                    }
                    mViewModel.addAlbumPhoto(
                        albumId!!,
                        fileIds,
                        AlbumTypes.key(if (isVideo) 2 else 1)
                    )
                } else {
                    dismissLoading()
                    ToastUtils2.showResult("图片上传失败", false)
                }
            }, {
                dismissLoading()
                ToastUtils2.showResult("图片上传失败", false)
            })
            // Runs after both success and error, so the upload button is released and the progress
            // dialog closes either way.
            uploadFinished = true
            progressDialog?.dismiss()
        }
        mViewModel.addPhotoResult.observe(this) {
            dismissLoading()
            parseState(it, { result ->
                if (result.contains("成功")) {
                    // Scrolls to the top and reloads from the first page so the newly added items
                    // are shown.
                    mDatabind.photoRecyclerView.smoothScrollToPosition(0)
                    selectedImages.clear()
                    resetAndReload()
                    ToastUtils2.showResult("添加成功", true)
                } else {
                    ToastUtils2.showResult("添加失败", false)
                }
            }, { error ->
                ToastUtils2.showResult(error.errorMsg, false)
            })
        }
        // Batch deletions from the selection bar and single deletions arriving through EventBus
        // both end here; on success the list reloads and select mode closes.
        deleteVm.albumResult.observe(this) {
            parseState(it, { result ->
                if (result.contains("成功")) {
                    photoAlbumAdapter.selectedItems.clear()
                    resetAndReload()
                    ToastUtils2.showResult("删除成功", true)
                    exitSelectMode()
                } else {
                    ToastUtils2.showResult("删除失败", false)
                }
            }, { error ->
                ToastUtils2.showResult(error.errorMsg, false)
            })
        }
    }

    private fun pageState_observe() {
        mViewModel.pageState.observe(this) {
            AlbumPhotoHelper.applySchoolAlbumResult(
                it, photoAlbumAdapter, loadsir, mDatabind.swipeRefresh, cursor
            )
        }
    }

    /**
     * Without an album id, paging would fail on albumId!!, so the spinner stops and the error view
     * is shown instead.
     */
    override fun initData() {
        albumId = intent.getStringExtra("albumId")
        if (albumId == null) {
            mDatabind.swipeRefresh.isRefreshing = false
            loadsir.showError()
            return
        }
        loadPhotos()
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        launcherResult = registerResultLauncher()
        // The retry callback reloads only when an album id is present.
        loadsir = registerLoadService(mDatabind.photoRecyclerView) {
            albumId?.let { resetAndReload() }
        }
        setSupportActionBar(mDatabind.toolbar)
        mDatabind.setClickListener(this)
        mDatabind.bottomBinding.setClickListener(this)
        mDatabind.setTitle(intent.getStringExtra("albumName"))
        // The spinner is turned on before the first page request.
        mDatabind.swipeRefresh.isRefreshing = true
        mDatabind.swipeRefresh.setupSwipeRefresh {
            if (albumId != null) {
                resetAndReload()
            } else {
                mDatabind.swipeRefresh.isRefreshing = false
            }
        }

        AlbumPhotoHelper.setupSchoolAlbumRecycler(this, photoAlbumAdapter, mDatabind.photoRecyclerView)
        // Load-more reuses loadPhotos; mViewModel.isFirstPage() tells getList whether this is the
        // first page.
        photoAlbumAdapter.loadMoreModule.setOnLoadMoreListener {
            loadPhotos()
        }
        // Binds filesVm to the loading animation; tapping that view (lottie_view) opens
        // FileTransferActivity.
        AddUpload.bindUploadAnimation(this, filesVm, mDatabind.loadingAnimation)


    }

    override fun layoutId(): Int = LayoutIds.activity_class_photo_album

    // 创建结果处理器
    fun registerResultLauncher(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                RESULT_OK -> {
                    // Any new pick replaces the pending list and marks the upload as unfinished.
                    val selectList = PictureSelector.obtainMultipleResult(result.data)
                    // 清空待上传列表
                    selectedImages.clear()
                    uploadFinished = false
                    for (info in selectList) {
                        // A video is first compressed with the progress dialog in compression
                        // status (2). The callback queues the compressed output, or the original
                        // path if compression failed, then posts message 1 so startUpload runs on
                        // the main looper.
                        if (MediaPickerUtils.isVideoUrl(info.mimeType)) {
                            isVideo = true
                            progressDialog = UploadProgressDialog(this)
                            progressDialog?.show()
                            progressDialog?.setStatus(2)
                            MediaPickerUtils.scaleVideo(Uri.parse(info.realPath), { progress ->
                                progressDialog?.updateProgress((progress * 100).toInt())
                            }, { outputPath, isSuccess ->
                                if (isSuccess) {
                                    selectedImages.add(SelectImageData(outputPath, 0, true, isVideo = true))
                                } else {
                                    selectedImages.add(SelectImageData(info.realPath, 0, true, isVideo = true))
                                }
                                handler.sendMessage(handler.obtainMessage(1, selectedImages))
                            })
                        } else {
                            isVideo = false
                            selectedImages.add(
                                SelectImageData(
                                    MediaPickerUtils.getEffectivePath(
                                        info
                                    ), 0, true
                                )
                            )
                        }
                    }
                    // Photos upload at once, while a video waits for the compression callback;
                    // because useAddUpload is true, no loading dialog is shown.
                    if (!isVideo) {
                        //若使用异步上传，则不显示等待框
                        if (!useAddUpload) showLoading("正在上传")
                        startUpload()
                    }
                }

                // Copies the new name and description into this activity's own intent and returns
                // it with RESULT_OK, so the caller sees the edited values; the title updates too.
                100 -> {
                    intent.putExtra("albumName", result.data?.getStringExtra("albumName"))
                    intent.putExtra(
                        "albumDescription", result.data?.getStringExtra("albumDescription")
                    )
                    setResult(RESULT_OK, intent)
                    mDatabind.titleView.text = result.data?.getStringExtra("albumName")
                }
            }
        }
    }

    override fun onBackPressed() {
        // Back first leaves select mode before it closes the screen.
        if (mDatabind.bottomBinding.selectionBar.visibility == View.VISIBLE) {
            //处理删除状态
            exitSelectMode()
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(v: View?) {
        // Repeated taps are filtered by ClickGuard, keyed by localClassName.
        if (ClickGuard.isDoubleClick(localClassName)) return
        when (v?.id) {
            ViewIds.iv_back -> finish()

            ViewIds.toolbar_iv -> showMoreMenu()

            ViewIds.iv_upload -> {
                // While useAddUpload is true this check never blocks, so several uploads may be in
                // progress at once.
                if (!uploadFinished && useAddUpload == false) {
                    ToastUtils2.showResult("请先等待照片或视频上传完成", false)
                    return
                }
                val menuItems = arrayListOf<BottomMenuItem>()
                menuItems.add(BottomMenuItem("选择照片", 0))
                menuItems.add(BottomMenuItem("选择视频", 1))
                showBottomMenu(this, menuItems) {
                    when (it) {
                        0 -> MediaPickerUtils.checkPermissionsThenPick(
                            this, launcherResult, 9 - selectedImages.size
                        )

                        // Videos are picked one at a time, with the last argument set to true for
                        // video.
                        1 -> MediaPickerUtils.checkPermissionsThenPick(
                            this, launcherResult, 1, true
                        )
                    }
                }
            }

            ViewIds.cancel -> exitSelectMode()

            ViewIds.check_all -> {
                allSelected = if (allSelected) {
                    AlbumPhotoHelper.selectAllSchoolPhotos(false, photoAlbumAdapter)
                    false
                } else {
                    AlbumPhotoHelper.selectAllSchoolPhotos(true, photoAlbumAdapter)
                    true
                }
            }

            ViewIds.record -> {
                RouterNavigator.navigateTo("/student/SelectChildActivity")
            }
            ViewIds.delete ->{
                // Shows the delete confirmation for the current selection; the outcome comes back
                // through deleteVm.albumResult.
                AlbumPhotoHelper.confirmDeleteAlbumPictures(
                    this, photoAlbumAdapter.selectedItems, deleteVm, true)
            }
            ViewIds.lottie_view ->{
                startActivity(Intent(this, FileTransferActivity::class.java))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        launcherResult.unregister()
        EventBus.getDefault().unregister(this)
        progressDialog?.dismiss()
    }

    /**
     * A DELETE_PHOTO event carries the photo id as a String; an event without data is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainEvent(event: EventMessage) {
        when (event.code) {
            EventType.DELETE_PHOTO.value -> {
                val photoId = event.data ?: return
                AlbumPhotoHelper.deleteSinglePhoto(photoId as String, deleteVm, true)
            }
        }
    }

    /**
     * initData and the retry and refresh callbacks check albumId before calling this, and
     * load-more runs only after a first page.
     */
    fun loadPhotos() {
        mViewModel.getList(
            mViewModel.isFirstPage(),
            albumId!!
        )
    }

    private val deleteVm: DeleteAlbumPhotoVm by viewModels()
    /**
     * Handles message 1 from the video compression callback on the main looper; the list in the
     * message object is not read, because startUpload uses selectedImages directly.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                startUpload()
            }
        }
    }

    private val filesVm: FilesVm by viewModels {
        FilesVmFactory(
            (application as MyApp).repository
        )
    }

    /**
     * Fixed to true, which routes startUpload through AddUpload rather than uploadPicturesVm.
     */
    private val useAddUpload: Boolean = true
    private fun startUpload() {
        if (selectedImages.size > 0) {
            files = mutableListOf()
            for (index in 0 until selectedImages.size) {
                // Each pending item's bitmap field holds a file path, which becomes one File.
                files.add(File(selectedImages[index].bitmap))
            }
            if (useAddUpload) {
                //AddUpload上传
                progressDialog?.dismiss()
                // Sends the files with the album id and the school and class ids of the current
                // child from AppKvStore; progress then shows through the filesVm-bound animation.
                AddUpload.uploadFiles(
                    files,
                    isVideo,
                    filesVm,
                    albumId!!,
                    AppKvStore.getChildItemOrLogin().schoolId,
                    AppKvStore.getChildItemOrLogin().classId,
                    3,
                    false,
                    ""
                )

            } else {
                progressDialog?.setStatus(1)
                progressDialog?.updateProgress(0)
                uploadPicturesVm.uploadEduFiles(
                    files,
                    isVideo,
                    object : ProgressRequestListener {
                        override fun onRequestProgress(
                            bytesRead: Long, contentLength: Long, done: Boolean
                        ) {
                            // Percent of bytes sent, for example 512 of 2048 bytes gives 25.
                            progressDialog?.updateProgress(
                                ((bytesRead.toDouble() / contentLength.toDouble() * 100).toInt())
                            )
                        }
                    })
            }
        }
        // Runs even when nothing was queued, so the list is always empty after an upload attempt.
        selectedImages.clear()
    }

}
