// Stand-in for JetpackMvvm's BaseListViewModel: a BaseViewModel that keeps the page cursor of a paged list.
package me.hgj.jetpackmvvm.base.viewmodel

open class BaseListViewModel : BaseViewModel() {
    /** The page the next request asks for; paging starts at page 1. */
    var mPage: Int = FIRST_PAGE

    /** Items asked for per page. */
    var mCurPage: Int = 10

    /** Back to the first page, before a refresh. */
    fun reset() {
        mPage = FIRST_PAGE
    }

    /** Moves on to the following page, after a page has loaded. */
    fun nextPage() {
        mPage++
    }

    fun isFirstPage(): Boolean = mPage == FIRST_PAGE

    private companion object {
        const val FIRST_PAGE = 1
    }
}
