/*
 * Loads one sign template or one team template by id for browsing, and posts each result as a
 * ResultState to its own LiveData.
 */
package com.velritor.publish.ui.activity.template.vm

import androidx.lifecycle.MutableLiveData
import com.velritor.commonlibrary.model.entity.template.SignTemplateData
import com.velritor.commonlibrary.model.entity.template.TeamTemplateItem
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.publish.net.getPublishService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.retrofiturlmanager.RetrofitUrlManager
import me.hgj.jetpackmvvm.state.ResultState

class TemplateBrowseVm : BaseViewModel() {
  val signTemplate = MutableLiveData<ResultState<SignTemplateData>>()
  val teamTemplate = MutableLiveData<ResultState<TeamTemplateItem>>()

  fun requestSignTemplate(id:String) {
    // The URL manager is a shared singleton that other view models also remap. Setting "edu" again
    // before each fetch keeps this call on the stored school's URL.
    RetrofitUrlManager.getInstance().putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
    request({
      getPublishService().getSignTemplate(id)
    },signTemplate)
  }

  /**
   * Follows the same steps as requestSignTemplate; a failed call ends as an error state in
   * teamTemplate.
   */
  fun requestTeamTemplate(id:String) {
    RetrofitUrlManager.getInstance().putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
    request({
      getPublishService().getTeamTemplate(id)
    },teamTemplate)
  }
}
