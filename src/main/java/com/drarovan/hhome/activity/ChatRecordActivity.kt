/*
 * Shows a read-only chat history for one conversation or group, paging records from ChatPresenter
 * into a RecyclerView. msgTime is the shared anchor of every page request, and mItems is the
 * shared list behind the adapter. onCreate reads msgTime from the intent; onContentChanged then
 * sets up binders, layout and refresh listeners and fires the first query. Load-more anchors on
 * the first item's time and inserts at the head (orderType 1); refresh anchors on the last item's
 * time and appends (orderType 0). Every Rx subscription goes to addSubscribe.
 */
package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.drarovan.hhome.R
import com.drarovan.hhome.binder.chat.MessageType1Binder
import com.drarovan.hhome.binder.chat.MessageType3Binder
import com.drarovan.hhome.binder.chat.MessageType5Binder
import com.drarovan.hhome.binder.chat.MessageType9Binder
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.model.MessageInfo
import com.drarovan.hhome.presenter.ChatPresenter
import com.drarovan.hhome.utils.ChatMessageConverter
import com.drarovan.hhome.utils.GroupTypeHelper
import kotlinx.android.synthetic.main.activity_chat.*

class ChatRecordActivity : BaseChatActivity() {
    companion object {
        /**
         * Nothing is started when objectId is null or empty. A null msgTime has no stored value,
         * so onCreate reads it back as 0.
         */
        fun start(context: Context, isGroup: Boolean, objectId: String?, msgTime: Long?, title: String? = null) {
            if (objectId.isNullOrEmpty()) {
                return
            }
            val intent = Intent(context, ChatRecordActivity::class.java)
            intent.putExtra("isGroup", isGroup)
            intent.putExtra("objectId", objectId)
            intent.putExtra("msgTime", msgTime)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }

    private val isGroup by lazy { intent.getBooleanExtra("isGroup", false) }

    private val objectId by lazy { intent.getStringExtra("objectId") }

    private val title by lazy { intent.getStringExtra("title") }

    private val mChatPresenter by lazy { ChatPresenter(this) }

    // The adapter holds this same list, so every change to it must be followed by a matching
    // notifyItemRange call.
    private val mItems by lazy { arrayListOf<MessageInfo>() }

    private val mAdapter by lazy { MultiTypeAdapter(mItems) }

    private val mLinearLayoutManager by lazy { LinearLayoutManager(this) }

    private fun getGroupsInfo() {
        if (!isGroup) {
            return
        }
        showLoad()
        // Only groups reach this call. The loader is hidden on success and on failure. On success,
        // the toolbar title set from the intent is replaced by the formatted group name.
        val disposable = mChatPresenter.getGroupInfo(objectId)
                .doFinally { hideLoad() }
                .subscribe({
                    tv_toolbar_title.text = GroupTypeHelper.format(it.groupName)
                }, { e ->
                    ErrorHandler.handle(e, this@ChatRecordActivity)
                })
        addSubscribe(disposable)
    }

    // Each listener sets this anchor before it calls searchHistoryDetail, and the presenter
    // receives it as the reference time.
    private var msgTime: Long? = null

    // orderType 1: results are reversed and inserted at the head; otherwise they are appended at the end
    private fun searchHistoryDetail(orderType: Int = 1) {
        val disposable = mChatPresenter.getChatRecords(isGroup, objectId, msgTime, orderType)
                .doFinally { hideLoad() }
                .subscribe({ its ->
                    val list = arrayListOf<MessageInfo>()
                    // Head inserts are reversed first. Because the layout is reversed, index 0 is
                    // drawn at the bottom, so a reply [a, b, c] ends up as [c, b, a] in front of
                    // the existing items.
                    val array = if (orderType == 1) {
                        its.asReversed()
                    } else {
                        its
                    }
                    // With 5 reversed records and a non-empty list, indices 0 to 3 are converted
                    // and index 4 is dropped. On the first load mItems is empty, so all 5 are
                    // kept.
                    array.forEachIndexed { index, chatRecord ->
                        if (orderType == 1 && !mItems.isNullOrEmpty() && index == array.size - 1) {
                            // skip the last record when inserting at the head of a non-empty list
                        } else {
                            val messageInfo = ChatMessageConverter.convert(this@ChatRecordActivity, chatRecord)
                            messageInfo.isGroup = isGroup
                            list.add(messageInfo)
                        }
                    }
                    // The size is captured before any insert, so it is the append position used by
                    // orderType 0.
                    val size = mItems.size
                    if (orderType == 1) {
                        mItems.addAll(0, list)
                        mAdapter.notifyItemRangeInserted(0, list.size)
                    } else {
                        mItems.addAll(size, list)
                        mAdapter.notifyItemRangeInserted(size, list.size)
                    }

                    layout_refresh.finishRefresh()
                    // Only head inserts can end paging. Because of the skip above, a one-record
                    // reply on a non-empty list leaves this list empty and turns off further
                    // load-more.
                    if (orderType == 1 && list.isNullOrEmpty()) {
                        layout_refresh.finishLoadMoreWithNoMoreData()
                        layout_refresh.setNoMoreData(true)
                    } else {
                        layout_refresh.setNoMoreData(false)
                        layout_refresh.finishLoadMore()
                    }
                }, { e ->
                    layout_refresh.finishRefresh(false)
                    layout_refresh.finishLoadMore(false)
                    ErrorHandler.handle(e, this@ChatRecordActivity)
                })
        addSubscribe(disposable)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_chat
    }

    override fun onContentChanged() {
        super.onContentChanged()
        tv_toolbar_title.text = if (isGroup) GroupTypeHelper.format(title) else title
        ll_bottom.visibility = View.GONE
        iv_menu_more.visibility = View.GONE
        // Types 9, 1, 3 and 5 each get their own binder. Any other msgType falls back to the
        // type-1 binder.
        mAdapter.register(MessageInfo::class)
                .to(MessageType9Binder(), MessageType1Binder(), MessageType3Binder(), MessageType5Binder())
                .withKotlinClassLinker { _, item: MessageInfo ->
                    when {
                        item.msgType == 9 -> MessageType9Binder::class
                        item.msgType == 1 -> MessageType1Binder::class
                        item.msgType == 3 -> MessageType3Binder::class
                        item.msgType == 5 -> MessageType5Binder::class
                        else -> MessageType1Binder::class
                    }
                }
        recycler_view.adapter = mAdapter
        // reverseLayout puts index 0 at the bottom. Pulling up (load-more) therefore grows the
        // bottom end, and pulling down (refresh) grows the top end.
        mLinearLayoutManager.reverseLayout = true
        mLinearLayoutManager.stackFromEnd = true
        recycler_view.layoutManager = mLinearLayoutManager
        layout_refresh.setEnableLoadMore(true)
        layout_refresh.setOnRefreshListener {
            // If the list is empty, refresh repeats the initial head load with msgTime unchanged.
            val orderType = if (mItems.isNullOrEmpty()) {
                1
            } else {
                msgTime = mItems.last().msgTime
                0
            }
            searchHistoryDetail(orderType)
        }
        layout_refresh.setOnLoadMoreListener {
            if (!mItems.isNullOrEmpty()) {
                msgTime = mItems.first().msgTime
            }
            searchHistoryDetail()
        }
        // The first load uses the intent's msgTime and orderType 1.
        searchHistoryDetail()
        getGroupsInfo()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate, so msgTime is already set if the content view, and with
        // it onContentChanged, is installed there.
        msgTime = intent.getLongExtra("msgTime", 0)
        super.onCreate(savedInstanceState)
    }
}
