/*
 * Deletes albums, child albums and diaries through the publish service, sending the id as a JSON
 * body and showing a loading dialog while each request runs. Album and child-album deletions
 * report into albumResult and diary deletions into diaryResult, so the view observes these
 * LiveData fields rather than return values.
 */
package com.velritor.publish.ui.vm

import androidx.lifecycle.MutableLiveData
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.publish.net.getPublishService
import app.adapter.toJsonRequestBody
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.retrofiturlmanager.RetrofitUrlManager
import me.hgj.jetpackmvvm.state.ResultState

class DeleteTemplateVm : BaseViewModel() {

    val albumResult = MutableLiveData<ResultState<String>>()
    val diaryResult = MutableLiveData<ResultState<String>>()

    fun deleteAlbum(id: String) {
        val map = HashMap<String, Any>()
        map["id"] = id

        // Maps the "edu" domain to the schoolUrl returned by AppKvStore.getChildItemOrLogin()
        // before the request starts, so the service call resolves against that host.
        RetrofitUrlManager.getInstance().putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
        request({
            getPublishService().deleteAlbum(map.toJsonRequestBody())
        }, albumResult, isShowDialog = true, loadingMessage = "正在删除")
    }


    fun deleteChildAlbum(id: String) {
        val map = HashMap<String, Any>()
        map["id"] = id
        // Shares albumResult with deleteAlbum, so an observer cannot tell which deletion produced
        // a result.
        request({ getPublishService().deleteChildAlbum(map.toJsonRequestBody()) }, albumResult, isShowDialog = true, loadingMessage = "正在删除")
    }

    fun deleteDiary(diaryId: String) {
        val map = HashMap<String, Any>()
        map["diaryId"] = diaryId
        RetrofitUrlManager.getInstance().putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
        request({
            getPublishService().deleteDiary(map.toJsonRequestBody())
        }, diaryResult, isShowDialog = true, loadingMessage = "正在删除")
    }
}
