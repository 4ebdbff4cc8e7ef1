/*
 * Sends two JSON-body requests and reports each through its own ResultState LiveData. quitFamily
 * sends the stored family id, and loginForEdu sends the stored child's schoolId.
 */
package com.drarovan.home.ui.fragment.vm

import androidx.lifecycle.MutableLiveData
import com.velritor.commonlibrary.net.commonService
import com.velritor.commonlibrary.utils.AppKvStore
import com.drarovan.home.net.getHomeService
import app.adapter.toJsonRequestBody
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request2
import me.hgj.jetpackmvvm.state.ResultState

class HomeClassVm: BaseViewModel(){
    //登录智教
    val loginForEduResult=MutableLiveData<ResultState<Any>>()
    //退出家庭的返回
    val familyQuitResult=MutableLiveData<ResultState<Any>>()

    /**
     * 退出  家庭
     */
    fun quitFamily(){
        val bodysss = HashMap<String,Any>()
        // The family id is read from AppKvStore under this key at call time, not cached in the
        // view model.
        bodysss["familyId"] = AppKvStore.getStringOrLogin("key_family_id")
        // Unlike loginForEdu, this call passes true and a progress text to request2 along with the
        // result LiveData.
        request2({ commonService.quitFamily(bodysss.toJsonRequestBody()) }, familyQuitResult,true,"正在退出家庭")
    }
    fun loginForEdu() {
        val body = HashMap<String, Any>()
        body["schoolId"] = AppKvStore.getChildItemOrLogin().schoolId
        // The result goes to loginForEduResult, and this call passes no progress text.
        request2({ getHomeService().loginForEdu(body.toJsonRequestBody()) }, loginForEduResult)
    }

}
