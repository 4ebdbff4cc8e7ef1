/*
 * Loads a paged list of class dynamic items for a child and deletes items by id, publishing each
 * outcome through LiveData for a screen to observe. Both calls first map the "edu" domain to the
 * stored child's school URL, then call the service. The list query reads the paging values
 * inherited from BaseListViewModel, and the page advances only after a successful load.
 */
package com.ixtatix.student.ui.fragment.vm

import app.adapter.toJsonRequestBody
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.ToastUtils2
import com.velritor.commonlibrary.model.PageState
import com.velritor.commonlibrary.model.ApiResponse
import com.velritor.commonlibrary.model.entity.dynamic.DynamicListItem
import com.velritor.commonlibrary.net.commonService
import com.velritor.commonlibrary.utils.AppKvStore
import com.ixtatix.student.net.studentService
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseListViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.retrofiturlmanager.RetrofitUrlManager

/**
 * @description: 首页VM
 */
class HomeDynamicVm : BaseListViewModel() {

    /**
     * Receives one PageState per load; on failure listData is empty and errorMsg carries the
     * reason, so observers should check isSuccess before merging items.
     */
    var dynamicList = MutableLiveData<PageState<DynamicListItem>>()

    /**
     * Holds the delete response, or null when the delete call threw.
     */
    val deleteResult = MutableLiveData<ApiResponse<Any>>()


    /** 首页班级动态列表 */
    fun loadDynamicList(isRefresh: Boolean, childId: String, time: String? = null, pageMode: Int?, name: String? = null) {
        // A refresh resets the inherited paging state before the page values are read into the
        // query below.
        if (isRefresh) {
           reset()
        }
        val queryMap: HashMap<String, String> = HashMap()
        // Paging parameters are left out only when pageMode is exactly 0; null, 1 or any other
        // value sends pageNum and pageSize.
        if (pageMode == null || pageMode != 0) {
            queryMap["pageNum"] = mPage.toString()
            queryMap["pageSize"] = mCurPage.toString()
        }
        queryMap["childId"] = childId
        // The school and class ids come from the stored child item rather than from the childId
        // argument.
        queryMap["schoolId"] = AppKvStore.getChildItemOrLogin().schoolId
        queryMap["classId"] = AppKvStore.getChildItemOrLogin().classId
        time?.let {
            queryMap["time"] = it
        }
        name?.let {
            queryMap["name"] = it
        }

        // Registers the school URL under the "edu" key before the call so the request goes to that
        // school's host.
        RetrofitUrlManager.getInstance().putDomain("edu",AppKvStore.getChildItemOrLogin().schoolUrl)
        request({ studentService.getDynamicList(queryMap)}, {
            // The page advances only on success, so a failed load asks for the same page again
            // next time.
            nextPage()
            // isFirstEmpty is true only for a refresh that returns no items; an empty later page
            // sets just isEmpty.
            dynamicList.value = PageState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.isEmpty(),
                hasMore = it.hasMore(),
                isFirstEmpty = isRefresh && it.isEmpty(),
                listData = it.items
            )
        }, {
            dynamicList.value = PageState(
                isSuccess = false,
                errorMsg = it.errorMsg,
                isRefresh = isRefresh,
                listData = arrayListOf()
            )
        })

    }


    fun deleteEvent(ids: List<Long>) {
        val request = hashMapOf<String, Any>()
        request["ids"] = ids
        // runCatching routes any exception from the domain setup or the suspend call into
        // onFailure instead of letting it escape the coroutine.
        viewModelScope.launch {
            runCatching {
                RetrofitUrlManager.getInstance().putDomain("edu",AppKvStore.getChildItemOrLogin().schoolUrl)
                commonService.deleteStudentEvent(request.toJsonRequestBody())
            }.onSuccess {
                deleteResult.value = it
            }.onFailure {
                // Null tells observers the delete failed, and the toast shows the exception
                // message.
                deleteResult.value = null
                ToastUtils2.showResult(it.message, false)
            }
        }
    }


}
