/*
 * Runs the search screen for one family's records. It shows recent searches in a list, and stage
 * and member tags in flow layouts that two presenters fill. Each way of searching opens
 * SearchResultActivity and closes this screen: typed or history text uses mode 1, a stage tag uses
 * mode 2 and a member tag uses mode 3. Recent searches live in mItems, newest first, and are saved
 * through UserStore as one comma-joined string of at most ten entries. All wiring happens in
 * onContentChanged, which needs the "familyId" extra that start puts in.
 */
package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import com.drakeet.multitype.MultiTypeAdapter
import com.yancy.yykit.ui.DividerDecoration
import com.yancy.yykit.utils.ToastKit
import com.drarovan.hhome.R
import com.drarovan.hhome.binder.SearchHistoryProvider
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.listener.ActionListener
import com.drarovan.hhome.model.FamilyMomentModel
import com.drarovan.hhome.model.UserModel
import com.drarovan.hhome.presenter.FamilyPresenter
import com.drarovan.hhome.presenter.FilePresenter
import com.drarovan.hhome.store.UserStore
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import kotlinx.android.synthetic.main.activity_search_file.*

/**
 * 搜索档案
 */
class SearchFileActivity : BaseActivity(), ActionListener {

    private val mFamilyPresenter by lazy { FamilyPresenter(this) }

    private val mFilePresenter by lazy { FilePresenter(this) }

    // Shared with mMultiTypeAdapter as its item list, so every change here must be followed by
    // notifyDataSetChanged to show up.
    private val mItems by lazy { ArrayList<String>() }

    private val mMultiTypeAdapter by lazy { MultiTypeAdapter(mItems) }

    private val mCustomTagAdapter by lazy { CustomTagAdapter() }

    // The !! throws on first use if the activity was launched without the "familyId" extra, so
    // launch it through start.
    private val mFamilyId by lazy { intent.getStringExtra("familyId")!! }

    private val mFamilyMemberAdapter by lazy { MemberAdapter() }

    private val mFamilyMemberList by lazy { ArrayList<UserModel>() }

    // CustomTagAdapter is built on this same list instance, so it is refilled in place with clear
    // and addAll rather than replaced.
    private val mFamilyMomentList by lazy { ArrayList<FamilyMomentModel>() }

    override fun getLayoutId(): Int {
        return R.layout.activity_search_file
    }

    // The visibility check sits in doFinally so it runs after success and after failure alike; if
    // nothing has loaded yet, the member section stays hidden.
    private fun getFamilyMember() {
        showLoad()
        addSubscribe(mFilePresenter.getFamilyMemberList(mFamilyId).doFinally {
            hideLoad()
            if (mFamilyMemberList.isEmpty()) {
                findViewById<LinearLayout>(R.id.ll_member).visibility = View.GONE
            } else {
                findViewById<LinearLayout>(R.id.ll_member).visibility = View.VISIBLE
            }
        }.subscribe({ t ->
            mFamilyMemberList.clear()
            mFamilyMemberList.addAll(t)
            mFamilyMemberAdapter.notifyDataChanged()
        }, {
            ErrorHandler.handle(it, this)
        }))
    }

    private fun getFamilyStageList() {
        showLoad()
        addSubscribe(mFamilyPresenter.getFamilyStageList(mFamilyId).doFinally {
            hideLoad()
            if (mFamilyMomentList.isEmpty()) {
                findViewById<LinearLayout>(R.id.ll_stage).visibility = View.GONE
            } else {
                findViewById<LinearLayout>(R.id.ll_stage).visibility = View.VISIBLE
            }
        }.subscribe({ t ->
            mFamilyMomentList.clear()
            mFamilyMomentList.addAll(t)
            mCustomTagAdapter.notifyDataChanged()
        }, {
            ErrorHandler.handle(it, this)
        }))
    }

    // A null or empty argument wipes the history in memory and in storage. Otherwise the entry
    // moves to the front without duplicates: with [a, b, c], saving "b" gives [b, a, c] and stores
    // "b,a,c".
    private fun saveSearch(str: String?) {
        if (str.isNullOrEmpty()) {
            mItems.clear()
            UserStore(this).setSearchHistory("")
        } else {
            if (mItems.contains(str)) {
                mItems.remove(str)
            }
            mItems.add(0, str)
            var content = ""
            mItems.forEachIndexed { index, s ->
                if (index == 0) {
                    content = s
                } else if (index < 10) {
                    content += ",$s"
                }
            }
            UserStore(this).setSearchHistory(content)
        }
    }

    // SearchHistoryProvider calls this callback. DELETE removes the row at position and rewrites
    // the stored string with the same ten-entry join. CLICK treats any as the query text.
    override fun onAction(action: String, position: Int, any: Any?) {
        if (action == "SearchHistoryProvider.DELETE") {
            mItems.removeAt(position)
            mMultiTypeAdapter.notifyDataSetChanged()
            var content = ""
            mItems.forEachIndexed { index, s ->
                if (index == 0) {
                    content = s
                } else if (index < 10) {
                    content += ",$s"
                }
            }
            UserStore(this).setSearchHistory(content)
        } else if (action == "SearchHistoryProvider.CLICK") {
            saveSearch(any as String)
            SearchResultActivity.start(this, mFamilyId, 1, any)
            finish()
        }
    }

    override fun onContentChanged() {
        super.onContentChanged()

        // 去除返回icon
        toolbar.navigationIcon = null

        // 阶段
        layout_tag_flow.adapter = mCustomTagAdapter

        // 成员
        layout_tag_flow_member.adapter = mFamilyMemberAdapter

        // The String provider must be registered before the adapter is attached, so that history
        // strings can be bound to rows.
        mMultiTypeAdapter.register(String::class.java, SearchHistoryProvider(this))
        val divider = DividerDecoration
                .Builder(this)
                .padding(16f)
                .color(R.color.color_f8f8f8)
                .height(0.5f)
                .build()
        recycler_view.addItemDecoration(divider)

        recycler_view.adapter = mMultiTypeAdapter
        // 获取最近搜索
        val longAgo = UserStore(this).getSearchHistory()
        if (longAgo.isNullOrEmpty().not()) {
            // The stored string is split back on commas, so "b,a,c" becomes three rows in the
            // order they were saved, newest first.
            val array = UserStore(this).getSearchHistory()!!.split(",")
            mItems.addAll(array)
            mMultiTypeAdapter.notifyDataSetChanged()
        }

        btn_clear.setOnClickListener {
            // Passing null takes the clear-all branch of saveSearch; the list is then refreshed
            // because mItems was emptied.
            saveSearch(null)
            mMultiTypeAdapter.notifyDataSetChanged()
        }

        // 搜索
        edit_search.setOnEditorActionListener { textView, i, keyEvent ->
            when(i) {
                // IME_NULL is the hardware Enter key and IME_ACTION_SEARCH is the keyboard's
                // search key; both run the same search.
                EditorInfo.IME_NULL, EditorInfo.IME_ACTION_SEARCH -> {
                    val text = edit_search.text.toString()
                    // The blank check uses trimmed text but the untrimmed text is saved and
                    // searched.
                    if (text.trim().isEmpty()) {
                        ToastKit.show("请输入内容")
                    } else {
                        saveSearch(text)
                        SearchResultActivity.start(this, mFamilyId, 1, text)
                        finish()
                    }
                }
            }
            // The keyboard's search key (no key event) is consumed, so that no Enter key follows it;
            // an Enter key's event is left unconsumed, so default editor handling still runs.
            keyEvent == null && i == EditorInfo.IME_ACTION_SEARCH
        }

        edit_search.addTextChangedListener(object : TextWatcher{
            // The delete button is shown only while the field holds text.
            override fun afterTextChanged(textView: Editable?) {
                if (textView.isNullOrEmpty()) {
                    btn_delete.visibility = View.GONE
                } else {
                    btn_delete.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        btn_delete.setOnClickListener {
            // Clearing the field fires afterTextChanged, which hides this button again.
            edit_search.setText(null)
        }

        // 获取阶段列表
        getFamilyStageList()

        getFamilyMember()

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_action, menu)
        // The shared action menu is reused, and its single item is retitled as cancel; selecting
        // it just closes the screen.
        menu.findItem(R.id.action).setTitle(R.string.cancel)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    // Each tag inflates item_flow_tag with layout_tag_flow as its layout parent but not attached.
    // A tap searches in mode 2 by stage id and name; the !! throws if either is null.
    private inner class CustomTagAdapter : TagAdapter<FamilyMomentModel>(mFamilyMomentList) {

        override fun getView(parent: FlowLayout, position: Int, t: FamilyMomentModel?): View {
            val view = LayoutInflater.from(this@SearchFileActivity).inflate(R.layout.item_flow_tag, layout_tag_flow, false)
            view.findViewById<TextView>(R.id.tv_text).text = t?.stageName
            view.findViewById<TextView>(R.id.tv_text).setOnClickListener {
                SearchResultActivity.start(this@SearchFileActivity, mFamilyId, 2, t?.id!!, t?.stageName!!)
                finish()
            }
            return view
        }
    }

    // Member tags search in mode 3 by nickName alone, and the !! throws when nickName is null.
    private inner class MemberAdapter : TagAdapter<UserModel>(mFamilyMemberList) {

        override fun getView(parent: FlowLayout, position: Int, t: UserModel?): View {
            val view = LayoutInflater.from(this@SearchFileActivity).inflate(R.layout.item_flow_tag, layout_tag_flow, false)
            view.findViewById<TextView>(R.id.tv_text).text = t?.nickName
            view.findViewById<TextView>(R.id.tv_text).setOnClickListener {
                SearchResultActivity.start(this@SearchFileActivity, mFamilyId, 3, t?.nickName!!)
                finish()
            }
            return view
        }
    }

    companion object {

        /**
         * This is the only shown way to supply the "familyId" extra that mFamilyId requires.
         */
        fun start(context: Context, familyId: String) {
            val intent = Intent(context, SearchFileActivity::class.java)
            intent.putExtra("familyId", familyId)
            context.startActivity(intent)
        }
    }
}
