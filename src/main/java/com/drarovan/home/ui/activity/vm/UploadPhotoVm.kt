/*
 * Sends a profile update for a student (type 0) or for a child (any other type), and reports the
 * result through updateResult. On success updateResult gets the response; on any failure it gets
 * null and a toast is shown. The type picks both the JSON key names and the endpoint. The student
 * path also points the "edu" domain at the current child item's schoolUrl before it sends.
 */
package com.drarovan.home.ui.activity.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velritor.commonlibrary.model.ApiResponse
import com.velritor.commonlibrary.utils.AppKvStore
import com.drarovan.home.net.getHomeService
import app.adapter.toJsonRequestBody
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.network.retrofiturlmanager.RetrofitUrlManager
import app.common.ToastUtils2

class UploadPhotoVm : BaseViewModel() {

    // 传递信息到界面，录入成功或者失败都需要提示
    val updateResult = MutableLiveData<ApiResponse<Any>>()

    fun updateProfile(type: Int, childId: String?, profile: String, profileLeft: String?, profileRight: String?) {
        if (childId == null) {
            // Null tells observers the update failed, and no request is made.
            updateResult.value = null
            ToastUtils2.showResult("\u83b7\u53d6\u4fe1\u606f\u5931\u8d25", false)
            return
        }

        val map = HashMap<String, Any>()
        // The profile is always sent. The other keys depend on the type.
        map["profile"] = profile

        viewModelScope.launch {
            // This catches exceptions from the domain switch and from the request, so network
            // errors end in onFailure instead of crashing the coroutine.
            runCatching {
                if (type == 0) {
                    map["idCard"] = childId
                    // The side images are added only when they are non-null, so absent ones are
                    // left out of the body.
                    if (profileLeft != null) {
                        map["studentProfileLeft"] = profileLeft
                    }
                    if (profileRight != null) {
                        map["studentProfileRight"] = profileRight
                    }

                    // 更换所在学校的域名
                    RetrofitUrlManager.getInstance()
                        .putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
                    //发起请求
                    getHomeService().updateStudentProfile(map.toJsonRequestBody())
                } else {
                    // The same id goes under "childId" here but under "idCard" on the student
                    // path.
                    map["childId"] = childId
                    if (profileLeft != null) {
                        map["profileLeft"] = profileLeft
                    }
                    if (profileRight != null) {
                        map["profileRight"] = profileRight
                    }
                    //发起请求
                    getHomeService().updateChildProfile(map.toJsonRequestBody())
                }

            }.onSuccess {
                // The whole ApiResponse is posted as it is; its contents are not checked here.
                updateResult.value = it
            }.onFailure {
                updateResult.value = null
                ToastUtils2.showResult(it.message, false)
            }
        }

    }
}
