/*
 * Loads grades, classes, the user's children and class user info, adds a child to a class, and
 * logs in on the school side. Most school calls first point the global "edu" domain in
 * RetrofitUrlManager at a school URL and then call organizationService or commonService. That
 * mapping is shared, so it stays in place for later requests. Results reach observers through
 * MutableLiveData: ResultState wrappers for loads and a nullable ApiResponse for adding to a
 * class.
 */
package com.ixtatix.organization.ui.activity.vm

import app.adapter.JsonRequestBodies
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velritor.commonlibrary.model.ApiResponse
import com.velritor.commonlibrary.model.entity.organization.ChildListItem
import com.velritor.commonlibrary.model.entity.organization.ClassItem
import com.velritor.commonlibrary.model.entity.organization.GradeItem
import com.velritor.commonlibrary.model.entity.organization.UserInfoForClass
import com.velritor.commonlibrary.net.commonService
import com.velritor.commonlibrary.utils.AppKvStore
import com.ixtatix.organization.net.organizationService
import app.common.ToastUtils2
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.ext.request2
import me.hgj.jetpackmvvm.network.retrofiturlmanager.RetrofitUrlManager
import me.hgj.jetpackmvvm.state.ResultState

class ClassInformationVm : BaseViewModel() {
    val gradeListLiveData = MutableLiveData<ResultState<ArrayList<GradeItem>>>()
    var gradeItems: ArrayList<GradeItem> = arrayListOf()

    val classListLiveData = MutableLiveData<ResultState<ArrayList<ClassItem>>>()
    var classItems: ArrayList<ClassItem> = arrayListOf()

    /**
     * Holds the server response when the call returns and null when it threw, so observers must
     * treat null as failure.
     */
    val addToClassResult = MutableLiveData<ApiResponse<Any>?>()

    val childListLiveData = MutableLiveData<ResultState<ArrayList<ChildListItem>>>()

    val loginResult = MutableLiveData<ResultState<Any>>()

    val userInfoLiveData = MutableLiveData<ResultState<UserInfoForClass>>()

    fun addToClass(schoolId: String, classId: String, childId: String, childName: String, schoolUrl: String) {
        val map = HashMap<String, Any?>()
        map["schoolId"] = schoolId
        map["classId"] = classId
        map["childId"] = childId
        map["childName"] = childName

        viewModelScope.launch {
            // runCatching sends any thrown error, such as a network or parsing failure, to
            // onFailure. A response the server returns normally, even one that rejects the
            // request, still goes to onSuccess.
            runCatching {
                // Requests on the "edu" domain go to the selected school's server
                RetrofitUrlManager.getInstance().putDomain("edu", schoolUrl)
                organizationService.addToClass(JsonRequestBodies.toJsonRequestBody(map))
            }.onSuccess { response ->
                addToClassResult.value = response
            }.onFailure { e ->
                addToClassResult.value = null
                ToastUtils2.showResult(e.message, false)
            }
        }
    }

    fun loadClassList(schoolId: String, classType: String, grade: String, schoolUrl: String) {
        request({
            // The domain is set inside the request block, so it takes effect when the block runs,
            // just before getClassList.
            RetrofitUrlManager.getInstance().putDomain("edu", schoolUrl)
            organizationService.getClassList(schoolId, classType, grade)
        }, classListLiveData)
    }

    fun loadGradeList(schoolId: String, schoolUrl: String) {
        request({
            RetrofitUrlManager.getInstance().putDomain("edu", schoolUrl)
            organizationService.getGradeList(schoolId)
        }, gradeListLiveData)
    }

    fun loadChildList() {
        request({
            // No domain is set here; commonService is called with whatever mappings are already in
            // place.
            commonService.getUserChildList()
        }, childListLiveData)
    }

    fun loadUserInfoForClass() {
        request({
            // The school URL and classId both come from the stored child item, which is read once
            // for each value.
            RetrofitUrlManager.getInstance().putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
            commonService.getUserInfoForClass(AppKvStore.getChildItemOrLogin().classId)
        }, userInfoLiveData)
    }

    fun loginForEdu() {
        val map = HashMap<String, Any?>()
        // Only the stored child's schoolId is sent, and unlike the other organizationService
        // calls, no "edu" domain is set first.
        map["schoolId"] = AppKvStore.getChildItemOrLogin().schoolId
        request2({
            organizationService.loginForEdu(JsonRequestBodies.toJsonRequestBody(map))
        }, loginResult)
    }
}
