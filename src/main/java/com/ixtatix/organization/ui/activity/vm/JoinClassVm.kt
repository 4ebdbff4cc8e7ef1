/*
 * Looks up the class and school name for a class number through the request helper and exposes the
 * outcome as a ResultState in classResult.
 */
package com.ixtatix.organization.ui.activity.vm

import androidx.lifecycle.MutableLiveData
import com.velritor.commonlibrary.model.entity.organization.ClassIdSchoolName
import com.ixtatix.organization.net.organizationService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class JoinClassVm : BaseViewModel() {

    var classResult = MutableLiveData<ResultState<ClassIdSchoolName>>()

    /**
     * 查询班级号对应的班级和学校名称
     */
    fun getList(value: String) {
        request({
            organizationService.getClassIdSchoolName(value)
        }, classResult)
    }
}
