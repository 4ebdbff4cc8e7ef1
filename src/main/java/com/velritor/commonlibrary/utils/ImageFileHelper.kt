package com.velritor.commonlibrary.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.common.ImageSaver
import com.ixtatix.baselibrary.utils.AppUtils
import java.io.File

/**
 * 图片文件创建 & 相册扫描工具类
 * 这个类负责处理与图片文件相关的操作，如创建图片文件和将图片文件添加到相册等
 */
object ImageFileHelper {
    /**
     * 创建一个用于存储图片的文件
     * @param context 上下文对象
     * @param format 图片文件的后缀名，默认为 ".jpg"
     * @return 返回创建好的 File 对象
     */
    fun createImageFile(context: Context, format: String = ".jpg"): File {
        // 获取相册目录路径
        val imageFilePath = ImageSaver.getSaveDirectory(context)
        // 创建相册目录
        val directory = File(imageFilePath)
        // mkdir creates only the last directory level, and its result is not checked.
        if (!directory.exists()) {
            //创建为相册目录文件
            directory.mkdir()
        }
        // 使用当前时间戳作为文件名
        val timeStamp = System.currentTimeMillis().toString() + format
        // 创建一个新的文件对象，位于应用的相册目录中
        return File(directory, timeStamp)
    }

    /**
     * 将已创建的照片添加到相册
     * @param file 对应的文件
     */
    fun scanFileToGallery(file: File?) {
        // 将文件路径转换为 Uri
        val contentUri: Uri = Uri.fromFile(file)
        // 创建广播意图，用来通知系统扫描媒体文件
        val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri)

        // 发送广播，通知系统更新相册
        AppUtils.getApp().sendBroadcast(mediaScanIntent)
    }
}
