/*
 * Shows the family members available to take over a child and hands the child over to the one the
 * user picks. initView wires the retry view, swipe refresh and list, then initData loads the
 * members, and the memberListState observer fills the adapter or shows the empty or error view.
 * Tapping an item's tv_set view stores that member's userId in followId and opens a confirm
 * dialog. Confirming calls updateFollowId, and the followResult observer closes the screen with
 * RESULT_OK and followId on success.
 */
package com.ixtatix.organization.ui.activity.family

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.velritor.commonlibrary.extension.messageDialogShow
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.commonlibrary.vm.FamilyMemberVm
import com.ixtatix.baselibrary.app.extension.addItemDecoration
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.app.extension.setupSwipeRefresh
import com.ixtatix.baselibrary.app.extension.showEmpty
import com.ixtatix.baselibrary.app.extension.showError
import com.ixtatix.baselibrary.app.extension.showLoading
import com.ixtatix.baselibrary.app.extension.stopRefreshDelayed
import com.ixtatix.baselibrary.base.BaseActivity
import com.ixtatix.organization.adapter.MoveChildrenAdapter
import com.ixtatix.organization.databinding.ActivityMoveChildrenBinding
import com.ixtatix.organization.ui.activity.family.vm.MoveChildrenVm
import app.adapter.ImageUtils.setThrottledChildClickListener
import app.common.ClickGuard
import app.common.SpanBuilder
import app.common.ToastUtils2
import app.res3.ColorRes
import app.res3.DimenRes
import app.res3.LayoutIds
import app.res3.ViewIds

class MoveChildrenActivity : BaseActivity<MoveChildrenVm, ActivityMoveChildrenBinding>(),
    View.OnClickListener {

    /**
     * Supplies the member list, while the screen's own MoveChildrenVm sends the hand-over request.
     */
    private val familyVm: FamilyMemberVm by viewModels()
    private val moveAdapter by lazy { MoveChildrenAdapter() }
    /**
     * Set only in the item click handler, before the dialog opens, so the dialog callback and the
     * followResult observer always read an assigned value.
     */
    lateinit  var followId:String

    override fun createObserver() {
        familyVm.memberListState.observe(this) { state ->
            stopRefreshDelayed(mDatabind.swipeRefreshLayout)
            if (state.isSuccess) {
                loadsir.showSuccess()
                if (state.listData.isEmpty()) {
                    loadsir.showEmpty()
                } else {
                    moveAdapter.setList(state.listData)
                }
            } else {
                loadsir.showError()
                ToastUtils2.showResult(state.errorMsg, false)
            }
        }
        mViewModel.followResult.observe(this) { state ->
            dismissLoading()
            if (state == null) {
                ToastUtils2.showResult("移除失败", false)
            } else if (state.message?.contains("成功") == true) {
                ToastUtils2.showResult("移除成功", true)
                // The chosen member's userId goes back on this screen's own intent, so the caller
                // can read "followId" from the result.
                intent.putExtra("followId", followId)
                setResult(RESULT_OK, intent)
                finish()
            } else {
                ToastUtils2.showResult(state.message, false)
            }
        }


    }

    override fun initData() {
        familyVm.loadFamilyMembers("2")
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.toolbar.apply {
            setSupportActionBar(toolbar)
            setTitle("选择移交家长")
            setClickListener(this@MoveChildrenActivity)
        }
        // The retry action on the load view shows the loading state and reloads through initData,
        // the same path as a swipe refresh.
        loadsir = (registerLoadService(mDatabind.childrenList) {
            loadsir.showLoading()
            initData()
        })
        mDatabind.swipeRefreshLayout.setupSwipeRefresh {
            initData()
        }
        // Shows the spinner for the first load, which the memberListState observer later stops.
        mDatabind.swipeRefreshLayout.isRefreshing = true
        initRv()
    }

    private fun initRv() {
        mDatabind.childrenList.apply {
            adapter = moveAdapter
            addItemDecoration(
                this@MoveChildrenActivity,
                ContextCompat.getColor(this@MoveChildrenActivity, ColorRes.color_f6f6f6),
                resources.getDimension(DimenRes.dp_1).toInt(),
                resources.getDimension(DimenRes.dp_16).toInt(),
                resources.getDimension(DimenRes.dp_16).toInt()
            )
        }

        moveAdapter.addChildClickViewIds(ViewIds.tv_set)
        moveAdapter.setThrottledChildClickListener { _, view, position ->
            if (view.id == ViewIds.tv_set) {
                followId = moveAdapter.getItem(position).userId
                showMessageDialog()
            }
        }
    }

    private fun showMessageDialog() {
        val msg = SpanBuilder.of("确认移交？").bold()
            .setText("\n该孩子档案会与自己解绑\n并绑定至新家长")
            .build()
        messageDialogShow(this, msg) {
            showLoading("正在移交")
            // The second argument is null when getUserDataOrLogin returns no user data.
            mViewModel.updateFollowId(followId, AppKvStore.getUserDataOrLogin()?.userId)
        }
    }

    override fun layoutId(): Int {
        return LayoutIds.activity_move_children
    }

    override fun onClick(v: View?) {
        // The guard is keyed by this activity's class name, so it drops a click that follows too
        // soon after an earlier one.
        if (ClickGuard.isDoubleClick(this.localClassName)) {
            return
        }
        when (v?.id) {
            ViewIds.iv_back -> {
                finish()
            }
        }


    }
}
