/*
 * Loads a child's growth archive list page by page and deletes archive entries, exposing the
 * results as LiveData. The load builds its query from optional filters plus the stored class id.
 * Inside the request block it maps the "edu" domain to the stored school URL before calling the
 * service. A successful load advances the inherited page counter and emits a PageState, while a
 * failed one emits an empty error state. Deletion runs in viewModelScope and posts either the
 * response or null.
 */
package com.ixtatix.student.ui.fragment.vm

import app.adapter.toJsonRequestBody
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.ToastUtils2
import com.velritor.commonlibrary.model.PageState
import com.velritor.commonlibrary.model.ApiResponse
import com.velritor.commonlibrary.model.entity.template.ArchiveByChildItem
import com.velritor.commonlibrary.net.commonService
import com.velritor.commonlibrary.utils.AppKvStore
import com.ixtatix.student.net.studentService
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseListViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.retrofiturlmanager.RetrofitUrlManager

/**
 * Follows the same paging flow as HomeDynamicVm: reset on refresh, then nextPage after each
 * successful load.
 */
class HomeGrowthRecordVm : BaseListViewModel() {


    var archiveList = MutableLiveData<PageState<ArchiveByChildItem>>()

    val archiveDeleteResult = MutableLiveData<ApiResponse<Any>>()

    /**
     * 成长档案列表
     */
    fun loadStudentArchive(
        isRefresh: Boolean,
        childId: String?,
        yearMonth: String?,
        pageMode: Int?,
        type: Int? = null
    ) {
        if (isRefresh) {
            reset()
        }
        val queryMap: HashMap<String, String> = HashMap()
        // A pageMode of 0 drops pageNum and pageSize; null or any other value keeps them.
        if (pageMode == null || pageMode != 0) {
            queryMap["pageNum"] = mPage.toString()
            queryMap["pageSize"] = mCurPage.toString()
        }
        // A null childId or yearMonth leaves that filter out of the query entirely.
        childId?.let {
            queryMap["childId"] = it
        }
        queryMap["classId"] = AppKvStore.getChildItemOrLogin().classId
        yearMonth?.let {
            queryMap["yearMonth"] = it
        }
        // Only types 1 and 3 become a typeStr filter; for example, type 2 or null sends no type
        // filter at all.
        if (type == 1 || type == 3) {
            queryMap["typeStr"] = type.toString()
        }

        request({
            // The domain is set inside the request block, immediately before the service call, so
            // that call is routed to the school URL.
            RetrofitUrlManager.getInstance().putDomain("edu",AppKvStore.getChildItemOrLogin().schoolUrl)
            studentService.getStudentArchive(queryMap)
        }, {
            // Advancing only here leaves the page unchanged after a failure, so a retry fetches
            // the same page.
            nextPage()
            archiveList.value = PageState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.isEmpty(),
                hasMore = it.hasMore(),
                isFirstEmpty = isRefresh && it.isEmpty(),
                listData = it.items
            )
        }, {
            // Failure emits an empty list with the error message; isRefresh lets the screen tell a
            // failed refresh from a failed load-more.
            archiveList.value = PageState(
                isSuccess = false,
                errorMsg = it.errorMsg,
                isRefresh = isRefresh,
                listData = arrayListOf()
            )
        })

    }

    /**
     * 删除成长档案
     */
    fun deleteArchive(ids: List<String>, childId: String) {
        // The body carries both the ids and the childId, serialized to JSON by toJsonRequestBody.
        val request = hashMapOf<String, Any>()
        request["ids"] = ids
        request["childId"] = childId
        viewModelScope.launch {
            runCatching {
                RetrofitUrlManager.getInstance().putDomain("edu",AppKvStore.getChildItemOrLogin().schoolUrl)
                commonService.deleteStudentArchive(request.toJsonRequestBody())
            }.onSuccess {
                archiveDeleteResult.value = it
            }.onFailure {
                // A null result marks the failure for observers, alongside a toast with the
                // exception message.
                archiveDeleteResult.value = null
                ToastUtils2.showResult(it.message, false)
            }
        }

    }


}
