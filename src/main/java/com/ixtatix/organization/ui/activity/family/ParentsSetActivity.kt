/*
 * Edits the relation of one family member and saves it. initData reads the member from the
 * "parentsItem" extra, binds its details and requests the list of relations. The cl_subject click
 * opens FamilyStatusDialog with that list, and a pick changes familyMember in place. bt_save sends
 * the member's userId and relationId. On success the relationResult observer returns the new
 * relationName, relationId and userId with RESULT_OK.
 */
package com.ixtatix.organization.ui.activity.family

import android.os.Bundle
import android.view.View
import com.velritor.commonlibrary.model.entity.organization.FamilyMemberItem
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.base.BaseActivity
import com.ixtatix.organization.databinding.ActivityParentsSetBinding
import com.ixtatix.organization.dialog.FamilyStatusDialog
import com.ixtatix.organization.ui.activity.family.vm.ParentsSetVm
import app.adapter.loadAvatar
import app.common.ClickGuard
import app.common.ToastUtils2
import app.res3.LayoutIds
import app.res3.ViewIds

class ParentsSetActivity : BaseActivity<ParentsSetVm, ActivityParentsSetBinding>(),
    View.OnClickListener {

    private var familyMember: FamilyMemberItem? = null

    override fun createObserver() {
        // Any list result replaces the loading view from initView with the content, and a failure
        // only adds a toast.
        mViewModel.listState.observe(this) { state ->
            postShowSuccess()
            if (!state.isSuccess) {
                ToastUtils2.showResult("获取家庭角色数据失败", false)
            }
        }
        mViewModel.relationResult.observe(this) { state ->
            dismissLoading()
            if (state == null) {
                ToastUtils2.showResult("保存失败", false)
            } else if (state.message?.contains("成功") == true) {
                ToastUtils2.showResult("保存成功", true)
                intent.apply {
                    putExtra("relationName", familyMember?.relationName)
                    putExtra("relationId", familyMember?.relationId)
                    putExtra("userId", familyMember?.userId)
                    setResult(RESULT_OK, intent)
                }
                finish()
            } else {
                ToastUtils2.showResult(state.message, false)
            }
        }
    }

    override fun initData() {
        familyMember = intent.getParcelableExtra("parentsItem")
        familyMember.let {
            if (it == null) {
                // A missing extra shows the load error view, yet the relation list below is still
                // requested.
                showLoadError()
            } else {
                mDatabind.familyMember = it
                mDatabind.subjectText.text = it.relationName
                // default avatar type chosen by gender
                mDatabind.headImage.loadAvatar(
                    it.profileUrl,
                    if (it.gender?.toInt() == 2)
                        8
                    else
                        7,
                )
            }
        }
        mViewModel.getList()


    }

    override fun initView(savedInstanceState: Bundle?) {
        loadsir = (registerLoadService(mDatabind.contentLayout) {
            mViewModel.getList()
        })

        mDatabind.clickListener = this
        mDatabind.toolbar.apply {
            setSupportActionBar(toolbar)
            setClickListener(this@ParentsSetActivity)
            setTitle("家长设置")
        }
        postShowLoading()
    }

    override fun layoutId(): Int {
        return LayoutIds.activity_parents_set
    }

    override fun onClick(v: View?) {
        if (ClickGuard.isDoubleClick(this.localClassName)) {
            return
        }
        when (v?.id) {
            ViewIds.iv_back -> {
                this.finish()
            }

            ViewIds.bt_cancel -> {
                this.finish()
            }

            ViewIds.cl_subject -> {
                // A null value means no list result has arrived yet, and this check keeps the
                // non-null assertion on the list from throwing.
                if (mViewModel.listState.value == null) {
                    ToastUtils2.showResult("获取数据失败", false)
                    return
                }
                FamilyStatusDialog(
                    context = this,
                    selectedStatus = familyMember?.relationId,
                    relationList = mViewModel.listState.value!!.listData
                ) { id, name ->
                    mDatabind.subjectText.text = name
                    // Changes only the local item, which reaches the server when bt_save is
                    // pressed and the caller when the save succeeds.
                    familyMember?.relationId = id
                    familyMember?.relationName = name
                }.show()
            }

            ViewIds.bt_save -> {
                // With no member loaded, the elvis branch shows a toast and no request is sent.
                familyMember?.let {
                    showLoading("正在保存")
                    mViewModel.relationTeacher(it.userId, it.relationId)
                } ?: ToastUtils2.showResult("获取数据失败", false)
            }
        }
    }

}
