/*
 * Loads banners for a location code and publishes each result as a PageState through bannerData.
 * On success it records emptiness, hasMore and the items. On error it posts the message with an
 * empty list.
 */
package com.drarovan.home.ui.fragment.vm

import androidx.lifecycle.MutableLiveData
import com.velritor.commonlibrary.model.entity.BannerItem
import com.drarovan.home.net.getHomeService
import me.hgj.jetpackmvvm.base.viewmodel.BaseListViewModel
import me.hgj.jetpackmvvm.ext.request
import com.velritor.commonlibrary.model.PageState

class BannerVm : BaseListViewModel() {
    private val bannerData = MutableLiveData<PageState<BannerItem>>()
    fun bannerData(): MutableLiveData<PageState<BannerItem>> = bannerData

    /***
     * @param locationCode location
     */
    fun loadBanners(locationCode : String){
        // Paging is reset before every request, so each call fetches the first page of 20 and is
        // flagged as a refresh. The nextPage after success does not carry over to the next call.
        reset()
        request(block = {
            getHomeService().getBannerList(page = mPage, pageSize = 20, locationCode = locationCode)
        }, success = {
            nextPage()
            bannerData.value = PageState(
                isSuccess = true,
                isRefresh = true,
                isEmpty = it.isEmpty(),
                hasMore = it.hasMore(),
                isFirstEmpty = it.isEmpty(),
                listData = it.items
            )
        }, error = {
            bannerData.value = PageState(isSuccess = false, errorMsg = it.errorMsg,isRefresh = true,listData = arrayListOf())
        })
    }
}
