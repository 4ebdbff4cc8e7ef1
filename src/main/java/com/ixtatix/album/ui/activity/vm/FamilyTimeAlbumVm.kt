/*
 * Loads a child's album photos page by page, optionally filtered by year, and publishes each
 * result as a PageState on albumList for the screen to observe. Paging counters come from the base
 * class.
 */
package com.ixtatix.album.ui.activity.vm

import androidx.lifecycle.MutableLiveData
import com.velritor.commonlibrary.model.entity.album.FamilyTimeAlbumList
import com.ixtatix.album.net.albumService
import me.hgj.jetpackmvvm.base.viewmodel.BaseListViewModel
import me.hgj.jetpackmvvm.ext.request
import com.velritor.commonlibrary.model.PageState

class FamilyTimeAlbumVm : BaseListViewModel() {

    var albumList = MutableLiveData<PageState<FamilyTimeAlbumList>>()

    fun getStudentImgListYear(
        isRefresh: Boolean,
        childId: String,
        year: String?) {
        if (isRefresh) {
            reset()//重置分页索引
        }
        // year may be null and is passed through unchanged, and the page size is fixed at 30.
        request({ albumService.getScreenagePhotoListType(childId, year, mPage, 30) }, {
            nextPage()//请求成功后累加索引页码
            // The failure callback below emits an empty list with the error text, so the screen
            // always receives a PageState whichever way the request ends.
            albumList.value =
                PageState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = it.isEmpty(),
                    hasMore = it.hasMore(),
                    isFirstEmpty = isRefresh && it.isEmpty(),
                    listData = it.items
                )
        }, { albumList.value = PageState(isSuccess = false, errorMsg = it.errorMsg, isRefresh = isRefresh, listData = arrayListOf()) })
    }
}
