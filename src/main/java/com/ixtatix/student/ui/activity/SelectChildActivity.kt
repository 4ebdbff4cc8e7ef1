/*
 * Shows a list of children fetched through the view model, filters it as the user types in the
 * search box, and opens a detail screen for the child that is tapped. initData starts the fetch.
 * createObserver then stops the refresh spinner and stores the result in the view model before
 * showing it. showChildren reads both that stored list and the current search text, so typing and
 * a new fetch both redraw from the same source.
 */
package com.ixtatix.student.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixtatix.baselibrary.base.BaseActivity
import com.ixtatix.student.adapter.SelectChildAdapter
import com.ixtatix.student.databinding.ActivitySelectChildBinding
import com.ixtatix.student.ui.activity.vm.SelectChildVm
import com.velritor.commonlibrary.model.entity.student.MyChildItem
import me.hgj.jetpackmvvm.ext.parseState
import app.common.ClickGuard
import app.resources2.LayoutIds
import app.resources2.ViewIds

/**
 * 选择孩子: the user's children; choosing one opens that child's archives. A changed cover the
 * archives return (result 200) is passed back to the caller.
 */
@Route(path = "/student/SelectChildActivity")
class SelectChildActivity : BaseActivity<SelectChildVm, ActivitySelectChildBinding>(), View.OnClickListener {
    private val childAdapter: SelectChildAdapter by lazy { SelectChildAdapter() }

    override fun layoutId(): Int = LayoutIds.activity_select_child

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.baseToolbar.apply {
            setSupportActionBar(toolbar)
            setClickListener(this@SelectChildActivity)
            setTitle("选择孩子")
        }
        mDatabind.recyclerView.adapter = childAdapter
        // The spinner is on before the first fetch returns. The observer turns it off for every
        // state it receives, before parsing it.
        mDatabind.swipeRefresh.isRefreshing = true
        mDatabind.swipeRefresh.setOnRefreshListener { initData() }
        // Filtering runs again on each text change against the list the observer last stored. No
        // new fetch is made.
        mDatabind.searchInput.doAfterTextChanged { showChildren() }
        childAdapter.setOnItemClickListener { _, _, position ->
            if (ClickGuard.isDoubleClick(localClassName)) return@setOnItemClickListener
            // The target is named by a class string, so renaming that activity is not caught at
            // compile time.
            val intent = Intent().setClassName(this, "com.ixtatix.student.ui.activity.ChildArchivesActivity")
            // position indexes the filtered list the adapter holds, so the child sent as childItem
            // is the one on screen. The request code 200 is what onActivityResult matches.
            startActivityForResult(intent.putExtra("childItem", childAdapter.getItem(position)), 200)
        }
    }

    override fun createObserver() {
        mViewModel.childListState.observe(this) {
            mDatabind.swipeRefresh.isRefreshing = false
            // Only success is handled. The list is kept in the view model so later searches can
            // filter it without fetching again.
            parseState(it, { list ->
                mViewModel.childList = list
                showChildren()
            })
        }
    }

    override fun initData() {
        mViewModel.getChildList()
    }

    /** The children whose name holds the search text. */
    private fun showChildren() {
        // Leading and trailing spaces are dropped, and an empty key matches every child. Otherwise
        // the match is a case-sensitive substring test on realName.
        val key = mDatabind.searchInput.text?.toString()?.trim().orEmpty()
        childAdapter.setList(mViewModel.childList.filter { key.isEmpty() || it.realName.contains(key) })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a 200 result from the 200 request is passed on, with its data intact. Any other
        // result changes nothing here.
        if (requestCode == 200 && resultCode == 200) {
            setResult(200, data)
        }
    }

    override fun onClick(v: View?) {
        // Only the toolbar's back icon is handled.
        if (v?.id == ViewIds.iv_back) finish()
    }
}
