/*
 * Sends a partial profile update as a JSON body and reports the server reply through updateResult,
 * or null plus a toast when the call fails.
 */
package com.velritor.mine.ui.activity.vm

import androidx.lifecycle.MutableLiveData
import com.velritor.commonlibrary.model.ApiResponse
import com.velritor.mine.net.mineService
import app.common.ToastUtils2
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.launchNet
import app.adapter.toJsonRequestBody

class UserInformationVm : BaseViewModel() {
    val updateResult = MutableLiveData<ApiResponse<Any>>()
    fun updateUserInfo(
        realName: String?,
        areaCode: String?,
        gender: String?,
        fileId: String?
    ) {
        // Only non-null arguments become keys, so a null field is omitted rather than cleared; if
        // all four are null the map is empty.
        val map = hashMapOf<String, Any>().apply {
            realName?.let { put("realName", it) }
            areaCode?.let { put("areaCode", it) }
            gender?.let { put("gender", it) }
            fileId?.let { put("fileId", it) }
        }

        launchNet({
            mineService.updateUserInfo(map.toJsonRequestBody())
        }, {
            updateResult.value = (it)
        }, {
            updateResult.value = (null)
            ToastUtils2.showResult(it.message, false)
        })

    }
}
