/*
 * Backs a photo album screen that uploads batches of file ids to class, smart or student albums,
 * deletes class or smart albums, and loads photo lists page by page. Each method builds its
 * arguments, hands a service call to the base request helper, and publishes the outcome to a
 * LiveData the view observes. Class and student calls first point the "edu" domain at the stored
 * school URL, while the smart calls leave it unchanged. All three list loaders share photoList and
 * the paging counters from the base class.
 */
package com.ixtatix.album.ui.activity.vm

import androidx.lifecycle.MutableLiveData
import app.adapter.JsonRequestBodies
import com.velritor.commonlibrary.model.entity.album.AlbumPhotoInfo
import com.velritor.commonlibrary.utils.AppKvStore
import com.ixtatix.album.net.albumService
import me.hgj.jetpackmvvm.base.viewmodel.BaseListViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.retrofiturlmanager.RetrofitUrlManager
import me.hgj.jetpackmvvm.state.ResultState
import com.velritor.commonlibrary.model.PageState

class ClassPhotoAlbumVm : BaseListViewModel() {

    /**
     * One stream shared by getList, getSmartList and getStudentList; each emission carries only
     * the newly loaded page, and isRefresh tells the view whether to replace or append.
     */
    var photoList: MutableLiveData<PageState<AlbumPhotoInfo>> =
        MutableLiveData<PageState<AlbumPhotoInfo>>()
    /**
     * Shared by both delete methods, so an observer cannot tell from this stream which kind of
     * album was deleted.
     */
    val deleteResult = MutableLiveData<ResultState<String>>()

    /**
     * Also filled by addSmartPhoto, so class and smart uploads report through the same stream.
     */
    val addResult = MutableLiveData<ResultState<String>>() //相册照片上传
    val addStudentResult = MutableLiveData<ResultState<String>>() //学生相册照片上传

    fun addAlbumPhoto(albumId: String, filedIds: List<String>, fileType: String) {
        val param = HashMap<String, Any?>()
        param["classId"] = AppKvStore.getChildItemOrLogin().classId
        param["albumId"] = albumId
        param["filedIds"] = filedIds
        param["fileType"] = fileType
        // Registered before request so this call goes to the current school's server;
        // addSmartPhoto, deleteSmartAlbum and getSmartList do not touch this domain.
        RetrofitUrlManager.getInstance()
            .putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
        request(
            { albumService.addBatchAlbumPhoto(JsonRequestBodies.toJsonRequestBody(param)) },
            addResult
        )
    }

    /**
     * Keyed by the child rather than the class, and sends the album id under smartAlbumId.
     */
    fun addSmartPhoto(albumId: String, filedIds: List<String>, fileType: String) {
        val param = HashMap<String, Any?>()
        param["childId"] = AppKvStore.getChildItemOrLogin().childId
        param["smartAlbumId"] = albumId
        param["filedIds"] = filedIds
        param["fileType"] = fileType
        request(
            { albumService.addBatchSmartAlbumPhoto(JsonRequestBodies.toJsonRequestBody(param)) },
            addResult
        )
    }

    fun addStudentPhoto(albumId: String, childId: String, filedIds: List<String>, fileType: String) {
        val param = HashMap<String, Any?>()
        param["classId"] = AppKvStore.getChildItemOrLogin().classId
        param["albumId"] = albumId
        param["childId"] = childId
        param["filedIds"] = filedIds
        param["fileType"] = fileType
        RetrofitUrlManager.getInstance()
            .putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
        request(
            { albumService.addArchiveAlbumPhoto(JsonRequestBodies.toJsonRequestBody(param)) },
            addStudentResult
        )
    }

    fun deleteClassAlbum(albumId: String) {
        val param = HashMap<String, Any?>()
        param["albumId"] = albumId
        RetrofitUrlManager.getInstance()
            .putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
        request(
            { albumService.deleteClassAlbum(JsonRequestBodies.toJsonRequestBody(param)) },
            deleteResult, true,
            "正在删除"
        )
    }

    fun deleteSmartAlbum(albumId: String) {
        val param = HashMap<String, Any?>()
        param["smartAlbumId"] = albumId
        request(
            { albumService.deleteSmartAlbum(JsonRequestBodies.toJsonRequestBody(param)) },
            deleteResult, true,
            "正在删除"
        )
    }

    fun getList(isRefresh: Boolean, albumId: String) {
        // A refresh resets the shared paging counters first, so the request below asks for the
        // first page again.
        if (isRefresh) reset()
        RetrofitUrlManager.getInstance()
            .putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
        // The third argument is mCurPage times three; with mCurPage at 10 it would be 30.
        // getStudentList passes a fixed 30 instead.
        request(
            { albumService.getClassAlbumPhotoList(albumId, mPage, mCurPage * 3) },
            {
                // The page advances only on success, so after a failure the next call requests the
                // same page again.
                nextPage()
                val pageState = PageState(
                    isSuccess = true, isRefresh = isRefresh,
                    isEmpty = it.isEmpty(), hasMore = it.hasMore(),
                    isFirstEmpty = isRefresh && it.isEmpty(), listData = it.items
                )
                photoList.value = pageState
            },
            {
                // The failure state carries an empty list and keeps isRefresh, so the view can
                // tell a failed refresh from a failed load-more.
                val pageState = PageState(
                    isSuccess = false, errorMsg = it.errorMsg, isRefresh = isRefresh,
                    listData = arrayListOf<AlbumPhotoInfo>()
                )
                photoList.value = pageState
            }
        )
    }

    fun getSmartList(isRefresh: Boolean, smartAlbumId: String) {
        if (isRefresh) reset()
        request(
            { albumService.getSmartAlbumPhotoList(smartAlbumId, mPage, mCurPage * 3) },
            {
                nextPage()
                val pageState = PageState(
                    isSuccess = true, isRefresh = isRefresh,
                    isEmpty = it.isEmpty(), hasMore = it.hasMore(),
                    isFirstEmpty = isRefresh && it.isEmpty(), listData = it.items
                )
                photoList.value = pageState
            },
            {
                val pageState = PageState(
                    isSuccess = false, errorMsg = it.errorMsg, isRefresh = isRefresh,
                    listData = arrayListOf<AlbumPhotoInfo>()
                )
                photoList.value = pageState
            }
        )
    }

    fun getStudentList(isRefresh: Boolean, childId: String, albumId: String) {
        if (isRefresh) reset()
        request(
            {
                // The domain is set inside the request lambda, so it is applied just before the
                // service call, alongside the classId read.
                RetrofitUrlManager.getInstance()
                    .putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
                val classId = AppKvStore.getChildItemOrLogin().classId
                albumService.getNewStudentAlbumOcrPhoneForH5(classId, childId, albumId, mPage, 30)
            },
            {
                nextPage()
                // flatten the grouped photo lists into one page of photos
                val list = arrayListOf<AlbumPhotoInfo>()
                // Two groups holding 3 and 2 photos become one 5-photo page; isEmpty and hasMore
                // are still read from the grouped response, not from this flattened list.
                it.items.forEach {
                    it.list.forEach {
                        list.add(it)
                    }
                }
                val pageState = PageState(
                    isSuccess = true, isRefresh = isRefresh,
                    isEmpty = it.isEmpty(), hasMore = it.hasMore(),
                    isFirstEmpty = isRefresh && it.isEmpty(), listData = list
                )
                photoList.value = pageState
            },
            {
                val pageState = PageState(
                    isSuccess = false, errorMsg = it.errorMsg, isRefresh = isRefresh,
                    listData = arrayListOf<AlbumPhotoInfo>()
                )
                photoList.value = pageState
            }
        )
    }


}
