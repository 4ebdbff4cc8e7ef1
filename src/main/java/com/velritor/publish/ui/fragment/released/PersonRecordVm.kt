/*
 * Loads pages of archive items for one child card and class, and publishes each outcome as a
 * PageState on archiveItems. getArchiveByChildList builds the query map, points the "edu" domain
 * at the current school URL, and then runs the request. On success it advances the page and posts
 * a state with empty and more-pages flags; on failure it posts an error state with an empty list.
 */
package com.velritor.publish.ui.fragment.released

import androidx.lifecycle.MutableLiveData
import com.velritor.commonlibrary.model.entity.template.ArchiveByChildItem
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.publish.net.getPublishService
import me.hgj.jetpackmvvm.base.viewmodel.BaseListViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.retrofiturlmanager.RetrofitUrlManager
import com.velritor.commonlibrary.model.PageState

class PersonRecordVm : BaseListViewModel() {
    val archiveItems = MutableLiveData<PageState<ArchiveByChildItem>>()

    fun getArchiveByChildList(
        isRefresh: Boolean,
        type: Int?,
        childCardId: String,
        classId: String
    ) {
        // reset() runs before mPage is read into the map, so a refresh requests whatever page
        // reset leaves rather than the page after the last load.
        if (isRefresh) reset()
        val map: HashMap<String, Any> = HashMap()
        map["childCardId"] = childCardId
        map["classId"] = classId
        // A null type leaves the "type" key out of the request entirely, instead of sending a null
        // value.
        type?.let {
            map["type"] = it
        }
        map["pageNum"] = mPage
        map["pageSize"] = 20
        // The domain has to be registered before request() runs, so that the service call goes to
        // the school URL of the stored child or login.
        RetrofitUrlManager.getInstance().putDomain(
            "edu",
            AppKvStore.getChildItemOrLogin().schoolUrl
        )
        // nextPage() runs only on success, so a failed load-more asks for the same page again.
        // isFirstEmpty is set only when a refresh comes back empty. For example, a refresh with
        // zero items sets both isEmpty and isFirstEmpty, while a load-more with zero items sets
        // only isEmpty.
        request(
            block = {
                getPublishService().getArchiveByChildList(map)
            },
            success = {
                nextPage()
                archiveItems.value = PageState(
                    true,
                    isRefresh = isRefresh,
                    isEmpty = it.isEmpty(),
                    hasMore = it.hasMore(),
                    isFirstEmpty = isRefresh && it.isEmpty(),
                    listData = it.items
                )
            },
            error = {
                archiveItems.value = PageState(
                    false,
                    errorMsg = it.errorMsg,
                    isRefresh = isRefresh,
                    listData = arrayListOf()
                )
            },
        )
    }
}
