/*
 * Backs a child's archive list and the deletion of its entries. loadStudentArchive builds query
 * parameters from the inherited paging counters and wraps either outcome in a PageState posted to
 * studentArchives. deleteArchives posts the raw response, or null, to deleteResult.
 */
package com.ixtatix.student.ui.fragment.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.velritor.commonlibrary.model.ApiResponse
import com.velritor.commonlibrary.model.entity.template.ArchiveByChildItem
import com.ixtatix.student.net.studentService

import app.adapter.JsonRequestBodies
import app.common.ToastUtils2
import com.velritor.commonlibrary.model.PageState

import kotlinx.coroutines.launch

import me.hgj.jetpackmvvm.base.viewmodel.BaseListViewModel
import me.hgj.jetpackmvvm.ext.request

class FamilyGrowthRecordVm: BaseListViewModel() {


    var studentArchives = MutableLiveData<PageState<ArchiveByChildItem>>()
    val deleteResult = MutableLiveData<ApiResponse<Any>>()

    /**
     * The ids are sent as a JSON body under the key "ids". runCatching catches any thrown
     * exception, so observers get null and a toast shows its message.
     */
    fun deleteArchives(ids: List<String>) {
        val map: MutableMap<String, Any> = HashMap()
        map.put("ids", ids)
        // 使用viewModelScope启动协程
        viewModelScope.launch {
            runCatching {
                studentService.archiveDelete(JsonRequestBodies.toJsonRequestBody(map))
            }.onSuccess {
                deleteResult.value = it
            }.onFailure {
                deleteResult.value = null
                ToastUtils2.showResult(it.message, false)
            }
        }
    }

    /**
     * 加载学生档案
     * @param isRefresh 是否下拉刷新
     * @param childId 宝宝ID
     * @param yearMonth 年月日
     * @param paged 是否分页  默认null是分页   0:不分页
     */
    fun loadStudentArchive(isRefresh: Boolean,
                           childId: String,
                           yearMonth: String?,
                           paged: Int?,
                           limit: Int? = null) {
        // reset runs before mPage is read below, so its effect applies to this request.
        if (isRefresh) {
            reset()
        }
        val map = HashMap<String, String>()
        // Paging keys are left out only when paged is exactly 0; null or 1 both send them.
        if (paged == null || paged != 0){
            map["pageNum"] = mPage.toString()
            map["pageSize"] = mCurPage.toString()
        }
        map["childId"] = childId
        yearMonth?.let { map["yearMonth"] = it }

        request(
            {
                studentService.getStudentArchive(map)
            },
            {
                //请求成功
                nextPage()
                val pageState = PageState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = it.isEmpty(),
                    hasMore = it.hasMore(),
                    isFirstEmpty = isRefresh && it.isEmpty(),
                    listData = it.items
                )
                studentArchives.value = pageState

            },
            {
                //请求失败
                val pageState = PageState<ArchiveByChildItem>(
                    isSuccess = false,
                    errorMsg = it.errorMsg,
                    isRefresh = isRefresh,
                    listData = arrayListOf()
                )
                studentArchives.value = pageState
            },
        )
    }


}
