/*
 * Loads data for a record details screen. Each method starts a request through the publish service
 * and posts the ResultState to one LiveData that the screen observes. Three of the loaders first
 * point the "edu" domain at the stored child item's schoolUrl, so their calls go to that school's
 * server. getChildAlbumInfo does not change the domain.
 */
package com.velritor.publish.ui.activity.released

import androidx.lifecycle.MutableLiveData
import com.velritor.commonlibrary.model.entity.template.AlbumData
import com.velritor.commonlibrary.model.entity.template.ChildListByDiaryItem
import com.velritor.commonlibrary.model.entity.template.TaskCooperationInfo
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.publish.net.getPublishService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.retrofiturlmanager.RetrofitUrlManager
import me.hgj.jetpackmvvm.state.ResultState

class RecordDetailsVm: BaseViewModel() {

    val albumResult = MutableLiveData<ResultState<AlbumData>>()
    val diaryResult = MutableLiveData<ResultState<ArrayList<ChildListByDiaryItem>>>()
    val taskResult = MutableLiveData<ResultState<TaskCooperationInfo>>()
    /**
     * Both getListCooperation and getChildAlbumInfo post to this LiveData, so an observer cannot
     * tell which call produced a value.
     */
    val cooperationResult = MutableLiveData<ResultState<TaskCooperationInfo>>()


    fun getChildAlbumInfo(id: String){
        request({ getPublishService().getChildAlbumInfo(id) }, cooperationResult)
    }

    fun getListAlbum(id: String){
        // The mapping is replaced on every call, so the request uses the child item stored at call
        // time.
        RetrofitUrlManager.getInstance().putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
        request({ getPublishService().getListAlbum(id, 0) }, albumResult)
    }

    fun getListCooperation(id: String) {
        RetrofitUrlManager.getInstance().putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
        request({ getPublishService().getListCooperation(id) }, cooperationResult)
    }

    fun getListDiary(diaryId: String) {
        RetrofitUrlManager.getInstance().putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
        request({ getPublishService().getListDiary(diaryId) }, diaryResult)
    }

    fun getListTask(id: String) {
        RetrofitUrlManager.getInstance().putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
        request({ getPublishService().getListTask(id) }, taskResult)

    }


}
