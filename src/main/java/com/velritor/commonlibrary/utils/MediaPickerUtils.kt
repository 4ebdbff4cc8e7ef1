/*
 * Collects the media helpers built around the picture selector: compressing an image, halving a
 * video on a worker thread, building the picker theme, choosing which path of a picked item to
 * use, a permission chain that ends by opening the gallery or camera, and launching the external
 * preview screen. The picker path runs checkPermissionsThenPick, then CameraPermissionCallback,
 * then requestStoragePermissions, then StoragePermissionCallback. Only when every requested
 * permission is granted does it reach openPicker, which returns its results through the caller's
 * launcher. Both preview methods build LocalMedia lists and pass them to
 * MyPictureExternalPreviewActivity through intent extras.
 */
package com.velritor.commonlibrary.utils

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import app.common.Logger
import app.common.ToastUtils2
import app.layoutres.AnimResources
import app.layoutres.DrawableRes2
import res.PictureRes
import video.VideoScaler
import com.velritor.commonlibrary.activity.MyPictureExternalPreviewActivity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.R
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.photoId
import com.luck.picture.lib.style.PictureParameterStyle
import com.ixtatix.baselibrary.utils.AppUtils
import top.zibin.luban.Luban
import java.io.File
import java.util.ArrayList
import java.util.Locale

object MediaPickerUtils {
    /**
     * Compresses one file with Luban and returns the first item of the result list. The minimum
     * size threshold and the target directory are read from the shared PictureSelectionConfig
     * instance, so they follow whatever that config holds at call time. The filter predicate
     * rejects empty paths and any path ending in .gif, compared in lowercase with the default
     * locale, so "A.GIF" is rejected too.
     */
    fun compressImage(file: File): File {
        return Luban.with(AppUtils.getApp())
            .load(file)
            .ignoreBy(PictureSelectionConfig.getInstance().minimumCompressSize)
            .setTargetDir(PictureSelectionConfig.getInstance().compressSavePath)
            .filter { path1 ->
                // 过滤掉 gif 图片
                path1.isNotEmpty() && !path1.lowercase(Locale.getDefault()).endsWith(".gif")
            }.get()[0]
    }

    /**
     * 压缩视频
     *
     * @param uri
     * @param progress
     * @param date
     */
    fun scaleVideo(
        uri: Uri,
        progress: (Float) -> Unit,
        date: (String, Boolean) -> Unit
    ) {
        // 视频输出目录
        val sourceFile = getVideoCacheDir()
        // The output name starts as the current time in milliseconds followed by scale_video. If
        // "<millis>scale_video.mp4" already exists, the loop tries "<millis>scale_video1.mp4",
        // then 2, and so on until it finds a free name.
        var fileName = System.currentTimeMillis().toString() + "scale_video"
        var outputVideo = File(sourceFile, "$fileName.mp4")
        var count = 0
        while (outputVideo.exists()) {
            count++
            outputVideo = File(sourceFile, fileName + count + ".mp4")
        }
        // From here fileName holds the full absolute path, not the bare name. The worker thread
        // reads it through finalFileName1.
        fileName = outputVideo.absolutePath
        //启动缩放任务
        val finalFileName1 = fileName
        // Metadata reading and scaling run on a new plain thread, so the date callback is invoked
        // from this worker thread. Callers must switch threads before touching views.
        Thread {
            var isOk = true
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(AppUtils.getApp(), uri)
                // Each metadata value is parsed as an Int and forced non-null. A missing key
                // throws a NullPointerException and a non-numeric value throws a
                // NumberFormatException; both are caught below and reported as failure.
                val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                    ?.toInt()!!
                val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                    ?.toInt()!!
                val bitRate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)
                    ?.toInt()!!
                // The target is half the width, half the height and a quarter of the source
                // bitrate. For a 1920x1080 source at 8000000 bps that gives 960x540 at 2000000.
                // Odd sizes round down, so a height of 1081 becomes 540.
                VideoScaler.with(AppUtils.getApp())
                    .load(uri)
                    .setOutputPath(finalFileName1)
                    .setWidth(width / 2)
                    .setHeight(height / 2)
                    .setQuality(bitRate / 4)
                    .setProgressListener { f -> progress(f) }
                    .start()
            } catch (e: Exception) {
                // On any exception the caller receives an empty path with false, once. isOk then
                // stops the success call below.
                isOk = false
                e.printStackTrace()
                date("", isOk)
            } finally {
                // The retriever is released on both the success and the failure path, before the
                // success callback runs.
                retriever.release()
            }
            // Success is reported only after start() returns without throwing, with the absolute
            // output path and true.
            if (isOk) {
                date(finalFileName1, isOk)
            }
        }.start()
    }

    /**
     * Returns the app-specific Movies directory in external files storage, creating it if needed.
     * The mkdirs result is not checked, so the directory object is returned whether or not
     * creation succeeded.
     */
    fun getVideoCacheDir(): File {
        val dirFile = File(AppUtils.getApp().getExternalFilesDir(Environment.DIRECTORY_MOVIES).toString())
        dirFile.mkdirs()
        return dirFile
    }

    /**
     * Builds a new PictureParameterStyle on every call, and openPicker uses it for both the
     * gallery and the camera. One color is shared by the status bar, title bar, bottom bar,
     * preview bottom bar and navigation bar, and another by the enabled preview and complete
     * labels. Counters in the done button and numbered checkboxes are switched off. The external
     * preview hides its delete button and text.
     */
    fun createPictureStyle(): PictureParameterStyle {
        // 相册主题
        val mPictureParameterStyle = PictureParameterStyle()
        // 是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle.isChangeStatusBarFontColor = false
        // 是否开启右下角已完成(0/9)风格
        mPictureParameterStyle.isOpenCompletedNumStyle = false
        // 是否开启类似QQ相册带数字选择风格
        mPictureParameterStyle.isOpenCheckNumStyle = false
        // 状态栏背景色
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e")
        // 相册列表标题栏背景色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e")
        // 相册父容器背景色
        mPictureParameterStyle.pictureContainerBackgroundColor = Color.parseColor("#000000")
        // 相册标题背景样式
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_arrow_up
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_arrow_down
        // 相册文件夹列表选中圆点样式
        mPictureParameterStyle.pictureFolderCheckedDotStyle = DrawableRes2.my_picture_orange_oval
        // 相册返回箭头
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_back
        // 标题文字颜色
        mPictureParameterStyle.pictureTitleTextColor = Color.parseColor("#FFFFFF")
        // 相册右侧取消按钮
        mPictureParameterStyle.pictureCancelTextColor = Color.parseColor("#FFFFFF")
        // 相册列表勾选图片样式
        mPictureParameterStyle.pictureAlbumStyle = R.drawable.picture_item_select_bg
        mPictureParameterStyle.pictureCheckedStyle = DrawableRes2.selector_checkbox
        // 相册列表底部背景色
        mPictureParameterStyle.pictureBottomBgColor = Color.parseColor("#393a3e")
        // 已选数量圆点背景样式
        mPictureParameterStyle.pictureCheckNumBgStyle = DrawableRes2.my_picture_num_oval
        // 相册列表底下预览文字色值(预览按钮可点击时的色值)
        mPictureParameterStyle.picturePreviewTextColor = Color.parseColor("#4880FF")
        // 相册列表底下不可预览文字色值(预览按钮不可点击时的色值)
        mPictureParameterStyle.pictureUnPreviewTextColor = Color.parseColor("#FFFFFF")
        // 相册列表已完成色值(已完成 可点击色值)
        mPictureParameterStyle.pictureCompleteTextColor = Color.parseColor("#4880FF")
        // 相册列表未完成色值(请选择 不可点击色值)
        mPictureParameterStyle.pictureUnCompleteTextColor = Color.parseColor("#FFFFFF")
        //预览界面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = Color.parseColor("#393a3e")
        //外部预览删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete
        //原图按钮勾选样式 需设置.isOriginalImageControl(true); 才有效
        mPictureParameterStyle.pictureOriginalControlStyle = DrawableRes2.selector_checkbox
        //原图文字颜色 需设置.isOriginalImageControl(true); 才有效
        mPictureParameterStyle.pictureOriginalFontColor = Color.parseColor("#FFFFFF")

        // 是否删除预览模式的文字和删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true
        // 底部导航条颜色 底部按钮栏颜色
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e")
        return mPictureParameterStyle
    }

    /**
     * Case-sensitive substring test: "clips/video/a.mp4" returns true, while "a.MP4" or
     * "VIDEO.mp4" returns false, and null returns false. This is a different test from
     * UrlUtils.isVideoUrl, which delegates to PictureMimeType.
     */
    fun isVideoUrl(url: String?): Boolean {
        return url != null && url.contains("video")
    }

    /**
     * Chooses which file of a picked item to use. When the user kept the original, it returns the
     * cropped file if one was made, else the real path; otherwise it returns the compressed path.
     * Each branch logs the chosen file's size in whole kilobytes by integer division, so 2560
     * bytes logs as 2K; the log does not affect the result.
     */
    fun getEffectivePath(media: LocalMedia): String {
        var path: String
        if (media.isOriginal) {
            path = if (media.isCut) {
                //原图+裁剪
                Logger.log("aaa", "文件大小:原图剪裁过:" + File(media.cutPath).length() / 1024 + "K")
                media.cutPath
            } else {
                //仅原图
                Logger.log("aaa", "文件大小:原图:" + File(media.realPath).length() / 1024 + "K")
                media.realPath
            }
        } else {
            Logger.log("aaa", "文件大小:压缩:" + File(media.compressPath).length() / 1024 + "K")
            //压缩
            path = media.compressPath
        }
        return path
    }

    /**
     * 1.判断 Manifest.permission.CAMERA
     * 2.判断 Manifest.permission.READ_EXTERNAL_STORAGE
     * 3.判断 Manifest.permission.WRITE_EXTERNAL_STORAGE
     * 4.请求结束后，再申请存储和相机权限，进行相册选择or拍照
     *
     * @param activity
     * @param launcherResult
     * @param maxSelectNum
     * @param isVideo
     * @param isCamera
     * @param crop
     */
    fun checkPermissionsThenPick(
        activity: AppCompatActivity,
        launcherResult: ActivityResultLauncher<Intent>,
        maxSelectNum: Int = 9,
        isVideo: Boolean = false,
        isCamera: Boolean = false,
        crop: Boolean = false
    ) {
        // CameraPermissionCallback carries the picker arguments. Whether the helper reports a
        // result or a cancellation, the next step is the same XXPermissions storage-and-camera
        // request.
        val helper = PermissionHelper(
            activity, CameraPermissionCallback(
                activity, launcherResult, maxSelectNum, isVideo, isCamera, crop
            )
        )

        // The three permissions go out with request code 1001. The callback ignores both the
        // permission array and the code it receives back.
        val permissionsToRequest = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        //发起请求
        helper.requestPermissions(permissionsToRequest, 1001)
    }



    /**
     * Only onCancelled and onPermissionResult move the flow forward, and both lead to the same
     * storage request with unchanged arguments.
     */
    private class CameraPermissionCallback(
        private val activity: AppCompatActivity,
        private val launcher: ActivityResultLauncher<Intent>,
        private val maxSelectNum: Int,
        private val isVideo: Boolean,
        private val isCamera: Boolean,
        private val crop: Boolean
    ) : ResultCallback {
        override fun onSelected(deniedPermissions: List<String>) {
        }

        override fun onCancelled() {
            requestStoragePermissions(activity, launcher, maxSelectNum, isVideo, isCamera, crop)
        }

        override fun onPermissionResult(permissions: Array<String>, code: Int) {
            requestStoragePermissions(activity, launcher, maxSelectNum, isVideo, isCamera, crop)
        }
    }

    /**
     * 申请存储和相机权限，通过后启动相册选择器
     *
     * @param activity
     * @param launcher
     * @param maxSelectNum
     * @param isVideo
     * @param isCamera
     * @param crop
     */
    private fun requestStoragePermissions(
        activity: AppCompatActivity,
        launcher: ActivityResultLauncher<Intent>,
        maxSelectNum: Int,
        isVideo: Boolean,
        isCamera: Boolean,
        crop: Boolean
    ) {
        // Requests the whole STORAGE group plus CAMERA in one XXPermissions call. The outcome goes
        // to StoragePermissionCallback, which carries the same picker arguments forward.
        XXPermissions.with(activity)
            // 申请多个权限
            .permission(Permission.Group.STORAGE)
            .permission(Permission.CAMERA)
            .request(
                StoragePermissionCallback(
                    activity,
                    launcher,
                    maxSelectNum,
                    isVideo,
                    isCamera,
                    crop
                )
            )
    }

    /**
     * Final step of the permission chain: it either opens the picker or tells the user why it
     * cannot.
     */
    private class StoragePermissionCallback(
        private val activity: AppCompatActivity,
        private val launcher: ActivityResultLauncher<Intent>,
        private val maxSelectNum: Int,
        private val isVideo: Boolean,
        private val isCamera: Boolean,
        private val crop: Boolean
    ) : OnPermissionCallback {
        override fun onGranted(permissions: List<String>, allGranted: Boolean) {
            // allGranted is false when only part of the request was granted. In that case the
            // picker is not opened and only a toast is shown.
            if (allGranted) {
                //完全授予了所有请求的权限，启动相册选择器
                openPicker(
                    activity, launcher, maxSelectNum, isVideo, isCamera, crop
                )
            } else {
                ToastUtils2.showResult("获取部分权限成功，但部分权限未正常授予",false)
            }
        }

        override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
            // After a permanent denial the system no longer shows a request dialog, so the user is
            // sent to the app's permission settings page. A plain denial only shows a toast.
            if (doNotAskAgain) { //被永久拒绝授权，请手动授予权限
                ToastUtils2.showResult("被永久拒绝授权，请手动授予权限",false)
                //如果是被永久拒绝就跳转到应用权限系统设置页面
                XXPermissions.startPermissionActivity(activity, permissions)
            } else {
                ToastUtils2.showResult("获取权限失败",false)
            }
        }
    }

    /**
     * 启动相册选择器（图片 / 视频）
     *
     * @param activity
     * @param launcher
     * @param maxSelectNum
     * @param isVideo
     * @param isCamera
     * @param crop
     */
    private fun openPicker(
        activity: Activity,
        launcher: ActivityResultLauncher<Intent>,
        maxSelectNum: Int,
        isVideo: Boolean,
        isCamera: Boolean,
        crop: Boolean,
    ) {
        // The gallery and camera builders share compression, the selection limit, crop and
        // original-image settings, and the mime type follows isVideo in both.
        val selector = PictureSelector.create(activity)
        val builder = if (!isCamera) {
            // Gallery branch. GIFs are offered only when more than one item may be chosen, so
            // maxSelectNum 1 hides them and 9 shows them.
            selector.openGallery(if (isVideo) PictureMimeType.ofVideo() else PictureMimeType.ofImage())
                .imageEngine(GlideImageEngine.getInstance())
                .setPictureStyle(createPictureStyle())
                .isCompress(true) // 开启压缩
                .synOrAsy(false) // 同步压缩
                .maxSelectNum(maxSelectNum) // 最大图片选择数量
                .isMaxSelectEnabledMask(true)
                .isGif(maxSelectNum > 1)
                .isEnableCrop(crop) // 是否裁剪
                .freeStyleCropEnabled(true) // 是否支持自由裁剪
                .freeStyleCropMode(0)
                .circleDimmedLayer(true) // 圆形截图
                .isOriginalImageControl(true)
        } else {
            // Camera branch, with the same settings as the gallery except the GIF option.
            selector.openCamera(if (isVideo) PictureMimeType.ofVideo() else PictureMimeType.ofImage())
                .imageEngine(GlideImageEngine.getInstance())
                .setPictureStyle(createPictureStyle())
                .isCompress(true) // 开启压缩
                .synOrAsy(false) // 同步压缩
                .maxSelectNum(maxSelectNum) // 最大图片选择数量
                .isOriginalImageControl(true)
                .isMaxSelectEnabledMask(true)
                .isEnableCrop(crop) // 是否裁剪
                .freeStyleCropEnabled(true) // 是否支持自由裁剪
                .freeStyleCropMode(0)
                .circleDimmedLayer(true) // 圆形截图
        }
        // The picked items come back through the caller's ActivityResultLauncher, not through a
        // callback here.
        builder.forResult(launcher)
    }

    /**
     * Shows a single image URL in MyPictureExternalPreviewActivity. Null or empty input shows a
     * toast instead and opens nothing.
     */
    fun previewSingleImage(url: String?, activity: Activity) {
        val u: String = url ?: ""
        if (u.isEmpty()) {
            ToastUtils2.showResult("您当前没有设置头像",false)
            return
        }
        val list: ArrayList<LocalMedia> = ArrayList<LocalMedia>()
        // The single item gets an empty mime type and an empty photoId.
        val media = LocalMedia.parseHttpLocalMedia(u, "").apply { photoId = "" }
        list.add(media)

        PictureSelector.create(activity)
            .themeStyle(PictureRes.picture_default_style) // xml设置主题
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) // 设置横屏或竖屏
            .isNotPreviewDownload(true)// 预览图片长按是否可以下载
            .imageEngine(GlideImageEngine.getInstance())

        // Extras read by the preview activity: noTitleBar true, the one-item list under
        // previewSelectList, and position 0 so it opens on that item.
        val intent = Intent(activity, MyPictureExternalPreviewActivity::class.java)
        intent.putExtra("noTitleBar", true)
        intent.putParcelableArrayListExtra("previewSelectList", list)
        intent.putExtra("position", 0)
        activity.startActivity(intent)

        // The transition is overridden right after startActivity, so it applies to this launch.
        activity.overridePendingTransition(AnimResources.picture_anim_enter, AnimResources.picture_anim_fade_in)

    }

    /**
     * Previews several URLs, starting at position; a null or empty list shows a toast and returns.
     * When imageNames is non-empty, it supplies photoId by the same index, so it must have at
     * least as many entries as imageUrls.
     */
    fun previewImages(
        activity: Activity,
        position: Int,
        imageUrls: ArrayList<String>?,
        showMenu: Boolean = false,
        type: Int = 1,
        imageNames: ArrayList<String>? = null
    ) {
        if (imageUrls == null || imageUrls.isEmpty()) {
            ToastUtils2.showResult("图片为空",false)
            return
        }
        val list: ArrayList<LocalMedia> = ArrayList<LocalMedia>()
        imageUrls.forEachIndexed { index, url ->
            // 1: gif, 2: 视频, 0: 图片
            val mediaType = if (PictureMimeType.isGifForSuffix(PictureMimeType.getLastImgType(url))) {
                1
            } else if (PictureMimeType.isUrlHasVideo(url)) {
                2
            } else {
                0
            }
            // Type 1 maps to the GIF mime type and type 2 to MP4; type 0 and any other value map
            // to an empty string.
            val mimiType = when (mediaType) {
                1 -> PictureMimeType.ofGIF()
                2 -> PictureMimeType.ofMP4()
                0 -> ""
                else -> ""
            }
            val media = LocalMedia.parseHttpLocalMedia(
                url, mimiType).apply { photoId = if (imageNames.isNullOrEmpty()) ""
                else imageNames[index] }
            list.add(media)
        }

        PictureSelector.create(activity)
            .themeStyle(PictureRes.picture_default_style) // xml设置主题
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) // 设置横屏或竖屏
            .isNotPreviewDownload(true)// 预览图片长按是否可以下载
            .imageEngine(GlideImageEngine.getInstance())

        // showMenu, position and type are passed through unchanged for the preview activity to
        // read.
        val intent = Intent(activity, MyPictureExternalPreviewActivity::class.java)
        intent.putExtra("showMenu", showMenu)
        intent.putParcelableArrayListExtra("previewSelectList", list)
        intent.putExtra("position", position)
        intent.putExtra("type", type)
        activity.startActivity(intent)

        activity.overridePendingTransition(AnimResources.picture_anim_enter, AnimResources.picture_anim_fade_in)

    }
}
