/*
 * Sends a leave-family request for the family id held in AppKvStore and exposes the outcome to
 * observers as a ResultState in quitResult.
 */
package com.ixtatix.organization.ui.activity.family.vm

import androidx.lifecycle.MutableLiveData
import app.adapter.toJsonRequestBody
import com.velritor.commonlibrary.net.commonService
import com.velritor.commonlibrary.utils.AppKvStore
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request2
import me.hgj.jetpackmvvm.state.ResultState

class MembersFamilyVm : BaseViewModel() {
    val quitResult: MutableLiveData<ResultState<Any>> = MutableLiveData()

    fun quitFamily() {
        val map = HashMap<String, Any>()
        // Read on each call rather than cached, so the currently stored family id is the one sent.
        map["familyId"] = AppKvStore.getStringOrLogin("key_family_id")
        request2(
            { commonService.quitFamily(map.toJsonRequestBody()) },
            quitResult,
            true,
            "正在退出家庭"
        )
    }
}
