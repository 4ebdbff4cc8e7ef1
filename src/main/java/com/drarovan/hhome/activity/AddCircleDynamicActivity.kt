/*
 * Lets the user write a post for a circle with text plus either up to nine images or one video,
 * then publish it. Picked media sit in mItems and are shown by a multi-type adapter, where a
 * LineItem acts as the add tile and a video switches the screen to a banner view. On publish, each
 * media item is uploaded in turn by uploadDynamicFile, and the results are gathered in
 * mUploadList. createDynamic then sends their file names with the text through CirclePresenter.
 * Videos of 10 MB or more are first compressed by FFmpeg, and CustomRxFFmpegSubscriber resumes
 * through mTempVideo when compression finishes.
 */
package com.drarovan.hhome.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.drakeet.multitype.MultiTypeAdapter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.yancy.yykit.dialog.MessageDialog
import com.yancy.yykit.utils.ClickKit
import com.yancy.yykit.utils.DensityUtils
import com.yancy.yykit.utils.ToastKit
import com.drarovan.hhome.R
import com.drarovan.hhome.binder.AddItemViewBinder
import com.drarovan.hhome.binder.ImageItemViewBinder
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.model.FileModel
import com.drarovan.hhome.model.item.LineItem
import com.drarovan.hhome.presenter.CirclePresenter
import com.drarovan.hhome.presenter.FilePresenter
import com.drarovan.hhome.utils.BundleAssetReader
import com.drarovan.hhome.utils.ImageLoader
import com.drarovan.hhome.utils.KeyboardUtils
import com.drarovan.hhome.utils.PictureHelper
import com.drarovan.hhome.utils.SpaceItemDecoration
import com.drarovan.hhome.utils.UploadDialogManager
import com.drarovan.hhome.utils.UploadProgress

import app.common.Logger

import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber

import kotlinx.android.synthetic.main.activity_add_circle_dynamic.*

import java.io.File

class AddCircleDynamicActivity : BaseActivity() {

    /**
     * Position in mItems of the file now uploading, which the success callback reads to pick the
     * next file.
     */
    private var mUpdateIndex = 0
    /**
     * Media whose compression is running, held so onFinish can show it once the compressed file
     * exists.
     */
    private var mTempVideo: LocalMedia? = null

    private val mCircleId by lazy { intent.getStringExtra("circleId") }
    private val mFilePresenter by lazy { FilePresenter(this) }
    private val mCirclePresenter by lazy { CirclePresenter(this) }
    private val mItems by lazy { ArrayList<Any>() }
    private val mAdapter by lazy { MultiTypeAdapter(mItems) }
    private val mUploadDialogManager by lazy { UploadDialogManager() }
    /**
     * Server results in upload order; their file names are what createDynamic sends.
     */
    private val mUploadList by lazy { ArrayList<FileModel>() }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_circle_dynamic
    }

    override fun onContentChanged() {
        super.onContentChanged()
        tv_toolbar_title.text = "发布动态"
        mAdapter.register(LocalMedia::class.java, ImageItemViewBinder {
            // A full grid of nine has no add tile, so one is appended before the removal. For
            // example, deleting index 3 of nine images gives eight images plus the tile.
            if (mItems.size == 9 && mItems[8] !is LineItem) {
                mItems.add(LineItem())
            }
            mItems.removeAt(it)
            mAdapter.notifyDataSetChanged()
        })
        mAdapter.register(LineItem::class.java, AddItemViewBinder {
            openGallery()
        })
        recycler_view.adapter = mAdapter
        // Spacing of 20dp, converted to pixels for the decoration.
        recycler_view.addItemDecoration(SpaceItemDecoration(2, DensityUtils.dp2px(this, 20f).toInt(), 3))
        ClickKit.onClick(rl_video) {
            openGallery()
        }
        // Removing the video returns to an empty image grid holding only the add tile, and drops
        // any earlier upload results.
        ClickKit.onClick(iv_video_delete) {
            recycler_view.visibility = View.VISIBLE
            rl_video.visibility = View.GONE
            mItems.clear()
            mUploadList.clear()
            mItems.add(LineItem())
            mAdapter.notifyDataSetChanged()
        }
        // The screen starts with just the add tile.
        mItems.add(LineItem())
        mAdapter.notifyDataSetChanged()
    }

    private fun addVideo(media: LocalMedia) {
        recycler_view.visibility = View.GONE
        rl_video.visibility = View.VISIBLE
        mItems.clear()
        mUploadList.clear()
        mItems.add(media)
        mAdapter.notifyDataSetChanged()
        // androidQToPath wins when set, and for a compressed video it points at the temp file.
        var path = media.androidQToPath
        if (path.isNullOrEmpty()) {
            path = media.path
        }
        // Stops any FFmpeg run still in progress before the video is shown.
        RxFFmpegInvoke.getInstance().onCancel()
        // frameOf(0L) makes the banner show the video's first frame.
        ImageLoader.with(this).load(path).centerCrop().apply(RequestOptions.frameOf(0L))
                .placeholder(R.drawable.ic_default_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv_video_banner)
    }

    private fun createDynamic() {
        showLoad()
        val content = edit_content.text.toString().trim()
        // The post goes ahead if it has either uploaded files or non-blank text.
        if (mUploadList.isEmpty() && content.isEmpty()) {
            ToastKit.show("请填写内容")
            return
        }
        // The file names are copied in upload order; a null fileName throws here.
        addSubscribe(mCirclePresenter.addDynamic(mCircleId, content, ArrayList<String>(mUploadList.size).apply {
            mUploadList.forEach {
                this.add(it.fileName!!)
            }
        }).doFinally {
            hideLoad()
        }.subscribe({
            // On success, this screen closes and the detail screen opens with the returned result.
            finish()
            DynamicDetailActivity.start(this, it, mCircleId)
        }, {
            ErrorHandler.handle(it, this)
        }))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_action, menu)
        val spannableStringBuilder = SpannableStringBuilder("发布")
        spannableStringBuilder.setSpan(ForegroundColorSpan(Color.parseColor("#3878B8")), 0, spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        menu.findItem(R.id.action).title = spannableStringBuilder
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.action -> {
                KeyboardUtils.hideKeyboard(layout_container)
                val content = edit_content.text.toString().trim()
                // This is true whenever any LocalMedia is in mItems, images included. So any post
                // with media is uploaded first, and only text-only posts go straight to
                // createDynamic.
                val isVideo = mItems.filterIsInstance<LocalMedia>().isNotEmpty()
                if (isVideo) {
                    uploadDynamicFile(0)
                } else {
                    if (content.isEmpty()) {
                        ToastKit.show("请填写内容")
                    } else {
                        createDynamic()
                    }
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun openGallery() {
        PictureHelper.create(this, PictureMimeType.ofAll())
                .isWithVideoImage(false)
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(9)
                .videoMaxSecond(300)
                .selectionMedia(mItems.filterIsInstance<LocalMedia>())
                .maxVideoSelectNum(1)
                .forResult(REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val selectList = PictureSelector.obtainMultipleResult(data)
                // The first selected item's mime type alone decides between the video path and the
                // image path.
                val type = PictureMimeType.isHasVideo(selectList[0].mimeType)
                if (type) {
                    val media = selectList[0]
                    val path = media.androidQToPath.takeIf {
                        !it.isNullOrEmpty()
                    } ?: media.path
                    // Integer division yields whole megabytes. For example, 15,728,640 bytes gives
                    // 15 and is compressed, while 10,485,759 bytes gives 9 and is shown directly.
                    val size = media.size / 1024 / 1024
                    // Videos of 10 MB or more are compressed into a temp file first
                    if (size < 10) {
                        addVideo(media)
                    } else {
                        val imageInfo = BundleAssetReader.getImageInfo(path)
                        // Missing dimensions fall back to 0. The width < height result is passed
                        // to compressVideo as a flag.
                        val width = (imageInfo["width"]?.toString() ?: "0").toInt()
                        val height = (imageInfo["height"]?.toString() ?: "0").toInt()
                        showLoad()
                        // The output goes to a timestamped temp file, and androidQToPath is
                        // repointed at it, so both the banner and the upload later use the
                        // compressed file.
                        val filePath = File(BundleAssetReader.getDirectory(this), "temp_${System.currentTimeMillis()}.mp4")
                        media.androidQToPath = filePath.path
                        BundleAssetReader.compressVideo(CustomRxFFmpegSubscriber(), path, media.androidQToPath, width < height)
                        mTempVideo = media
                    }
                } else {
                    recycler_view.visibility = View.VISIBLE
                    rl_video.visibility = View.GONE
                    mItems.clear()
                    mUploadList.clear()
                    mItems.addAll(selectList)
                    // The add tile is appended only while there is room for more images.
                    if (mItems.size < 9) {
                        mItems.add(LineItem())
                    }
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * It is an inner class so the callbacks can reach the activity's loading dialog and addVideo.
     */
    inner class CustomRxFFmpegSubscriber : RxFFmpegSubscriber() {
        override fun onCancel() {
            hideLoad()
        }

        override fun onError(message: String?) {
            hideLoad()
        }

        override fun onFinish() {
            hideLoad()
            // This depends on mTempVideo having been set in onActivityResult for the current
            // compression.
            addVideo(mTempVideo!!)
        }

        override fun onProgress(progress: Int, progressTime: Long) {
            Logger.debug("AddCircleDynamicActivity", "压缩$progress")
        }
    }

    // Uploads the selected media one by one, then creates the dynamic
    private fun uploadDynamicFile(index: Int) {
        // Index 0 starts a fresh run, so results from an earlier attempt are not sent twice.
        if (index == 0) {
            mUploadList.clear()
        }
        mUpdateIndex = index
        val selectList = mItems.filterIsInstance<LocalMedia>()
        // Indexing mItems directly relies on the LocalMedia entries coming before any LineItem.
        // The count of files comes from the filtered selectList.
        val media = mItems[index] as LocalMedia
        var isImage = true
        // Images upload their compressPath, while videos use the same path choice as addVideo.
        var path = media.compressPath
        if (PictureMimeType.isHasVideo(media.mimeType)) {
            isImage = false
            path = media.androidQToPath.takeIf {
                !it.isNullOrEmpty()
            } ?: media.path
        }
        val disposable = mFilePresenter.upload(File(path), object : UploadProgress.Listener {
            override fun onStart() {
            }

            override fun onProgress(progress: Int) {
                // Only a video reports percentage progress to the dialog; for images the dialog
                // shows a count of files.
                if (!isImage) {
                    mUploadDialogManager.setTotal(100)
                    mUploadDialogManager.setCurrent(progress)
                }
            }

            override fun onFinish() {

            }
        }).subscribe({
            Logger.debug("AddCircleDynamicActivity", it.toString())
            mUploadList.add(it)
            // This is a chain, not a loop. With three images, success at 0 starts 1, and success
            // at 1 starts 2. At 2 the check 3 < 3 fails, so the dialog closes and the post is
            // created.
            if (mUpdateIndex + 1 < selectList.size) {
                uploadDynamicFile(mUpdateIndex + 1)
            } else {
                mUploadDialogManager.dismiss()
                createDynamic()
            }
        }, {
            // An error ends the chain, and any results already in mUploadList stay until the next
            // run clears them at index 0.
            mUploadDialogManager.dismiss()
            ErrorHandler.handle(it, this)
        })
        addSubscribe(disposable)
        // The dialog is shown again for each file. Cancelling disposes only the current upload,
        // and since its success callback then never runs, no later file starts.
        mUploadDialogManager.show(this, object : UploadDialogManager.UploadDialogListener {
            override fun onCancel() {
                disposable.dispose()
            }
        })
        if (isImage) {
            // For images this shows the position among all files; for example, the second of three
            // shows 1 of 3.
            mUploadDialogManager.setTotal(selectList.size)
            mUploadDialogManager.setCurrent(mUpdateIndex)
        } else {
            mUploadDialogManager.setTotal(100)
            mUploadDialogManager.setCurrent(0)
        }
    }


    override fun onBackPressed() {
        // Leaving is confirmed first. Only the positive button calls the superclass back handling,
        // which closes the screen.
        MessageDialog(this).apply {
            setMessage("确认退出编辑？")
            setNegativeButton("取消")
            setPositiveButton("确定") {
                super.onBackPressed()
                true
            }
            show()
        }
    }

    companion object {

        /**
         * It matches the picker's result in onActivityResult.
         */
        private const val REQUEST_CODE = 0x01

        /**
         * The id travels in the "circleId" extra, which mCircleId reads lazily.
         */
        fun start(context: Context, circleId: String) {
            val intent = Intent(context, AddCircleDynamicActivity::class.java)
            intent.putExtra("circleId", circleId)
            context.startActivity(intent)
        }
    }
}
