/*
 * Loads one child's album entries for a given year and publishes every outcome, success or
 * failure, as a PageState on albumLiveData. A refresh calls the inherited reset() before
 * requesting. Each successful response calls nextPage(), so the next call asks for the following
 * mPage.
 */
package com.ixtatix.album.ui.activity.vm

import androidx.lifecycle.MutableLiveData
import com.velritor.commonlibrary.model.ApiPagerResponse
import com.velritor.commonlibrary.model.entity.album.TimeAlbumList
import com.velritor.commonlibrary.utils.AppKvStore
import com.ixtatix.album.net.getAlbumService
import me.hgj.jetpackmvvm.base.viewmodel.BaseListViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.retrofiturlmanager.RetrofitUrlManager
import com.velritor.commonlibrary.model.PageState

class TimeAlbumVm : BaseListViewModel() {
	val albumLiveData = MutableLiveData<PageState<TimeAlbumList>>()
	
	fun getStudentImgListYear(isRefresh: Boolean, childId: String, year: String?) {
		if (isRefresh) {
			reset()
		}
		// The current child's school URL is registered under the "edu" domain before every
		// request, so the album call goes to that school's server; the page size is fixed at 30.
		request({
			//设置基础服务的url前缀
			RetrofitUrlManager.getInstance()
				.putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
			//请求数据
			getAlbumService()
				.getStudentImgListByYearForH5(AppKvStore.getChildItemOrLogin().schoolId,
					childId, year, mPage, 30)
		}, { it: ApiPagerResponse<ArrayList<TimeAlbumList>> ->
			nextPage()
			// isFirstEmpty is true only when a refresh comes back empty. For example, a refresh
			// with no items gives isEmpty=true and isFirstEmpty=true, while an empty later page
			// gives isFirstEmpty=false.
			val ps =
				PageState(true, isRefresh = isRefresh, isEmpty = it.isEmpty(), hasMore = it.hasMore(),
					isFirstEmpty = isRefresh && it.isEmpty(), listData = it.items)
			albumLiveData.value = ps
		}, {
			// A failure posts an empty list with the error message and does not call nextPage(),
			// so a retry asks for the same mPage again.
			val ps = PageState(false, it.errorMsg, isRefresh, listData = ArrayList<TimeAlbumList>())
			albumLiveData.value = ps
		})
	}
}
