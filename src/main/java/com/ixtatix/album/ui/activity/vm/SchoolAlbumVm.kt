/*
 * Creates a school album and fetches the school's album list, with each result going to its own
 * LiveData. Both calls read the school from the stored child or login record and remap the "edu"
 * domain to its URL before requesting.
 */
package com.ixtatix.album.ui.activity.vm

import androidx.lifecycle.MutableLiveData
import app.adapter.JsonRequestBodies
import com.velritor.commonlibrary.model.entity.album.SchoolAlbumItem
import com.velritor.commonlibrary.utils.AppKvStore
import com.ixtatix.album.net.getAlbumService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.retrofiturlmanager.RetrofitUrlManager
import me.hgj.jetpackmvvm.state.ResultState

class SchoolAlbumVm : BaseViewModel() {

    /**
     * Filled by loadAlbumList, which calls request without the loading flag and message that
     * addClassAlbum passes.
     */
    val albumList = MutableLiveData<ResultState<SchoolAlbumItem>>()
    val addState = MutableLiveData<ResultState<String>>()

    fun addClassAlbum(albumName: String, albumDescription: String? = null) {
        val map = HashMap<String, Any>()
        map["schoolId"] = AppKvStore.getChildItemOrLogin().schoolId
        map["albumName"] = albumName
        // A null description leaves the key out of the body instead of sending a null value.
        if (albumDescription != null) {
            map["albumDescription"] = albumDescription
        }
        RetrofitUrlManager.getInstance().putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
        request({ getAlbumService().addSchoolAlbum(JsonRequestBodies.toJsonRequestBody(map)) }, addState, true, "正在添加")
    }

    fun loadAlbumList() {
        RetrofitUrlManager.getInstance().putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
        request({ getAlbumService().getSchoolAlbumList(AppKvStore.getChildItemOrLogin().schoolId) }, albumList)
    }

}
