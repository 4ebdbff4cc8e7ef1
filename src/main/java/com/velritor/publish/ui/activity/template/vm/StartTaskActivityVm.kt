/*
 * Fetches the template list and the team type tree for a school id given by the caller, each into
 * its own LiveData. Each method remaps the "edu" domain itself, so the two can be called in any
 * order.
 */
package com.velritor.publish.ui.activity.template.vm

import androidx.lifecycle.MutableLiveData
import com.velritor.commonlibrary.model.entity.template.TemplateTreeItem
import com.velritor.commonlibrary.model.entity.template.TemplateTypeTreeItem
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.publish.net.getPublishService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.retrofiturlmanager.RetrofitUrlManager
import me.hgj.jetpackmvvm.state.ResultState

class StartTaskActivityVm:BaseViewModel() {
  val templateList = MutableLiveData<ResultState<ArrayList<TemplateTreeItem>>>()
  val teamTree = MutableLiveData<ResultState<TemplateTypeTreeItem>>()

  /**
   * The host comes from the stored child item while schoolId comes from the caller, so nothing
   * here ties the two together.
   */
  fun requestTemplateList(schoolId:String) {
    RetrofitUrlManager.getInstance().putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
    request({
      getPublishService().getTemplateList(schoolId)
    },templateList)
  }

  fun requestTeamTree(schoolId:String) {
    RetrofitUrlManager.getInstance().putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
    request({
      getPublishService().getTeamTypeTree(schoolId,0)
    },teamTree)
  }
}
