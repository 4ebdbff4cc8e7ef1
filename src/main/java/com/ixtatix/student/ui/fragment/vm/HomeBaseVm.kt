/*
 * Loads the student base list one page at a time, using the paging state kept by
 * BaseListViewModel. Each success or failure is published as a PageState that the UI can render as
 * a refresh or a load-more.
 */
package com.ixtatix.student.ui.fragment.vm

import androidx.lifecycle.MutableLiveData
import com.velritor.commonlibrary.model.entity.student.StudentBaseListItem
import com.velritor.commonlibrary.utils.AppKvStore
import com.ixtatix.student.net.studentService
import me.hgj.jetpackmvvm.base.viewmodel.BaseListViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.retrofiturlmanager.RetrofitUrlManager
import com.velritor.commonlibrary.model.PageState

class HomeBaseVm : BaseListViewModel() {
    var studentListState = MutableLiveData<PageState<StudentBaseListItem>>()

    fun getStudentBaseList(isRefresh:Boolean ,childId:String) {
        // Paging is reset before the request is built, so a refresh queries with the reset mPage
        // and mCurPage values.
        if (isRefresh) {
            reset()
        }
        request({
            RetrofitUrlManager.getInstance()
                .putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
            studentService.getStudentBaseList(AppKvStore.getChildItemOrLogin().classId, childId,
                mPage,mCurPage)
        }, {
            // The page advances only on success, so a failed load can be retried with the same
            // page values.
            nextPage()
            studentListState.value =
                PageState(true, isRefresh = isRefresh, isEmpty = it.isEmpty(), hasMore = it.hasMore(),
                    isFirstEmpty = isRefresh && it.isEmpty(), listData = it.items)
        }, {
            // Failure keeps isRefresh and sends an empty list, so the UI can tell which kind of
            // load failed.
            studentListState.value = PageState(false, it.errorMsg, isRefresh, listData = ArrayList())
        })
    }




}
