/*
 * Loads the list of schools into childrenState's counterpart schoolListState through request,
 * without setting any school domain first; schools starts empty and nothing in this class fills
 * it.
 */
package com.ixtatix.organization.ui.activity.vm

import androidx.lifecycle.MutableLiveData
import com.velritor.commonlibrary.model.entity.organization.SchoolItem
import com.ixtatix.organization.net.organizationService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class SelectSchoolVm : BaseViewModel() {
    var schoolListState = MutableLiveData<ResultState<ArrayList<SchoolItem>>>()

    var schools = arrayListOf<SchoolItem>()
    fun getSchoolList() {
        request({ organizationService.getSchoolList() }, schoolListState)
    }
}
