/*
 * Lets the user pick members to add as administrators. It loads candidate groups through
 * ClassManagerAddVm and shows the same list in the member list and the tag list, then submits the
 * chosen ids. Loads start from initData, pull-to-refresh, the retry page, the search key and a
 * delayed text watcher, and every result arrives in the notAdminList observer. The selection lives
 * in ClassManagerAddAdapter.selectedUserIds and selectedCount, which start from the userSize
 * extra, and dataVm.inputField shows it as a counter. The text watcher is attached in onResume and
 * removed in onPause, so text changes while paused start no search.
 */
package com.ixtatix.organization.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.app.extension.setupSwipeRefresh
import com.ixtatix.baselibrary.app.extension.showLoading
import com.ixtatix.organization.listener.OnItemClickListener
import com.ixtatix.baselibrary.base.BaseActivity
import com.ixtatix.organization.adapter.ClassManagerAddAdapter
import com.ixtatix.organization.adapter.ClassManagerAddTagAdapter
import com.ixtatix.organization.databinding.ActivityClassManagerAddBinding
import com.ixtatix.organization.ui.activity.vm.ClassManagerAddDataVm
import com.ixtatix.organization.ui.activity.vm.ClassManagerAddVm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.ext.parseState
import app.common.ClickGuard
import app.common.ToastUtils2
import com.ixtatix.organization.R

class ClassManagerAddActivity : BaseActivity<ClassManagerAddVm, ActivityClassManagerAddBinding>(),
    View.OnClickListener {


    private val managerAddAdapter by lazy {
        ClassManagerAddAdapter()
    }
    private val tagAdapter by lazy {
        ClassManagerAddTagAdapter()
    }

    private val dataVm by viewModels<ClassManagerAddDataVm>()

    override fun createObserver() {
        // The refresh spinner is stopped before parsing, so it clears on both success and failure.
        mViewModel.notAdminList.observe(this){
            mDatabind.refreshLayout.isRefreshing = false
            parseState(it, {
                // Groups whose patents list is null or empty are removed in place from the
                // delivered list. For example, groups A with two members, B with an empty list and
                // C with null leave only A.
                it.iterator().also { list ->
                    while (list.hasNext()){
                        val patents = list.next().patents
                        if (patents != null) {
                            if (patents.isEmpty()) {
                                list.remove()
                            }
                        } else {
                            list.remove()
                        }
                    }
                }
                // Both adapters get the same filtered list, so a tag's position matches its row in
                // memberList. The tag click handlers depend on this when they scroll.
                managerAddAdapter.setList(it)
                tagAdapter.setList(it)
                // An empty result after filtering shows the empty page; only a failed state shows
                // the error view.
                if (it.size == 0){
                    postShowEmpty()
                }else{
                    postShowSuccess()
                }
            }, {
                showLoadError()
            })
        }
        // Each add attempt ends here. The loading dialog opened in onClick is closed before the
        // result is checked.
        mViewModel.addAdminResult.observe(this){ result ->
            dismissLoading()
            if (result == null)
                ToastUtils2.showResult("添加失败",false)
            else {
                // Success is judged only by whether the message text contains a fixed word. A null
                // message falls into the failure branch.
                if (result.message?.contains("成功") == true){
                    ToastUtils2.showResult("添加成功",true)
                    setResult(RESULT_OK)
                    this@ClassManagerAddActivity.finish()
                }else{
                    ToastUtils2.showResult(result.message,false)
                }
            }
        }
    }

    override fun initData() {
        mDatabind.refreshLayout.isRefreshing = true
        // keyword keeps the last submitted search, so a refresh or retry repeats it instead of
        // loading the full list.
        mViewModel.getNotAdminList(keyword)
    }

    private var userCount = 0
    override fun initView(savedInstanceState: Bundle?) {
        loadsir = (registerLoadService(mDatabind.memberList) {
            initData()
        })
        // This is the number of members the caller already counts. It defaults to 0 when the extra
        // is absent.
        userCount = intent.getIntExtra("userSize", 0)
        mDatabind.viewModel = dataVm
        mDatabind.clickListener = this
        mDatabind.toolbar.run {
            setSupportActionBar(toolbar)
            this.clickListener = this@ClassManagerAddActivity
            this.title = "添加管理员"
        }
        mDatabind.refreshLayout.setupSwipeRefresh {
            this.initData()
        }
        mDatabind.memberList.adapter = managerAddAdapter
        mDatabind.selectedList.adapter = tagAdapter
        dataVm.inputField.set("添加($userCount/3)")
        // The adapter starts from the existing count, so the Reset button restores this same
        // value.
        managerAddAdapter.selectedCount = userCount
        initListeners()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initListeners() {
        // A tap shows the tag's text in emptyText for 500 ms and scrolls memberList to the same
        // position.
        tagAdapter.setOnItemClickListener { _, _, position ->
            mDatabind.emptyText.run {
                this.text = tagAdapter.getItem(position).str
                visibility = View.VISIBLE
                postDelayed({
                    mDatabind.emptyText.visibility = View.GONE
                }, 500)
                mDatabind.memberList.smoothScrollToPosition(position)
            }
        }
        // A long press keeps the text visible until the finger lifts. Returning true consumes the
        // long click, so the normal tap handler does not also run.
        tagAdapter.setOnItemLongClickListener { adapter, view, position ->
            mDatabind.emptyText.run {
                this.text = tagAdapter.getItem(position).str
                visibility = View.VISIBLE
                view.setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        mDatabind.emptyText.visibility = View.GONE
                    }
                    super.onTouchEvent(event)
                }
            }
            true
        }
        // The counter adds the new selections to the existing count. For example, userCount 1 with
        // 2 selected shows 3 over 3.
        managerAddAdapter.setOnItemClickListener(OnItemClickListener { _, _ ->
            dataVm.inputField.set("添加(${managerAddAdapter.selectedUserIds.size + userCount}/3)")
        })
        // A search key press cancels any pending delayed search so the request is not sent twice.
        // Returning false lets the editor continue its default handling.
        mDatabind.nameInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                dataJob?.cancel()
                search(mDatabind.nameInput.text.toString().trim())
            }
            false
        }
        textListener = object : TextWatcher {
            // lastText is the last trimmed text that was accepted. It belongs to this watcher
            // instance.
            var lastText = ""
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val str = s.toString().trim()
                dataJob?.cancel()
                // Clearing the field resets keyword and reloads the unfiltered list at once,
                // without the delay.
                if (str.isEmpty()) {
                    lastText = ""
                    keyword = null
                    loadsir.showLoading()
                    mViewModel.getNotAdminList(null)
                } else if (str != lastText) {
                    lastText = str
                    // search only once the text has stayed unchanged for 500 ms
                    dataJob = lifecycleScope.launch(Dispatchers.Main) {
                        delay(500)
                        // After the wait, the search runs only if no newer text has replaced str.
                        if (str == lastText && str.isNotEmpty()) {
                            search(str)
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}

        }
    }

    private lateinit var textListener: TextWatcher
    override fun layoutId(): Int = R.layout.activity_class_manager_add

    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(v: View?) {
        // Taps that come too soon after the previous one, judged by this activity's class name,
        // are ignored.
        if (ClickGuard.isDoubleClick(localClassName)) {
            return
        }
        when (v?.id) {
            R.id.iv_back -> {
                this@ClassManagerAddActivity.finish()
            }

            R.id.bt_cancel -> {
                //重置
                if (managerAddAdapter.data.size == 0)
                    return
                managerAddAdapter.selectedUserIds.clear()
                managerAddAdapter.selectedCount = userCount
                // Every member's isShow flag is cleared, and notifyDataSetChanged then redraws all
                // rows without selection.
                managerAddAdapter.data.forEach { classPatent ->
                    classPatent.patents?.forEach {
                        if (it.isShow)
                            it.isShow = false
                    }
                }
                managerAddAdapter.notifyDataSetChanged()
                dataVm.inputField.set("添加($userCount/3)")
            }

            R.id.bt -> {
                //添加
                if (managerAddAdapter.selectedUserIds.size == 0) {
                    ToastUtils2.showResult("必须先选择一个", false)
                    return
                }
                showLoading("正在添加")
                mViewModel.addAdmin(managerAddAdapter.selectedUserIds)
            }
        }
    }

    private var dataJob: Job? = null
    override fun onDestroy() {
        super.onDestroy()
        // A delayed search still waiting is stopped here.
        dataJob?.cancel()
    }

    override fun onPause() {
        // Removing the watcher here and adding it in onResume keeps exactly one watcher attached
        // while the screen is visible.
        mDatabind.nameInput.removeTextChangedListener(textListener)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mDatabind.nameInput.addTextChangedListener(textListener)
    }

    /**
     * Set by search. initData and pull-to-refresh reuse it, and clearing the input resets it.
     */
    private var keyword: String? = null
    private fun search(input: String) {
        // For empty input, keyword and the shown list stay unchanged.
        if (input.isEmpty()) {
            ToastUtils2.showResult("先输入姓名", false)
            return
        }
        // The keyword is stored before loading, so later refreshes reuse this search.
        keyword = input
        loadsir.showLoading()
        mViewModel.getNotAdminList(input)
    }

}
