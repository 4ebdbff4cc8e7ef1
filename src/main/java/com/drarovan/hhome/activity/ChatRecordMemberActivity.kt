/*
 * Lists a group's members so the user can search its records by sender. All members come in one
 * request from ChatPresenter.getGroupMembers with Int.MAX_VALUE as the size, and there is no
 * paging. Each row, drawn by the inner MemberBinder through RowHolder, opens
 * ChatRecordMemberResultActivity for this group and the tapped member's id.
 */
package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.drarovan.hhome.R
import com.drarovan.hhome.binder.RowHolder
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.model.UserModel
import com.drarovan.hhome.presenter.ChatPresenter
import kotlinx.android.synthetic.main.activity_chat_group_list.*

/** Finding a group's records by member: its members; a tap shows what that member said. */
class ChatRecordMemberActivity : BaseChatActivity() {
    // start returns early on a null or empty id, so when the screen is opened through start this
    // !! always finds a value.
    private val groupId by lazy { intent.getStringExtra("groupId")!! }
    private val items by lazy { arrayListOf<Any>() }
    private val adapter by lazy { MultiTypeAdapter(items) }

    override fun getLayoutId(): Int = R.layout.activity_chat_group_list

    override fun onContentChanged() {
        super.onContentChanged()
        tv_toolbar_title.text = "按群成员查找"
        adapter.register(UserModel::class.java, MemberBinder())
        recycler_view.adapter = adapter
        showLoad()
        // Int.MAX_VALUE as the size makes one page hold every member, so no load-more is set up.
        addSubscribe(ChatPresenter(this).getGroupMembers(true, groupId, Int.MAX_VALUE)
            .doFinally { hideLoad() }
            .subscribe({
                items.clear()
                // A null records field leaves the list empty rather than failing.
                items.addAll(it.records ?: emptyList())
                adapter.notifyDataSetChanged()
            }, { ErrorHandler.handle(it, this) }))
    }

    // An inner class, so a row's click can use the activity and its groupId.
    private inner class MemberBinder : ItemViewBinder<UserModel, RowHolder>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
            RowHolder(inflater.inflate(R.layout.item_chat_row, parent, false))

        override fun onBindViewHolder(holder: RowHolder, item: UserModel) {
            holder.bind(item.img, item.nickName)
            holder.itemView.setOnClickListener { ChatRecordMemberResultActivity.start(this@ChatRecordMemberActivity, groupId, item.id) }
        }
    }

    companion object {
        fun start(context: Context, groupId: String?) {
            // With a null or empty group id, nothing opens.
            if (groupId.isNullOrEmpty()) return
            val intent = Intent(context, ChatRecordMemberActivity::class.java)
            intent.putExtra("groupId", groupId)
            context.startActivity(intent)
        }
    }
}
