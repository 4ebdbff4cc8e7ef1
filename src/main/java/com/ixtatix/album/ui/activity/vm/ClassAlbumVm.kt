/*
 * Creates a class album and fetches the class album list, posting results to two LiveData
 * channels. Each call reads the current child item from AppKvStore and points the "edu" domain at
 * its schoolUrl. It then runs the service call through request, which posts into addResult or
 * albumResult.
 */
package com.ixtatix.album.ui.activity.vm

import androidx.lifecycle.MutableLiveData
import com.velritor.commonlibrary.model.entity.album.ClassAlbumItem
import com.velritor.commonlibrary.utils.AppKvStore
import com.ixtatix.album.net.getAlbumService
import app.adapter.toJsonRequestBody
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.retrofiturlmanager.RetrofitUrlManager
import me.hgj.jetpackmvvm.state.ResultState

class ClassAlbumVm : BaseViewModel() {

    /** UI 状态通道 */
    val albumResult = MutableLiveData<ResultState<ClassAlbumItem>>()
    /**
     * Receives the string response of addClassAlbum.
     */
    val addResult = MutableLiveData<ResultState<String>>()

    /** 新建班级相册 */
    fun addClassAlbum(albumName: String, albumDescription: String? = null) {
        // Values are nullable, but the description is added only when non-null, so it is left out
        // of the JSON otherwise.
        val map = HashMap<String, Any?>()
        val appKvStore = AppKvStore
        val headMasterItem = appKvStore.getChildItemOrLogin()
        map["classId"] = headMasterItem.classId
        map["albumName"] = albumName
        albumDescription?.let { map["albumDescription"] = it }
        // The domain is set before request, so the call goes to this child's school server.
        RetrofitUrlManager.getInstance().putDomain("edu", appKvStore.getChildItemOrLogin().schoolUrl)
        request({
            getAlbumService().addClassAlbum(map.toJsonRequestBody())
        }, addResult, true,  "正在添加")
    }

    /** 获取班级相册列表 */
    fun getAlbumList() {
        val appKvStore = AppKvStore
        val childItem = appKvStore.getChildItemOrLogin()
        RetrofitUrlManager.getInstance().putDomain("edu", childItem.schoolUrl)
        request({
            // classId is read from the store again when the block runs, not taken from childItem.
            getAlbumService().getClassAlbumList(AppKvStore.getChildItemOrLogin().classId)
        },albumResult)
    }
}
