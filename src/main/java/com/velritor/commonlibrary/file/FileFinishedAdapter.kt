/*
 * Binds each finished transfer record to a row showing its name, its size converted by
 * FileTool.bytes2kb, and an image loaded from its url.
 */
package com.velritor.commonlibrary.file

import app.adapter.ImageUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.file.dao.FileTransferInfo
import app.layoutres.BaseViewIds
import app.layoutres.IdRes
import me.hgj.jetpackmvvm.ext.download.FileTool

class FileFinishedAdapter : BaseQuickAdapter<FileTransferInfo, BaseViewHolder>(BaseViewIds.item_file_finished) {
    override fun convert(holder: BaseViewHolder, item: FileTransferInfo) {
        holder.setText(IdRes.tv, item.fileName).setText(IdRes.tv_size, FileTool.bytes2kb(item.fileSize))
        // The row's own ImageView is fetched on every bind, so a recycled row reloads the image
        // for the new item.
        ImageUtils.loadImage(holder.getView<ImageView>(IdRes.iv), item.url)
    }
}
