/*
 * Lists the current class's admins and removes one of them, publishing each outcome through
 * LiveData. Both calls take the class id and school URL from AppKvStore and point the "edu" domain
 * there first. The list flows through request into adminList as a ResultState, while removeAdmin
 * launches its own coroutine and posts the response, or null on failure, to removeAdminResult.
 */
package com.ixtatix.organization.ui.activity.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velritor.commonlibrary.model.ApiResponse
import com.velritor.commonlibrary.model.entity.organization.ParentAdminItem
import com.velritor.commonlibrary.utils.AppKvStore
import com.ixtatix.organization.net.getOrganizationService
import app.adapter.toJsonRequestBody
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.databind.StringObservableField
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.retrofiturlmanager.RetrofitUrlManager
import me.hgj.jetpackmvvm.state.ResultState
import app.common.ToastUtils2
import java.util.ArrayList

class ClassManagerVm : BaseViewModel() {
    val adminList = MutableLiveData<ResultState<ArrayList<ParentAdminItem>>>()
    val searchKeyword = StringObservableField()
    val removeAdminResult = MutableLiveData<ApiResponse<Any>?>()

    fun getAdminList() {
        // Route the "edu" domain to the current school's server
        RetrofitUrlManager.getInstance().putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
        request({ getOrganizationService().getAdminList(AppKvStore.getChildItemOrLogin().classId) }, adminList)
    }


    /**
     * Sends one userId with the class id as a JSON body. The class id is read before launch, so it
     * matches the class stored at call time.
     */
    fun removeAdmin(userId: String){
        val params = hashMapOf<String, Any>()
        params["userId"] = userId
        params["classId"] = AppKvStore.getChildItemOrLogin().classId
        viewModelScope.launch {
            runCatching {
                RetrofitUrlManager.getInstance().putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
                getOrganizationService().removeAdmin(params.toJsonRequestBody())
            }.onSuccess {
                removeAdminResult.value = it
            }.onFailure {
                // A null value tells observers that the call failed, and the toast shows the
                // exception message.
                removeAdminResult.value = null
                ToastUtils2.showResult(it.message, false)
            }
        }

    }
}
