/*
 * Shows a search box and a recent-search list for conversation search, kept as one comma-joined
 * string in UserStore. onContentChanged wires the views and loads history through getSearch.
 * Submitting, tapping or deleting a history row, and clearing all go through saveSearch, which
 * rebuilds the stored string from mItems and reloads it with getSearch. A type other than
 * TYPE_CONVERSATION finishes the activity, and a search finishes it after opening
 * SearchConversationActivity.
 */
package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.yancy.yykit.utils.ClickKit
import com.yancy.yykit.utils.ToastKit
import com.drarovan.hhome.R
import com.drarovan.hhome.binder.SearchHistoryProvider
import com.drarovan.hhome.listener.ActionListener
import com.drarovan.hhome.store.UserStore

/**
 * history
 */
class SearchActivity : BaseChatActivity(), ActionListener {

    companion object {
        const val TYPE_NONE = 0
        const val TYPE_CONVERSATION = 1

        fun start(context: Context, type: Int) {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    /**
     * Callbacks come from SearchHistoryProvider rows. DELETE drops the row at position and
     * persists the shorter list, and CLICK runs a search with the row's text.
     */
    override fun onAction(action: String, position: Int, any: Any?) {
        if (action == "SearchHistoryProvider.DELETE") {
            mItems.removeAt(position)
            saveSearch(null, true)
        } else if (action == "SearchHistoryProvider.CLICK") {
            search(any as String)
        }
    }

    /**
     * Read lazily from the extra set by start, defaulting to TYPE_NONE when absent.
     */
    private val mType by lazy { intent.getIntExtra("type", TYPE_NONE) }

    // recyclerView
    private val mItems by lazy { ArrayList<String>() }
    private val mMultiTypeAdapter by lazy { MultiTypeAdapter(mItems) }

    override fun getLayoutId(): Int {
        return R.layout.activity_search
    }

    override fun onContentChanged() {
        super.onContentChanged()
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.navigationIcon = null
        // finish() here does not stop the rest of this method, so the views below are still wired
        // up.
        if (mType == TYPE_CONVERSATION) {
            initConversation()
        } else {
            finish()
        }

        mMultiTypeAdapter.register(String::class.java, SearchHistoryProvider(this))
        findViewById<RecyclerView>(R.id.recycler_view).adapter = mMultiTypeAdapter


        findViewById<ImageView>(R.id.btn_delete).setOnClickListener {
            findViewById<EditText>(R.id.edit_search).setText(null)
        }

        findViewById<EditText>(R.id.edit_search).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                findViewById<ImageView>(R.id.btn_delete).apply {
                    visibility = if (s?.isNotEmpty() == true) View.VISIBLE else View.GONE
                }
            }
        })

        // IME_NULL is what an Enter key press reports. The listener returns false in every case,
        // so the editor's default handling still runs.
        findViewById<EditText>(R.id.edit_search).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_NULL) {
                val search = findViewById<EditText>(R.id.edit_search).text.toString().trim()
                if (search.isEmpty()) {
                    ToastKit.show("请输入内容")
                    return@setOnEditorActionListener false
                }
                search(search)
            }
            false
        }

        // 清空数据
        ClickKit.onClick(findViewById<TextView>(R.id.btn_clear), object : (View) -> Unit {
            override fun invoke(p1: View) {
                // Clearing mItems and then saving with a null term stores an empty string, which
                // makes getSearch hide the history panel.
                mItems.clear()
                saveSearch(null, false)
            }
        })

        getSearch()
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_action, menu)
        // The menu item acts as a cancel button that closes the screen.
        menu.findItem(R.id.action).title = "取消"
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only the conversation type reads history. An empty or missing value hides ll_search and
     * leaves mItems as it was.
     */
    private fun getSearch() {
        var info = ""
        if (mType == TYPE_CONVERSATION) {
            info = UserStore(this).getSearchHistory() ?: ""
        }
        if (info.isNotEmpty()) {
            // Terms are stored joined by commas, most recent first, so "b,a,c" becomes three rows.
            val array = info.split(",")
            mItems.clear()
            mItems.addAll(array)
            mMultiTypeAdapter.notifyDataSetChanged()

            findViewById<View>(R.id.ll_search).visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.ll_search).visibility = View.GONE
        }
    }

    private fun initConversation() {
        when (mType) {
            TYPE_CONVERSATION -> findViewById<EditText>(R.id.edit_search).setHint(R.string.search)
        }
    }

    /**
     * 保存至本地
     *
     * @param str 查询内容
     */
    private fun saveSearch(str: String?, isDelete: Boolean) {
        // A new term moves to the front, with any existing copy removed first. For example, [a, b,
        // c] plus b gives [b, a, c].
        if (!isDelete && !str.isNullOrEmpty()) {
            if (mItems.contains(str)) {
                mItems.remove(str)
            }
            mItems.add(0, str)
        }

        var result = ""
        // Only indexes 0 to 9 are joined, so at most ten terms are stored. An eleventh term falls
        // off the list once getSearch reloads it.
        mItems.forEachIndexed { index, s ->
            if (index == 0) {
                result = s
            } else if (index < 10) {
                result += ("," + s)
            }
        }
        if (mType == TYPE_CONVERSATION) {
            UserStore(this).setSearchHistory(result)
        }
        // Reloading rebuilds mItems from the saved string and refreshes the adapter and the panel
        // visibility.
        getSearch()
    }

    /**
     * Only TYPE_CONVERSATION navigates and records history. Every type finishes this screen
     * afterwards.
     */
    private fun search(str: String) {
        when (mType) {
            TYPE_CONVERSATION -> {
                SearchConversationActivity.start(this, str)
                saveSearch(str, false)
            }
        }
        finish()
    }

}
