/*
 * Shows one user's chat records in a group as a paged list with pull-to-refresh and load-more. The
 * companion start puts the group and user ids in the intent, and this activity reads them lazily
 * on first use. onContentChanged wires the adapter and the refresh listeners, then starts the
 * first load. Each returned page has the group id set on every record, converts them to messages,
 * and either replaces or appends the list.
 */
package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import com.drakeet.multitype.MultiTypeAdapter
import com.drarovan.hhome.R
import com.drarovan.hhome.binder.MessageInfoViewBinder
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.utils.ChatMessageConverter
import com.drarovan.hhome.model.MessageInfo
import com.drarovan.hhome.presenter.ChatPresenter
import kotlinx.android.synthetic.main.activity_chat_record_member_result.*

class ChatRecordMemberResultActivity : BaseActivity() {

    // Read lazily from the extras written by start; getStringExtra yields null if the activity is
    // launched without them.
    private val mGroupId by lazy { intent.getStringExtra("groupId") }
    private val mUserId by lazy { intent.getStringExtra("userId") }

    private val mChatPresenter by lazy { ChatPresenter(this) }

    // Backing list shared with the adapter and changed in place, so the adapter shows changes only
    // after notifyDataSetChanged.
    private val mItems by lazy { ArrayList<Any>() }

    private val mAdapter by lazy { MultiTypeAdapter(mItems) }

    override fun onContentChanged() {
        super.onContentChanged()

        tv_toolbar_title.text = "按群成员查找"
        mAdapter.register(MessageInfo::class.java, MessageInfoViewBinder())
        recycler_view.adapter = mAdapter

        layout_refresh.setOnRefreshListener { searchHistoryByUser() }
        layout_refresh.setOnLoadMoreListener { searchHistoryByUser(false) }

        showLoad()
        searchHistoryByUser()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_chat_record_member_result
    }

    // The default true replaces the list. The load-more listener passes false to append, and the
    // same flag goes to the presenter.
    private fun searchHistoryByUser(isRefresh: Boolean = true) {
        mChatPresenter.getChatRecordsByUser(isRefresh, mGroupId, mUserId)
                .doFinally { hideLoad() }
                .subscribe({
                    // The list is cleared only once results arrive, so old items stay visible
                    // until success, and an error clears nothing.
                    if (isRefresh) {
                        mItems.clear()
                    }

                    it.records?.forEach {
                        it.groupId = mGroupId
                        val msg = ChatMessageConverter.convert(this@ChatRecordMemberResultActivity, it)
                        mItems.add(msg)
                    }
                    mAdapter.notifyDataSetChanged()

                    layout_refresh.finishRefresh()
                    // When isNext is true, load-more is re-enabled in case an earlier page
                    // disabled it. When false, the end is marked so further pull-up stops.
                    if (it.isNext) {
                        layout_refresh.setNoMoreData(false)
                        layout_refresh.finishLoadMore()
                    } else {
                        layout_refresh.finishLoadMoreWithNoMoreData()
                        layout_refresh.setNoMoreData(true)
                    }
                }, {
                    // Both are finished as failed because the failed request may have been either
                    // a refresh or a load-more.
                    layout_refresh.finishRefresh(false)
                    layout_refresh.finishLoadMore(false)
                    ErrorHandler.handle(it, this@ChatRecordMemberResultActivity)
                }).let { addSubscribe(it) }
    }

    companion object {

        // Opens the screen only when a user id is given
        fun start(context: Context, groupId: String, userId: String?) {
            if (userId.isNullOrEmpty()) {
                return
            }

            val i = Intent(context, ChatRecordMemberResultActivity::class.java)
            i.putExtra("groupId", groupId)
            i.putExtra("userId", userId)
            context.startActivity(i)
        }
    }
}
