/*
 * Sends album and diary create, fetch, update and draft requests to a publishing service and
 * exposes each outcome through its own LiveData field. Each call builds a HashMap of fields, turns
 * it into a JSON request body, and first points RetrofitUrlManager's "edu" domain at the schoolUrl
 * from AppKvStore.getChildItemOrLogin(), so requests go to that school's server. Fetches,
 * updateAlbum and addDiary go through request(...), which publishes a ResultState. addAlbum,
 * updateDraft and sendDraft instead launch in viewModelScope with runCatching. They publish the
 * raw ApiResponse on success, or null plus an error toast on failure.
 */
package com.velritor.publish.ui.activity.template.vm

import app.adapter.toJsonRequestBody
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velritor.commonlibrary.model.ApiResponse
import com.velritor.commonlibrary.model.body.DiaryChildren
import com.velritor.commonlibrary.model.body.RangeList
import com.velritor.commonlibrary.model.entity.template.AlbumData
import com.velritor.commonlibrary.model.entity.template.DiaryInfo
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.publish.net.publishService
import app.common.ToastUtils2
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.retrofiturlmanager.RetrofitUrlManager
import me.hgj.jetpackmvvm.state.ResultState

class SendPicturesVm : BaseViewModel() {

    /**
     * Holds the raw response from addAlbum; null means the call threw, so observers must check for
     * null before reading it.
     */
    val albumAddResult = MutableLiveData<ApiResponse<Any>>()
    fun addAlbum(
        schoolId: String,
        templateId: String,
        title: String,
        content: String,
        cover: String?,
        ranges: String,
        status: String,
        styles: String?,
        address: String?,
        longitude: Double?,
        latitude: Double?,
        rangeList: List<RangeList>?

    ) {
        // cover and styles are stored even when null. rangeList, address, longitude and latitude
        // are added only when non-null, so their keys are absent otherwise.
        val params = HashMap<String, Any?>()
        params["schoolId"] = schoolId
        params["templateId"] = templateId
        params["title"] = title
        params["content"] = content
        params["cover"] = cover
        params["ranges"] = ranges
        params["status"] = status
        params["styles"] = styles
        rangeList?.let {
            params["rangeList"] = rangeList
        }
        address?.let {
            params["address"] = address
        }
        longitude?.let {
            params["longitude"] = longitude
        }
        latitude?.let {
            params["latitude"] = latitude
        }
        viewModelScope.launch {
            runCatching {
                // The domain is set inside runCatching, so an exception from reading the stored
                // school data or from the service call goes to onFailure instead of escaping the
                // coroutine.
                RetrofitUrlManager.getInstance()
                    .putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
                publishService.addAlbum(params.toJsonRequestBody())
            }.onFailure {
                // Null is the failure signal here; the toast shows the exception's message.
                albumAddResult.value = null
                ToastUtils2.showResult(it.message, false);
            }.onSuccess {
                albumAddResult.value = it;
            }
        }
    }

    val albumData = MutableLiveData<ResultState<AlbumData>>();
    fun fetchAlbumData(id: String) {
        // The domain is set on the calling thread before request(...) starts, so an exception
        // while reading the stored school data reaches the caller rather than albumData.
        RetrofitUrlManager.getInstance()
            .putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
        request({ publishService.getAlbumData(id, 0) }, albumData);
    }

    val updateAlbumResult = MutableLiveData<ResultState<String>>()
    fun updateAlbum(
        id: String,
        title: String,
        content: String,
        status: String,
        styles: String?,
    ) {
        // Only these five fields are sent; styles is kept as a key even when null.
        val params = HashMap<String, Any?>()
        params["id"] = id
        params["title"] = title
        params["content"] = content
        params["status"] = status
        params["styles"] = styles
        RetrofitUrlManager.getInstance()
            .putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
        request({ publishService.updateAlbum(params.toJsonRequestBody()) }, updateAlbumResult)
    }

    val diaryAddResult = MutableLiveData<ResultState<String>>()
    fun addDiary(
        classId: String,
        showTitle: String,
        title: String,
        content: String,
        cover: String?,
        ranges: String,
        status: String,
        templateId: String,
        children: List<DiaryChildren>,
        elements: String?,
    ) {
        val params = HashMap<String, Any?>()
        params["classId"] = classId
        params["showTitle"] = showTitle
        params["title"] = title
        params["content"] = content
        params["cover"] = cover
        params["ranges"] = ranges
        params["status"] = status
        params["templateId"] = templateId
        params["children"] = children
        // Unlike addAlbum, the school id is not a parameter but is read from the stored child
        // item.
        params["schoolId"] = AppKvStore.getChildItemOrLogin().schoolId
        // elements is sent only when non-null; children is always sent, even when the list is
        // empty.
        elements?.let {
            params["elements"] = elements
        }
        RetrofitUrlManager.getInstance()
            .putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
        request({ publishService.addDiary(params.toJsonRequestBody()) }, diaryAddResult)
    }

    val diaryInfo = MutableLiveData<ResultState<DiaryInfo>>()
    fun fetchDiaryInfo(id: String) {
        RetrofitUrlManager.getInstance()
            .putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
        request({ publishService.getDiaryInfo(id) }, diaryInfo);
    }


    /**
     * Follows the same convention as albumAddResult: a response on success, null when the request
     * threw.
     */
    val updateDraftResult = MutableLiveData<ApiResponse<Any>>()
    fun updateDraft(
        diaryId: String,
        title: String,
        content: String,
        elements: String?,
    ) {
        // elements is sent only when present, so a null value leaves the key out of the body.
        val params = HashMap<String, Any?>()
        params["diaryId"] = diaryId
        params["title"] = title
        params["content"] = content
        elements?.let {
            params["elements"] = elements
        }
        viewModelScope.launch {
            runCatching {
                RetrofitUrlManager.getInstance()
                    .putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
                publishService.updateDraft(params.toJsonRequestBody())
            }.onFailure {
                updateDraftResult.value = null
                ToastUtils2.showResult(it.message, false)
            }.onSuccess {
                updateDraftResult.value = it;
            }
        }
    }


    val sendDraftResult = MutableLiveData<ApiResponse<Any>>()
    /**
     * Sends only the diary id; its result in sendDraftResult is null when the request throws.
     */
    fun sendDraft(diaryId: String) {
        val params = HashMap<String, Any?>()
        params["diaryId"] = diaryId
        viewModelScope.launch {
            runCatching {
                RetrofitUrlManager.getInstance()
                    .putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
                publishService.sendDraft(params.toJsonRequestBody())
            }.onFailure {
                sendDraftResult.value = null
                ToastUtils2.showResult(it.message, false)
            }.onSuccess {
                sendDraftResult.value = it;
            }
        }
    }
}
