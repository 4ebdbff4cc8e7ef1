/*
 * Helpers for the family album grid: selecting photos, setting up the RecyclerView, turning paged
 * results into a list with day headers, and deleting photos. The adapter data mixes header rows
 * with picture and video rows. Header rows are copies of a picture with isHeader true and itemType
 * 1, and picture and video rows have itemType 2 and 3. selectAll and the click listener from
 * setupRecycler both keep adapter.selectedItems in step with each row's isChecked, and
 * confirmDelete takes a list of PictureItem to delete. bindPhotoList builds the rows and drives
 * both the adapter's load-more state and the LoadService page.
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
import com.velritor.commonlibrary.model.entity.album.FamilyTimeAlbumList
import com.velritor.commonlibrary.model.entity.album.FamilyTimePicture
import com.velritor.commonlibrary.model.entity.album.PictureItem
import com.velritor.commonlibrary.utils.MediaPickerUtils
import com.kingja.loadsir.core.LoadService
import com.ixtatix.album.adapter.FamilyAlbumMultipleAdapter
import com.ixtatix.album.ui.activity.vm.DeleteAlbumPhotoVm
import com.ixtatix.baselibrary.app.extension.showEmpty
import com.ixtatix.baselibrary.app.extension.showError
import com.ixtatix.baselibrary.app.extension.stopRefreshDelayed
import app.common.ClickGuard
import app.common.DateUtil
import app.common.ToastUtils2
import app.weburl.AlbumTypes
import app.callback.ConfirmCallback
import com.velritor.commonlibrary.model.PageState

/**
 * @param selected true全选 false不全选
 * @param photoAlbumAdapter 适配器
 */
@SuppressLint("NotifyDataSetChanged")
fun selectAll(selected: Boolean, photoAlbumAdapter: FamilyAlbumMultipleAdapter) {
    // As in the class, school and time variants, date headers are skipped.
    photoAlbumAdapter.selectedItems.clear()
    // selectedItems is rebuilt from empty, so calling this twice with true does not list a photo
    // twice. Header rows are neither checked nor added.
    photoAlbumAdapter.data.forEachIndexed { index, it ->
        if (it.isHeader) return@forEachIndexed
        it.isChecked = selected
        if (selected) {
            photoAlbumAdapter.selectedItems.add(photoAlbumAdapter.getItem(index).toPictureItem())
        }
    }
    if (!selected) {
        photoAlbumAdapter.selectedItems.clear()
    }
    photoAlbumAdapter.notifyDataSetChanged()
}

/**
 * The third field is true only when type equals AlbumTypes.key(2).
 */
fun FamilyTimePicture.toPictureItem() : PictureItem{
    return PictureItem(this.imgUrl,this.matchId,this.type == AlbumTypes.key(2))
}

/**
 * Header rows (itemType 1) take 3 spans and every other row takes 1.
 */
fun setupRecycler(activity: Activity, photoAlbumAdapter: FamilyAlbumMultipleAdapter, rv: RecyclerView) {
    //设置竖条目局放占位
    photoAlbumAdapter.setGridSpanSizeLookup { gridLayoutManager, viewType, position ->
        if (photoAlbumAdapter.data[position].itemType == 1) 3 else 1
    }
    photoAlbumAdapter.setOnItemClickListener { adapter, view, position ->
        if (photoAlbumAdapter.isEditMode()) {
            // In edit mode a tap toggles isChecked and adds or removes the matching PictureItem,
            // and notifyItemChanged redraws only that cell.
            photoAlbumAdapter.getItem(position).isChecked = !photoAlbumAdapter.getItem(position).isChecked
            if (photoAlbumAdapter.getItem(position).isChecked) { //选中
                photoAlbumAdapter.selectedItems.add(photoAlbumAdapter.getItem(position).toPictureItem())
            } else { //取消选中
                photoAlbumAdapter.selectedItems.remove(photoAlbumAdapter.getItem(position).toPictureItem())
            }
            photoAlbumAdapter.notifyItemChanged(position) //刷新item的ui
        } else {
            if (ClickGuard.isDoubleClick("photoAlbumAdapter")) return@setOnItemClickListener
            val showList = arrayListOf<String>()
            val showIndex = arrayListOf<Int>()
            photoAlbumAdapter.data.forEachIndexed { index, it ->
                if (!it.isHeader) {
                    showList.add(it.imgUrl)
                } else {
                    showIndex.add(index)
                }
            }
            // Headers are not part of the preview list, so skip those before the clicked position
            var filerCount = 0
            // The preview index is the position minus the headers before it. For rows [H, p, p, H,
            // p], tapping position 4 counts the headers at 0 and 3 and gives index 2, the third
            // picture in showList.
            photoAlbumAdapter.data.subList(0, position).forEach {
                if (it.isHeader) {
                    filerCount += 1
                }
            }

            MediaPickerUtils.previewImages(activity, position - filerCount, showList)
        }
    }
    (rv.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
    (rv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    rv.itemAnimator?.changeDuration = 0
    // The animator is left null, so checked-state changes redraw with no change animation.
    rv.itemAnimator = null
    rv.adapter = photoAlbumAdapter
}

fun bindPhotoList(
    data: PageState<FamilyTimeAlbumList>,
    baseQuickAdapter: BaseQuickAdapter<FamilyTimePicture, *>,
    loadService: LoadService<*>,
    swipeRefreshLayout: SwipeRefreshLayout,
    lastCreateTime: String?
) {
    // The refresh spinner is stopped first, whatever the outcome.
    stopRefreshDelayed(swipeRefreshLayout)
    val all = arrayListOf<FamilyTimePicture>()

    // The pictures of every entry on the page are flattened in order before any headers are added.
    data.listData.forEach { item ->
        item.result.Picture.forEach { it ->
            all.add(it)
        }
    }

    // Starting from lastCreateTime lets a load-more page that continues the same day skip a
    // repeated header. With lastCreateTime on day A and pictures A, A, B, the output is A, A,
    // header B, B.
    var lastTime: String? = lastCreateTime

    // A header item is inserted whenever the day changes
    val showData = arrayListOf<FamilyTimePicture>()
    all.forEach {
        if (!DateUtil.isSameDay(it.createTime, lastTime)) {
            // The header is a copy of the first picture of its day, so it carries that picture's
            // createTime.
            val headView = it.copy()
            headView.isHeader = true
            headView.itemType = 1
            showData.add(headView)
            lastTime = it.createTime
        }
        if (!it.isHeader) {
            // Type Picture or any unknown type becomes 2, and Video becomes 3.
            it.itemType = if (it.type == "Picture") {
                2
            } else if (it.type == "Video") {
                3
            } else {
                2
            }
        } else {
            it.itemType = 1
        }
        // isHeader is reset, so only the inserted copies count as headers.
        it.isHeader = false
        showData.add(it)
    }


    if (data.isSuccess) {
        if (data.isEmpty) {
            loadService.showEmpty()
        } else {
            if (data.isRefresh) {
                baseQuickAdapter.setList(showData)
            } else {
                // A load-more page appends its rows and then marks the load complete if more pages
                // exist, or ended if not. The end branch returns before showSuccess.
                if (data.hasMore) {
                    baseQuickAdapter?.addData(showData!!)
                    baseQuickAdapter?.loadMoreModule?.loadMoreComplete()
                } else {
                    baseQuickAdapter?.addData(showData!!)
                    baseQuickAdapter?.loadMoreModule?.loadMoreEnd()
                    return
                }
            }
            loadService.showSuccess()
        }
    } else {
        // On failure, a refresh shows the error page, while a failed load-more only marks the load
        // as failed and keeps the existing rows.
        if (data.isRefresh) {
            loadService.showError(data.errorMsg)
        } else {
            baseQuickAdapter?.loadMoreModule?.loadMoreFail()
        }
    }
}

/**
 * Wraps a single id in a list for deleteFamilyPhone, with its flag set to true.
 */
fun deletePhoto(photoId: String,mViewModel: DeleteAlbumPhotoVm){
    val matchList = arrayListOf<String>()
    matchList.add(photoId)
    mViewModel.deleteFamilyPhone(matchList,true)
}


fun confirmDelete(context:Context, pictureList: ArrayList<PictureItem>,mViewModel:DeleteAlbumPhotoVm){
    // An empty selection shows a toast and opens no dialog.
    if (pictureList.size == 0) {
        ToastUtils2.showResult("必须先选择要删除的照片", false)
        return
    }
    val deleteMatch = arrayListOf<String>()
    pictureList.forEach {
        // A null id becomes an empty string, so the id list always has one entry per picture.
        deleteMatch.add(it.id.orEmpty())
    }
    val messageDialog = MessageDialog(context)
    messageDialog.setOnDialogClickListener(object : ConfirmCallback {
        override fun confirm() {
            // Deletion runs only from the dialog's confirm, and cancel does nothing. The title is
            // set after show.
            mViewModel.deleteAlbumPhoto(deleteMatch)
        }

        override fun cancel() {

        }

    })
    messageDialog.show()
    messageDialog.setTitleText("是否删除该照片？")
}
