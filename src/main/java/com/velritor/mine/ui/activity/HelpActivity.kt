/*
 * Shows a searchable list of help entries and opens the chosen one in HelpContentActivity. Results
 * come from HelpActivityVm.getHelpInfo: a null keyword loads the full list, and a text keyword
 * runs a search. Each reply arrives through helpInfoResult and drives the load-state view, the
 * refresh spinner and the adapter. Typing runs a search after a 500 ms pause, while the keyboard's
 * search action runs one at once. Both paths share searchJob, so a newer action cancels a search
 * that is still waiting.
 */
package com.velritor.mine.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.lifecycleScope
import com.velritor.mine.R
import com.velritor.mine.adapter.HelpAdapter
import com.velritor.mine.databinding.ActivityHelpBinding
import com.velritor.mine.ui.activity.vm.HelpActivityVm
import com.ixtatix.baselibrary.app.extension.addItemDecoration
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.app.extension.setupSwipeRefresh
import com.ixtatix.baselibrary.app.extension.showLoading
import com.kingja.loadsir.core.LoadService
import com.ixtatix.baselibrary.app.extension.stopRefreshDelayed
import com.ixtatix.baselibrary.base.BaseActivity
import app.adapter.ImageUtils.setThrottledItemClickListener
import app.route.RouterNavigator
import app.common.ToastUtils2
import app.common.ClickGuard.isDoubleClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.ext.view.afterTextChange

class HelpActivity :
    BaseActivity<HelpActivityVm, ActivityHelpBinding>(),
    View.OnClickListener {
    /**
     * Its items are the HelpInfo values sent to the detail screen.
     */
    private val helpAdapter by lazy { HelpAdapter() }
    /**
     * Holds the pending debounced search, or null when none has started.
     */
    private var searchJob: Job? = null

    override fun createObserver() {
        // Every reply stops the pull-to-refresh spinner first. An empty list switches to the empty
        // state without touching the adapter. A non-empty list replaces the adapter contents. An
        // error shows the error state and a failure toast with the server message.
        mViewModel.helpInfoResult.observe(this) {
            stopRefreshDelayed(mDatabind.refreshLayout)
            parseState(it, { datas ->
                if (datas.isEmpty()) {
                    postShowEmpty()
                } else {
                    postShowSuccess()
                    helpAdapter.setList(datas)
                }
            }, { error ->
                showLoadError()
                ToastUtils2.showResult(error.errorMsg, success = false)
            })
        }
    }

    override fun initData() {
        // Passes no keyword so the full list loads. Start-up, pull-to-refresh, the load-service
        // retry and clearing the search box all go through here.
        mViewModel.getHelpInfo(null)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setSupportActionBar(mDatabind.includedToolbar.toolbar)
        mDatabind.includedToolbar.setClickListener(this)
        mDatabind.includedToolbar.setTitle("帮助与反馈")
        mDatabind.setClickHandler(this)
        // The retry callback reloads the full list. The cast is needed so the result can be stored
        // in loadsir, which performSearch uses to show loading.
        loadsir = (registerLoadService(mDatabind.helpList) { initData() } as LoadService<Any?>)
        mDatabind.refreshLayout.setupSwipeRefresh({ initData() })
        // Shows the spinner at once for the first load; the observer stops it when the reply
        // arrives.
        mDatabind.refreshLayout.isRefreshing = true
        initRecyclerView()
        initSearchListener()
    }

    /**-----------------------------------------------recyclerview 相关实现------------------------------------------- */
    private fun initRecyclerView() {
        mDatabind.helpList.apply {
            adapter = this@HelpActivity.helpAdapter
            addItemDecoration(
                this@HelpActivity,
                androidx.core.content.ContextCompat.getColor(this@HelpActivity, R.color.color_f6f6f6),
                resources.getDimension(R.dimen.dp_1).toInt(),
                resources.getDimension(R.dimen.dp_16).toInt(),
                resources.getDimension(R.dimen.dp_16).toInt()
            )
        }
        // Passes the tapped item under the "data" key. HelpContentActivity reads it back with that
        // key as a HelpInfo.
        helpAdapter.setThrottledItemClickListener { _, _, pos ->
            startActivity(
                Intent(
                    this@HelpActivity,
                    HelpContentActivity::class.java
                ).putExtra("data", helpAdapter.getItem(pos))
            )
        }
    }
    /**-----------------------------------------------recyclerview 相关实现------------------------------------------- */

    /**  --------------------------------------------搜索相关------------------------------------------------*/
    private fun initSearchListener() {
        mDatabind.searchEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Cancels any pending typed search so the submitted text is searched only once,
                // right away.
                searchJob?.cancel() // 取消防抖 Job
                performSearch(mDatabind.searchEditText.text.toString().trim())
            }
            // Returning false leaves the action unconsumed, so the default editor handling still
            // runs.
            false
        }
        mDatabind.searchEditText.afterTextChange { text ->
            var lastSearchText = ""
            // Each keystroke restarts the 500 ms wait, so only the last edit in a burst is
            // searched.
            searchJob?.cancel() // 取消之前的延迟任务
            if (text.isEmpty()) {
                // Clearing the box restores the full list without a toast.
                initData()
            } else {
                val currentText = text.trim()
                if (currentText != lastSearchText) {
                    lastSearchText = currentText
                    // The job runs on the main thread and is cancelled if the text changes again
                    // within 500 ms.
                    searchJob = lifecycleScope.launch(Dispatchers.Main) {
                        delay(500) // 延迟 500ms
                        // Whitespace-only input trims to empty and is dropped here with no toast.
                        // For example, "  " becomes "", so nothing is sent.
                        if (currentText == lastSearchText && currentText.isNotEmpty()) {
                            performSearch(currentText)
                        }
                    }
                }
            }
        }
    }

    private fun performSearch(text: String) {
        // Only reached with blank text from the keyboard action, because the typed path filters
        // out empty text first.
        if (text.isEmpty()) {
            ToastUtils2.showResult("请先输入问题", success = false)
            return
        }
        loadsir.showLoading()
        mViewModel.getHelpInfo(text)
    }
    /**  --------------------------------------------搜索相关------------------------------------------------*/

    override fun layoutId(): Int = R.layout.activity_help

    override fun onClick(v: View?) {
        // When ClickGuard reports a repeat click for this activity's class name, the click is
        // ignored.
        if (isDoubleClick(this.localClassName)) return
        when (v?.id) {
            R.id.iv_back -> finish()
            // Opens the feedback screen through the router path.
            R.id.bt -> RouterNavigator.navigateTo("/mine/FeedbackActivity")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        searchJob?.cancel() // 清理未完成的防抖 Job
    }
}
