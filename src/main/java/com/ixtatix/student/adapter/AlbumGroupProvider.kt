/*
 * Shows one album group as a nested grid of photos split by day headers, and opens an image
 * preview on tap. convert builds archiveList from the group and hands it to a new
 * HomeAlbumMultipleAdapter, whose span lookup widens the headers. The click listener reads that
 * adapter's data back, leaving the headers out of the preview.
 */
package com.ixtatix.student.adapter

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.isSameDay as ifCurrentTimeDay
import app.common.ClickGuard.isDoubleClick
import app.resources2.ViewIds
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.album.AlbumPhotoInfo
import com.velritor.commonlibrary.utils.MediaPickerUtils
import com.ixtatix.baselibrary.app.extension.disableItemAnimations
import com.ixtatix.student.utils.ArchiveViewHelper

class AlbumGroupProvider(val type:Int,val layout:Int): BaseItemProvider<List<AlbumPhotoInfo>>(){
    override val itemViewType: Int
        get() = type
    override val layoutId: Int
        get() = layout

    override fun convert(helper: BaseViewHolder, item: List<AlbumPhotoInfo>) {

        val archiveList =  ArrayList<AlbumPhotoInfo>()
        // Holds the creation time of the last header added; each item is compared with it to
        // decide whether a new header is needed.
        var time:String? = null
        for (info in item){
            // a header copy is inserted whenever the creation day changes
            if(!info.createTime.ifCurrentTimeDay(time)){
                val copy = info.copy()
                copy.isHeader = true
                copy.itemType = 1
                archiveList.add(copy)
                time = info.createTime
            }

            // Type 3 goes only to non-header items of type "Video"; the second test accepts any
            // type other than "Video", so every other non-header item gets 2.
            info.itemType = if(info.isHeader)
                1
            else if(info.type == "Picture" || info.type != "Video")
                2
            else
                3
            // Originals are stored as plain items, so only the inserted copies keep isHeader true,
            // which the click handler relies on.
            info.isHeader = false
            archiveList.add(info)
        }


        val rv = helper.getView<RecyclerView>(ViewIds.child_rv)
        val adapter = HomeAlbumMultipleAdapter()
        adapter.setGridSpanSizeLookup { gridLayoutManager, viewType, position ->
            return@setGridSpanSizeLookup when(adapter.data[position].itemType){
                1 -> 3
                else -> 1
            }
        }
        adapter.setList(archiveList)
        rv.isNestedScrollingEnabled = false
        disableItemAnimations(rv)
        rv.adapter = adapter

        ArchiveViewHelper.setItemBackground(helper.getViewOrNull<View>(ViewIds.v_bg),helper,getAdapter()!!.data.size - 1,2)

        adapter.setOnItemClickListener { baseQuickAdapter, view, position ->
            if (isDoubleClick("photoAlbumAdapter")) {
                return@setOnItemClickListener
            }
            val imgUrls = ArrayList<String>()
            val headerList = ArrayList<Int>()
            for ((index,info) in adapter.data.withIndex()){
                if(!info.isHeader)
                    imgUrls.add(info.imgUrl)
                else headerList.add(index)
            }
            // headers before the clicked item are not part of the preview list
            var headerIndex = 0
            // Example: data [H, A, B, H, C] with a tap on C at position 4 counts 2 headers, so
            // index 2 picks C from [A, B, C].
            for (info in adapter.data.subList(0,position)){
                if(info.isHeader)
                    headerIndex++
            }
            MediaPickerUtils.previewImages(context as Activity, position - headerIndex,imgUrls)
        }
    }
}
