/*
 * Starts a payment by posting the given amount together with a fixed subject and body, exposing
 * the outcome in payResult as a ResultState.
 */
package com.velritor.mine.ui.activity.vm

import androidx.lifecycle.MutableLiveData
import com.velritor.mine.net.mineService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request3
import me.hgj.jetpackmvvm.state.ResultState
import app.adapter.toJsonRequestBody

class OpenMemberVm : BaseViewModel() {
    val payResult = MutableLiveData<ResultState<Any>>()
    fun pagePay(amount: String) {
        val map = hashMapOf<String, Any>().apply {
            // The amount is passed through as a string with no validation here.
            put("totalAmount", amount)
            put("subject", "家庭会员")
            put("body", "家庭会员")
        }

        request3({ mineService.pagePay(map.toJsonRequestBody()) }, payResult, true, "正在支付")
    }
}
