/*
 * Shows one child's profile and that child's parents, loaded from the view model with the
 * "childId" intent extra, and lets the user remove a parent after confirming. initView sets up the
 * load service, toolbar, swipe refresh, list and delete-icon listener. initData then calls
 * getList, and createObserver binds the result to the header and adapter. A delete tap stores the
 * row in mPosition and, on confirm, calls removeParent. The operationResult observer reads
 * mPosition again to post the DELETE_PATRIARCH event and drop that row, so the two paths share
 * that field.
 */
package com.ixtatix.organization.ui.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import org.greenrobot.eventbus.EventBus as EventDispatcher
import app.callback.ConfirmCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velritor.commonlibrary.dialog.MessageDialog
import com.velritor.commonlibrary.event.EventType
import com.ixtatix.baselibrary.app.extension.addItemDecoration
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.app.extension.setupSwipeRefresh
import com.ixtatix.baselibrary.base.BaseActivity
import com.ixtatix.organization.adapter.StudentsAndParentsAdapter
import com.ixtatix.organization.databinding.ActivityStudentsAndParentsBinding
import com.ixtatix.organization.ui.activity.vm.StudentsAndParentsVm
import app.event.EventMessage
import app.adapter.ImageUtils.loadAvatar
import me.hgj.jetpackmvvm.ext.parseState
import res.ColorIds
import res.DimenRes
import app.res3.LayoutIds
import app.res3.ViewIds
import app.common.ClickGuard
import app.common.ToastUtils2

@Route(path = "/organization/StudentsAndParentsActivity")
class StudentsAndParentsActivity :
    BaseActivity<StudentsAndParentsVm, ActivityStudentsAndParentsBinding>(), View.OnClickListener {

    /**
     * Lazily built adapter shared by the list, both observers and the delete handler; its editMode
     * flag is flipped by the remove button in onClick.
     */
    val editAdapter by lazy { StudentsAndParentsAdapter() }
    /**
     * Row of the last tapped delete icon, -1 before any tap; the operationResult observer uses it
     * to find the removed parent's userId and row.
     */
    private var mPosition: Int = -1

    override fun createObserver() {
        // 获取列表状态
        mViewModel.childAndParentState.observe(this) { resultState ->
            mDatabind.refreshLayout.isRefreshing = false
            // parseState routes a success to the first lambda and a failure to the second; the
            // refresh spinner was already stopped above for both cases.
            parseState(
                resultState, { student ->
                    loadsir.showSuccess()
                    mDatabind.childAndParent = student
                    // 性别为 "2" 时使用另一种默认头像
                    loadAvatar(mDatabind.avatarImage, student.proFile, if (student.gender == "2") 4 else 3)

                    // setList replaces the whole list, so a pull-to-refresh or retry does not add
                    // duplicate rows.
                    editAdapter.setList(student.parents)

                    // The empty view is only attached when the loaded child has no parents.
                    if (student.parents.isEmpty()) {
                        editAdapter.setEmptyView(LayoutIds.base_layout_empty2)
                    }

                }, {
                    showLoadError()
                }
            )
        }
        // 操作返回结果
        mViewModel.operationResult.observe(this) {
            // Closes the "正在移除" loading shown in the dialog's confirm callback.
            dismissLoading()

            // A null result counts as a failed removal; returning here leaves the list untouched.
            if (it == null) {
                ToastUtils2.showResult("移除失败", false)
                return@observe
            }
            // Success is judged only by the message containing "成功"; a null message fails this
            // test and goes to the else branch.
            if (it.message?.contains("成功") == true) {
                // The event is posted before removeAt so getItem(mPosition) still returns the
                // parent being removed.
                EventDispatcher.getDefault().post(
                    EventMessage(
                        EventType.DELETE_PATRIARCH.value,
                        editAdapter.getItem(mPosition).userId
                    )
                )

                // 移除视图
                ToastUtils2.showResult("移除成功", true)
                editAdapter.removeAt(mPosition)
                // Removing the last parent shows the same empty view as an empty initial load.
                if (editAdapter.data.size == 0) {
                    editAdapter.setEmptyView(LayoutIds.base_layout_empty2)
                }
            } else {
                ToastUtils2.showResult(it.message, false)
            }
        }
    }

    /**
     * Runs on first load, on the load service's retry and on pull-to-refresh.
     */
    override fun initData() {
        // Without a childId nothing is requested; the error page is shown and the spinner is never
        // started.
        if (intent.getStringExtra("childId") == null) {
            ToastUtils2.showResult("数据出错", false)
            showLoadError()
            return
        }

        mDatabind.refreshLayout.isRefreshing = true
        val id = intent.getStringExtra("childId")!!

        mViewModel.getList(id)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The retry action of the load service simply re-runs initData.
        loadsir = (registerLoadService(mDatabind.contentLayout) {
            initData()
        })

        // 设置Toobar
        mDatabind.toolbar.apply {
            setSupportActionBar(this.toolbar)
            // Toolbar clicks such as iv_back are routed to this activity's onClick.
            this.clickListener = this@StudentsAndParentsActivity

            this.title = "学生家长"
        }
        // 点击事件监听
        mDatabind.clickListener = this
        // 刷新监听
        mDatabind.refreshLayout.setupSwipeRefresh { initData() }
        // 设置列表
        mDatabind.parentList.apply {
            adapter = editAdapter

            addItemDecoration(
                this@StudentsAndParentsActivity,
                ContextCompat.getColor(this@StudentsAndParentsActivity, ColorIds.color_f6f6f6),
                size = resources.getDimension(DimenRes.dp_1).toInt(),
                startMargin = resources.getDimension(DimenRes.dp_16).toInt(),
                endMargin = resources.getDimension(DimenRes.dp_16).toInt()
            )
        }

        // 删除监听
        initChildClickListener()
    }

    // 初始化添加删除监听
    private fun initChildClickListener() {
        // Only views registered here trigger the item-child listener below.
        editAdapter.addChildClickViewIds(ViewIds.iv_delete)
        editAdapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }
    }

    private fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ) {
        if (view.id == ViewIds.iv_delete) {
            // 保存点击的子项位置
            mPosition = position
            // removeParent takes a list, so the single tapped parent's userId is wrapped in one.
            val ids = mutableListOf<String>().apply {
                add(editAdapter.getItem(position).userId)
            }
            // 显示提示
            MessageDialog(this).apply {
                // Only confirm sends the request; cancel does nothing, and mPosition keeps the
                // tapped row until the next tap.
                this.setOnDialogClickListener(object : ConfirmCallback {
                    override fun confirm() {
                        showLoading("正在移除")

                        // Rows only exist after a successful getList, which initData only calls
                        // when childId is present, so this extra is set here.
                        val id = intent.getStringExtra("childId")!!
                        mViewModel.removeParent(id, ids)
                    }

                    override fun cancel() {
                    }
                })
                show()
                setCancelText("取消")
                setTitleText("家长被移出班级后\n将无法使用该班级功能")
            }
        }
    }

    override fun layoutId(): Int = LayoutIds.activity_students_and_parents

    override fun onClick(v: View?) {
        // ClickGuard, keyed by this activity's class name, drops rapid repeat clicks before any
        // branch runs.
        if (ClickGuard.isDoubleClick(localClassName)) return

        when (v?.id) {
            ViewIds.iv_back -> {
                finish()
            }

            ViewIds.remove -> {
                // The button label is kept in step with editMode: "移除" when off, "取消" while on.
                if (editAdapter.editMode) {
                    editAdapter.editMode = false
                    mDatabind.classText.text = "移除"
                } else {
                    editAdapter.editMode = true
                    mDatabind.classText.text = "取消"
                }
            }
        }
    }

}
