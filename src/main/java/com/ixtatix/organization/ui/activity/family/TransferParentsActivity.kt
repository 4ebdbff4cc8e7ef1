/*
 * Lists the family members passed in the intent and lets the user transfer the family to one of
 * them. Tapping a row's tv_over view opens a confirmation dialog. Confirming shows a loading
 * indicator and calls the view model's transferMaster with that row's userId and familyId. The
 * observer in createObserver then dismisses the loading indicator and shows a toast with the
 * outcome. On success it also sets result code 400 and closes the screen.
 */
package com.ixtatix.organization.ui.activity.family

import app.adapter.ImageUtils.setThrottledChildClickListener
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.velritor.commonlibrary.extension.messageDialogShow
import com.velritor.commonlibrary.model.entity.organization.FamilyMemberItem
import com.ixtatix.baselibrary.app.extension.addItemDecoration
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.base.BaseActivity
import com.ixtatix.organization.R
import com.ixtatix.organization.adapter.TransferParentsAdapter
import com.ixtatix.organization.databinding.ActivityTransferParentsBinding
import com.ixtatix.organization.ui.activity.family.vm.TransferParentsVm
import app.common.SpanBuilder
import app.common.ToastUtils2

class TransferParentsActivity : BaseActivity<TransferParentsVm, ActivityTransferParentsBinding>(),
    View.OnClickListener {

    private var memberList: ArrayList<FamilyMemberItem>? = null

    private val parentsAdapter: TransferParentsAdapter by lazy { TransferParentsAdapter() }

    override fun createObserver() {
        mViewModel.transferResult.observe(this) {
            dismissLoading()
            if (it != null) {
                // Success is judged only by the message containing "成功". A null message or any
                // other text counts as failure: that message is toasted and the screen stays open.
                if (it.message?.contains("成功") != true) {
                    ToastUtils2.showResult(it.message, false)
                    return@observe
                }
                ToastUtils2.showResult("移交成功", true)
                // Returns result code 400 with the intent this screen was started with, so the
                // caller can detect a completed transfer.
                setResult(400, intent)
                finish()
            } else {
                // A null response is reported as a failed transfer, and the screen stays open.
                ToastUtils2.showResult("移交失败", false)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        memberList = intent.getParcelableArrayListExtra("memberList")
        val recyclerView = mDatabind.recyclerView
        // Wraps the list in the load-state service with an empty callback, so the retry action on
        // that page does nothing.
        loadsir = (registerLoadService(recyclerView) { })
        mDatabind.toolbar.apply {
            setSupportActionBar(toolbar)
            setTitle("选择移交家主")
            // Toolbar clicks go to onClick, which reacts only to the back icon.
            setClickListener(this@TransferParentsActivity)
        }
        // With no members the list gets no adapter and the empty page is shown at once; the
        // click listener below is still attached but has no rows.
        if (memberList.isNullOrEmpty()) {
            postShowEmpty()
        } else {
            recyclerView.adapter = parentsAdapter
            recyclerView.addItemDecoration(
                this, ContextCompat.getColor(this, R.color.color_f6f6f6),
                resources.getDimension(R.dimen.dp_1).toInt(),
                resources.getDimension(R.dimen.dp_16).toInt(),
                resources.getDimension(R.dimen.dp_16).toInt(),
            )
            // The non-null assertion holds here because the empty check above has already ruled
            // out null.
            parentsAdapter.setList(memberList!!)
        }
        // Registering tv_over as a child click view is what lets the throttled listener below
        // receive taps on it.
        parentsAdapter.addChildClickViewIds(R.id.tv_over)
        parentsAdapter.setThrottledChildClickListener { _, view, position ->
            if (view.id == R.id.tv_over) {
                messageDialogShow(
                    this,
                    SpanBuilder.of("确认移交？")
                        .bold()
                        .setText("\n该孩子档案会与自己解绑\n并绑定至新家长")
                        .build()
                ) {
                    showLoading("正在移交")
                    // The row is looked up again by the position captured at tap time, so both ids
                    // come from the same item.
                    mViewModel.transferMaster(
                        parentsAdapter.getItem(position).userId,
                        parentsAdapter.getItem(position).familyId
                    )
                }
            }
        }
    }

    override fun layoutId(): Int = R.layout.activity_transfer_parents

    /**
     * Only iv_back is handled and closes the screen without setting a result; other views are
     * ignored.
     */
    override fun onClick(v: View?) {
        v?.let {
            if (it.id == R.id.iv_back) {
                finish()
            }
        }
    }
}
