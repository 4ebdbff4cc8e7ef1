package com.drarovan.hhome.utils

import android.app.Activity
import com.luck.picture.lib.PictureSelectionModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.velritor.commonlibrary.utils.GlideImageEngine

object PictureHelper {
    /** The picture picker over the gallery's images, compressed (compressPath) as they are picked. */
    fun pickImage(activity: Activity): PictureSelectionModel =
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideImageEngine.getInstance())
            .isCompress(true)

    /** The picture picker over the gallery's media of [mimeType] (PictureMimeType.ofAll(): pictures and videos), pictures compressed. */
    fun create(activity: Activity, mimeType: Int): PictureSelectionModel =
        PictureSelector.create(activity)
            .openGallery(mimeType)
            .imageEngine(GlideImageEngine.getInstance())
            .isCompress(true)
}
