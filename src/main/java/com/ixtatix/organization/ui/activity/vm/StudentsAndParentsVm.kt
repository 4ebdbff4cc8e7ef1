/*
 * Shows and edits the parents linked to one child in the stored class. getList loads them into
 * childAndParentState, and removeParent sends a removal and reports the outcome into
 * operationResult. Both take the class id from AppKvStore and set the "edu" domain to the stored
 * school URL before calling organizationService.
 */
package com.ixtatix.organization.ui.activity.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.adapter.JsonRequestBodies
import app.common.ToastUtils2
import com.velritor.commonlibrary.model.ApiResponse
import com.velritor.commonlibrary.model.entity.organization.ChildAndParentData
import com.velritor.commonlibrary.utils.AppKvStore
import com.ixtatix.organization.net.organizationService
import java.util.HashMap
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.retrofiturlmanager.RetrofitUrlManager
import me.hgj.jetpackmvvm.state.ResultState

class StudentsAndParentsVm : BaseViewModel() {

    var childAndParentState = MutableLiveData<ResultState<ChildAndParentData>>()

    /**
     * 子女家长列表
     */
    fun getList(childId: String) {
        RetrofitUrlManager.getInstance().putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
        request(
            { organizationService.getChildAndParentList(AppKvStore.getChildItemOrLogin().classId,childId) },
            childAndParentState
        )
    }

    /**
     * 删除家长
     */
    val operationResult = MutableLiveData<ApiResponse<Any>?>()
    fun removeParent(childId: String, parents: List<String>) {
        // For example, childId "c1" with parents ["p1","p2"] becomes one JSON object holding
        // classId, childId and that list of parent ids.
        val param: MutableMap<String, Any> = HashMap()
        param["classId"] = AppKvStore.getChildItemOrLogin().classId
        param["childId"] = childId
        param["parents"] = parents
        viewModelScope.launch {
            runCatching {
                // The domain is set inside runCatching, so an exception thrown here is reported
                // the same way as a failed request.
                RetrofitUrlManager.getInstance().putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
                organizationService.removeParent(
                    JsonRequestBodies.toJsonRequestBody(param)
                )
            }.onSuccess {
                operationResult.setValue(it)
            }.onFailure {
                // Null tells observers that the removal failed.
                operationResult.setValue(null)
                ToastUtils2.showResult(it.message,false)
            }
        }
    }

}
