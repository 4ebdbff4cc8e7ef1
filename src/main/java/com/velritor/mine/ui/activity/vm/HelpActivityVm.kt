/*
 * Fetches the help entries, optionally filtered by a name key, and exposes them as a ResultState
 * list in helpInfoResult.
 */
package com.velritor.mine.ui.activity.vm

import androidx.lifecycle.MutableLiveData
import com.velritor.commonlibrary.model.entity.HelpInfo
import com.velritor.mine.net.mineService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState
import java.util.ArrayList

class HelpActivityVm : BaseViewModel() {
    val helpInfoResult = MutableLiveData<ResultState<ArrayList<HelpInfo>>>()
    fun getHelpInfo(key: String?) {
        val map = hashMapOf<String, String>().apply {
            // A null key leaves the map empty, so the request carries no name filter.
            key?.let { put("name", it) }
        }
        request({ mineService.getHelpInfoList(map) }, helpInfoResult)
    }
}
