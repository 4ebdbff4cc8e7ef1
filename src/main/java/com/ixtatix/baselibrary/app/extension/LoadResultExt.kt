package com.ixtatix.baselibrary.app.extension

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.common.ToastUtils2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.kingja.loadsir.core.LoadService
import com.velritor.commonlibrary.model.PageState

/**
 * Puts a page of a paged list into its adapter: a first page replaces the list (an empty one
 * shows the state page's empty view when showEmptyView), a later page is appended, and an empty
 * later page ends the list. A failed first page shows the error view when showErrorView, a failed
 * later page marks the footer failed; showToastOnError also shows the message.
 */
fun <T> bindLoadResultDefaults(
    data: PageState<T>,
    adapter: BaseQuickAdapter<T, *>,
    loadService: LoadService<*>?,
    swipeLayout: SwipeRefreshLayout?,
    showEmptyView: Boolean = true,
    showErrorView: Boolean = true,
    enableLoadMore: Boolean = true,
    showToastOnError: Boolean = false
) {
    swipeLayout?.isRefreshing = false
    adapter.loadMoreModule.isEnableLoadMore = enableLoadMore
    if (data.isSuccess) {
        if (data.isRefresh) {
            adapter.setList(data.listData)
            if (data.isEmpty && showEmptyView) loadService?.showEmpty() else loadService?.showSuccess()
        } else {
            adapter.addData(data.listData)
        }
        if (data.isRefresh || data.hasMore) adapter.loadMoreModule.loadMoreComplete() else adapter.loadMoreModule.loadMoreEnd()
    } else {
        if (showToastOnError) ToastUtils2.showResult(data.errorMsg, false)
        if (!data.isRefresh) adapter.loadMoreModule.loadMoreFail()
        else if (showErrorView) loadService?.showError(data.errorMsg)
    }
}
