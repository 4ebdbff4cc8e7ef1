package com.velritor.commonlibrary.model

/**
 * One page of a list as a screen shows it: whether the load worked (errorMsg when not), whether it
 * was a refresh (first page) or a load-more, whether it was empty, whether more pages follow, and
 * the items.
 */
data class PageState<T>(
    val isSuccess: Boolean,
    val errorMsg: String = "",
    val isRefresh: Boolean = false,
    val isEmpty: Boolean = false,
    val hasMore: Boolean = false,
    val isFirstEmpty: Boolean = false,
    val listData: ArrayList<T> = arrayListOf()
)
