/*
 * Sends an album's new name and description to the server and publishes the result into one
 * LiveData. Class albums remap the "edu" domain to the stored school URL first; family albums skip
 * that step and use different field names.
 */
package com.ixtatix.album.ui.activity.vm

import androidx.lifecycle.MutableLiveData
import app.adapter.JsonRequestBodies
import com.velritor.commonlibrary.utils.AppKvStore
import com.ixtatix.album.net.getAlbumService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.retrofiturlmanager.RetrofitUrlManager
import me.hgj.jetpackmvvm.state.ResultState

class PhotoAlbumSettingVm : BaseViewModel() {

    /**
     * Shared by both update methods, so an observer cannot tell which kind of album a result came
     * from.
     */
    val updateState = MutableLiveData<ResultState<String>>()

    fun updateClassAlbum(albumId: String, albumName: String, albumDescription: String) {
        val map = HashMap<String, Any>()
        map["albumId"] = albumId
        map["albumName"] = albumName
        map["albumDescription"] = albumDescription
        // Runs before the request so the service call resolves against this school's host.
        RetrofitUrlManager.getInstance().putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
        request({ getAlbumService().updateClassAlbum(JsonRequestBodies.toJsonRequestBody(map)) }, updateState, true, "正在修改")
    }

    fun updateFamilyAlbum(albumId: String, albumName: String, albumDescription: String) {
        val map = HashMap<String, Any>()
        map["id"] = albumId
        map["name"] = albumName
        map["description"] = albumDescription
        request({ getAlbumService().updateArchiveChildScreenageAlbum(JsonRequestBodies.toJsonRequestBody(map)) }, updateState, true, "正在修改")
    }


}
