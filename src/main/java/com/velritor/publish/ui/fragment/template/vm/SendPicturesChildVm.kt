/*
 * Loads pages of template list items for one tab and renames templates. getChildList picks its
 * endpoint from two things: whether typeId is "COLLECT", which selects the collected list, and
 * whether HomeTabState is active. When it is not active, the edu variant is used, schoolId is
 * added, and the "edu" domain is first pointed at the stored school URL. Paging counters come from
 * BaseListViewModel: they are reset on refresh and advanced after a success. Each call ends with
 * one PageState on itemsLiveData. updateTitle posts to updateResult instead.
 */
package com.velritor.publish.ui.fragment.template.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.adapter.toJsonRequestBody
import app.common.ToastUtils2
import com.velritor.commonlibrary.model.PageState
import app.weburl.HomeTabState
import com.velritor.commonlibrary.model.ApiResponse
import com.velritor.commonlibrary.model.entity.template.TemplateListItem
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.publish.net.publishService
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseListViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.retrofiturlmanager.RetrofitUrlManager

class SendPicturesChildVm  : BaseListViewModel() {

    val itemsLiveData = MutableLiveData<PageState<TemplateListItem>>()
    /**
     * Set to the new title after a successful rename; it is not read in this class.
     */
    var currentType = ""

    fun getChildList(isRefresh: Boolean, typeId: String) {
        if (isRefresh) {
            // Must run before the map is built, because mPage is copied into pageNum below.
            reset()
        }
        var typeId2 = ""
        // Ids starting with NEW or HOT send an empty typeId, and HOT differs only by the sort
        // entry added later. For example, "HOT_1" sends typeId "" and sort "hot desc", while "42"
        // sends typeId "42" and no sort.
        if (typeId.startsWith("NEW")) {
            typeId2 = ""
        } else if (typeId.startsWith("HOT")) {
            typeId2 = ""
        } else {
            typeId2 = typeId
        }
        val map = hashMapOf<String, Any>()
        // schoolId is sent only on the edu path, where requests go to the school's own domain.
        if (!HomeTabState.isActive()) {
            map["schoolId"] = AppKvStore.getChildItemOrLogin().schoolId
        }
        map["typeId"] = typeId2
        map["pageNum"] = mPage
        map["pageSize"] = mCurPage * 2
        if (typeId.startsWith("HOT")) {
            map["sort"] = "hot desc"
        }
        map["isSinglePage"] = false
        request(
            {
                if (!HomeTabState.isActive()) {
                    // The domain is set inside the request block, so it is already in place when
                    // the edu service call below is made.
                    RetrofitUrlManager.getInstance()
                        .putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
                }
                // COLLECT rebuilds the map from scratch, which drops typeId, sort and isSinglePage
                // and keeps only the school and paging values.
                if (typeId == "COLLECT") {
                    map.clear()
                    if (!HomeTabState.isActive()) {
                        map["schoolId"] = AppKvStore.getChildItemOrLogin().schoolId
                    }
                    map["pageNum"] = mPage
                    map["pageSize"] = mCurPage * 2
                    if (HomeTabState.isActive()) {
                        publishService.getCollectChildList(map)
                    } else {
                        publishService.getCollectChildListEdu(map)
                    }
                } else {
                    if (HomeTabState.isActive()) {
                        publishService.getTemplateChildList(map)
                    } else {
                        publishService.getTemplateChildListEdu(map)
                    }
                }
            },
            {
                /**
                 * 回传参数是泛型，所以success的回调不再是ApiResponse类型，是直接回调 请求响应结果实体类的类型
                 */
                nextPage()
                // nextPage() is called only on success, so after a failure a retry requests the
                // same page again.
                val pageData = PageState(
                    true, isRefresh = isRefresh, isEmpty = it.isEmpty(),
                    hasMore = it.hasMore(), isFirstEmpty = isRefresh && it.isEmpty(), listData = it.items
                )
                // On refresh of any non-COLLECT list a fixed blank-template card is put first, so
                // the empty view is never shown. The isEmpty passed in still reflects the server
                // result.
                if (typeId != "COLLECT" && isRefresh) {
                    pageData.listData.add(
                        0, TemplateListItem(
                            title = "空白模板",
                            id = "775825866666",
                            schoolId = "775825866666",
                            coverUrl = "https://oss.cdn.example/0xa3ea057a98db99de073828bc1375959932e3328764a347688790bfbe957f2f4d.png?x-oss-process=style/agility"
                        )
                    )
                    // Once the card is inserted the list is no longer empty, so the first-empty
                    // flag is cleared to match.
                    if (pageData.isFirstEmpty) {
                        pageData.isFirstEmpty = false
                    }
                }
                itemsLiveData.value = pageData
            },
            {
                // A failure sends an empty list with the error message and the same isRefresh, so
                // the observer can tell a failed first load from a failed later page.
                itemsLiveData.value = PageState<TemplateListItem>(
                    false,
                    isRefresh = isRefresh,
                    errorMsg = it.errorMsg,
                    listData = arrayListOf()
                )
            }
        )
    }

    /**
     * Holds the rename response, or null when the call threw.
     */
    val updateResult = MutableLiveData<ApiResponse<Any>?>()
    fun updateTitle(id: String, title: String) {
        val map = hashMapOf<String, Any>()
        map["id"] = id
        map["title"] = title
        viewModelScope.launch {
            // runCatching turns any exception thrown by the call into onFailure, which clears
            // updateResult and shows the message as a toast.
            runCatching {
                if (HomeTabState.isActive()) {
                    publishService.updateTemplateTitle(map.toJsonRequestBody())
                } else {
                    // As in getChildList, the edu path points the "edu" domain at the school URL
                    // before calling the edu endpoint.
                    RetrofitUrlManager.getInstance()
                        .putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
                    publishService.updateTemplateTitleEdu(map.toJsonRequestBody())
                }

            }.onSuccess {
                currentType = title
                updateResult.value = it
            }.onFailure {
                updateResult.value = null
                ToastUtils2.showResult(it.message, false)
            }
        }
    }
}
