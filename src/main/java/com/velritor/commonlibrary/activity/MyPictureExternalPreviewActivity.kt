/*
 * Shows a swipeable full-screen preview of the LocalMedia list passed in the launching intent, and
 * lets the user save, download, delete or play the shown item. initWidgets reads the intent
 * extras, binds the views and builds SimpleFragmentAdapter. Its instantiateItem reuses or inflates
 * one page view per position, picks a display path with getMediaPath, chooses GIF, long-image,
 * video-thumbnail or normal loading, and wires each page's tap, long-press, download and play
 * listeners. Save requests pass the write-storage permission check and usually a confirmation
 * dialog, then reach loadMedia. loadMedia downloads remote URLs on the IO pool or copies local
 * files into the gallery, and every save ends in onSuccessful, with currentPath and mimeType
 * carrying state between these steps. Deletions are either done locally and broadcast, or posted
 * on EventBus with the result returning through onMainEvent.
 */
package com.velritor.commonlibrary.activity

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PointF
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.velritor.commonlibrary.dialog.PicturePreviewDialog
import app.event.EventMessage
import com.velritor.commonlibrary.event.EventType
import com.velritor.commonlibrary.extension.messageDialogShow
import com.velritor.commonlibrary.file.FilesVm
import com.velritor.commonlibrary.file.FilesVmFactory
import com.velritor.commonlibrary.file.dao.FileTransferInfo
import com.velritor.commonlibrary.init.MyApp
import com.velritor.commonlibrary.service.DownloadService
import com.velritor.commonlibrary.utils.loadAsGifImage
import com.luck.picture.lib.PictureBaseActivity
import com.luck.picture.lib.PictureContentResolver
import com.luck.picture.lib.PictureMediaScannerConnection
import com.luck.picture.lib.broadcast.BroadcastManager
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.dialog.PictureCustomDialog
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.isCache
import com.luck.picture.lib.entity.photoId
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.permissions.PermissionChecker
import com.luck.picture.lib.photoview.PhotoView
import com.luck.picture.lib.thread.PictureThreadUtils
import com.luck.picture.lib.tools.AttrsUtils
import com.luck.picture.lib.tools.DateUtils
import com.luck.picture.lib.tools.JumpUtils
import com.luck.picture.lib.tools.CameraFileUtils
import com.luck.picture.lib.tools.MediaUtils
import com.luck.picture.lib.tools.PictureFileUtils
import com.luck.picture.lib.tools.ScreenUtils
import com.luck.picture.lib.tools.SdkVersionUtils
import com.luck.picture.lib.tools.ToastUtils
import com.luck.picture.lib.tools.ValueOf
import com.luck.picture.lib.widget.PreviewViewPager
import com.luck.picture.lib.widget.longimage.ImageSource
import com.luck.picture.lib.widget.longimage.ImageViewState
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView
import app.common.ImageLoader
import app.common.ToastUtils2
import app.layoutres.AnimResources
import app.layoutres.AttrResources
import app.layoutres.IdRes
import app.layoutres.LayoutRes
import app.layoutres.StringRes
import app.route.RouterNavigator
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.net.URL
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

/**
 * Inherits config, context, showPleaseDialog, dismissDialog and colorPrimary from
 * PictureBaseActivity and uses them throughout, both directly and from the inner adapter. It also
 * handles clicks on the title-bar buttons itself.
 */
class MyPictureExternalPreviewActivity : PictureBaseActivity(), View.OnClickListener {
    /**
     * Measured once in initWidgets and read only by the auto-scale branch of instantiateItem.
     */
    private var screenWidth: Int = 0
    private var screenHeight: Int = 0
    private var leftBackButton: ImageButton? = null
    private set
    private var titleText: TextView? = null
    private set
    private var viewPager: PreviewViewPager? = null
    /**
     * Backing list for the pager; SimpleFragmentAdapter.getCount reads its size directly. It is
     * filled once from the "previewSelectList" extra and shrunk by deletes, and any change needs
     * notifyDataSetChanged to reach the pager.
     */
    private val previewList = mutableListOf<LocalMedia>()
    /**
     * Index that the title text, the menu save action and the permission result refer to. It
     * starts from the "position" extra and is updated by onPageSelected and by the delete button.
     */
    private var position: Int = 0
    private var adapter: SimpleFragmentAdapter? = null
    /**
     * Path of the item being saved, with everything from the first "?" removed; for example
     * "a.jpg?x=1" becomes "a.jpg". It is set by loadMedia, the long-press handlers and the
     * permission result. The save methods read it, and showSaveConfirmDialog refuses to open while
     * it is empty.
     */
    private var currentPath: String? = null
    /**
     * MIME type of the pending save, with JPG variants mapped to "image/jpeg". It supplies the
     * file suffix in the pre-Q paths and the MIME_TYPE column on Android Q.
     */
    private var mimeType: String? = null
    private var deleteButton: ImageButton? = null
    private set
    private var menuButton: ImageButton? = null
    private set
    private var titleBar: View? = null
    /**
     * Comes from the "type" extra. Values 1, 2 and 3 choose which delete event the menu posts.
     * Value 1 also turns remote saves into download tasks when the menu is shown, and keeps the
     * screen open after a successful delete.
     */
    private var previewType: Int = 0
    /**
     * destroyItem evicts a cached page view only while the cache holds more than this many
     * entries.
     */
    private val maxCacheSize = 20
    /**
     * Created lazily on first access by the viewModels delegate, through a factory built on the
     * application's repository. The cast fails with ClassCastException if the application is not a
     * MyApp.
     */
    private val filesVm: FilesVm by viewModels {
        FilesVmFactory((application as MyApp).repository)
    }

    /**
     * Picks the path to display or save, checking the flags in this order. A cut but uncompressed
     * item gives cutPath, and any compressed item gives compressPath. Otherwise a sandbox item
     * gives androidQToPath, and everything else gives path. For example, an item that is both cut
     * and compressed resolves to compressPath.
     */
    private fun getMediaPath(media: LocalMedia): String =
        if (media.isCut && !media.isCompressed) {
            media.cutPath
        } else if (media.isCompressed || (media.isCut && media.isCompressed)) {
            media.compressPath
        } else if (media.isToSandboxPath) {
            media.androidQToPath
        } else {
            media.path
        }

    /**
     * Called from loadMedia's background task instead of showLoadingImage when remote saves become
     * downloads. A null path returns null, which onSuccessful reports as an error. Otherwise it
     * records a FileTransferInfo through filesVm and starts the download in the insert callback.
     * It returns "1", which onSuccessful treats as a result that needs no toast.
     */
    private fun addDownloadTask(path: String?): String? {
        val targetPath = path ?: return null
        // Appending the current milliseconds gives repeated downloads of one path distinct ids;
        // for example, "x/a.jpg" at 1000 ms gives "x/a.jpg1000".
        val id = targetPath + System.currentTimeMillis()
        ToastUtils2.showResult("已加入到传输列表", true)
        // Whether the path contains "storage.example" is passed both into the stored record and to
        // startDownload.
        filesVm.insert(FileTransferInfo(id, "", 0, "",
            "", "", "",
            "", targetPath.contains("storage.example"),
            targetPath, 0.toLong(), true)){
            DownloadService().startDownload(true, targetPath, id, targetPath.contains("storage.example"))
        }
        return "1"
    }

    /**
     * Loads the full image for a page once it is available. The query-free path is written back
     * into lMedia and isOriginal is cleared. When loading finishes, the callback dismisses the
     * progress dialog, hides the original-image label and sets isCache, so a later instantiateItem
     * loads the query-free path directly. imageView must be non-null because of the !! below;
     * callers that pass a null lMedia never reach this method.
     */
    private fun loadPreviewImage(
        path: String,
        lMedia: LocalMedia?,
        imageView: PhotoView?,
        longImageView: SubsamplingScaleImageView?,
        originalTextView: TextView?
    ) {
        // Without a "?", paths[0] is the whole string.
        val paths = path.split("?")
        lMedia?.path = paths[0]
        lMedia?.isOriginal = false
        PictureSelectionConfig.imageEngine.loadImage(this.context, paths[0], imageView!!, longImageView,
            object : OnImageCompleteCallback {
                override fun onShowLoading() {
                }

                override fun onHideLoading() {
                    dismissDialog()
                    originalTextView?.visibility = View.GONE
                    lMedia?.isCache = true
                }
            }
        )
    }

    /**
     * Common entry point for saving an item. A null path does nothing. Remote paths are fetched on
     * the IO pool while a progress dialog shows. Local paths are copied into the gallery, through
     * MediaStore on Android Q and later or as a plain file copy before that. mimeType is refreshed
     * only when lMedia is given; otherwise the value set by the caller, or left by an earlier
     * save, is used.
     */
    private fun loadMedia(
        path: String?,
        lMedia: LocalMedia?,
        imageView: PhotoView?,
        longImageView: SubsamplingScaleImageView?,
        originalTextView: TextView?
    ) {
        if (path == null) return

        currentPath = path.split("?")[0]
        if (lMedia != null) {
            // Remote items with no stored MIME type get one guessed from lMedia.path.
            var mimeType = if (PictureMimeType.isHasHttp(path) && TextUtils.isEmpty(lMedia.mimeType)) {
                PictureMimeType.getImageMimeType(lMedia.path)
            } else {
                lMedia.mimeType
            }
            mimeType = if (PictureMimeType.isJPG(mimeType)) "image/jpeg" else mimeType
            this.mimeType = mimeType
        }

        if (PictureMimeType.isHasHttp(currentPath)) {
            showPleaseDialog()
            PictureThreadUtils.executeByIo(object : PictureThreadUtils.SimpleTask<String>() {
                override fun doInBackground(): String? {
                    // previewType 1 combined with the "showMenu" extra queues a transfer through
                    // addDownloadTask instead of downloading into the gallery here.
                    if (previewType == 1 && intent.getBooleanExtra("showMenu", false)) {
                        return addDownloadTask(currentPath)
                    }
                    return showLoadingImage(currentPath)
                }

                override fun onSuccess(result: String?) {
                    if (lMedia != null) {
                        // With a media item, the page reloads its full image and
                        // loadPreviewImage's callback dismisses the dialog. Without one (the menu
                        // and permission paths), there is no page view to refresh, so the dialog
                        // is dismissed here.
                        loadPreviewImage(path, lMedia, imageView, longImageView, originalTextView)
                    } else {
                        dismissDialog()
                    }
                    PictureThreadUtils.cancel(PictureThreadUtils.getIoPool())
                    onSuccessful(result)
                }
            })
        } else {
            if (SdkVersionUtils.isQ()) {
                val uri = if (PictureMimeType.isContent(currentPath)) {
                    currentPath?.toUri()
                } else {
                    currentPath?.let { File(it).toUri() }
                }
                uri?.let { savePictureAlbumAndroidQ(it) }
            } else {
                savePictureAlbum()
            }
        }
    }

    /**
     * Asks for confirmation before saving, and on commit passes its arguments unchanged to
     * loadMedia. It returns without showing anything while finishing, for a video, or when
     * currentPath is empty, so callers must set currentPath first. Both buttons check isFinishing
     * before dismissing the dialog.
     */
    private fun showSaveConfirmDialog(
        isVideo: Boolean,
        path: String?,
        lMedia: LocalMedia?,
        imageView: PhotoView?,
        longImageView: SubsamplingScaleImageView?,
        originalTextView: TextView?
    ) {
        if (isFinishing || TextUtils.isEmpty(currentPath) || isVideo) return

        val dialog = PictureCustomDialog(this.context, LayoutRes.picture_wind_base_dialog)
        val btnCancel = dialog.findViewById<Button>(IdRes.btn_cancel)
        val btnCommit = dialog.findViewById<Button>(IdRes.btn_commit)
        val tvTitle = dialog.findViewById<TextView>(IdRes.tvTitle)
        val tvContent = dialog.findViewById<TextView>(IdRes.tv_content)

        tvTitle.text = getString(StringRes.picture_prompt)
        tvContent.text = getString(StringRes.picture_prompt_content)

        btnCancel.setOnClickListener {
            if (!isFinishing) dialog.dismiss()
        }

        btnCommit.setOnClickListener {
            loadMedia(path, lMedia, imageView, longImageView, originalTextView)
            if (!isFinishing) dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Prepares a SubsamplingScaleImageView for local long images, with quick-scale and zoom
     * enabled and a 100 ms double-tap zoom. The image opens with an initial state of scale 0
     * centred at point (0, 0) with orientation 0.
     */
    private fun displayLongPic(uri: Uri, view: SubsamplingScaleImageView) {
        view.apply {
            setQuickScaleEnabled(true)
            setZoomEnabled(true)
            setDoubleTapZoomDuration(100)
            setMinimumScaleType(2)
            setDoubleTapZoomDpi(2)
            setImage(ImageSource.uri(uri), ImageViewState(0f, PointF(0f, 0f), 0))
        }
    }

    /**
     * Runs after finish() on every close path, so the given animations apply to this activity's
     * exit transition.
     */
    private fun exitAnimation() {
        overridePendingTransition(
            AnimResources.picture_anim_fade_in,
            PictureSelectionConfig.windowAnimationStyle.activityPreviewExitAnimation)
    }

    /**
     * Besides closing, this drops the adapter's cached page views and resets
     * PictureSelectionConfig's shared state.
     */
    override fun finish() {
        super.finish()
        adapter?.clear()
        PictureSelectionConfig.destroy()
    }

    override fun getResourceId(): Int {
        return LayoutRes.my_picture_activity_external_preview
    }

    /**
     * Each style value is applied only when it is non-zero, so a zero keeps the layout's default.
     * Without a style, the title bar takes its colour from the picture_ac_preview_title_bg theme
     * attribute, or colorPrimary when that attribute resolves to 0. The ?. calls skip any view
     * that has not been bound yet.
     */
    override fun initPictureSelectorStyle() {
        val style = PictureSelectionConfig.style
        if (style != null) {
            style.pictureTitleTextColor.takeIf { it != 0 }?.let {
                titleText?.setTextColor(it)
            }
            style.pictureTitleTextSize.takeIf { it != 0 }?.let {
                titleText?.textSize = it.toFloat()
            }
            PictureSelectionConfig.style?.pictureLeftBackIcon?.takeIf { it != 0 }?.let {
                leftBackButton?.setImageResource(it)
            }
            PictureSelectionConfig.style?.pictureExternalPreviewDeleteStyle?.takeIf { it != 0 }?.let {
                deleteButton?.setImageResource(it)
            }
            PictureSelectionConfig.style?.pictureTitleBarBackgroundColor?.takeIf { it != 0 }?.let {
                titleBar?.setBackgroundColor(it)
            }
        } else {
            AttrsUtils.getTypeValueColor(this.context,
                AttrResources.picture_ac_preview_title_bg).takeIf { it != 0 }?.let {
                titleBar?.setBackgroundColor(it)
            } ?: run {
                titleBar?.setBackgroundColor(colorPrimary)
            }
        }
    }

    /**
     * The title shows a 1-based page number over the list size; for example, position 0 in a
     * five-item list gives arguments 1 and 5. The adapter is created here, after previewList and
     * position are filled, because it reads both. Each call adds another page-change listener to
     * the pager.
     */
    fun initViewPageAdapterData() {
        titleText?.text = getString(StringRes.picture_preview_image_num, position + 1, previewList.size)
        adapter = SimpleFragmentAdapter()
        viewPager?.adapter = adapter
        viewPager?.currentItem = position
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Not used
            }

            // Keeps the title and the activity's position in step with the page the user swipes
            // to.
            override fun onPageSelected(position: Int) {
                titleText?.text = getString(StringRes.picture_preview_image_num, position + 1, previewList.size)
                this@MyPictureExternalPreviewActivity.position = position
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Not used
            }
        })
    }

    /**
     * Registers with EventBus first so delete results reach onMainEvent, and onDestroy
     * unregisters. Views are bound and extras read before initViewPageAdapterData, which needs
     * previewList and position. An absent or empty list leaves the pager with zero pages.
     */
    override fun initWidgets() {
        super.initWidgets()
        EventBus.getDefault().register(this)
        titleBar = findViewById(IdRes.titleBar)
        // The "noTitleBar" extra hides the whole title bar, including the back, delete and menu
        // buttons.
        if (intent.getBooleanExtra("noTitleBar", false)) {
            titleBar?.visibility = View.GONE
        }
        titleText = findViewById(IdRes.picture_title)
        leftBackButton = findViewById(IdRes.left_back)
        deleteButton = findViewById(IdRes.ib_delete)
        menuButton = findViewById(IdRes.ib_menu)
        viewPager = findViewById(IdRes.preview_pager)
        position = intent.getIntExtra("position", 0)
        previewType = intent.getIntExtra("type", 0)
        screenWidth = ScreenUtils.getScreenWidth(this.context)
        screenHeight = ScreenUtils.getScreenHeight(this.context)

        intent.getParcelableArrayListExtra<LocalMedia>("previewSelectList")?.let { selectList ->
            if (!selectList.isEmpty()) {
                previewList += selectList
            }
        }

        leftBackButton?.setOnClickListener(this)
        deleteButton?.setOnClickListener(this)
        menuButton?.setOnClickListener(this)

        PictureSelectionConfig.style?.let {
            // The delete button shows only when a style exists and its
            // pictureExternalPreviewGonePreviewDelete flag is true; without a style it stays
            // hidden.
            deleteButton?.visibility = if (it.pictureExternalPreviewGonePreviewDelete) View.VISIBLE else View.GONE
        } ?: run {
            deleteButton?.visibility = View.GONE
        }
        // The menu button is shown only when the "showMenu" extra is set.
        if (intent.getBooleanExtra("showMenu", false)) {
            menuButton?.visibility = View.VISIBLE
        } else {
            menuButton?.visibility = View.GONE
        }

        initViewPageAdapterData()
    }

    /**
     * Calls finish and exitAnimation after super, as the back button does.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        exitAnimation()
    }

    override fun onClick(v: View) {
        when (v.id) {
            IdRes.left_back -> {
                finish()
                exitAnimation()
            }
            // Removes the current item locally, drops its cached view and broadcasts the removed
            // index in the "position" extra for listeners of the delete_preview_position action.
            // An emptied list closes the screen through onBackPressed. Otherwise
            // notifyDataSetChanged rebuilds every page, because getItemPosition returns
            // POSITION_NONE.
            IdRes.ib_delete -> {
                if (previewList.isNotEmpty()) {
                    val index = viewPager!!.currentItem
                    previewList.removeAt(index)
                    adapter!!.removeCacheView(index)
                    val bundle = Bundle().apply {
                        putInt("position", index)
                    }
                    BroadcastManager.getInstance(this.context)
                        .action("com.luck.picture.lib.action.delete_preview_position")
                        .extras(bundle)
                        .broadcast()
                    if (previewList.isEmpty()) {
                        onBackPressed()
                        return
                    }
                    titleText?.text = getString(StringRes.picture_preview_image_num, position + 1, previewList.size)
                    position = index
                    adapter?.notifyDataSetChanged()
                }
            }
            IdRes.ib_menu -> {
                // The dialog callback receives the chosen action code. Code 4 saves
                // previewList[position], code 5 opens the "/student/SelectChildActivity" route
                // with "record" set to true, and code 6 asks for confirmation and then posts a
                // delete event.
                PicturePreviewDialog(this) {
                    when (it) {
                        4 -> {
                            // With permission granted, the save goes straight to loadMedia without
                            // the confirmation dialog. Passing null media and views means
                            // loadMedia keeps the current mimeType and only dismisses the dialog
                            // when done.
                            if (PermissionChecker.checkSelfPermission(this.context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                val media = previewList[position]
                                val path = getMediaPath(media)
                                loadMedia(path, null, null, null, null)
                            } else {
                                // Request code 1 sends the outcome to onRequestPermissionsResult,
                                // which then offers to save previewList[position].
                                PermissionChecker.requestPermissions(
                                    this,
                                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
                            }
                        }
                        5 -> {
                            RouterNavigator
                                .buildPostcard("/student/SelectChildActivity")
                                ?.withBoolean("record", true)
                                ?.navigation()
                        }
                        6 -> {
                            viewPager?.let { vp ->
                                messageDialogShow(this, "确定删除？") {
                                    showPleaseDialog()
                                    // Only previewType 1, 2 and 3 map to an event type; for any
                                    // other value nothing is posted.
                                    val type = when (previewType) {
                                        1 -> EventType.DELETE_PHOTO
                                        2 -> EventType.DELETE_HONOR_CLASS
                                        3 -> EventType.DELETE_HONOR_FAMILY
                                        else -> null
                                    }
                                     type?.let { t ->
                                         EventMessage(t.value, previewList[vp.currentItem].photoId).let { msg ->
                                             EventBus.getDefault().post(msg)
                                         }
                                     }
                                }
                            }
                        }
                    }
                }.show()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * EventBus delivers this on the main thread. Only DELETE_PHOTO_SUCCESS is handled, with data 1
     * meaning success. The progress dialog opened by the delete confirmation is dismissed on both
     * outcomes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainEvent(event: EventMessage) {
        when (event.type) {
            EventType.DELETE_PHOTO_SUCCESS.value -> {
                if (event.data == 1) {
                    ToastUtils2.showResult("删除成功", true)
                    // Type 1 removes the current page and stays open unless it was the last one;
                    // otherwise the screen closes.
                    if (previewType == 1 && previewList.size > 1) {
                        // The item is removed at the pager's current page, while the title below
                        // uses the position field.
                        previewList.removeAt(viewPager?.currentItem!!)
                        adapter?.notifyDataSetChanged()
                        titleText?.text = getString(StringRes.picture_preview_image_num, position + 1, previewList.size)
                    } else {
                        finish()
                        exitAnimation()
                    }
                } else {
                    ToastUtils2.showResult("删除失败", false)
                }
                dismissDialog()
            }
        }
    }

    /**
     * Every permission request here uses code 1, so this handles the download button, long-press
     * and menu save paths. Each grant recomputes the path from previewList[position], sets
     * currentPath without its query and opens the confirmation dialog with no media or views. Each
     * denial shows the permission toast.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1) {
            for (grantResult in grantResults) {
                if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    val grantedPath = getMediaPath(previewList[position])
                    currentPath = grantedPath.split("?")[0]
                    // ImageLoader.isVideoUrl decides whether this is a video, and
                    // showSaveConfirmDialog returns without showing anything for videos.
                    showSaveConfirmDialog(ImageLoader.isVideoUrl(currentPath),
                        grantedPath, null, null, null, null)
                } else {
                    ToastUtils.s(this.context, getString(StringRes.picture_jurisdiction))
                }
            }
        }
    }

    /**
     * A null or empty path shows the save-error toast. "1" comes from addDownloadTask and produces
     * no feedback. Any other value is passed to PictureMediaScannerConnection and shown in a toast
     * as the success text and the path on two lines, with trimIndent removing the shared
     * indentation.
     */
    private fun onSuccessful(path: String?) {
        if (TextUtils.isEmpty(path)) {
            ToastUtils.s(this.context, getString(StringRes.picture_save_error))
        } else {
            if (path != "1") {
                PictureMediaScannerConnection(this.context, path, null)
                ToastUtils.s(this.context, """
     ${getString(StringRes.picture_save_success)}
     $path
     """.trimIndent())
            }
        }
    }

    /**
     * Copies the local file at currentPath into the gallery on devices before Android Q, on the
     * calling thread. It writes into DCIM/Camera when external storage is mounted, or the app's
     * own Pictures directory otherwise. The !! on rootDir throws if getExternalFilesDir returns
     * null. The file name is an "IMG_" name from DateUtils followed by the suffix for mimeType.
     */
    fun savePictureAlbum() {
        val suffix = PictureMimeType.getLastImgSuffix(mimeType)
        val state = Environment.getExternalStorageState()

        val rootDir = if (state == Environment.MEDIA_MOUNTED) {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        } else {
            this.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        }

        if (rootDir != null && !rootDir.exists()) {
            rootDir.mkdirs()
        }

        val folderPath = if (!SdkVersionUtils.isQ() && state == Environment.MEDIA_MOUNTED) {
            "${rootDir!!.absolutePath}${File.separator}Camera${File.separator}"
        } else {
            rootDir!!.absolutePath
        }

        val folderFile = File(folderPath)
        if (!folderFile.exists()) {
            folderFile.mkdirs()
        }

        val newFileName = "${DateUtils.getCreateFileName("IMG_")}$suffix"
        val outFile = File(folderFile, newFileName)

        PictureFileUtils.copyFile(currentPath!!, outFile.absolutePath)
        onSuccessful(outFile.absolutePath)
    }

    /**
     * Saves a local item on Android Q and later by inserting a MediaStore image row under
     * DCIM/SampleApp. It then copies inputUri into that row on the IO pool. A failed insert shows
     * the error toast at once. A failed copy or exception returns "", which onSuccessful also
     * reports as an error.
     */
    fun savePictureAlbumAndroidQ(inputUri: Uri?) {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, DateUtils.getCreateFileName("IMG_"))
            // DATE_TAKEN is stored as the current time in milliseconds, converted to a string.
            put(MediaStore.Images.Media.DATE_TAKEN, ValueOf.toString(System.currentTimeMillis()))
            put(MediaStore.Images.Media.MIME_TYPE, mimeType)
            put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/SampleApp")
        }

        val outputUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

        if (outputUri == null) {
            ToastUtils.s(this.context, getString(StringRes.picture_save_error))
            return
        }

        PictureThreadUtils.executeByIo(object : PictureThreadUtils.SimpleTask<String>() {
            override fun doInBackground(): String {
                try {
                    val inputStream = PictureContentResolver
                        .getContentResolverOpenInputStream(this@MyPictureExternalPreviewActivity.context, inputUri)
                    val outputStream = PictureContentResolver
                        .getContentResolverOpenOutputStream(this@MyPictureExternalPreviewActivity.context, outputUri)
                    if (PictureFileUtils.writeFileFromIS(inputStream, outputStream)) {
                        return PictureFileUtils.getPath(this@MyPictureExternalPreviewActivity.context, outputUri) ?: ""
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return ""
            }

            override fun onSuccess(path: String?) {
                PictureThreadUtils.cancel(PictureThreadUtils.getIoPool())
                onSuccessful(path)
            }
        })
    }

    /**
     * Downloads a remote image into the gallery and returns the saved file's path, or null on
     * failure. It runs on the IO pool from loadMedia. On Android Q it gets the target Uri from
     * CameraFileUtils; earlier versions build a file in DCIM/Camera or the app's Pictures
     * directory as savePictureAlbum does. The output stream is opened before the network stream,
     * and both are closed in finally on every path.
     */
    fun showLoadingImage(urlPath: String?): String? {
        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null
        var outputUri: Uri? = null
        try {
            if (SdkVersionUtils.isQ()) {
                outputUri = CameraFileUtils.createImageUri(this.context, "", mimeType)
            } else {
                val suffix = PictureMimeType.getLastImgSuffix(mimeType)
                val state = Environment.getExternalStorageState()

                val rootDir = if (state == Environment.MEDIA_MOUNTED) {
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                } else {
                    this.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
                }

                if (!rootDir.exists()) {
                    rootDir.mkdirs()
                }

                val folderPath = if (state == Environment.MEDIA_MOUNTED) {
                    "${rootDir.absolutePath}${File.separator}Camera${File.separator}"
                } else {
                    rootDir.absolutePath
                }

                val folderFile = File(folderPath)
                if (!folderFile.exists()) {
                    folderFile.mkdirs()
                }

                val newFileName = "${DateUtils.getCreateFileName("IMG_")}$suffix"
                val outFile = File(folderFile, newFileName)
                outputUri = Uri.fromFile(outFile)
            }

            outputStream = PictureContentResolver.getContentResolverOpenOutputStream(this.context, outputUri)
            inputStream = URL(urlPath).openStream()
            return if (PictureFileUtils.writeFileFromIS(inputStream, outputStream)) {
                PictureFileUtils.getPath(this, outputUri)
            } else {
                null
            }
        } catch (e: Exception) {
            // On Android Q an exception removes the Uri created above before null is returned.
            if (SdkVersionUtils.isQ()) {
                MediaUtils.deleteUri(this.context, outputUri)
            }
            return null
        } finally {
            PictureFileUtils.close(inputStream)
            PictureFileUtils.close(outputStream)
        }
    }

    /**
     * Pager adapter over the outer previewList that keeps page views in a SparseArray keyed by
     * position, so revisiting a page reuses its view. Because getItemPosition returns
     * POSITION_NONE, every notifyDataSetChanged destroys and re-instantiates all pages, and the
     * listeners are bound again each time.
     */
    inner class SimpleFragmentAdapter : PagerAdapter() {
        private val viewCache = SparseArray<View>()

        override fun getCount(): Int = previewList.size

        override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

        fun clear() {
            viewCache.clear()
        }
        /**
         * The view is always detached from the pager, but leaves the cache only when the cache
         * holds more than maxCacheSize entries. For example, with 21 cached views, destroying page
         * 3 removes key 3 and leaves 20.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
            if (viewCache.size() > maxCacheSize) {
                viewCache.remove(position)
            }
        }

        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }

        /**
         * Returns the page view that isViewFromObject later matches by identity. A cached view is
         * reused as-is, and a new one is inflated and cached under its position.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val contentView = viewCache.get(position) ?: LayoutInflater.from(container.context)
                .inflate(LayoutRes.my_picture_image_preview, container, false).apply {
                    viewCache.put(position, this)
                }

            val imageView: PhotoView = contentView.findViewById(IdRes.preview_image)
            val longImageView: SubsamplingScaleImageView = contentView.findViewById(IdRes.longImg)
            val playButton: ImageView = contentView.findViewById(IdRes.iv_play)
            val originalTextView: TextView = contentView.findViewById(IdRes.tv_original)

            val media = previewList[position]

            // The sum below is the larger dimension times the smaller divided by the smaller, so
            // it equals the larger dimension, rounded up. For example, an 800x1200 item on a
            // 1080x2340 screen gives 1200. Because 1200 is below 2340, the height becomes 1200 +
            // 2340 = 3540 and the width becomes 1080. Items with a zero dimension keep their
            // layout.
            if (config.isAutoScalePreviewImage) {
                val width = media.width
                val height = media.height
                val widthToHeightRatio = min(width, height).toFloat()
                val heightToWidthRatio = max(height, width).toFloat()
                if (widthToHeightRatio > 0 && heightToWidthRatio > 0) {
                    val scalePreviewImageHeight = ceil((heightToWidthRatio * widthToHeightRatio / widthToHeightRatio).toDouble()).toInt()
                    val layoutParams = imageView.layoutParams as FrameLayout.LayoutParams
                    layoutParams.width = screenWidth
                    layoutParams.height = if (scalePreviewImageHeight < screenHeight) scalePreviewImageHeight + screenHeight else scalePreviewImageHeight
                    layoutParams.gravity = Gravity.CENTER
                }
            }

            val pathMedia = getMediaPath(media)
            val isHttp = PictureMimeType.isHasHttp(pathMedia)
            if (isHttp) {
                // A display path with a query part counts as not yet showing the original; for
                // example, "a.jpg?x" splits into two parts.
                media.isOriginal = pathMedia.split("?").size > 1
                if (media.isOriginal) {
                    if (originalTextView.visibility == View.GONE) {
                        originalTextView.visibility = View.VISIBLE
                    }
                    // Show the original image directly once Glide can return a file for it
                    Thread {
                        try {
                            val cacheFile = Glide.with(context)
                                .asFile()
                                .load(pathMedia.split("?")[0])
                                .apply(RequestOptions().skipMemoryCache(true))
                                .submit()
                                .get()
                            if (cacheFile != null) {
                                media.isCache = true
                                if (originalTextView.visibility == View.VISIBLE) {
                                    lifecycleScope.launch {
                                        originalTextView.visibility = View.GONE
                                    }
                                }
                                lifecycleScope.launch {
                                    loadPreviewImage(pathMedia, media, imageView, longImageView, originalTextView)
                                }
                            } else {
                                media.isCache = false
                            }
                        } catch (e: Exception) {
                            media.isCache = false
                            e.printStackTrace()
                        }
                    }.start()
                } else {
                    if (originalTextView.visibility == View.VISIBLE) {
                        originalTextView.visibility = View.GONE
                    }
                }
            } else {
                if (originalTextView.visibility == View.VISIBLE) {
                    originalTextView.visibility = View.GONE
                }
            }

            // Remote items with no stored MIME type get one guessed from media.path, as in
            // loadMedia.
            val mimeType = if (isHttp && TextUtils.isEmpty(media.mimeType)) {
                PictureMimeType.getImageMimeType(media.path)
            } else {
                media.mimeType
            }

            val isVideo = PictureMimeType.isHasVideo(mimeType)
            playButton.visibility = if (isVideo) View.VISIBLE else View.GONE

            val isGif = PictureMimeType.isGif(mimeType)
            val isLongImage = MediaUtils.isLongImg(media)

            if ((isGif || isVideo) && originalTextView.visibility == View.VISIBLE) {
                originalTextView.visibility = View.GONE
            }

            // Long images other than GIFs use the subsampling view; everything else uses the
            // PhotoView.
            imageView.visibility = if (isLongImage && !isGif) View.GONE else View.VISIBLE
            longImageView.visibility = if (isLongImage && !isGif) View.VISIBLE else View.GONE

            // Only uncompressed GIFs use the animated loader; a compressed GIF falls through to
            // the normal image path.
            if (isGif && !media.isCompressed) {
                PictureSelectionConfig.imageEngine?.loadAsGifImage(this@MyPictureExternalPreviewActivity.context, pathMedia, imageView)
            } else {
                PictureSelectionConfig.imageEngine?.let { imageEngine ->
                    if (isHttp) {
                        // A cached item loads its query-free path. A video loads its path with the
                        // last three characters replaced by "jpg", so "clip.mp4" becomes
                        // "clip.jpg", while paths of three characters or fewer stay unchanged.
                        // Anything else loads the full path, query included.
                        val imagePath = when {
                            media.isCache -> pathMedia.split("?")[0]
                            isVideo -> {
                                val path = pathMedia.split("?")[0]
                                if (path.length > 3) {
                                    path.substring(0, path.length - 3) + "jpg"
                                } else {
                                    path
                                }
                            }
                            else -> pathMedia
                        }
                        PictureSelectionConfig.imageEngine.loadImage(contentView.context, imagePath, imageView, longImageView, object : OnImageCompleteCallback {
                            override fun onShowLoading() {
                                val cur = viewPager!!.currentItem
                                // Pages preloaded beside the visible one do not open the progress
                                // dialog, because their path differs from the current page's
                                // media.path.
                                if (TextUtils.equals(pathMedia, previewList[cur].path)) {
                                    showPleaseDialog()
                                }
                            }

                            override fun onHideLoading() {
                                dismissDialog()
                            }
                        })
                    } else {
                        // Local long images go to displayLongPic as content or file Uris; other
                        // local images use the engine's simple load.
                        if (isLongImage) {
                            val uri = if (PictureMimeType.isContent(pathMedia)) pathMedia.toUri() else File(pathMedia).toUri()
                            displayLongPic(uri, longImageView)
                        } else {
                            imageEngine.loadImage(contentView.context, pathMedia, imageView)
                        }
                    }
                }
            }

            // A tap on either image view closes the preview.
            imageView.setOnViewTapListener { _, _, _ ->
                finish()
                exitAnimation()
            }
            longImageView.setOnClickListener {
                finish()
                exitAnimation()
            }
            // Tapping the original-image label loads the full image through loadPreviewImage,
            // whose callback hides the label again.
            originalTextView.setOnClickListener {
                showPleaseDialog()
                loadPreviewImage(pathMedia, media, imageView, longImageView, originalTextView)
            }
            if (isVideo) {
                contentView.findViewById<View>(IdRes.iv_download).visibility = View.GONE
            }

            // With permission granted, this saves the page's own path straight away, with no
            // confirmation dialog. Without permission the request goes out, and its result offers
            // to save previewList[position], which may be a different page.
            contentView.findViewById<View>(IdRes.iv_download).setOnClickListener {
                if (PermissionChecker.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    loadMedia(pathMedia, media, imageView, longImageView, originalTextView)
                } else {
                    PermissionChecker.requestPermissions(
                        this@MyPictureExternalPreviewActivity,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
                }
            }
            // Long-press saving for non-video pages only, and only when
            // config.isNotPreviewDownload is true. currentPath and mimeType are set before the
            // dialog because showSaveConfirmDialog checks currentPath and the save needs mimeType.
            // Returning true consumes the long press either way.
            if (!isVideo) {
                longImageView.setOnLongClickListener {
                    if (config.isNotPreviewDownload) {
                        if (PermissionChecker.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            currentPath = pathMedia.split("?")[0]
                            val imageMimeType = if (PictureMimeType.isHasHttp(pathMedia) && TextUtils.isEmpty(media.mimeType)) {
                                PictureMimeType.getImageMimeType(media.path)
                            } else {
                                media.mimeType
                            }
                            this@MyPictureExternalPreviewActivity.mimeType = if (PictureMimeType.isJPG(imageMimeType)) "image/jpeg" else imageMimeType
                            showSaveConfirmDialog(isVideo, pathMedia, media, imageView, longImageView, originalTextView)
                        } else {
                            PermissionChecker.requestPermissions(
                                this@MyPictureExternalPreviewActivity,
                                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
                        }
                    }
                    true
                }

                // Same save flow as the long-image view above, for the PhotoView.
                imageView.setOnLongClickListener {
                    if (config.isNotPreviewDownload) {
                        if (PermissionChecker.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            currentPath = pathMedia.split("?")[0]
                            val imageMimeType = if (PictureMimeType.isHasHttp(pathMedia) && TextUtils.isEmpty(media.mimeType)) {
                                PictureMimeType.getImageMimeType(media.path)
                            } else {
                                media.mimeType
                            }
                            this@MyPictureExternalPreviewActivity.mimeType = if (PictureMimeType.isJPG(imageMimeType)) "image/jpeg" else imageMimeType
                            showSaveConfirmDialog(isVideo, pathMedia, media, imageView, longImageView, originalTextView)
                        } else {
                            PermissionChecker.requestPermissions(
                                this@MyPictureExternalPreviewActivity,
                                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
                        }
                    }
                    true
                }
            }
            // A configured customVideoPlayCallback receives the media item. Otherwise the built-in
            // video activity starts with the path in the "videoPath" extra and request code 166.
            playButton.setOnClickListener {
                val customVideoPlayCallback = PictureSelectionConfig.customVideoPlayCallback
                if (customVideoPlayCallback != null) {
                    customVideoPlayCallback.startPlayVideo(media)
                } else {
                    val intent = Intent()
                    val bundle = Bundle().apply {
                        putString("videoPath", pathMedia)
                    }
                    intent.putExtras(bundle)
                    JumpUtils.startPictureVideoPlayActivity(container.context, bundle, 166)
                }
            }

            // The view is added at index 0 of the container before it is returned as the page
            // object.
            container.addView(contentView, 0)
            return contentView
        }

        /**
         * SparseArray.removeAt takes an index into the keys in ascending order, not a key, and the
         * guard only checks that index against the cache size. For example, with keys {0, 2, 5},
         * removeCacheView(1) removes the view stored under key 2.
         */
        fun removeCacheView(position: Int) {
            if (position < viewCache.size()) {
                viewCache.removeAt(position)
            }
        }
    }
}
