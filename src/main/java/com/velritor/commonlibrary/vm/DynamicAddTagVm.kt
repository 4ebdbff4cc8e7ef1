/*
 * Fetches topic tags for a class and school from the "edu" domain, either all at once into
 * tagListState or one page at a time into pageState and titleState. Paging relies on mPage,
 * reset() and nextPage() from BaseListViewModel. A refresh resets first, and each successful page
 * advances the counter, so the next non-refresh call fetches the following page. In both methods
 * the domain is set outside the request block, just before the request is launched.
 */
package com.velritor.commonlibrary.vm

import androidx.lifecycle.MutableLiveData
import com.velritor.commonlibrary.model.PageState
import com.velritor.commonlibrary.model.entity.dynamic.TagData
import com.velritor.commonlibrary.model.entity.dynamic.TagItem
import com.velritor.commonlibrary.net.commonService
import com.velritor.commonlibrary.utils.AppKvStore
import me.hgj.jetpackmvvm.base.viewmodel.BaseListViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.ext.request2
import me.hgj.jetpackmvvm.network.retrofiturlmanager.RetrofitUrlManager
import me.hgj.jetpackmvvm.state.ResultState

class DynamicAddTagVm : BaseListViewModel() {
    val titleState = MutableLiveData<String>()
    val pageState = MutableLiveData<PageState<TagItem>>()
    val tagListState = MutableLiveData<ResultState<ArrayList<TagData>>>()

    fun loadAllTags(classId: String, schoolId: String) {
        val map: HashMap<String, String> = HashMap()
        map["classId"] = classId
        map["schoolId"] = schoolId
        RetrofitUrlManager.getInstance().putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
        request2({ commonService.getTagListByType(map) }, tagListState)
    }
    fun loadTags(isRefresh: Boolean, classId: String, schoolId: String, isSchoolId: String, isSmallPage: Boolean) {
        if (isRefresh) {
            reset()
        }
        val map: HashMap<String, String> = HashMap()
        map["pageNum"] = mPage.toString()
        // Small pages hold 10 items; otherwise 50 are requested.
        map["pageSize"] = if (isSmallPage) "10" else "50"
        map["classId"] = classId
        map["schoolId"] = schoolId
        // Only "2" maps to "1". For example, "1" becomes "0".
        map["isSchoolId"] = if (isSchoolId == "2") "1" else "0"
        RetrofitUrlManager.getInstance().putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
        request({ commonService.getTagList(map) },
                {
                    // nextPage runs only on success, so after a failed page the next call asks for
                    // the same pageNum again.
                    nextPage()
                    // isFirstEmpty is true only when a refresh returns no items. A later page with
                    // 0 items only sets isEmpty.
                    pageState.value = PageState(true, isRefresh = isRefresh, isEmpty = it.isEmpty(), hasMore = it.hasMore(), isFirstEmpty = isRefresh && it.isEmpty(), listData = it.items)
                    // For example, a total of 12 gives 全部话题（12）. On failure the title drops the
                    // count.
                    titleState.value = "全部话题（" + it.total + "）"
                },
                {
                    // On failure, observers get the error message, the refresh flag and an empty
                    // list.
                    pageState.value = PageState(false, it.errorMsg, isRefresh, listData = arrayListOf())
                    titleState.value = "全部话题"
                })
    }

}
