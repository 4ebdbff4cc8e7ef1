/*
 * Shows a paged, pull-to-refresh list of circles, loaded either by circle type or by search text
 * depending on the "type" extra that launch writes. onContentChanged wires the refresh layout and
 * adapter, then starts the first load. loadData routes each load to getCircleTypeCircle or
 * searchCircle, and both fill the shared mItems list that the MultiTypeAdapter renders. A row's
 * action opens a reason dialog and sends a join request through the presenter. While registered,
 * EventBus events on the main thread replace an edited circle or reload the list.
 */
package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.drakeet.multitype.MultiTypeAdapter
import com.yancy.yykit.utils.ToastKit
import com.drarovan.hhome.R
import com.drarovan.hhome.binder.CircleItemBinder
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.model.CircleModel
import com.drarovan.hhome.model.EventModel
import com.drarovan.hhome.presenter.CirclePresenter
import com.drarovan.hhome.widget.ApplyReasonDialog
import kotlinx.android.synthetic.main.activity_circle_list.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CircleListActivity : BaseActivity() {
    /**
     * Falls back to TYPE_CIRCLE_TYPE when no "type" extra is present, so a plain launch loads by
     * circle type.
     */
    private val mType by lazy {
        intent.getIntExtra("type", TYPE_CIRCLE_TYPE)
    }

    /**
     * Null when launch was given no circle type id; it is passed to the presenter unchanged.
     */
    private val mCircleTypeId by lazy {
        intent.getStringExtra("circleTypeId")
    }

    private val mSearch by lazy {
        intent.getStringExtra("search")
    }

    private val mCirclePresenter by lazy {
        CirclePresenter(this)
    }

    /**
     * The adapter is built on this same list instance, so every change to it must be followed by a
     * notify call to reach the screen.
     */
    private val mItems by lazy {
        arrayListOf<CircleModel>()
    }

    private val mAdapter by lazy {
        MultiTypeAdapter(mItems)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_circle_list
    }

    override fun onContentChanged() {
        super.onContentChanged()
        tv_toolbar_title.text = "圈子列表"
        // Refresh passes true so the list is replaced, while load more passes false so the next
        // page is appended.
        layout_refresh.setOnRefreshListener { loadData(true) }  //刷新加载
        layout_refresh.setOnLoadMoreListener { loadData(false) }  //加载更多
        // The binder gets actionMethod, so a row's action hands that circle's id back to this
        // activity.
        mAdapter.register(CircleModel::class.java, CircleItemBinder(this::actionMethod))
        recycler_view.adapter = mAdapter
        // This loading indicator is closed by the doFinally in whichever load loadData picks.
        showLoad()
        loadData(true)
    }

    private fun actionMethod(id: String) {
        val dialog = ApplyReasonDialog(this)
        dialog.setOnConfirmListener { reason ->
            applyCircle(id, reason)
        }
        dialog.show()
    }

    /**
     * 申请加入
     */
    private fun applyCircle(id: String, reason: String) {
        showLoad()
        val disposable = mCirclePresenter.applyCircle(id, reason)
                //完成
                .doFinally { hideLoad() }
                .subscribe({ ToastKit.show("已申请") }
                )
                { ErrorHandler.handle(it, this) }
        addSubscribe(disposable)
    }

    private fun getCircleTypeCircle(isRefresh: Boolean = true) {
        val disposable = mCirclePresenter
                .fetchCircles(isRefresh, mCircleTypeId)
                .doFinally { hideLoad() }
                .subscribe({
                    // Clearing only on refresh is what makes load more append; clearing on every
                    // call would leave just the last page.
                    if (isRefresh) {
                        mItems.clear()
                    }
                    // A null records field adds nothing rather than failing.
                    mItems.addAll(it.records ?: arrayListOf())
                    mAdapter.notifyDataSetChanged()
                    layout_refresh.finishRefresh()
                    // isNext decides the footer: when it is false, load more is disabled and the
                    // footer shows no more data until the next refresh turns it back on.
                    if (it.isNext) {
                        layout_refresh.setEnableLoadMore(true)
                        layout_refresh.finishLoadMore()
                    } else {
                        layout_refresh.setEnableLoadMore(false)
                        layout_refresh.finishLoadMoreWithNoMoreData()
                    }
                })
                {
                    // Both indicators are finished as failed because either gesture may have
                    // started this request.
                    layout_refresh.finishLoadMore(false)
                    layout_refresh.finishRefresh(false)
                    ErrorHandler.handle(it, this)
                }

        addSubscribe(disposable)
    }

    private fun loadData(isRefresh: Boolean = true) {
        // Only TYPE_SEARCH searches; any other type value loads by circle type.
        if (mType == TYPE_SEARCH) {
            searchCircle(isRefresh)
        } else {
            getCircleTypeCircle(isRefresh)
        }
    }

    /**
     * Same list handling as getCircleTypeCircle, but the presenter is queried with the search
     * text.
     */
    private fun searchCircle(isRefresh: Boolean = true) {
        val disposable = mCirclePresenter
                .searchCircles(isRefresh, mSearch)
                .doFinally { hideLoad() }
                .subscribe({
                    if (isRefresh) {
                        mItems.clear()
                    }
                    mItems.addAll(it.records ?: arrayListOf())
                    mAdapter.notifyDataSetChanged()
                    layout_refresh.finishRefresh()
                    if (it.isNext) {
                        layout_refresh.setEnableLoadMore(true)
                        layout_refresh.finishLoadMore()
                    } else {
                        layout_refresh.setEnableLoadMore(false)
                        layout_refresh.finishLoadMoreWithNoMoreData()
                    }

                })
                {
                    layout_refresh.finishLoadMore(false)
                    layout_refresh.finishRefresh(false)
                    ErrorHandler.handle(it, this)
                }

        addSubscribe(disposable)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBus(event: EventModel) {
        when (event.code) {
            // Code 301 carries an updated CircleModel, and each item with a matching id is
            // replaced in place.
            301 -> {
                val circleModel = event.any as CircleModel
                // 集合中的数据修改掉
                mItems.forEachIndexed { index, circle ->
                    if (circle.id == circleModel.id) {
                        // Assigning by index keeps the list size unchanged, so the iteration can
                        // continue.
                        mItems[index] = circleModel
                        mAdapter.notifyDataSetChanged()
                    }
                }
            }
            // Code 302 carries a circle id, and the list reloads from the first page only if that
            // id is currently shown.
            302 -> {
                val id = event.any as String
                mItems.forEach {
                    if (it.id == id) {
                        loadData(true)
                    }
                }
            }
            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The check prevents a second registration of the same subscriber with EventBus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops event delivery to an activity that has been destroyed.
        EventBus.getDefault().unregister(this)
    }


    companion object {
        const val TYPE_CIRCLE_TYPE = 1
        const val TYPE_SEARCH = 2

        /**
         * Stores the extras that the lazy fields read. type should be TYPE_CIRCLE_TYPE or
         * TYPE_SEARCH, with circleTypeId or search supplied to match.
         */
        fun launch(context: Context, type: Int, circleTypeId: String? = null, search: String? = null) {
            val intent = Intent(context, CircleListActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("circleTypeId", circleTypeId)
            intent.putExtra("search", search)
            context.startActivity(intent)
        }
    }

}
