/*
 * Searches families by keyword and exposes the paged results, wrapped in ResultState, through
 * searchResult. familySearch hands the service call and this LiveData to the library's request
 * helper, which updates searchResult with the call's outcome.
 */
package com.ixtatix.organization.ui.activity.family.vm

import androidx.lifecycle.MutableLiveData
import com.velritor.commonlibrary.model.ApiPagerResponse
import com.velritor.commonlibrary.model.entity.organization.FamilySearchItem
import com.ixtatix.organization.net.organizationService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class JoinFamilyVm : BaseViewModel() {
    var searchResult =
        MutableLiveData<ResultState<ApiPagerResponse<ArrayList<FamilySearchItem>>>>()

    /**
     * The key is passed to the service unchanged, including when it is empty.
     */
    fun familySearch(key: String) {
        request({ organizationService.searchFamily(key) }, searchResult)
    }
}
