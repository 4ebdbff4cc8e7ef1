/*
 * Loads the user's child list and, for the child item from AppKvStore, that child's class user
 * info. Each result is published as a ResultState through its own LiveData.
 */
package com.velritor.commonlibrary.vm

import androidx.lifecycle.MutableLiveData
import com.velritor.commonlibrary.model.entity.organization.ChildListItem
import com.velritor.commonlibrary.model.entity.organization.UserInfoForClass
import com.velritor.commonlibrary.net.commonService
import com.velritor.commonlibrary.utils.AppKvStore
import me.hgj.jetpackmvvm.base.viewmodel.BaseListViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.retrofiturlmanager.RetrofitUrlManager
import me.hgj.jetpackmvvm.state.ResultState

class ClassListVm : BaseListViewModel() {
    val listState = MutableLiveData<ResultState<ArrayList<ChildListItem>>>()
    val userInfoState = MutableLiveData<ResultState<UserInfoForClass>>()

    fun loadList() {
        request({ commonService.getUserChildList() },listState);
    }

    fun loadUserInfo() {
        request({
            // The "edu" domain is switched to the child's school URL inside the request block, so
            // it is set just before the call it serves.
            RetrofitUrlManager.getInstance().putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
            commonService.getUserInfoForClass(AppKvStore.getChildItemOrLogin().classId);
        },userInfoState)
    }

}
