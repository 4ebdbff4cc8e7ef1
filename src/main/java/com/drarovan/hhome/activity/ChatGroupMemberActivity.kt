/*
 * Shows the members of one group, identified by the groupId extra. onContentChanged binds the
 * provider to the group and calls loadGroupInfo. On success, that stores groupModel, puts the
 * member count in the title and decides ownership, then calls loadGroupMembers, which trims the
 * fetched members to 20 rows. For common groups those 20 rows include placeholder UserModel
 * entries. An EventBus event with code 631 for the same group reloads everything.
 */
package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.drakeet.multitype.MultiTypeAdapter
import com.drarovan.hhome.R
import com.drarovan.hhome.adapter.ChatGroupMemberProvider
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.model.EventModel
import com.drarovan.hhome.model.GroupChatModel
import com.drarovan.hhome.model.GroupType
import com.drarovan.hhome.model.UserModel
import com.drarovan.hhome.presenter.ChatPresenter
import com.drarovan.hhome.store.UserStore
import kotlinx.android.synthetic.main.activity_chat_group_member.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChatGroupMemberActivity : BaseChatActivity() {

    /**
     * This is read from the extra that start() puts. It is nullable if the activity is started
     * some other way.
     */
    private val groupId by lazy { intent.getStringExtra("groupId") }
    private val chatPresenter by lazy { ChatPresenter(this) }
    private val memberList by lazy { arrayListOf<UserModel>() }
    private val adapter by lazy { MultiTypeAdapter(memberList) }
    private val chatGroupMemberProvider by lazy { ChatGroupMemberProvider() }
    /**
     * Stays null until getGroupInfo succeeds. While it is null, members are capped at 20 with no
     * placeholders.
     */
    private var groupModel: GroupChatModel? = null

    companion object {
        fun start(context: Context, groupId: String) {
            val intent = Intent(context, ChatGroupMemberActivity::class.java)
            intent.putExtra("groupId", groupId)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_chat_group_member
    }


    private fun loadGroupMembers(isOwner: Boolean) {
        // Asks for up to Int.MAX_VALUE members, then trims the list locally below.
        val d = chatPresenter.getGroupMembers(true, groupId, Int.MAX_VALUE)
            .doFinally { hideLoad() }
            .subscribe({ data ->
                val list = data.records ?: arrayListOf()
                memberList.clear()

                // at most 20 items, placeholder entries included
                groupModel?.let {
                    // For example, in a common group with 30 members, the owner sees 18 members
                    // plus "-1" and "-2", and any other user sees 19 members plus "-1". Both cases
                    // give 20 rows.
                    if (it.groupType == GroupType.Common.code) {
                        if (isOwner) {
                            memberList.addAll(list.take(18))
                            memberList.add(UserModel("-1"))
                            memberList.add(UserModel("-2"))
                        } else {
                            memberList.addAll(list.take(19))
                            memberList.add(UserModel("-1"))
                        }
                    } else {
                        // Groups of other types get no placeholder rows.
                        memberList.addAll(list.take(20))
                    }
                } ?: run {
                    memberList.addAll(list.take(20))
                }
                adapter.notifyDataSetChanged()
            }, { e ->
                ErrorHandler.handle(e, this)
            })
        addSubscribe(d)
    }

    private fun loadGroupInfo() {
        showLoad()
        val d = chatPresenter.getGroupInfo(groupId)
            .doFinally { hideLoad() }
            .subscribe({ data ->
                groupModel = data
                tv_toolbar_title.text = "群成员(${data.groupMemberCount})"
                // Compares the creator's id with the stored user's id. The result selects the
                // placeholder layout.
                val isOwner = data.createUserId == UserStore(this).getUser()?.id
                // Members load only after the group info arrives, because the row layout depends
                // on groupModel and isOwner.
                loadGroupMembers(isOwner)
            }, { e ->
                ErrorHandler.handle(e, this)
            })
        addSubscribe(d)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this) // 注册EventBus
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBus(event: EventModel) {
        // Only code 631 is handled. Its payload is a map whose groupId must match this screen's
        // group.
        if (event.code == 631) {
            val map = event.any as Map<*, *>
            val groupId2 = map["groupId"].toString()
            if (groupId == groupId2){
                loadGroupInfo()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this) // 反注册EventBus
    }


    override fun onContentChanged() {
        super.onContentChanged()

        // The provider gets the group id before it is registered and any rows are bound.
        chatGroupMemberProvider.setGroupId(groupId)
        adapter.register(
            UserModel::class.java,
            chatGroupMemberProvider
        )
        rv_member.adapter = adapter
        showLoad()
        loadGroupInfo()
    }
}
