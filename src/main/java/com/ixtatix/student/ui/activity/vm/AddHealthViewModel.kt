/*
 * Builds a child's health record from form items and either sends it to the student service or
 * turns it into JSON for later use. Each outcome is published through LiveData. addStudentHealth
 * and updateStudentHealth sort items the same way. An item with both a title and a name becomes a
 * top-level key. An item with only a title goes into the jsonArray list, and untitled items are
 * dropped. Each network call first points the "edu" domain at the current school's URL and then
 * calls studentService.
 */
package com.ixtatix.student.ui.activity.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velritor.commonlibrary.model.ApiResponse
import com.velritor.commonlibrary.model.entity.student.StudentBaseItem
import com.velritor.commonlibrary.model.entity.student.StudentBaseJsonArray
import com.velritor.commonlibrary.model.entity.student.StudentHealthListItem
import com.velritor.commonlibrary.utils.AppKvStore
import com.ixtatix.student.net.studentService
import app.adapter.toJsonRequestBody
import app.common.GsonHolder
import app.common.ToastUtils2
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState
import me.hgj.jetpackmvvm.network.retrofiturlmanager.RetrofitUrlManager
import java.util.ArrayList

class AddHealthViewModel: BaseViewModel() {

    /**
     * Filled only by getStudentHealth, through request, wrapped in a ResultState.
     */
    val healthList = MutableLiveData<ResultState<StudentHealthListItem>>()
    val addResponse = MutableLiveData<ApiResponse<Any>>()
    /**
     * Receives the serialized map when addStudentHealth runs with isSubmit false.
     */
    val submitJson = MutableLiveData<String>()
    val updateResponse = MutableLiveData<ApiResponse<Any>>()
    fun addStudentHealth(childId:String, itemList: ArrayList<StudentBaseItem>,name:String,tag:String?=null,isSubmit:Boolean=true) {
        val mapData = hashMapOf<String, Any?>()
        mapData["schoolId"] = AppKvStore.getChildItemOrLogin().schoolId
        mapData["classId"] = AppKvStore.getChildItemOrLogin().classId
        mapData["childId"] = childId
        val dataJson= ArrayList<StudentBaseJsonArray>()
        for (item in itemList) {
            // Example: title "Height", name "height", value "120" gives mapData["height"]="120".
            // The same title with a null name goes to dataJson instead.
            if (item.title.isNotEmpty() && !item.name.isNullOrEmpty()) {
                // Named items are written after schoolId, classId and childId, so an item named
                // like one of those keys replaces it.
                mapData[item.name!!] = item.value
            } else {
                if (item.title.isNotEmpty()) {
                    dataJson.add(StudentBaseJsonArray(item.title,item.id,item.value,item.t))
                }
            }
        }
        // Assigned after the loop, so an item named "jsonArray" is overwritten by the list.
        mapData["jsonArray"] = dataJson
        if(tag!=null){
            mapData["templateId"] = tag
        }
        // When false, no request is made; the name is added and the whole map is serialized into
        // submitJson.
        if(isSubmit){
            viewModelScope.launch {
                runCatching {
                    // Set inside the coroutine, so the request uses the school URL stored at call
                    // time.
                    RetrofitUrlManager.getInstance().putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
                    studentService.addHealth( mapData.toJsonRequestBody())
                }.onSuccess { resp ->
                    addResponse.value=resp
                }.onFailure { e ->
                    addResponse.value=null
                    ToastUtils2.showResult(e.message, false)
                }
            }
        }else{
            mapData["name"]=name
            submitJson.value=GsonHolder.getGson().toJson(mapData)
        }


    }

    fun getStudentHealth(childId: String){
        request({
            RetrofitUrlManager.getInstance().putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)

            val response = studentService.getHealth(AppKvStore.getChildItemOrLogin().classId,childId)
            return@request response
        },healthList)
    }

    /**
     * The map is keyed by the record id alone, with no school, class, child, templateId or name
     * fields.
     */
    fun updateStudentHealth(id: String,itemList: ArrayList<StudentBaseItem>) {
        val mapData = hashMapOf<String, Any?>()
        mapData["id"] = id
        val dataJson= ArrayList<StudentBaseJsonArray>()
        for (item in itemList) {
            if (item.title.isNotEmpty() && !item.name.isNullOrEmpty()) {
                mapData[item.name!!] = item.value
            } else {
                if (item.title.isNotEmpty()) {
                    dataJson.add(StudentBaseJsonArray(item.title,item.id,item.value,item.t))
                }
            }
        }
        mapData["jsonArray"] = dataJson
        viewModelScope.launch {
            runCatching {
                RetrofitUrlManager.getInstance().putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
                studentService.updateHealth( mapData.toJsonRequestBody())
            }.onSuccess { resp ->
                updateResponse.value=resp
            }.onFailure { e ->
                updateResponse.value=null
                ToastUtils2.showResult(e.message, false)
            }
        }
    }
}
