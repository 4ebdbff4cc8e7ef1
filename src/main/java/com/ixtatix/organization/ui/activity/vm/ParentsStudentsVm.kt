/*
 * Fetches the children of a class into childrenState after pointing the "edu" domain at the school
 * URL of the child stored in AppKvStore. The classId argument, not the stored class id, selects
 * which class is listed.
 */
package com.ixtatix.organization.ui.activity.vm

import androidx.lifecycle.MutableLiveData
import com.velritor.commonlibrary.model.entity.organization.ChildrenData
import com.velritor.commonlibrary.utils.AppKvStore
import com.ixtatix.organization.net.organizationService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.retrofiturlmanager.RetrofitUrlManager
import me.hgj.jetpackmvvm.state.ResultState

class ParentsStudentsVm : BaseViewModel() {

    /**
     * 学生列表
     */
    val childrenState = MutableLiveData<ResultState<ArrayList<ChildrenData>>>()
    fun getList(classId: String) {
        RetrofitUrlManager.getInstance()
            .putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
        request({ organizationService.getChildrenList(classId) }, childrenState)
    }

}
