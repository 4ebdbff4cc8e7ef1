/*
 * Searches one chat's stored messages by text and shows the matches in a paged, pull-to-refresh
 * list, with shortcuts to browse the same chat's pictures, videos, dates or members. The chat is
 * identified by intent extras that start writes and the lazy fields read back. Editing the text
 * switches between the action panel and the result list. Submitting stores the trimmed query in
 * mSearchStr and calls searchHistoryText, which asks ChatPresenter for a page, converts each
 * record into mItems and tells the refresh layout whether more pages follow. Later refreshes and
 * load-mores reuse the stored query.
 */
package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yancy.yykit.utils.ClickKit
import com.yancy.yykit.utils.ToastKit
import com.drarovan.hhome.R
import com.drarovan.hhome.binder.MessageInfoViewBinder
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.utils.ChatMessageConverter
import com.drarovan.hhome.utils.GroupTypeHelper
import com.drarovan.hhome.model.ChatRecordModel
import com.drarovan.hhome.model.GroupType
import com.drarovan.hhome.model.MessageInfo
import com.drarovan.hhome.model.MsgTypeNum
import com.drarovan.hhome.presenter.ChatPresenter

class SearchChatRecordActivity : BaseChatActivity() {
    companion object {
        /**
         * The extra keys written here must match the ones the lazy fields read; title defaults to
         * an empty string when not given.
         */
        fun start(context: Context, isGroup: Boolean, objectId: String?, title: CharSequence? = "") {
            val intent = Intent(context, SearchChatRecordActivity::class.java)
            intent.putExtra("isGroup", isGroup)
            intent.putExtra("objectId", objectId)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }

    /**
     * This list is shared with mAdapter, so every change to it is followed by notifyDataSetChanged
     * in the search callback.
     */
    private val mItems: ArrayList<MessageInfo> by lazy { arrayListOf<MessageInfo>() }
    private val mAdapter by lazy { MultiTypeAdapter(mItems) }
    /**
     * The extras are read on first access rather than at construction, because intent is only
     * available once the activity exists.
     */
    private val isGroup by lazy { intent.getBooleanExtra("isGroup", false) }
    private val objectId by lazy { intent.getStringExtra("objectId") }
    private val title by lazy { intent.getStringExtra("title") }
    private val mChatPresenter by lazy { ChatPresenter(this) }

    /**
     * This is set only when a non-empty query is submitted, so it stays empty until the first
     * search.
     */
    private var mSearchStr = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_search_chat_record
    }

    /**
     * With isRefresh true, the load dialog is shown and the list is replaced; with false, results
     * are appended. The same flag is passed to the presenter.
     */
    private fun searchHistoryText(isRefresh: Boolean = true) {
        if (isRefresh)
            showLoad()
        val sub = mChatPresenter.searchChatRecord(isRefresh, isGroup, objectId, mSearchStr)
                .doFinally {
                    hideLoad()
                    findViewById<LinearLayout>(R.id.ll_search_action).visibility = View.GONE
                    findViewById<SmartRefreshLayout>(R.id.layout_refresh).visibility = View.VISIBLE
                }
                .subscribe(
                        { data ->
                            if (isRefresh)
                                // The list is cleared only inside the success branch, so a failed
                                // refresh leaves the earlier results on screen.
                                mItems.clear()
                            (data.records ?: arrayListOf<ChatRecordModel>()).forEach {
                                // Each record is stamped with the chat id before conversion: as
                                // groupId for a group, otherwise as userId. A null records list is
                                // treated as empty.
                                if (isGroup)
                                    it.groupId = objectId
                                else
                                    it.userId = objectId
                                val convert = ChatMessageConverter.convert(this, it)
                                // Every converted message carries the chat title passed in at
                                // start.
                                convert.title = title
                                mItems.add(convert)
                            }
                            mAdapter.notifyDataSetChanged()
                            findViewById<SmartRefreshLayout>(R.id.layout_refresh).finishRefresh()
                            // When isNext is true, load-more stays enabled; otherwise the layout
                            // is told there is no more data, and scrolling stops requesting pages.
                            if (data.isNext) {
                                findViewById<SmartRefreshLayout>(R.id.layout_refresh).finishLoadMore(true)
                            } else {
                                findViewById<SmartRefreshLayout>(R.id.layout_refresh).finishLoadMoreWithNoMoreData()
                            }
                        },
                        { t ->
                            findViewById<SmartRefreshLayout>(R.id.layout_refresh).finishLoadMore(false)
                            ErrorHandler.handle(t, this)
                        }
                )
        addSubscribe(sub)
    }

    override fun onContentChanged() {
        super.onContentChanged()
        // The back arrow is removed; the page is closed through the menu action instead.
        findViewById<Toolbar>(R.id.toolbar).navigationIcon = null

        if (isGroup) {
            findViewById<TextView>(R.id.ll_member).visibility = View.VISIBLE
        }
        // For chats whose title maps to the Circle group type, the picture and video shortcuts are
        // hidden.
        if (GroupTypeHelper.getGroupType(title) == GroupType.Circle) {
            findViewById<TextView>(R.id.btn_record_picture).visibility = View.GONE
            findViewById<TextView>(R.id.btn_record_video).visibility = View.GONE
        }
        // The binder is registered before the adapter is attached, so every MessageInfo item
        // already has a view type when the list first binds.
        mAdapter.register(MessageInfo::class.java, MessageInfoViewBinder())
        findViewById<RecyclerView>(R.id.rv_text).adapter = mAdapter

        findViewById<SmartRefreshLayout>(R.id.layout_refresh).setOnRefreshListener {
            // A refresh starts again from the first page and replaces the list; the query reused
            // is the last one stored in mSearchStr.
            searchHistoryText()
        }
        findViewById<SmartRefreshLayout>(R.id.layout_refresh).setOnLoadMoreListener {
            // Passing false skips the load dialog and keeps the current list, so the next page is
            // appended to what is shown.
            searchHistoryText(false)
        }
        // Clearing the text also fires afterTextChanged with empty text, which hides this button.
        // Both paths bring back the action panel.
        findViewById<ImageView>(R.id.btn_delete).setOnClickListener {
            findViewById<EditText>(R.id.edit_search).setText(null)
            findViewById<LinearLayout>(R.id.ll_search_action).visibility = View.VISIBLE
            findViewById<SmartRefreshLayout>(R.id.layout_refresh).visibility = View.GONE
        }
        findViewById<EditText>(R.id.edit_search).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Empty text hides the delete button and the results and shows the shortcut panel
                // again. The stored mSearchStr is left as it was.
                if (s == null || s.isEmpty()) {
                    findViewById<ImageView>(R.id.btn_delete).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_search_action).visibility = View.VISIBLE
                    findViewById<SmartRefreshLayout>(R.id.layout_refresh).visibility = View.GONE
                } else {
                    findViewById<ImageView>(R.id.btn_delete).visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        findViewById<EditText>(R.id.edit_search).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // search is triggered by the enter key
                if (actionId == 0) {
                    mSearchStr = findViewById<EditText>(R.id.edit_search).text.toString().trim()
                    if (mSearchStr.isEmpty()) {
                        ToastKit.show("请输入内容")
                        // A blank query shows a prompt and does not search. Returning false here
                        // and below leaves the key's default handling to the EditText.
                        return false
                    }
                    searchHistoryText()
                }
                return false
            }

        })

        ClickKit.onClick(findViewById<TextView>(R.id.btn_record_picture)) {
            ChatRecordMediaActivity.start(this, isGroup, objectId, MsgTypeNum.Image.code)
        }
        ClickKit.onClick(findViewById<TextView>(R.id.btn_record_video)) {
            ChatRecordMediaActivity.start(this, isGroup, objectId, MsgTypeNum.Video.code)
        }
        ClickKit.onClick(findViewById<TextView>(R.id.btn_record_date)) {
            ChatRecordDateActivity.start(this, isGroup, objectId, title)
        }
        ClickKit.onClick(findViewById<TextView>(R.id.ll_member)) {
            ChatRecordMemberActivity.start(this, objectId)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_action, menu)
        val item = menu.findItem(R.id.action)
        // The shared menu item is relabelled here; selecting it closes the page in
        // onOptionsItemSelected.
        item.title = "取消"
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action) {
            finish()
        }
        // The base handler still runs after finish, so other menu items keep their default
        // behaviour.
        return super.onOptionsItemSelected(item)
    }

}
