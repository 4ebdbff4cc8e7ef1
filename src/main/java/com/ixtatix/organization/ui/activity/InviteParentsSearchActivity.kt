/*
 * Lets the user type a phone number or name and lists the matching users; tapping one opens
 * InviteParentsMessageActivity with that user's id, mobile and the invite type. Typing is
 * debounced: each text change cancels the pending search job and starts a new one that waits 500
 * ms, while the keyboard search action searches at once. The "type" extra sets the title and picks
 * the view-model call, and createObserver feeds either result into the same adapter. The text
 * watcher is attached in onResume and removed in onPause, so text changes while paused start no
 * search.
 */
package com.ixtatix.organization.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.common.ClickGuard
import app.common.ToastUtils2
import com.ixtatix.baselibrary.app.extension.addItemDecoration
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.app.extension.showLoading
import com.ixtatix.baselibrary.base.BaseActivity
import com.ixtatix.organization.R
import com.ixtatix.organization.adapter.InviteParentsSearchAdapter
import com.ixtatix.organization.databinding.ActInviteParentsSearchBinding
import com.ixtatix.organization.ui.activity.vm.InviteParentsSearchVm
import app.adapter.ImageUtils.setThrottledItemClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.ext.parseState

/**
 * 按手机号或姓名搜索，邀请学生与家长或添加亲友
 */
class InviteParentsSearchActivity : BaseActivity<InviteParentsSearchVm, ActInviteParentsSearchBinding>()
    , View.OnClickListener {
    private lateinit var textListener : TextWatcher
    /**
     * Read from the "type" extra with default 0; only the value 2 switches to the other title and
     * to getUserList.
     */
    private var inviteType = 0
    /**
     * Holds the pending delayed search; it is cancelled on every text change, on the keyboard
     * search action and in onDestroy, so only the latest text can reach search.
     */
    private var searchJob: Job? = null
    private val searchAdapter by lazy {
        InviteParentsSearchAdapter()
    }

    /**
     * Both observers set the adapter list, show the empty layout when the list has zero entries,
     * then call postShowSuccess; on error the load service shows its error state instead.
     */
    override fun createObserver() {
        mViewModel.searchResult.observe(this) { resultState ->
            parseState(resultState, { list ->
                searchAdapter.setList(list)
                if (list.size == 0) searchAdapter.setEmptyView(R.layout.layout_search_empty)
                postShowSuccess()
            }, { errMsg ->
                showLoadError()
            })
        }
        // This result wraps the rows in items and only arrives when inviteType is 2.
        mViewModel.userListResult.observe(this){
            parseState(it, { list ->
                searchAdapter.setList(list.items)
                if (list.items.size == 0) searchAdapter.setEmptyView(R.layout.layout_search_empty)
                postShowSuccess()
            }, { errMsg ->
                showLoadError()
            })
        }

    }

    override fun finish() {
        super.finish()
        // Passing 0 for both animations closes the screen without an exit transition.
        overridePendingTransition(0, 0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        inviteType = intent.getIntExtra("type",0)
        // The load service wraps the list, and its retry callback calls initData.
        loadsir = (registerLoadService(mDatabind.recyclerView) { initData() })
        setSupportActionBar(mDatabind.toolbar.toolbar)
        mDatabind.toolbar.clickListener  = this
        mDatabind.toolbar.title =if(inviteType==2)"添加亲友" else "邀请学生与家长"
        mDatabind.recyclerView.adapter = searchAdapter
        mDatabind.recyclerView.addItemDecoration(
            this, ContextCompat.getColor(this, R.color.color_14191F25),
            mDatabind.recyclerView.resources.getDimension(R.dimen.dp_1).toInt(),
            mDatabind.recyclerView.resources.getDimension(R.dimen.dp_16).toInt()
        )
        mDatabind.searchInput.setOnEditorActionListener(this::onEditorAction)
        // 设置一个延迟字符串监听类
         textListener = object : TextWatcher {
            // 延迟的500ms内，若该变量检测到字符串改变，则重新延迟监听
            private var lastText = ""
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
                // Trimming makes whitespace-only input count as empty, so it clears the list
                // instead of searching.
                val formatP0 = p0.toString().trim()
                searchJob?.cancel()
                if(formatP0.isEmpty()){
                    searchAdapter.data.clear()
                    searchAdapter.notifyDataSetChanged()
                }
                // Example: typing "13" then "135" within 500 ms cancels the first job, sets
                // lastText to "135", and only "135" is searched once the delay ends.
                if (formatP0 != lastText) {
                    lastText = formatP0
                    searchJob = lifecycleScope.launch(Dispatchers.Main) {
                        delay(500)
                        if (formatP0 == lastText) {
                            if(formatP0.isNotEmpty()) search(formatP0)
                        }
                    }
                }
            }

            override fun afterTextChanged(p0: Editable?) {

            }
        }

        // The "name" extra carries noNullMobile rather than a name, and the same inviteType is
        // passed on to the next screen.
        searchAdapter.setThrottledItemClickListener { _, _, position ->
            startActivity(
                Intent(this, InviteParentsMessageActivity::class.java)
                    .putExtra("userId",searchAdapter.getItem(position).userId)
                    .putExtra("name",searchAdapter.getItem(position).noNullMobile())
                    .putExtra("type",inviteType))
        }
    }

    override fun layoutId(): Int = R.layout.act_invite_parents_search

    override fun onClick(view: View?) {
        // Repeated clicks are dropped by ClickGuard, keyed by this activity's localClassName.
        if (ClickGuard.isDoubleClick(localClassName)) {
            return
        }
        when(view?.id){
            R.id.iv_back ->finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        searchJob?.cancel()
    }

    override fun onPause() {
        // Pairing this removal with the add in onResume keeps a single watcher attached; without
        // it, each resume would add another copy and fire duplicate searches.
        mDatabind.searchInput.removeTextChangedListener(textListener)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mDatabind.searchInput.addTextChangedListener(textListener)
    }
    /**
     * 点击搜索按钮
     */
    private fun onEditorAction(view: TextView?, i: Int, e: KeyEvent?): Boolean {
        // Searches immediately with the trimmed text. Returning false leaves the key event
        // unconsumed.
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            searchJob?.cancel()
            search(mDatabind.searchInput.text.toString().trim())
        }
        return false
    }

    /**
     * Empty input only shows a toast and never shows loading. Otherwise the loading state appears
     * before the request, and the observers in createObserver replace it.
     */
    private fun search(s: String){
        if (s.isEmpty()) {
            ToastUtils2.showResult("先输入手机号或者姓名",false)
            return
        }
        loadsir.showLoading()
        if(inviteType==2){
            mViewModel.getUserList(s)
        }else{
            mViewModel.getList(s)
        }
    }
}
