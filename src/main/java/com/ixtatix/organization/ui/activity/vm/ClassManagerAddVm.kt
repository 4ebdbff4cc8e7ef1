/*
 * Fetches the class members who are not admins and adds chosen users as admins, publishing each
 * outcome through LiveData. Both calls take the class id and school URL from AppKvStore and point
 * the "edu" domain there first. The list flows through request into notAdminList, while addAdmin
 * posts the raw response, or null on failure, to addAdminResult.
 */
package com.ixtatix.organization.ui.activity.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velritor.commonlibrary.model.ApiResponse
import com.velritor.commonlibrary.model.entity.organization.ParentNoAdminItem
import com.velritor.commonlibrary.utils.AppKvStore
import com.ixtatix.organization.net.getOrganizationService
import app.adapter.toJsonRequestBody
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.retrofiturlmanager.RetrofitUrlManager
import me.hgj.jetpackmvvm.state.ResultState
import app.common.ToastUtils2
import java.util.ArrayList

class ClassManagerAddVm : BaseViewModel() {
    val notAdminList = MutableLiveData<ResultState<ArrayList<ParentNoAdminItem>>>()
    val addAdminResult = MutableLiveData<ApiResponse<Any>?>()

    /**
     * A null name leaves out the "name" key, so only the class filters the list; the name "Li"
     * sends classId plus name=Li.
     */
    fun getNotAdminList(name: String?) {
        val map = hashMapOf<String, String>()
        map["classId"] = AppKvStore.getChildItemOrLogin().classId
        if (name != null) {
            map["name"] = name
        }

        // Route the "edu" domain to the current school's server
        RetrofitUrlManager.getInstance().putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
        request({ getOrganizationService().getNotAdminList(map) }, notAdminList)
    }

    fun addAdmin(userIds: List<String>) {
        val params = hashMapOf<String, Any>()
        params["userIds"] = userIds
        params["classId"] = AppKvStore.getChildItemOrLogin().classId

        // This coroutine runs on the main thread, so value is set directly; failures, including
        // those from the domain switch, reach onFailure.
        viewModelScope.launch {
            runCatching {
                RetrofitUrlManager.getInstance().putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
                getOrganizationService().addAdmin(params.toJsonRequestBody())
            }.onSuccess {
                addAdminResult.value = it
            }.onFailure {
                addAdminResult.value = null
                ToastUtils2.showResult(it.message, false)
            }
        }
    }
}
