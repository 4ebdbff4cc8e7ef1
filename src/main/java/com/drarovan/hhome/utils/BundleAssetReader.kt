package com.drarovan.hhome.utils

import android.content.Context
import com.ixtatix.baselibrary.utils.AppUtils
import android.media.MediaMetadataRetriever
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber
import java.io.File

object BundleAssetReader {
    /** The text of an asset file. */
    fun readAsset(context: Context, path: String): String =
        context.assets.open(path).bufferedReader().use { it.readText() }

    /** Where a download of a family's archive file is kept: per user and family, in the file's folder path (made if missing). */
    fun getFilePath(userId: String, familyId: String, filePath: String?, fileName: String): String {
        val dir = File(AppUtils.getApp().getExternalFilesDir(null), "download/$userId/$familyId/${filePath ?: ""}")
        dir.mkdirs()
        return File(dir, fileName).path
    }

    /** A video's width and height (missing when they cannot be read). */
    fun getImageInfo(path: String): Map<String, Any> {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            val info = HashMap<String, Any>()
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.let { info["width"] = it }
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.let { info["height"] = it }
            info
        } catch (e: RuntimeException) {
            emptyMap()
        } finally {
            retriever.release()
        }
    }

    /** The app's folder for its temporary files (made if missing). */
    fun getDirectory(context: Context): File = File(context.cacheDir, "temp").apply { mkdirs() }

    /** Compresses the video [src] into [dst] (H.264, 1280 wide, or high when [portrait]), reporting to [subscriber]. */
    fun compressVideo(subscriber: RxFFmpegSubscriber, src: String, dst: String, portrait: Boolean) {
        val scale = if (portrait) "scale=-2:1280" else "scale=1280:-2"
        RxFFmpegInvoke.getInstance().runCommand(
            arrayOf("ffmpeg", "-y", "-i", src, "-vf", scale, "-c:v", "libx264", "-crf", "28", "-preset", "veryfast", "-c:a", "aac", dst),
            subscriber
        )
    }
}
