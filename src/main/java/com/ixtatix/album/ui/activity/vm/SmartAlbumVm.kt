/*
 * ViewModel that loads smart albums for an id and creates new ones. getAlbumList stores its id in
 * smartAlbumId, and addSmartAlbum later sends that value as "userId". If addSmartAlbum runs first,
 * "userId" is null.
 */
package com.ixtatix.album.ui.activity.vm

import androidx.lifecycle.MutableLiveData
import app.adapter.toJsonRequestBody
import com.velritor.commonlibrary.model.entity.album.SmartAlbumItem
import com.ixtatix.album.net.albumService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class SmartAlbumVm : BaseViewModel() {

    var smartAlbumId: String? = null

    val albumItems = MutableLiveData<ResultState<ArrayList<SmartAlbumItem>>>()
    val addResult = MutableLiveData<ResultState<String>>()


    fun addSmartAlbum(albumName: String, description: String? = null) {
        val param = HashMap<String, Any?>()
        param["userId"] = smartAlbumId
        param["smartAlbumName"] = albumName
        // When description is null the key is left out of the JSON rather than sent as null.
        description?.let {
            param["smartAlbumDescription"] = it
        }
        // The positional true and the message show a loading dialog while the add runs.
        request({ albumService.addSmartAlbum(param.toJsonRequestBody()) }, addResult, true, "正在添加")
    }

    fun getAlbumList(id: String) {
        smartAlbumId = id
        request({ albumService.getSmartAlbumList(id) }, albumItems)
    }
}
