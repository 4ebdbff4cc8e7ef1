/*
 * Shows a class's children grouped by entry, loaded through the view model using the classId of
 * the stored child item. initData turns on the refresh spinner and requests the list. The observer
 * turns the spinner off, drops entries without children, and gives the same filtered list to both
 * adapters. The tag list works as an index into the main list. Swipe-to-refresh, the load-error
 * retry and a DELETE_PATRIARCH event all run initData again.
 */
package com.ixtatix.organization.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import app.common.ClickGuard
import app.res3.LayoutIds
import app.res3.ViewIds
import app.route.RouterNavigator
import com.alibaba.android.arouter.facade.annotation.Route
import com.velritor.commonlibrary.event.EventType
import com.velritor.commonlibrary.model.entity.organization.ChildrenData
import com.velritor.commonlibrary.utils.AppKvStore
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.app.extension.setupSwipeRefresh
import com.ixtatix.baselibrary.base.BaseActivity
import com.ixtatix.organization.adapter.ParentsStudentsAdapter
import com.ixtatix.organization.adapter.ParentsStudentsTagAdapter
import com.ixtatix.organization.databinding.ActParentsStudentsBinding
import com.ixtatix.organization.ui.activity.vm.ParentsStudentsVm
import me.hgj.jetpackmvvm.ext.parseState
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.event.EventMessage

@Route(path = "/organization/ParentsStudentsActivity")
class ParentsStudentsActivity : BaseActivity<ParentsStudentsVm, ActParentsStudentsBinding>(),
    View.OnClickListener {

    private val parentsStudentsAdapter by lazy {
        ParentsStudentsAdapter()
    }
    private val parentsStudentsTagAdapter by lazy {
        ParentsStudentsTagAdapter()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindTagListeners() {
        val tagAdapter = parentsStudentsTagAdapter
        tagAdapter.setOnItemClickListener { _, _, position ->
            val item = tagAdapter.getItem(position)
            mDatabind.textView.apply {
                text = item.str
                visibility = View.VISIBLE
                // The text overlay flashes for 500 ms and then hides itself.
                postDelayed({ mDatabind.textView.visibility = View.GONE }, 500)
            }
            // The tag's position is valid in the main list only because setChildrenData gives both
            // adapters the same filtered list, so their indexes line up.
            mDatabind.firstRecyclerView.smoothScrollToPosition(position)
        }
        tagAdapter.setOnItemLongClickListener { _, view, position ->
            val item = tagAdapter.getItem(position)
            mDatabind.textView.apply {
                text = item.str
                visibility = View.VISIBLE
            }
            // Each long press installs a new touch listener on that item view, replacing any
            // earlier one. It hides the overlay when the finger lifts and then passes the event to
            // the activity's inherited onTouchEvent.
            view.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    mDatabind.textView.visibility = View.GONE
                }
                super.onTouchEvent(event)
            }
            // Returning true marks the long press as handled.
            true
        }
    }

    override fun createObserver() {
        mViewModel.childrenState.observe(this) {
            mDatabind.swipeRefresh.isRefreshing = false
            parseState(it, { result ->
                setChildrenData(result)
                // The size check runs after filtering. For example, three entries that all have
                // empty children leave a size of 0, so the empty state is shown.
                if (result.size == 0) postShowEmpty() else postShowSuccess()
            }, {
                showLoadError()
            })
        }
    }

    private fun setChildrenData(result: ArrayList<ChildrenData>) {
        // An explicit iterator lets entries be removed during the loop without a
        // ConcurrentModificationException. This changes the caller's list in place.
        val iterator = result.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            val data = item.children
            if (data.isNullOrEmpty()) {
                iterator.remove()
            }
        }
        parentsStudentsAdapter.setList(result)
        parentsStudentsTagAdapter.setList(result)
    }

    override fun initData() {
        mDatabind.swipeRefresh.isRefreshing = true
        mViewModel.getList(AppKvStore.getChildItemOrLogin().classId)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The load service's retry action reloads the list by calling initData.
        loadsir = (registerLoadService(mDatabind.firstRecyclerView) {
            initData()
        })
        mDatabind.toolbar.apply {
            setSupportActionBar(toolbar)
            setClickListener(this@ParentsStudentsActivity)
            title = "家长与学生"
            subtitle = "邀请"
        }
        mDatabind.swipeRefresh.setupSwipeRefresh {
            initData()
        }
        mDatabind.firstRecyclerView.adapter = parentsStudentsAdapter
        mDatabind.secondRecyclerView.adapter = parentsStudentsTagAdapter
        bindTagListeners()
    }

    override fun layoutId(): Int  = LayoutIds.act_parents_students


    override fun onClick(v: View?) {
        // Repeated clicks that ClickGuard flags for this activity's name are ignored.
        if (ClickGuard.isDoubleClick(localClassName)) {
            return
        }
        when (v?.id) {
            ViewIds.iv_back -> finish()
            ViewIds.tv_issue -> {
                // 邀请家长页面
                RouterNavigator
                    .navigateTo("/organization/InviteParentsActivity")
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainEvent(event: EventMessage) {
        // Only this event type triggers a reload; all other messages are ignored.
        if (event.type == EventType.DELETE_PATRIARCH.value) {
            // 删除家长之后刷新页面
            initData()
        }
    }
}
