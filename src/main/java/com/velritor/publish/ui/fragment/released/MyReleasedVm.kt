/*
 * Loads the user's sent items one page at a time, choosing between two endpoints by type, and
 * posts every success or failure as a PageState on a LiveData the screen observes. The page
 * counter lives in the base list model and moves forward only after a successful load.
 */
package com.velritor.publish.ui.fragment.released

import androidx.lifecycle.MutableLiveData
import com.velritor.commonlibrary.model.entity.template.MySendItem
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.publish.net.getPublishService
import me.hgj.jetpackmvvm.base.viewmodel.BaseListViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.retrofiturlmanager.RetrofitUrlManager
import com.velritor.commonlibrary.model.PageState

class MyReleasedVm : BaseListViewModel() {
    /**
     * Each load replaces this value instead of appending to it, so the observer must use the
     * refresh flag to decide whether to merge pages.
     */
    private val sendList = MutableLiveData<PageState<MySendItem>>()

    fun getSendList(): MutableLiveData<PageState<MySendItem>> {
        return sendList
    }

    fun loadSendList(isRefresh: Boolean,type:Int) {
        if (isRefresh) {
            // Reset must run before mPage is read below, so a refresh requests the first
            // page.
            reset()
        }
        val params: HashMap<String, Int> = HashMap()
        params.put("pageNum", mPage)
        params.put("pageSize", 20)
        request({
            if(type==0){
                // Type 0 is served from the current school's own domain
                RetrofitUrlManager.getInstance().putDomain("edu",AppKvStore.getChildItemOrLogin().schoolUrl)
                getPublishService().getMySendListEdu(params)
            }else{
                getPublishService().getMySendList(params)
            }

        }, {
            // The page advances only on success, so a failed load asks for the same page again
            // next time.
            nextPage()
            // The sixth flag is set only when a refresh returns no items; an empty later page does
            // not set it.
            var pageState: PageState<MySendItem> = PageState(
                true,
                "",
                isRefresh,
                it.isEmpty(),
                it.hasMore(),
                isRefresh && it.isEmpty(),
                it.items
            )
            sendList.value = pageState
        }, {
            // A failure carries the error message, an empty list and every list flag false.
            var pageState: PageState<MySendItem> =
                PageState(false, it.errorMsg, isRefresh, false, false, false, ArrayList())
            sendList.value = pageState
        })
    }
}
