/*
 * Saves a student's subject scores. It copies the values the user entered in itemList into the
 * score template in jsonArray. It then either sends the template to the student service, with the
 * result or null in subjectResult, or serializes it with the added name into resultJson.
 */
package com.ixtatix.student.ui.activity.vm

import app.adapter.JsonRequestBodies
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velritor.commonlibrary.model.ApiResponse
import com.velritor.commonlibrary.model.entity.student.StudentBaseItem
import com.velritor.commonlibrary.model.entity.student.SubjectJsonArray
import com.velritor.commonlibrary.utils.AppKvStore
import com.ixtatix.student.net.studentService
import app.common.GsonHolder
import app.common.ToastUtils2
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.network.retrofiturlmanager.RetrofitUrlManager

class AddSubjectViewModel : BaseViewModel()  {

    val resultJson = MutableLiveData<String>()

    val subjectResult = MutableLiveData<ApiResponse<Any>?>()


    fun updateStudentSubject(id: String, itemList: List<StudentBaseItem>,jsonArray:List<SubjectJsonArray>, name:String,isNetSave: Boolean = true) {
        val jsonObj = HashMap<String, Any?>()
        jsonObj["id"] = id
        // itemList must hold at least two entries: index 0 gives the term and index 1 the score,
        // and a shorter list throws here.
        jsonObj["schoolTerm"] = itemList[0].value
        jsonObj["score"]= itemList[1].value

        // Copy the entered values (items after the first two) into the matching score entries
        for (subject in jsonArray) {
            for (list in subject.children) {
                for (child in list.children) {
                    for (item in itemList.subList(2, itemList.size)) {
                        // Only items of type 1 with a non-null value overwrite a child with the
                        // same id. For example, an item with id "5" and value "90" sets every
                        // child with id "5" to "90". jsonArray is changed in place, so the
                        // caller's list holds the new values afterwards.
                        if (item.itemType == 1 && item.id == child.id && item.value != null) {
                            child.value = item.value!!
                        }
                    }
                }
            }
        }
        jsonObj["jsonArray"] = jsonArray
        if (isNetSave) {
            viewModelScope.launch {
                runCatching {
                    RetrofitUrlManager.getInstance()
                        .putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
                    // The domain is set first so the request resolves against the current child's
                    // school server.
                    studentService.updateStudentSubject(JsonRequestBodies.toJsonRequestBody(jsonObj))
                }.onSuccess {
                    subjectResult.value = it
                }.onFailure {
                    subjectResult.value = null
                    ToastUtils2.showResult(it.message, false)
                }
            }
        } else {
            // name is added only in this branch, so it is never part of the network request body.
            jsonObj["name"] = name
            resultJson.value = GsonHolder.getGson().toJson(jsonObj)
        }
    }

}
