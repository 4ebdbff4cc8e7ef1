/*
 * Loads a list of children into childListState through the request helper, either the full child
 * list or the other children besides the current child item.
 */
package com.ixtatix.student.ui.activity.vm

import androidx.lifecycle.MutableLiveData
import com.velritor.commonlibrary.model.entity.student.MyChildItem
import com.velritor.commonlibrary.utils.AppKvStore
import com.ixtatix.student.net.studentService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class SelectChildVm : BaseViewModel(){

    val childListState = MutableLiveData<ResultState<ArrayList<MyChildItem>>> ()


    var childList=ArrayList<MyChildItem>()


    /**
     * 获取列表
     */
    fun getChildList() {
        request({ studentService.getChildList() }, childListState)
    }

    fun getMyOtherChildList() {
        // Both loaders post to the same childListState, so an observer cannot tell which call
        // produced a given result.
        request({studentService.getOtherChildList(AppKvStore.getChildItemOrLogin().childId)},childListState)
    }

}
