/*
 * Lists the circles the user has joined and lets them mark one as home circle or clear that mark.
 * The list loads on first display and on pull-to-refresh, and each load replaces the whole list. A
 * row click reaches actionMethod through the binder callback, which picks set or cancel from that
 * row's current homeFlag. After a successful set or cancel, only the clicked item's flag changes
 * locally and the list redraws without a reload. Every request passes its disposable to
 * addSubscribe and sends errors to ErrorHandler.
 */
package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.drarovan.hhome.R
import com.drarovan.hhome.binder.CircleViewBinder
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.model.CircleModel
import com.drarovan.hhome.model.HomeFlag
import com.drarovan.hhome.presenter.CirclePresenter

class HomeCircleActivity : BaseActivity() {

    private val circlePresenter by lazy { CirclePresenter(this) }

    /**
     * The adapter is built on this same list instance, so any change must be followed by a notify
     * call before it shows.
     */
    private val items by lazy { ArrayList<CircleModel>() }
    private val adapter by lazy { MultiTypeAdapter(items) }

    override fun getLayoutId() = R.layout.activity_home_circle

    override fun onContentChanged() {
        super.onContentChanged()
        findViewById<TextView>(R.id.tv_toolbar_title).text = "加入的圈子"
        adapter.register(CircleModel::class.java, CircleViewBinder(::actionMethod))
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        findViewById<SmartRefreshLayout>(R.id.layout_refresh).setOnRefreshListener {
            getJoinCircle()
        }
        // The loader is shown only for the first load. Pull refreshes rely on the refresh header
        // instead, and doFinally hides or finishes both either way.
        showLoad()
        getJoinCircle()
    }

    // Toggles whether the clicked circle is the home circle
    private fun actionMethod(position: Int) {
        // A homeFlag equal to IS_HOME.code leads to cancel; any other value, including null, leads
        // to set. The id!! throws if the item has no id.
        val itemToClick = items[position]
        if (itemToClick.homeFlag == HomeFlag.IS_HOME.code)
            cancelHomeCircle(itemToClick.id!!, position)
        else setHomeCircle(itemToClick.id!!, position)
    }

    private fun getJoinCircle() {
        val disposable = circlePresenter.getJoinCircle()
            .doFinally {
                hideLoad()
                findViewById<SmartRefreshLayout>(R.id.layout_refresh).finishRefresh()
            }
            .subscribe({
                // Clear and addAll keep the instance the adapter holds instead of assigning a new
                // list.
                items.clear()
                items.addAll(it)
                adapter.notifyDataSetChanged()
            }, { ErrorHandler.handle(it, this) })
        addSubscribe(disposable)
    }


    private fun setHomeCircle(circleId: String, arrayIndex: Int) {
        showLoad()
        val disposable = circlePresenter.setHomeCircle(circleId)
            .doFinally {
                hideLoad()
            }
            .subscribe({
                // Only the clicked item is updated; other items keep whatever flag they already
                // had until the next load.
                items[arrayIndex].homeFlag = HomeFlag.IS_HOME.code
                adapter.notifyDataSetChanged()
            }, { ErrorHandler.handle(it, this) })
        addSubscribe(disposable)
    }

    private fun cancelHomeCircle(circleId: String, arrayIndex: Int) {
        showLoad()
        val disposable = circlePresenter.cancelHomeCircle(circleId)
            .doFinally {
                hideLoad()
            }
            .subscribe({
                items[arrayIndex].homeFlag = HomeFlag.NOT_HOME.code
                adapter.notifyDataSetChanged()
            }, { ErrorHandler.handle(it, this) })
        addSubscribe(disposable)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, HomeCircleActivity::class.java))
        }
    }
}
