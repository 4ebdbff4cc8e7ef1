/*
 * Loads the teachers of one class and publishes the outcome as a PageState on the teachers
 * LiveData. Success and failure both produce a refresh-style state, so observers replace the whole
 * list rather than append to it.
 */
package com.ixtatix.organization.ui.activity.vm

import androidx.lifecycle.MutableLiveData
import com.velritor.commonlibrary.model.entity.organization.ClassTeachersItem
import com.velritor.commonlibrary.utils.AppKvStore
import com.ixtatix.organization.net.getOrganizationService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.retrofiturlmanager.RetrofitUrlManager
import com.velritor.commonlibrary.model.PageState

class TeacherListVm : BaseViewModel() {
    val teachers = MutableLiveData<PageState<ClassTeachersItem>>()

    fun getList(classId:String) {
        // Maps the "edu" domain key to the current child-or-login item's school URL before the
        // request, so the call targets that school's host.
        RetrofitUrlManager.getInstance().putDomain("edu",AppKvStore.getChildItemOrLogin().schoolUrl)
        request({
            getOrganizationService().getClassTeachers(classId)
        }, {
            // hasMore and isEmpty come from the response itself; isFirstEmpty is always false
            // here.
            teachers.value = PageState(isSuccess = true, listData = it.items, isRefresh = true, isEmpty = it.isEmpty(), hasMore = it.hasMore(), isFirstEmpty = false)
        }, {
            // On failure the state carries the error message and an empty list, so an observer
            // that renders listData clears the view.
            teachers.value = PageState(isSuccess = false, errorMsg = it.errorMsg, isRefresh = true, listData = arrayListOf())
        })
    }
}
