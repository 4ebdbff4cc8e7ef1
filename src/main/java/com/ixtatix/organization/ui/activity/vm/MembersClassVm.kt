/*
 * Loads the current class's settings and changes its logo, in both cases for the class id of the
 * child record held in AppKvStore. Each call first points the "edu" domain of RetrofitUrlManager
 * at that child's school URL and then calls organizationService. The load goes through request
 * into classInfoState, while the logo change runs its own coroutine and reports into
 * logoUpdateResult.
 */
package com.ixtatix.organization.ui.activity.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.adapter.JsonRequestBodies
import app.common.ToastUtils2
import com.velritor.commonlibrary.model.ApiResponse
import com.velritor.commonlibrary.model.entity.organization.ClassSetInfoData
import com.velritor.commonlibrary.utils.AppKvStore
import com.ixtatix.organization.net.organizationService
import java.util.HashMap
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.retrofiturlmanager.RetrofitUrlManager
import me.hgj.jetpackmvvm.state.ResultState

class MembersClassVm : BaseViewModel() {

    /**
     * 班级信息
     */
    val classInfoState = MutableLiveData<ResultState<ClassSetInfoData>>()

    /**
     * 获取班级信息
     */
    fun getClassInfo() {
        // The domain is set on every call rather than once, so the next request uses whatever
        // child and school AppKvStore holds at that moment.
        RetrofitUrlManager.getInstance()
            .putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
        request(
            { organizationService.getClassSetInfo(AppKvStore.getChildItemOrLogin().classId) },
            classInfoState
        )
    }

    /**
     * 更换班级头像
     */
    val logoUpdateResult = MutableLiveData<ApiResponse<Any>?>()

    fun updateClassLogo(fileId: String) {
        val param: MutableMap<String, Any> = HashMap()
        param["classId"] = AppKvStore.getChildItemOrLogin().classId
        param["fileId"] = fileId
        viewModelScope.launch {
            runCatching {
                RetrofitUrlManager.getInstance()
                    .putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
                organizationService.updateClassLogo(
                    JsonRequestBodies.toJsonRequestBody(param)
                )
            }.onSuccess {
                logoUpdateResult.setValue(it)
            }.onFailure {
                // On failure, observers receive null instead of a response, and the exception
                // message is shown as a toast.
                logoUpdateResult.setValue(null)
                ToastUtils2.showResult(it.message,false)
            }
        }
    }
}
