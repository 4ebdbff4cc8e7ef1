/*
 * Sends an honour for a child to one of two studentService endpoints and publishes the result in
 * honourResult.
 */
package com.ixtatix.student.ui.activity.vm

import androidx.lifecycle.MutableLiveData
import com.velritor.commonlibrary.utils.AppKvStore
import com.ixtatix.student.net.studentService
import app.adapter.toJsonRequestBody
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request2
import me.hgj.jetpackmvvm.network.retrofiturlmanager.RetrofitUrlManager
import me.hgj.jetpackmvvm.state.ResultState
import java.util.HashMap

class AddHonorVm : BaseViewModel() {
    val honourResult=MutableLiveData<ResultState<Any>>()

    fun addHonour(isClass:Boolean, childId:String, title:String, schoolTerm:String, fileId:String){
        val params=HashMap<String,Any>()
        params["childId"]=childId
        params["title"]=title
        params["schoolTerm"]=schoolTerm
        params["fileId"]=fileId
        // Sent unchanged on every call, whichever branch runs.
        params["background"]="10004"
        // request2 also gets true and the message string as given. The class fields are added
        // inside the lambda, before the body is built.
        request2({
            // Only the class branch adds schoolId and classId and sets the "edu" domain. The other
            // branch sends templateId "111" without changing the domain.
            if(isClass){
                params["schoolId"]=AppKvStore.getChildItemOrLogin().schoolId
                params["classId"]=AppKvStore.getChildItemOrLogin().classId
                RetrofitUrlManager.getInstance().putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
                studentService.addClassHonour(params.toJsonRequestBody())
            }else{
                params["templateId"]="111"
                studentService.addTemplateHonour(params.toJsonRequestBody())
            }

        },honourResult,true,"正在上传")
    }
}
