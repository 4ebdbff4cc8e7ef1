/*
 * Runs two parent searches through the request helper, and each one writes its ResultState into
 * its own LiveData.
 */
package com.ixtatix.organization.ui.activity.vm

import androidx.lifecycle.MutableLiveData
import com.velritor.commonlibrary.model.ApiPagerResponse
import com.velritor.commonlibrary.model.entity.organization.SearchParentItem
import com.ixtatix.organization.net.organizationService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class InviteParentsSearchVm : BaseViewModel() {
    var searchResult = MutableLiveData<ResultState<ArrayList<SearchParentItem>>>()
    var userListResult = MutableLiveData<ResultState<ApiPagerResponse<ArrayList<SearchParentItem>>>>()

    fun getList(nameOrMobile: String) {
        request({
            organizationService.searchParents(nameOrMobile)
        }, searchResult)
    }

    fun getUserList(mobile: String) {
        request({
            // Only the first page of up to ten items is requested, and the mobile argument is sent
            // as familyName.
            organizationService.getUserList(pageNum = 1, pageSize = 10, familyName = mobile)
        }, userListResult)
    }
}
