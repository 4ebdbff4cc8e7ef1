/*
 * ViewModel for a school album's photos that adds photos in a batch, deletes an album and pages
 * through the album's photos. Each method first points the "edu" domain of RetrofitUrlManager at
 * the current child's school URL and then starts its albumService call. Add and delete results go
 * to their own LiveData; list pages go to pageState as PageState values.
 */
package com.ixtatix.album.ui.activity.vm

import androidx.lifecycle.MutableLiveData
import app.adapter.toJsonRequestBody
import com.velritor.commonlibrary.model.PageState
import com.velritor.commonlibrary.model.entity.album.SchoolPhotoInfo
import com.velritor.commonlibrary.utils.AppKvStore
import com.ixtatix.album.net.albumService
import me.hgj.jetpackmvvm.base.viewmodel.BaseListViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.retrofiturlmanager.RetrofitUrlManager
import me.hgj.jetpackmvvm.state.ResultState

class SchoolPhotoAlbumVm : BaseListViewModel() {
    var pageState = MutableLiveData<PageState<SchoolPhotoInfo>>()
    val deleteResult = MutableLiveData<ResultState<String>>()
    val addPhotoResult = MutableLiveData<ResultState<String>>()

    fun addAlbumPhoto(albumId: String, filedIds: List<String>, fileType: String) {
        val map = HashMap<String, Any?>()
        map["schoolId"] = AppKvStore.getChildItemOrLogin().schoolId
        map["albumId"] = albumId
        map["filedIds"] = filedIds
        map["fileType"] = fileType
        // The domain is set again in every method and before each request so that the call goes to
        // the school URL of whichever child is current at call time.
        RetrofitUrlManager.getInstance()
            .putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
        request({ albumService.addBatchSchoolAlbumPhoto(map.toJsonRequestBody()) },
            addPhotoResult)
    }

    fun deleteSchoolAlbum(albumId: String) {
        val map = HashMap<String, Any?>()
        // The endpoint takes a list of ids, so the single id is wrapped in a one-element list.
        map["albumIds"] = arrayListOf(albumId)
        RetrofitUrlManager.getInstance()
            .putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
        request({ albumService.batchDeleteSchoolAlbum(map.toJsonRequestBody()) },
            deleteResult,
            isShowDialog = true,
            loadingMessage = "正在删除")
    }

    fun getList(isRefresh: Boolean, albumId: String) {
        // A refresh resets the paging state inherited from the base class before mPage and
        // mCurPage are read below.
        if (isRefresh) reset()
        RetrofitUrlManager.getInstance()
            .putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
        // The page arguments are read when the call is made; nextPage() runs only on success, so a
        // failed load asks for the same page again.
        request({ albumService.getSchoolAlbumPhotoList(albumId, mPage, mCurPage * 3) }, {
            nextPage()
            val state = PageState(isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.isEmpty(),
                hasMore = it.hasMore(),
                isFirstEmpty = isRefresh && it.isEmpty(),
                listData = it.items)
            pageState.value = state
        }, {
            // On failure the list data is an empty list rather than null.
            pageState.value = PageState(isSuccess = false, errorMsg = it.errorMsg, isRefresh = isRefresh,
                listData = arrayListOf())
        })
    }
}
