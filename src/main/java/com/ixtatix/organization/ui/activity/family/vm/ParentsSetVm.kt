/*
 * Loads family relations into a PageState for a list screen and updates one user's relation,
 * posting each result to its own LiveData. getList rebuilds the whole list from one request, while
 * relationTeacher sends the stored family id, the user and the chosen relation, then reports the
 * response or null.
 */
package com.ixtatix.organization.ui.activity.family.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.adapter.toJsonRequestBody
import app.common.ToastUtils2
import com.velritor.commonlibrary.model.ApiResponse
import com.velritor.commonlibrary.model.PageState
import com.velritor.commonlibrary.model.entity.organization.FamilyRelationItem
import com.velritor.commonlibrary.utils.AppKvStore
import com.ixtatix.organization.net.getOrganizationService
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request

/**
 * 设置家长关系
 */
class ParentsSetVm : BaseViewModel() {
    val listState: MutableLiveData<PageState<FamilyRelationItem>> = MutableLiveData()
    val relationResult: MutableLiveData<ApiResponse<Any>> = MutableLiveData()

    /**
     * Takes no page argument, so every result is marked as a refresh that replaces whatever the
     * list currently shows.
     */
    fun getList() {
        request({ getOrganizationService().getFamilyRelations() },
            {
                val items = it.items
                val empty = it.isEmpty()
                val hasMore = it.hasMore()
                val state = PageState(
                    isSuccess = true,
                    isRefresh = true,
                    isFirstEmpty = empty,
                    hasMore = hasMore,
                    listData = items,
                )
                listState.value = state
            },
            {
                // Failure still yields a PageState, with an empty list and the error's message, so
                // both branches set listState.
                val state = PageState<FamilyRelationItem>(
                    isSuccess = false,
                    errorMsg = it.errorMsg,
                    isRefresh = true,
                    listData = arrayListOf(),
                )
                listState.value = state
            })
    }

    fun relationTeacher(userId: String, relationId: String?) {
        val map = HashMap<String, Any?>()
        map["familyId"] = AppKvStore.getStringOrLogin("key_family_id")
        map["userId"] = userId
        map["relationId"] = relationId
        viewModelScope.launch {
            runCatching {
                getOrganizationService().updateRelation(map.toJsonRequestBody())
            }.onSuccess { response ->
                relationResult.value = response
            }.onFailure { e ->
                relationResult.value = null
                // relationResult was set to null just before this toast, so its observers must
                // handle null as failure.
                ToastUtils2.showResult(e.message, false)
            }
        }
    }
}
