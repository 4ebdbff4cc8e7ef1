/*
 * Fetches sign templates and paged team templates for a school and renames a template, publishing
 * each result through LiveData for the UI to observe. Before every network call, the "edu" domain
 * of RetrofitUrlManager is pointed at the current child item's school URL. A team list refresh
 * resets paging, and each successful page advances it.
 */
package com.velritor.publish.ui.fragment.template.vm

import app.adapter.toJsonRequestBody
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velritor.commonlibrary.model.ApiResponse
import com.velritor.commonlibrary.model.entity.template.SignTemplateItem
import com.velritor.commonlibrary.model.entity.template.TeamTemplateItem
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.publish.net.publishService
import app.common.ToastUtils2
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseListViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.retrofiturlmanager.RetrofitUrlManager
import me.hgj.jetpackmvvm.state.ResultState
import com.velritor.commonlibrary.model.PageState

class StartTaskChildVm : BaseListViewModel() {

    /**
     * Holds the loading, success or error state of the whole sign template list, with no paging.
     */
    val templateList = MutableLiveData<ResultState<ArrayList<SignTemplateItem>>>()
    var teamList = MutableLiveData<PageState<TeamTemplateItem>>()

    var title: String = ""

    fun loadList(schoolId: String, templateTypeId: String) {
        request({
            val schoolUrl = AppKvStore.getChildItemOrLogin().schoolUrl
            // Must run before the service call so the request goes to this school's base URL.
            RetrofitUrlManager.getInstance().putDomain("edu", schoolUrl)
            publishService.getSignTemplates(schoolId, templateTypeId)
        }, templateList)
    }

    fun loadTeamList(isRefresh: Boolean, schoolId: String, typeId: String) {
        if (isRefresh) {
            reset()
        }
        val params = HashMap<String, Any>()
        var mTypeId = typeId
        // For example, "HOT" sends typeId "" sorted by "hot desc" and "NEW" sends typeId ""
        // unsorted, while any other value is sent unchanged.
        when (typeId) {
            "HOT" -> {
                params["sort"] = "hot desc"
                mTypeId = ""
            }

            "NEW" -> {
                mTypeId = ""
            }
        }
        params["schoolId"] = schoolId
        params["typeId"] = mTypeId
        params["pageNum"] = mPage
        params["pageSize"] = mCurPage * 2
        request({
            val schoolUrl = AppKvStore.getChildItemOrLogin().schoolUrl
            RetrofitUrlManager.getInstance().putDomain("edu", schoolUrl)
            // The collected endpoint gets only schoolId and paging, so clearing drops any sort and
            // typeId set above.
            if (typeId == "COLLECT") {
                params.clear()
                params["schoolId"] = schoolId
                params["pageNum"] = mPage
                params["pageSize"] = mCurPage * 2
                publishService.getCollectedTeamTemplates(params)

            } else
                publishService.getTeamTemplates(params)

        }, {
            nextPage()
            val pageState = PageState(
                true, "",
                isRefresh, it.isEmpty(), it.hasMore(),
                isRefresh && it.isEmpty(), it.items
            )

            // Prepend a blank template entry on refresh, except for the collected list
            if (!typeId.equals("COLLECT") && isRefresh) {
                pageState.listData.add(
                    0, TeamTemplateItem(
                        title = "空白模板", id = "775825866666",
                        schoolId = "775825866666", cover = "",
                        coverUrl = "https://oss.assets.example/0xa3ea057a98db99de073828bc1375959932e3328764a347688790bfbe957f2f4d.png?x-oss-process=style/agility"
                    )
                )
                // The inserted blank entry makes the first page non-empty, so the flag is cleared
                // and the UI does not show an empty state.
                if (pageState.isFirstEmpty)
                    pageState.isFirstEmpty = false
            }
            teamList.value = pageState
        }, {
            // Failures emit an empty list with the error message and do not advance the page, so a
            // retry asks for the same page.
            val pageState = PageState(
                false, it.errorMsg,
                isRefresh, false, false, false, arrayListOf<TeamTemplateItem>()
            )
            teamList.value = pageState
        })

    }

    /**
     * Sends id and title as a JSON body. On success it stores the new title locally and posts the
     * response; on failure it posts null and shows the error in a toast.
     */
    fun updateTitle(id: String, title: String) {
        val params = hashMapOf<String, Any?>()
        params["id"] = id
        params["title"] = title
        viewModelScope.launch {
            runCatching {
                val schoolUrl = AppKvStore.getChildItemOrLogin().schoolUrl
                RetrofitUrlManager.getInstance().putDomain("edu", schoolUrl)
                publishService.updateTemplateTitle(params.toJsonRequestBody())
            }.onSuccess {
                // Qualified with this@ because the parameter shadows the property.
                this@StartTaskChildVm.title = title
                updateResult.value = it
            }.onFailure {
                //请求失败
                updateResult.value = null
                ToastUtils2.showResult(it.message, false)
            }
        }
    }

    /**
     * Null marks a failed rename.
     */
    val updateResult = MutableLiveData<ApiResponse<Any>>()
}
