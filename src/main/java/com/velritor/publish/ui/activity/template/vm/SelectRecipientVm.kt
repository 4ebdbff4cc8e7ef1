/*
 * Loads the recipients of the school held in the stored child item and publishes the outcome
 * (loading, success or error) through recipientList.
 */
package com.velritor.publish.ui.activity.template.vm

import androidx.lifecycle.MutableLiveData
import com.velritor.commonlibrary.model.entity.task.ClassAndChildItem
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.publish.net.getPublishService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.retrofiturlmanager.RetrofitUrlManager
import me.hgj.jetpackmvvm.state.ResultState

class SelectRecipientVm: BaseViewModel() {
  val recipientList = MutableLiveData<ResultState<ArrayList<ClassAndChildItem>>>()

  fun loadRecipients() {
    // The "edu" domain is mapped to the stored school URL before request launches, so the service
    // call goes to that school.
    RetrofitUrlManager.getInstance().putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
    request({
      getPublishService().getRecipientPage(1,1000, AppKvStore.getChildItemOrLogin().schoolId)
    },recipientList)
  }
}
