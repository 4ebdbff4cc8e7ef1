/*
 * Shows the user's group chats in a list. Once the layout is set, onContentChanged titles the
 * toolbar, registers GroupChatProvider for GroupChatModel rows, attaches the adapter and fetches
 * groups through ChatPresenter. A successful result replaces the whole list and refreshes the
 * adapter. A failure goes to ErrorHandler. The loader is hidden in both cases.
 */
package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import com.drakeet.multitype.MultiTypeAdapter
import com.drarovan.hhome.R
import com.drarovan.hhome.adapter.GroupChatProvider
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.model.GroupChatModel
import com.drarovan.hhome.presenter.ChatPresenter
import kotlinx.android.synthetic.main.activity_chat_group_list.*

class ChatGroupListActivity : BaseChatActivity() {

    private val items by lazy { arrayListOf<Any>() }
    // The adapter wraps the same items list, so changing items and then calling
    // notifyDataSetChanged is how rows update.
    private val adapter by lazy { MultiTypeAdapter(items) }
    private val chatPresenter by lazy { ChatPresenter(this) }

    override fun getLayoutId(): Int {
        return R.layout.activity_chat_group_list
    }

    // The layout views exist by now, so the synthetic view references can be used here.
    override fun onContentChanged() {
        super.onContentChanged()

        tv_toolbar_title.text = "群聊"
        adapter.register(
            GroupChatModel::class.java,
            GroupChatProvider()
        )
        recycler_view.adapter = adapter

        loadGroupList()
    }

    private fun loadGroupList() {
        showLoad()
        // The subscription is passed to addSubscribe rather than kept here.
        val d = chatPresenter.getGroupList()
            .doFinally { hideLoad() }
            .subscribe({ data ->
                items.clear()
                items.addAll(data)
                adapter.notifyDataSetChanged()
            }, { e ->
                ErrorHandler.handle(e, this)
            })
        addSubscribe(d)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    ChatGroupListActivity::class.java
                )
            )
        }
    }
}
