/*
 * Sends photo-deletion requests for several kinds of album to the album service and reports their
 * progress through LiveData. Each public method wraps the id list in a map, launches a coroutine
 * in viewModelScope, sets a loading state and posts the map as a JSON body to one service
 * endpoint. The response or exception is then routed to albumResult, ocrResult or familyResult.
 * Four methods first map the "edu" domain to the stored child's or login's school URL; the family
 * and smart-device deletions skip that step. When isEvent is true, the outcome is also broadcast
 * over EventBus.
 */
package com.ixtatix.album.ui.activity.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velritor.commonlibrary.event.EventType
import com.velritor.commonlibrary.model.ApiResponse
import com.velritor.commonlibrary.utils.AppKvStore
import com.ixtatix.album.net.getAlbumService
import app.adapter.JsonRequestBodies
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.loge
import me.hgj.jetpackmvvm.network.retrofiturlmanager.RetrofitUrlManager
import me.hgj.jetpackmvvm.state.ResultState
import me.hgj.jetpackmvvm.state.paresException
import me.hgj.jetpackmvvm.state.paresResult
import app.event.EventMessage

class DeleteAlbumPhotoVm : BaseViewModel() {
    /**
     * Shared by the class, school, smart-device and class-match deletions, so observers cannot
     * tell which of them produced a state, and overlapping calls overwrite each other's values.
     */
    val albumResult = MutableLiveData<ResultState<String>>()
    val reserveResult = MutableLiveData<ResultState<String>>()
    /**
     * Written only by deleteOcrPhone.
     */
    val ocrResult = MutableLiveData<ResultState<String>>()
    /**
     * Written only by deleteFamilyPhone.
     */
    val familyResult = MutableLiveData<ResultState<String>>()
    /**
     * Deletes class album photos by id; for example, ["a","b"] is sent as {"ids":["a","b"]}.
     */
    fun deleteAlbumPhoto(filedIds:List<String>,isEvent:Boolean=false) {
        val map= HashMap<String,Any>()
        map["ids"]=filedIds
        viewModelScope.launch {
            runCatching {
                // The domain is mapped before the request so that the call reaches the school
                // host; because this runs inside runCatching, an exception while reading the
                // stored child lands in onFailure.
                RetrofitUrlManager.getInstance().putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
                // Setting value directly works because viewModelScope runs on the main dispatcher.
                albumResult.value=ResultState.onAppLoading("正在删除")
                getAlbumService().deleteClassAlbumPhoto(JsonRequestBodies.toJsonRequestBody(map))
            }.onSuccess {
                paresResult(albumResult,it)
                // A response that arrives but whose isSucces() is false still posts code 2.
                postDeletePhotoEvent(isEvent,it.isSucces())
            }.onFailure {
                it.message?.loge()
                // No event is posted here, so EventBus listeners only hear about responses that
                // arrived.
                paresException(albumResult,it)

            }
        }
    }

    /**
     * 删除班级相册画面
     */
    fun deleteClassAlbumMatch(filedIds:List<String>,isEvent:Boolean=false) {
        // Sends the same "ids" body as deleteAlbumPhoto, but to the class-match endpoint.
        val map= HashMap<String,Any>()
        map["ids"]=filedIds
        viewModelScope.launch {
            runCatching {
                RetrofitUrlManager.getInstance().putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
                albumResult.value=ResultState.onAppLoading("正在删除")
                getAlbumService().deleteClassAlbumMatch(JsonRequestBodies.toJsonRequestBody(map))
            }.onSuccess {
                paresResult(albumResult,it)
                postDeletePhotoEvent(isEvent,it.isSucces())
            }.onFailure {
                it.message?.loge()
                paresException(albumResult,it)

            }
        }
    }


    /**
     * isDelete carries the caller's isEvent flag; when it is false nothing is posted, whatever the
     * outcome.
     */
    private fun postDeletePhotoEvent(isDelete:Boolean,isSuccess:Boolean){
        if(isDelete){
            //1 成功
            //2失败
            EventBus.getDefault().post(
                EventMessage(
                    EventType.DELETE_PHOTO_SUCCESS.value,
                    if(isSuccess)1 else 2
                )
            )
        }
    }

    fun deleteFamilyPhone(filedIds:List<String>,isEvent:Boolean=false) {
        val map= HashMap<String,Any>()
        // This endpoint takes the list under "matchIds" rather than "ids", and the domain mapping
        // is left as it is.
        map["matchIds"]=filedIds
        viewModelScope.launch {
            runCatching {
                familyResult.value=ResultState.onAppLoading("正在删除")
                getAlbumService().deleteArchiveChildScreenagePhoto(JsonRequestBodies.toJsonRequestBody(map))
            }.onSuccess {
                paresResult(familyResult,it)
                postDeletePhotoEvent(isEvent,it.isSucces())
            }.onFailure {
                it.message?.loge()
                paresException(familyResult,it)
                // Unlike the other methods, an exception here still notifies listeners, with code
                // 2.
                postDeletePhotoEvent(isEvent,false)

            }
        }
    }

    /**
     * Deletes OCR photos and reports the result only through ocrResult.
     */
    fun deleteOcrPhone(filedIds:List<String>,isEvent:Boolean=false) {
        val map= HashMap<String,Any>()
        map["ids"]=filedIds
        viewModelScope.launch {
            runCatching {
                RetrofitUrlManager.getInstance().putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
                ocrResult.value=ResultState.onAppLoading("正在删除")
                getAlbumService().deleteStudentOcrPhone(JsonRequestBodies.toJsonRequestBody(map))
            }.onSuccess {
                paresResult(ocrResult,it)
                postDeletePhotoEvent(isEvent,it.isSucces())
            }.onFailure {
                it.message?.loge()
                paresException(ocrResult,it)

            }
        }
    }

    /**
     * Differs from deleteAlbumPhoto only in the school-album endpoint it calls.
     */
    fun deleteSchoolAlbumPhoto(filedIds: List<String>,isEvent: Boolean=false) {
        val map= HashMap<String,Any>()
        map["ids"]=filedIds
        viewModelScope.launch {
            runCatching {
                RetrofitUrlManager.getInstance().putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
                albumResult.value=ResultState.onAppLoading("正在删除")
                getAlbumService().deleteSchoolAlbumPhoto(JsonRequestBodies.toJsonRequestBody(map))
            }.onSuccess {
                paresResult(albumResult,it)
                postDeletePhotoEvent(isEvent,it.isSucces())
            }.onFailure {
                it.message?.loge()
                paresException(albumResult,it)

            }
        }
    }

    /**
     * 删除智能设备相纸
     */
    fun deleteSmartAlbumPhoto(filedIds:List<String>,isEvent:Boolean=false) {
        // Sets no domain before calling the smart-device endpoint, so the request uses whatever
        // mapping is already in place.
        val map= HashMap<String,Any>()
        map["ids"]=filedIds
        viewModelScope.launch {
            runCatching {
                albumResult.value=ResultState.onAppLoading("正在删除")
                getAlbumService().deleteSmartAlbumPhoto(JsonRequestBodies.toJsonRequestBody(map))
            }.onSuccess {
                paresResult(albumResult,it)
                postDeletePhotoEvent(isEvent,it.isSucces())
            }.onFailure {
                it.message?.loge()
                paresException(albumResult,it)

            }
        }
    }



}
