/*
 * Drives two independent requests for the family screen, leaving the current family and fetching
 * template types, and each reports through its own ResultState LiveData. familyQuit sends a JSON
 * body whose only entry is the family id stored under key_family_id.
 */
package com.drarovan.home.ui.fragment.vm

import app.adapter.JsonRequestBodies
import androidx.lifecycle.MutableLiveData
import com.velritor.commonlibrary.model.entity.template.TemplateTypeInfo
import com.velritor.commonlibrary.net.commonService
import com.velritor.commonlibrary.utils.AppKvStore
import com.drarovan.home.net.getHomeService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.ext.request2
import me.hgj.jetpackmvvm.state.ResultState

class HomeFamilyVm : BaseViewModel() {
    val templateTypeState = MutableLiveData<ResultState<ArrayList<TemplateTypeInfo>>>()
    val familyQuitState = MutableLiveData<ResultState<Any>>()

    fun familyQuit() {
        val map = HashMap<String, Any>()
        map["familyId"] =
            AppKvStore.getStringOrLogin("key_family_id")
        // The map is serialized into a JSON request body, and the result is posted to
        // familyQuitState.
        request2({ commonService.quitFamily(JsonRequestBodies.toJsonRequestBody(map)) }, familyQuitState, true, "正在退出家庭")
    }

    fun getTemplateOneType() {
        request({
            // The type list is stored in templateTypeState as returned, with no mapping.
            getHomeService().getTemplateTypes()
        }, templateTypeState)
    }
}
