/*
 * Starts uploads of picked media and shows their progress with a Lottie icon. uploadFiles
 * compresses large images and records each file as a FileTransferInfo through filesVm. Once each
 * insert finishes, it hands the file path and id to DownloadService. bindUploadAnimation observes
 * the same filesVm.files list, so records inserted here keep the animation running until each one
 * is complete or marked as an error.
 */
package com.ixtatix.album.ext

import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.LottieAnimationView
import com.velritor.commonlibrary.file.FilesVm
import com.velritor.commonlibrary.file.dao.FileTransferInfo
import com.velritor.commonlibrary.service.DownloadService
import com.velritor.commonlibrary.utils.MediaPickerUtils
import app.resource.Drawable2
import resource.RawIds
import java.io.File

object AddUpload {

    /**
     * All files in one call share isVideo, so a batch is tagged either entirely Picture or
     * entirely Video.
     */
    fun uploadFiles(
        files: List<File>,
        isVideo: Boolean,
        filesVm: FilesVm,
        albumId: String,
        schoolId: String,
        classId: String,
        type: Int,
        isOssType: Boolean,
        childId: String?
    ) {
        val entities2 = arrayListOf<File>()
        for (v in files) {
            var entity2 = v
            // Images larger than 20 MB are compressed before upload
            if (entity2.length() > 20 * 1024 * 1024 && !isVideo) {
                // The limit is 20 * 1024 * 1024 = 20971520 bytes, so a 25 MB photo is replaced by
                // its compressed file, while a 25 MB video is sent unchanged.
                entity2 = MediaPickerUtils.compressImage(entity2)
            }
            entities2.add(entity2)
        }
        for (e2 in entities2) {
            // The id is the path followed by the current milliseconds, so "/a/b.jpg" at 123
            // becomes "/a/b.jpg123". The same id goes into the record and the transfer call.
            val fileId = e2.absolutePath + System.currentTimeMillis()
            var fileWays = "Picture"
            if (isVideo) {
                fileWays = "Video"
            }
            val item = FileTransferInfo(
                fileId, albumId, type, schoolId, classId, childId,
                fileWays, "", isOssType, e2.absolutePath, e2.length(), false
            )
            // The transfer starts inside the insert callback, so the record exists before the
            // service begins.
            filesVm.insert(item) {
                val downService = DownloadService()
                downService.startDownload(false, e2.absolutePath, fileId, isOssType)
            }

        }
    }


    fun bindUploadAnimation(owner:LifecycleOwner,filesVm:FilesVm,lottieView: LottieAnimationView?){
        lottieView?.setImageResource(Drawable2.icon_file_transfer)
        val updateAnimation: (List<FileTransferInfo>) -> Unit = {
            var loadCount = 0
            for (item in it) {
                // Only items that are neither complete nor in error count as pending.
                if (!item.isComplete && !item.error) {
                    loadCount++
                }
            }
            if (loadCount > 0) {
                if (lottieView != null) {
                    // Checking isAnimating keeps each list update from restarting an animation
                    // that is already running. When nothing is pending, the animation is cancelled
                    // and the static icon is put back.
                    if (!lottieView.isAnimating) {
                        lottieView.setAnimation(RawIds.json_file_transfer)
                        lottieView.playAnimation()
                    }
                }
            } else {
                lottieView?.cancelAnimation()
                lottieView?.setImageResource(Drawable2.icon_file_transfer)
            }
        }
        filesVm.files.observe(owner) { it2 ->
            updateAnimation(it2)
        }

    }
}
