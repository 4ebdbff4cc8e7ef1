/*
 * Shows one album's photos in a paged, pull-to-refresh list and lets the user add photos or a
 * video, select and delete photos, open album settings or delete the whole album. initView reads
 * childId and isSmart from the intent, and initData then calls loadPhotos; those two fields decide
 * which list, add and delete calls are used, so initView must run first. Page results come back
 * through observers in createObserver and are applied to photoAlbumAdapter by AlbumPhotoHelper.
 * Picked media arrives in the launcherResult callback, is collected in selectedImages, and
 * uploadSelectedFiles turns it into files for AddUpload or uploadVm. Upload replies trigger an add
 * call, and a successful add reloads the album. EventBus messages route single-photo deletions to
 * deleteVm.
 */
package com.ixtatix.album.ui.activity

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
import com.alibaba.android.arouter.facade.annotation.Route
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
import com.ixtatix.album.R
import com.ixtatix.album.adapter.ClassAlbumMultipleAdapter
import com.ixtatix.album.databinding.ActivityClassPhotoAlbumBinding
import com.ixtatix.album.ext.AddUpload
import com.ixtatix.album.ext.AlbumPhotoHelper
import com.ixtatix.album.ui.activity.vm.ClassPhotoAlbumVm
import com.ixtatix.album.ui.activity.vm.DeleteAlbumPhotoVm
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.app.extension.setupSwipeRefresh
import com.ixtatix.baselibrary.app.extension.showEmpty
import com.ixtatix.baselibrary.base.BaseActivity
import app.route.RouterNavigator
import app.common.ClickGuard
import app.common.SpanBuilder
import app.common.ToastUtils2
import app.weburl.AlbumTypes
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.network.progress.ProgressRequestListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.event.EventMessage
import java.io.File

/**
 * ARouter opens this screen by this path, so the path string must match what callers navigate to.
 */
@Route(path = "/album/ClassPhotoAlbumActivity")
class ClassPhotoAlbumActivity : BaseActivity<ClassPhotoAlbumVm, ActivityClassPhotoAlbumBinding>(), View.OnClickListener {

    /**
     * Serves both the media picker and the settings screen; its callback tells them apart by
     * result code. It is set in initView and unregistered in onDestroy.
     */
    private lateinit var launcherResult: ActivityResultLauncher<Intent>

    /**
     * Read from the intent in initData. Every later load, add and delete uses albumId!!, so those
     * paths assume a non-null value.
     */
    private var albumId: String? = null
    /**
     * Passed to applyClassAlbumResult with each page result and set back to null by reloadAlbum.
     */
    private var albumName: String? = null
    /**
     * When non-null, listing and adding use the student-specific calls, and deletes pass it on to
     * AlbumPhotoHelper.
     */
    private var childId: String? = null
    /**
     * Chooses the smart list, smart album deletion and upload type 2 instead of 1.
     */
    private var isSmart = false
    /**
     * Holds the kind of the last item picked. It chooses the AlbumTypes key, the upload kind, and
     * whether uploading waits for video compression.
     */
    private var isVideo = false
    /**
     * Mirrors the select-all toggle; it is reset to false whenever selection mode opens or closes.
     */
    private var allChecked = false
    /**
     * False from the moment media is picked until an upload result observer runs.
     */
    private var uploadFinished = true
    /**
     * Built only in uploadSelectedFiles; the upload observers compare its size with the number of
     * items the server returns.
     */
    private lateinit var files: MutableList<File>
    /**
     * Pending picked media. Its size lowers the photo pick limit below 9. It is cleared after each
     * upload handoff and after a successful add.
     */
    private val selectedImages = mutableListOf<SelectImageData>()
    /**
     * Always true, so uploadSelectedFiles takes the AddUpload branch and the upload button check
     * in onClick lets the menu open.
     */
    private val isAddMode = true

    private val uploadVm: UploadPicturesVm by viewModels()
    /**
     * Built through FilesVmFactory with the application's repository and shared with AddUpload for
     * both uploading and the transfer animation.
     */
    private val filesVm: FilesVm by viewModels {
        FilesVmFactory((application as MyApp).repository)
    }
    private var progressDialog: UploadProgressDialog? = null
    private val deleteVm: DeleteAlbumPhotoVm by viewModels()
    private val photoAlbumAdapter by lazy { ClassAlbumMultipleAdapter() }
    /**
     * A message with what == 1 runs uploadSelectedFiles on the main looper, whatever thread the
     * compression callback posts it from.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                uploadSelectedFiles()
            }
        }
    }

    override fun layoutId(): Int = R.layout.activity_class_photo_album

    override fun createObserver() {
        // Each list page, whether first, refresh or load-more, is handed to AlbumPhotoHelper,
        // which fills the adapter and updates the load and refresh state.
        mViewModel.photoList.observe(this) { resultState ->
            AlbumPhotoHelper.applyClassAlbumResult(
                resultState,
                photoAlbumAdapter,
                loadsir,
                mDatabind.swipeRefresh,
                albumName
            )
        }

        mViewModel.deleteResult.observe(this) {
            parseState(it, {
                // Whole-album deletion counts as successful only if the reply text contains the
                // success word. Result code 100 then tells the caller the album is gone before
                // this screen closes.
                if (it.contains("成功")) {
                    ToastUtils2.showResult("删除成功", true)
                    setResult(100)
                    finish()
                } else {
                    ToastUtils2.showResult("删除失败", false)
                }
            }, {
                ToastUtils2.showResult(it.errorMsg, false)
            })
        }

        // Reached only through uploadVm. A count mismatch means some file failed: for example, 3
        // files picked but 2 ids returned gives the failure toast and adds nothing.
        uploadVm.uploadResult.observe(this) {
            parseState(it, { item ->
                //如果上传的文件数量和返回的数量不一致，则提示上传失败
                if (files.size == item.size) {
                    val photos = mutableListOf<String>()
                    item.forEach { obj ->
                        photos.add(obj.fileId)
                    }
                    val type =
                        if (isVideo) AlbumTypes.key(2) else AlbumTypes.key(1)
                    // With no childId the ids are added to the album itself; otherwise they are
                    // added to that child's photos in the album.
                    if (childId == null) mViewModel.addAlbumPhoto(
                        albumId!!,
                        photos,
                        type
                    ) else mViewModel.addStudentPhoto(albumId!!, childId!!, photos, type)
                } else {
                    dismissLoading()
                    ToastUtils2.showResult("图片上传失败", false)
                }
            }, {
                dismissLoading()
                ToastUtils2.showResult("图片上传失败", false)
            })
            // Runs after both success and failure, so the progress dialog always closes and
            // uploadFinished is restored.
            uploadFinished = true
            progressDialog?.dismiss()
        }

        uploadVm.imageUrls.observe(this) {
            // A null list counts as a failure, just like a size that differs from the number of
            // files.
            val result = it != null && files.size == it.size
            if (result) {
                val type =
                    if (isVideo) AlbumTypes.key(2) else AlbumTypes.key(1)
                if (childId == null) {
                    mViewModel.addAlbumPhoto(albumId!!, it, type)
                } else {
                    mViewModel.addStudentPhoto(albumId!!, childId!!, it, type)
                }
            } else {
                dismissLoading()
                ToastUtils2.showResult("图片上传失败", false)
            }
            uploadFinished = true
            progressDialog?.dismiss()
        }

        // On success the list scrolls to the top and reloads from the first page, so the new items
        // appear. Pending picks are cleared.
        mViewModel.addResult.observe(this) {
            dismissLoading()
            parseState(it, {
                if (it.contains("成功")) {
                    mDatabind.photoRecyclerView.smoothScrollToPosition(0)
                    selectedImages.clear()
                    reloadAlbum()
                    ToastUtils2.showResult("添加成功", true)
                } else {
                    ToastUtils2.showResult("添加失败", false)
                }
            }, {
                ToastUtils2.showResult(it.errorMsg, false)
            })
        }

        // Result of deleting the selected photos. Success clears the selection, reloads the list
        // and leaves selection mode.
        deleteVm.albumResult.observe(this) {
            parseState(it, {
                if (it.contains("成功")) {
                    photoAlbumAdapter.selectedItems.clear()
                    reloadAlbum()
                    ToastUtils2.showResult("删除成功", true)
                    closeSelectionBar()
                } else {
                    ToastUtils2.showResult("删除失败", false)
                }
            }, {
                ToastUtils2.showResult(it.errorMsg, false)
            })
        }

        // Unlike the other delete results, any success state counts here; the reply text is not
        // checked.
        deleteVm.ocrResult.observe(this) {
            parseState(it, {
                photoAlbumAdapter.selectedItems.clear()
                reloadAlbum()
                ToastUtils2.showResult("删除成功", true)
                closeSelectionBar()
            }, {
                ToastUtils2.showResult(it.errorMsg, false)
            })
        }

        // Mirrors addResult for uploads added to a child's photos.
        mViewModel.addStudentResult.observe(this) {
            dismissLoading()
            parseState(it, {
                if (it.contains("成功")) {
                    mDatabind.photoRecyclerView.smoothScrollToPosition(0)
                    selectedImages.clear()
                    reloadAlbum()
                    ToastUtils2.showResult("添加成功", true)
                } else {
                    ToastUtils2.showResult("添加失败", false)
                }
            }, {
                ToastUtils2.showResult(it.errorMsg, false)
            })
        }

        // Like albumResult, but selection mode stays open after a successful delete.
        deleteVm.reserveResult.observe(this) {
            parseState(it, {
                if (it.contains("成功")) {
                    photoAlbumAdapter.selectedItems.clear()
                    reloadAlbum()
                    ToastUtils2.showResult("删除成功", true)
                } else {
                    ToastUtils2.showResult("删除失败", false)
                }
            }, {
                ToastUtils2.showResult(it.errorMsg, false)
            })
        }
    }

    /**
     * While the selection bar is shown, Back only leaves selection mode and keeps the screen open.
     */
    override fun onBackPressed() {
        if (mDatabind.bottomBinding.selectionBar.visibility == View.VISIBLE) {
            closeSelectionBar()
            return
        }
        super.onBackPressed()
    }

    override fun onClick(v: View?) {
        // The guard is keyed by this activity's class name, so a quick second tap on any button
        // here is ignored.
        if (ClickGuard.isDoubleClick(localClassName)) return
        when (v?.id) {
            R.id.iv_back -> finish()
            R.id.lottie_view -> {
                startActivity(Intent(this, FileTransferActivity::class.java))
            }

            R.id.iv_upload -> {
                // With isAddMode true this check never returns, so a new pick can start while an
                // earlier upload is still running.
                if (!uploadFinished && !isAddMode) {
                    ToastUtils2.showResult("请先等待照片或视频上传完成", false)
                    return
                }
                val menuList = arrayListOf<BottomMenuItem>()
                menuList.add(BottomMenuItem("选择照片", 0))
                menuList.add(BottomMenuItem("选择视频", 1))
                showBottomMenu(this, menuList) { position ->
                    when (position) {
                        // The photo limit is 9 minus pending picks; for example, 0 pending allows
                        // 9. A video pick is limited to one item.
                        0 -> MediaPickerUtils.checkPermissionsThenPick(this, launcherResult, 9 - selectedImages.size)
                        1 -> MediaPickerUtils.checkPermissionsThenPick(this, launcherResult, 1, true)
                    }
                }
            }

            R.id.toolbar_iv -> {
                showMoreDialog()
            }

            R.id.cancel -> {
                closeSelectionBar()
            }

            R.id.check_all -> {
                // Toggles between selecting and clearing every item, keeping allChecked in step
                // with the adapter.
                if (allChecked) {
                    AlbumPhotoHelper.selectAllClassPhotos(false, photoAlbumAdapter)
                    allChecked = false
                } else {
                    AlbumPhotoHelper.selectAllClassPhotos(true, photoAlbumAdapter)
                    allChecked = true
                }
            }

            R.id.record -> {
                // Opens the child picker with the record flag set; nothing is read back here.
                RouterNavigator.buildPostcard("/student/SelectChildActivity")
                    ?.withBoolean("record", true)
                    ?.navigation()
            }

            R.id.delete -> {
                // Deletes the checked items; childId and isSmart let the helper pick the delete
                // call, and the outcome arrives through the deleteVm observers.
                AlbumPhotoHelper.confirmDeletePictures(
                    this,
                    photoAlbumAdapter.selectedItems,
                    deleteVm,
                    true,
                    childId,
                    isSmart
                )
            }
        }
    }

    /**
     * mViewModel.reset must come before loadPhotos so that isFirstPage is true and page one
     * replaces the list. The selection is cleared because the items are about to be replaced.
     */
    private fun reloadAlbum() {
        mDatabind.swipeRefresh.isRefreshing = true
        mViewModel.reset()
        albumName = null
        photoAlbumAdapter.selectedItems.clear()
        loadPhotos()
    }

    /**
     * Without an albumId the empty state is shown and loading stops, since loadPhotos would
     * dereference albumId!!.
     */
    override fun initData() {
        albumId = intent.getStringExtra("albumId")
        if (albumId == null) {
            mDatabind.swipeRefresh.isRefreshing = false
            loadsir.showEmpty()
            return
        }
        loadPhotos()
    }

    /**
     * Shared by the first load, refresh, retry and load-more. isFirstPage tells the view model
     * whether this page replaces or extends the list.
     */
    private fun loadPhotos() {
        if (childId == null) {
            if (isSmart) {
                mViewModel.getSmartList(mViewModel.isFirstPage(), albumId!!)
            } else {
                mViewModel.getList(mViewModel.isFirstPage(), albumId!!)
            }
        } else {
            mViewModel.getStudentList(mViewModel.isFirstPage(), childId!!, albumId!!)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        // Registered during initView, while the activity is being created, because the Activity
        // Result API rejects registration after the activity has started.
        launcherResult = registerResultLauncher()
        // Both extras must be read before initData calls loadPhotos, because they choose the list
        // call.
        isSmart = intent.getBooleanExtra("smart", false)
        childId = intent.getStringExtra("childId")
        // The retry action of the load state reloads only if an album id is known.
        loadsir =
            registerLoadService(mDatabind.photoRecyclerView) {
                if (albumId != null) {
                    reloadAlbum()
                }
            }
        setSupportActionBar(mDatabind.toolbar)
        mDatabind.setClickListener(this)
        mDatabind.bottomBinding.setClickListener(this)
        // 从Intent中获取相册标题并设置到UI组件中
        mDatabind.setTitle(intent.getStringExtra("albumName"))
        // The spinner stays on until applyClassAlbumResult handles the first page.
        mDatabind.swipeRefresh.isRefreshing = true
        // 设置下拉刷新（SwipeRefreshLayout）的功能并添加重新加载数据的操作
        mDatabind.swipeRefresh.setupSwipeRefresh {
            if (albumId != null) {
                reloadAlbum()
            } else {
                mDatabind.swipeRefresh.isRefreshing = false
            }
        }
        // 调用 AlbumPhotoHelper 类的 setupClassAlbumRecycler 函数，设置相册适配器和照片列表 RecyclerView
        AlbumPhotoHelper.setupClassAlbumRecycler(
            this,
            photoAlbumAdapter,
            mDatabind.photoRecyclerView
        )
        // Load-more reuses loadPhotos; the page position is kept in mViewModel, so no page number
        // is passed here.
        photoAlbumAdapter.loadMoreModule.setOnLoadMoreListener {
            loadPhotos()
        }
        // Binds the transfer animation to filesVm; tapping it (lottie_view) opens
        // FileTransferActivity.
        AddUpload.bindUploadAnimation(this, filesVm, mDatabind.loadingAnimation)

    }


    /**
     * RESULT_OK carries picker results, and code 100 comes back from PhotoAlbumSettingActivity.
     */
    private fun registerResultLauncher() = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        when (it.resultCode) {
            RESULT_OK -> {
                val result =
                    PictureSelector.obtainMultipleResult(it.data)
                // Earlier picks are dropped, and the upload counts as unfinished until an observer
                // resets the flag.
                selectedImages.clear()
                uploadFinished = false
                result.forEach { media ->
                    if (MediaPickerUtils.isVideoUrl(media.mimeType)) {
                        this.isVideo = true
                        // Status 2 is shown while the video is compressed. Progress is a fraction
                        // scaled to a percent, so 0.42 becomes 42.
                        progressDialog = UploadProgressDialog(this).apply {
                            show()
                            setStatus(2)
                        }
                        MediaPickerUtils.scaleVideo(Uri.parse(media.realPath), {
                            progressDialog?.updateProgress((it * 100).toInt())
                        }) { path, isCompress ->
                            if (isCompress) {
                                selectedImages.add(SelectImageData(path, 0, true, isVideo = true))
                            } else {
                                selectedImages.add(
                                    SelectImageData(media.realPath, 0, true, isVideo = true)
                                )
                            }
                            // Uploading continues on the main looper through the handler once the
                            // video is ready.
                            handler.sendMessage(handler.obtainMessage(1, selectedImages))
                        }
                    } else {
                        this.isVideo = false
                        selectedImages.add(
                            SelectImageData(
                                MediaPickerUtils.getEffectivePath(media), 0, true
                            )
                        )
                    }
                }
                // Photos upload at once; a video waits for the compression callback to post
                // message 1.
                if (!isVideo) {
                    if (!isAddMode) {
                        showLoading("正在上传")
                    }
                    uploadSelectedFiles()
                }
            }
            // Copies the edited name and description into this activity's own intent. This way the
            // caller receives them with RESULT_OK, and the next settings launch starts from the
            // new values.
            100 -> {
                intent.putExtra("albumName", it.data?.getStringExtra("albumName"))
                intent.putExtra("albumDescription", it.data?.getStringExtra("albumDescription"))
                setResult(RESULT_OK, intent)
                mDatabind.setTitle(it.data?.getStringExtra("albumName"))
            }
        }
    }

    /**
     * Each pending item's bitmap field is used as a file path. With nothing pending, only the
     * clear at the end runs.
     */
    private fun uploadSelectedFiles() {
        if (selectedImages.size > 0) {
            files = mutableListOf()
            for (i in 0 until selectedImages.size) {
                files.add(File(selectedImages[i].bitmap))
            }
            if (isAddMode) {
                // The dialog closes before handing off, because AddUpload reports progress through
                // filesVm. The school and class ids come from the stored child item, and the type
                // is 2 for smart albums, otherwise 1.
                progressDialog?.dismiss()
                AddUpload.uploadFiles(
                    files,
                    isVideo,
                    filesVm,
                    albumId!!,
                    AppKvStore.getChildItemOrLogin().schoolId,
                    AppKvStore.getChildItemOrLogin().classId,
                    if (isSmart) 2 else 1,
                    isSmart, childId
                )
            } else {
                // Status 1 shows the upload phase with progress starting from 0.
                progressDialog?.setStatus(1)
                progressDialog?.updateProgress(0)
                if (isSmart) {
                    uploadVm.uploadFiles(files, isVideo) { progress ->
                        progressDialog?.updateProgress(progress)
                    }
                } else {
                    uploadVm.uploadEduFiles(files, isVideo, object : ProgressRequestListener {
                        override fun onRequestProgress(
                            bytesWritten: Long,
                            contentLength: Long,
                            done: Boolean
                        ) {
                            // Bytes written over total, scaled to a percent; for example, 512000
                            // of 2048000 bytes gives 25.
                            progressDialog?.updateProgress(
                                (bytesWritten.toDouble() / contentLength.toDouble() * 100).toInt()
                            )
                        }
                    })
                }
            }
        }
        // Cleared on every call so the next pick starts empty; files keeps the list for the
        // observers' count check.
        selectedImages.clear()
    }

    private fun showMoreDialog() {
        val menuList = arrayListOf<BottomMenuItem>()
        menuList.add(BottomMenuItem("选择", 1))
        menuList.add(BottomMenuItem("相册设置", 2))
        // The delete entry is hidden only when the extra is 0; if the extra is missing it defaults
        // to 1 and the entry is shown.
        if (intent.getIntExtra("albumIsDelete", 1) != 0) {
            menuList.add(BottomMenuItem("相册删除", 3))
        }
        showBottomMenu(this, menuList) { position ->
            when (position) {
                1 -> {
                    // Entering edit mode clears any selection and turns off pull-to-refresh;
                    // leaving it turns refresh back on.
                    photoAlbumAdapter.setEditMode(!photoAlbumAdapter.isEditMode())
                    if (photoAlbumAdapter.isEditMode()) {
                        AlbumPhotoHelper.selectAllClassPhotos(false, photoAlbumAdapter)
                        allChecked = false
                        mDatabind.swipeRefresh.isEnabled = false
                    } else {
                        mDatabind.swipeRefresh.isEnabled = true
                    }
                    // The bar toggles by its own current visibility, not by the adapter's edit
                    // mode.
                    mDatabind.bottomBinding.selectionBar.visibility =
                        if (mDatabind.bottomBinding.selectionBar.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                }

                2 -> {
                    val intent = Intent(this, PhotoAlbumSettingActivity::class.java)
                    intent.putExtra("albumId", albumId)
                    intent.putExtra("albumName", this.intent.getStringExtra("albumName"))
                    intent.putExtra(
                        "albumDescription",
                        this.intent.getStringExtra("albumDescription")
                    )
                    intent.putExtra(
                        "albumIsDelete",
                        this.intent.getIntExtra("albumIsDelete", 1)
                    )
                    // Launched through launcherResult so that the settings screen's code 100
                    // reaches the callback above.
                    launcherResult.launch(intent)
                }

                3 -> {
                    val s = SpanBuilder.of("确定删除此相册？")
                        .bold()
                        .setText("\n此相册中的图片将会一并删除")
                        .build()
                    // After confirmation, isSmart chooses the deletion call; the outcome is
                    // handled by the deleteResult observer.
                    messageDialogShow(this, s) {
                        if (isSmart) {
                            mViewModel.deleteSmartAlbum(albumId!!)
                        } else {
                            mViewModel.deleteClassAlbum(albumId!!)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here pairs with the registrations made in initView.
        launcherResult.unregister()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Called on the main thread for each EventMessage. Only DELETE_PHOTO is handled: its data is
     * cast to String as the image URL, and null data is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainEvent(eventMessage: EventMessage) {
        when (eventMessage.type) {
            EventType.DELETE_PHOTO.value -> {
                val imageUrl = eventMessage.data ?: return
                AlbumPhotoHelper.deletePhotoWithOptions(
                    imageUrl as String,
                    deleteVm,
                    true,
                    childId,
                    isSmart
                )
            }
        }
    }

    /**
     * Used by Back, Cancel and after a selected-photo delete. It restores browsing: no edit mode,
     * bar hidden, refresh enabled and nothing selected.
     */
    private fun closeSelectionBar() {
        photoAlbumAdapter.setEditMode(false)
        mDatabind.bottomBinding.selectionBar.visibility = View.GONE
        mDatabind.swipeRefresh.isEnabled = true
        AlbumPhotoHelper.selectAllClassPhotos(false, photoAlbumAdapter)
        allChecked = false
    }
}
