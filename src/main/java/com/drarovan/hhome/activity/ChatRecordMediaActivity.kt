/*
 * Lists one conversation's media messages of a single type taken from the msgType extra. The title
 * shows one label for Video and another for every other type. Pages come from
 * ChatPresenter.getChatRecordMedia: a refresh replaces the list and a load-more appends to it.
 * Each server record is turned into a MessageInfo and drawn by MessageType1Binder. Paging stops
 * once the server reports no next page.
 */
package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import com.drakeet.multitype.MultiTypeAdapter
import com.drarovan.hhome.R
import com.drarovan.hhome.binder.chat.MessageType1Binder
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.model.MessageInfo
import com.drarovan.hhome.model.MsgTypeNum
import com.drarovan.hhome.presenter.ChatPresenter
import com.drarovan.hhome.utils.ChatMessageConverter
import kotlinx.android.synthetic.main.activity_chat_record_member_result.*

/** A conversation's pictures or videos ([MsgTypeNum] in msgType), newest first, page by page. */
class ChatRecordMediaActivity : BaseChatActivity() {
    private val isGroup by lazy { intent.getBooleanExtra("isGroup", false) }
    private val objectId by lazy { intent.getStringExtra("objectId") }
    // With no extra, the screen lists Image messages.
    private val msgType by lazy { intent.getIntExtra("msgType", MsgTypeNum.Image.code) }
    private val mChatPresenter by lazy { ChatPresenter(this) }
    private val mItems by lazy { ArrayList<Any>() }
    private val mAdapter by lazy { MultiTypeAdapter(mItems) }

    override fun getLayoutId(): Int = R.layout.activity_chat_record_member_result

    override fun onContentChanged() {
        super.onContentChanged()
        tv_toolbar_title.text = if (msgType == MsgTypeNum.Video.code) "视频" else "图片"
        mAdapter.register(MessageInfo::class.java, MessageType1Binder())
        recycler_view.adapter = mAdapter
        // Pull-down reloads from the first page, and pull-up asks for the next one.
        layout_refresh.setOnRefreshListener { load() }
        layout_refresh.setOnLoadMoreListener { load(false) }
        // Only the opening load shows the loading indicator, but every load's doFinally hides it,
        // which has no effect when none is showing.
        showLoad()
        load()
    }

    private fun load(isRefresh: Boolean = true) {
        // isRefresh is passed on so the presenter knows whether the first page or the next is
        // wanted.
        addSubscribe(mChatPresenter.getChatRecordMedia(isRefresh, isGroup, objectId, msgType)
            .doFinally { hideLoad() }
            .subscribe({
                // The list is cleared only after a successful reply, so a failed refresh keeps the
                // old rows.
                if (isRefresh) mItems.clear()
                // A null records field adds nothing, but the indicators below still finish.
                it.records?.forEach { record -> mItems.add(ChatMessageConverter.convert(this, record)) }
                mAdapter.notifyDataSetChanged()
                layout_refresh.finishRefresh()
                // When isNext is false, the footer shows that there is no more data and load-more
                // stops.
                if (it.isNext) layout_refresh.finishLoadMore() else layout_refresh.finishLoadMoreWithNoMoreData()
            }, {
                // Both indicators are ended as failed, because either gesture may have started
                // this load.
                layout_refresh.finishRefresh(false)
                layout_refresh.finishLoadMore(false)
                ErrorHandler.handle(it, this)
            }))
    }

    companion object {
        fun start(context: Context, isGroup: Boolean, objectId: String?, msgType: Int) {
            val intent = Intent(context, ChatRecordMediaActivity::class.java)
            intent.putExtra("isGroup", isGroup)
            intent.putExtra("objectId", objectId)
            intent.putExtra("msgType", msgType)
            context.startActivity(intent)
        }
    }
}
