/*
 * Loads a school's subjects and saves a user's chosen subjects, each time first pointing the
 * shared "edu" Retrofit domain at the current child's school URL. getList reports through a
 * ResultState in subjectList. updateSubject reports through updateResult, which holds the server
 * response on success or null after a thrown error.
 */
package com.ixtatix.organization.ui.activity.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.adapter.JsonRequestBodies
import app.common.ToastUtils2
import com.velritor.commonlibrary.model.ApiResponse
import com.velritor.commonlibrary.model.entity.organization.Subject
import com.velritor.commonlibrary.model.entity.organization.SubjectItem
import com.velritor.commonlibrary.utils.AppKvStore
import com.ixtatix.organization.net.organizationService
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.retrofiturlmanager.RetrofitUrlManager
import me.hgj.jetpackmvvm.state.ResultState
import java.util.HashMap

class ChooseSubjectVm : BaseViewModel() {

    val subjectList = MutableLiveData<ResultState<ArrayList<SubjectItem>>>()
    val updateResult = MutableLiveData<ApiResponse<Any>?>()

    fun getList(schoolId: String) {
        // Route "edu" domain requests to the current school's server
        RetrofitUrlManager.getInstance().putDomain(
            "edu",
            AppKvStore.getChildItemOrLogin().schoolUrl
        )
        // The request helper runs the call and posts its outcome into subjectList as a
        // ResultState.
        request({ organizationService.getList(schoolId) }, subjectList)
    }

    fun updateSubject(subjects: ArrayList<Subject>, userId: String) {
        val params: MutableMap<String, Any> = HashMap()

        // classId and schoolId come from the stored child item, not from a caller argument.
        params["classId"] = AppKvStore.getChildItemOrLogin().classId
        params["schoolId"] = AppKvStore.getChildItemOrLogin().schoolId
        params["userId"] = userId
        params["subjects"] = subjects

        viewModelScope.launch {
            runCatching {
                // The domain is set again inside runCatching, so the update goes to the current
                // school's server and a throw while reading the child item reaches onFailure.
                RetrofitUrlManager.getInstance().putDomain(
                    "edu",
                    AppKvStore.getChildItemOrLogin().schoolUrl
                )
                organizationService.updateSubject(JsonRequestBodies.toJsonRequestBody(params))
            }.onSuccess { response ->
                updateResult.value = response
            }.onFailure { e ->
                updateResult.value = null
                // Null in updateResult marks failure for observers.
                ToastUtils2.showResult(e.message, false)
            }
        }
    }
}
