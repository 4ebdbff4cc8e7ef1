/*
 * Loads the user's child list through SelectChildVm and shows it in a pull-to-refresh list with
 * empty, success and error pages. initView wires the load-page retry, toolbar, swipe refresh and
 * adapter. initData asks the view model for the list. createObserver receives the result on
 * childListState, stops the spinner, stores the list and picks which page to show. The retry
 * button and pull-to-refresh both go back through initData, so one observer handles every load.
 */
package com.ixtatix.student.ui.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixtatix.baselibrary.app.extension.addItemDecoration
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.app.extension.setupSwipeRefresh
import com.ixtatix.baselibrary.base.BaseActivity
import com.ixtatix.student.R
import com.ixtatix.student.adapter.SelectStudentProfileAdapter
import com.ixtatix.student.databinding.ActivitySelectStudentProfileBinding
import com.ixtatix.student.ui.activity.vm.SelectChildVm
import me.hgj.jetpackmvvm.ext.parseState
import app.adapter.ImageUtils.setThrottledChildClickListener
import app.common.ClickGuard

/**
 * 描述　: 选择学生档案
 */
@Route(path = "/student/SelectStudentProfileActivity")
class SelectStudentProfileActivity : BaseActivity<SelectChildVm, ActivitySelectStudentProfileBinding>(),
    View.OnClickListener {
    /**
     * Created lazily on first access, which is in initView when it is attached to the
     * RecyclerView.
     */
    private val studentAdapter: SelectStudentProfileAdapter by lazy { SelectStudentProfileAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.recyclerView.apply {
            // The retry callback turns the spinner on first, because the observer always turns it
            // off; without this a retry would run with no visible progress.
            loadsir = registerLoadService(this) {
                mDatabind.swipeRefresh.isRefreshing = true
                initData()
            }
        }
        mDatabind.baseToolbar.apply {
            setSupportActionBar(toolbar)
            setClickListener(this@SelectStudentProfileActivity)
            setTitle("选择学生档案")
        }
        mDatabind.swipeRefresh.apply {
            // Spinner shown on entry; it stays on until childListState delivers a success or
            // failure.
            isRefreshing = true
            setupSwipeRefresh {
                initData()
            }
        }
        mDatabind.recyclerView.adapter = studentAdapter
        // Converts the dp_1 and dp_16 dimension resources to whole pixels for the decoration;
        // toInt drops any fractional pixel, so on a 2.5x screen 1dp becomes 2px.
        mDatabind.recyclerView.addItemDecoration(
            this@SelectStudentProfileActivity,
            ContextCompat.getColor(this@SelectStudentProfileActivity, R.color.color_f6f6f6),
            ((1 * resources.getDimension(R.dimen.dp_1)).toInt()),
            resources.getDimension(R.dimen.dp_16).toInt(),
            resources.getDimension(R.dimen.dp_16).toInt()
        )
        // Runs after the adapter is attached, so the click views are registered on the same
        // adapter that renders the rows.
        initListener()
    }



    override fun createObserver() {
        mViewModel.childListState.observe(this) {
            // Cleared before parsing, so the spinner stops on both the success and the failure
            // branch.
            mDatabind.swipeRefresh.isRefreshing = false
            parseState(it, { userBean ->
                mViewModel.childList = userBean
                studentAdapter.setList(userBean)
                // An empty list shows the empty page over an empty adapter. Only a failed request
                // shows the error view.
                if (userBean.size == 0) {
                    postShowEmpty()
                } else {
                    postShowSuccess()
                }
            }, {
                // Any failed request replaces the list with the error view, whose retry reloads as
                // described above.
                showLoadError()
            })
        }
    }

    override fun initData() {
        mViewModel.getChildList()
    }

    override fun layoutId(): Int = R.layout.activity_select_student_profile

    override fun onClick(v: View?) {
        // Taps are ignored when ClickGuard reports a repeat for this activity's class name.
        if (ClickGuard.isDoubleClick(localClassName)) return
        when (v?.id) {

            R.id.iv_back -> {
                finish()
            }

        }
    }

    private fun initListener() {
        // Only ids registered here reach the child click listener below.
        studentAdapter.addChildClickViewIds(R.id.tv_record)
        studentAdapter.setThrottledChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tv_record -> {

                }
            }
        }
    }
}
