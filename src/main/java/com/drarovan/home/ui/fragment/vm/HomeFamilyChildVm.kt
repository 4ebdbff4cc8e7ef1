/*
 * Requests one page of templates at a time, filtered by a type id or unfiltered, and publishes
 * each outcome as a PageState through templateListState. The paging counters mPage and mCurPage
 * come from BaseListViewModel. On success, isFirstPage() is read into the state before nextPage()
 * advances. On failure the counters stay as they are, so calling getTemplateList again after an
 * error fetches the same page.
 */
package com.drarovan.home.ui.fragment.vm

import androidx.lifecycle.MutableLiveData
import com.velritor.commonlibrary.model.ApiPagerResponse
import com.velritor.commonlibrary.model.entity.template.TemplateListItem
import com.drarovan.home.net.getHomeService
import me.hgj.jetpackmvvm.base.viewmodel.BaseListViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.AppException
import com.velritor.commonlibrary.model.PageState

class HomeFamilyChildVm : BaseListViewModel() {
    val templateListState = MutableLiveData<PageState<TemplateListItem>>()

    /**
     * @param id when null, the unfiltered template list is requested
     */
    fun getTemplateList(id: String?) {
        request({
            if (id != null)
                getHomeService().getTemplateListByType(id, mPage, mCurPage)
            else
                getHomeService().getTemplateList(mPage, mCurPage)
        }, { data: ApiPagerResponse<ArrayList<TemplateListItem>> ->
            val pageState = PageState<TemplateListItem>(
                true,
                isRefresh = isFirstPage(),
                isEmpty = data.isEmpty(),
                hasMore = data.hasMore(),
                isFirstEmpty = isFirstPage() && data.isEmpty(),
                listData = data.items
            )
            // Runs after the PageState is built so that isRefresh and isFirstEmpty describe the
            // page just received rather than the next one.
            nextPage()
            templateListState.value = pageState
        }, { e: AppException ->
            val pageState =
                PageState<TemplateListItem>(
                    false,
                    errorMsg = e.errorMsg,
                    isRefresh = isFirstPage(),
                    listData = arrayListOf()
                )
            templateListState.value = pageState
        })
    }
}
