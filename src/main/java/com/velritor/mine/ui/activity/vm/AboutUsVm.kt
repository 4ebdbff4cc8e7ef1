/*
 * Asks the server for the latest Android version when checkUpdate is called and publishes the
 * outcome, wrapped in a ResultState, through updateInfo for the screen to observe.
 */
package com.velritor.mine.ui.activity.vm

import androidx.lifecycle.MutableLiveData
import com.velritor.commonlibrary.model.UpdateInfo
import com.velritor.mine.net.mineService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class AboutUsVm : BaseViewModel() {
    val updateInfo = MutableLiveData<ResultState<UpdateInfo>>()
    fun checkUpdate() {
        request(
            { mineService.getAndroidVersion() },
            updateInfo,
            true,
            "正在查询最新版本"
        )
    }
}
