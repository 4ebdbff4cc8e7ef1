/*
 * Lists circle join applications and lets the user accept them. onContentChanged sets up the row
 * binder, the divider and the adapter, then starts the load. The fetched result replaces the
 * shared item list. An accept tap changes that row's status in memory and redraws the list.
 */
package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.yancy.yykit.ui.DividerDecoration
import com.drarovan.hhome.R
import com.drarovan.hhome.binder.CircleApplyViewBinder
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.model.CircleModel
import com.drarovan.hhome.presenter.NotifyPresenter
import io.reactivex.disposables.Disposable

class MessageCircleApplyActivity : BaseActivity() {

    private val mNotifyPresenter: NotifyPresenter by lazy { NotifyPresenter(this) }

    private val mItems: ArrayList<CircleModel> by lazy { arrayListOf<CircleModel>() }

    private val mAdapter: MultiTypeAdapter by lazy { MultiTypeAdapter(mItems) }

    override fun getLayoutId(): Int = R.layout.activity_message_circle_apply

    /**
     * doFinally hides the loading view whether the request succeeds or fails. A success replaces
     * all rows rather than appending to them.
     */
    private fun getCircleApplyMessage() {
        showLoad()
        val subscribe: Disposable =
            mNotifyPresenter.getCircleApplies().doFinally { hideLoad() }.subscribe({
                mItems.clear()
                mItems.addAll(it)
                mAdapter.notifyDataSetChanged()
            }, { ErrorHandler.handle(it, this) })
        addSubscribe(subscribe)
    }

    override fun onContentChanged() {
        super.onContentChanged()

        findViewById<TextView>(R.id.tv_toolbar_title).text = ""

        val circleApplyViewBinder = CircleApplyViewBinder()
        // The listener gets the row position, which indexes straight into mItems. Only the local
        // model changes here, and notifyDataSetChanged rebinds every row so the accepted one shows
        // its new status.
        circleApplyViewBinder.setOnAcceptListener {
            val circleModel = mItems.get(it)
            circleModel.status = 1 // 1 已同意
            mAdapter.notifyDataSetChanged()
        }
        mAdapter.register(CircleModel::class.java, circleApplyViewBinder)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = mAdapter
        // The divider between rows has padding 16 and height 1.
        val itemDecoration = DividerDecoration.Builder(this).padding(16f).color(
            R.color.color_e8e9ea
        ).height(1f).build()
        findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(itemDecoration)

        getCircleApplyMessage()
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, MessageCircleApplyActivity::class.java)
            context.startActivity(intent)
        }
    }
}
