/*
 * Runs one chat search for the text passed as "search" and shows the results as a mixed list. Each
 * section is a String heading followed by its matching users, group chats or converted message
 * records. Four binders are registered by item class, so headings, contacts, groups and messages
 * each get their own row type. Empty sections are skipped entirely; when all are empty, a single
 * String row says nothing was found.
 */
package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import com.drakeet.multitype.MultiTypeAdapter
import com.drarovan.hhome.R
import com.drarovan.hhome.adapter.GroupChatProvider
import com.drarovan.hhome.binder.ContactProvider
import com.drarovan.hhome.binder.MessageInfoViewBinder
import com.drarovan.hhome.binder.StickItemBinder
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.model.GroupChatModel
import com.drarovan.hhome.model.MessageInfo
import com.drarovan.hhome.model.UserModel
import com.drarovan.hhome.presenter.ChatPresenter
import com.drarovan.hhome.utils.ChatMessageConverter
import kotlinx.android.synthetic.main.activity_chat_group_list.*

/** What a search of the chats found, under headings: contacts, group chats, chat records. */
class SearchConversationActivity : BaseChatActivity() {
    // Falls back to an empty string, so the title and the search never get null.
    private val search by lazy { intent.getStringExtra("search") ?: "" }
    private val items by lazy { arrayListOf<Any>() }
    private val adapter by lazy { MultiTypeAdapter(items) }

    override fun getLayoutId(): Int = R.layout.activity_chat_group_list

    override fun onContentChanged() {
        super.onContentChanged()
        tv_toolbar_title.text = search
        // String rows serve both as headings and as the no-result notice, and StickItemBinder
        // draws both.
        adapter.register(String::class.java, StickItemBinder())
        adapter.register(UserModel::class.java, ContactProvider())
        adapter.register(GroupChatModel::class.java, GroupChatProvider())
        adapter.register(MessageInfo::class.java, MessageInfoViewBinder())
        recycler_view.adapter = adapter
        showLoad()
        addSubscribe(ChatPresenter(this).searchConversation(search)
            .doFinally { hideLoad() }
            .subscribe({ found ->
                items.clear()
                // A section is added only if its list is non-null and non-empty, heading first.
                // E.g. 2 friends and no groups give "联系人", the 2 friends, then the records section
                // if any.
                found.friends?.takeIf { it.isNotEmpty() }?.let { items.add("联系人"); items.addAll(it) }
                found.groups?.takeIf { it.isNotEmpty() }?.let { items.add("群聊"); items.addAll(it) }
                found.records?.takeIf { it.isNotEmpty() }?.let { records ->
                    items.add("聊天记录")
                    // Records are converted to MessageInfo so the MessageInfo binder can draw
                    // them.
                    records.forEach { items.add(ChatMessageConverter.convert(this, it)) }
                }
                if (items.isEmpty()) items.add("无搜索结果")
                adapter.notifyDataSetChanged()
            }, { ErrorHandler.handle(it, this) }))
    }

    companion object {
        fun start(context: Context, search: String) {
            val intent = Intent(context, SearchConversationActivity::class.java)
            intent.putExtra("search", search)
            context.startActivity(intent)
        }
    }
}
