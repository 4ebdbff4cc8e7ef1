/*
 * Lists the circle notification messages the user has sent, paged with pull-to-refresh and
 * load-more. Both gestures call loadData, which asks CirclePresenter for data. A refresh replaces
 * the shared items list and a load-more appends to it, and the adapter renders that same list.
 * Each response's isNext flag enables or disables further load-more. After every request, whether
 * it succeeds or fails, the empty text or the list is shown.
 */
package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.drakeet.multitype.MultiTypeAdapter
import com.yancy.yykit.utils.DensityUtils
import com.drarovan.hhome.R
import com.drarovan.hhome.binder.CircleNotifyBinder
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.model.CircleNotifyModel
import com.drarovan.hhome.presenter.CirclePresenter
import com.drarovan.hhome.utils.SpaceItemDecoration
import kotlinx.android.synthetic.main.activity_my_dynamic.*

class MyInteractiveActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MyInteractiveActivity::class.java))
        }
    }

    private val presenter: CirclePresenter by lazy {
        CirclePresenter(this)
    }

    private val items: ArrayList<Any> by lazy {
        arrayListOf<Any>()
    }

    private val adapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter(items)
    }


    // isRefresh defaults to true for the first page and for pull-to-refresh, and is passed as
    // false by the load-more listener.
    private fun loadData(isRefresh: Boolean = true) {
        val disposable = presenter.getMyCircleMessage(isRefresh)
            .doFinally {
                hideLoad()
                if (items.isEmpty()) {
                    recycler_view.visibility = View.GONE
                    tv_empty_2.visibility = View.VISIBLE
                } else {
                    recycler_view.visibility = View.VISIBLE
                    tv_empty_2.visibility = View.GONE
                }
            }
            .subscribe({
                // Clearing happens only on success, so a failed refresh leaves the previous rows
                // on screen.
                if (isRefresh) {
                    items.clear()
                }
                // Null records add nothing. For example, a refresh that returns null records
                // leaves items empty, and doFinally then shows tv_empty_2.
                items.addAll(it.records ?: arrayListOf())
                adapter.notifyDataSetChanged()
                layout_refresh.finishRefresh()
                // When isNext is false, further load-more gestures are disabled and the footer
                // shows the no-more-data state.
                if (it.isNext) {
                    layout_refresh.setEnableLoadMore(true)
                    layout_refresh.finishLoadMore()
                } else {
                    layout_refresh.setEnableLoadMore(false)
                    layout_refresh.finishLoadMoreWithNoMoreData()
                }
            }, {
                // Both are finished as failed, because the error may come from either the refresh
                // gesture or the load-more gesture.
                layout_refresh.finishLoadMore(false)
                layout_refresh.finishRefresh(false)
                ErrorHandler.handle(it, this)
            })
        addSubscribe(disposable)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_dynamic
    }

    override fun onContentChanged() {
        super.onContentChanged()
        tv_toolbar_title.text = "我发出的"
        layout_refresh.setOnRefreshListener {
            loadData()
        }
        layout_refresh.setOnLoadMoreListener {
            loadData(false)
        }
        // Only CircleNotifyModel is registered, so each record placed in items must be of that
        // class for the adapter to bind it.
        adapter.register(CircleNotifyModel::class.java,
            CircleNotifyBinder(
                this,
                1
            )
        )
        recycler_view.adapter = adapter
        recycler_view.addItemDecoration(
            SpaceItemDecoration(
                0, DensityUtils.dp2px(this, 8.0f).toInt()
            )
        )
        // Pairs with hideLoad in loadData's doFinally.
        showLoad()
        loadData()
    }
}
