/*
 * Lists the members of the stored family, optionally filtered by name, and removes a chosen set of
 * them in one call. Both requests carry the family id read from AppKvStore; the list goes to
 * undockList and the removal outcome to removeResult, each as a ResultState.
 */
package com.ixtatix.organization.ui.activity.family.vm

import androidx.lifecycle.MutableLiveData
import app.adapter.toJsonRequestBody
import com.velritor.commonlibrary.model.entity.organization.FamilyUndockInfo
import com.velritor.commonlibrary.utils.AppKvStore
import com.ixtatix.organization.net.getOrganizationService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.ext.request2
import me.hgj.jetpackmvvm.state.ResultState

/**
 * 移除相关成员
 */
class RemoveMembersVm : BaseViewModel() {
    val undockList: MutableLiveData<ResultState<ArrayList<FamilyUndockInfo>>> = MutableLiveData()
    val removeResult: MutableLiveData<ResultState<Any>> = MutableLiveData()

    fun removeMembers(userIds: List<String>) {
        val map = HashMap<String, Any>()
        map["familyId"] = AppKvStore.getStringOrLogin("key_family_id")
        map["userIds"] = userIds
        request2(
            { getOrganizationService().deleteMembers(map.toJsonRequestBody()) },
            removeResult,
            true,
            "正在移除"
        )
    }

    fun getList(keyword: String?) {
        val map = HashMap<String, String>()
        map["familyId"] = AppKvStore.getStringOrLogin("key_family_id")
        // A null or empty keyword leaves realName out of the map, so the query carries only
        // familyId.
        if (!keyword.isNullOrEmpty()) {
            map["realName"] = keyword
        }
        request({ getOrganizationService().getFamilyMembers(map) }, undockList)
    }
}
