/*
 * Loads template data for the send-pictures tab from one of two sources, picked by
 * HomeTabState.isActive() on each loadTemplates call. Each source fills its own LiveData, so a
 * view must observe both familyList and templateTree.
 */
package com.velritor.publish.ui.activity.template.vm

import androidx.lifecycle.MutableLiveData
import app.weburl.HomeTabState
import com.velritor.commonlibrary.model.entity.template.FamilyTemplateItem
import com.velritor.commonlibrary.model.entity.template.TemplateTypeTreeItem
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.publish.net.getPublishService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.retrofiturlmanager.RetrofitUrlManager
import me.hgj.jetpackmvvm.state.ResultState

class SendPicturesTabVm : BaseViewModel() {
  val templateTree = MutableLiveData<ResultState<TemplateTypeTreeItem>>()
  val familyList = MutableLiveData<ResultState<ArrayList<FamilyTemplateItem>>>()

  fun loadTemplates() {
    // Only the else branch remaps the "edu" domain; requestFamilyList calls the service without
    // touching it.
    if(HomeTabState.isActive()) {
      requestFamilyList()
    } else {
      requestTemplateTree()
    }
  }

  fun requestFamilyList() {
    request({
      getPublishService().getFamilyTemplateList()
    },familyList)
  }

  fun requestTemplateTree() {
    // The stored child item is read twice: here for the host, and later inside the request block
    // for the school id.
    RetrofitUrlManager.getInstance().putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
    request({
      getPublishService().getTemplateTypeTree(AppKvStore.getChildItemOrLogin().schoolId,0)
    },templateTree)
  }
}
