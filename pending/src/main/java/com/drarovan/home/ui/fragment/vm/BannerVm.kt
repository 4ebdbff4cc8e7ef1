package com.drarovan.home.ui.fragment.vm

import androidx.lifecycle.MutableLiveData
import com.velritor.commonlibrary.model.entity.BannerItem
import com.drarovan.home.net.getHomeService
import me.hgj.jetpackmvvm.base.viewmodel.BaseListViewModel
import me.hgj.jetpackmvvm.ext.request
import uistate.PageState

class BannerVm : BaseListViewModel() {
    private val bannerData = MutableLiveData<PageState<BannerItem>>()
    fun bannerData(): MutableLiveData<PageState<BannerItem>> = bannerData

    /***
     * @param locationCode location
     */
    fun loadBanners(locationCode : String){
        // Every call resets paging, so this always requests the first page of 20 for the location.
        // nextPage only affects later state.
        reset()
        request(block = {
            getHomeService().getBannerList(page = mPage, pageSize = 20, locationCode = locationCode)
        }, success = {
            nextPage()
            bannerData.value = PageState(
                readyState = true,
                startSuccess = true,
                success = it.isEmpty(),
                havingMore = it.hasMore(),
                noMore = it.isEmpty(),
                items = it.items
            )
        }, error = {
            bannerData.value = PageState(readyState = false, errorMsg = it.errorMsg,startSuccess = true,items = mutableListOf())
        })
    }
}
