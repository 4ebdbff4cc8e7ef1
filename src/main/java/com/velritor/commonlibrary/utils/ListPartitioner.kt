package com.velritor.commonlibrary.utils

/**
 * Cuts a list into the pages a paged list shows.
 */
object ListPartitioner {
    /** Consecutive pieces of at most size items, in order: 20 items by 9 give 9, 9 and 2. */
    fun <T> partition(list: List<T>, size: Int): MutableList<List<T>> = list.chunked(size).toMutableList()
}
