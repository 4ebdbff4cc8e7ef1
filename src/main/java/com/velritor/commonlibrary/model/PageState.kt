package com.velritor.commonlibrary.model

/**
 * One page of a list as a screen shows it: whether the load worked (errorMsg when not), whether it
 * was a refresh (first page) or a load-more, whether it was empty, whether more pages follow, and
 * the items.
 *
 * The view models pass the page's own emptiness 4th and "the first page came back empty" 6th; the
 * screens test isEmpty for their empty page, which is the 6th: an empty or last later page only
 * ends the list (it comes with hasMore false).
 */
class PageState<T>(
    val isSuccess: Boolean,
    val errorMsg: String = "",
    val isRefresh: Boolean = false,
    @Suppress("UNUSED_PARAMETER") isEmpty: Boolean = false,
    val hasMore: Boolean = false,
    var isFirstEmpty: Boolean = false,
    val listData: ArrayList<T> = arrayListOf()
) {
    val isEmpty get() = isFirstEmpty
    val isFirstPageEmpty get() = isFirstEmpty
    val isError get() = !isSuccess
}
