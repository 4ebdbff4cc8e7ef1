package com.ixtatix.organization.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.common.ClickGuard
import app.common.ToastUtils2
import app.res3.LayoutIds
import app.res3.ViewIds
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.app.extension.setupSwipeRefresh
import com.ixtatix.baselibrary.base.BaseActivity
import com.ixtatix.organization.adapter.SelectSchoolAdapter
import com.ixtatix.organization.databinding.ActivitySelectSchoolBinding
import com.ixtatix.organization.ui.activity.vm.SelectSchoolVm
import listener.SchoolSelectionListener
import me.hgj.jetpackmvvm.ext.parseState

/**
 * The schools to join a class in, grouped; picking one and going on opens the class information
 * screen for that school, as a found class code does.
 */
class SelectSchoolActivity : BaseActivity<SelectSchoolVm, ActivitySelectSchoolBinding>(), View.OnClickListener {
    private val schoolAdapter by lazy { SelectSchoolAdapter() }

    override fun layoutId(): Int = LayoutIds.activity_select_school

    override fun initView(savedInstanceState: Bundle?) {
        loadsir = registerLoadService(mDatabind.refreshLayout) { initData() }
        mDatabind.clickListener = this
        mDatabind.schoolList.adapter = schoolAdapter
        mDatabind.refreshLayout.setupSwipeRefresh { initData() }
        mDatabind.confirmButton.isEnabled = false
        schoolAdapter.setSelectionListener(SchoolSelectionListener { _, selected ->
            mDatabind.confirmButton.isEnabled = selected
        })
    }

    override fun createObserver() {
        mViewModel.schoolListState.observe(this) {
            mDatabind.refreshLayout.isRefreshing = false
            parseState(it, { list ->
                mViewModel.schools = list
                schoolAdapter.setList(list)
                if (list.isEmpty()) postShowEmpty() else postShowSuccess()
            }, { error ->
                showLoadError(error.errorMsg)
            })
        }
    }

    override fun initData() {
        mViewModel.getSchoolList()
    }

    override fun onClick(v: View?) {
        if (ClickGuard.isDoubleClick(localClassName)) return
        when (v?.id) {
            ViewIds.bt_cancel -> finish()
            ViewIds.bt_next -> {
                if (schoolAdapter.selectedSchoolId.isEmpty()) {
                    ToastUtils2.showResult("请先选择学校", false)
                    return
                }
                startActivity(
                    Intent(this, ClassInformationActivity::class.java)
                        .putExtra("schoolId", schoolAdapter.selectedSchoolId)
                        .putExtra("schoolName", schoolAdapter.selectedSchoolName)
                        .putExtra("schoolUrl", schoolAdapter.selectedSchoolUrl)
                )
            }
        }
    }
}
