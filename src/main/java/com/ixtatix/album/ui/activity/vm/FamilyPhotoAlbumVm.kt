/*
 * Holds the requests for the family photo album screen. It packs arguments into maps or call
 * arguments for albumService and publishes the results as LiveData that the screen observes.
 * Paging counters live in the base class, so callers pass isRefresh true to restart paging.
 */
package com.ixtatix.album.ui.activity.vm

import androidx.lifecycle.MutableLiveData
import app.adapter.JsonRequestBodies
import com.velritor.commonlibrary.model.entity.album.FamilyTimeAlbumList
import com.ixtatix.album.net.albumService
import me.hgj.jetpackmvvm.base.viewmodel.BaseListViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState
import com.velritor.commonlibrary.model.PageState

class FamilyPhotoAlbumVm : BaseListViewModel() {

    var albumList = MutableLiveData<PageState<FamilyTimeAlbumList>>()
    /**
     * Receives the outcome of deleteClassAlbum, and addResult below likewise receives the outcome
     * of addStudentPhoto.
     */
    val deleteResult: MutableLiveData<ResultState<String>> = MutableLiveData()
    val addResult: MutableLiveData<ResultState<String>> = MutableLiveData()

    /**
     * 添加学生照片
     */
    fun addStudentPhoto(albumId: String, childId: String, filedIds: List<String>, fileType: String) {
        // Keys are the JSON field names sent to the server, spelled as they stand, filedIds
        // included, and the map is serialised only when the request block runs.
        val params: MutableMap<String, Any?> = HashMap()
        params.put("albumId", albumId)
        params.put("childId", childId)
        params.put("filedIds", filedIds)
        params.put("fileType", fileType)
        request({
            val toJsonRequestBody = JsonRequestBodies.toJsonRequestBody(params)
            albumService.addBatchArchiveScreenagePhoto(toJsonRequestBody)
        }, addResult)
    }

    /**
     * 删除班级相册
     */
    fun deleteClassAlbum(albumId: String) {
        val params: MutableMap<String, Any?> = HashMap()
        params.put("id", albumId)
        // The extra arguments ask the request helper to show a loading dialog with the given text
        // while the delete runs.
        request({
            val toJsonRequestBody = JsonRequestBodies.toJsonRequestBody(params)
            albumService.deleteArchiveChildScreenageAlbum(toJsonRequestBody)
        }, deleteResult, true, "正在删除")
    }

    fun getList(isRefresh: Boolean, childId: String, albumId: String) {
        if (isRefresh) {
            reset()//重置分页索引
        }
        // The last argument is mCurPage times 3, so with mCurPage at 2 it is 6.
        request({ albumService.getScreenagePhotoList(albumId, childId, mPage, mCurPage * 3) }, {
            // The page advances only on success, so a failed load asks for the same page again
            // next time.
            nextPage()//请求成功后累加索引页码
            // isFirstEmpty is true only when a refresh comes back empty, which tells a wholly
            // empty album apart from an empty later page.
            albumList.value =
                PageState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = it.isEmpty(),
                    hasMore = it.hasMore(),
                    isFirstEmpty = isRefresh && it.isEmpty(),
                    listData = it.items
                )
        }, {
            // On failure an empty list and the error text are emitted, keeping isRefresh so the
            // screen knows whether a refresh or a load-more failed.
            albumList.value =
                PageState(isSuccess = false, errorMsg = it.errorMsg, isRefresh = isRefresh, listData = arrayListOf())
        })
    }
}
