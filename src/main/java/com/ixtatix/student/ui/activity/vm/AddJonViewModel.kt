/*
 * Builds a job request for a child from the given name, term and optional template, plus the
 * school and class IDs of the current child item in AppKvStore. It then either posts the request
 * to the student service or returns it as JSON. When isNetSave is true, the result goes to
 * jobResult; when it is false, the JSON goes to resultJson.
 */
package com.ixtatix.student.ui.activity.vm

import app.adapter.JsonRequestBodies
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velritor.commonlibrary.model.ApiResponse
import com.velritor.commonlibrary.utils.AppKvStore
import com.ixtatix.student.net.studentService
import app.common.GsonHolder
import app.common.ToastUtils2
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.network.retrofiturlmanager.RetrofitUrlManager

class AddJonViewModel : BaseViewModel()  {

    val resultJson = MutableLiveData<String>()

    val jobResult = MutableLiveData<ApiResponse<Any>?>()


    fun addStudentJob(childId: String, jobName: String,schoolTerm:String,templateId:String?=null,isNetSave: Boolean = true) {
        val kv = AppKvStore
        val jsonObj = HashMap<String, Any>()
        jsonObj["schoolId"] = kv.getChildItemOrLogin().schoolId
        jsonObj["classId"]= kv.getChildItemOrLogin().classId
        jsonObj["childId"] = childId
        jsonObj["jobName"] = jobName
        jsonObj["schoolTerm"]=schoolTerm
        // templateId is added only when it is non-null, so the key is left out rather than sent as
        // null.
        templateId?.let {
            jsonObj["templateId"] = templateId
        }
        if (isNetSave) {
            viewModelScope.launch {
                runCatching {
                    // The "edu" domain is pointed at the current child's schoolUrl before the
                    // service call, so the request goes to that school's server.
                    RetrofitUrlManager.getInstance()
                        .putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
                    studentService.addStudentJob(JsonRequestBodies.toJsonRequestBody(jsonObj))
                }.onSuccess {
                    jobResult.value = it
                }.onFailure {
                    // On failure jobResult gets null, which observers must treat as the error
                    // case, and the message is shown as a toast.
                    jobResult.value = null
                    ToastUtils2.showResult(it.message, false)
                }
            }
        } else {
            resultJson.value = GsonHolder.getGson().toJson(jsonObj)
        }
    }

}
