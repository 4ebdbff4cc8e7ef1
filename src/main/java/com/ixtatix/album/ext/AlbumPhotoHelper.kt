/*
 * Turns paged album responses into flat adapter rows, and wires up the list screens and delete
 * actions for three album kinds: time, class and school. The apply functions flatten each page and
 * insert a copied header row whenever the day changes. They then either replace or append the
 * adapter data and move the LoadService or load-more footer into its next state. The setup
 * functions install the span lookup and a click handler that the select-all functions rely on. In
 * edit mode, the click handler toggles the item's flag and keeps the adapter's selectedItems in
 * step. Outside edit mode, it opens a preview. The selectedItems list is later handed to the
 * confirm-delete functions, which map it to ID lists for DeleteAlbumPhotoVm.
 */
package com.ixtatix.album.ext

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velritor.commonlibrary.dialog.MessageDialog
import com.velritor.commonlibrary.model.entity.album.AlbumPhotoInfo
import com.velritor.commonlibrary.model.entity.album.PictureItem
import com.velritor.commonlibrary.model.entity.album.SchoolPhotoInfo
import com.velritor.commonlibrary.model.entity.album.TimeAlbumItem
import com.velritor.commonlibrary.model.entity.album.TimeAlbumList
import com.velritor.commonlibrary.utils.MediaPickerUtils
import com.kingja.loadsir.core.LoadService
import com.ixtatix.album.adapter.ClassAlbumMultipleAdapter
import com.ixtatix.album.adapter.SchoolAlbumMultipleAdapter
import com.ixtatix.album.adapter.TimeAlbumMultipleAdapter
import com.ixtatix.album.ui.activity.vm.DeleteAlbumPhotoVm
import com.ixtatix.baselibrary.app.extension.showEmpty
import com.ixtatix.baselibrary.app.extension.showError
import com.ixtatix.baselibrary.app.extension.stopRefreshDelayed
import app.callback.ConfirmCallback
import com.velritor.commonlibrary.model.PageState
import app.common.ClickGuard
import app.common.ToastUtils2
import app.common.isSameDay
import app.weburl.AlbumTypes

object AlbumPhotoHelper {
/**
 * 相册照片共享的视图辅助方法。
 *
 * 包含刷新/加载数据处理、列表适配器 span 计算、RecyclerView 配置、分区照片选择逻辑等。
 */


/**
 * 根据分页数据及加载状态，刷新或追加时光轴列表，并更新加载视图状态。
 */
fun applyTimeAlbumResult(
    data: PageState<TimeAlbumList>,
    baseQuickAdapter: BaseQuickAdapter<TimeAlbumItem, *>,
    loadService: LoadService<*>,
    swipeRefreshLayout: SwipeRefreshLayout,
    lastDate: String?
) {
    // The refresh indicator is stopped first, so every exit path leaves it stopped, including the
    // early returns below.
    stopRefreshDelayed(swipeRefreshLayout)
    // Each page entry carries its own nested list, so all of them are concatenated in order before
    // grouping by day.
    val list2: ArrayList<TimeAlbumItem> = ArrayList()
    data.listData.forEach { timeAlbum ->
        timeAlbum.list.forEach { item ->
            list2.add(item)
        }
    }
    // lastDate seeds the day tracker, so a load-more page continuing the previous page's last day
    // gets no duplicate header. Example: lastDate on day D1 and items dated D1, D2, D2 give four
    // rows: item1, a header copy of item2, item2, item3.
    var startDate = lastDate
    val list: ArrayList<TimeAlbumItem> = ArrayList()
    list2.forEach { item ->
        if (!item.createTime.isSameDay(startDate)) {
            startDate = item.createTime
            // The header is a copy of the first item of the new day, so it carries that item's
            // createTime. The original item is still added below as a photo row.
            val timeAlbumItem = item.copy()
            timeAlbumItem.isHeader = true
            timeAlbumItem.itemType = 1
            list.add(timeAlbumItem)
        }
        // An incoming item already flagged as a header gets row type 1. Otherwise "Picture" maps
        // to 2, "Video" maps to 3, and any other type falls back to 2.
        item.itemType = if (item.isHeader) {
            1
        } else {
            when (item.type) {
                "Picture" -> 2
                "Video" -> 3
                else -> 2
            }
        }
        // The flag is cleared after the type is chosen, so only the inserted copies keep isHeader
        // true. The select-all and preview code count headers by that flag.
        item.isHeader = false
        list.add(item)
    }
    if (data.isSuccess) {
        // Emptiness (an empty first page) is checked before isRefresh; an empty load-more page
        // ends the list below.
        if (data.isEmpty) {
            loadService.showEmpty()
        } else {
            if (data.isRefresh)
                // A refresh replaces the whole adapter list. Because lastDate only seeds grouping,
                // callers decide which date is passed for a first page.
                baseQuickAdapter.setList(list)
            else {
                // On a load-more page with hasMore false, the rows are appended and loadMoreEnd is
                // signalled. The early return skips showSuccess.
                if (data.hasMore) {
                    // On a load-more page, rows are appended after the existing ones.
                    // loadMoreComplete lets the footer request the next page.
                    baseQuickAdapter.addData(list)
                    baseQuickAdapter.loadMoreModule.loadMoreComplete()
                } else {
                    baseQuickAdapter.addData(list)
                    baseQuickAdapter.loadMoreModule.loadMoreEnd()
                    return
                }
            }

            // This point is reached for a non-empty refresh and for a load-more page that still
            // has more data.
            loadService.showSuccess()
        }
    } else {
        // On failure, a refresh swaps the whole page to the error view with errorMsg. A failed
        // load-more only marks the footer as failed, so the rows already shown stay.
        if (data.isRefresh) {
            loadService.showError(data.errorMsg)
        } else
            baseQuickAdapter.loadMoreModule.loadMoreFail()

    }
}

/**
 * 将 [TimeAlbumItem] 转换为照片选择器/预览所用的 [PictureItem]。
 */
fun TimeAlbumItem.toTimePictureItem(): PictureItem = PictureItem(
    url = img_url,
    id = match_id,
    isVideo = type == AlbumTypes.key(2)
)


/**
 * 按日期分组渲染班级相册，插入头部项和照片项。
 */
fun applyClassAlbumResult(
    data: PageState<AlbumPhotoInfo>,
    baseQuickAdapter: BaseQuickAdapter<AlbumPhotoInfo, *>,
    loadService: LoadService<*>,
    swipeRefreshLayout: SwipeRefreshLayout,
    lastDate: String?
) {
    // Same flow as the time album, except listData is already flat and grouping runs inside a try
    // block.
    stopRefreshDelayed(swipeRefreshLayout)
    val list: ArrayList<AlbumPhotoInfo> = ArrayList()
    // Any exception while copying or grouping is reported like a failed request. The function
    // returns before the success branches, so the adapter keeps its old data.
    try {
        // The day tracker starts from lastDate so consecutive pages share headers correctly, as in
        // applyTimeAlbumResult.
        var startDate = lastDate
        data.listData.forEach { item ->
            if (!item.createTime.isSameDay(startDate)) {
                startDate = item.createTime
                val albumPhotoInfo = item.copy()
                albumPhotoInfo.isHeader = true
                albumPhotoInfo.itemType = 1
                list.add(albumPhotoInfo)
            }
            // Row type rules match the time album: 1 for an incoming header, 2 for pictures and
            // unknown types, 3 for videos.
            item.itemType = if (item.isHeader) {
                1
            } else {
                when (item.type) {
                    "Picture" -> 2
                    "Video" -> 3
                    else -> 2
                }
            }
            // Only the inserted copies remain flagged as headers after this.
            item.isHeader = false
            list.add(item)
        }
    } catch (e: Exception) {
        //处理数据出错时显示失败
        if (data.isRefresh) {
            loadService.showError(data.errorMsg)
        } else
            baseQuickAdapter.loadMoreModule.loadMoreFail()
        return
    }

    // The result state is checked only after grouping has succeeded. Empty beats refresh, and a
    // load-more page with hasMore false ends the footer without calling showSuccess.
    if (data.isSuccess) {
        if (data.isEmpty) {
            loadService.showEmpty()
        } else {
            if (data.isRefresh)
                baseQuickAdapter.setList(list)
            else {
                if (data.hasMore) {
                    baseQuickAdapter.addData(list)
                    baseQuickAdapter.loadMoreModule.loadMoreComplete()
                } else {
                    baseQuickAdapter.addData(list)
                    baseQuickAdapter.loadMoreModule.loadMoreEnd()
                    return
                }
            }

            loadService.showSuccess()
        }
    } else {
        if (data.isRefresh) {
            // A failed refresh shows the error page, while a failed load-more leaves the list and
            // fails only the footer.
            loadService.showError(data.errorMsg)
        } else
            baseQuickAdapter.loadMoreModule.loadMoreFail()

    }
}

/**
 * 按日期分组渲染校园相册，逻辑与班级相册相同（详见 [applyClassAlbumResult]）。
 */
fun applySchoolAlbumResult(
    data: PageState<SchoolPhotoInfo>,
    baseQuickAdapter: BaseQuickAdapter<SchoolPhotoInfo, *>,
    loadService: LoadService<*>,
    swipeRefreshLayout: SwipeRefreshLayout,
    lastDate: String?
) {
    // Same grouping and state handling as the class album, without the exception guard.
    stopRefreshDelayed(swipeRefreshLayout)
    val list: ArrayList<SchoolPhotoInfo> = ArrayList()
    var startDate = lastDate
    // Each change of day inserts a header copy of the first item of that day before the item
    // itself.
    data.listData.forEach { item ->
        if (!item.createTime.isSameDay(startDate)) {
            startDate = item.createTime
            val albumPhotoInfo = item.copy()
            albumPhotoInfo.isHeader = true
            albumPhotoInfo.itemType = 1
            list.add(albumPhotoInfo)
        }
        item.itemType = if (item.isHeader) {
            1
        } else {
            when (item.type) {
                "Picture" -> 2
                "Video" -> 3
                else -> 2
            }
        }
        item.isHeader = false
        list.add(item)
    }

    // Empty data shows the empty view. A refresh replaces the rows, and a load-more page appends
    // them and updates the footer by hasMore.
    if (data.isSuccess) {
        if (data.isEmpty) {
            loadService.showEmpty()
        } else {
            if (data.isRefresh)
                baseQuickAdapter.setList(list)
            else {
                if (data.hasMore) {
                    baseQuickAdapter.addData(list)
                    baseQuickAdapter.loadMoreModule.loadMoreComplete()
                } else {
                    baseQuickAdapter.addData(list)
                    baseQuickAdapter.loadMoreModule.loadMoreEnd()
                    return
                }
            }
            loadService.showSuccess()
        }
    } else {
        // Errors on refresh replace the page, and errors on load-more only fail the footer.
        if (data.isRefresh) {
            loadService.showError(data.errorMsg)
        } else
            baseQuickAdapter.loadMoreModule.loadMoreFail()
    }
}

/**
 * 删除前确认照片选择。选中照片不为空时弹出确认框，确认后调度对应的删除。
 */
fun confirmDeletePictures(
    context: Context,
    pictureList: ArrayList<PictureItem>,
    viewModel: DeleteAlbumPhotoVm,
    isAlbum: Boolean,
    ocrId: String?,
    isSmart: Boolean
) {
    // With nothing selected, a toast is shown and no dialog opens.
    if (pictureList.isNullOrEmpty()) {
        ToastUtils2.showResult("必须先选择要删除的照片", false)
        return
    }
    // Null IDs become empty strings rather than being dropped, so the ID list has the same length
    // and order as pictureList.
    val deleteList = pictureList.mapTo(ArrayList()) { picture ->
        picture.id.orEmpty()
    }
    MessageDialog(context).apply {
        setOnDialogClickListener(
            object : ConfirmCallback {
                override fun cancel() {}
                override fun confirm() {
                    // ocrId takes precedence over isAlbum, and isSmart matters only when isAlbum
                    // is true. Example: ocrId "x" with isAlbum true still calls deleteOcrPhone.
                    when {
                        ocrId != null -> viewModel.deleteOcrPhone(deleteList)
                        isAlbum -> {
                            if (isSmart) viewModel.deleteSmartAlbumPhoto(deleteList)
                            else viewModel.deleteAlbumPhoto(deleteList)
                        }
                        else -> viewModel.deleteClassAlbumMatch(deleteList)
                    }
                }
            }
        )
        // Deletion runs only from confirm(); cancel does nothing, and the selection is left as it
        // was.
        show()
        setTitleText("是否删除该照片？")
    }
}

/**
 * 通用的单张照片删除辅助方法。
 *
 * 构建删除列表，并调度到对应的删除通道（OCR / 智能相册 /
 * 普通相册 / 班级相册）。
 */
fun deletePhotoWithOptions(
    photoId: String,
    mViewModel: DeleteAlbumPhotoVm,
    isAlbum: Boolean,
    ocrId: String?,
    isSmart: Boolean
) {
    // The single ID is wrapped in a one-element list so the same view-model entry points as batch
    // deletion can be used.
    val deleteList: ArrayList<String> = arrayListOf()
    deleteList.add(photoId)

    // The branch order matches confirmDeletePictures: OCR first, then smart or normal album, then
    // class album. Every call here passes the extra true argument, which the batch path leaves
    // out.
    when {
        ocrId != null -> mViewModel.deleteOcrPhone(deleteList, true)
        isAlbum -> {
            if (isSmart) {
                mViewModel.deleteSmartAlbumPhoto(deleteList, true)
            } else {
                mViewModel.deleteAlbumPhoto(deleteList, true)
            }
        }
        else -> mViewModel.deleteClassAlbumMatch(deleteList, true)
    }
}

/**
 * 删除校园相册或班级相册照片前确认，随后将选定照片 ID 批量派发到对应端点。
 */
fun confirmDeleteAlbumPictures(
    context: Context,
    pictureList: ArrayList<PictureItem>,
    viewModel: DeleteAlbumPhotoVm,
    isSchool: Boolean
) {
    // An empty selection only shows the toast, and no dialog is built.
    if (pictureList.isNullOrEmpty()) {
        ToastUtils2.showResult("必须先选择要删除的照片", false)
        return
    }
    // Each selected picture contributes its id, or an empty string when the id is null.
    val deleteList = pictureList.mapTo(ArrayList()) { picture ->
        picture.id.orEmpty()
    }
    MessageDialog(context).apply {
        setOnDialogClickListener(
            object : ConfirmCallback {
                override fun cancel() {}
                override fun confirm() {
                    // isSchool chooses between the school endpoint and the class-album endpoint.
                    // There is no OCR or smart variant here.
                    if (isSchool) viewModel.deleteSchoolAlbumPhoto(deleteList)
                    else viewModel.deleteClassAlbumMatch(deleteList)
                }
            }
        )
        show()
        setTitleText("是否删除该照片？")
    }
}

/**
 * 通用的单个照片删除辅助方法，仅需对应列表区分类型（校园相册/班级相册）。
 */
fun deleteSinglePhoto(
    photoId: String,
    mViewModel: DeleteAlbumPhotoVm,
    isSchool: Boolean
) {
    // This is a one-element list for the single photo, sent with the same true argument as
    // deletePhotoWithOptions.
    val deleteList: ArrayList<String> = arrayListOf()
    deleteList.add(photoId)
    // School photos go to deleteSchoolAlbumPhoto; everything else is treated as a class-album
    // match.
    if (isSchool) {
        mViewModel.deleteSchoolAlbumPhoto(deleteList, true)
    } else {
        mViewModel.deleteClassAlbumMatch(deleteList, true)
    }
}

/**
 * 将 [AlbumPhotoInfo] 转换为照片选择器/预览所用的 [PictureItem]。
 */
fun AlbumPhotoInfo.toPictureItem(): PictureItem = PictureItem(
    url = imgUrl,
    id = matchId ?: id,
    isVideo = type == AlbumTypes.key(2)
)

/**
 * 将 [SchoolPhotoInfo] 转换为照片选择器/预览所用的 [PictureItem]。
 */
fun SchoolPhotoInfo.toSchoolPictureItem(): PictureItem = PictureItem(
    url = imgUrl,
    id = id,
    isVideo = type == AlbumTypes.key(2)
)


/**
 * 批量选择或取消选择班级适配器中所有非头部照片项，并同步选择数据集。
 */
@SuppressLint("NotifyDataSetChanged")
fun selectAllClassPhotos(
    selected: Boolean,
    photoAlbumAdapter: ClassAlbumMultipleAdapter
) {
    // Clearing first means repeated select-all calls never add the same photo twice.
    photoAlbumAdapter.selectedItems.clear()
    photoAlbumAdapter.data.forEachIndexed { index, albumPhotoInfo ->
        if (albumPhotoInfo.itemType != 0 && albumPhotoInfo.itemType != 1) {
            albumPhotoInfo.selected = selected
            // Selecting appends to selectedItems after it has been cleared.
            if (selected) {
                // Entries are built with toPictureItem, the same mapping the click handler uses,
                // so a later tap can remove them by equality.
                photoAlbumAdapter.selectedItems.add(photoAlbumAdapter.getItem(index).toPictureItem())
            }
        }
    }
    if (!selected) {
        photoAlbumAdapter.selectedItems.clear()
    }
    // The whole list is rebound because every photo row's selected flag may have changed.
    photoAlbumAdapter.notifyDataSetChanged()
}

/**
 * 批量选择或取消选择校园相册适配器中所有项，并同步选择数据集。
 */
@SuppressLint("NotifyDataSetChanged")
fun selectAllSchoolPhotos(
    selected: Boolean,
    photoAlbumAdapter: SchoolAlbumMultipleAdapter
) {
    // As in the class variant, date headers are skipped.
    photoAlbumAdapter.selectedItems.clear()
    // Headers are skipped by their isHeader flag; every other row gets the new checked state.
    photoAlbumAdapter.data.forEachIndexed { index, schoolPhotoInfo ->
        if (schoolPhotoInfo.isHeader) return@forEachIndexed
        schoolPhotoInfo.isChecked = selected
        if (selected)
            // Selected entries use toSchoolPictureItem, so their ids match what
            // confirmDeleteAlbumPictures sends.
            photoAlbumAdapter.selectedItems.add(photoAlbumAdapter.getItem(index).toSchoolPictureItem())
    }
    if (!selected) {
        photoAlbumAdapter.selectedItems.clear()
    }
    // The full rebind shows the new checked state on every visible row.
    photoAlbumAdapter.notifyDataSetChanged()
}



/**
 * 配置班级相册的网格 span 查找器、点击监听器、动画设置，并将适配器赋值给 RecyclerView。
 */
fun setupClassAlbumRecycler(
    activity: Activity,
    photoAlbumAdapter: ClassAlbumMultipleAdapter,
    rv: RecyclerView
) {
    // Grid span lookup
    photoAlbumAdapter.setGridSpanSizeLookup { _, _, position ->
        if (photoAlbumAdapter.data[position].itemType == 1)
            // Header rows (type 1) take 3 spans and photo rows take 1, so a header occupies the
            // width a row of three photos would use.
            3
        else
            1
    }
    // Item click
    photoAlbumAdapter.setOnItemClickListener { _, _, position ->
        if (photoAlbumAdapter.isEditMode()) {
            // In edit mode a tap flips the flag, and selectedItems follows the new value.
            photoAlbumAdapter.getItem(position).selected =
                !photoAlbumAdapter.getItem(position).selected
            if (photoAlbumAdapter.getItem(position).selected) {
                photoAlbumAdapter.selectedItems.add(photoAlbumAdapter.getItem(position).toPictureItem())
            } else {
                // Removal builds a fresh PictureItem and relies on list equality matching the
                // entry added earlier. If nothing matches, the list is left unchanged.
                photoAlbumAdapter.selectedItems.remove(photoAlbumAdapter.getItem(position).toPictureItem())
            }
            // Only the tapped row is rebound.
            photoAlbumAdapter.notifyItemChanged(position)
        } else if (!ClickGuard.isDoubleClick("photoAlbumAdapter")) {
            // Preview
            val urlList = ArrayList<String>()
            // The preview names use matchId, falling back to id, the same choice toPictureItem
            // makes, and stay aligned one-to-one with urlList.
            val classAlbumList = ArrayList<String>()
            photoAlbumAdapter.data.forEach { albumPhotoInfo ->
                if (!albumPhotoInfo.isHeader) {
                    urlList.add(albumPhotoInfo.imgUrl)
                    classAlbumList.add((albumPhotoInfo.matchId ?: albumPhotoInfo.id)!!)
                }
            }
            // The adapter position is turned into an index in the photo-only urlList. Example:
            // rows [H, P, P, H, P] and a tap at 4 give 2 headers before it and a preview index of
            // 2, the third photo.
            var headerNum = 0
            // The range stops before the tapped position, so the tapped row itself is never
            // counted.
            photoAlbumAdapter.data.subList(0, position).forEach {
                if (it.isHeader) headerNum++
            }
            MediaPickerUtils.previewImages(
                activity, position - headerNum, urlList, true,
                type = 1,
                imageNames = classAlbumList
            )
        }
    }

    (rv.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
    (rv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    rv.itemAnimator?.changeDuration = 0
    // Setting the animator to null removes change animations altogether, so notifyItemChanged
    // redraws a row without a cross-fade.
    rv.itemAnimator = null
    // The adapter is attached last, after the span lookup and click listener are in place.
    rv.adapter = photoAlbumAdapter
}

/**
 * 配置校园相册的网格 span 查找器、点击监听器、动画设置，并将适配器赋值给 RecyclerView。
 */
fun setupSchoolAlbumRecycler(
    activity: Activity,
    photoAlbumAdapter: SchoolAlbumMultipleAdapter,
    rv: RecyclerView
) {
    // Grid span lookup
    photoAlbumAdapter.setGridSpanSizeLookup { _, _, position ->
        if (photoAlbumAdapter.data[position].itemType == 1)
            // Type 1 headers span 3 columns, and photos span 1.
            3
        else
            1
    }
    // Item click
    photoAlbumAdapter.setOnItemClickListener { _, _, position ->
        if (photoAlbumAdapter.isEditMode()) {
            // The checked flag is toggled, and selectedItems gets or loses an item built from the
            // same url, id and video test as toSchoolPictureItem.
            photoAlbumAdapter.getItem(position).isChecked =
                !photoAlbumAdapter.getItem(position).isChecked
            if (photoAlbumAdapter.getItem(position).isChecked) {
                photoAlbumAdapter.selectedItems.add(
                    PictureItem(
                        photoAlbumAdapter.getItem(position).imgUrl,
                        photoAlbumAdapter.getItem(position).id,
                        photoAlbumAdapter.getItem(position).type == AlbumTypes.key(2)
                    )
                )
            } else {
                // Removal depends on the new PictureItem being equal to the one added on
                // selection.
                photoAlbumAdapter.selectedItems.remove(
                    PictureItem(
                        photoAlbumAdapter.getItem(position).imgUrl,
                        photoAlbumAdapter.getItem(position).id,
                        photoAlbumAdapter.getItem(position).type == AlbumTypes.key(2)
                    )
                )
            }
            // Only the tapped row is refreshed.
            photoAlbumAdapter.notifyItemChanged(position)
        } else if (!ClickGuard.isDoubleClick("photoAlbumAdapter")) {
            // Preview
            val urlList = ArrayList<String>()
            // Header indexes are collected here but are not passed to the preview.
            val classAlbumList = ArrayList<Int>()
            var headerNum = 0
            photoAlbumAdapter.data.forEachIndexed { index, schoolPhotoInfo ->
                if (!schoolPhotoInfo.isHeader) {
                    urlList.add(schoolPhotoInfo.imgUrl)
                } else {
                    classAlbumList.add(index)
                }
            }
            // The number of headers before the tapped row is subtracted to get its index among
            // photos only.
            photoAlbumAdapter.data.subList(0, position).forEach {
                if (it.isHeader) headerNum++
            }
            // The school preview sends no image names, unlike the class variant.
            MediaPickerUtils.previewImages(
                activity, position - headerNum, urlList, true,
                type = 1,
                imageNames =
                null
            )
        }
    }

    (rv.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
    (rv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    // The animator settings are followed by removing the animator entirely, so item changes are
    // not animated.
    rv.itemAnimator?.changeDuration = 0
    rv.itemAnimator = null
    rv.adapter = photoAlbumAdapter
}


/**
 * 配置时光轴的网格 span 查找器、点击监听器、动画设置，并将适配器赋值给 RecyclerView。
 */
fun setupTimeAlbumRecycler(
    activity: Activity,
    photoAlbumAdapter: TimeAlbumMultipleAdapter,
    rv: RecyclerView
) {
    // Grid span lookup
    photoAlbumAdapter.setGridSpanSizeLookup { _, _, position ->
        if (photoAlbumAdapter.data[position].itemType == 1)
            // Date headers (type 1) take 3 spans, and photo or video rows take 1.
            3
        else
            1
    }
    // Item click
    photoAlbumAdapter.setOnItemClickListener { _, _, position ->
        if (photoAlbumAdapter.isEditMode()) {
            // Toggling uses isChecked, and entries are built with toTimePictureItem, so selection
            // and removal compare the same mapping.
            photoAlbumAdapter.getItem(position).isChecked =
                !photoAlbumAdapter.getItem(position).isChecked
            if (photoAlbumAdapter.getItem(position).isChecked) {
                photoAlbumAdapter.selectedItems.add(photoAlbumAdapter.getItem(position).toTimePictureItem())
            } else {
                // The entry is removed by equality with a freshly mapped item.
                photoAlbumAdapter.selectedItems.remove(photoAlbumAdapter.getItem(position).toTimePictureItem())
            }
            // A single-row rebind shows the new checked state.
            photoAlbumAdapter.notifyItemChanged(position)
        } else if (!ClickGuard.isDoubleClick("photoAlbumAdapter")) {
            // Preview
            val urlList = ArrayList<String>()
            // The preview URLs come from img_url of non-header rows. The collected header indexes
            // are not used by the preview call.
            val classAlbumList = ArrayList<Int>()
            var headerNum = 0
            photoAlbumAdapter.data.forEachIndexed { index, timeAlbumItem ->
                if (!timeAlbumItem.isHeader) {
                    urlList.add(timeAlbumItem.img_url)
                } else {
                    classAlbumList.add(index)
                }
            }
            // The preview index is the tapped position minus the headers above it. Example: rows
            // [H, P, H, P] and a tap at 3 give index 1.
            photoAlbumAdapter.data.subList(0, position).forEach {
                if (it.isHeader) headerNum++
            }
            MediaPickerUtils.previewImages(
                activity, position - headerNum, urlList, true,
                type = 1,
                imageNames =
                null
            )
        }
    }

    (rv.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
    (rv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    // The animator is removed after its settings are changed, so every change redraw is immediate.
    rv.itemAnimator?.changeDuration = 0
    rv.itemAnimator = null
    // The adapter is set once its span lookup and click listener have been registered.
    rv.adapter = photoAlbumAdapter
}


/**
 * 在整个时光轴数据集上选择或取消选择所有照片项。
 */
@SuppressLint("NotifyDataSetChanged")
fun selectAllTimePhotos(
    selected: Boolean,
    photoAlbumAdapter: TimeAlbumMultipleAdapter
) {
    // Every photo item is flagged and added; date headers are skipped.
    photoAlbumAdapter.selectedItems.clear()
    // Headers are skipped, and each photo row gets the new flag. Its mapped item is added only
    // when selecting.
    photoAlbumAdapter.data.forEachIndexed { index, timeAlbumItem ->
        if (timeAlbumItem.isHeader) return@forEachIndexed
        timeAlbumItem.isChecked = selected
        if (selected)
            photoAlbumAdapter.selectedItems.add(photoAlbumAdapter.getItem(index).toTimePictureItem())
    }
    // When deselecting nothing was added after the first clear, so selectedItems ends empty.
    if (!selected) {
        photoAlbumAdapter.selectedItems.clear()
    }
    // Every row is rebound to reflect the bulk change.
    photoAlbumAdapter.notifyDataSetChanged()
}
}
