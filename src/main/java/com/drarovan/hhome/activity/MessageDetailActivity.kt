/*
 * Shows a paged list of notifications for one category, chosen by the "type" extra, with the
 * toolbar title and row binder picked from that category. onContentChanged sets up the adapter,
 * title and pull listener and shows the loading indicator. Each onResume then reloads the first
 * page. Results replace or extend the shared items list behind the adapter.
 */
package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.drarovan.hhome.R
import com.drarovan.hhome.binder.NotifyModelBinder
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.model.FamilyNotifyModel
import com.drarovan.hhome.model.NotifyModel
import com.drarovan.hhome.presenter.NotifyPresenter
import kotlinx.android.synthetic.main.activity_message_detail.*

class MessageDetailActivity : BaseActivity() {
    private val presenter by lazy {
        NotifyPresenter(this)
    }
    // Falls back to FAMILY when the extra is absent, so the title comes from a possibly null
    // model.
    private val type: Int by lazy {
        intent.getIntExtra("type", FAMILY)
    }
    // Null for non-family types, so familyId and img are then passed on as null.
    private val familyNotifyModel: FamilyNotifyModel? by lazy {
        intent.getParcelableExtra<FamilyNotifyModel>("familyNotifyModel")
    }
    private val items by lazy {
        ArrayList<Any>()
    }
    private val adapter by lazy {
        MultiTypeAdapter(items)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_message_detail
    }

    private fun loadNotifyDetailList(isRefresh: Boolean) {
        // doAfterTerminate runs after success or error, so the loading indicator and the refresh
        // spinner are both stopped either way.
        addSubscribe(presenter.loadNotifyList(isRefresh, type, familyNotifyModel?.familyId).doAfterTerminate {
            hideLoad()
            layout_refresh.finishRefresh()
        }.subscribe({
            // true (from onResume) replaces the list; false (from a pull) appends the next page.
            if (isRefresh) {
                items.clear()
            }
            items.addAll(it.records ?: ArrayList())
            adapter.notifyDataSetChanged()
            if (isRefresh) {
                recycler_view.scrollToPosition(0)
            }
            // Once the server reports no next page, further pulls are disabled.
            layout_refresh.isEnabled = it.isNext
        }, {
            ErrorHandler.handle(it, this)
        }))
    }

    override fun onContentChanged() {
        super.onContentChanged()
        // A type matching none of these leaves the title as laid out.
        when (type) {
            FAMILY -> tv_toolbar_title.text = familyNotifyModel?.familyName
            SYSTEM -> tv_toolbar_title.text = "系统消息"
            PUSH -> tv_toolbar_title.text = "推送消息"
            CIRCLE -> tv_toolbar_title.text = "圈子审核消息"
        }

        // Registered before attaching, so NotifyModel rows have a binder when first drawn.
        adapter.register(NotifyModel::class.java, NotifyModelBinder(type, familyNotifyModel?.img))
        recycler_view.adapter = adapter
        layout_refresh.setOnRefreshListener { loadNotifyDetailList(false) }
        showLoad()
    }

    override fun onResume() {
        super.onResume()
        loadNotifyDetailList(true)
    }

    companion object {
        fun start(context: Context, type: Int, model: FamilyNotifyModel? = null) {
            val intent = Intent(context, MessageDetailActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("familyNotifyModel", model)
            context.startActivity(intent)
        }

        const val FAMILY = 1
        const val SYSTEM = 2
        const val PUSH = 3
        const val CIRCLE = 5
    }
}
