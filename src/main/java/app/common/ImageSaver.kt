/*
 * Saves bitmaps as JPEG files the gallery can show, reads files into bytes and stacks two bitmaps
 * vertically. saveBitmap chooses by SDK level: from Android R on it calls saveToMediaStore, which
 * inserts a MediaStore row and also writes a file copy; below R it writes only the file and
 * requests a media scan. Files are named by the current time in milliseconds plus .jpg, under the
 * path from getSaveDirectory.
 */
package app.common

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

object ImageSaver {

    /**
     * 保存到媒体数据库，使手机相册能看到
     */
    fun saveToMediaStore(context: Context, bitmap: Bitmap): File? {
        val saveDir = getSaveDirectory(context)
        val folder = File(saveDir)
        if (!folder.exists()) {
            folder.mkdir()
        }
        val fileName = "${System.currentTimeMillis()}.jpg"
        val imagePath =  File(folder,fileName)
        val contentValues = ContentValues()
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        contentValues.put(MediaStore.Images.Media.DESCRIPTION,fileName )
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/家家" )
        // insert can return null; the uri!! below then throws, and the catch turns that into a
        // null result.
        val uri : Uri? = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues  )

        var outStream: OutputStream? = null
        try {
            outStream = context.contentResolver.openOutputStream(uri!!)
            // The bitmap is compressed twice at quality 100, once into the MediaStore entry and
            // once into the plain file; only the second result decides success.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream)
            val fout = FileOutputStream(imagePath)
            val success = bitmap.compress(
                Bitmap.CompressFormat.JPEG, 100, fout
            )
            fout.flush()
            fout.close()
            outStream!!.close()

            if(success){
                // The scan broadcast gets the content URI, not a file URI, and is sent only when
                // the file write succeeded.
                context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,uri))
                return imagePath
            }
        } catch (e: Exception) {
            Logger.e("aaa", e.message)
            e.printStackTrace()
        } finally {
            runCatching { outStream?.close() }
        }
        return null
    }


    /**
     * 读取文件
     */
    fun readFileBytes(file: File): ByteArray? {
        // Stays null if the file is missing or a read fails, so callers must handle null.
        var bytes: ByteArray? = null
        var input: FileInputStream? = null
        try {
            input = FileInputStream(file)
            val output = ByteArrayOutputStream(1000)
            val buffer = ByteArray(1000)
            var n = 0
            // Copies in 1000-byte chunks until read returns -1; a 2500-byte file takes reads of
            // 1000, 1000 and 500 bytes and yields a 2500-byte array.
            while (-1 != input.read(buffer).also { n = it }) {
                output.write(buffer, 0, n)
            }
            input.close()
            output.close()
            bytes = output.toByteArray()
        } catch (e: FileNotFoundException) {
            Logger.e("aaa", "FileNotFoundException:${e.message}")
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
            Logger.e("aaa", "IOException:${e.message}")
        } finally {
            runCatching { input?.close() }
        }
        return bytes
    }


    /**
     * 获取保存路径
     */
    fun getSaveDirectory(context: Context): String {
        val sdk = Build.VERSION.SDK_INT
        var saveDir = ""
        // Both branches give the same path, ending in a separator; only from Android R on is it
        // also created here with mkdirs, parents included, while older versions leave creation to
        // callers.
        if (sdk >= Build.VERSION_CODES.R) {
            saveDir = "${Environment.getExternalStorageDirectory().absolutePath}${File.separator}DCIM/家家${File.separator}"
            val localDirectoryFile = File(saveDir)
            if (!localDirectoryFile.exists()) {
                localDirectoryFile.mkdirs()
            }
        } else {
            saveDir = "${Environment.getExternalStorageDirectory().absolutePath}${File.separator}DCIM/家家${File.separator}"
        }
        return saveDir
    }


    /**
     * 合并图片 （上下结构合并）
     */
    fun concatVertically(bit1: Bitmap, bit2: Bitmap): Bitmap {
        // The result keeps only bit1's width, so any part of a wider bit2 is cut off; 100x50 over
        // 100x30 gives 100x80, with bit2 drawn from y=50.
        val bitmap = Bitmap.createBitmap(bit1.width, bit1.height + bit2.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(bit1, 0f, 0f, null)
        canvas.drawBitmap(bit2, 0f, bit1.height.toFloat(), null)
        return bitmap
    }


    /**
     * 保存bitmap
     */
    fun saveBitmap(context: Context, bmp: Bitmap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            saveToMediaStore(context,bmp)
        } else {
            val saveDir = getSaveDirectory(context)
            val folder = File(saveDir)
            if (!folder.exists()) {
                folder.mkdir()
            }
            // 文件名称， 以时间戳拼接   .jpg 后缀
            val fileName = "${System.currentTimeMillis()}.jpg"
            val imagePath =  File(folder,fileName)
            try {
                val fout = FileOutputStream(imagePath)
                val success = bmp.compress(Bitmap.CompressFormat.JPEG, 100, fout)
                fout.flush()
                fout.close()
                val uri = Uri.fromFile(imagePath)
                // The scan request is sent even when compress returned false, but the success
                // toast appears only when it returned true.
                context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
                if(success){
                    ToastUtils2.showResult("保存成功",true)
                }
            } catch (e: IOException) {
                Logger.e("aaa",e.message)
                e.printStackTrace()
            }
        }
    }
}
