package com.ixtatix.baselibrary.app.extension

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.common.ToastUtils2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.kingja.loadsir.core.LoadService
import com.velritor.commonlibrary.model.PageState

/**
 * Puts a page of a paged list into its adapter: a first page replaces the list (an empty one
 * shows the state page's empty view when showEmptyView), a later page is appended, and an empty
 * later page ends the list. A failed first page shows the error view when showErrorView, a failed
 * later page marks the footer failed; showToastOnError also shows the message. enableLoadMore (or
 * loadMoreEnabled, the name PersonRecordActivity gives it) switches the load-more footer of a paged
 * list; a list without the load-more module has no footer to switch.
 */
fun <T> bindLoadResultDefaults(
    data: PageState<T>,
    adapter: BaseQuickAdapter<T, *>,
    loadService: LoadService<*>?,
    swipeLayout: SwipeRefreshLayout?,
    showEmptyView: Boolean = true,
    showErrorView: Boolean = true,
    enableLoadMore: Boolean = true,
    showToastOnError: Boolean = false,
    loadMoreEnabled: Boolean = enableLoadMore
) {
    swipeLayout?.isRefreshing = false
    val loadMore = if (adapter is LoadMoreModule) adapter.loadMoreModule else null
    loadMore?.isEnableLoadMore = loadMoreEnabled
    if (data.isSuccess) {
        if (data.isRefresh) {
            adapter.setList(data.listData)
            if (data.isEmpty && showEmptyView) loadService?.showEmpty() else loadService?.showSuccess()
        } else {
            adapter.addData(data.listData)
        }
        if (data.isRefresh || data.hasMore) loadMore?.loadMoreComplete() else loadMore?.loadMoreEnd()
    } else {
        if (showToastOnError) ToastUtils2.showResult(data.errorMsg, false)
        if (!data.isRefresh) loadMore?.loadMoreFail()
        else if (showErrorView) loadService?.showError(data.errorMsg)
    }
}
