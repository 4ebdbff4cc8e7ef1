/*
 * Builds the body for adding a student's base record from a list of form items, then either sends
 * it to the school's server or publishes it as JSON text. It can also load an existing record.
 * Results reach the UI through three LiveData holders exposed by getters: the add response, the
 * JSON text and the load state. Both network paths point the "edu" domain at the stored school URL
 * before calling the service.
 */
package com.ixtatix.student.ui.activity.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.velritor.commonlibrary.model.ApiResponse
import com.velritor.commonlibrary.model.entity.student.StudentBaseItem
import com.velritor.commonlibrary.model.entity.student.StudentBaseJsonArray
import com.velritor.commonlibrary.model.entity.student.StudentBaseListItem
import com.velritor.commonlibrary.utils.AppKvStore
import com.ixtatix.student.net.studentService

import app.adapter.toJsonRequestBody

import kotlinx.coroutines.launch

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.retrofiturlmanager.RetrofitUrlManager
import me.hgj.jetpackmvvm.state.ResultState

import app.common.GsonHolder
import app.common.ToastUtils2

class AddBaseViewModel : BaseViewModel() {
    /**
     * Filled by getStudentBase through request, which wraps the outcome in a ResultState.
     */
    private val studentBaseState = MutableLiveData<ResultState<StudentBaseListItem>>()
    /**
     * Set to null when the call fails, so observers must handle a null response.
     */
    private val addResult = MutableLiveData<ApiResponse<Any?>>()
    private val jsonResult = MutableLiveData<String>()

    /**
     * Items with both a title and a name become top-level fields of the request,
     * items with only a title go into "jsonArray".
     * When [sendRequest] is false the request body is only published as JSON.
     */
    fun addStudentBase(
        childId: String, itemList: ArrayList<StudentBaseItem>,
        likeSubject: String?, templateId: String? = null, sendRequest: Boolean = true
    ) {
        val map = hashMapOf<String, Any>()
        map["schoolId"] = AppKvStore.getChildItemOrLogin().schoolId
        map["classId"] = AppKvStore.getChildItemOrLogin().classId
        map["childId"] = childId

        val list = arrayListOf<StudentBaseJsonArray>()
        itemList.forEach { item ->
            val name = item.name
            if (item.title.isNotEmpty() && name != null && name.isNotEmpty()) {
                if (sendRequest) {
                    item.title == "学生姓名"
                }
                // Named values share the map with the fixed keys, so a repeated name keeps only
                // the last value. A name such as "childId" replaces the id set above, and
                // "jsonArray" is later replaced by the list.
                map[name] = item.valueNoNull
            } else if (item.title.isNotEmpty()) {
                list.add(StudentBaseJsonArray(item.title, item.id, item.value, item.t))
            }
        }
        // Set even when the list is empty, so the body always carries this key.
        map["jsonArray"] = list
        if (likeSubject != null) {
            map["likeSubject"] = likeSubject
        }
        if (templateId != null) {
            map["templateId"] = templateId
        }
        if (sendRequest) {
            viewModelScope.launch {
                runCatching {
                    // The domain switch sits inside runCatching, so a failure here is also caught
                    // and shown as a toast.
                    RetrofitUrlManager.getInstance().putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
                    studentService.addStudentBase(map.toJsonRequestBody())
                }.onSuccess {
                    addResult.value = it
                }.onFailure {
                    addResult.value = null
                    ToastUtils2.showResult(it.message, false)
                }
            }
        } else {
            // The same map that would have been sent, serialized with the shared Gson instance.
            jsonResult.value = GsonHolder.getGson().toJson(map)
        }
    }

    fun getJsonResult(): MutableLiveData<String> {
        return jsonResult
    }

    fun getAddResult(): MutableLiveData<ApiResponse<Any?>> {
        return addResult
    }

    fun getStudentBaseState(): MutableLiveData<ResultState<StudentBaseListItem>> {
        return studentBaseState
    }

    fun getStudentBase(childId: String) {
        request({
            // Sets the same domain as in addStudentBase, before the service call.
            RetrofitUrlManager.getInstance().putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
            studentService.getStudentBase(AppKvStore.getChildItemOrLogin().classId, childId)
        }, studentBaseState)
    }

}
