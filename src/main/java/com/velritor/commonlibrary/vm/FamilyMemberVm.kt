/*
 * Loads the current family's details and its member list. Both are keyed by the family id that
 * AppKvStore returns for "key_family_id". loadFamily passes the service response straight into
 * familyState as a ResultState. loadFamilyMembers builds a query map and turns success or failure
 * into a PageState on memberListState. familyInfo and members are not written by this class.
 */
package com.velritor.commonlibrary.vm

import androidx.lifecycle.MutableLiveData
import com.velritor.commonlibrary.model.entity.organization.FamilyInfo
import com.velritor.commonlibrary.model.entity.organization.FamilyMemberItem
import com.velritor.commonlibrary.net.commonService
import com.velritor.commonlibrary.utils.AppKvStore
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState
import com.velritor.commonlibrary.model.PageState

class FamilyMemberVm : BaseViewModel() {

    val familyState = MutableLiveData<ResultState<FamilyInfo>>()

    var familyInfo: FamilyInfo? = null
    fun loadFamily() {
        request(
            {
                // The id is read inside the request block, so it is fetched when that block runs
                // rather than when loadFamily is called.
                val familyId = AppKvStore.getStringOrLogin("key_family_id")
                commonService.getMyFamilyInfo(familyId)
            },
            familyState
        )
    }

    val memberListState = MutableLiveData<PageState<FamilyMemberItem>>()
    var members : ArrayList<FamilyMemberItem> = ArrayList()

    /**
     * Filters are optional. "type" is sent only when it is non-null, and "isMaster" only when it
     * is true. For example, loadFamilyMembers("x") sends {familyId, type="x"}, and isMaster=false
     * sends no isMaster key at all.
     */
    fun loadFamilyMembers(type: String? = null, isMaster: Boolean = false) {
        val familyId = AppKvStore.getStringOrLogin("key_family_id")
        val parmars = hashMapOf<String, Any>()
        parmars["familyId"] = familyId
        if (type != null) {
            parmars["type"] = type
        }

        if(isMaster){
            parmars["isMaster"] = isMaster
        }

        request(
            { commonService.getFamilyMemberList(parmars) },
            {
                // No page parameters are sent, so each result is treated as a full refresh:
                // isRefresh is always true and isFirstEmpty always false.
                memberListState.value = PageState(
                    isSuccess = true,
                    isRefresh = true,
                    isEmpty = it.isEmpty(),
                    hasMore = it.hasMore(),
                    isFirstEmpty = false,
                    listData = it.items
                )
            },
            {
                // On error, errorMsg carries the failure text and an empty list replaces the shown
                // data.
                memberListState.value = PageState(
                    isSuccess = false,
                    errorMsg = it.errorMsg,
                    isRefresh = true,
                    listData = arrayListOf()
                )
            })
    }

}
