/*
 * Lets the user search for families by name or member phone number and opens an invite screen for
 * a chosen result. Typing schedules a search 500 ms later, cancelling the previous pending one,
 * while the keyboard search key searches at once. search shows the loading state and calls the
 * view model, and createObserver fills the adapter from searchResult and switches the load service
 * to success or error. The text watcher is attached in onResume and detached in onPause, so
 * initView must have created it first.
 */
package com.ixtatix.organization.ui.activity.family

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixtatix.baselibrary.app.extension.addItemDecoration
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.app.extension.showLoading
import com.ixtatix.baselibrary.base.BaseActivity
import com.ixtatix.organization.adapter.JoinFamilyAdapter
import com.ixtatix.organization.databinding.ActivityJoinFamilyBinding
import com.ixtatix.organization.ui.activity.InviteParentsMessageActivity
import com.ixtatix.organization.ui.activity.family.vm.JoinFamilyVm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.ext.parseState
import app.common.ClickGuard
import app.common.ToastUtils2
import app.adapter.ImageUtils.setThrottledItemClickListener
import com.ixtatix.organization.R

/**
 * 加入家庭界面
 */
@Route(path = "/organization/JoinFamilyActivity")
class JoinFamilyActivity :
    BaseActivity<JoinFamilyVm, ActivityJoinFamilyBinding>(),
    View.OnClickListener {

    /** 搜索结果适配器 */
    private val searchAdapter by lazy { JoinFamilyAdapter() }

    // 搜索输入变化监听器
    private lateinit var textListener: TextWatcher

    // 搜索任务
    private var searchJob: Job? = null

    override fun layoutId() = R.layout.activity_join_family

    override fun createObserver() {
        mViewModel.searchResult.observe(this) {
            // The first lambda handles a successful result and the second handles a failed
            // request, which shows the load service's error page.
            parseState(it, { result ->
                searchAdapter.setList(result.items)
                // An empty result still counts as success, so the empty layout appears inside the
                // list rather than as an error page.
                if (result.items.size == 0) {
                    postShowSuccess()
                    searchAdapter.setEmptyView(R.layout.layout_search_empty)
                } else {
                    postShowSuccess()
                }
            }, {
                showLoadError()
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The load service wraps the list, and its retry callback runs initData.
        loadsir = registerLoadService(mDatabind.recyclerView) {
            initData()
        }
        mDatabind.toolbar.apply {
            setSupportActionBar(toolbar)
            setClickListener(this@JoinFamilyActivity)
            setTitle("加入家庭")
        }
        mDatabind.recyclerView.apply {
            adapter = searchAdapter
            addItemDecoration(
                this@JoinFamilyActivity,
                ContextCompat.getColor(this@JoinFamilyActivity, R.color.color_14191F25),
                resources.getDimension(R.dimen.dp_1).toInt(),
                resources.getDimension(R.dimen.dp_16).toInt()
            )
        }
        initListener()
    }

    /**
     * 初始化监听器
     */
    fun initListener() {
        // 键盘搜索键监听
        mDatabind.inputEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Cancels any pending delayed search so it cannot fire a second request after this
                // immediate one.
                searchJob?.cancel()
                val text = mDatabind.inputEditText.text.toString().trim()
                search(text)
            }
            // Returning false leaves the editor's default action handling in place.
            false
        }
        // 搜索输入值监听
        textListener = object : TextWatcher {
            // Holds the latest trimmed text. For example, typing "ab" then "abc" within 500 ms
            // cancels the "ab" job, and even if it ran, "ab" would no longer match and it would
            // not search.
            private var lastSearchText = ""
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                var inputText = s.toString().trim()
                // 取消防抖任务
                searchJob?.cancel()
                // 本次输入为空，清空搜索结果
                if (inputText.isEmpty()) {
                    // Empty input only clears the list. The job scheduled below for the empty text
                    // never searches because of the isNotEmpty check.
                    searchAdapter.data.clear()
                    searchAdapter.notifyDataSetChanged()
                }
                // 输入都延时500毫秒搜索
                if (inputText != lastSearchText) {
                    lastSearchText = inputText
                    // Launched in lifecycleScope, so the job also ends when the activity is
                    // destroyed.
                    searchJob = lifecycleScope.launch(Dispatchers.Main) {
                        delay(500)
                        if (inputText == lastSearchText && inputText.isNotEmpty()) {
                            search(inputText)
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }
        // The throttled listener ignores rapid repeat taps. It passes the tapped family's id with
        // type 1.
        searchAdapter.setThrottledItemClickListener { _, _, position ->
            startActivity(
                Intent(this, InviteParentsMessageActivity::class.java)
                    .putExtra("familyId", searchAdapter.getItem(position).id)
                    .putExtra("type", 1)
            )
        }
    }

    override fun onClick(v: View?) {
        // Repeated clicks within the guard's window are dropped, keyed by this activity's class
        // name.
        if (ClickGuard.isDoubleClick(localClassName)) return
        when (v?.id) {
            R.id.iv_back -> finish()
        }
    }

    /**
     * 搜索接口开始加载
     */
    private fun search(inputStr: String) {
        // The keyboard path can pass empty text, so it shows a hint instead of searching.
        if (inputStr.isEmpty()) {
            ToastUtils2.showResult("请先输入家庭名称或家庭成员手机号", false)
            return
        }
        // Shows the loading state until the observer replaces it with success or error.
        loadsir.showLoading()
        mViewModel.familySearch(inputStr)
    }

    override fun onDestroy() {
        super.onDestroy()
        searchJob?.cancel()
    }

    override fun onPause() {
        // Detached while paused so edits made then schedule no searches.
        mDatabind.inputEditText.removeTextChangedListener(textListener)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mDatabind.inputEditText.addTextChangedListener(textListener)
    }

}
